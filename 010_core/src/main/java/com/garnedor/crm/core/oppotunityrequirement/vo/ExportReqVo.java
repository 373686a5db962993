package com.garnedor.crm.core.oppotunityrequirement.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 需求字段导出vo
 */
@Data
@ApiModel("需求字段导出vo")
public class ExportReqVo {

    /**
     * 需求ID
     */
    @ApiModelProperty("需求ID")
    private Long requirementId;

    /**
     * 字段分组ID
     */
    @ApiModelProperty("字段分组ID")
    private Long groupId;

    /**
     * 字段ID
     */
    @ApiModelProperty("字段ID")
    private Long fieldId;

    /**
     * 字段名称
     */
    @ApiModelProperty("字段名称")
    private String fieldName;

    /**
     * 字段类型
     */
    @ApiModelProperty("字段类型")
    private String fieldType;

    /**
     * 字典类型
     */
    @ApiModelProperty("字典类型")
    private String dictTypeName;

    /**
     * 字段值
     */
    @ApiModelProperty("字段值")
    private String fieldValue;

    /**
     * 字段值简述
     */
    @ApiModelProperty("字段值简述")
    private String fieldDetail;

    /**
     * 扩展列1
     */
    @ApiModelProperty("扩展列1")
    private String extendedCol1;

    /**
     * 排序
     */
    @ApiModelProperty("排序")
    private Integer orderNum;
}
