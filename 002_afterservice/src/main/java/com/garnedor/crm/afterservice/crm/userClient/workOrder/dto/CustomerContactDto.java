/*
 * Identifies the contact that a customer-side login resolves to: the contact, the customer it
 * belongs to, and the mobile number.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户端登录后的客户联系人信息
 */
@Data
public class CustomerContactDto {

    @ApiModelProperty("联系人ID")
    private Long contactId;

    @ApiModelProperty("联系人姓名")
    private String contactName;

    @ApiModelProperty("客户ID")
    private Long customerId;

    @ApiModelProperty("客户名称")
    private String customerName;

    @ApiModelProperty("手机号码")
    private String mobilePhone;
}
