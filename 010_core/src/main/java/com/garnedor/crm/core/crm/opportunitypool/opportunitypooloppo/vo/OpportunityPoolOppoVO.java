/*
 * Holds one opportunity record of an opportunity pool as a mutable, serializable bean. Every field
 * is private and reached through a getter and setter that only store or return the reference, with
 * no checks, so null goes in and comes out unchanged. Each id field and its matching name field
 * are separate values, and nothing here keeps a pair consistent. The translateDict_ fields carry
 * MyBatis-Plus @TableField(exist = false), so the framework does not map them to table columns.
 * toString joins most fields into one line for logging.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 机会表
 * </p>
 *
 */
public class OpportunityPoolOppoVO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization does not derive a UID from the class shape. Streams
     * written before a field was added or removed still read back: fields missing from the stream
     * stay null instead of the read failing with InvalidClassException. Change it only to make
     * older serialized forms unreadable on purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 机会编号
     */
    private Long opportunityId;

    /**
     * 机会池ID
     */
    private Long oppoPoolId;

    /**
     * 机会名称
     */
    private String opportunityName;

    /**
     * 负责人
     */
    private Long chargePersonId;

    /**
     * 负责人名
     */
    private String chargePersonName;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 客户名
     */
    private String customerName;

    /**
     * 合作伙伴名
     */
    private String partner;

    /**
     * 合作伙伴名字
     */
    private String partnerName;

    /**
     * 客户群编号
     */
    private Long customerGroupId;

    /**
     * 客户阶段id
     */
    private Long customerStageId;

    /**
     * 客户内部阶段
     */
    private String customerInternalStage;

    /**
     * 进展
     */
    private String progress;

    /**
     * 机会类别
     */
    private String opopportunityType;

    /**
     * 机会来自
     */
    private String opopportunityFrom;

    /**
     * 营销活动ID
     */
    private Long campaignId;

    /**
     * 营销活动名字
     */
    private String campaignName;

    /**
     * 计划签单时间
     */
    private LocalDateTime planSignTime;

    /**
     * 机会金额
     */
    private Double opportunityAmount;

    /**
     * 定价手册id
     */
    private Long priceManualId;

    /**
     * 客户预算
     */
    private Double customerBudget;

    /**
     * 项目发起人
     */
    private String projectSponsor;

    /**
     * 计划开工日期
     */
    private LocalDateTime launchDatePlan;

    /**
     * 项目背景
     */
    private String projectBackground;

    /**
     * 决策链
     */
    private String decisionProcess;

    /**
     * 客户需求
     */
    private String customerDemand;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否确认预算
     */
    private String isConfirmBudget;

    /**
     * 是否确认关键决策人
     */
    private String isConfirmPerson;

    /**
     * 是否确认时间
     */
    private String isConfirmTime;

    /**
     * 是否确认行业或企业
     */
    private String isConfirmBusiness;

    /**
     * 是否确认需求
     */
    private String isConfirmScheme;

    /**
     * 客户是否有竞标
     */
    private String isNeedTender;

    /**
     * 在此机会中我们的优势
     */
    private String advantage;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;

    /**
     * 竞争对手编号
     */
    private Long competitorId;

    /**
     * 竞争对手名称
     */
    private String competitorName;

    /**
     * 搁置原因
     */
    private String suspendReason;

    /**
     * 	失败原因
     */
    private String loseReason;

    /**
     * 失败原因说明
     */
    private String loseReasonDetail;

    /**
     * 创建人编号
     */
    private Long createPerson;

    /**
     * 创建人名字
     */
    private String createPersonName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 更新人
     */
    private Long changePerson;

    /**
     * 更新人名字
     */
    private String changePersonName;

    /**
     * 更新时间
     */
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名字
     */
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    private Long ownUnit;

    /**
     * 所属单位名字
     */
    private String ownUnitName;

    /**
     * 排序号
     */
    private Integer orderNumber;

    /**
     * 机会状态
     */
    private String state;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 是否同步销售报价系统
     */
    private String synQuote;

    /**
     * 	重要性
     */
    private String importance;

    /**
     * 跟踪时间
     */
    private LocalDateTime trackTime;

    /**
     * 下次跟踪时间
     */
    private LocalDateTime nextTime;

    /**
     * 赢单要素
     */
    private String winningElements;

    /**
     * 	机会采购方式
     */
    private String purchaseMethod;

    /**
     * 赢单时间
     */
    private LocalDateTime successDate;

    /**
     * 输单时间
     */
    private LocalDateTime loseDate;

    /**
     * 投标时间
     */
    private LocalDateTime tenderDate;

    /**
     * 线索来源ID
     */
    private Long originLeads;

    /**
     * 机会标签
     */
    private String labelId;

    /**
     * 产品
     */
    private String productId;

    /**
     * 产品名字
     */
    private String productName;

    /**
     * 创建人部门编号
     */
    private Long createDepartment;

    /**
     * 创建人部门名字
     */
    private String createDepartmentName;

    /**
     * 所属行业
     */
    private String trade;

    /**
     * 省/直辖市
     */
    private Integer province;

    /**
     * 市
     */
    private Integer city;

    /**
     * 州/县区
     */
    private Integer county;

    /**
     * 详细地址
     */
    private String addressDetail;

    /**
     * 获取时间
     */
    private LocalDateTime findTime;

    /**
     * 客户联系人
     */
    private String name;

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 联系人部门
     */
    private String contactDepartment;

    /**
     * 性别
     */
    private String sex;

    /**
     * 职务
     */
    private String position;

    /**
     * 客户电话
     */
    private String telephone;

    /**
     * 电子邮件
     */
    private String email;

    /**
     * A plain String with no other meaning given in this class. It is stored and returned as
     * given, and toString prints it under the key pkContent.
     */
    private String pkContent;

    /**
     * 关键词
     */
    private String keyword;

    /**
     * 放弃原因
     */
    private String abandonedReason;

    /**
     * 放弃原因描述
     */
    private String abandonedDescribe;

    /**
     * 企业名称
     */
    private String companyName;

    /**
     * 区域标签
     */
    private String regionLabel;

    /**
     * 编号
     */
    private String opportunityNo;

    /**
     * 其它行业
     */
    private String otherTrade;

    /**
     * 是否未分配
     */
    private String isUnassigned;

    /**
     * 模糊查询
     */
    private String searchTerm;

    /**
     * 咨询方式
     */
    private String consultationMethods;

    /**
     * 代理商ID
     */
    private Long agentId;

    /**
     * 代理商名字
     */
    private String agentName;

    /**
     * 标签名
     */
    private String aiTags;

    /**
     * 旧负责人
     */
    private Long oldChargerPerson;

    /**
     * 最后一次加入公海人id
     */
    private Long lastJoinUser;

    /**
     * 最后一次加入公海人名字
     */
    private String lastJoinUserName;

    /**
     * 加入公海时间
     */
    private LocalDateTime lastJoinTime;

    /**
     * 加入公海原因
     */
    private String lastJoinReason;

    /**
     * 分配类型
     */
    private String lastJoinType;

    /**
     * 跟踪人
     */
    private Long trackPerson;

    /**
     * 跟踪人名字
     */
    private String trackPersonName;

    /**
     * 公海规则ID
     */
    private Long poolRuleId;

    /**
     * 申领时间
     */
    private LocalDateTime claimTime;

    /**
     * 旧负责人名字
     */
    private String oldChargerPersonName;

    /**
     * 机会赢率
     */
    private String opportunityWinRate;

    /**
     * 阶段流程ID
     */
    private Long stageProcessId;

    /**
     * 是否需要立项
     */
    private String isProjectApproval;

    /**
     * 销售承诺
     */
    private String salesCommitment;

    /**
     * 承诺备注
     */
    private String commitmentRemark;

    /**
     * 保密等级
     */
    private Integer securityLevel;

    /**
     * exist = false tells MyBatis-Plus this is not a table column. If the class is used in a
     * mapped query or entity, generated insert, update and select statements leave the field out.
     * It therefore holds only what a caller sets through its setter.
     */
    @TableField(exist = false)
    private String translateDict_oppport_type;

    /**
     * Excluded from column mapping like the field above. No method in this class computes it from
     * another field, so it stays null until setTranslateDict_opportunity_from is called.
     */
    @TableField(exist = false)
    private String translateDict_opportunity_from;

    /**
     * Another non-column String. Its setter and getter are the only way its value changes, and
     * toString never prints it.
     */
    @TableField(exist = false)
    private String translateDict_industry;

    /**
     * A non-column field with the same rules as the other translateDict_ fields. Assigning
     * lastJoinType does not touch this value, so the two can disagree unless the caller sets both.
     */
    @TableField(exist = false)
    private String translateDict_lastJoinType;

    /**
     * Excluded from mapping. Setting purchaseMethod leaves this value untouched, so each must be
     * set on its own.
     */
    @TableField(exist = false)
    private String translateDict_purchase_method;

    /**
     * A single non-column String, even though the class has several yes/no style String fields,
     * such as the isConfirm group and isNeedTender. This one field is not bound to any of them by
     * code here.
     */
    @TableField(exist = false)
    private String translateDict_yes_no;

    /**
     * A non-column String. opportunityWinRate is also a String, and no conversion or check links
     * the two.
     */
    @TableField(exist = false)
    private String translateDict_opportunity_win_rate;

    /**
     * Kept out of mapping and typed String, while securityLevel is an Integer. Nothing in this
     * class converts one into the other.
     */
    @TableField(exist = false)
    private String translateDict_security_level;

    /**
     * A non-column String, independent of salesCommitment. Each is set only by its own setter.
     */
    @TableField(exist = false)
    private String translateDict_sales_commitment;

    /**
     * The last translateDict_ field, also excluded from column mapping. Its setter and getter sit
     * at the very end of the accessor list, just before toString.
     */
    @TableField(exist = false)
    private String translateDict_consultation_methods;

    /**
     * Returns the boxed Long as stored, so a fresh instance gives null. Unboxing that into a
     * primitive long, for example in arithmetic or a long variable, throws NullPointerException.
     */
    public Long getOpportunityId() {
        return opportunityId;
    }

    /**
     * Accepts any value, including null or an id already used by another instance. Nothing in this
     * class checks uniqueness or keeps the id stable once set.
     */
    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    /**
     * No rule links this pool id to opportunityId, so any pairing, or null for either, is held as
     * given.
     */
    public Long getOppoPoolId() {
        return oppoPoolId;
    }

    public void setOppoPoolId(Long oppoPoolId) {
        this.oppoPoolId = oppoPoolId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    /**
     * Returns only the id. chargePersonName is a separate field, so reading one does not fill in
     * the other.
     */
    public Long getChargePersonId() {
        return chargePersonId;
    }

    /**
     * Replaces the id alone and leaves chargePersonName as it was. After a change of person, the
     * old name stays until setChargePersonName is also called.
     */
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
     * customerId and customerName are independent in the same way as the charge-person pair. The
     * getter never looks up or checks the name.
     */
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

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public Long getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(Long customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerInternalStage() {
        return customerInternalStage;
    }

    public void setCustomerInternalStage(String customerInternalStage) {
        this.customerInternalStage = customerInternalStage;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Returns the String exactly as stored, with no trimming or check against a fixed set of
     * values. An empty string and null are both possible and are kept distinct.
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

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * LocalDateTime carries no time zone or offset. The value is read back exactly as written, and
     * comparing it with times from another zone needs the zone supplied elsewhere. Because
     * LocalDateTime is immutable, sharing the returned reference cannot alter this bean.
     */
    public LocalDateTime getPlanSignTime() {
        return planSignTime;
    }

    public void setPlanSignTime(LocalDateTime planSignTime) {
        this.planSignTime = planSignTime;
    }

    /**
     * A boxed Double in binary floating point. Adding 0.1 and 0.2 gives 0.30000000000000004, so
     * equality checks on summed amounts can fail, and an unset amount returns null rather than
     * 0.0.
     */
    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public Long getPriceManualId() {
        return priceManualId;
    }

    public void setPriceManualId(Long priceManualId) {
        this.priceManualId = priceManualId;
    }

    /**
     * No rule ties the budget to opportunityAmount. One may be larger or smaller than the other,
     * and either may be null.
     */
    public Double getCustomerBudget() {
        return customerBudget;
    }

    public void setCustomerBudget(Double customerBudget) {
        this.customerBudget = customerBudget;
    }

    public String getProjectSponsor() {
        return projectSponsor;
    }

    public void setProjectSponsor(String projectSponsor) {
        this.projectSponsor = projectSponsor;
    }

    public LocalDateTime getLaunchDatePlan() {
        return launchDatePlan;
    }

    public void setLaunchDatePlan(LocalDateTime launchDatePlan) {
        this.launchDatePlan = launchDatePlan;
    }

    public String getProjectBackground() {
        return projectBackground;
    }

    public void setProjectBackground(String projectBackground) {
        this.projectBackground = projectBackground;
    }

    public String getDecisionProcess() {
        return decisionProcess;
    }

    public void setDecisionProcess(String decisionProcess) {
        this.decisionProcess = decisionProcess;
    }

    public String getCustomerDemand() {
        return customerDemand;
    }

    public void setCustomerDemand(String customerDemand) {
        this.customerDemand = customerDemand;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The flag is a free String. The setter accepts any text, so callers that test it must compare
     * against the exact values they themselves wrote.
     */
    public String getIsConfirmBudget() {
        return isConfirmBudget;
    }

    public void setIsConfirmBudget(String isConfirmBudget) {
        this.isConfirmBudget = isConfirmBudget;
    }

    public String getIsConfirmPerson() {
        return isConfirmPerson;
    }

    public void setIsConfirmPerson(String isConfirmPerson) {
        this.isConfirmPerson = isConfirmPerson;
    }

    public String getIsConfirmTime() {
        return isConfirmTime;
    }

    public void setIsConfirmTime(String isConfirmTime) {
        this.isConfirmTime = isConfirmTime;
    }

    public String getIsConfirmBusiness() {
        return isConfirmBusiness;
    }

    public void setIsConfirmBusiness(String isConfirmBusiness) {
        this.isConfirmBusiness = isConfirmBusiness;
    }

    public String getIsConfirmScheme() {
        return isConfirmScheme;
    }

    public void setIsConfirmScheme(String isConfirmScheme) {
        this.isConfirmScheme = isConfirmScheme;
    }

    /**
     * Also a free-form String. Setting it does not change tenderDate, and tenderDate can be set
     * without it.
     */
    public String getIsNeedTender() {
        return isNeedTender;
    }

    public void setIsNeedTender(String isNeedTender) {
        this.isNeedTender = isNeedTender;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    /**
     * No ordering against createTime or planSignTime is enforced, so an end time earlier than the
     * creation time is stored as given.
     */
    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public Long getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }

    public String getSuspendReason() {
        return suspendReason;
    }

    public void setSuspendReason(String suspendReason) {
        this.suspendReason = suspendReason;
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

    /**
     * createPerson, createPersonName, createTime and createDepartment are separate fields. Nothing
     * fills them together, so a copy can have an id without a name.
     */
    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * The changePerson, changePersonName and changeTime group is not updated by any other setter.
     * Modifying a field through its setter does not bump changeTime.
     */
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

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * A boxed Integer, null when unset. Sorting a list of these beans by this value must handle
     * null before unboxing.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The flag is only carried here. This class does not hide or filter an instance whatever value
     * the flag holds.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getSynQuote() {
        return synQuote;
    }

    public void setSynQuote(String synQuote) {
        this.synQuote = synQuote;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    /**
     * trackTime and nextTime are independent. nextTime may be earlier than trackTime or null, and
     * nothing here computes one from the other.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public String getWinningElements() {
        return winningElements;
    }

    public void setWinningElements(String winningElements) {
        this.winningElements = winningElements;
    }

    public String getPurchaseMethod() {
        return purchaseMethod;
    }

    public void setPurchaseMethod(String purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    /**
     * successDate and loseDate can both be set on the same instance, because no setter clears the
     * other. Callers that need only one must clear it themselves.
     */
    public LocalDateTime getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(LocalDateTime successDate) {
        this.successDate = successDate;
    }

    public LocalDateTime getLoseDate() {
        return loseDate;
    }

    public void setLoseDate(LocalDateTime loseDate) {
        this.loseDate = loseDate;
    }

    public LocalDateTime getTenderDate() {
        return tenderDate;
    }

    public void setTenderDate(LocalDateTime tenderDate) {
        this.tenderDate = tenderDate;
    }

    public Long getOriginLeads() {
        return originLeads;
    }

    public void setOriginLeads(Long originLeads) {
        this.originLeads = originLeads;
    }

    /**
     * labelId and productId are typed String although other ids are Long. The getters return the
     * raw text with no parsing, so any separator or format is whatever the caller stored.
     */
    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    /**
     * province, city and county are boxed Integer codes, each null when unset. The three are not
     * checked against each other, so a county can be set without a province.
     */
    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getCounty() {
        return county;
    }

    public void setCounty(Integer county) {
        this.county = county;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public LocalDateTime getFindTime() {
        return findTime;
    }

    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    /**
     * This name belongs to the contact person. The opportunity's own title is opportunityName, and
     * the two are separate fields with separate accessors.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getContactDepartment() {
        return contactDepartment;
    }

    public void setContactDepartment(String contactDepartment) {
        this.contactDepartment = contactDepartment;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns pkContent unchanged, like every other getter here.
     */
    public String getPkContent() {
        return pkContent;
    }

    public void setPkContent(String pkContent) {
        this.pkContent = pkContent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAbandonedReason() {
        return abandonedReason;
    }

    public void setAbandonedReason(String abandonedReason) {
        this.abandonedReason = abandonedReason;
    }

    public String getAbandonedDescribe() {
        return abandonedDescribe;
    }

    public void setAbandonedDescribe(String abandonedDescribe) {
        this.abandonedDescribe = abandonedDescribe;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getOpportunityNo() {
        return opportunityNo;
    }

    public void setOpportunityNo(String opportunityNo) {
        this.opportunityNo = opportunityNo;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    public String getIsUnassigned() {
        return isUnassigned;
    }

    public void setIsUnassigned(String isUnassigned) {
        this.isUnassigned = isUnassigned;
    }

    /**
     * searchTerm is a field like any other. This class does no matching with it, so whatever uses
     * it as a filter must read it through this getter.
     */
    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getConsultationMethods() {
        return consultationMethods;
    }

    public void setConsultationMethods(String consultationMethods) {
        this.consultationMethods = consultationMethods;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
    }

    /**
     * oldChargerPerson and oldChargerPersonName are not derived from chargePersonId. Replacing the
     * current person does not copy the old one into these fields.
     */
    public Long getOldChargerPerson() {
        return oldChargerPerson;
    }

    public void setOldChargerPerson(Long oldChargerPerson) {
        this.oldChargerPerson = oldChargerPerson;
    }

    public Long getLastJoinUser() {
        return lastJoinUser;
    }

    public void setLastJoinUser(Long lastJoinUser) {
        this.lastJoinUser = lastJoinUser;
    }

    public String getLastJoinUserName() {
        return lastJoinUserName;
    }

    public void setLastJoinUserName(String lastJoinUserName) {
        this.lastJoinUserName = lastJoinUserName;
    }

    /**
     * The lastJoin group (user, user name, time, reason, type) is five independent fields. Setting
     * one leaves the others as they were.
     */
    public LocalDateTime getLastJoinTime() {
        return lastJoinTime;
    }

    public void setLastJoinTime(LocalDateTime lastJoinTime) {
        this.lastJoinTime = lastJoinTime;
    }

    public String getLastJoinReason() {
        return lastJoinReason;
    }

    public void setLastJoinReason(String lastJoinReason) {
        this.lastJoinReason = lastJoinReason;
    }

    public String getLastJoinType() {
        return lastJoinType;
    }

    public void setLastJoinType(String lastJoinType) {
        this.lastJoinType = lastJoinType;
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

    /**
     * claimTime has no ordering rule against lastJoinTime or createTime and accepts null.
     */
    public LocalDateTime getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(LocalDateTime claimTime) {
        this.claimTime = claimTime;
    }

    public String getOldChargerPersonName() {
        return oldChargerPersonName;
    }

    public void setOldChargerPersonName(String oldChargerPersonName) {
        this.oldChargerPersonName = oldChargerPersonName;
    }

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    public String getIsProjectApproval() {
        return isProjectApproval;
    }

    public void setIsProjectApproval(String isProjectApproval) {
        this.isProjectApproval = isProjectApproval;
    }

    public String getSalesCommitment() {
        return salesCommitment;
    }

    public void setSalesCommitment(String salesCommitment) {
        this.salesCommitment = salesCommitment;
    }

    public String getCommitmentRemark() {
        return commitmentRemark;
    }

    public void setCommitmentRemark(String commitmentRemark) {
        this.commitmentRemark = commitmentRemark;
    }

    /**
     * A boxed Integer returned as stored. Comparing levels with < or > unboxes it and throws
     * NullPointerException when the level is unset.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * JavaBeans introspection takes the property name from the text after get or set, with its
     * first letter lowercased. That gives translateDict_oppport_type, so tools using bean
     * properties see the same underscored name as the field.
     */
    public String getTranslateDict_oppport_type() {
        return translateDict_oppport_type;
    }

    public void setTranslateDict_oppport_type(String translateDict_oppport_type) {
        this.translateDict_oppport_type = translateDict_oppport_type;
    }

    public String getTranslateDict_opportunity_from() {
        return translateDict_opportunity_from;
    }

    public void setTranslateDict_opportunity_from(String translateDict_opportunity_from) {
        this.translateDict_opportunity_from = translateDict_opportunity_from;
    }

    public String getTranslateDict_industry() {
        return translateDict_industry;
    }

    public void setTranslateDict_industry(String translateDict_industry) {
        this.translateDict_industry = translateDict_industry;
    }

    public String getTranslateDict_lastJoinType() {
        return translateDict_lastJoinType;
    }

    public void setTranslateDict_lastJoinType(String translateDict_lastJoinType) {
        this.translateDict_lastJoinType = translateDict_lastJoinType;
    }

    public Long getPoolRuleId() {
        return poolRuleId;
    }

    public void setPoolRuleId(Long poolRuleId) {
        this.poolRuleId = poolRuleId;
    }

    public String getTranslateDict_purchase_method() {
        return translateDict_purchase_method;
    }

    public void setTranslateDict_purchase_method(String translateDict_purchase_method) {
        this.translateDict_purchase_method = translateDict_purchase_method;
    }

    public String getTranslateDict_yes_no() {
        return translateDict_yes_no;
    }

    public void setTranslateDict_yes_no(String translateDict_yes_no) {
        this.translateDict_yes_no = translateDict_yes_no;
    }

    public String getTranslateDict_opportunity_win_rate() {
        return translateDict_opportunity_win_rate;
    }

    public void setTranslateDict_opportunity_win_rate(String translateDict_opportunity_win_rate) {
        this.translateDict_opportunity_win_rate = translateDict_opportunity_win_rate;
    }

    public String getTranslateDict_security_level() {
        return translateDict_security_level;
    }

    public void setTranslateDict_security_level(String translateDict_security_level) {
        this.translateDict_security_level = translateDict_security_level;
    }

    public String getTranslateDict_sales_commitment() {
        return translateDict_sales_commitment;
    }

    public void setTranslateDict_sales_commitment(String translateDict_sales_commitment) {
        this.translateDict_sales_commitment = translateDict_sales_commitment;
    }

    public String getTranslateDict_consultation_methods() {
        return translateDict_consultation_methods;
    }

    public void setTranslateDict_consultation_methods(String translateDict_consultation_methods) {
        this.translateDict_consultation_methods = translateDict_consultation_methods;
    }

    /**
     * Builds a single-line description for logs and debugging. Values are concatenated directly,
     * so a null field prints as the text null and a LocalDateTime prints in its ISO form.
     */
    @Override
    public String toString() {
        // Starts with the label opportunityPoolOppo, not the class name, so log searches must use
        // that label. Fields print in declaration order. poolRuleId, isProjectApproval,
        // salesCommitment, commitmentRemark, securityLevel and every translateDict_ field never
        // appear in this output.
        return "opportunityPoolOppo{" +
            "opportunityId=" + opportunityId +
            ", oppoPoolId=" + oppoPoolId +
            ", opportunityName=" + opportunityName +
            ", chargePersonId=" + chargePersonId +
            ", chargePersonName=" + chargePersonName +
            ", customerId=" + customerId +
            ", customerName=" + customerName +
            ", partner=" + partner +
            ", partnerName=" + partnerName +
            ", customerGroupId=" + customerGroupId +
            ", customerStageId=" + customerStageId +
            ", customerInternalStage=" + customerInternalStage +
            ", progress=" + progress +
            ", opopportunityType=" + opopportunityType +
            ", opopportunityFrom=" + opopportunityFrom +
            ", campaignId=" + campaignId +
            ", campaignName=" + campaignName +
            ", planSignTime=" + planSignTime +
            ", opportunityAmount=" + opportunityAmount +
            ", priceManualId=" + priceManualId +
            ", customerBudget=" + customerBudget +
            ", projectSponsor=" + projectSponsor +
            ", launchDatePlan=" + launchDatePlan +
            ", projectBackground=" + projectBackground +
            ", decisionProcess=" + decisionProcess +
            ", customerDemand=" + customerDemand +
            ", remark=" + remark +
            ", isConfirmBudget=" + isConfirmBudget +
            ", isConfirmPerson=" + isConfirmPerson +
            ", isConfirmTime=" + isConfirmTime +
            ", isConfirmBusiness=" + isConfirmBusiness +
            ", isConfirmScheme=" + isConfirmScheme +
            ", isNeedTender=" + isNeedTender +
            ", advantage=" + advantage +
            ", endTime=" + endTime +
            ", competitorId=" + competitorId +
            ", competitorName=" + competitorName +
            ", suspendReason=" + suspendReason +
            ", loseReason=" + loseReason +
            ", loseReasonDetail=" + loseReasonDetail +
            ", createPerson=" + createPerson +
            ", createPersonName=" + createPersonName +
            ", createTime=" + createTime +
            ", changePerson=" + changePerson +
            ", changePersonName=" + changePersonName +
            ", changeTime=" + changeTime +
            ", ownDepartment=" + ownDepartment +
            ", ownDepartmentName=" + ownDepartmentName +
            ", ownUnit=" + ownUnit +
            ", ownUnitName=" + ownUnitName +
            ", orderNumber=" + orderNumber +
            ", state=" + state +
            ", delFlag=" + delFlag +
            ", synQuote=" + synQuote +
            ", importance=" + importance +
            ", trackTime=" + trackTime +
            ", nextTime=" + nextTime +
            ", winningElements=" + winningElements +
            ", purchaseMethod=" + purchaseMethod +
            ", successDate=" + successDate +
            ", loseDate=" + loseDate +
            ", tenderDate=" + tenderDate +
            ", originLeads=" + originLeads +
            ", labelId=" + labelId +
            ", productId=" + productId +
            ", productName=" + productName +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", trade=" + trade +
            ", province=" + province +
            ", city=" + city +
            ", county=" + county +
            ", addressDetail=" + addressDetail +
            ", findTime=" + findTime +
            ", name=" + name +
            ", mobilePhone=" + mobilePhone +
            ", contactDepartment=" + contactDepartment +
            ", sex=" + sex +
            ", position=" + position +
            ", telephone=" + telephone +
            ", email=" + email +
            ", pkContent=" + pkContent +
            ", keyword=" + keyword +
            ", abandonedReason=" + abandonedReason +
            ", abandonedDescribe=" + abandonedDescribe +
            ", companyName=" + companyName +
            ", regionLabel=" + regionLabel +
            ", opportunityNo=" + opportunityNo +
            ", otherTrade=" + otherTrade +
            ", isUnassigned=" + isUnassigned +
            ", searchTerm=" + searchTerm +
            ", consultationMethods=" + consultationMethods +
            ", agentId=" + agentId +
            ", agentName=" + agentName +
            ", aiTags=" + aiTags +
            ", oldChargerPerson=" + oldChargerPerson +
            ", lastJoinUser=" + lastJoinUser +
            ", lastJoinUserName=" + lastJoinUserName +
            ", lastJoinTime=" + lastJoinTime +
            ", lastJoinReason=" + lastJoinReason +
            ", lastJoinType=" + lastJoinType +
            ", trackPerson=" + trackPerson +
            ", trackPersonName=" + trackPersonName +
            ", claimTime=" + claimTime +
            ", oldChargerPersonName=" + oldChargerPersonName +
            ", opportunityWinRate=" + opportunityWinRate +
            ", stageProcessId=" + stageProcessId +
            "}";
    }
}
