/*
 * Order product service on the Hussar MyBatis-Plus base class. It lists products matching property
 * values given as a map, pages them through a custom mapper query, and batch-updates them from API
 * value objects copied onto entities.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.vo.OrderProductApiVo;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao.CrmOrderProductMapper;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderProductDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderProductService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.order.crmorder.CrmOrderProductServiceImpl")
@HussarTokenDs
public class CrmOrderProductServiceImpl extends HussarServiceImpl<CrmOrderProductMapper, CrmOrderProduct> implements CrmOrderProductService {

    /**
     * 定义日志输出对象
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOrderProductServiceImpl.class);
    private static final String RETURN_CODE  = "0";
    private static final String ORDER_RULE  = "orderRule";
    private static final String DEFAULT_ORDER_RULE  = "defaultOrderRule";
    private static final String ASC  = ",asc;";
    private static final String DESC  = ",desc;";
    /**
     * Mapper called directly for the custom selectOrderProductList query.
     */
    @Resource
    private CrmOrderProductMapper crmOrderProductMapper;


    @Override
    public List<CrmOrderProduct> getByMap(Map<String, Object> map) {
        // Uses the same map-to-entity query as the order master service: non-null copied
        // properties become equality conditions under the default strategy, and an empty map
        // returns all rows.
        return this.list(new LambdaQueryWrapper<CrmOrderProduct>(BeanUtil.copy(map, CrmOrderProduct.class)));
    }

    @Override
    public Page<CrmOrderProduct> selectPageCrmOrderProduct(CrmOrderProductDto dto) {



        // Page number and size are taken from the DTO unchanged; a null DTO throws
        // NullPointerException here.
        Page<CrmOrderProduct> pager = new Page<>(dto.getCurrent(),dto.getSize());

        // The pager goes to the mapper together with the DTO filters. The rows it returns are then
        // set as the page's records, so the caller gets one page object holding both.
        List<CrmOrderProduct> list = crmOrderProductMapper.selectOrderProductList(pager, dto);
        pager.setRecords(list);
        return pager;
    }

    @Override
    public Boolean updateOrderProduct(List<OrderProductApiVo> orderProductApiVoList) {
        // Each API value object is copied to an entity. updateBatchById updates rows by primary
        // key, so every item needs its id set, and under the default strategy null fields leave
        // their columns unchanged.
        List<CrmOrderProduct> orderProductList = BeanUtil.copy(orderProductApiVoList, CrmOrderProduct.class);
        return updateBatchById(orderProductList);
    }
}
