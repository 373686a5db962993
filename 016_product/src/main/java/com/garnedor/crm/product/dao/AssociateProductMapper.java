/*
 * Declares a MyBatis query that returns associated-product rows; the @Param names let the mapping
 * statement refer to productName and excludeProduct.
 */
package com.garnedor.crm.product.dao;

import com.garnedor.crm.product.api.vo.AssociateProductVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AssociateProductMapper {

    List<AssociateProductVo> getProductList(@Param("productName") String productName,
                                            @Param("excludeProduct") List<String> excludeProduct
    );
}
