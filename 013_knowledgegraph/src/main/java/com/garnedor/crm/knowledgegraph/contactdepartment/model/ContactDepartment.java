/*
 * MyBatis-Plus entity for CRM_CONTACT_DEPARTMENT, linking a customer ID to its contact departments
 * held as a single comma-separated string. Null fields are omitted from JSON.
 */
package com.garnedor.crm.knowledgegraph.contactdepartment.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import lombok.NoArgsConstructor;

/**
 * 联系人部门表
 */
@Data
@NoArgsConstructor
@ApiModel("联系人部门表")
@TableName("CRM_CONTACT_DEPARTMENT")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ContactDepartment {

    /**
     * Left null by the two-argument constructor and filled with a generated numeric ID on insert.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("客户ID")
    @TableField(value = "CUSTOMER_ID")
    private Long customerId;

    @ApiModelProperty("联系人部门（多个以逗号分隔）")
    @TableField(value = "DEPARTMENT_NAME")
    private String departmentName;

    /**
     * Builds a new row without an id, ready for insert, for example (42L, "Sales,Finance").
     */
    public ContactDepartment(Long customerId, String departmentName) {
        this.customerId = customerId;
        this.departmentName = departmentName;
    }
}
