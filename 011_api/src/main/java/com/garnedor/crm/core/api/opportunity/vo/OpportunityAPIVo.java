/*
 * Holds one opportunity record for API responses: its identity, customer and owner references,
 * follow-up and change tracking, stage, money, product and classification fields, each with a
 * Swagger description and a plain getter and setter. Nothing is validated or derived; the class
 * stores only what callers set, and every field starts as null. Several concepts appear twice,
 * once as an id and once as a display name, and the name is present only if the filler sets it
 * separately. Time values use three different types (LocalDateTime, Date and String), so their
 * serialized form differs by field.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.Date;

/**
 * <p>
 * 商机
 * </p>
 *
 */
public class OpportunityAPIVo {
    /**
     * The id is a Long wrapper, so an unfilled record reports null rather than zero, and unboxing
     * it into a primitive long throws NullPointerException.
     */
    @ApiModelProperty(value = "商机ID")
    private Long opportunityId;

    @ApiModelProperty(value = "商机名称")
    private String opportunityName;

    @ApiModelProperty(value = "赢单要素")
    private String winningElements;

    /**
     * Kept as a String rather than a date type, so its format is whatever the producer wrote; no
     * parsing or range check happens here.
     */
    @ApiModelProperty(value = "成交日期")
    private String successDate;

    /**
     * Stored independently of loseReasonDetail; setting one never touches the other, so either can
     * be present without the other.
     */
    @ApiModelProperty(value = "输单原因")
    private String loseReason;

    @ApiModelProperty(value = "输单原因描述")
    private String loseReasonDetail;

    /**
     * Raw state value; stateLabel further down carries display text for it, and this class does
     * not keep the two in step.
     */
    @ApiModelProperty(value = "商机状态")
    private String state;

    @ApiModelProperty(value = "客户ID")
    private Long customerId;

    /**
     * Id of the responsible person; the matching name lives in chargePersonName and has to be set
     * on its own.
     */
    @ApiModelProperty(value = "负责人ID")
    private Long chargePersonId;


    /**
     * LocalDateTime carries no zone, so the instant it names depends on the zone the producer
     * assumed when filling it.
     */
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;

    /**
     * trackPerson holds the id and trackPersonName the name; both carry the same Swagger
     * description, so the generated API docs do not tell them apart.
     */
    @ApiModelProperty(value = "最新跟进人")
    private Long trackPerson;

    @ApiModelProperty(value = "最新跟进人")
    private String trackPersonName;


    /**
     * changePerson, changePersonName and changeTime together describe the last edit; none of them
     * is set automatically by this class.
     */
    @ApiModelProperty(value = "上次修改人id")
    private Long changePerson;

    @ApiModelProperty(value = "上次修改人姓名")
    private String changePersonName;

    @ApiModelProperty(value = "上次修改日期")
    private LocalDateTime changeTime;

    /**
     * Same zone-free LocalDateTime type as trackTime and changeTime, so all three compare directly
     * with one another.
     */
    @ApiModelProperty(value = "下次联系时间")
    private LocalDateTime nextTime;


    /**
     * A String like successDate and tenderDate, unlike the LocalDateTime fields, so it is never
     * checked as a date here.
     */
    @ApiModelProperty(value = "结单日期")
    private String endTime;

    /**
     * Amount in yuan kept as a String, so sums or comparisons must parse it first;
     * productSellPrice below is a Double instead.
     */
    @ApiModelProperty(value = "商机金额（元）")
    private String opportunityAmount;

    @ApiModelProperty(value = "负责人")
    private String chargePersonName;

