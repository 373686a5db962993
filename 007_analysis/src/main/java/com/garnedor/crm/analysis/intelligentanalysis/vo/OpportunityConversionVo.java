/*
 * Plain Swagger-described data holder for the opportunity conversion analysis result: a list of
 * per-stage conversion rows plus two overall averages. No values are computed here; each field
 * stays null until its setter is called.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @className OpportunityConversionVo
 * @Description 商机转化分析
 */
@ApiModel("商机转化分析")
public class OpportunityConversionVo {

    /**
     * Rows appear in whatever order the caller passes in, since the setter stores the given list
     * reference without sorting or copying.
     */
    @ApiModelProperty("商机阶段转化信息")
    private List<OpportunityStageConversionVo> opportunityStageConversionVoList;

    /**
     * Kept as a String, so rounding and units are fixed by the code that fills it.
     */
    @ApiModelProperty("平均成交周期")
    private String successTimeAvg;

    @ApiModelProperty("平均客单价")
    private String successAmountAvg;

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
