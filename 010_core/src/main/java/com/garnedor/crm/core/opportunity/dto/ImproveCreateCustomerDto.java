/*
 * A plain mutable holder that groups a customer and a contact entity with the opportunity and
 * leads ids they relate to, plus a team-membership flag. It does no validation, and each field
 * stays null until its setter fills it.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;

public class ImproveCreateCustomerDto {

    /**
     * 商机id
     */
    private Long opportunityId;

    /**
     * 客户实体
     */
    private CustomerEntity customer;

    /**
     * 联系人实体
     */
    private ContactEntity contact;

    /**
     * 是否添加为团队成员
     */
    private Boolean teamMember;

    /**
     * 线索id
     */
    private Long leadsId;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public CustomerEntity getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerEntity customer) {
        this.customer = customer;
    }

    public ContactEntity getContact() {
        return contact;
    }

    public void setContact(ContactEntity contact) {
        this.contact = contact;
    }

    /**
     * This is a boxed Boolean, so callers must treat null separately from false before unboxing
     * it.
     */
    public Boolean getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(Boolean teamMember) {
        this.teamMember = teamMember;
    }

    public Long getLeadsId() {
        return leadsId;
    }

    public void setLeadsId(Long leadsId) {
        this.leadsId = leadsId;
    }
}
