package com.garnedor.crm.core.opportunity.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 合并商机勾选属性
 */
@Data
@ApiModel("合并商机勾选属性")
public class CheckedPropertyOpportunityInfo {

    /**
     * 属性名
     */
    @ApiModelProperty("属性名")
    private String label;

    /**
     * 属性字段
     */
    @ApiModelProperty("属性字段")
    private String value;

    /**
     * 取值商机ID
     */
    @ApiModelProperty("取值商机ID")
    private Long opportunityId;

    /**
     * 结果显示值
     */
    @ApiModelProperty("结果显示值")
    private String resultLabel;

    /**
     * 结果值
     */
    @ApiModelProperty("结果值")
    private String resultValue;

    /**
     * 多选结果（标签、团队成员）
     */
    @ApiModelProperty("多选结果（标签、团队成员）")
    private List<Map<String,Object>> result;
}
