/*
 * Result of the global duplicate check, pairing a list of matches with a total for each of
 * customers, agents, opportunities and competitors. The totals are separate long fields and are
 * not derived from the list sizes. Totals that are never set read as 0, and lists that are never
 * set read as null.
 */
package com.garnedor.crm.core.index.vo;

import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;

import java.util.List;

/**
 * <p>全局查重</p>
 * 查询客户，商机，代理商，竞争对手
 */
public class AllRepeatVo {
    //客户列表
    private List<CustomerIncludePool> customerList;
    //代理商列表
    private List<AgentApiVo> agentList;
    //商机列表
    private List<Object> opportunityList;
    //竞争对手列表
    private List<Competitor> competitorList;
    //客户总数
    private long totalCustomer;
    //代理商总数
    private long totalAgent;
    //商机总数
    private long totalOpportunity;
    //竞争对手总数
    private long totalCompetitor;

    public List<CustomerIncludePool> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerIncludePool> customerList) {
        this.customerList = customerList;
    }

    public List<AgentApiVo> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<AgentApiVo> agentList) {
        this.agentList = agentList;
    }

    /**
     * Typed as List<Object>, unlike the other three lists, so callers get no element type and must
     * cast each entry themselves.
     */
    public List<Object> getOpportunityList() {
        return opportunityList;
    }

    /**
     * Accepts any element type, and nothing here checks what the list holds.
     */
    public void setOpportunityList(List<Object> opportunityList) {
        this.opportunityList = opportunityList;
    }

    public List<Competitor> getCompetitorList() {
        return competitorList;
    }

    public void setCompetitorList(List<Competitor> competitorList) {
        this.competitorList = competitorList;
    }

    /**
     * Each getter returns the stored field as is, and no total is ever computed from the lists.
     */
    public long getTotalCustomer() {
        return totalCustomer;
    }

    public void setTotalCustomer(long totalCustomer) {
        this.totalCustomer = totalCustomer;
    }

    public long getTotalAgent() {
        return totalAgent;
    }

    public void setTotalAgent(long totalAgent) {
        this.totalAgent = totalAgent;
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
}
