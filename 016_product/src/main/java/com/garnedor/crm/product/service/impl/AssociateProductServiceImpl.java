/*
 * Looks up products for business opportunities by passing a product name filter and a list of
 * product ids to exclude straight to the mapper query, with no logic of its own.
 */
package com.garnedor.crm.product.service.impl;

import com.garnedor.crm.product.api.vo.AssociateProductVo;
import com.garnedor.crm.product.dao.AssociateProductMapper;
import com.garnedor.crm.product.service.IAssociateProductService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机产品服务实现类
 * </p>
 */
@Service
public class AssociateProductServiceImpl implements IAssociateProductService {

    @Resource
    private AssociateProductMapper associateProductMapper;

    /**
     * 获取产品列表
     *
     * @param productName    产品名称
     * @param excludeProduct 排除的产品ids
     * @return 产品列表
     */
    @Override
    public List<AssociateProductVo> getProductList(String productName, List<String> excludeProduct) {
        // Both arguments reach the query unchanged, so how a null name or an empty exclude list is
        // handled depends entirely on the mapper query.
        return associateProductMapper.getProductList(productName, excludeProduct);
    }
}
