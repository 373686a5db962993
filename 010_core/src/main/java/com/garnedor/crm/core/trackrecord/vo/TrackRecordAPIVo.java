/*
 * Holds one follow-up record as a flat, mutable bean. Alongside the record it carries the
 * customer, contact, opportunity, task, conversion and team-member fields linked to it, so one
 * object can hold all of them at once. Each field is private and is reached only through a getter
 * and setter pair that stores or returns the value as given, with no checks, defaults or
 * conversion. Nothing is computed from one field to another, so whoever fills the object must keep
 * an id and its matching name consistent. The implicit no-argument constructor leaves every
 * reference field null and orderNumber at 0, and because equals and hashCode are not overridden,
 * two instances compare by identity.
 */
package com.garnedor.crm.core.trackrecord.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 跟进记录API表 请求接收参数类
 * </p>
 */
public class TrackRecordAPIVo {
    @ApiModelProperty("跟进记录id")
    private Long recordId;
    /**
     * businessType is free text, and nothing here checks that typeId belongs to the kind of
     * business it names.
     */
    @ApiModelProperty("关联业务类型")
    private String businessType;
    @ApiModelProperty("业务ID")
    private Long typeId;
    @ApiModelProperty("业务名称")
    private String businessName;
    @ApiModelProperty("跟进类型")
    private String recordType;
    @ApiModelProperty("跟进内容")
    private String recordContent;
    /**
     * The creator id and createPersonName have separate setters, so changing one leaves the other
     * stale until it is set as well.
     */
    @ApiModelProperty("创建人")
    private Long createPerson;
    @ApiModelProperty("创建人姓名")
    private String createPersonName;
    /**
     * LocalDateTime carries no zone or offset, so this and the other LocalDateTime fields read the
     * same wall-clock value in any time zone. The getters share an immutable instance, so a caller
     * cannot change this object's value through it.
     */
    @ApiModelProperty("创建日期")
    private LocalDateTime createTime;
    @ApiModelProperty("联系人ID")
    private Long contactId;
    @ApiModelProperty("联系人姓名")
    private String contactName;
    @ApiModelProperty("商机ID")
    private Long opportunityId;
    @ApiModelProperty("商机名称")
    private String opportunityName;
    @ApiModelProperty("意向程度")
    private String intentionLevel;
    @ApiModelProperty("下次规划")
    private String nextPlan;
    @ApiModelProperty("下次联系时间")
    private LocalDateTime nextTime;
    /**
     * produceType is a String, so the codes listed in its annotation are matched as text, such as
     * "0", not as numbers. No setter logic limits it to those codes.
     */
    @ApiModelProperty("生成方式(0:自动生成;1:系统生成;2:转移生成)")
    private String produceType;
    @ApiModelProperty("所属部门id")
    private Long departmentId;
    @ApiModelProperty("所属部门名称")
    private String departmentName;
    @ApiModelProperty("所属单位id")
    private Long unitId;
    @ApiModelProperty("所属单位名称")
    private String unitName;
    /**
     * orderNumber is the only primitive field. It starts at 0 and can never be null, so "not set"
     * and an explicit 0 look the same.
     */
    @ApiModelProperty("排序字段")
    private int orderNumber;
    /**
     * state and delflag are plain Strings with no fixed set of allowed values enforced here.
     */
    @ApiModelProperty("状态")
    private String state;
    @ApiModelProperty("是否删除")
    private String delflag;
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;
    /**
     * The three convert id and name pairs are independent of contactId, opportunityId and
     * associatedCustomerId; setting one pair never updates another.
     */
    @ApiModelProperty("转换客户id")
    private Long convertCustomerId;
    @ApiModelProperty("转换客户名称")
    private String convertCustomerName;
    @ApiModelProperty("转换联系人id")
    private Long convertContactId;
    @ApiModelProperty("转换联系人姓名")
    private String convertContactName;
    @ApiModelProperty("转换商机id")
    private Long convertOpporId;
    @ApiModelProperty("转换商机姓名")
    private String convertOpporName;
    @ApiModelProperty("团队成员id")
    private Long teamMemberId;
    @ApiModelProperty("团队成员名称")
    private String teamMemberName;
    @ApiModelProperty("来访时间")
    private LocalDateTime visitingTime;
    /**
     * tags is held as one String, so several tags stay in whatever joined form the setter
     * received.
     */
    @ApiModelProperty("标签")
    private String tags;
    @ApiModelProperty("关联客户id")
    private Long associatedCustomerId;
    @ApiModelProperty("关联客户名称")
    private String associatedCustomerName;

