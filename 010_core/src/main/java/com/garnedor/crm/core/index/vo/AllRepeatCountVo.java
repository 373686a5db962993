/*
 * Response body for the global duplicate check, holding one total each for customers,
 * opportunities, agents and competitors. The fields are primitive longs, so any total that is
 * never set reads as 0. The Swagger annotations only describe the fields in the API documentation.
 */
package com.garnedor.crm.core.index.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>全局查重</p>
 * 查询客户，商机，代理商，竞争对手总数量
 */
@ApiModel("全局查重各维度总数")
public class AllRepeatCountVo {
    @ApiModelProperty("客户总数")
    private long totalCustomer;
    /**
     * Its API description says this count includes the pool, while the other three totals say
     * nothing of it.
     */
    @ApiModelProperty("商机总数（含公海池）")
    private long totalOpportunity;
    @ApiModelProperty("代理商总数")
    private long totalAgent;
    @ApiModelProperty("竞争对手总数")
    private long totalCompetitor;

    public long getTotalCustomer() {
        return totalCustomer;
    }

    public void setTotalCustomer(long totalCustomer) {
        this.totalCustomer = totalCustomer;
    }

    public long getTotalOpportunity() {
        return totalOpportunity;
    }

    public void setTotalOpportunity(long totalOpportunity) {
        this.totalOpportunity = totalOpportunity;
    }

    public long getTotalAgent() {
        return totalAgent;
    }

    public void setTotalAgent(long totalAgent) {
        this.totalAgent = totalAgent;
    }

    public long getTotalCompetitor() {
        return totalCompetitor;
    }

    public void setTotalCompetitor(long totalCompetitor) {
        this.totalCompetitor = totalCompetitor;
    }
}
