/*
 * Serves price list detail rows. It inherits the generic mapper-backed operations from the base
 * service implementation and adds getByMap, which turns a map of field values into an example
 * entity and lists the rows that match it. The bean is registered under an explicit qualified
 * name.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dao.CrmQuotePriceListDetailMapper;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.CrmQuotePriceListDetailService;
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
 * 报价单-价格清单明细表 服务实现类
 * </p>
 *
 */
@Service("quote.pricelist.quotepricelist.CrmQuotePriceListDetailServiceImpl")
@HussarTokenDs
public class CrmQuotePriceListDetailServiceImpl extends HussarServiceImpl<CrmQuotePriceListDetailMapper, CrmQuotePriceListDetail> implements CrmQuotePriceListDetailService {
    private static final Logger logger = LoggerFactory.getLogger(CrmQuotePriceListDetailServiceImpl.class);

    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    //根据条件获取列表，条件是和关系
    public List<CrmQuotePriceListDetail> getByMap(Map<String, Object> param) {
        // The wrapper starts empty, so the only conditions come from the entity set on the next
        // line.
        LambdaQueryWrapper<CrmQuotePriceListDetail> queryWrapper = new LambdaQueryWrapper<>();
        // BeanUtil.copy fills a new CrmQuotePriceListDetail from the map. With setEntity, each
        // non-null field becomes an equality condition, so {specId: 5} lists only rows whose
        // specId is 5. If no field ends up set, no condition is added and every row is listed.
        queryWrapper.setEntity(BeanUtil.copy(param,CrmQuotePriceListDetail.class));
        return list(queryWrapper);
    }

}
