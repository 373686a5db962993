/*
 * Carries one follow-up record between the track-record service and its callers as a mutable bean:
 * the record's own data (type, content, creator, times, generation code, state, delete flag) plus
 * ids and display names of the customer, contact, opportunity, converted objects, team member,
 * task, department and unit it touches. ITrackRecordAPIService both accepts it, as in
 * saveTrackRecord, and returns it from queries such as getById and list. Every field except
 * orderNumber is a reference type, so any field nobody set reads as null. The ApiModelProperty
 * labels document fields for Swagger and enforce nothing.
 */
package com.garnedor.crm.common.api.trackrecord.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class TrackRecordAPIVo {

    /**
     * Boxed Long, so it can be null, and two ids must be compared with equals: == on autoboxed
     * Long values compares object identity and fails outside the small cached range.
     */
    @ApiModelProperty("跟进记录id")
    private Long recordId;
    /**
     * 关联业务类型
     */
    @ApiModelProperty("关联业务类型")
    private String businessType;
    /**
     * Id of the business object the record belongs to; by itself it does not say which kind of
     * object that is, so it is read together with businessType.
     */
    @ApiModelProperty("业务ID")
    private Long typeId;
    /**
     * Name text kept next to typeId; nothing in this class keeps it in step with the object it
     * names.
     */
    @ApiModelProperty("业务名称")
    private String businessName;
    /**
     * 跟进类型
     */
    @ApiModelProperty("跟进类型")
    private String recordType;
    /**
     * Free text; this class applies no length, null or trimming rule to it.
     */
    @ApiModelProperty("跟进内容")
    private String recordContent;
    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private Long createPerson;

    /**
     * Display text for the Long createPerson id above; the two are set separately and nothing here
     * checks that they match.
     */
    @ApiModelProperty("创建人姓名")
    private String createPersonName;
    /**
     * 创建日期
     */
    @ApiModelProperty("创建日期")
    private LocalDateTime createTime;

    /**
     * Held as a String, while convertContactId and the other convert ids are Long, so matching a
     * contact id against those needs a conversion such as String.valueOf.
     */
    @ApiModelProperty("联系人ID")
    private String contactId;
    @ApiModelProperty("联系人姓名")
    private String contactName;
    /**
     * Also a String, in contrast to the Long convertOpporId further down.
     */
    @ApiModelProperty("商机ID")
    private String opportunityId;
    @ApiModelProperty("商机名称")
    private String opportunityName;
    @ApiModelProperty("意向程度")
    private String intentionLevel;
    @ApiModelProperty("下次规划")
    private String nextPlan;
    /**
     * LocalDateTime carries no zone or offset, so the value means whatever zone its producer used;
     * the same holds for createTime, trackTime, visitingTime and taskLastTime.
     */
    @ApiModelProperty("下次联系时间")
    private LocalDateTime nextTime;
    /**
     * 生成方式：0，自动生成，1：系统生成，2：转移生成
     */
    @ApiModelProperty("生成方式(0:自动生成;1:系统生成;2:转移生成)")
    private String produceType;
    /**
     * 所属部门id
     */
    @ApiModelProperty("所属部门id")
    private Long departmentId;
    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    private String departmentName;
    /**
     * 所属单位id
     */
    @ApiModelProperty("所属单位id")
    private Long unitId;
    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    private String unitName;
    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    private int orderNumber;
    /**
     * 状态
     */
    @ApiModelProperty("状态")
    private String state;
    /**
     * 是否删除
     */
    @ApiModelProperty("是否删除")
    private String delflag;
    /**
     * 最新跟进时间
     */
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;
    /**
     * 转换客户id
     */
    @ApiModelProperty("转换客户id")
    private Long convertCustomerId;
    /**
     * 转换客户名称
     */
    @ApiModelProperty("转换客户名称")
    private String convertCustomerName;
    /**
     * 转换联系人id
     */
    @ApiModelProperty("转换联系人id")
    private Long convertContactId;
    /**
     * 转换联系人姓名
     */
    @ApiModelProperty("转换联系人姓名")
    private String convertContactName;
    /**
     * 转换商机id
     */
    @ApiModelProperty("转换商机id")
    private Long convertOpporId;
    /**
     * 转换商机姓名
     */
    @ApiModelProperty("转换商机姓名")
    private String convertOpporName;
    /**
     * 团队成员id
     */
    @ApiModelProperty("团队成员id")
    private Long teamMemberId;
    /**
     * 团队成员名称
     */
    @ApiModelProperty("团队成员名称")
    private String teamMemberName;
    /**
     * 来访时间
     */
    @ApiModelProperty("来访时间")
    private LocalDateTime visitingTime;
    /**
     * 标签
     */
    @ApiModelProperty("标签")
    private String tags;
    /**
     * 关联客户id
     */
    @ApiModelProperty("关联客户id")
    private Long associatedCustomerId;

    /**
     * 关联客户名称
     */
    @ApiModelProperty("关联客户名称")
    private String associatedCustomerName;

    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    private String customerName;

    /**
     * 任务内容
     */
    @ApiModelProperty("任务内容")
    private String taskContent;

    /**
     * 任务负责人id
     */
    @ApiModelProperty("任务负责人id")
    private Long taskChargePerson;

    /**
     * 任务负责人名称
     */
    @ApiModelProperty("任务负责人名称")
    private String taskChargePersonName;

    /**
     * 任务截止时间
     */
    @ApiModelProperty("任务截止时间")
    private LocalDateTime taskLastTime;

    /**
     * 完成任务描述
     */
    @ApiModelProperty("完成任务描述")
    private String taskFinishDetail;

    /**
     *任务优先级别（数据字典）
     */
    @ApiModelProperty("任务优先级别（数据字典）")
    private String orderLevel;

    /**
     * 逾期判断
     */
    @ApiModelProperty("逾期")
    private Boolean overDeadline;

    /**
     * 商机阶段id
     */
    @ApiModelProperty("商机阶段id")
    private String customerStageId;

    /**
     * 商机阶段名称
     */
    @ApiModelProperty("商机阶段名称")
    private String stageName;

    /**
     * 商机金额
     */
    @ApiModelProperty("商机金额")
    private String opportunityAmount;

    /**
     * 线索状态
     */
    @ApiModelProperty("线索状态")
    private String leadsState;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Returns the raw code; CrmBusinessTypeEnum.getEnumByModuleId turns a code such as "1" into
     * CUSTOMER and returns null for a code no constant carries, so callers resolving it must check
     * for null.
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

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

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(String intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public String getNextPlan() {
        return nextPlan;
    }

    public void setNextPlan(String nextPlan) {
        this.nextPlan = nextPlan;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * String code, one of the three values listed on the field; ITrackRecordAPIService.list takes
     * a list of such codes as its produceTypes argument.
     */
    public String getProduceType() {
        return produceType;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Primitive int, so an unset sort value reads as 0 and cannot be told apart from an explicit
     * 0; every other field in this class reads as null when unset.
     */
    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The delete flag is text, not a boolean, so compare it with equals against the String
     * delFlagNo values that the service's list and count methods take.
     */
    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    /**
     * Stored apart from createTime; this class never derives one from the other.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * ITrackRecordAPIService.countConvertCustomer takes customer ids as Strings, so a Long taken
     * from here has to be converted, for example with String.valueOf, before it is passed in.
     */
    public Long getConvertCustomerId() {
        return convertCustomerId;
    }

    public void setConvertCustomerId(Long convertCustomerId) {
        this.convertCustomerId = convertCustomerId;
    }

    public String getConvertCustomerName() {
        return convertCustomerName;
    }

    public void setConvertCustomerName(String convertCustomerName) {
        this.convertCustomerName = convertCustomerName;
    }

    /**
     * Same as convertCustomerId: countConvertContact expects String ids, so convert first.
     */
    public Long getConvertContactId() {
        return convertContactId;
    }

    public void setConvertContactId(Long convertContactId) {
        this.convertContactId = convertContactId;
    }

    public String getConvertContactName() {
        return convertContactName;
    }

    public void setConvertContactName(String convertContactName) {
        this.convertContactName = convertContactName;
    }

    public Long getConvertOpporId() {
        return convertOpporId;
    }

    public void setConvertOpporId(Long convertOpporId) {
        this.convertOpporId = convertOpporId;
    }

    public String getConvertOpporName() {
        return convertOpporName;
    }

    public void setConvertOpporName(String convertOpporName) {
        this.convertOpporName = convertOpporName;
    }

    public Long getTeamMemberId() {
        return teamMemberId;
    }

    public void setTeamMemberId(Long teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public String getTeamMemberName() {
        return teamMemberName;
    }

    public void setTeamMemberName(String teamMemberName) {
        this.teamMemberName = teamMemberName;
    }

    public LocalDateTime getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(LocalDateTime visitingTime) {
        this.visitingTime = visitingTime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * associatedCustomerName and the plain customerName further down are separate fields; setting
     * one leaves the other untouched.
     */
    public Long getAssociatedCustomerId() {
        return associatedCustomerId;
    }

    public void setAssociatedCustomerId(Long associatedCustomerId) {
        this.associatedCustomerId = associatedCustomerId;
    }

    public String getAssociatedCustomerName() {
        return associatedCustomerName;
    }

    public void setAssociatedCustomerName(String associatedCustomerName) {
        this.associatedCustomerName = associatedCustomerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    /**
     * Long person id whose display text is in taskChargePersonName; like createPerson and
     * createPersonName, the pair is set separately.
     */
    public Long getTaskChargePerson() {
        return taskChargePerson;
    }

    public void setTaskChargePerson(Long taskChargePerson) {
        this.taskChargePerson = taskChargePerson;
    }

    public String getTaskChargePersonName() {
        return taskChargePersonName;
    }

    public void setTaskChargePersonName(String taskChargePersonName) {
        this.taskChargePersonName = taskChargePersonName;
    }

    public LocalDateTime getTaskLastTime() {
        return taskLastTime;
    }

    public void setTaskLastTime(LocalDateTime taskLastTime) {
        this.taskLastTime = taskLastTime;
    }

    public String getTaskFinishDetail() {
        return taskFinishDetail;
    }

    public void setTaskFinishDetail(String taskFinishDetail) {
        this.taskFinishDetail = taskFinishDetail;
    }

    /**
     * Unrelated to orderNumber: this is a String priority code, that one an int sort value, and
     * neither is derived from the other.
     */
    public String getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    /**
     * Returns a boxed Boolean that is null until someone sets it; writing if
     * (vo.getOverDeadline()) unboxes it and throws NullPointerException in that case, while
     * Boolean.TRUE.equals(vo.getOverDeadline()) treats null as false.
     */
    public Boolean getOverDeadline() {
        return overDeadline;
    }

    public void setOverDeadline(Boolean overDeadline) {
        this.overDeadline = overDeadline;
    }

    /**
     * Stage id kept as a String, although recordId and typeId are Long.
     */
    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * The amount is text, not a number, so summing or comparing amounts needs parsing, for example
     * new BigDecimal("1200.50"), which throws NumberFormatException on non-numeric text.
     */
    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * Kept apart from the record's own state field; setting one leaves the other unchanged.
     */
    public String getLeadsState() {
        return leadsState;
    }

    public void setLeadsState(String leadsState) {
        this.leadsState = leadsState;
    }
}
