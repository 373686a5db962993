/*
 * Flat row that pairs a customer with a product from one of its opportunities. It also carries
 * that opportunity's name, amount, stage, department and owner names.
 */
package com.garnedor.crm.core.customer.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 客户关联商机的产品
 */
@Data
public class CustomerProductDto {

    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    @ApiModelProperty(value = "商机名称")
    private String opportunityName;

    /**
     * The amount is text, so it must be parsed before it can be summed or sorted numerically.
     */
    @ApiModelProperty(value = "商机金额")
    private String opportunityAmount;

    @ApiModelProperty(value = "商机阶段")
    private String customerStageName;

    @ApiModelProperty(value = "所属部门")
    private String ownDepartmentName;

    @ApiModelProperty(value = "负责人")
    private String chargePersonName;
}
