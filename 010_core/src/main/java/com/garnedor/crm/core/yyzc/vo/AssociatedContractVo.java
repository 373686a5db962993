/*
 * Carries one contract record for display, with every field, amounts and ratio included, held as a
 * String and labelled for Swagger API docs. The class computes nothing and only exposes getters
 * and setters.
 */
package com.garnedor.crm.core.yyzc.vo;

import io.swagger.annotations.ApiModelProperty;

public class AssociatedContractVo {

    @ApiModelProperty("合同编号")
    private String contractNo;
    @ApiModelProperty("合同名称")
    private String contractName;
    @ApiModelProperty("合同分类")
    private String contractType;
    /**
     * Kept as text, so whatever value the filling code uses for this flag is passed through
     * unchanged.
     */
    @ApiModelProperty("纸质合同")
    private String paper;
    @ApiModelProperty("公司归属")
    private String ownCompany;
    /**
     * Amounts are Strings, so no rounding, currency or numeric check happens here; "1,000.00" and
     * "1000" are stored exactly as given.
     */
    @ApiModelProperty("合同金额")
    private String contractAmount;
    @ApiModelProperty("外购合同额")
    private String outsourcedAmount;
    /**
     * Not derived from contractAmount and outsourcedAmount. With a contract of 100 and outsourced
     * 30, this field holds 70 only if the caller sets it, and it stays unchanged when either of
     * the others is updated.
     */
    @ApiModelProperty("净合同额")
    private String netContractAmount;
    /**
     * A ratio stored as text, so whether it reads "0.5" or "50%" depends on the code that sets it.
     */
    @ApiModelProperty("回款比例")
    private String paymentRatio;
    /**
     * Approval status is free text with no allowed values enforced here.
     */
    @ApiModelProperty("审批状态")
    private String approvalStatus;
    /**
     * The customized, registered-product and manpower amounts are independent fields, and nothing
     * here checks any sum of them against contractAmount.
     */
    @ApiModelProperty("定制化金额")
    private String customizedAmount;
    @ApiModelProperty("备案产品金额")
    private String registeredProductAmount;
    @ApiModelProperty("人力合同金额")
    private String manpowerContractAmount;
    @ApiModelProperty("客户名称")
    private String customerName;
    @ApiModelProperty("项目合同名称")
    private String projectContractName;
    /**
     * Like netContractAmount, this is stored as given and never recomputed from the other amounts.
     */
    @ApiModelProperty("有效合同金额")
    private String effectiveContractAmount;
    /**
     * The signing date is text, in whatever format the caller writes.
     */
    @ApiModelProperty("签订日期")
    private String signTime;
    @ApiModelProperty("签订部门")
    private String signDepartment;
    /**
     * Holds the person's name, not an id, so this object alone cannot be joined back to a user
     * record.
     */
    @ApiModelProperty("合同负责人")
    private String contractChargePersonName;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public String getOwnCompany() {
        return ownCompany;
    }

    public void setOwnCompany(String ownCompany) {
        this.ownCompany = ownCompany;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    /**
     * Setters store the value as is, null included, and touch no other field.
     */
    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getOutsourcedAmount() {
        return outsourcedAmount;
    }

    public void setOutsourcedAmount(String outsourcedAmount) {
        this.outsourcedAmount = outsourcedAmount;
    }

    public String getNetContractAmount() {
        return netContractAmount;
    }

    public void setNetContractAmount(String netContractAmount) {
        this.netContractAmount = netContractAmount;
    }

    public String getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(String paymentRatio) {
        this.paymentRatio = paymentRatio;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getCustomizedAmount() {
        return customizedAmount;
    }

    public void setCustomizedAmount(String customizedAmount) {
        this.customizedAmount = customizedAmount;
    }

    public String getRegisteredProductAmount() {
        return registeredProductAmount;
    }

    public void setRegisteredProductAmount(String registeredProductAmount) {
        this.registeredProductAmount = registeredProductAmount;
    }

    public String getManpowerContractAmount() {
        return manpowerContractAmount;
    }

    public void setManpowerContractAmount(String manpowerContractAmount) {
        this.manpowerContractAmount = manpowerContractAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProjectContractName() {
        return projectContractName;
    }

    public void setProjectContractName(String projectContractName) {
        this.projectContractName = projectContractName;
    }

    public String getEffectiveContractAmount() {
        return effectiveContractAmount;
    }

    public void setEffectiveContractAmount(String effectiveContractAmount) {
        this.effectiveContractAmount = effectiveContractAmount;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignDepartment() {
        return signDepartment;
    }

    public void setSignDepartment(String signDepartment) {
        this.signDepartment = signDepartment;
    }

    public String getContractChargePersonName() {
        return contractChargePersonName;
    }

    public void setContractChargePersonName(String contractChargePersonName) {
        this.contractChargePersonName = contractChargePersonName;
    }
}
