package com.garnedor.crm.product.api.service;

import com.garnedor.crm.product.api.vo.AssociateProductVo;

import java.util.List;

public interface IAssociateProductAPIService {

    /**
     * Takes one product name and a list of product ids to exclude, and returns a list of matching
     * products.
     */
    List<AssociateProductVo> getProductList(String productName, List<String> excludeProduct);
}
