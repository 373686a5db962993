/*
 * Top-level result of the opportunity trend analysis, holding matched figures for the previous
 * period (the fields prefixed with last) and for the current period: the top-growing name,
 * opportunity counts, a proportion and a source. The per-period detail hangs below it as a list of
 * OpportunityTrendDateVo, each carrying its own product list, which gives a tree from period to
 * product. Counts are Integer wrappers, so an unset count reads as null rather than 0, and
 * proportions are kept as preformatted strings.
 */
package com.garnedor.crm.analysis.marketingactivity.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 商机趋势分析vo对象
 *
 */
public class OpportunityTrendVo {
    @ApiModelProperty(value = "上一时间段增长最高名称")
    private String lastMaxName;
    @ApiModelProperty(value = "上一时间段最高新增商机数")
    private Integer lastMaxOpportunityCount;
    @ApiModelProperty(value = "上一时间段新增商机总数")
    private Integer lastOpportunityCount;
    /**
     * Stored as text, so any percentage formatting happens in the code that fills it, and no
     * arithmetic can be done on it here.
     */
    @ApiModelProperty(value = "上一时间段占比")
    private String lastProportion;
    @ApiModelProperty(value = "上一时间段商机来源")
    private String lastOpportunityFrom;
    @ApiModelProperty(value = "当前时间段增长最高名称")
    private String maxName;
    @ApiModelProperty(value = "当前时间段新增商机总数")
    private Integer maxOpportunityCount;
    @ApiModelProperty(value = "当前时间段最高新增商机数")
    private Integer opportunityCount;
    @ApiModelProperty(value = "当前时间段占比")
    private String proportion;
    @ApiModelProperty(value = "当前时间段商机来源")
    private String opportunityFrom;
    /**
     * Nothing here sorts or fills this list, so the order of the buckets is whatever the supplied
     * list holds.
     */
    @ApiModelProperty(value = "商机趋势分析日期vo集合")
    private List<OpportunityTrendDateVo> opportunityTrendDateVoList;

    public String getLastMaxName() {
        return lastMaxName;
    }

    public void setLastMaxName(String lastMaxName) {
        this.lastMaxName = lastMaxName;
    }

    /**
     * Unboxing this into an int throws a NullPointerException while it is unset.
     */
    public Integer getLastMaxOpportunityCount() {
        return lastMaxOpportunityCount;
    }

    public void setLastMaxOpportunityCount(Integer lastMaxOpportunityCount) {
        this.lastMaxOpportunityCount = lastMaxOpportunityCount;
    }

    public Integer getLastOpportunityCount() {
        return lastOpportunityCount;
    }

    public void setLastOpportunityCount(Integer lastOpportunityCount) {
        this.lastOpportunityCount = lastOpportunityCount;
    }

    public String getLastProportion() {
        return lastProportion;
    }

    public void setLastProportion(String lastProportion) {
        this.lastProportion = lastProportion;
    }

    public String getLastOpportunityFrom() {
        return lastOpportunityFrom;
    }

    public void setLastOpportunityFrom(String lastOpportunityFrom) {
        this.lastOpportunityFrom = lastOpportunityFrom;
    }

    public String getMaxName() {
        return maxName;
    }

    public void setMaxName(String maxName) {
        this.maxName = maxName;
    }

    public Integer getMaxOpportunityCount() {
        return maxOpportunityCount;
    }

    public void setMaxOpportunityCount(Integer maxOpportunityCount) {
        this.maxOpportunityCount = maxOpportunityCount;
    }

    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getOpportunityFrom() {
        return opportunityFrom;
    }

    public void setOpportunityFrom(String opportunityFrom) {
        this.opportunityFrom = opportunityFrom;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until a list is set.
     */
    public List<OpportunityTrendDateVo> getOpportunityTrendDateVoList() {
        return opportunityTrendDateVoList;
    }

    public void setOpportunityTrendDateVoList(List<OpportunityTrendDateVo> opportunityTrendDateVoList) {
        this.opportunityTrendDateVoList = opportunityTrendDateVoList;
    }
}
