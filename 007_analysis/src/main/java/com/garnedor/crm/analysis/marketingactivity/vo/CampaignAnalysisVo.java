/*
 * Holds one row of the marketing-campaign analysis: the campaign's id and name, its opportunity
 * source, the totals of new opportunities and customers reached, and, for each outcome stage (win,
 * lose, abandon, close), the stage id and its opportunity count. Win, lose and abandon also carry
 * a rate, and wins carry an amount. It is a plain mutable bean with no logic, so the code that
 * builds it fills in every value, including each rate. Nothing here derives a rate from the counts
 * or checks that the counts add up to the total. Counts and the win amount are primitives that
 * read as 0 until set, while ids and rates are wrappers that read as null, so a missing rate can
 * still be told apart from a zero one.
 */
package com.garnedor.crm.analysis.marketingactivity.vo;

/**
 * @ClassName CampaignAnalysisVo
 * @Description 营销活动分析vo
 */
public class CampaignAnalysisVo {

    /**营销活动id*/
    private Long campaignId;
    /**营销活动名称*/
    private String campaignName;

    /**商机来源关键词*/
    private String opportunityFromValue;

    /**商机来源*/
    private String opopportunityFrom;
    /**新增商机总数*/
    private int allOppoTotal;
    /**带动客户数*/
    private int custTotal;
    /**赢单阶段id*/
    private Long winStageId;
    /**赢单商机*/
    private int winCount;
    /**赢单转化率*/
    private Double winRate;
    /**赢单金额*/
    private double winAmount;
    /**输单阶段id*/
    private Long loseStageId;
    /**输单商机*/
    private int loseCount;
    /**输单转化率*/
    private Double loseRate;
    /**搁置阶段id*/
    private Long abandonStageId;
    /**搁置商机*/
    private int abandonCount;
    /**搁置转化率*/
    private Double abandonRate;
    /**挂起阶段*/
    private Long closeStageId;
    /**挂起商机*/
    private int closeCount;


    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getOpportunityFromValue() {
        return opportunityFromValue;
    }

    public void setOpportunityFromValue(String opportunityFromValue) {
        this.opportunityFromValue = opportunityFromValue;
    }

    public String getOpopportunityFrom() {
        return opopportunityFrom;
    }

    public void setOpopportunityFrom(String opopportunityFrom) {
        this.opopportunityFrom = opopportunityFrom;
    }

    public int getAllOppoTotal() {
        return allOppoTotal;
    }

    public void setAllOppoTotal(int allOppoTotal) {
        this.allOppoTotal = allOppoTotal;
    }

    public int getCustTotal() {
        return custTotal;
    }

    public void setCustTotal(int custTotal) {
        this.custTotal = custTotal;
    }

    public Long getWinStageId() {
        return winStageId;
    }

    public void setWinStageId(Long winStageId) {
        this.winStageId = winStageId;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    /**
     * Returns a Double that is null when no rate was set, unlike the counts beside it, so a caller
     * that unboxes it into a double must check for null first.
     */
    public Double getWinRate() {
        return winRate;
    }

    public void setWinRate(Double winRate) {
        this.winRate = winRate;
    }

    /**
     * Primitive double, so an unset amount reads as 0.0 and a zero here cannot tell no wins apart
     * from wins worth nothing.
     */
    public double getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(double winAmount) {
        this.winAmount = winAmount;
    }

    public Long getLoseStageId() {
        return loseStageId;
    }

    public void setLoseStageId(Long loseStageId) {
        this.loseStageId = loseStageId;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public void setLoseCount(int loseCount) {
        this.loseCount = loseCount;
    }

    public Double getLoseRate() {
        return loseRate;
    }

    public void setLoseRate(Double loseRate) {
        this.loseRate = loseRate;
    }

    public Long getAbandonStageId() {
        return abandonStageId;
    }

    public void setAbandonStageId(Long abandonStageId) {
        this.abandonStageId = abandonStageId;
    }

    public int getAbandonCount() {
        return abandonCount;
    }

    public void setAbandonCount(int abandonCount) {
        this.abandonCount = abandonCount;
    }

    public Double getAbandonRate() {
        return abandonRate;
    }

    public void setAbandonRate(Double abandonRate) {
        this.abandonRate = abandonRate;
    }

    /**
     * The close outcome has a stage id and a count but, unlike win, lose and abandon, no rate
     * field.
     */
    public Long getCloseStageId() {
        return closeStageId;
    }

    public void setCloseStageId(Long closeStageId) {
        this.closeStageId = closeStageId;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }
}
