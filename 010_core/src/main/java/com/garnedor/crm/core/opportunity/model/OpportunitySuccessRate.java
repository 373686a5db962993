/*
 * Maps one row of CRM_OPPORTUNITY_SUCCESS_RATE, which holds a win rate for one statistics year,
 * stage and product. The stage name, product name and short name are stored next to their ids, so
 * a row can be shown without joins. Those copies don't change on their own when the source records
 * change. Each field has a plain getter and setter pair, and common columns come from
 * HussarBaseEntity.
 */
package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 商机阶段赢率表（按照年份统计）
 * </p>
 */
@ApiModel("商机阶段赢率表（按照年份统计）")
@TableName("CRM_OPPTY_SUCCESS_RATE")
public class OpportunitySuccessRate extends HussarBaseEntity {
    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert whenever it is null.
     */
    @ApiModelProperty(value ="商机阶段赢率id" )
    @TableId(value = "SUCCESS_RATE_ID", type = IdType.ASSIGN_ID)
    private Long successRateId;

    /**
     * The year is kept as a String, so any range query on it compares text.
     */
    @ApiModelProperty(value = "统计年份")
    @TableField("STATISTICS_YEAR")
    private String statisticsYear;

    /**
     * Uses the same Long type as OpportunityStage.customerStageId.
     */
    @ApiModelProperty(value = "阶段id")
    @TableField("STAGE_ID")
    private Long stageId;

    @ApiModelProperty(value = "阶段名称")
    @TableField("STAGE_NAME")
    private String stageName;

    @ApiModelProperty(value = "产品id")
    @TableField("PRODUCT_ID")
    private Long productId;

    @ApiModelProperty(value = "产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    @ApiModelProperty(value = "产品简称")
    @TableField("SHORT_NAME")
    private String shortName;

    /**
     * The rate is a String here, unlike the Integer successRate on OpportunityStage, so code that
     * reads both must convert one of them.
     */
    @ApiModelProperty(value = "赢率")
    @TableField("SUCCESS_RATE")
    private String successRate;

    /**
     * An Integer here, while OpportunityStage keeps its ORDER_NUMBER as a String.
     */
    @ApiModelProperty(value = "阶段排序")
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * Holds the same kind of process id as OpportunityStage.stageProcessId, which allows rates to
     * be grouped by stage process.
     */
    @ApiModelProperty(value = "流程id")
    @TableField("STAGE_PROCESS_ID")
    private Long stageProcessId;

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getSuccessRateId() {
        return successRateId;
    }

    public void setSuccessRateId(Long successRateId) {
        this.successRateId = successRateId;
    }

    public String getStatisticsYear() {
        return statisticsYear;
    }

    public void setStatisticsYear(String statisticsYear) {
        this.statisticsYear = statisticsYear;
    }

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

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }
}
