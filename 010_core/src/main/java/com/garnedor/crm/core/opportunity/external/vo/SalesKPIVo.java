package com.garnedor.crm.core.opportunity.external.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 销售考核指标vo
 */
@Data
@ApiModel("销售考核指标vo")
public class SalesKPIVo {

    /**
     * 考核对象ID
     */
    @ApiModelProperty("考核对象ID")
    private Long objectID;

    /**
     * 考核对象名称
     */
    @ApiModelProperty("考核对象名称")
    private String objectName;

    /**
     * 时间分组
     */
    @ApiModelProperty("时间分组")
    private String dateGroup;

    /**
     * 统计值
     */
    @ApiModelProperty("统计值")
    private String count;
}
