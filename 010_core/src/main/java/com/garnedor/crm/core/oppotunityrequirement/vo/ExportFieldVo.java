package com.garnedor.crm.core.oppotunityrequirement.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导出字段vo
 */
@Data
@ApiModel("导出字段vo")
@NoArgsConstructor
@AllArgsConstructor
public class ExportFieldVo {

    /**
     * 字段名称
     */
    @ApiModelProperty("字段名称")
    private String fieldName;

    /**
     * 字段值
     */
    @ApiModelProperty("字段值")
    private String fieldValue;
}