    /**
     * Department id; ownDepartmentName holds its name and is filled separately.
     */
    @ApiModelProperty(value = "所属部门id")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value = "创建日期")
    private LocalDateTime createTime;

    /**
     * Named like a customer field but documented as the opportunity stage; it is a String id
     * paired with customerStageName for display.
     */
    @ApiModelProperty(value = "商机阶段")
    private String customerStageId;

    @ApiModelProperty(value = "商机阶段名称")
    private String customerStageName;

    /**
     * purchaseMethod and customerBudget are free Strings; the budget is not parsed as a number
     * here.
     */
    @ApiModelProperty(value = "客户采购方式")
    private String purchaseMethod;

    @ApiModelProperty(value = "客户预算")
    private String customerBudget;

    /**
     * annexExist, competitorExist and contactCharacterExist are Boolean wrappers, so each can be
     * true, false or null; unboxing a null into a primitive boolean throws NullPointerException.
     */
    @ApiModelProperty(value = "是否存在附件")
    private Boolean annexExist;

    @ApiModelProperty(value = "是否存在竞争对手")
    private Boolean competitorExist;

    @ApiModelProperty(value = "是否存在商机干系人")
    private Boolean contactCharacterExist;

    @ApiModelProperty(value = "客户名称")
    private String customerName;


    /**
     * A Double, so decimal amounts can carry binary rounding error, unlike the String
     * opportunityAmount.
     */
    @ApiModelProperty(value = "产品销售额")
    private Double productSellPrice;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    @ApiModelProperty(value = "产品ID")
    private Long productId;

    /**
     * Display text for the state field, set separately from it.
     */
    @ApiModelProperty(value = "状态名")
    private String stateLabel;

    /**
     * opopportunityFrom and opopportunityType keep this spelling in their getter and setter names,
     * and bean-based tools such as Jackson take property names from those accessors, so renaming
     * them changes the exposed keys.
     */
    @ApiModelProperty(value = "商机来源")
    private String opopportunityFrom;

    @ApiModelProperty(value = "商机类型")
    private String opopportunityType;

    @ApiModelProperty(value = "行业")
    private String trade;

    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "流程状态")
    private String processState;

    /**
     * A single String; unlike OpportunityInfoVo, no list of label names travels with it here.
     */
    @ApiModelProperty(value = "标签")
    private String labelId;

    @ApiModelProperty(value = "客户简称")
    private String customerReferredName;

    /**
     * Win rate as a String, so it may hold any text; no numeric range is enforced.
     */
    @ApiModelProperty(value = "商机赢率")
    private String opportunityWinRate;

    /**
     * A String flag rather than a Boolean, so its allowed values are set by whoever fills it, not
     * by this class.
     */
    @ApiModelProperty(value = "是否确认预算")
    private String isConfirmBudget;

    @ApiModelProperty(value = "招标日期")
    private String tenderDate;

    /**
     * Long wrapper like the other ids; null when no agent id was set.
     */
    @ApiModelProperty(value = "代理商id")
    private Long agentId;

    @ApiModelProperty(value = "挂起原因")
    private String pendReason;

    /**
     * The only java.util.Date field; Date is mutable and the getter and setter pass the same
     * instance through, so a change made through one reference shows up in the other.
     */
    @ApiModelProperty(value = "项目计划上线日期")
    private Date launchDatePlan;

    @ApiModelProperty(value = "赢单可能性")
    private String winPossibility;

    @ApiModelProperty(value = "创建人名称")
    private String createPersonName;

    @ApiModelProperty(value = "是否立项")
    private String isProjectApproval;

    /**
     * Integer wrapper, so an unset level is null, not zero.
     */
    @ApiModelProperty(value = "数据密级")
    private Integer securityLevel;

    /**
     * Id of a follow-up record; nothing in this class links it to trackTime or trackPerson.
     */
    @ApiModelProperty(value = "跟进记录id")
    private Long recordId;


    /**
     * Accessors do not follow field order, so locate them by name; each only returns or stores its
     * field.
     */
    public String getIsProjectApproval() {
        return isProjectApproval;
    }

    public void setIsProjectApproval(String isProjectApproval) {
        this.isProjectApproval = isProjectApproval;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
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

    public String getWinningElements() {
        return winningElements;
    }

    public void setWinningElements(String winningElements) {
        this.winningElements = winningElements;
    }

    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    public String getLoseReason() {
        return loseReason;
    }

    public void setLoseReason(String loseReason) {
        this.loseReason = loseReason;
    }

    public String getLoseReasonDetail() {
        return loseReasonDetail;
    }

    public void setLoseReasonDetail(String loseReasonDetail) {
        this.loseReasonDetail = loseReasonDetail;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public Long getTrackPerson() {
        return trackPerson;
    }

    public void setTrackPerson(Long trackPerson) {
        this.trackPerson = trackPerson;
    }

    public String getTrackPersonName() {
        return trackPersonName;
    }

    public void setTrackPersonName(String trackPersonName) {
        this.trackPersonName = trackPersonName;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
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

    public String getPurchaseMethod() {
        return purchaseMethod;
    }

    public void setPurchaseMethod(String purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    public String getCustomerBudget() {
        return customerBudget;
    }

    public void setCustomerBudget(String customerBudget) {
        this.customerBudget = customerBudget;
    }

    public Boolean getAnnexExist() {
        return annexExist;
    }

    public void setAnnexExist(Boolean annexExist) {
        this.annexExist = annexExist;
    }

    public Boolean getCompetitorExist() {
        return competitorExist;
    }

    public void setCompetitorExist(Boolean competitorExist) {
        this.competitorExist = competitorExist;
    }

    public Boolean getContactCharacterExist() {
        return contactCharacterExist;
    }

    public void setContactCharacterExist(Boolean contactCharacterExist) {
        this.contactCharacterExist = contactCharacterExist;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Double getProductSellPrice() {
        return productSellPrice;
    }

    public void setProductSellPrice(Double productSellPrice) {
        this.productSellPrice = productSellPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStateLabel() {
        return stateLabel;
    }

    public void setStateLabel(String stateLabel) {
        this.stateLabel = stateLabel;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getOpopportunityFrom() {
        return opopportunityFrom;
    }

    public void setOpopportunityFrom(String opopportunityFrom) {
        this.opopportunityFrom = opopportunityFrom;
    }

    public String getOpopportunityType() {
        return opopportunityType;
    }

    public void setOpopportunityType(String opopportunityType) {
        this.opopportunityType = opopportunityType;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

    public String getIsConfirmBudget() {
        return isConfirmBudget;
    }

    public void setIsConfirmBudget(String isConfirmBudget) {
        this.isConfirmBudget = isConfirmBudget;
    }

    public String getTenderDate() {
        return tenderDate;
    }

    public void setTenderDate(String tenderDate) {
        this.tenderDate = tenderDate;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getPendReason() {
        return pendReason;
    }

    public void setPendReason(String pendReason) {
        this.pendReason = pendReason;
    }

    /**
     * Returns the stored Date object itself, so callers that modify it change this record too.
     */
    public Date getLaunchDatePlan() {
        return launchDatePlan;
    }

    public void setLaunchDatePlan(Date launchDatePlan) {
        this.launchDatePlan = launchDatePlan;
    }

    public String getWinPossibility() {
        return winPossibility;
    }

    public void setWinPossibility(String winPossibility) {
        this.winPossibility = winPossibility;
    }

    /**
     * Returns the wrapper as stored; callers comparing levels must handle null first.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * trade, province and city accessors come last although their fields sit among the
     * classification fields; they read and write plain Strings.
     */
    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
