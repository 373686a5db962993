/*
 * Response body for the global search totals, with one primitive long per searched type:
 * customers, contacts, opportunities, competitors and agents. Every value defaults to 0 until set,
 * so a type that was never counted reads the same as one with no matches.
 */
package com.garnedor.crm.core.index.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>全局搜索</p>
 * 客户/联系人/商机/竞争对手/代理人 总数
 */
@ApiModel("全局搜索各维度总数")
public class AllTypesCountVo {
    @ApiModelProperty("客户总数")
    private long totalCustomer;
    @ApiModelProperty("联系人总数")
    private long totalContact;
    @ApiModelProperty("商机总数")
    private long totalOpportunity;
    @ApiModelProperty("竞争对手总数")
    private long totalCompetitor;
    /**
     * Unlike the duplicate-check totals, this set also counts contacts, and agents come last here.
     */
    @ApiModelProperty("代理人总数")
    private long totalAgent;

    /**
     * These are plain accessors with no validation, so a negative count is stored as given.
     */
    public long getTotalCustomer() {
        return totalCustomer;
    }

    public void setTotalCustomer(long totalCustomer) {
        this.totalCustomer = totalCustomer;
    }

    public long getTotalContact() {
        return totalContact;
    }

    public void setTotalContact(long totalContact) {
        this.totalContact = totalContact;
    }

    public long getTotalOpportunity() {
        return totalOpportunity;
    }

    public void setTotalOpportunity(long totalOpportunity) {
        this.totalOpportunity = totalOpportunity;
    }

    public long getTotalCompetitor() {
        return totalCompetitor;
    }

    public void setTotalCompetitor(long totalCompetitor) {
        this.totalCompetitor = totalCompetitor;
    }

    public long getTotalAgent() {
        return totalAgent;
    }

    public void setTotalAgent(long totalAgent) {
        this.totalAgent = totalAgent;
    }
}
