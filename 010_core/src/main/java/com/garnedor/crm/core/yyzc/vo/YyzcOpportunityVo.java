/*
 * Carries one entry of an opportunity list: its customer, stage, owner, amount, state and product
 * list. It also holds an owner id and a creation time that carry no Swagger label, and it has no
 * logic, only accessors.
 */
package com.garnedor.crm.core.yyzc.vo;

import com.garnedor.crm.core.product.vo.YyzcProductVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

@ApiModel("运营支撑返回商机列表vo")
public class YyzcOpportunityVo {
    @ApiModelProperty("商机ID")
    private Long opportunityId;
    @ApiModelProperty("商机编号")
    private String opportunityNo;
    @ApiModelProperty("商机名称")
    private String opportunityName;
    @ApiModelProperty("客户id")
    private Long customerId;
    @ApiModelProperty("客户名称")
    private String customerName;
    /**
     * The stage id is a String while opportunityId and customerId are Longs, so code comparing
     * stage ids compares text.
     */
    @ApiModelProperty("商机阶段ID")
    private String customerStageId;
    @ApiModelProperty("商机阶段名称")
    private String customerStageName;
    @ApiModelProperty("负责人")
    private String chargePersonName;
    @ApiModelProperty("所属部门")
    private String ownDepartmentName;
    /**
     * The amount is text, so no numeric check or rounding happens here.
     */
    @ApiModelProperty("商机金额")
    private String opportunityAmount;

    @ApiModelProperty("商机状态")
    private String state;
    /**
     * Null until setProductList is called; an empty list and null are different states.
     */
    @ApiModelProperty("产品列表")
    private List<YyzcProductVo> productList;



    private Long chargePersonId;
    /**
     * Unlike the String dates in the other vo classes, this is a LocalDateTime, so its text form
     * depends on how the object is serialized.
     */
    private LocalDateTime createTime;

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<YyzcProductVo> getProductList() {
        return productList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setProductList(List<YyzcProductVo> productList) {
        this.productList = productList;
    }

    /**
     * customerId sits alongside customerName, and nothing here keeps the two consistent.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
