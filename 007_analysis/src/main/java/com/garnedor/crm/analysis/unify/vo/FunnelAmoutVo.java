/*
 * Carries one stage of a sales funnel: its stage id and name, the number of opportunities in it
 * and their amount.
 */
package com.garnedor.crm.analysis.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("统一门户销售漏斗vo")
public class FunnelAmoutVo {

    @ApiModelProperty(value = "阶段id")
    private Long stageId;

    @ApiModelProperty(value = "阶段名称")
    private String stageName;

    @ApiModelProperty(value = "商机数量")
    private Integer opportunityCount;

    /**
     * The amount is a String while the count is an Integer, so any formatting or rounding happens
     * before it is set, and sums need it parsed back.
     */
    @ApiModelProperty(value = "商机金额")
    private String opportunityAmount;

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }
}
