/*
 * Describes one time bucket of the opportunity trend: a column label, the bucket's start and end
 * dates, and the per-product figures inside it as a list of OpportunityTrendProductVo. The
 * ApiModelProperty annotations only supply field labels for Swagger API documentation.
 */
package com.garnedor.crm.analysis.marketingactivity.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.List;

/**
 * 商机趋势分析日期vo对象
 *
 */
public class OpportunityTrendDateVo {
    @ApiModelProperty(value = "列名")
    private String columnName;
    /**
     * Start and end are stored independently, and nothing here checks that the start falls on or
     * before the end.
     */
    @ApiModelProperty(value = "开始日期")
    private LocalDate startTime;
    @ApiModelProperty(value = "结束日期")
    private LocalDate finalTime;
    @ApiModelProperty(value = "商机趋势分析产品vo集合")
    private List<OpportunityTrendProductVo> opportunityTrendProductVoList;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public LocalDate getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDate startTime) {
        this.startTime = startTime;
    }

    public LocalDate getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(LocalDate finalTime) {
        this.finalTime = finalTime;
    }

    public List<OpportunityTrendProductVo> getOpportunityTrendProductVoList() {
        return opportunityTrendProductVoList;
    }

    public void setOpportunityTrendProductVoList(List<OpportunityTrendProductVo> opportunityTrendProductVoList) {
        this.opportunityTrendProductVoList = opportunityTrendProductVoList;
    }
}
