/*
 * MyBatis-Plus entity mapped to CRM_PRODUCT_MANAGER_GRAPH, where each row pairs a product manager
 * id with a name; Jackson skips null fields when serialising.
 */
package com.garnedor.crm.knowledgegraph.productmanager.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 产品经理表（图谱）
 */
@Data
@ApiModel("产品经理表")
@TableName("CRM_PRODUCT_MANAGER_GRAPH")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ProductManagerGraph {

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * Typed as String, unlike the Long ids on the department and person entities, so it is matched
     * as text rather than as a number.
     */
    @ApiModelProperty("产品经理ID")
    @TableField(value = "MANAGER_ID")
    private String managerId;

    @ApiModelProperty("产品经理名称")
    @TableField(value = "MANAGER_NAME")
    private String managerName;
}
