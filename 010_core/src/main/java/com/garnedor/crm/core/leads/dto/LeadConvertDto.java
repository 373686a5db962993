/*
 * Holds the input for converting a lead, named by leadId, into other records. Boolean flags mark
 * whether a customer, contact and opportunity are to be added and whether lead details are
 * recorded onto the customer or opportunity. customerEntity, contactEntity and
 * opportunityEntityDto carry the data for those records. Every member is a plain get/set pair with
 * no checks or defaults, so any field may arrive null.
 */
package com.garnedor.crm.core.leads.dto;

import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;

/**
 * <p>
 * 线索转换Dto
 * </p>
 */

public class LeadConvertDto {
  /**
   * 商机id
   */
  private Long opportunityId;
  /**
   * 新增客户标识
   */
  private Boolean addCustomer;
  /**
   * 新增联系人标识
   */
  private Boolean addContact;
  /**
   * 新增商机标识
   */
  private Boolean addOpportunity;
  /**
   * 商机标识
   */
  private Boolean opportunity;
  /**
   * 是否将关联的商机联系人团队成员一并转换
   */
  private Boolean isTeamMeber;
  /**
   * 是否记录到商机详情标识
   */
  private Boolean recordToOpportunity;
  /**
   * 客户详情
   */
  private CustomerEntity customerEntity;
  /**
   * 联系人详情
   */
  private ContactEntity contactEntity;
  /**
   * 商机详情
   */
  private OpportunityEntityDto opportunityEntityDto;
  /**
   * 线索id
   */
  private Long leadId;
  /**
   * 是否将线索详情记录到客户详情页面
   */
  private Boolean recordToCustomer;


  public Long getOpportunityId() {
    return opportunityId;
  }

  public void setOpportunityId(Long opportunityId) {
    this.opportunityId = opportunityId;
  }

  /**
   * Every flag here is a Boolean wrapper, so an unset flag reads as null; unboxing it in a
   * condition throws NullPointerException, which Boolean.TRUE.equals(...) avoids.
   */
  public Boolean getAddCustomer() {
    return addCustomer;
  }

  public void setAddCustomer(Boolean addCustomer) {
    this.addCustomer = addCustomer;
  }

  public Boolean getAddContact() {
    return addContact;
  }

  public void setAddContact(Boolean addContact) {
    this.addContact = addContact;
  }

  public Boolean getAddOpportunity() {
    return addOpportunity;
  }

  public void setAddOpportunity(Boolean addOpportunity) {
    this.addOpportunity = addOpportunity;
  }

  /**
   * The accessors for isTeamMeber are named getTeamMeber and setTeamMeber, so bean-based mapping
   * such as JSON binding exposes this flag as the property teamMeber rather than isTeamMeber.
   */
  public Boolean getTeamMeber() {
    return isTeamMeber;
  }
  public void setTeamMeber(Boolean teamMeber) {
    isTeamMeber = teamMeber;
  }
  public Boolean getRecordToOpportunity() {
    return recordToOpportunity;
  }

  public void setRecordToOpportunity(Boolean recordToOpportunity) {
    this.recordToOpportunity = recordToOpportunity;
  }

  /**
   * The entity getters return the stored references without copying, so edits to a returned
   * customer, contact or opportunity object change the data held here.
   */
  public CustomerEntity getCustomerEntity() {
    return customerEntity;
  }

  public void setCustomerEntity(CustomerEntity customerEntity) {
    this.customerEntity = customerEntity;
  }

  public ContactEntity getContactEntity() {
    return contactEntity;
  }

  public void setContactEntity(ContactEntity contactEntity) {
    this.contactEntity = contactEntity;
  }

  public OpportunityEntityDto getOpportunityEntityDto() {
    return opportunityEntityDto;
  }

  public void setOpportunityEntityDto(OpportunityEntityDto opportunityEntityDto) {
    this.opportunityEntityDto = opportunityEntityDto;
  }

  public Boolean getOpportunity() {
    return opportunity;
  }

  public void setOpportunity(Boolean opportunity) {
    this.opportunity = opportunity;
  }
  public Long getLeadId() {
    return leadId;
  }

  public void setLeadId(Long leadId) {
    this.leadId = leadId;
  }

  public Boolean getRecordToCustomer() {
    return recordToCustomer;
  }

  public void setRecordToCustomer(Boolean recordToCustomer) {
    this.recordToCustomer = recordToCustomer;
  }
}
