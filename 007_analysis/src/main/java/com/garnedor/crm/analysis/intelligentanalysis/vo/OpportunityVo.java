/*
 * Carries one opportunity for the analysis listing and serves two roles at once. Swagger
 * annotations document it as an API model, and EasyExcel @ExcelProperty annotations place seven
 * fields at column indexes 0 to 6: name, charge person, department, expected close date, amount,
 * product short names and product amount. Ids are held next to display names for the opportunity,
 * charge person, department, customer and stage, along with amounts, dates and a ContractVo list.
 * Each method reads or replaces a single field, so whether an id matches its name depends entirely
 * on the code that fills the object.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 智能分析-商机列表
 */
@ApiModel(value = "智能分析-商机列表")
public class OpportunityVo {

    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    @ExcelProperty(value = "商机名称", index = 0)
    private String opportunityName;

    /**
     * 商机阶段id
     */
    @ApiModelProperty(value = "商机阶段id")
    private String stageId;

    /**
     * 商机阶段
     */
    @ApiModelProperty(value = "商机阶段")
    private String stageName;

    /**
     * 商机来源
     */
    @ApiModelProperty(value = "商机来源")
    private String opportunityFrom;

    /**
     * 商机负责人id
     */
    @ApiModelProperty(value = "商机负责人ID")
    private Long chargePersonId;

    /**
     * 商机负责人
     */
    @ApiModelProperty(value = "商机负责人")
    @ExcelProperty(value = "商机负责人", index = 1)
    private String chargePersonName;

    /**
     * 所属部门id
     */
    @ApiModelProperty(value = "所属部门Id")
    private Long ownDepartment;

    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门")
    @ExcelProperty(value = "所属部门", index = 2)
    private String ownDepartmentName;

    /**
     * 赢单日期
     */
    @ApiModelProperty(value = "赢单日期")
    private LocalDate successDate;

    /**
     * 预计成交日期
     */
    @ApiModelProperty(value = "预计成交日期")
    @ExcelProperty(value = "预计成交日期", index = 3)
    private LocalDateTime endTime;

    /**
     * 商机金额
     */
    @ApiModelProperty(value = "商机金额")
    @ExcelProperty(value = "商机金额", index = 4)
    private Double opportunityAmount;
    /**
     * 商机金额和合同金额是否匹配 0-不匹配，1-匹配
     */
    @ApiModelProperty(value = "商机金额和合同金额是否匹配 0-不匹配，1-匹配")
    private int amountMatched;
    /**
     * 产品简称
     */
    @ApiModelProperty(value = "产品简称")
    @ExcelProperty(value = "产品简称", index = 5)
    private String productShortNames;
    /**
     * 产品金额
     */
    @ApiModelProperty(value = "产品金额")
    @ExcelProperty(value = "产品金额", index = 6)
    private Double productSellPrice;

    /**
     * Has neither a Swagger nor an Excel annotation, and the accessors hand over this list
     * reference itself rather than a copy.
     */
    private List<ContractVo> contractVoList;

    /**
     * 客户ID
     */
    @ApiModelProperty(value = "客户ID")
    private Long customerId;

    /**
     * 客户简称
     */
    @ApiModelProperty(value = "客户简称")
    private String customerReferredName;

    @ApiModelProperty(value = "商机类型")
    private String opopportunityType;

    /**
     * 商机状态
     */
    @ApiModelProperty(value = "商机状态")
    private String state;

    /**
     * 商机阶段ID
     */
    @ApiModelProperty(value = "商机阶段ID")
    private Long customerStageId;

    /**
     * 商机阶段名称
     */
    @ApiModelProperty(value = "商机阶段名称")
    private String customerStageName;

    /**
     * Carries the same API label as opportunityFrom but is a separate field with its own
     * accessors, so setting one leaves the other unchanged.
     */
    @ApiModelProperty(value = "商机来源")
    private String opopportunityFrom;

    /**
     * endTime is a LocalDateTime even though its label calls it a date, and it fills Excel column
     * 3, between department and amount.
     */
    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    /**
     * Boxed Long, null until set, and not given any Excel column.
     */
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

    /**
     * Stored as a Long here, while OpportunityDistributionVo keeps chargePersonId as a String, so
     * copying between the two needs a conversion.
     */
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

    /**
     * ownDepartment holds the department id, and ownDepartmentName, which fills Excel column 2, is
     * set separately with no link between the two.
     */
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

    /**
     * Boxed Double that may be null; it fills Excel column 4, and amountMatched is not updated
     * when it changes.
     */
    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * A primitive int, so an object that never had it set returns 0, which the field's own note
     * lists as not matched.
     */
    public int getAmountMatched() {
        return amountMatched;
    }

    public void setAmountMatched(int amountMatched) {
        this.amountMatched = amountMatched;
    }

    public String getProductShortNames() {
        return productShortNames;
    }

    public void setProductShortNames(String productShortNames) {
        this.productShortNames = productShortNames;
    }

    /**
     * Fills Excel column 6, the last annotated index, directly after productShortNames in column
     * 5.
     */
    public Double getProductSellPrice() {
        return productSellPrice;
    }

    public void setProductSellPrice(Double productSellPrice) {
        this.productSellPrice = productSellPrice;
    }

    public List<ContractVo> getContractVoList() {
        return contractVoList;
    }

    public void setContractVoList(List<ContractVo> contractVoList) {
        this.contractVoList = contractVoList;
    }

    /**
     * stageId is a String, while customerStageId below is a Long, and the two are stored and set
     * independently.
     */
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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Separate from stageId and stageName; neither pair is kept in step with the other by this
     * class.
     */
    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    /**
     * Plain accessors for opopportunityType with no conversion, null passing straight through.
     */
    public String getOpopportunityType() {
        return opopportunityType;
    }

    public void setOpopportunityType(String opopportunityType) {
        this.opopportunityType = opopportunityType;
    }

    public String getOpopportunityFrom() {
        return opopportunityFrom;
    }

    public void setOpopportunityFrom(String opopportunityFrom) {
        this.opopportunityFrom = opopportunityFrom;
    }
}