    /**
     * customerName is separate from associatedCustomerName and convertCustomerName, and none of
     * the setters copy a value between these three.
     */
    @ApiModelProperty("客户名称")
    private String customerName;
    @ApiModelProperty("任务内容")
    private String taskContent;
    @ApiModelProperty("任务负责人id")
    private Long taskChargePerson;
    @ApiModelProperty("任务负责人名称")
    private String taskChargePersonName;
    @ApiModelProperty("任务截止时间")
    private LocalDateTime taskLastTime;
    @ApiModelProperty("完成任务描述")
    private String taskFinishDetail;
    @ApiModelProperty("任务优先级别（数据字典）")
    private String orderLevel;
    /**
     * overDeadline is a boxed Boolean, so it has three states: null, true and false. It is stored
     * as given and is never derived from taskLastTime.
     */
    @ApiModelProperty("逾期")
    private Boolean overDeadline;
    /**
     * customerStageId is a String, unlike the other ids, which are Long, so code that moves ids
     * between them must convert.
     */
    @ApiModelProperty("商机阶段id")
    private String customerStageId;
    @ApiModelProperty("商机阶段名称")
    private String stageName;
    /**
     * opportunityAmount is text, so any arithmetic needs parsing first, and forms such as "1,000"
     * and "1000" are not normalised to one value.
     */
    @ApiModelProperty("商机金额")
    private String opportunityAmount;

    @ApiModelProperty("线索状态")
    private String leadsState;

    /**
     * Every getter returns the stored reference directly, and every setter overwrites its field
     * without checks, including with null.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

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

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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
     * The int return means callers never see null here; an unset value comes back as 0.
     */
    public int getOrderNumber() {
        return orderNumber;
    }

    /**
     * Passing a null Integer to this setter throws NullPointerException at the call site, because
     * auto-unboxing happens before the call.
     */
    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * The one-line accessors from here on behave the same as the multi-line ones above.
     */
    public Long getConvertCustomerId() { return convertCustomerId; }

    public void setConvertCustomerId(Long convertCustomerId) { this.convertCustomerId = convertCustomerId; }

    public String getConvertCustomerName() { return convertCustomerName; }

    public void setConvertCustomerName(String convertCustomerName) { this.convertCustomerName = convertCustomerName; }

    public Long getConvertContactId() { return convertContactId; }

    public void setConvertContactId(Long convertContactId) { this.convertContactId = convertContactId; }

    public String getConvertContactName() { return convertContactName; }

    public void setConvertContactName(String convertContactName) { this.convertContactName = convertContactName; }

    public Long getConvertOpporId() { return convertOpporId; }

    public void setConvertOpporId(Long convertOpporId) { this.convertOpporId = convertOpporId; }

    public String getConvertOpporName() { return convertOpporName; }

    public void setConvertOpporName(String convertOpporName) { this.convertOpporName = convertOpporName; }

    public Long getTeamMemberId() { return teamMemberId; }

    public void setTeamMemberId(Long teamMemberId) { this.teamMemberId = teamMemberId; }

    public String getTeamMemberName() { return teamMemberName; }

    public void setTeamMemberName(String teamMemberName) { this.teamMemberName = teamMemberName; }

    public LocalDateTime getVisitingTime() { return visitingTime; }

    public void setVisitingTime(LocalDateTime visitingTime) { this.visitingTime = visitingTime; }

    public String getTags() { return tags; }

    public void setTags(String tags) { this.tags = tags; }

    public Long getAssociatedCustomerId() { return associatedCustomerId; }

    public void setAssociatedCustomerId(Long associatedCustomerId) { this.associatedCustomerId = associatedCustomerId; }

    public String getAssociatedCustomerName() { return associatedCustomerName; }

    public void setAssociatedCustomerName(String associatedCustomerName) { this.associatedCustomerName = associatedCustomerName; }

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

    public String getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    /**
     * The prefix stays "get" because JavaBeans introspection accepts "is" only for primitive
     * boolean. Renaming this to isOverDeadline would hide the property from bean-based tools.
     */
    public Boolean getOverDeadline() {
        return overDeadline;
    }

    public void setOverDeadline(Boolean overDeadline) {
        this.overDeadline = overDeadline;
    }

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

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * leadsState is the last field and, like the other codes, is plain text with no allowed values
     * enforced.
     */
    public String getLeadsState() {
        return leadsState;
    }

    public void setLeadsState(String leadsState) {
        this.leadsState = leadsState;
    }
}
