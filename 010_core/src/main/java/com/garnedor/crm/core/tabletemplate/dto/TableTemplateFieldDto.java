/*
 * Used to add, edit and page template fields; the flags use the text values "0" and "1", and
 * fieldId decides between insert and update.
 */
package com.garnedor.crm.core.tabletemplate.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 表格模板字段新增、修改、查询参数
 */
@Data
@ApiModel("表格模板字段参数")
public class TableTemplateFieldDto {

    @ApiModelProperty("字段id，为空时新增")
    private Long fieldId;

    @ApiModelProperty("模板id")
    private Long templateId;

    @ApiModelProperty("字段分组id")
    private Long fieldGroupId;

    @ApiModelProperty("字段名称")
    private String labelName;

    @ApiModelProperty("字段类型")
    private String fieldType;

    @ApiModelProperty("字典类型名")
    private String dictTypeName;

    @ApiModelProperty("是否必填：0 否，1 是")
    private String requiredFlag;

    @ApiModelProperty("是否显示：0 否，1 是")
    private String showFlag;

    @ApiModelProperty("排序")
    private Integer orderNum;

    /**
     * Page defaults to 1 and size to 10 when the request omits them, but an explicit JSON null
     * still overrides these defaults through the setter.
     */
    @ApiModelProperty("当前页")
    private Long current = 1L;

    @ApiModelProperty("每页条数")
    private Long size = 10L;
}
