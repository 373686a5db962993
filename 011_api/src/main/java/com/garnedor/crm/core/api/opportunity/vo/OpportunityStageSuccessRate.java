/*
 * Pairs a stage's id, name and order position with the win rate assigned to it. It is a
 * Swagger-described model whose plain getters and setters store values unchanged.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 阶段赢率取值规则实体类
 * </p>
 *
 */
@ApiModel(value ="阶段赢率" )
public class OpportunityStageSuccessRate {

    /** 阶段id*/
    @ApiModelProperty(value ="阶段id" )
    private Long stageId;

    /** 阶段名称*/
    @ApiModelProperty(value ="阶段名称" )
    private String stageName;

    /** 赢率*/
    @ApiModelProperty(value ="赢率" )
    private String successRate;

    /** 阶段排序*/
    @ApiModelProperty(value ="阶段排序" )
    private Integer orderNumber;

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
     * The rate is returned exactly as stored text, so any percentage sign or decimal format is set
     * by the producer.
     */
    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    /**
     * The order position is a boxed Integer that stays null until set, and it is not checked for
     * uniqueness across stages.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }
}
