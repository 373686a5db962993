/*
 * A single request body shared by portrait refresh, correction and event analysis. Opportunity ids
 * are strings here, and each action fills the fields its note names.
 */
package com.garnedor.crm.analysis.opportunityportrait.dto;

import com.garnedor.crm.analysis.opportunityportrait.model.OpptyPortraitScore;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 商机画像请求参数（刷新、矫正、事件分析）
 */
@Data
public class OpportunityPortraitDto {

    @ApiModelProperty(value = "商机id")
    private String opportunityId;

    @ApiModelProperty(value = "商机id集合（刷新画像）")
    private List<String> opportunityIds;

    @ApiModelProperty(value = "补充内容（事件分析）")
    private String content;

    @ApiModelProperty(value = "矫正后的画像评分")
    private List<OpptyPortraitScore> opptyPortraitScoreList;
}
