/*
 * Maps one row of CRM_CONTACT_CHARGER to a Java object; Lombok generates its accessors, and null
 * fields are left out when it is written as JSON.
 */
package com.garnedor.crm.knowledgegraph.contactcharger.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 联系人负责人表
 */
@Data
@ApiModel("联系人负责人表")
@TableName("CRM_CONTACT_CHARGER")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ContactCharger {

    /**
     * MyBatis-Plus assigns this key on insert when no ID is set.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * Stored as a plain column; no link to another table is declared here.
     */
    @ApiModelProperty("负责人ID")
    @TableField(value = "CHARGE_PERSON_ID")
    private Long chargePersonId;

    @ApiModelProperty("负责人名称")
    @TableField(value = "CHARGE_PERSON_NAME")
    private String chargePersonName;
}
