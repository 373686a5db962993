package com.garnedor.crm.core.product.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.product.model.ProductTypeA;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ProductTypeAService extends IService<ProductTypeA> {
    /**
     * 根据产品分类ID查询产品ID
     * @param productACategoryIdList 产品分类ID
     * @return 产品ID列表
     */
    List<Long> getProductIdsByProductAIds(List<Long> productACategoryIdList);
}
