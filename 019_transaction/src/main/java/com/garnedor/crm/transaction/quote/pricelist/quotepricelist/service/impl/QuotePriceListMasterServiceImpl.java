/*
 * Serves price list product category rows. It inherits the generic mapper-backed operations from
 * the base service implementation and adds getByMap, which builds an example QuotePriceListMaster
 * from a map of field values and lists the rows that match it. The bean is registered under an
 * explicit qualified name.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dao.QuotePriceListMasterMapper;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceListMaster;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.QuotePriceListMasterService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 报价单-价格清单产品分类表 服务实现类
 * </p>
 *
 */
@Service("quote.pricelist.quotepricelist.QuotePriceListMasterServiceImpl")
@HussarTokenDs
public class QuotePriceListMasterServiceImpl extends HussarServiceImpl<QuotePriceListMasterMapper, QuotePriceListMaster> implements QuotePriceListMasterService {
    private static final Logger logger = LoggerFactory.getLogger(QuotePriceListMasterServiceImpl.class);

    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    //根据条件获取列表，条件是和关系
    public List<QuotePriceListMaster> getByMap(Map<String, Object> param) {
        // A fresh wrapper has no conditions of its own, so the result depends only on the entity
        // set next.
        LambdaQueryWrapper<QuotePriceListMaster> queryWrapper = new LambdaQueryWrapper<>();
        // Each map value copied onto a QuotePriceListMaster field becomes an equality condition on
        // that column, so two filled fields must both match. With no field set, the whole table is
        // listed.
        queryWrapper.setEntity(BeanUtil.copy(param,QuotePriceListMaster.class));
        return list(queryWrapper);
    }

}
