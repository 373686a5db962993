/*
 * Serves both as the filter for the paged template search and as the payload for template edits.
 */
package com.garnedor.crm.core.tabletemplate.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 表格模板查询、修改参数
 */
@Data
@ApiModel("表格模板参数")
public class TableTemplateDTO {

    /**
     * A string here, although the entity's key is a Long.
     */
    @ApiModelProperty("模板id")
    private String templateId;

    @ApiModelProperty("模板名称（模糊查询）")
    private String templateName;

    @ApiModelProperty("需求类型：1 通用需求，2 产品需求")
    private String reqType;

    @ApiModelProperty("使用状态：0 禁用，1 启用")
    private String useState;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * The entity keeps linked products as one text column, so this list has to be converted before
     * it is stored.
     */
    @ApiModelProperty("关联产品id")
    private List<Long> productIdList;

    /**
     * Unlike the field query class, this has no paging defaults, so current and size stay null
     * unless the caller sends them.
     */
    @ApiModelProperty("当前页")
    private Long current;

    @ApiModelProperty("每页条数")
    private Long size;
}
