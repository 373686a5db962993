/*
 * Carries one contact's personal and job details for synchronizing contact roles. crmContactId
 * holds the CRM contact id. Several names differ from ContactEntity's, for example jobTitle versus
 * position and mobile versus mobilePhone.
 */
package com.garnedor.crm.core.contactcharacter.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 联系人角色同步信息
 */
@Data
public class ContactCharacterSyncDto {

    @ApiModelProperty(value = "联系人姓名")
    private String contactName;

    @ApiModelProperty(value = "部门")
    private String department;

    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "职务")
    private String jobTitle;

    @ApiModelProperty(value = "手机")
    private String mobile;

    @ApiModelProperty(value = "性别")
    private String sex;

    @ApiModelProperty(value = "联系人id")
    private Long crmContactId;
}
