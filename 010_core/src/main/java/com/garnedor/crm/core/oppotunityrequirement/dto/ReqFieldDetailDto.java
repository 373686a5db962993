package com.garnedor.crm.core.oppotunityrequirement.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 需求字段明细dto
 */
@Data
@ApiModel("需求字段明细dto")
public class ReqFieldDetailDto {

    /**
     * 明细ID
     */
    @ApiModelProperty("明细ID")
    private Long detailFieldId;

    /**
     * 模版字段ID
     */
    @ApiModelProperty("模版字段ID")
    private Long fieldId;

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
}
