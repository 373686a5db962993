/*
 * Gathers forecast figures for one product. Monetary amounts and rates are held as String values,
 * counts as Integer or Long, and one average amount as a Double, so any formatting of amounts
 * happens before they are set. Child product ids and an int level flag sit beside these figures.
 * No field is derived here, and each getter returns exactly what its setter stored.
 */
package com.garnedor.crm.analysis.unify.vo;

import java.util.List;

/**
 * 产品预测统计vo
 */
public class ProductSalesForecastVo {
    private Long productId;
    private String productName;
    /**
     * The amount fields from here on are Strings, not numbers, so code that adds or compares them
     * has to parse them first; a field that was never set stays null.
     */
    private String followingAmount;
    private String earlyStartAmount;
    private String winAmount;
    private String stageWinRateAmount;
    private String singleWinRateAmount;
    /**
     * A boxed Integer, so unlike isNextLevel it can be null and throws if unboxed while unset.
     */
    private Integer forecastOpportunityCount;
    private String forecastProductAmount;
    private String totalStageWinRateAmount;
    private String totalSingleWinRateAmount;
    /**
     * The getter returns the same list object the setter received, not a copy.
     */
    private List<Long> childProductId;
    /**
     * A primitive int, so it defaults to 0 when never set and its setter cannot accept null.
     */
    private int isNextLevel;
    /**
     * These Long totals stay null until set, and they use the same types as opportunityCount and
     * days in ProductSuccessRateVo.
     */
    private Long totalOpportunityCount;
    private Long totalDays;
    /**
     * The rate is a String here, while ProductSuccessRateVo keeps transRate as a Double, so moving
     * a value from one to the other needs a conversion step.
     */
    private String successTransRate;
    /**
     * A Double, and the only monetary field in this class that is not held as a String.
     */
    private Double avgAmount;

    public Long getTotalOpportunityCount() {
        return totalOpportunityCount;
    }

    public void setTotalOpportunityCount(Long totalOpportunityCount) {
        this.totalOpportunityCount = totalOpportunityCount;
    }

    public Long getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Long totalDays) {
        this.totalDays = totalDays;
    }

    public String getSuccessTransRate() {
        return successTransRate;
    }

    public void setSuccessTransRate(String successTransRate) {
        this.successTransRate = successTransRate;
    }

    public Double getAvgAmount() {
        return avgAmount;
    }

    public void setAvgAmount(Double avgAmount) {
        this.avgAmount = avgAmount;
    }

    public int getIsNextLevel() {
        return isNextLevel;
    }

    public void setIsNextLevel(int isNextLevel) {
        this.isNextLevel = isNextLevel;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public List<Long> getChildProductId() {
        return childProductId;
    }

    public void setChildProductId(List<Long> childProductId) {
        this.childProductId = childProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFollowingAmount() {
        return followingAmount;
    }

    public void setFollowingAmount(String followingAmount) {
        this.followingAmount = followingAmount;
    }

    public String getEarlyStartAmount() {
        return earlyStartAmount;
    }

    public void setEarlyStartAmount(String earlyStartAmount) {
        this.earlyStartAmount = earlyStartAmount;
    }

    public String getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(String winAmount) {
        this.winAmount = winAmount;
    }

    public String getStageWinRateAmount() {
        return stageWinRateAmount;
    }

    public void setStageWinRateAmount(String stageWinRateAmount) {
        this.stageWinRateAmount = stageWinRateAmount;
    }

    public String getSingleWinRateAmount() {
        return singleWinRateAmount;
    }

    public void setSingleWinRateAmount(String singleWinRateAmount) {
        this.singleWinRateAmount = singleWinRateAmount;
    }

    public Integer getForecastOpportunityCount() {
        return forecastOpportunityCount;
    }

    public void setForecastOpportunityCount(Integer forecastOpportunityCount) {
        this.forecastOpportunityCount = forecastOpportunityCount;
    }

    public String getForecastProductAmount() {
        return forecastProductAmount;
    }

    public void setForecastProductAmount(String forecastProductAmount) {
        this.forecastProductAmount = forecastProductAmount;
    }

    public String getTotalStageWinRateAmount() {
        return totalStageWinRateAmount;
    }

    public void setTotalStageWinRateAmount(String totalStageWinRateAmount) {
        this.totalStageWinRateAmount = totalStageWinRateAmount;
    }

    public String getTotalSingleWinRateAmount() {
        return totalSingleWinRateAmount;
    }

    public void setTotalSingleWinRateAmount(String totalSingleWinRateAmount) {
        this.totalSingleWinRateAmount = totalSingleWinRateAmount;
    }
}
