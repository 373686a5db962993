package com.garnedor.crm.product.api.vo;

import lombok.Data;

/**
 * 联想查询的产品
 */
@Data
public class AssociateProductVo {
    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;
}
