/*
 * Carries the newly added leads, customers, contacts, opportunities and competitors for a
 * statistics view, one list per record type, each paired with a long total. Lists and totals are
 * set independently through setters, so nothing ties a total to its list's size. Unset lists stay
 * null and unset totals stay 0.
 */
package com.garnedor.crm.core.index.vo;

import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

public class AllTypesVo {

    /** 新增线索列表 */
    private List<Leads> leadsList;

    /** 新增客户列表 */
    private List<CustomerEntity> customerEntityList;

    /** 新增联系人列表 */
    private List<ContactEntity> contactEntityList;

    /** 新增商机列表 */
    private List<OpportunityEntity> opportunityEntityList;

    /** 新增竞争对手列表 */
    private List<Competitor> competitorList;

    /** 总条数 */
    private long totalLeads;

    /**
     * Customer total; a primitive long, so it reads 0 rather than null until setTotalCustomer is
     * called.
     */
    private long totalCustomer;

    /**
     * Contact total, kept apart from contactEntityList in the same way as the customer total.
     */
    private long totalContact;

    /**
     * Opportunity total for opportunityEntityList; 0 when never set.
     */
    private long totalOpportunity;

    /**
     * Competitor total for competitorList; 0 when never set.
     */
    private long totalCompetitor;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this
     * object.
     */
    public List<Leads> getLeadsList() {
        return leadsList;
    }

    public void setLeadsList(List<Leads> leadsList) {
        this.leadsList = leadsList;
    }

    public List<CustomerEntity> getCustomerEntityList() {
        return customerEntityList;
    }

    public void setCustomerEntityList(List<CustomerEntity> customerEntityList) {
        this.customerEntityList = customerEntityList;
    }

    public List<ContactEntity> getContactEntityList() {
        return contactEntityList;
    }

    public void setContactEntityList(List<ContactEntity> contactEntityList) {
        this.contactEntityList = contactEntityList;
    }

    public List<OpportunityEntity> getOpportunityEntityList() {
        return opportunityEntityList;
    }

    public void setOpportunityEntityList(List<OpportunityEntity> opportunityEntityList) {
        this.opportunityEntityList = opportunityEntityList;
    }

    public List<Competitor> getCompetitorList() {
        return competitorList;
    }

    public void setCompetitorList(List<Competitor> competitorList) {
        this.competitorList = competitorList;
    }

    public long getTotalLeads() {
        return totalLeads;
    }

    public void setTotalLeads(long totalLeads) {
        this.totalLeads = totalLeads;
    }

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
}
