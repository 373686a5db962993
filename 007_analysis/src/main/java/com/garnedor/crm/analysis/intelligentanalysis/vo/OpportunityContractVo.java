/*
 * Joins in one flat row an opportunity's details (name, stage, source, charge person, department,
 * expected close, amount, products) with those of a linked contract (name, number, amounts,
 * approval state, signing date and department, charge person, review end date). Fields are
 * annotated for Swagger and with ExcelHeader: most readable fields carry a non-empty ExcelHeader
 * title, ID and code fields carry an empty one, and successDate carries none. No logic lives here;
 * every accessor reads or writes its field directly, and the accessors do not follow field order.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

@ApiModel("智能分析-商机签约")
public class OpportunityContractVo {

    /**
     * Each readable value is paired with the ID behind it, and the ID types differ: the
     * opportunity, charge person, department, contract and contract charge person IDs are Long,
     * while the stage, source and contract department IDs are String.
     */
    @ApiModelProperty("商机id")
    @ExcelHeader("")
    private Long opportunityId;

    @ApiModelProperty("商机名称")
    @ExcelHeader("商机名称")
    private String opportunityName;

    @ApiModelProperty("商机阶段id")
    @ExcelHeader("")
    private String stageId;

    @ApiModelProperty("商机阶段")
    @ExcelHeader("商机阶段")
    private String stageName;

    @ApiModelProperty("商机来源")
    @ExcelHeader("")
    private String opportunityFrom;

    @ApiModelProperty("商机来源名称")
    @ExcelHeader("商机来源")
    private String opportunityFromName;

    @ApiModelProperty("商机负责人ID")
    @ExcelHeader("")
    private Long chargePersonId;

    @ApiModelProperty("商机负责人")
    @ExcelHeader("商机负责人")
    private String chargePersonName;

    /**
     * The opportunity's department ID is a Long but the contract's signing department ID is a
     * String, so comparing the two departments needs a conversion first.
     */
    @ApiModelProperty("所属部门Id")
    @ExcelHeader("")
    private Long ownDepartment;

    @ApiModelProperty("所属部门")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    /**
     * successDate has no ExcelHeader, unlike the fields around it, and is a LocalDate with no time
     * part.
     */
    @ApiModelProperty("赢单日期")
    private LocalDate successDate;

    /**
     * endTime is the only LocalDateTime field; the other dates (successDate, signTime, finishTime)
     * are LocalDate, so code that compares or formats them together must handle this one's time
     * part.
     */
    @ApiModelProperty("预计成交日期")
    @ExcelHeader("预计成交日期")
    private LocalDateTime endTime;

    @ApiModelProperty("商机金额")
    @ExcelHeader("商机金额")
    private Double opportunityAmount;

    /**
     * amountMatched is a primitive int, so it is never null and defaults to 0, which the
     * annotation defines as not matched; an object whose match was never computed therefore reads
     * the same as a real mismatch.
     */
    @ApiModelProperty("商机金额和合同金额是否匹配 0-不匹配，1-匹配")
    @ExcelHeader("")
    private int amountMatched;

    /**
     * The row holds one String of product short names and one Double for the product amount, and
     * the class does no joining or summing itself.
     */
    @ApiModelProperty("产品简称")
    @ExcelHeader("产品简称")
    private String productShortNames;

    @ApiModelProperty("产品金额")
    @ExcelHeader("产品金额")
    private Double productSellPrice;

    @ApiModelProperty("合同id")
    @ExcelHeader("")
    private Long contractId;

    @ApiModelProperty("合同名称")
    @ExcelHeader("合同名称")
    private String contractName;

    @ApiModelProperty("合同编号")
    @ExcelHeader("合同编号")
    private String contractNumber;

    /**
     * The contract amount and the net contract amount are each stored as given; neither is derived
     * from the other here, and either may be null as a boxed Double.
     */
    @ApiModelProperty("合同金额")
    @ExcelHeader("合同金额")
    private Double contractAmount;

    @ApiModelProperty("净合同额")
    @ExcelHeader("净合同额")
    private Double netContractAmount;

    /**
     * As far as this class goes the approval state is free text; no set of allowed values is
     * checked.
     */
    @ApiModelProperty("审批状态")
    @ExcelHeader("审批状态")
    private String state;

    @ApiModelProperty("签订日期")
    @ExcelHeader("签订日期")
    private LocalDate signTime;

    @ApiModelProperty("签订部门Id")
    @ExcelHeader("")
    private String contractOwnDepartment;

    @ApiModelProperty("签订部门")
    @ExcelHeader("签订部门")
    private String contractOwnDepartmentName;

    /**
     * The contract's charge person is kept apart from the opportunity's chargePersonId, so one row
     * can show two different people.
     */
    @ApiModelProperty("负责人ID")
    @ExcelHeader("")
    private Long contractChargePerson;

    @ApiModelProperty("负责人")
    @ExcelHeader("负责人")
    private String contractChargePersonName;

    /**
     * The review end date, like signTime, is a LocalDate and stays null until set.
     */
    @ApiModelProperty("合同审核结束日期")
    @ExcelHeader("审核结束日期")
    private LocalDate finishTime;

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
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

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public LocalDate getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(LocalDate successDate) {
        this.successDate = successDate;
    }

    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public int getAmountMatched() {
        return amountMatched;
    }

    /**
     * The setter stores any int as given; the 0/1 meaning comes from the annotation, not from a
     * check here.
     */
    public void setAmountMatched(int amountMatched) {
        this.amountMatched = amountMatched;
    }

    public String getProductShortNames() {
        return productShortNames;
    }

    public void setProductShortNames(String productShortNames) {
        this.productShortNames = productShortNames;
    }

    public Double getProductSellPrice() {
        return productSellPrice;
    }

    public void setProductSellPrice(Double productSellPrice) {
        this.productSellPrice = productSellPrice;
    }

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

    public String getContractOwnDepartment() {
        return contractOwnDepartment;
    }

    public void setContractOwnDepartment(String contractOwnDepartment) {
        this.contractOwnDepartment = contractOwnDepartment;
    }

    public String getContractOwnDepartmentName() {
        return contractOwnDepartmentName;
    }

    public void setContractOwnDepartmentName(String contractOwnDepartmentName) {
        this.contractOwnDepartmentName = contractOwnDepartmentName;
    }

    public Long getContractChargePerson() {
        return contractChargePerson;
    }

    public void setContractChargePerson(Long contractChargePerson) {
        this.contractChargePerson = contractChargePerson;
    }

    public String getContractChargePersonName() {
        return contractChargePersonName;
    }

    public void setContractChargePersonName(String contractChargePersonName) {
        this.contractChargePersonName = contractChargePersonName;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getOpportunityFrom() {
        return opportunityFrom;
    }

    public void setOpportunityFrom(String opportunityFrom) {
        this.opportunityFrom = opportunityFrom;
    }

    public String getOpportunityFromName() {
        return opportunityFromName;
    }

    public void setOpportunityFromName(String opportunityFromName) {
        this.opportunityFromName = opportunityFromName;
    }

    public LocalDate getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDate finishTime) {
        this.finishTime = finishTime;
    }

    public String getContractName() {
        return contractName;
    }

    /**
     * contractName's accessors sit last, away from contractNumber's, so look accessors up by name
     * rather than by field position.
     */
    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
