/*
 * MyBatis-Plus entity for CRM_SALES_DEPARTMENT that pairs a department id with its name; Jackson
 * drops null fields on output.
 */
package com.garnedor.crm.knowledgegraph.salesdepartment.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 销售部门表
 */
@Data
@ApiModel("销售部门表")
@TableName("CRM_SALES_DEPARTMENT")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class SalesDepartment {

    /**
     * Generated by ASSIGN_ID on insert when it is left null; it is separate from departmentId,
     * which holds the department's own id.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("部门ID")
    @TableField(value = "DEPARTMENT_ID")
    private Long departmentId;

    @ApiModelProperty("部门名称")
    @TableField(value = "DEPARTMENT_NAME")
    private String departmentName;
}
