/*
 * Carries one contract row for the opportunity signing analysis, and the same object serves both
 * the JSON response and an Excel export. EasyExcel's ExcelProperty fixes the column index of six
 * fields, while the id fields, approval state, receivable amount and finish time carry only
 * Swagger descriptions. Every field is a nullable wrapper or reference with a plain getter and
 * setter.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

@ApiModel("智能分析-商机签约分析-统计vo")
public class ContractVo {

    @ApiModelProperty("合同id")
    private Long contractId;

    /**
     * The contract name is marked with the project's own ExcelHeader annotation and not with an
     * ExcelProperty index, so this class does not fix its column position.
     */
    @ApiModelProperty("合同名称")
    @ExcelHeader(value = "合同名称")
    private String contractName;

    /**
     * The explicit indexes run from 7 to 12 in declaration order: number 7, amount 8, net amount
     * 9, sign date 10, department name 11, person in charge 12. Changing one index moves that
     * column in the sheet. Indexes 0 to 6 are not claimed by this class.
     */
    @ApiModelProperty("合同编号")
    @ExcelProperty(value = "合同编号",index = 7)
    private String contractNumber;

    @ApiModelProperty("合同金额")
    @ExcelProperty(value = "合同金额",index = 8)
    private Double contractAmount;

    /**
     * The net contract amount is stored separately from the gross amount, and nothing here derives
     * one from the other or checks that net is not more than gross.
     */
    @ApiModelProperty("净合同额")
    @ExcelProperty(value = "净合同额",index = 9)
    private Double netContractAmount;

    @ApiModelProperty("审批状态")
    private String state;

    @ApiModelProperty("合同应收")
    private Double contractReceivableAmount;

    /**
     * The signing date is a LocalDate with no time part, unlike the LocalDateTime finishTime
     * below, so comparisons between the two need a conversion first.
     */
    @ApiModelProperty("签订日期")
    @ExcelProperty(value = "签订日期",index = 10)
    private LocalDate signTime;

    /**
     * The department id is a String here, while the department name beside it is what the export
     * writes out.
     */
    @ApiModelProperty("签订部门Id")
    private String ownDepartment;

    @ApiModelProperty("签订部门")
    @ExcelProperty(value = "签订部门",index = 11)
    private String ownDepartmentName;

    @ApiModelProperty("负责人ID")
    private Long chargePersonId;

    @ApiModelProperty("负责人")
    @ExcelProperty(value = "负责人",index = 12)
    private String chargePersonName;

    @ApiModelProperty("审核结束时间")
    private LocalDateTime finishTime;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Double getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(Double contractAmount) {
        this.contractAmount = contractAmount;
    }

    public Double getNetContractAmount() {
        return netContractAmount;
    }

    public void setNetContractAmount(Double netContractAmount) {
        this.netContractAmount = netContractAmount;
    }

    public LocalDate getSignTime() {
        return signTime;
    }

    public void setSignTime(LocalDate signTime) {
        this.signTime = signTime;
    }

    public String getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(String ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Double getContractReceivableAmount() {
        return contractReceivableAmount;
    }

    public void setContractReceivableAmount(Double contractReceivableAmount) {
        this.contractReceivableAmount = contractReceivableAmount;
    }

    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
