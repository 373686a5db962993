package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.service.impl;

import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.dao.CrmLabelPermission1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.model.CrmLabelPermission1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.service.CrmLabelPermission1Service;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * crmLabelPermission1表 服务实现类
 */
@Service("crm.datasourcefolder.bq.crmlabelpermission1.CrmLabelPermission1ServiceImpl")
@HussarDs("master")
public class CrmLabelPermission1ServiceImpl extends HussarServiceImpl<CrmLabelPermission1Mapper, CrmLabelPermission1> implements CrmLabelPermission1Service {

    /**
     * 日志类
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmLabelPermission1ServiceImpl.class);

    /**
     * 返回码
     */
    private static final String RETURN_CODE = "0";

}
