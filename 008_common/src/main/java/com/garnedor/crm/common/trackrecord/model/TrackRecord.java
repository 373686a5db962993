/*
 * Maps one follow-up record row of the CRM_RECORD table to a MyBatis-Plus entity, with Swagger
 * annotations that describe each property for the API docs. Most fields are plain column mappings.
 * Several use the IGNORED update strategy, so a null value clears that column on update. Four
 * fields marked exist=false carry extra values that are never stored. Plain getters and setters
 * read and write each field without any checks, and equals, hashCode and toString all cover every
 * field, including the non-column ones, in Lombok's canEqual style.
 */
package com.garnedor.crm.common.trackrecord.model;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 跟进记录基本信息
 */
@ApiModel("跟进记录基本信息")
@TableName("CRM_RECORD")
public class TrackRecord {

    /**
     * Primary key RECORD_ID. With ASSIGN_ID, MyBatis-Plus generates a Long for this field at
     * insert when it is still null, so callers normally leave it unset on new records. A value set
     * by hand is kept as given.
     */
    @ApiModelProperty("跟进记录id")
    @TableId(value = "RECORD_ID", type = IdType.ASSIGN_ID)
    private Long recordId;

    /**
     * This code string and typeId together point at the business object the record belongs to;
     * nothing here checks that the pair matches an existing row.
     */
    @ApiModelProperty("关联业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * A Long, unlike contactId and opportunityId, which are stored as String; lambda query
     * conditions on TYPE_ID must pass Long values.
     */
    @ApiModelProperty("业务ID")
    @TableField("TYPE_ID")
    private Long typeId;

    @ApiModelProperty("业务名称")
    @TableField("BUSINESS_NAME")
    private String businessName;

    /**
     * IGNORED means an update writes this column even when the value is null, so updating with a
     * null contactId clears CONTACT_ID instead of leaving it unchanged.
     */
    @ApiModelProperty("联系人ID")
    @TableField(value = "CONTACT_ID", updateStrategy = FieldStrategy.IGNORED)
    private String contactId;

    /**
     * Also IGNORED, so the name is cleared together with contactId when both are null in an
     * update, which keeps the id and name columns in step.
     */
    @ApiModelProperty("联系人姓名")
    @TableField(value = "CONTACT_NAME", updateStrategy = FieldStrategy.IGNORED)
    private String contactName;

    /**
     * Stored as a String even though the other entity ids here are Long; IGNORED, so a null clears
     * the column on update.
     */
    @ApiModelProperty("商机ID")
    @TableField(value = "OPPORTUNITY_ID", updateStrategy = FieldStrategy.IGNORED)
    private String opportunityId;

    /**
     * IGNORED like opportunityId, so both opportunity columns are cleared together when both are
     * null in an update.
     */
    @ApiModelProperty("商机名称")
    @TableField(value = "OPPORTUNITY_NAME", updateStrategy = FieldStrategy.IGNORED)
    private String opportunityName;

    @ApiModelProperty("跟进类型")
    @TableField("RECORD_TYPE")
    private String recordType;

    @ApiModelProperty("跟进内容")
    @TableField("RECORD_CONTENT")
    private String recordContent;

    @ApiModelProperty("意向程度")
    @TableField("INTENTION_LEVEL")
    private String intentionLevel;

    /**
     * Uses the default update strategy, unlike nextTime. Under MyBatis-Plus's default NOT_NULL
     * strategy, a null plan is left out of the update and the old text stays, while a null
     * nextTime clears its column.
     */
    @ApiModelProperty("下次规划")
    @TableField("NEXT_PLAN")
    private String nextPlan;

    /**
     * IGNORED, so updating with no next contact time stores NULL rather than keeping the previous
     * time.
     */
    @ApiModelProperty("下次联系时间")
    @TableField(value = "NEXT_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime nextTime;

    /**
     * Kept as a String code, not an enum, so any string is accepted; the allowed values are only
     * those listed in the description.
     */
    @ApiModelProperty("生成方式(0:自动生成;1:系统生成;2:转移生成)")
    @TableField("PRODUCE_TYPE")
    private String produceType;

    /**
     * The creator id and createPersonName are separate columns, and nothing here keeps them
     * consistent.
     */
    @ApiModelProperty("创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @ApiModelProperty("创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * Has no fill setting, so unlike visitingTime the stored value is only what the caller set
     * before insert.
     */
    @ApiModelProperty("创建日期")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * The Java property is departmentId but the column is OWN_DEPARTMENT, so string-based query
     * wrappers must use the column name, while lambda wrappers use getDepartmentId.
     */
    @ApiModelProperty("所属部门id")
    @TableField("OWN_DEPARTMENT")
    private Long departmentId;

    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String departmentName;

    /**
     * Same naming split as departmentId: the property is unitId and the column is OWN_UNIT.
     */
    @ApiModelProperty("所属单位id")
    @TableField("OWN_UNIT")
    private Long unitId;

    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String unitName;

    /**
     * A primitive int, so it defaults to 0 and can never be null. A null check in an update
     * strategy always passes, so an update from a freshly built entity writes 0 here unless the
     * caller sets a value.
     */
    @ApiModelProperty("排序字段")
    @TableField("ORDER_NUMBER")
    private int orderNumber;

    @ApiModelProperty("状态")
    @TableField("STATE")
    private String state;

    /**
     * The Java property is spelled delflag with a lower-case f, so the accessors are getDelflag
     * and setDelflag.
     */
    @ApiModelProperty("是否删除")
    @TableField("DEL_FLAG")
    private String delflag;

    /**
     * TRACK_TIME and ACTUAL_TRACK_TIME are separate columns, and neither is derived from the other
     * in this class.
     */
    @ApiModelProperty("最新跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * The three convert id/name pairs (customer, contact, opportunity) each store a Long id and a
     * String name. They use the default update strategy, so a null in an update leaves the stored
     * value as it was.
     */
    @ApiModelProperty("转换客户id")
    @TableField("CONVERT_CUSTOMER_ID")
    private Long convertCustomerId;

    @ApiModelProperty("转换客户名称")
    @TableField("CONVERT_CUSTOMER_NAME")
    private String convertCustomerName;

    @ApiModelProperty("转换联系人id")
    @TableField("CONVERT_CONTACT_ID")
    private Long convertContactId;

    @ApiModelProperty("转换联系人姓名")
    @TableField("CONVERT_CONTACT_NAME")
    private String convertContactName;

    @ApiModelProperty("转换商机id")
    @TableField("CONVERT_OPPOR_ID")
    private Long convertOpporId;

    @ApiModelProperty("转换商机姓名")
    @TableField("CONVERT_OPPOR_NAME")
    private String convertOpporName;

    @ApiModelProperty("团队成员id")
    @TableField("TEAM_MEMBER_ID")
    private Long teamMemberId;

    @ApiModelProperty("团队成员名称")
    @TableField("TEAM_MEMBER_NAME")
    private String teamMemberName;

    /**
     * FieldFill.INSERT_UPDATE makes MyBatis-Plus call its MetaObjectHandler for this field on both
     * insert and update, so the stored value can come from that handler, not only from
     * setVisitingTime.
     */
    @ApiModelProperty("来访时间")
    @TableField(value = "VISITING_TIME",fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime visitingTime;

    /**
     * Stored as one String column and IGNORED on update, so a null clears all tags. Any list
     * structure inside the string is left to the callers.
     */
    @ApiModelProperty("标签")
    @TableField(value = "TAGS", updateStrategy = FieldStrategy.IGNORED)
    private String tags;

    /**
     * The associated customer id/name pair uses the default update strategy, unlike the IGNORED
     * contact and opportunity pairs above.
     */
    @ApiModelProperty("关联客户id")
    @TableField("ASSOCIATED_CUSTOMER_ID")
    private Long associatedCustomerId;

    @ApiModelProperty("关联客户名称")
    @TableField("ASSOCIATED_CUSTOMER_NAME")
    private String associatedCustomerName;

    /**
     * exist=false keeps this out of every generated insert, update and select, so it is null
     * unless a custom query or a caller fills it.
     */
    @ApiModelProperty("客户名称")
    @TableField(exist = false)
    private String customerName;

    /**
     * The task fields (content, charge person id and name, deadline and finish detail) are
     * ordinary columns with the default update strategy.
     */
    @ApiModelProperty("任务内容")
    @TableField("TASK_CONTENT")
    private String taskContent;

    @ApiModelProperty("任务负责人id")
    @TableField("TASK_CHARGE_PERSON")
    private Long taskChargePerson;

    @ApiModelProperty("任务负责人名称")
    @TableField("TASK_CHARGE_PERSON_NAME")
    private String taskChargePersonName;

    @ApiModelProperty("任务截止时间")
    @TableField("TASK_LAST_TIME")
    private LocalDateTime taskLastTime;

    @ApiModelProperty("完成任务描述")
    @TableField("TASK_FINISH_DETAIL")
    private String taskFinishDetail;

    /**
     * Not a column; it only carries a value that a caller or custom query puts there, and it is
     * never saved.
     */
    @ApiModelProperty("任务优先级别（数据字典）")
    @TableField(exist = false)
    private String orderLevel;

    /**
     * Not a column, and a Boolean wrapper, so it has three states: null (not computed), true and
     * false. Code that unboxes it into a boolean must handle null first.
     */
    @ApiModelProperty("逾期")
    @TableField(exist = false)
    private Boolean overDeadline;

    /**
     * Not a column; it holds a String stage id only while the object is in memory.
     */
    @ApiModelProperty("商机阶段id")
    @TableField(exist = false)
    private String customerStageId;

    @ApiModelProperty("实际跟进时间")
    @TableField("ACTUAL_TRACK_TIME")
    private LocalDateTime actualTrackTime;

    @ApiModelProperty("创建方式 1:手动填写 2:AI智能填写")
    @TableField("BUILD_TYPE")
    private String buildType;

    /**
     * IGNORED, so a null id clears the column on update. benchmarkCustomerName uses the default
     * strategy, so under the default NOT_NULL setting a null name is left out of the same update
     * and the old name stays.
     */
    @ApiModelProperty("标杆客户id")
    @TableField(value = "BENCHMARK_CUSTOMER_ID", updateStrategy = FieldStrategy.IGNORED)
    private Long benchmarkCustomerId;

    @ApiModelProperty("标杆客户名称")
    @TableField("BENCHMARK_CUSTOMER_NAME")
    private String benchmarkCustomerName;

    /**
     * Typed Long like recordId, so it can hold another row's RECORD_ID value; nothing here checks
     * that such a row exists.
     */
    @ApiModelProperty("参观标杆客户原跟进记录id")
    @TableField("ORIGINAL_RECORD_ID")
    private Long originalRecordId;

    /**
     * The getters return the stored field as is, with no defaults or copying; a LocalDateTime can
     * be shared because it is immutable.
     */
    public Long getRecordId() {
        return recordId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Long getTypeId() {
        return typeId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public String getIntentionLevel() {
        return intentionLevel;
    }

    public String getNextPlan() {
        return nextPlan;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public String getProduceType() {
        return produceType;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Returns 0 for a record whose order number was never set, since the field is a primitive int.
     */
    public int getOrderNumber() {
        return orderNumber;
    }

    public String getState() {
        return state;
    }

    /**
     * Named from the delflag property, so lambda wrappers reference TrackRecord::getDelflag for
     * DEL_FLAG conditions.
     */
    public String getDelflag() {
        return delflag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public Long getConvertCustomerId() {
        return convertCustomerId;
    }

    public String getConvertCustomerName() {
        return convertCustomerName;
    }

    public Long getConvertContactId() {
        return convertContactId;
    }

    public String getConvertContactName() {
        return convertContactName;
    }

    public Long getConvertOpporId() {
        return convertOpporId;
    }

    public String getConvertOpporName() {
        return convertOpporName;
    }

    public Long getTeamMemberId() {
        return teamMemberId;
    }

    public String getTeamMemberName() {
        return teamMemberName;
    }

    public LocalDateTime getVisitingTime() {
        return visitingTime;
    }

    public String getTags() {
        return tags;
    }

    public Long getAssociatedCustomerId() {
        return associatedCustomerId;
    }

    public String getAssociatedCustomerName() {
        return associatedCustomerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public Long getTaskChargePerson() {
        return taskChargePerson;
    }

    public String getTaskChargePersonName() {
        return taskChargePersonName;
    }

    public LocalDateTime getTaskLastTime() {
        return taskLastTime;
    }

    public String getTaskFinishDetail() {
        return taskFinishDetail;
    }

    public String getOrderLevel() {
        return orderLevel;
    }

    /**
     * May return null. Writing if (record.getOverDeadline()) throws a NullPointerException in that
     * case, while Boolean.TRUE.equals(record.getOverDeadline()) does not.
     */
    public Boolean getOverDeadline() {
        return overDeadline;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public LocalDateTime getActualTrackTime() {
        return actualTrackTime;
    }

    public String getBuildType() {
        return buildType;
    }

    public Long getBenchmarkCustomerId() {
        return benchmarkCustomerId;
    }

    public String getBenchmarkCustomerName() {
        return benchmarkCustomerName;
    }

    public Long getOriginalRecordId() {
        return originalRecordId;
    }

    /**
     * The setters store the argument as given with no validation, so null and empty strings are
     * accepted everywhere. For IGNORED columns a null set here clears the column on the next
     * update.
     */
    public void setRecordId(final Long recordId) {
        this.recordId = recordId;
    }

    public void setBusinessType(final String businessType) {
        this.businessType = businessType;
    }

    public void setTypeId(final Long typeId) {
        this.typeId = typeId;
    }

    public void setBusinessName(final String businessName) {
        this.businessName = businessName;
    }

    /**
     * Passing null here and then updating by id clears CONTACT_ID, because the column is IGNORED
     * on update.
     */
    public void setContactId(final String contactId) {
        this.contactId = contactId;
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public void setOpportunityId(final String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOpportunityName(final String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public void setRecordType(final String recordType) {
        this.recordType = recordType;
    }

    public void setRecordContent(final String recordContent) {
        this.recordContent = recordContent;
    }

    public void setIntentionLevel(final String intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public void setNextPlan(final String nextPlan) {
        this.nextPlan = nextPlan;
    }

    /**
     * Setting null and updating clears NEXT_TIME. That differs from setNextPlan(null), which
     * leaves the stored plan unchanged under the default strategy.
     */
    public void setNextTime(final LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public void setProduceType(final String produceType) {
        this.produceType = produceType;
    }

    public void setCreatePerson(final Long createPerson) {
        this.createPerson = createPerson;
    }

    public void setCreatePersonName(final String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentId(final Long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(final String departmentName) {
        this.departmentName = departmentName;
    }

    public void setUnitId(final Long unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(final String unitName) {
        this.unitName = unitName;
    }

    /**
     * The only primitive setter, so it cannot express "no value"; 0 is both the default and a real
     * order number.
     */
    public void setOrderNumber(final int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setDelflag(final String delflag) {
        this.delflag = delflag;
    }

    public void setTrackTime(final LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public void setConvertCustomerId(final Long convertCustomerId) {
        this.convertCustomerId = convertCustomerId;
    }

    public void setConvertCustomerName(final String convertCustomerName) {
        this.convertCustomerName = convertCustomerName;
    }

    public void setConvertContactId(final Long convertContactId) {
        this.convertContactId = convertContactId;
    }

    public void setConvertContactName(final String convertContactName) {
        this.convertContactName = convertContactName;
    }

    public void setConvertOpporId(final Long convertOpporId) {
        this.convertOpporId = convertOpporId;
    }

    public void setConvertOpporName(final String convertOpporName) {
        this.convertOpporName = convertOpporName;
    }

    public void setTeamMemberId(final Long teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public void setTeamMemberName(final String teamMemberName) {
        this.teamMemberName = teamMemberName;
    }

    /**
     * A value set here may still be replaced at insert or update by the fill handler, depending on
     * how that handler treats fields that already have a value.
     */
    public void setVisitingTime(final LocalDateTime visitingTime) {
        this.visitingTime = visitingTime;
    }

    public void setTags(final String tags) {
        this.tags = tags;
    }

    public void setAssociatedCustomerId(final Long associatedCustomerId) {
        this.associatedCustomerId = associatedCustomerId;
    }

    public void setAssociatedCustomerName(final String associatedCustomerName) {
        this.associatedCustomerName = associatedCustomerName;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public void setTaskContent(final String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskChargePerson(final Long taskChargePerson) {
        this.taskChargePerson = taskChargePerson;
    }

    public void setTaskChargePersonName(final String taskChargePersonName) {
        this.taskChargePersonName = taskChargePersonName;
    }

    public void setTaskLastTime(final LocalDateTime taskLastTime) {
        this.taskLastTime = taskLastTime;
    }

    public void setTaskFinishDetail(final String taskFinishDetail) {
        this.taskFinishDetail = taskFinishDetail;
    }

    public void setOrderLevel(final String orderLevel) {
        this.orderLevel = orderLevel;
    }

    /**
     * Accepts null, true or false. hashCode then adds 43, 1231 or 1237 for this field, following
     * Java's Boolean.hashCode for the two non-null values.
     */
    public void setOverDeadline(final Boolean overDeadline) {
        this.overDeadline = overDeadline;
    }

    public void setCustomerStageId(final String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public void setActualTrackTime(final LocalDateTime actualTrackTime) {
        this.actualTrackTime = actualTrackTime;
    }

    public void setBuildType(final String buildType) {
        this.buildType = buildType;
    }

    /**
     * With the IGNORED strategy, setting null and updating clears BENCHMARK_CUSTOMER_ID in the
     * table.
     */
    public void setBenchmarkCustomerId(final Long benchmarkCustomerId) {
        this.benchmarkCustomerId = benchmarkCustomerId;
    }

    public void setBenchmarkCustomerName(final String benchmarkCustomerName) {
        this.benchmarkCustomerName = benchmarkCustomerName;
    }

    public void setOriginalRecordId(final Long originalRecordId) {
        this.originalRecordId = originalRecordId;
    }

    /**
     * Compares every field, including the exist=false ones. Two instances loaded from the same row
     * are unequal once one of them gets, say, a different customerName.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference means equal, which skips the field comparisons.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without any null check.
        if (!(o instanceof TrackRecord)) {
            return false;
        }
        TrackRecord other = (TrackRecord) o;
        // The other object's canEqual is asked about this one, so a subclass that narrows canEqual
        // also refuses equality from the base side, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        // The primitive order number is compared with != first. Records with orderNumber 1 and 2
        // return false at once, before any getter on the wrapper fields is called.
        if (this.getOrderNumber() != other.getOrderNumber()) {
            return false;
        }
        // Values are read through the getters, not the fields, so a subclass overriding a getter
        // changes what equals compares.
        Object this$recordId = this.getRecordId();
        Object other$recordId = other.getRecordId();
        // Null-safe comparison: both null counts as equal, exactly one null returns false, and
        // otherwise Long.equals compares values. Two separately boxed Long 1000 values are equal
        // here even though == on them could be false.
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) {
            return false;
        }
        Object this$typeId = this.getTypeId();
        Object other$typeId = other.getTypeId();
        if (this$typeId == null ? other$typeId != null : !this$typeId.equals(other$typeId)) {
            return false;
        }
        Object this$createPerson = this.getCreatePerson();
        Object other$createPerson = other.getCreatePerson();
        if (this$createPerson == null ? other$createPerson != null : !this$createPerson.equals(other$createPerson)) {
            return false;
        }
        Object this$departmentId = this.getDepartmentId();
        Object other$departmentId = other.getDepartmentId();
        if (this$departmentId == null ? other$departmentId != null : !this$departmentId.equals(other$departmentId)) {
            return false;
        }
        Object this$unitId = this.getUnitId();
        Object other$unitId = other.getUnitId();
        if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) {
            return false;
        }
        Object this$convertCustomerId = this.getConvertCustomerId();
        Object other$convertCustomerId = other.getConvertCustomerId();
        if (this$convertCustomerId == null ? other$convertCustomerId != null : !this$convertCustomerId.equals(other$convertCustomerId)) {
            return false;
        }
        Object this$convertContactId = this.getConvertContactId();
        Object other$convertContactId = other.getConvertContactId();
        if (this$convertContactId == null ? other$convertContactId != null : !this$convertContactId.equals(other$convertContactId)) {
            return false;
        }
        Object this$convertOpporId = this.getConvertOpporId();
        Object other$convertOpporId = other.getConvertOpporId();
        if (this$convertOpporId == null ? other$convertOpporId != null : !this$convertOpporId.equals(other$convertOpporId)) {
            return false;
        }
        Object this$teamMemberId = this.getTeamMemberId();
        Object other$teamMemberId = other.getTeamMemberId();
        if (this$teamMemberId == null ? other$teamMemberId != null : !this$teamMemberId.equals(other$teamMemberId)) {
            return false;
        }
        Object this$associatedCustomerId = this.getAssociatedCustomerId();
        Object other$associatedCustomerId = other.getAssociatedCustomerId();
        if (this$associatedCustomerId == null ? other$associatedCustomerId != null : !this$associatedCustomerId.equals(other$associatedCustomerId)) {
            return false;
        }
        Object this$taskChargePerson = this.getTaskChargePerson();
        Object other$taskChargePerson = other.getTaskChargePerson();
        if (this$taskChargePerson == null ? other$taskChargePerson != null : !this$taskChargePerson.equals(other$taskChargePerson)) {
            return false;
        }
        // Boolean equals: null vs false is unequal, so a record with overDeadline unset differs
        // from one marked false.
        Object this$overDeadline = this.getOverDeadline();
        Object other$overDeadline = other.getOverDeadline();
        if (this$overDeadline == null ? other$overDeadline != null : !this$overDeadline.equals(other$overDeadline)) {
            return false;
        }
        Object this$benchmarkCustomerId = this.getBenchmarkCustomerId();
        Object other$benchmarkCustomerId = other.getBenchmarkCustomerId();
        if (this$benchmarkCustomerId == null ? other$benchmarkCustomerId != null : !this$benchmarkCustomerId.equals(other$benchmarkCustomerId)) {
            return false;
        }
        Object this$originalRecordId = this.getOriginalRecordId();
        Object other$originalRecordId = other.getOriginalRecordId();
        if (this$originalRecordId == null ? other$originalRecordId != null : !this$originalRecordId.equals(other$originalRecordId)) {
            return false;
        }
        // From here the String and LocalDateTime fields follow. String.equals is case-sensitive,
        // so business types "A" and "a" make two records unequal.
        Object this$businessType = this.getBusinessType();
        Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType)) {
            return false;
        }
        Object this$businessName = this.getBusinessName();
        Object other$businessName = other.getBusinessName();
        if (this$businessName == null ? other$businessName != null : !this$businessName.equals(other$businessName)) {
            return false;
        }
        Object this$contactId = this.getContactId();
        Object other$contactId = other.getContactId();
        if (this$contactId == null ? other$contactId != null : !this$contactId.equals(other$contactId)) {
            return false;
        }
        Object this$contactName = this.getContactName();
        Object other$contactName = other.getContactName();
        if (this$contactName == null ? other$contactName != null : !this$contactName.equals(other$contactName)) {
            return false;
        }
        Object this$opportunityId = this.getOpportunityId();
        Object other$opportunityId = other.getOpportunityId();
        if (this$opportunityId == null ? other$opportunityId != null : !this$opportunityId.equals(other$opportunityId)) {
            return false;
        }
        Object this$opportunityName = this.getOpportunityName();
        Object other$opportunityName = other.getOpportunityName();
        if (this$opportunityName == null ? other$opportunityName != null : !this$opportunityName.equals(other$opportunityName)) {
            return false;
        }
        Object this$recordType = this.getRecordType();
        Object other$recordType = other.getRecordType();
        if (this$recordType == null ? other$recordType != null : !this$recordType.equals(other$recordType)) {
            return false;
        }
        // Full content text is compared. Records with the same recordId 7 pass the id check but
        // still return false here if their contents differ by one character.
        Object this$recordContent = this.getRecordContent();
        Object other$recordContent = other.getRecordContent();
        if (this$recordContent == null ? other$recordContent != null : !this$recordContent.equals(other$recordContent)) {
            return false;
        }
        Object this$intentionLevel = this.getIntentionLevel();
        Object other$intentionLevel = other.getIntentionLevel();
        if (this$intentionLevel == null ? other$intentionLevel != null : !this$intentionLevel.equals(other$intentionLevel)) {
            return false;
        }
        Object this$nextPlan = this.getNextPlan();
        Object other$nextPlan = other.getNextPlan();
        if (this$nextPlan == null ? other$nextPlan != null : !this$nextPlan.equals(other$nextPlan)) {
            return false;
        }
        Object this$nextTime = this.getNextTime();
        Object other$nextTime = other.getNextTime();
        if (this$nextTime == null ? other$nextTime != null : !this$nextTime.equals(other$nextTime)) {
            return false;
        }
        Object this$produceType = this.getProduceType();
        Object other$produceType = other.getProduceType();
        if (this$produceType == null ? other$produceType != null : !this$produceType.equals(other$produceType)) {
            return false;
        }
        Object this$createPersonName = this.getCreatePersonName();
        Object other$createPersonName = other.getCreatePersonName();
        if (this$createPersonName == null ? other$createPersonName != null : !this$createPersonName.equals(other$createPersonName)) {
            return false;
        }
        // LocalDateTime.equals compares down to the nanosecond, so a time read back from a column
        // with less precision than the one set makes otherwise identical records unequal.
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        Object this$departmentName = this.getDepartmentName();
        Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName)) {
            return false;
        }
        Object this$unitName = this.getUnitName();
        Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) {
            return false;
        }
        Object this$state = this.getState();
        Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) {
            return false;
        }
        Object this$delflag = this.getDelflag();
        Object other$delflag = other.getDelflag();
        if (this$delflag == null ? other$delflag != null : !this$delflag.equals(other$delflag)) {
            return false;
        }
        Object this$trackTime = this.getTrackTime();
        Object other$trackTime = other.getTrackTime();
        if (this$trackTime == null ? other$trackTime != null : !this$trackTime.equals(other$trackTime)) {
            return false;
        }
        Object this$convertCustomerName = this.getConvertCustomerName();
        Object other$convertCustomerName = other.getConvertCustomerName();
        if (this$convertCustomerName == null ? other$convertCustomerName != null : !this$convertCustomerName.equals(other$convertCustomerName)) {
            return false;
        }
        Object this$convertContactName = this.getConvertContactName();
        Object other$convertContactName = other.getConvertContactName();
        if (this$convertContactName == null ? other$convertContactName != null : !this$convertContactName.equals(other$convertContactName)) {
            return false;
        }
        Object this$convertOpporName = this.getConvertOpporName();
        Object other$convertOpporName = other.getConvertOpporName();
        if (this$convertOpporName == null ? other$convertOpporName != null : !this$convertOpporName.equals(other$convertOpporName)) {
            return false;
        }
        Object this$teamMemberName = this.getTeamMemberName();
        Object other$teamMemberName = other.getTeamMemberName();
        if (this$teamMemberName == null ? other$teamMemberName != null : !this$teamMemberName.equals(other$teamMemberName)) {
            return false;
        }
        Object this$visitingTime = this.getVisitingTime();
        Object other$visitingTime = other.getVisitingTime();
        if (this$visitingTime == null ? other$visitingTime != null : !this$visitingTime.equals(other$visitingTime)) {
            return false;
        }
        Object this$tags = this.getTags();
        Object other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            return false;
        }
        Object this$associatedCustomerName = this.getAssociatedCustomerName();
        Object other$associatedCustomerName = other.getAssociatedCustomerName();
        if (this$associatedCustomerName == null ? other$associatedCustomerName != null : !this$associatedCustomerName.equals(other$associatedCustomerName)) {
            return false;
        }
        // customerName is not a column, yet it still takes part in equality like every other
        // field.
        Object this$customerName = this.getCustomerName();
        Object other$customerName = other.getCustomerName();
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName)) {
            return false;
        }
        Object this$taskContent = this.getTaskContent();
        Object other$taskContent = other.getTaskContent();
        if (this$taskContent == null ? other$taskContent != null : !this$taskContent.equals(other$taskContent)) {
            return false;
        }
        Object this$taskChargePersonName = this.getTaskChargePersonName();
        Object other$taskChargePersonName = other.getTaskChargePersonName();
        if (this$taskChargePersonName == null ? other$taskChargePersonName != null : !this$taskChargePersonName.equals(other$taskChargePersonName)) {
            return false;
        }
        Object this$taskLastTime = this.getTaskLastTime();
        Object other$taskLastTime = other.getTaskLastTime();
        if (this$taskLastTime == null ? other$taskLastTime != null : !this$taskLastTime.equals(other$taskLastTime)) {
            return false;
        }
        Object this$taskFinishDetail = this.getTaskFinishDetail();
        Object other$taskFinishDetail = other.getTaskFinishDetail();
        if (this$taskFinishDetail == null ? other$taskFinishDetail != null : !this$taskFinishDetail.equals(other$taskFinishDetail)) {
            return false;
        }
        Object this$orderLevel = this.getOrderLevel();
        Object other$orderLevel = other.getOrderLevel();
        if (this$orderLevel == null ? other$orderLevel != null : !this$orderLevel.equals(other$orderLevel)) {
            return false;
        }
        Object this$customerStageId = this.getCustomerStageId();
        Object other$customerStageId = other.getCustomerStageId();
        if (this$customerStageId == null ? other$customerStageId != null : !this$customerStageId.equals(other$customerStageId)) {
            return false;
        }
        Object this$actualTrackTime = this.getActualTrackTime();
        Object other$actualTrackTime = other.getActualTrackTime();
        if (this$actualTrackTime == null ? other$actualTrackTime != null : !this$actualTrackTime.equals(other$actualTrackTime)) {
            return false;
        }
        Object this$buildType = this.getBuildType();
        Object other$buildType = other.getBuildType();
        if (this$buildType == null ? other$buildType != null : !this$buildType.equals(other$buildType)) {
            return false;
        }
        Object this$benchmarkCustomerName = this.getBenchmarkCustomerName();
        Object other$benchmarkCustomerName = other.getBenchmarkCustomerName();
        if (this$benchmarkCustomerName == null ? other$benchmarkCustomerName != null : !this$benchmarkCustomerName.equals(other$benchmarkCustomerName)) {
            return false;
        }
        // Reached only when all fields match, which makes this a full value comparison rather than
        // an identity or id check.
        return true;
    }

    /**
     * Returns true for any TrackRecord, subclasses included; a subclass can override it to refuse
     * equality with plain TrackRecord instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TrackRecord;
    }

    /**
     * Hashes the same fields that equals compares, so equal records always hash equally. The hash
     * changes whenever any field changes, so a record changed while inside a HashSet or used as a
     * HashMap key can no longer be found there.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash. int
        // overflow wraps silently, which Java allows and which does not affect correctness.
        final int PRIME = 59;
        int result = 1;
        // The primitive int is added directly. With orderNumber 2 the result becomes 1 * 59 + 2 =
        // 61.
        result = result * PRIME + this.getOrderNumber();
        Object $recordId = this.getRecordId();
        // A null field adds 43. For an all-null record with orderNumber 0: 59 after the order
        // number, 59 * 59 + 43 = 3524 after recordId, then 3524 * 59 + 43 = 207959 after typeId.
        // With recordId 5 instead, Long.hashCode gives 5, so 61 * 59 + 5 = 3604 when orderNumber
        // is 2.
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        Object $typeId = this.getTypeId();
        result = result * PRIME + ($typeId == null ? 43 : $typeId.hashCode());
        Object $createPerson = this.getCreatePerson();
        result = result * PRIME + ($createPerson == null ? 43 : $createPerson.hashCode());
        Object $departmentId = this.getDepartmentId();
        result = result * PRIME + ($departmentId == null ? 43 : $departmentId.hashCode());
        Object $unitId = this.getUnitId();
        result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
        Object $convertCustomerId = this.getConvertCustomerId();
        result = result * PRIME + ($convertCustomerId == null ? 43 : $convertCustomerId.hashCode());
        Object $convertContactId = this.getConvertContactId();
        result = result * PRIME + ($convertContactId == null ? 43 : $convertContactId.hashCode());
        Object $convertOpporId = this.getConvertOpporId();
        result = result * PRIME + ($convertOpporId == null ? 43 : $convertOpporId.hashCode());
        Object $teamMemberId = this.getTeamMemberId();
        result = result * PRIME + ($teamMemberId == null ? 43 : $teamMemberId.hashCode());
        Object $associatedCustomerId = this.getAssociatedCustomerId();
        result = result * PRIME + ($associatedCustomerId == null ? 43 : $associatedCustomerId.hashCode());
        Object $taskChargePerson = this.getTaskChargePerson();
        result = result * PRIME + ($taskChargePerson == null ? 43 : $taskChargePerson.hashCode());
        Object $overDeadline = this.getOverDeadline();
        // Boolean hashes are 1231 for true and 1237 for false, and a null adds 43, so the three
        // states of overDeadline give three different contributions.
        result = result * PRIME + ($overDeadline == null ? 43 : $overDeadline.hashCode());
        Object $benchmarkCustomerId = this.getBenchmarkCustomerId();
        result = result * PRIME + ($benchmarkCustomerId == null ? 43 : $benchmarkCustomerId.hashCode());
        Object $originalRecordId = this.getOriginalRecordId();
        result = result * PRIME + ($originalRecordId == null ? 43 : $originalRecordId.hashCode());
        Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        Object $contactId = this.getContactId();
        result = result * PRIME + ($contactId == null ? 43 : $contactId.hashCode());
        Object $contactName = this.getContactName();
        result = result * PRIME + ($contactName == null ? 43 : $contactName.hashCode());
        Object $opportunityId = this.getOpportunityId();
        result = result * PRIME + ($opportunityId == null ? 43 : $opportunityId.hashCode());
        Object $opportunityName = this.getOpportunityName();
        result = result * PRIME + ($opportunityName == null ? 43 : $opportunityName.hashCode());
        Object $recordType = this.getRecordType();
        result = result * PRIME + ($recordType == null ? 43 : $recordType.hashCode());
        Object $recordContent = this.getRecordContent();
        result = result * PRIME + ($recordContent == null ? 43 : $recordContent.hashCode());
        Object $intentionLevel = this.getIntentionLevel();
        result = result * PRIME + ($intentionLevel == null ? 43 : $intentionLevel.hashCode());
        Object $nextPlan = this.getNextPlan();
        result = result * PRIME + ($nextPlan == null ? 43 : $nextPlan.hashCode());
        Object $nextTime = this.getNextTime();
        result = result * PRIME + ($nextTime == null ? 43 : $nextTime.hashCode());
        Object $produceType = this.getProduceType();
        result = result * PRIME + ($produceType == null ? 43 : $produceType.hashCode());
        Object $createPersonName = this.getCreatePersonName();
        result = result * PRIME + ($createPersonName == null ? 43 : $createPersonName.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        Object $departmentName = this.getDepartmentName();
        result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
        Object $unitName = this.getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        Object $delflag = this.getDelflag();
        result = result * PRIME + ($delflag == null ? 43 : $delflag.hashCode());
        Object $trackTime = this.getTrackTime();
        // LocalDateTime.hashCode covers date, time and nanoseconds, matching the precision of its
        // equals.
        result = result * PRIME + ($trackTime == null ? 43 : $trackTime.hashCode());
        Object $convertCustomerName = this.getConvertCustomerName();
        result = result * PRIME + ($convertCustomerName == null ? 43 : $convertCustomerName.hashCode());
        Object $convertContactName = this.getConvertContactName();
        result = result * PRIME + ($convertContactName == null ? 43 : $convertContactName.hashCode());
        Object $convertOpporName = this.getConvertOpporName();
        result = result * PRIME + ($convertOpporName == null ? 43 : $convertOpporName.hashCode());
        Object $teamMemberName = this.getTeamMemberName();
        result = result * PRIME + ($teamMemberName == null ? 43 : $teamMemberName.hashCode());
        Object $visitingTime = this.getVisitingTime();
        result = result * PRIME + ($visitingTime == null ? 43 : $visitingTime.hashCode());
        Object $tags = this.getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        Object $associatedCustomerName = this.getAssociatedCustomerName();
        result = result * PRIME + ($associatedCustomerName == null ? 43 : $associatedCustomerName.hashCode());
        Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        Object $taskContent = this.getTaskContent();
        result = result * PRIME + ($taskContent == null ? 43 : $taskContent.hashCode());
        Object $taskChargePersonName = this.getTaskChargePersonName();
        result = result * PRIME + ($taskChargePersonName == null ? 43 : $taskChargePersonName.hashCode());
        Object $taskLastTime = this.getTaskLastTime();
        result = result * PRIME + ($taskLastTime == null ? 43 : $taskLastTime.hashCode());
        Object $taskFinishDetail = this.getTaskFinishDetail();
        result = result * PRIME + ($taskFinishDetail == null ? 43 : $taskFinishDetail.hashCode());
        Object $orderLevel = this.getOrderLevel();
        result = result * PRIME + ($orderLevel == null ? 43 : $orderLevel.hashCode());
        Object $customerStageId = this.getCustomerStageId();
        result = result * PRIME + ($customerStageId == null ? 43 : $customerStageId.hashCode());
        Object $actualTrackTime = this.getActualTrackTime();
        result = result * PRIME + ($actualTrackTime == null ? 43 : $actualTrackTime.hashCode());
        Object $buildType = this.getBuildType();
        result = result * PRIME + ($buildType == null ? 43 : $buildType.hashCode());
        Object $benchmarkCustomerName = this.getBenchmarkCustomerName();
        result = result * PRIME + ($benchmarkCustomerName == null ? 43 : $benchmarkCustomerName.hashCode());
        // The final value depends on field order as well as content, because each step multiplies
        // by 59 before adding.
        return result;
    }

    /**
     * Prints every field, including the non-column ones, in declaration order.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as "null" and times use
        // LocalDateTime's ISO-8601 form. Long fields such as recordContent and taskFinishDetail
        // appear in full, so logging a record copies all of its text.
        return "TrackRecord(recordId=" + this.getRecordId() + ", businessType=" + this.getBusinessType() + ", typeId=" + this.getTypeId() + ", businessName=" + this.getBusinessName() + ", contactId=" + this.getContactId() + ", contactName=" + this.getContactName() + ", opportunityId=" + this.getOpportunityId() + ", opportunityName=" + this.getOpportunityName() + ", recordType=" + this.getRecordType() + ", recordContent=" + this.getRecordContent() + ", intentionLevel=" + this.getIntentionLevel() + ", nextPlan=" + this.getNextPlan() + ", nextTime=" + this.getNextTime() + ", produceType=" + this.getProduceType() + ", createPerson=" + this.getCreatePerson() + ", createPersonName=" + this.getCreatePersonName() + ", createTime=" + this.getCreateTime() + ", departmentId=" + this.getDepartmentId() + ", departmentName=" + this.getDepartmentName() + ", unitId=" + this.getUnitId() + ", unitName=" + this.getUnitName() + ", orderNumber=" + this.getOrderNumber() + ", state=" + this.getState() + ", delflag=" + this.getDelflag() + ", trackTime=" + this.getTrackTime() + ", convertCustomerId=" + this.getConvertCustomerId() + ", convertCustomerName=" + this.getConvertCustomerName() + ", convertContactId=" + this.getConvertContactId() + ", convertContactName=" + this.getConvertContactName() + ", convertOpporId=" + this.getConvertOpporId() + ", convertOpporName=" + this.getConvertOpporName() + ", teamMemberId=" + this.getTeamMemberId() + ", teamMemberName=" + this.getTeamMemberName() + ", visitingTime=" + this.getVisitingTime() + ", tags=" + this.getTags() + ", associatedCustomerId=" + this.getAssociatedCustomerId() + ", associatedCustomerName=" + this.getAssociatedCustomerName() + ", customerName=" + this.getCustomerName() + ", taskContent=" + this.getTaskContent() + ", taskChargePerson=" + this.getTaskChargePerson() + ", taskChargePersonName=" + this.getTaskChargePersonName() + ", taskLastTime=" + this.getTaskLastTime() + ", taskFinishDetail=" + this.getTaskFinishDetail() + ", orderLevel=" + this.getOrderLevel() + ", overDeadline=" + this.getOverDeadline() + ", customerStageId=" + this.getCustomerStageId() + ", actualTrackTime=" + this.getActualTrackTime() + ", buildType=" + this.getBuildType() + ", benchmarkCustomerId=" + this.getBenchmarkCustomerId() + ", benchmarkCustomerName=" + this.getBenchmarkCustomerName() + ", originalRecordId=" + this.getOriginalRecordId() + ")";
    }
}
