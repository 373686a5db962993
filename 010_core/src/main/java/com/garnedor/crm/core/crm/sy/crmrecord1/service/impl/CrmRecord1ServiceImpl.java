/*
 * Implements CrmRecord1Service by extending HussarServiceImpl over CrmRecord1Mapper and
 * CrmRecord1, so its operations come from that base class. The HussarDs("master") annotation binds
 * its data access to the data source named master. The bean name carries the module path so it
 * stays distinct from other same-named beans.
 */
package com.garnedor.crm.core.crm.sy.crmrecord1.service.impl;

import com.garnedor.crm.core.crm.sy.crmrecord1.dao.CrmRecord1Mapper;
import com.garnedor.crm.core.crm.sy.crmrecord1.model.CrmRecord1;
import com.garnedor.crm.core.crm.sy.crmrecord1.service.CrmRecord1Service;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 跟进记录1 服务实现类
 * </p>
 */
@Service("crm.sy.crmrecord1.CrmRecord1ServiceImpl")
@HussarDs("master")
public class CrmRecord1ServiceImpl extends HussarServiceImpl<CrmRecord1Mapper, CrmRecord1> implements CrmRecord1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmRecord1ServiceImpl.class);

    /**
     * 结果code
     */
    private static final String RETURN_CODE = "0";



}
