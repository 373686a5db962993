package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.impl;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.dao.CrmProdouctPrice2Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.CrmProdouctPrice2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.CrmProdouctPrice2Service;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品价格表 服务实现类
 * </p>
*/
@Service("chanpinguanli.datasourcefolder.product5.CrmProdouctPrice2ServiceImpl")
@HussarDs("master")
public class CrmProdouctPrice2ServiceImpl extends HussarServiceImpl<CrmProdouctPrice2Mapper, CrmProdouctPrice2> implements CrmProdouctPrice2Service {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmProdouctPrice2ServiceImpl.class);

    /**
     * 接口 返回值 code
     */
    private static final String RETURN_CODE = "0";

}
