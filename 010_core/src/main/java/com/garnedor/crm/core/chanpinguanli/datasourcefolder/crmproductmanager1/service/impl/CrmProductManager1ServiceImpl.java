package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.service.impl;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.dao.CrmProductManager1Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.model.CrmProductManager1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.service.CrmProductManager1Service;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("chanpinguanli.datasourcefolder.crmproductmanager1.CrmProductManager1ServiceImpl")
@HussarDs("master")
public class CrmProductManager1ServiceImpl extends HussarServiceImpl<CrmProductManager1Mapper, CrmProductManager1> implements CrmProductManager1Service {
    /**
     * 日志管理器
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmProductManager1ServiceImpl.class);
    /**
     * 返回值
     */
    private static final String RETURN_CODE = "0";

}
