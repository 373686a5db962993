/*
 * Spring bean, registered under an explicit name and marked @HussarDs("master"), that exposes the
 * generic operations it inherits from HussarServiceImpl for CrmProdouctPrice2 records through
 * CrmProdouctPrice2Mapper. It declares no methods of its own, and Product1ServiceImpl calls its
 * inherited remove and saveOrUpdateBatch to replace a product's price rows.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.impl;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.dao.CrmProdouctPrice2Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProdouctPrice2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.CrmProdouctPrice2Service;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  多数据源多表关联 服务实现类
 * </p>
 *
 */
@Service("chanpinguanli.datasourcefolder.product1.CrmProdouctPrice2ServiceImpl")
@HussarDs("master")
public class CrmProdouctPrice2ServiceImpl extends HussarServiceImpl<CrmProdouctPrice2Mapper, CrmProdouctPrice2> implements CrmProdouctPrice2Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmProdouctPrice2ServiceImpl.class);

    private static final String RETURN_CODE = "0";

}
