/*
 * Input for a customer duplicate check: an existing customer id, the name to compare and a
 * manual-entry flag.
 */
package com.garnedor.crm.core.customer.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 客户查重参数
 */
@Data
public class CheckDuplicateCustomerDto {

    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    private String customerName;

    @ApiModelProperty(value = "是否手动录入")
    private Boolean manualInput;
}
