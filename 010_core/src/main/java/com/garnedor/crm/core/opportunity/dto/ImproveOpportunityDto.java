/*
 * Bundles customer, contact-character and opportunity data with a leads id and three Boolean
 * switches into one mutable request object. The opportunity part is an OpportunityEntityDto, which
 * itself carries a product list and label data, so one instance can describe the whole conversion.
 * No field has a default or any validation, and each Boolean is boxed, so it stays null until set.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;

public class ImproveOpportunityDto {

    /**
     *客户信息实体类
     */
    private CustomerEntity customer;
    /**
     *联系人特征表实体
     */
    private ContactCharacterEntity contactCharacter;
    /**
     * 商机实体类
     */
    private OpportunityEntityDto opportunityEntityDto;
    /**
     * 线索id
     */
    private Long leadsId;
    /**
     * 是否添加为团队成员
     */
    private Boolean teamMeber;

    /**
     *是否转移跟进记录
     */
    private Boolean getRecordToOpportunity;
    /**
     * 是否立即推送审批（true代表是，false代表否）
     */
    private Boolean processState;

    public CustomerEntity getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerEntity customer) {
        this.customer = customer;
    }

    public ContactCharacterEntity getContactCharacter() {
        return contactCharacter;
    }

    public void setContactCharacter(ContactCharacterEntity contactCharacter) {
        this.contactCharacter = contactCharacter;
    }

    /**
     * The nested OpportunityEntityDto has its own recordToOpportunity flag beside
     * getRecordToOpportunity here; they are separate fields, and nothing in this class keeps them
     * in step.
     */
    public OpportunityEntityDto getOpportunityEntityDto() {
        return opportunityEntityDto;
    }

    public void setOpportunityEntityDto(OpportunityEntityDto opportunityEntityDto) {
        this.opportunityEntityDto = opportunityEntityDto;
    }

    public Long getLeadsId() {
        return leadsId;
    }

    public void setLeadsId(Long leadsId) {
        this.leadsId = leadsId;
    }

    /**
     * The accessor names follow the field spelling teamMeber, so bean-based binding exposes the
     * property under that spelling.
     */
    public Boolean getTeamMeber() {
        return teamMeber;
    }

    public void setTeamMeber(Boolean teamMeber) {
        this.teamMeber = teamMeber;
    }

    /**
     * The doubled prefix comes from the field name starting with get; under bean naming, the
     * property is getRecordToOpportunity.
     */
    public Boolean getGetRecordToOpportunity() {
        return getRecordToOpportunity;
    }

    public void setGetRecordToOpportunity(Boolean getRecordToOpportunity) {
        this.getRecordToOpportunity = getRecordToOpportunity;
    }

    public Boolean getProcessState() {
        return processState;
    }

    public void setProcessState(Boolean processState) {
        this.processState = processState;
    }


}
