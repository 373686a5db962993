package com.garnedor.crm.core.api.opportunity.vo;

import lombok.Data;

/**
 * 合同关联商机的产品
 */
@Data
public class SOBCProductVo {
    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品所属部门
     */
    private String productDepartment;

    /**
     * 产品有效金额
     */
    private Double productEffeValue;
}
