/*
 * Holds one row of the CRM_SINGLE_CUSTOMER_PORTRAIT table through MyBatis-Plus, which reads and
 * writes each field through the column named in its annotation rather than through the Java field
 * name. ISingleCustomerMetricsService extends IService over this type, and
 * ICustomerProfileService.getCustomerAiAnalysis returns it wrapped in an ApiResponse, so the same
 * object serves as both the stored row and a response body. Every field is a boxed type, so a
 * column with no value arrives as null rather than zero.
 */
package com.garnedor.crm.analysis.customerprofile.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 单客户画像-指标数据表
 * </p>
 *
 */
@TableName("CRM_SINGLE_CUSTOMER_PORTRAIT")
public class SingleCustomerMetricsEntity {
    /**
     * IdType.ASSIGN_ID makes MyBatis-Plus generate a Long id on insert when portraitId is still
     * null; a value set before the insert is kept instead.
     */
    @TableId(value = "PORTRAIT_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键")
    private Long portraitId;

    /**
     * Column names are fixed in the annotation strings, so renaming a Java field keeps the
     * mapping, while changing a string must match a real column.
     */
    @TableField("CUSTOMER_ID")
    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @TableField("CUSTOMER_NAME")
    @ApiModelProperty(value = "客户名称")
    private String customerName;

    /**
     * Both averages are Double, so fractional values survive; null means the column held nothing.
     */
    @TableField("AVERAGE_WINNING_CYCLE")
    @ApiModelProperty(value = "单客户平均赢单周期")
    private Double averageWinningCycle;

    @TableField("MONTHLY_TRACK")
    @ApiModelProperty(value = "单客户月均跟进")
    private Double monthlyTrack;

    /**
     * Stored as a single String column; this class does not parse any structure inside it.
     */
    @TableField("WINNING_AMOUNT_RANK")
    @ApiModelProperty(value = "赢单金额排行趋势")
    private String winningAmountRank;

    /**
     * The three AI_CONTENT columns have no ApiModelProperty, so the API documentation lists them
     * without a description.
     */
    @TableField(value = "AI_CONTENT1")
    private String aiContent1;
    @TableField(value = "AI_CONTENT2")
    private String aiContent2;
    @TableField(value = "AI_CONTENT3")
    private String aiContent3;

    /**
     * Each opportunity id and its name sit in separate columns, and this class does nothing to
     * keep a pair consistent; they can be set independently.
     */
    @TableField(value = "RECENT_OPPTY_ID")
    @ApiModelProperty(value = "最近跟进商机id")
    private Long recentOpptyId;
    @TableField(value = "SUCCESS_OPPTY_ID")
    @ApiModelProperty(value = "成功案例商机id")
    private Long successOpptyId;
    @TableField(value = "RECENT_OPPTY_NAME")
    @ApiModelProperty(value = "最近跟进商机名")
    private String recentOpptyName;
    @TableField(value = "SUCCESS_OPPTY_NAME")
    @ApiModelProperty(value = "成功案例商机名")
    private String successOpptyName;
    /**
     * One String column, not a list; this class does not split it into products.
     */
    @TableField(value = "RECOMMENDED_PRODUCTS")
    @ApiModelProperty(value = "潜在售卖产品推荐")
    private String recommendedProducts;
    /**
     * A Double, so sums carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    @TableField(value = "PREDICTED_AMOUNT")
    @ApiModelProperty(value = "预测商机金额")
    private Double predictedAmount;

    /**
     * The accessors only read and write fields, with no checks, defaults or copies, so null passes
     * through in both directions.
     */
    public Long getPortraitId() {
        return portraitId;
    }

    public void setPortraitId(Long portraitId) {
        this.portraitId = portraitId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Double getAverageWinningCycle() {
        return averageWinningCycle;
    }

    public void setAverageWinningCycle(Double averageWinningCycle) {
        this.averageWinningCycle = averageWinningCycle;
    }

    public Double getMonthlyTrack() {
        return monthlyTrack;
    }

    public void setMonthlyTrack(Double monthlyTrack) {
        this.monthlyTrack = monthlyTrack;
    }

    public String getWinningAmountRank() {
        return winningAmountRank;
    }

    public void setWinningAmountRank(String winningAmountRank) {
        this.winningAmountRank = winningAmountRank;
    }

    public String getAiContent1() {
        return aiContent1;
    }

    public void setAiContent1(String aiContent1) {
        this.aiContent1 = aiContent1;
    }

    public String getAiContent2() {
        return aiContent2;
    }

    public void setAiContent2(String aiContent2) {
        this.aiContent2 = aiContent2;
    }

    public String getAiContent3() {
        return aiContent3;
    }

    public void setAiContent3(String aiContent3) {
        this.aiContent3 = aiContent3;
    }

    public Long getRecentOpptyId() {
        return recentOpptyId;
    }

    public void setRecentOpptyId(Long recentOpptyId) {
        this.recentOpptyId = recentOpptyId;
    }

    public Long getSuccessOpptyId() {
        return successOpptyId;
    }

    public void setSuccessOpptyId(Long successOpptyId) {
        this.successOpptyId = successOpptyId;
    }

    public String getRecentOpptyName() {
        return recentOpptyName;
    }

    public void setRecentOpptyName(String recentOpptyName) {
        this.recentOpptyName = recentOpptyName;
    }

    public String getSuccessOpptyName() {
        return successOpptyName;
    }

    public void setSuccessOpptyName(String successOpptyName) {
        this.successOpptyName = successOpptyName;
    }

    public String getRecommendedProducts() {
        return recommendedProducts;
    }

    public void setRecommendedProducts(String recommendedProducts) {
        this.recommendedProducts = recommendedProducts;
    }

    public Double getPredictedAmount() {
        return predictedAmount;
    }

    public void setPredictedAmount(Double predictedAmount) {
        this.predictedAmount = predictedAmount;
    }
}
