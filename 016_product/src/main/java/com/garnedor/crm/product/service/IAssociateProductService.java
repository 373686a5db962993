/*
 * Declares a single lookup that returns AssociateProductVo items for a product name, given a list
 * of products to exclude.
 */
package com.garnedor.crm.product.service;

import com.garnedor.crm.product.api.vo.AssociateProductVo;

import java.util.List;

/**
 * <p>
 * 关联产品 服务类
 * </p>
 */
public interface IAssociateProductService {

    List<AssociateProductVo> getProductList(String productName, List<String> excludeProduct);
}
