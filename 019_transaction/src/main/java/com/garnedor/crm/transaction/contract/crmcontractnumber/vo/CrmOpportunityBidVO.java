/*
 * Carries one opportunity that a contract number can be linked to. It holds the opportunity's id,
 * number and name, its customer's id and name, and the display names of its person in charge and
 * owning unit. All properties are plain private fields with getters, setters and Swagger
 * descriptions, and none are checked.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 合同编号可关联的商机
 */
public class CrmOpportunityBidVO {

    @ApiModelProperty("商机id")
    private Long opportunityId;

    @ApiModelProperty("商机编号")
    private String opportunityNo;

    @ApiModelProperty("商机名称")
    private String opportunityName;

    /**
     * The customer is held as both id and name; the two are set separately and nothing here keeps
     * them matching.
     */
    @ApiModelProperty("客户id")
    private Long customerId;

    @ApiModelProperty("客户名称")
    private String customerName;

    /**
     * Only names, not ids, are kept for the person in charge and the unit, so the row carries no
     * ids to look those records up again.
     */
    @ApiModelProperty("负责人名称")
    private String chargePersonName;

    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityNo() {
        return opportunityNo;
    }

    public void setOpportunityNo(String opportunityNo) {
        this.opportunityNo = opportunityNo;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }
}
