/*
 * Carries one payment-received record: its code and amount, the amount still outstanding, the
 * linked contract's code, name and amount, the paying unit, and who claimed the payment and when.
 * There is no logic; each value passes in and out through its accessors unchanged.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("发票信息")
public class IncomeVo {
    @ApiModelProperty("回款编号")
    private String incomeCode;

    /**
     * All three amounts are kept as strings rather than numbers, so any sum or comparison, such as
     * checking the received and outstanding amounts against the contract amount, must parse them
     * first and cope with blank or malformed text.
     */
    @ApiModelProperty("回款金额")
    private String incomeAmount;

    @ApiModelProperty("未回金额")
    private String unIncomeAmount;

    @ApiModelProperty("合同金额")
    private String contractAmount;

    @ApiModelProperty("合同编号")
    private String contractCode;

    @ApiModelProperty("合同名称")
    private String contractName;

    @ApiModelProperty("回款单位")
    private String incomeDepartment;

    /**
     * The claimant is stored twice, as an ID and as a display name; the class does not tie the two
     * together, so both have to be set for the record to read consistently.
     */
    @ApiModelProperty("认领人")
    private String claimPersonId;

    @ApiModelProperty("认领人姓名")
    private String claimPersonName;

    /**
     * The claim time is a string rather than a date type, so the class enforces no format and any
     * date handling depends on what the producer writes.
     */
    @ApiModelProperty("认领时间")
    private String claimDate;


    public String getIncomeCode() {
        return incomeCode;
    }

    public void setIncomeCode(String incomeCode) {
        this.incomeCode = incomeCode;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getUnIncomeAmount() {
        return unIncomeAmount;
    }

    public void setUnIncomeAmount(String unIncomeAmount) {
        this.unIncomeAmount = unIncomeAmount;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getIncomeDepartment() {
        return incomeDepartment;
    }

    public void setIncomeDepartment(String incomeDepartment) {
        this.incomeDepartment = incomeDepartment;
    }

    public String getClaimPersonId() {
        return claimPersonId;
    }

    public void setClaimPersonId(String claimPersonId) {
        this.claimPersonId = claimPersonId;
    }

    public String getClaimPersonName() {
        return claimPersonName;
    }

    public void setClaimPersonName(String claimPersonName) {
        this.claimPersonName = claimPersonName;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }
}
