/*
 * Groups the result of an opportunity conversion analysis: a list of per-stage conversion entries
 * plus an average deal cycle and an average deal value, both kept as preformatted Strings.
 * Accessors store and return references with no copying or checks.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("商机转化分析")
public class OpportunityConversionVo {

    @ApiModelProperty(value = "商机阶段转化信息")
    private List<OpportunityStageConversionVo> opportunityStageConversionVoList;

    @ApiModelProperty(value = "平均成交周期")
    private String successTimeAvg;

    @ApiModelProperty(value = "平均客单价")
    private String successAmountAvg;

    /**
     * Returns the list the setter stored, so edits through either reference are shared; null until
     * set.
     */
    public List<OpportunityStageConversionVo> getOpportunityStageConversionVoList() {
        return opportunityStageConversionVoList;
    }

    public void setOpportunityStageConversionVoList(List<OpportunityStageConversionVo> opportunityStageConversionVoList) {
        this.opportunityStageConversionVoList = opportunityStageConversionVoList;
    }

    public String getSuccessTimeAvg() {
        return successTimeAvg;
    }

    public void setSuccessTimeAvg(String successTimeAvg) {
        this.successTimeAvg = successTimeAvg;
    }

    public String getSuccessAmountAvg() {
        return successAmountAvg;
    }

    public void setSuccessAmountAvg(String successAmountAvg) {
        this.successAmountAvg = successAmountAvg;
    }
}
