/*
 * Implements the associate-product API by forwarding the product-name filter and the exclusion
 * list straight to the internal associate product service, returning its result list unchanged.
 */
package com.garnedor.crm.product.external.service.impl;

import com.garnedor.crm.product.api.service.IAssociateProductAPIService;
import com.garnedor.crm.product.api.vo.AssociateProductVo;
import com.garnedor.crm.product.service.IAssociateProductService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 关联产品 API
 *  服务实现类
 * </p>
 *
 */
@Service
public class AssociateProductAPIServiceImpl implements IAssociateProductAPIService {

    @Resource
    private IAssociateProductService associateProductService;

    @Override
    public List<AssociateProductVo> getProductList(String productName, List<String> excludeProduct) {
        return associateProductService.getProductList(productName, excludeProduct);
    }
}
