/*
 * Thin MyBatis-Plus service for the product type A link table that maps type A ids to product ids
 * by delegating to its mapper.
 */
package com.garnedor.crm.core.product.service.Impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.product.dao.ProductTypeAMapper;
import com.garnedor.crm.core.product.model.ProductTypeA;
import com.garnedor.crm.core.product.service.ProductTypeAService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品类型A中间表 服务实现类
 * </p>
 *
 */
@Service
public class ProductTypeAServiceImpl extends ServiceImpl<ProductTypeAMapper, ProductTypeA> implements ProductTypeAService {

    @Resource
    ProductTypeAMapper productTypeAMapper;
    /**
     * 根据产品类别A的Id获取商品Id集合
     * @param productAIds 产品类别A的Id
     * @return 商品Id集合
     */
    @Override
    public List<Long> getProductIdsByProductAIds(List<Long> productAIds) {
        // Passes the id list straight to the mapper with no check for null or empty input.
        return productTypeAMapper.getProductIdsByProductAIds(productAIds);
    }
}
