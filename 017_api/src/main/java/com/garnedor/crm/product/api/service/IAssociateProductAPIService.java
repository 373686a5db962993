package com.garnedor.crm.product.api.service;

import com.garnedor.crm.product.api.vo.AssociateProductVo;

import java.util.List;

public interface IAssociateProductAPIService {

    /**
     * Takes one product number and a list of product types, and returns a list of matching
     * products.
     */
    List<AssociateProductVo> getProductList(String productNo, List<String> productTypes);
}
