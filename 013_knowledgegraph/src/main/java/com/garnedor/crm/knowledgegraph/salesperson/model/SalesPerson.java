/*
 * MyBatis-Plus entity for CRM_SALES_PERSON that links a user to a department and a sales role
 * code; null fields are left out of JSON.
 */
package com.garnedor.crm.knowledgegraph.salesperson.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 销售人员表
 */
@Data
@ApiModel("销售人员表")
@TableName("CRM_SALES_PERSON")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class SalesPerson {

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("用户ID")
    @TableField(value = "USER_ID")
    private Long userId;

    @ApiModelProperty("用户名称")
    @TableField(value = "USER_NAME")
    private String userName;

    /**
     * Stored as a plain Long column, with no mapping that ties it to a department row on this
     * entity.
     */
    @ApiModelProperty("所属部门ID")
    @TableField(value = "DEPARTMENT_ID")
    private Long departmentId;

    /**
     * The column maps to String, so compare it with "0" or "1" as text; other values are stored
     * without any check.
     */
    @ApiModelProperty("类型（0 销售人员，1 销售领导）")
    @TableField(value = "SALES_PERSON_TYPE")
    private String salesPersonType;
}
