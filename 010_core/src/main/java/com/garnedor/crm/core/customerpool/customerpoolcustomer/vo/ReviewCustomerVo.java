/*
 * Carries one row of a customer review list out to API callers. It holds plain private fields
 * behind getter and setter pairs, and its Swagger annotations supply the labels shown in generated
 * API docs. It has no validation or logic, so every field stays null until a setter fills it.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("审核客户列表")
public class ReviewCustomerVo {
    @ApiModelProperty("客户ID")
    private Long customerId;

    @ApiModelProperty("客户名称")
    private String customerName;

    @ApiModelProperty("客户行业")
    private String trade;

    /**
     * Sits beside trade as a second free-text value; neither setter checks or clears the other.
     */
    @ApiModelProperty("其他行业")
    private String otherTrade;

    @ApiModelProperty("客户地址值")
    private String regionLabel;

    /**
     * Holds the former owner as a numeric id; the readable name travels separately in
     * oldChargePersonName, and nothing here keeps the two in step.
     */
    @ApiModelProperty("前负责人")
    private Long oldChargePerson;

    @ApiModelProperty("前负责人名称")
    private String oldChargePersonName;

    /**
     * Stored as a plain String; the class neither parses nor checks it.
     */
    @ApiModelProperty("触发审批规则")
    private String publicPoolRuleClaim;

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public Long getOldChargePerson() {
        return oldChargePerson;
    }

    public void setOldChargePerson(Long oldChargePerson) {
        this.oldChargePerson = oldChargePerson;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public String getPublicPoolRuleClaim() {
        return publicPoolRuleClaim;
    }

    public void setPublicPoolRuleClaim(String publicPoolRuleClaim) {
        this.publicPoolRuleClaim = publicPoolRuleClaim;
    }
}
