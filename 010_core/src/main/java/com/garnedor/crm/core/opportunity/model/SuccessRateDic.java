package com.garnedor.crm.core.opportunity.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 赢率字典配置
 */
@Data
@ApiModel("赢率字典配置")
public class SuccessRateDic {

    /**
     * 字典值
     */
    @ApiModelProperty("字典值")
    private String value;

    /**
     * 字典名称
     */
    @ApiModelProperty("字典名称")
    private String label;

    /**
     * 成功率(百分数)
     */
    @ApiModelProperty("成功率(百分数)")
    private Integer successRateValue;
}
