/*
 * Customer-side login input: the customer name and mobile phone number the caller presents.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户端登录参数
 */
@Data
public class CustomerLoginDto {

    @ApiModelProperty("客户名称")
    private String customerName;

    @ApiModelProperty("手机号码")
    private String mobilePhone;
}
