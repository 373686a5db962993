/*
 * Stores a win rate for one stage, optionally tied to a product, within a statistics year, along
 * with the rate record's own id. Every field has a plain getter and setter that store the value
 * unchanged. Nothing here checks that the year is well formed or that a stage or product name
 * matches its id.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 商机阶段赢率表（按照年份统计）实体类
 * </p>
 *
 */
@ApiModel(value ="商机阶段赢率表（按照年份统计）" )
public class SuccessRateVo {

    /** 商机阶段赢率id*/
    @ApiModelProperty(value ="商机阶段赢率id" )
    private Long successRateId;

    /** 统计年份*/
    @ApiModelProperty(value ="统计年份" )
    private String statisticsYear;

    /** 阶段id*/
    @ApiModelProperty(value ="阶段id" )
    private Long stageId;

    /** 阶段名称*/
    @ApiModelProperty(value ="阶段名称" )
    private String stageName;

    /** 产品id*/
    @ApiModelProperty(value ="产品id" )
    private Long productId;

    /** 产品名称*/
    @ApiModelProperty(value ="产品名称" )
    private String productName;

    /** 赢率*/
    @ApiModelProperty(value ="赢率" )
    private String successRate;

    public Long getSuccessRateId() {
        return successRateId;
    }

    public void setSuccessRateId(Long successRateId) {
        this.successRateId = successRateId;
    }

    /**
     * The year is text, so ordering by it is lexical. Years written with the same number of digits
     * still sort in numeric order this way.
     */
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

    /**
     * Product id and product name are independent fields, and setting one does not set the other.
     */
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

    /**
     * The rate is kept as text, like successRate in the stage conversion model, so callers must
     * parse it before doing arithmetic.
     */
    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }
}
