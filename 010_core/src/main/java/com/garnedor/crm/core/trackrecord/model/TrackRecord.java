/*
 * Maps one row of the CRM_RECORD table to a mutable bean through MyBatis-Plus annotations, and
 * labels each property for Swagger model docs. A row ties a follow-up entry to a business object
 * through businessType and typeId. It also carries contact, opportunity, conversion, task and
 * field-change details, and several columns hold before-and-after pairs such as old and new
 * contact, amount and date. Fields marked exist=false live only in memory and never reach
 * generated SQL. Accessors read and write fields directly with no checks, while equals, hashCode
 * and toString each walk every field, persisted or not, so two beans match only when all their
 * values agree.
 */
package com.garnedor.crm.core.trackrecord.model;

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
 * 功能描述：跟进记录基本信息
 */
@ApiModel(value = "跟进记录基本信息")
@TableName(value = "CRM_RECORD")
public class TrackRecord {

    /**
     * 跟进记录ID
     */
    @ApiModelProperty(value = "跟进记录id")
    @TableId(value = "RECORD_ID", type = IdType.ASSIGN_ID)
    private Long recordId;
    /**
     * 关联业务类型
     */
    @ApiModelProperty(value = "关联业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;
    /**
     * 业务ID
     */
    @ApiModelProperty(value = "业务ID")
    @TableField("TYPE_ID")
    private Long typeId;
    /**
     * 业务名称
     */
    @ApiModelProperty(value = "业务名称")
    @TableField("BUSINESS_NAME")
    private String businessName;
    /**
     * 联系人ID
     */
    @ApiModelProperty(value = "联系人ID")
    @TableField(value = "CONTACT_ID",updateStrategy = FieldStrategy.IGNORED)
    private Long contactId;
    /**
     * 联系人姓名
     */
    @ApiModelProperty(value = "联系人姓名")
    @TableField(value = "CONTACT_NAME",updateStrategy = FieldStrategy.IGNORED)
    private String contactName;
    /**
     * 被转移的联系人、负责人等ID
     */
    @ApiModelProperty(value = "被转移的联系人、负责人等ID")
    @TableField(value = "OLD_CONTACT_ID",updateStrategy = FieldStrategy.IGNORED)
    private Long oldContactId;
    /**
     * 被转移联系人、负责人等姓名
     */
    @ApiModelProperty(value = "被转移联系人、负责人等姓名")
    @TableField(value = "OLD_CONTACT_NAME",updateStrategy = FieldStrategy.IGNORED)
    private String oldContactName;
    /**
     * 商机ID
     */
    @ApiModelProperty(value = "商机ID")
    @TableField(value = "OPPORTUNITY_ID",updateStrategy = FieldStrategy.IGNORED)
    private Long opportunityId;
    /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    @TableField(value = "OPPORTUNITY_NAME",updateStrategy = FieldStrategy.IGNORED)
    private String opportunityName;
    /**
     * 跟进类型
     */
    @ApiModelProperty(value = "跟进类型")
    @TableField("RECORD_TYPE")
    private String recordType;
    /**
     * 跟进内容
     */
    @ApiModelProperty(value = "跟进内容")
    @TableField("RECORD_CONTENT")
    private String recordContent;
    /**
     * 意向程度
     */
    @ApiModelProperty(value = "意向程度")
    @TableField("INTENTION_LEVEL")
    private String intentionLevel;
    /**
     * 下次规划
     */
    @ApiModelProperty(value = "下次规划")
    @TableField("NEXT_PLAN")
    private String nextPlan;
    /**
     * 下次联系时间
     */
    @ApiModelProperty(value = "下次联系时间")
    @TableField(value = "NEXT_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime nextTime;
    /**
     * 生成方式  (0:自动生成;1:系统生成;2:转移生成)
     */
    @ApiModelProperty(value = "生成方式(0:自动生成;1:系统生成;2:转移生成)")
    @TableField("PRODUCE_TYPE")
    private String produceType;
    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;
    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;
    /**
     * 创建日期
     */
    @ApiModelProperty(value = "创建日期")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
    /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    @TableField("CHANGE_PERSON")
    private Long changePerson;
    /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;
    /**
     * 上次修改日期
     */
    @ApiModelProperty(value = "上次修改日期")
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;
    /**
     * 所属部门id
     */
    @ApiModelProperty(value = "所属部门id")
    @TableField("OWN_DEPARTMENT")
    private Long departmentId;
    /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String departmentName;
    /**
     * 所属单位id
     */
    @ApiModelProperty(value = "所属单位id")
    @TableField("OWN_UNIT")
    private Long unitId;
    /**
     * 所属单位名称
     */
    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String unitName;
    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    @TableField("ORDER_NUMBER")
    private int orderNumber;
    /**
     * 状态
     */
    @ApiModelProperty(value = "状态")
    @TableField("STATE")
    private String state;
    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    @TableField("DEL_FLAG")
    private String delflag;
    /**
     * 最新跟进时间
     */
    @ApiModelProperty(value = "最新跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;
    /**
     * 转换客户id
     */
    @ApiModelProperty(value = "转换客户id")
    @TableField("CONVERT_CUSTOMER_ID")
    private Long convertCustomerId;
    /**
     * 转换客户名称
     */
    @ApiModelProperty(value = "转换客户名称")
    @TableField("CONVERT_CUSTOMER_NAME")
    private String convertCustomerName;
    /**
     * 转换联系人id
     */
    @ApiModelProperty(value = "转换联系人id")
    @TableField("CONVERT_CONTACT_ID")
    private Long convertContactId;
    /**
     * 转换联系人姓名
     */
    @ApiModelProperty(value = "转换联系人姓名")
    @TableField("CONVERT_CONTACT_NAME")
    private String convertContactName;
    /**
     * 转换商机id
     */
    @ApiModelProperty(value = "转换商机id")
    @TableField("CONVERT_OPPOR_ID")
    private Long convertOpporId;
    /**
     * 转换商机姓名
     */
    @ApiModelProperty(value = "转换商机姓名")
    @TableField("CONVERT_OPPOR_NAME")
    private String convertOpporName;
    /**
     * 来源线索id
     */
    @ApiModelProperty(value = "来源线索id")
    @TableField("FROM_LEADER_ID")
    private Long fromLeaderId;
    /**
     * 来源线索名称
     */
    @ApiModelProperty(value = "来源线索名称")
    @TableField("FROM_LEADER_NAME")
    private String fromLeaderName;
    /**
     * 团队成员id
     */
    @ApiModelProperty(value = "团队成员id")
    @TableField("TEAM_MEMBER_ID")
    private Long teamMemberId;
    /**
     * 团队成员名称
     */
    @ApiModelProperty(value = "团队成员名称")
    @TableField("TEAM_MEMBER_NAME")
    private String teamMemberName;
    /**
     * 来访时间
     */
    @ApiModelProperty(value = "来访时间")
    @TableField(value = "VISITING_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime visitingTime;
    /*
     * 标签
     * */
    @ApiModelProperty(value = "标签")
    @TableField(value = "TAGS",updateStrategy = FieldStrategy.IGNORED)
    private String tags;
    /**
     * 旧商机金额
     */
    @ApiModelProperty(value = "旧商机金额")
    @TableField(value = "OLD_AMOUNT",updateStrategy = FieldStrategy.IGNORED)
    private String oldAmount;
    /**
     * 新商机金额
     */
    @ApiModelProperty(value = "新商机金额")
    @TableField(value = "NEW_AMOUNT",updateStrategy = FieldStrategy.IGNORED)
    private String newAmount;
    /**
     * 关联客户id
     */
    @ApiModelProperty(value = "关联客户id")
    @TableField("ASSOCIATED_CUSTOMER_ID")
    private Long associatedCustomerId;
    /**
     * 关联客户名称
     */
    @ApiModelProperty(value = "关联客户名称")
    @TableField("ASSOCIATED_CUSTOMER_NAME")
    private String associatedCustomerName;
    /**
     * 客户名称
     */
    @ApiModelProperty(value = "客户名称")
    @TableField(exist = false)
    private String customerName;

    /**
     * 旧预计成交日期
     */
    @ApiModelProperty(value = "旧预计成交日期")
    @TableField(value = "OLD_DATE",updateStrategy = FieldStrategy.IGNORED)
    private String oldDate;
    /**
     * 新预计成交日期
     */
    @ApiModelProperty(value = "新预计成交日期")
    @TableField(value = "NEW_DATE",updateStrategy = FieldStrategy.IGNORED)
    private String newDate;
    /**
     * 任务内容
     */
    @ApiModelProperty(value = "任务内容")
    @TableField("TASK_CONTENT")
    private String taskContent;
    /**
     * 任务负责人id
     */
    @ApiModelProperty(value = "任务负责人id")
    @TableField("TASK_CHARGE_PERSON")
    private Long taskChargePerson;
    /**
     * 任务负责人名称
     */
    @ApiModelProperty(value = "任务负责人名称")
    @TableField("TASK_CHARGE_PERSON_NAME")
    private String taskChargePersonName;
    /**
     * 任务截止时间
     */
    @ApiModelProperty(value = "任务截止时间")
    @TableField("TASK_LAST_TIME")
    private LocalDateTime taskLastTime;
    /**
     * 完成任务描述
     */
    @ApiModelProperty(value = "完成任务描述")
    @TableField("TASK_FINISH_DETAIL")
    private String taskFinishDetail;
    /**
     * 任务优先级别  (数据字典)
     */
    @ApiModelProperty(value = "任务优先级别（数据字典）")
    @TableField(exist = false)
    private String orderLevel;
    /**
     * 逾期
     */
    @ApiModelProperty(value = "逾期")
    @TableField(exist = false)
    private Boolean overDeadline;
    /**
     * 商机阶段id
     */
    @ApiModelProperty(value = "商机阶段id")
    @TableField(exist = false)
    private String customerStageId;

    /**
     * 修改前内容
     */
    @ApiModelProperty(value = "修改前内容")
    @TableField(value = "CHANGE_BEFORE")
    private String changeBefore;
    /**
     * 修改后内容
     */
    @ApiModelProperty(value = "修改后内容")
    @TableField(value = "CHANGE_AFTER")
    private String changeAfter;
    /**
     * 修改字段
     */
    @ApiModelProperty(value = "修改字段")
    @TableField(value = "CHANGE_FIELD")
    private String changeField;
    /**
     * 是否批量修改
     */
    @ApiModelProperty(value = "是否批量修改")
    @TableField(value = "CHANGE_BATCH")
    private int changeBatch;

    /**
     * Null on a new bean until an insert runs. Because the key uses ASSIGN_ID, MyBatis-Plus
     * generates a Long id at insert time when this is null and writes it back into the field, so
     * callers can read it once the insert returns.
     */
    public Long getRecordId() {
        return recordId;
    }

    /**
     * Read together with getTypeId: this string says which kind of business object the record
     * belongs to, and typeId is that object's key. A query that filters on one without the other
     * can mix records from different object kinds.
     */
    public String getBusinessType() {
        return businessType;
    }

    /**
     * TYPE_ID has no explicit update strategy, so it follows the global field strategy. Under the
     * library default, a null here is left out of an update and the stored id stays.
     */
    public Long getTypeId() {
        return typeId;
    }

    /**
     * Holds the value last written to BUSINESS_NAME. Nothing in this class refreshes it from the
     * business object it names.
     */
    public String getBusinessName() {
        return businessName;
    }

    /**
     * Unlike most columns, CONTACT_ID uses the IGNORED update strategy, so an update by entity
     * writes this value even when it is null. A bean that was built with only some fields set and
     * then updated will clear the stored contact.
     */
    public Long getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Holds the contact or owner who was moved away in a transfer, and pairs with getContactId as
     * before and after. Like the current contact, it is written on every update, null included.
     */
    public Long getOldContactId() {
        return oldContactId;
    }

    public String getOldContactName() {
        return oldContactName;
    }

    /**
     * Also written on every update even when null, so saving a record that has no opportunity
     * removes any opportunity link stored earlier.
     */
    public Long getOpportunityId() {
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

    /**
     * NEXT_TIME is always included in updates. Setting it to null and saving is therefore how a
     * stored next-contact time gets cleared, while most other timestamps in this bean are simply
     * skipped when null under the default strategy.
     */
    public LocalDateTime getNextTime() {
        return nextTime;
    }

    /**
     * Stored as text, not a number, so a code must be written and compared as that exact string.
     * "01" or " 1" would be a different value, both in the column and in equals.
     */
    public String getProduceType() {
        return produceType;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    /**
     * CREATE_TIME carries no fill setting, so unlike visitingTime it is never auto-filled by
     * MyBatis-Plus. It holds whatever the caller set, null included.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    /**
     * CHANGE_TIME has no fill setting either. It changes only when a caller sets it before saving.
     */
    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    /**
     * The Java name differs from its column: this maps to OWN_DEPARTMENT. Hand-written SQL, or
     * wrapper conditions built from column names, must use OWN_DEPARTMENT, while lambda wrappers
     * resolve it through the annotation.
     */
    public Long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Maps to the OWN_UNIT column rather than a column named after the field. It pairs with
     * getUnitName, which maps to OWN_UNIT_NAME.
     */
    public Long getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * A primitive int, so it reads 0 on a bean where it was never set and can never be null. A
     * null-skipping update strategy therefore always writes it, and an update built from a fresh
     * bean sets ORDER_NUMBER to 0.
     */
    public int getOrderNumber() {
        return orderNumber;
    }

    /**
     * State is free text with no check here; the values it can take are set by callers.
     */
    public String getState() {
        return state;
    }

    /**
     * Deletion flag held as a string in DEL_FLAG. The property is spelled delflag in lower case,
     * so property-name lookups and wrapper lambdas must use getDelflag and setDelflag.
     */
    public String getDelflag() {
        return delflag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    /**
     * Each of the three convert pairs (customer, contact, opportunity) keeps its id and name in
     * separate columns with no explicit update strategy. Under the default, a null here leaves the
     * stored value untouched.
     */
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

    public Long getFromLeaderId() {
        return fromLeaderId;
    }

    public String getFromLeaderName() {
        return fromLeaderName;
    }

    public Long getTeamMemberId() {
        return teamMemberId;
    }

    public String getTeamMemberName() {
        return teamMemberName;
    }

    /**
     * VISITING_TIME is the only column in this bean marked for auto-fill on both insert and
     * update. A registered MyBatis-Plus fill handler may therefore set it during those calls, so
     * the value read back after a save can differ from what the caller set.
     */
    public LocalDateTime getVisitingTime() {
        return visitingTime;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Amounts are stored as strings, not numbers, so equals compares them as text: "100" and
     * "100.00" count as different even though they name the same sum. Both amount columns are
     * written on update even when null.
     */
    public String getOldAmount() {
        return oldAmount;
    }

    public String getNewAmount() {
        return newAmount;
    }

    /**
     * The associated customer id and name are persisted columns, while getCustomerName below is
     * transient. The two names are independent, and nothing here fills one from the other.
     */
    public Long getAssociatedCustomerId() {
        return associatedCustomerId;
    }

    public String getAssociatedCustomerName() {
        return associatedCustomerName;
    }

    /**
     * Not a column (exist=false). Generated selects never fill it, and inserts and updates never
     * write it, so it holds a value only when code sets one in memory. equals and hashCode still
     * include it.
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Expected close dates are kept as strings rather than LocalDateTime, and no parsing happens
     * here. Any format the caller chooses is stored and compared as-is, and both old and new
     * values are written on update even when null.
     */
    public String getOldDate() {
        return oldDate;
    }

    public String getNewDate() {
        return newDate;
    }

    public String getTaskContent() {
        return taskContent;
    }

    /**
     * The task owner id and name live in separate columns. As with the other id and name pairs,
     * nothing in this class keeps them consistent.
     */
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

    /**
     * Held only in memory (exist=false) and set only through its setter. It is null on a bean read
     * straight from CRM_RECORD.
     */
    public String getOrderLevel() {
        return orderLevel;
    }

    /**
     * A Boolean wrapper, so it has three states: null on any bean where nothing set it, which is
     * distinct from false. It is not a column, so a value set here is lost once the bean is saved
     * and reloaded.
     */
    public Boolean getOverDeadline() {
        return overDeadline;
    }

    /**
     * Typed String although it is named as an id, unlike the Long ids elsewhere. It is not a
     * column, so it never comes from a plain CRM_RECORD query.
     */
    public String getCustomerStageId() {
        return customerStageId;
    }

    /**
     * Together with getChangeAfter and getChangeField, this holds before text, after text and a
     * field name. All three are plain text columns with no update strategy of their own.
     */
    public String getChangeBefore() {
        return changeBefore;
    }

    public String getChangeAfter() {
        return changeAfter;
    }

    public String getChangeField() {
        return changeField;
    }

    /**
     * A primitive int, 0 when never set. As with orderNumber, it is never null and is always part
     * of a null-skipping update.
     */
    public int getChangeBatch() {
        return changeBatch;
    }

    /**
     * Leave this null before insert to let ASSIGN_ID generate a key; setting a value makes the
     * insert use that value instead. Changing it on a bean already held in a hash-based collection
     * changes its hash, because hashCode reads this field.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Changing the type id without the business type can point the record at an object of another
     * kind, so set both together.
     */
    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * Passing null and then updating by entity clears CONTACT_ID in the row, because this column
     * skips the null check. When only other fields are meant to change, copy the loaded value in
     * first.
     */
    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    /**
     * Written on every update, like the id beside it. Keep the name and the id in step, since
     * neither is derived from the other here.
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Part of the transfer pair with setOldContactName; both clear their columns when null is
     * saved.
     */
    public void setOldContactId(Long oldContactId) {
        this.oldContactId = oldContactId;
    }

    public void setOldContactName(String oldContactName) {
        this.oldContactName = oldContactName;
    }

    /**
     * Null clears OPPORTUNITY_ID on update. The name setter behaves the same way, so clearing one
     * without the other leaves a name with no id, or an id with no name.
     */
    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public void setIntentionLevel(String intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public void setNextPlan(String nextPlan) {
        this.nextPlan = nextPlan;
    }

    /**
     * Null is written as NULL on update, which clears any planned time stored in the row.
     */
    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    /**
     * The caller supplies the creation time; neither this class nor its annotations fill it.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Any int is accepted with no range check. Because the field is primitive, 0 is both the
     * default and a valid stored value, so "not set" cannot be told apart from "set to 0".
     */
    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Any string is stored as given; what each flag value means is decided outside this class.
     */
    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public void setConvertCustomerId(Long convertCustomerId) {
        this.convertCustomerId = convertCustomerId;
    }

    public void setConvertCustomerName(String convertCustomerName) {
        this.convertCustomerName = convertCustomerName;
    }

    public void setConvertContactId(Long convertContactId) {
        this.convertContactId = convertContactId;
    }

    public void setConvertContactName(String convertContactName) {
        this.convertContactName = convertContactName;
    }

    public void setConvertOpporId(Long convertOpporId) {
        this.convertOpporId = convertOpporId;
    }

    public void setConvertOpporName(String convertOpporName) {
        this.convertOpporName = convertOpporName;
    }

    public void setFromLeaderId(Long fromLeaderId) {
        this.fromLeaderId = fromLeaderId;
    }

    public void setFromLeaderName(String fromLeaderName) {
        this.fromLeaderName = fromLeaderName;
    }

    public void setTeamMemberId(Long teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public void setTeamMemberName(String teamMemberName) {
        this.teamMemberName = teamMemberName;
    }

    /**
     * Whether the value set here survives an insert or update depends on the registered fill
     * handler, since the column is marked for fill at both points.
     */
    public void setVisitingTime(LocalDateTime visitingTime) {
        this.visitingTime = visitingTime;
    }

    /**
     * Tags are one string column written on update even when null, so saving null drops all stored
     * tags at once. Any separator between tags is left to callers.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Accepts any text with no numeric check. The old and new amount columns are each written on
     * update, so set both when recording a change.
     */
    public void setOldAmount(String oldAmount) {
        this.oldAmount = oldAmount;
    }

    public void setNewAmount(String newAmount) {
        this.newAmount = newAmount;
    }

    public void setAssociatedCustomerId(Long associatedCustomerId) {
        this.associatedCustomerId = associatedCustomerId;
    }

    public void setAssociatedCustomerName(String associatedCustomerName) {
        this.associatedCustomerName = associatedCustomerName;
    }

    /**
     * Fills only the in-memory name. Nothing in the save path writes it, so it must be set again
     * after every reload.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Any string is accepted. With setNewDate it forms the before-and-after pair, and a null here
     * clears OLD_DATE on update.
     */
    public void setOldDate(String oldDate) {
        this.oldDate = oldDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskChargePerson(Long taskChargePerson) {
        this.taskChargePerson = taskChargePerson;
    }

    public void setTaskChargePersonName(String taskChargePersonName) {
        this.taskChargePersonName = taskChargePersonName;
    }

    public void setTaskLastTime(LocalDateTime taskLastTime) {
        this.taskLastTime = taskLastTime;
    }

    public void setTaskFinishDetail(String taskFinishDetail) {
        this.taskFinishDetail = taskFinishDetail;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    /**
     * Setting null returns the flag to its unset state. Since equals compares it, two beans that
     * differ only in this transient flag are not equal.
     */
    public void setOverDeadline(Boolean overDeadline) {
        this.overDeadline = overDeadline;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public void setChangeBefore(String changeBefore) {
        this.changeBefore = changeBefore;
    }

    public void setChangeAfter(String changeAfter) {
        this.changeAfter = changeAfter;
    }

    public void setChangeField(String changeField) {
        this.changeField = changeField;
    }

    /**
     * Accepts any int, not only 0 or 1; equals and hashCode compare it as a plain number.
     */
    public void setChangeBatch(int changeBatch) {
        this.changeBatch = changeBatch;
    }

    /**
     * Two beans are equal only when the other is a TrackRecord whose canEqual accepts this one and
     * every field, persisted or transient, matches. Checks run in a fixed order: identity, type,
     * the two ints, the Long ids, the Boolean, and then strings and date-times, returning false at
     * the first difference. Because recordId is just one field among many, two loads of the same
     * row are unequal once any transient field or in-memory edit differs.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once, which makes equals reflexive without reading any
        // field.
        if (o == this) return true;
        // Rejects null and every other type. instanceof is false for null, so no separate null
        // check is needed.
        if (!(o instanceof TrackRecord)) return false;
        final TrackRecord other = (TrackRecord) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse a plain TrackRecord, keeping equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        // The two primitive ints are compared with != first, since they cannot be null and cost
        // nothing to check.
        if (this.getOrderNumber() != other.getOrderNumber()) return false;
        if (this.getChangeBatch() != other.getChangeBatch()) return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        // The null-safe test repeated for every object field: both null counts as equal, exactly
        // one null fails, and otherwise the values' own equals decides. Long ids therefore compare
        // by value, so two separate Long objects holding 1000 are equal.
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$typeId = this.getTypeId();
        final Object other$typeId = other.getTypeId();
        if (this$typeId == null ? other$typeId != null : !this$typeId.equals(other$typeId)) return false;
        final Object this$contactId = this.getContactId();
        final Object other$contactId = other.getContactId();
        if (this$contactId == null ? other$contactId != null : !this$contactId.equals(other$contactId)) return false;
        final Object this$oldContactId = this.getOldContactId();
        final Object other$oldContactId = other.getOldContactId();
        if (this$oldContactId == null ? other$oldContactId != null : !this$oldContactId.equals(other$oldContactId))
            return false;
        final Object this$opportunityId = this.getOpportunityId();
        final Object other$opportunityId = other.getOpportunityId();
        if (this$opportunityId == null ? other$opportunityId != null : !this$opportunityId.equals(other$opportunityId))
            return false;
        final Object this$createPerson = this.getCreatePerson();
        final Object other$createPerson = other.getCreatePerson();
        if (this$createPerson == null ? other$createPerson != null : !this$createPerson.equals(other$createPerson))
            return false;
        final Object this$changePerson = this.getChangePerson();
        final Object other$changePerson = other.getChangePerson();
        if (this$changePerson == null ? other$changePerson != null : !this$changePerson.equals(other$changePerson))
            return false;
        final Object this$departmentId = this.getDepartmentId();
        final Object other$departmentId = other.getDepartmentId();
        if (this$departmentId == null ? other$departmentId != null : !this$departmentId.equals(other$departmentId))
            return false;
        final Object this$unitId = this.getUnitId();
        final Object other$unitId = other.getUnitId();
        if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) return false;
        final Object this$convertCustomerId = this.getConvertCustomerId();
        final Object other$convertCustomerId = other.getConvertCustomerId();
        if (this$convertCustomerId == null ? other$convertCustomerId != null : !this$convertCustomerId.equals(other$convertCustomerId))
            return false;
        final Object this$convertContactId = this.getConvertContactId();
        final Object other$convertContactId = other.getConvertContactId();
        if (this$convertContactId == null ? other$convertContactId != null : !this$convertContactId.equals(other$convertContactId))
            return false;
        final Object this$convertOpporId = this.getConvertOpporId();
        final Object other$convertOpporId = other.getConvertOpporId();
        if (this$convertOpporId == null ? other$convertOpporId != null : !this$convertOpporId.equals(other$convertOpporId))
            return false;
        final Object this$fromLeaderId = this.getFromLeaderId();
        final Object other$fromLeaderId = other.getFromLeaderId();
        if (this$fromLeaderId == null ? other$fromLeaderId != null : !this$fromLeaderId.equals(other$fromLeaderId))
            return false;
        final Object this$teamMemberId = this.getTeamMemberId();
        final Object other$teamMemberId = other.getTeamMemberId();
        if (this$teamMemberId == null ? other$teamMemberId != null : !this$teamMemberId.equals(other$teamMemberId))
            return false;
        final Object this$associatedCustomerId = this.getAssociatedCustomerId();
        final Object other$associatedCustomerId = other.getAssociatedCustomerId();
        if (this$associatedCustomerId == null ? other$associatedCustomerId != null : !this$associatedCustomerId.equals(other$associatedCustomerId))
            return false;
        final Object this$taskChargePerson = this.getTaskChargePerson();
        final Object other$taskChargePerson = other.getTaskChargePerson();
        if (this$taskChargePerson == null ? other$taskChargePerson != null : !this$taskChargePerson.equals(other$taskChargePerson))
            return false;
        final Object this$overDeadline = this.getOverDeadline();
        final Object other$overDeadline = other.getOverDeadline();
        // Boolean is compared with equals, so null, true and false are three distinct values. A
        // bean with overDeadline null never equals one holding false.
        if (this$overDeadline == null ? other$overDeadline != null : !this$overDeadline.equals(other$overDeadline))
            return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$businessName = this.getBusinessName();
        final Object other$businessName = other.getBusinessName();
        if (this$businessName == null ? other$businessName != null : !this$businessName.equals(other$businessName))
            return false;
        final Object this$contactName = this.getContactName();
        final Object other$contactName = other.getContactName();
        if (this$contactName == null ? other$contactName != null : !this$contactName.equals(other$contactName))
            return false;
        final Object this$oldContactName = this.getOldContactName();
        final Object other$oldContactName = other.getOldContactName();
        if (this$oldContactName == null ? other$oldContactName != null : !this$oldContactName.equals(other$oldContactName))
            return false;
        final Object this$opportunityName = this.getOpportunityName();
        final Object other$opportunityName = other.getOpportunityName();
        if (this$opportunityName == null ? other$opportunityName != null : !this$opportunityName.equals(other$opportunityName))
            return false;
        final Object this$recordType = this.getRecordType();
        final Object other$recordType = other.getRecordType();
        if (this$recordType == null ? other$recordType != null : !this$recordType.equals(other$recordType))
            return false;
        final Object this$recordContent = this.getRecordContent();
        final Object other$recordContent = other.getRecordContent();
        if (this$recordContent == null ? other$recordContent != null : !this$recordContent.equals(other$recordContent))
            return false;
        final Object this$intentionLevel = this.getIntentionLevel();
        final Object other$intentionLevel = other.getIntentionLevel();
        if (this$intentionLevel == null ? other$intentionLevel != null : !this$intentionLevel.equals(other$intentionLevel))
            return false;
        final Object this$nextPlan = this.getNextPlan();
        final Object other$nextPlan = other.getNextPlan();
        if (this$nextPlan == null ? other$nextPlan != null : !this$nextPlan.equals(other$nextPlan)) return false;
        final Object this$nextTime = this.getNextTime();
        final Object other$nextTime = other.getNextTime();
        // LocalDateTime equality needs the same date and time down to the nanosecond, so 10:00:00
        // and 10:00:00.000001 differ.
        if (this$nextTime == null ? other$nextTime != null : !this$nextTime.equals(other$nextTime)) return false;
        final Object this$produceType = this.getProduceType();
        final Object other$produceType = other.getProduceType();
        if (this$produceType == null ? other$produceType != null : !this$produceType.equals(other$produceType))
            return false;
        final Object this$createPersonName = this.getCreatePersonName();
        final Object other$createPersonName = other.getCreatePersonName();
        if (this$createPersonName == null ? other$createPersonName != null : !this$createPersonName.equals(other$createPersonName))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$changePersonName = this.getChangePersonName();
        final Object other$changePersonName = other.getChangePersonName();
        if (this$changePersonName == null ? other$changePersonName != null : !this$changePersonName.equals(other$changePersonName))
            return false;
        final Object this$changeTime = this.getChangeTime();
        final Object other$changeTime = other.getChangeTime();
        if (this$changeTime == null ? other$changeTime != null : !this$changeTime.equals(other$changeTime))
            return false;
        final Object this$departmentName = this.getDepartmentName();
        final Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
            return false;
        final Object this$unitName = this.getUnitName();
        final Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        final Object this$delflag = this.getDelflag();
        final Object other$delflag = other.getDelflag();
        if (this$delflag == null ? other$delflag != null : !this$delflag.equals(other$delflag)) return false;
        final Object this$trackTime = this.getTrackTime();
        final Object other$trackTime = other.getTrackTime();
        if (this$trackTime == null ? other$trackTime != null : !this$trackTime.equals(other$trackTime))
            return false;
        final Object this$convertCustomerName = this.getConvertCustomerName();
        final Object other$convertCustomerName = other.getConvertCustomerName();
        if (this$convertCustomerName == null ? other$convertCustomerName != null : !this$convertCustomerName.equals(other$convertCustomerName))
            return false;
        final Object this$convertContactName = this.getConvertContactName();
        final Object other$convertContactName = other.getConvertContactName();
        if (this$convertContactName == null ? other$convertContactName != null : !this$convertContactName.equals(other$convertContactName))
            return false;
        final Object this$convertOpporName = this.getConvertOpporName();
        final Object other$convertOpporName = other.getConvertOpporName();
        if (this$convertOpporName == null ? other$convertOpporName != null : !this$convertOpporName.equals(other$convertOpporName))
            return false;
        final Object this$fromLeaderName = this.getFromLeaderName();
        final Object other$fromLeaderName = other.getFromLeaderName();
        if (this$fromLeaderName == null ? other$fromLeaderName != null : !this$fromLeaderName.equals(other$fromLeaderName))
            return false;
        final Object this$teamMemberName = this.getTeamMemberName();
        final Object other$teamMemberName = other.getTeamMemberName();
        if (this$teamMemberName == null ? other$teamMemberName != null : !this$teamMemberName.equals(other$teamMemberName))
            return false;
        final Object this$visitingTime = this.getVisitingTime();
        final Object other$visitingTime = other.getVisitingTime();
        if (this$visitingTime == null ? other$visitingTime != null : !this$visitingTime.equals(other$visitingTime))
            return false;
        final Object this$tags = this.getTags();
        final Object other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) return false;
        final Object this$oldAmount = this.getOldAmount();
        final Object other$oldAmount = other.getOldAmount();
        // A text comparison of the amount strings, so "5" and "5.0" are unequal here.
        if (this$oldAmount == null ? other$oldAmount != null : !this$oldAmount.equals(other$oldAmount)) return false;
        final Object this$newAmount = this.getNewAmount();
        final Object other$newAmount = other.getNewAmount();
        if (this$newAmount == null ? other$newAmount != null : !this$newAmount.equals(other$newAmount)) return false;
        final Object this$associatedCustomerName = this.getAssociatedCustomerName();
        final Object other$associatedCustomerName = other.getAssociatedCustomerName();
        if (this$associatedCustomerName == null ? other$associatedCustomerName != null : !this$associatedCustomerName.equals(other$associatedCustomerName))
            return false;
        final Object this$customerName = this.getCustomerName();
        final Object other$customerName = other.getCustomerName();
        // customerName has no column, yet it still decides equality. A bean whose name was filled
        // in memory and the same row loaded plainly are not equal.
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        final Object this$oldDate = this.getOldDate();
        final Object other$oldDate = other.getOldDate();
        if (this$oldDate == null ? other$oldDate != null : !this$oldDate.equals(other$oldDate)) return false;
        final Object this$newDate = this.getNewDate();
        final Object other$newDate = other.getNewDate();
        if (this$newDate == null ? other$newDate != null : !this$newDate.equals(other$newDate)) return false;
        final Object this$taskContent = this.getTaskContent();
        final Object other$taskContent = other.getTaskContent();
        if (this$taskContent == null ? other$taskContent != null : !this$taskContent.equals(other$taskContent))
            return false;
        final Object this$taskChargePersonName = this.getTaskChargePersonName();
        final Object other$taskChargePersonName = other.getTaskChargePersonName();
        if (this$taskChargePersonName == null ? other$taskChargePersonName != null : !this$taskChargePersonName.equals(other$taskChargePersonName))
            return false;
        final Object this$taskLastTime = this.getTaskLastTime();
        final Object other$taskLastTime = other.getTaskLastTime();
        if (this$taskLastTime == null ? other$taskLastTime != null : !this$taskLastTime.equals(other$taskLastTime))
            return false;
        final Object this$taskFinishDetail = this.getTaskFinishDetail();
        final Object other$taskFinishDetail = other.getTaskFinishDetail();
        if (this$taskFinishDetail == null ? other$taskFinishDetail != null : !this$taskFinishDetail.equals(other$taskFinishDetail))
            return false;
        final Object this$orderLevel = this.getOrderLevel();
        final Object other$orderLevel = other.getOrderLevel();
        if (this$orderLevel == null ? other$orderLevel != null : !this$orderLevel.equals(other$orderLevel))
            return false;
        final Object this$customerStageId = this.getCustomerStageId();
        final Object other$customerStageId = other.getCustomerStageId();
        if (this$customerStageId == null ? other$customerStageId != null : !this$customerStageId.equals(other$customerStageId))
            return false;
        final Object this$changeBefore = this.getChangeBefore();
        final Object other$changeBefore = other.getChangeBefore();
        if (this$changeBefore == null ? other$changeBefore != null : !this$changeBefore.equals(other$changeBefore))
            return false;
        final Object this$changeAfter = this.getChangeAfter();
        final Object other$changeAfter = other.getChangeAfter();
        if (this$changeAfter == null ? other$changeAfter != null : !this$changeAfter.equals(other$changeAfter))
            return false;
        final Object this$changeField = this.getChangeField();
        final Object other$changeField = other.getChangeField();
        if (this$changeField == null ? other$changeField != null : !this$changeField.equals(other$changeField))
            return false;
        // Reached only when every compared field matched.
        return true;
    }

    /**
     * Returns true for any TrackRecord or subclass. equals calls it on the other object, so a
     * subclass that overrides it can decline comparison with a base instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TrackRecord;
    }

    /**
     * Combines every field that equals compares, in the same order, so equal beans always give
     * equal hashes. The hash changes whenever any field changes, including recordId when an insert
     * fills it. A bean must therefore not be mutated while it is a key in a HashMap or an element
     * of a HashSet.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash. int
        // arithmetic wraps on overflow with no error, and the result stays usable as a hash.
        final int PRIME = 59;
        // Starting from 1, a fresh bean with both ints at 0 gives 1*59+0 = 59, then 59*59+0 = 3481
        // after the second int.
        int result = 1;
        result = result * PRIME + this.getOrderNumber();
        result = result * PRIME + this.getChangeBatch();
        final Object $recordId = this.getRecordId();
        // A null field contributes 43 instead of a hash. Continuing the fresh-bean example, a null
        // recordId gives 3481*59+43 = 205422, and the running value passes Integer.MAX_VALUE and
        // wraps about three steps later.
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $typeId = this.getTypeId();
        result = result * PRIME + ($typeId == null ? 43 : $typeId.hashCode());
        final Object $contactId = this.getContactId();
        result = result * PRIME + ($contactId == null ? 43 : $contactId.hashCode());
        final Object $oldContactId = this.getOldContactId();
        result = result * PRIME + ($oldContactId == null ? 43 : $oldContactId.hashCode());
        final Object $opportunityId = this.getOpportunityId();
        result = result * PRIME + ($opportunityId == null ? 43 : $opportunityId.hashCode());
        final Object $createPerson = this.getCreatePerson();
        result = result * PRIME + ($createPerson == null ? 43 : $createPerson.hashCode());
        final Object $changePerson = this.getChangePerson();
        result = result * PRIME + ($changePerson == null ? 43 : $changePerson.hashCode());
        final Object $departmentId = this.getDepartmentId();
        result = result * PRIME + ($departmentId == null ? 43 : $departmentId.hashCode());
        final Object $unitId = this.getUnitId();
        result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
        final Object $convertCustomerId = this.getConvertCustomerId();
        result = result * PRIME + ($convertCustomerId == null ? 43 : $convertCustomerId.hashCode());
        final Object $convertContactId = this.getConvertContactId();
        result = result * PRIME + ($convertContactId == null ? 43 : $convertContactId.hashCode());
        final Object $convertOpporId = this.getConvertOpporId();
        result = result * PRIME + ($convertOpporId == null ? 43 : $convertOpporId.hashCode());
        final Object $fromLeaderId = this.getFromLeaderId();
        result = result * PRIME + ($fromLeaderId == null ? 43 : $fromLeaderId.hashCode());
        final Object $teamMemberId = this.getTeamMemberId();
        result = result * PRIME + ($teamMemberId == null ? 43 : $teamMemberId.hashCode());
        final Object $associatedCustomerId = this.getAssociatedCustomerId();
        result = result * PRIME + ($associatedCustomerId == null ? 43 : $associatedCustomerId.hashCode());
        final Object $taskChargePerson = this.getTaskChargePerson();
        result = result * PRIME + ($taskChargePerson == null ? 43 : $taskChargePerson.hashCode());
        final Object $overDeadline = this.getOverDeadline();
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null adds 43, so all
        // three states hash differently.
        result = result * PRIME + ($overDeadline == null ? 43 : $overDeadline.hashCode());
        final Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        final Object $contactName = this.getContactName();
        result = result * PRIME + ($contactName == null ? 43 : $contactName.hashCode());
        final Object $oldContactName = this.getOldContactName();
        result = result * PRIME + ($oldContactName == null ? 43 : $oldContactName.hashCode());
        final Object $opportunityName = this.getOpportunityName();
        result = result * PRIME + ($opportunityName == null ? 43 : $opportunityName.hashCode());
        final Object $recordType = this.getRecordType();
        result = result * PRIME + ($recordType == null ? 43 : $recordType.hashCode());
        final Object $recordContent = this.getRecordContent();
        result = result * PRIME + ($recordContent == null ? 43 : $recordContent.hashCode());
        final Object $intentionLevel = this.getIntentionLevel();
        result = result * PRIME + ($intentionLevel == null ? 43 : $intentionLevel.hashCode());
        final Object $nextPlan = this.getNextPlan();
        result = result * PRIME + ($nextPlan == null ? 43 : $nextPlan.hashCode());
        final Object $nextTime = this.getNextTime();
        result = result * PRIME + ($nextTime == null ? 43 : $nextTime.hashCode());
        final Object $produceType = this.getProduceType();
        result = result * PRIME + ($produceType == null ? 43 : $produceType.hashCode());
        final Object $createPersonName = this.getCreatePersonName();
        result = result * PRIME + ($createPersonName == null ? 43 : $createPersonName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $changePersonName = this.getChangePersonName();
        result = result * PRIME + ($changePersonName == null ? 43 : $changePersonName.hashCode());
        final Object $changeTime = this.getChangeTime();
        result = result * PRIME + ($changeTime == null ? 43 : $changeTime.hashCode());
        final Object $departmentName = this.getDepartmentName();
        result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
        final Object $unitName = this.getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $delflag = this.getDelflag();
        result = result * PRIME + ($delflag == null ? 43 : $delflag.hashCode());
        final Object $trackTime = this.getTrackTime();
        result = result * PRIME + ($trackTime == null ? 43 : $trackTime.hashCode());
        final Object $convertCustomerName = this.getConvertCustomerName();
        result = result * PRIME + ($convertCustomerName == null ? 43 : $convertCustomerName.hashCode());
        final Object $convertContactName = this.getConvertContactName();
        result = result * PRIME + ($convertContactName == null ? 43 : $convertContactName.hashCode());
        final Object $convertOpporName = this.getConvertOpporName();
        result = result * PRIME + ($convertOpporName == null ? 43 : $convertOpporName.hashCode());
        final Object $fromLeaderName = this.getFromLeaderName();
        result = result * PRIME + ($fromLeaderName == null ? 43 : $fromLeaderName.hashCode());
        final Object $teamMemberName = this.getTeamMemberName();
        result = result * PRIME + ($teamMemberName == null ? 43 : $teamMemberName.hashCode());
        final Object $visitingTime = this.getVisitingTime();
        result = result * PRIME + ($visitingTime == null ? 43 : $visitingTime.hashCode());
        final Object $tags = this.getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        final Object $oldAmount = this.getOldAmount();
        result = result * PRIME + ($oldAmount == null ? 43 : $oldAmount.hashCode());
        final Object $newAmount = this.getNewAmount();
        result = result * PRIME + ($newAmount == null ? 43 : $newAmount.hashCode());
        final Object $associatedCustomerName = this.getAssociatedCustomerName();
        result = result * PRIME + ($associatedCustomerName == null ? 43 : $associatedCustomerName.hashCode());
        final Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        final Object $oldDate = this.getOldDate();
        result = result * PRIME + ($oldDate == null ? 43 : $oldDate.hashCode());
        final Object $newDate = this.getNewDate();
        result = result * PRIME + ($newDate == null ? 43 : $newDate.hashCode());
        final Object $taskContent = this.getTaskContent();
        result = result * PRIME + ($taskContent == null ? 43 : $taskContent.hashCode());
        final Object $taskChargePersonName = this.getTaskChargePersonName();
        result = result * PRIME + ($taskChargePersonName == null ? 43 : $taskChargePersonName.hashCode());
        final Object $taskLastTime = this.getTaskLastTime();
        result = result * PRIME + ($taskLastTime == null ? 43 : $taskLastTime.hashCode());
        final Object $taskFinishDetail = this.getTaskFinishDetail();
        result = result * PRIME + ($taskFinishDetail == null ? 43 : $taskFinishDetail.hashCode());
        final Object $orderLevel = this.getOrderLevel();
        result = result * PRIME + ($orderLevel == null ? 43 : $orderLevel.hashCode());
        final Object $customerStageId = this.getCustomerStageId();
        result = result * PRIME + ($customerStageId == null ? 43 : $customerStageId.hashCode());
        final Object $changeBefore = this.getChangeBefore();
        result = result * PRIME + ($changeBefore == null ? 43 : $changeBefore.hashCode());
        final Object $changeAfter = this.getChangeAfter();
        result = result * PRIME + ($changeAfter == null ? 43 : $changeAfter.hashCode());
        final Object $changeField = this.getChangeField();
        result = result * PRIME + ($changeField == null ? 43 : $changeField.hashCode());
        // Because of the wrapping, the returned int may be negative.
        return result;
    }

    /**
     * Builds a one-line text of every field in declaration order as name=value, reading each
     * through its getter. No truncation is applied, so long content and change-text fields appear
     * in full.
     */
    public String toString() {
        // String concatenation turns each getter result into text, so null prints as the word null
        // and a LocalDateTime prints in its ISO-8601 text form.
        return "TrackRecord(recordId=" + this.getRecordId() + ", businessType=" + this.getBusinessType() + ", typeId=" + this.getTypeId() + ", businessName=" + this.getBusinessName() + ", contactId=" + this.getContactId() + ", contactName=" + this.getContactName() + ", oldContactId=" + this.getOldContactId() + ", oldContactName=" + this.getOldContactName() + ", opportunityId=" + this.getOpportunityId() + ", opportunityName=" + this.getOpportunityName() + ", recordType=" + this.getRecordType() + ", recordContent=" + this.getRecordContent() + ", intentionLevel=" + this.getIntentionLevel() + ", nextPlan=" + this.getNextPlan() + ", nextTime=" + this.getNextTime() + ", produceType=" + this.getProduceType() + ", createPerson=" + this.getCreatePerson() + ", createPersonName=" + this.getCreatePersonName() + ", createTime=" + this.getCreateTime() + ", changePerson=" + this.getChangePerson() + ", changePersonName=" + this.getChangePersonName() + ", changeTime=" + this.getChangeTime() + ", departmentId=" + this.getDepartmentId() + ", departmentName=" + this.getDepartmentName() + ", unitId=" + this.getUnitId() + ", unitName=" + this.getUnitName() + ", orderNumber=" + this.getOrderNumber() + ", state=" + this.getState() + ", delflag=" + this.getDelflag() + ", trackTime=" + this.getTrackTime() + ", convertCustomerId=" + this.getConvertCustomerId() + ", convertCustomerName=" + this.getConvertCustomerName() + ", convertContactId=" + this.getConvertContactId() + ", convertContactName=" + this.getConvertContactName() + ", convertOpporId=" + this.getConvertOpporId() + ", convertOpporName=" + this.getConvertOpporName() + ", fromLeaderId=" + this.getFromLeaderId() + ", fromLeaderName=" + this.getFromLeaderName() + ", teamMemberId=" + this.getTeamMemberId() + ", teamMemberName=" + this.getTeamMemberName() + ", visitingTime=" + this.getVisitingTime() + ", tags=" + this.getTags() + ", oldAmount=" + this.getOldAmount() + ", newAmount=" + this.getNewAmount() + ", associatedCustomerId=" + this.getAssociatedCustomerId() + ", associatedCustomerName=" + this.getAssociatedCustomerName() + ", customerName=" + this.getCustomerName() + ", oldDate=" + this.getOldDate() + ", newDate=" + this.getNewDate() + ", taskContent=" + this.getTaskContent() + ", taskChargePerson=" + this.getTaskChargePerson() + ", taskChargePersonName=" + this.getTaskChargePersonName() + ", taskLastTime=" + this.getTaskLastTime() + ", taskFinishDetail=" + this.getTaskFinishDetail() + ", orderLevel=" + this.getOrderLevel() + ", overDeadline=" + this.getOverDeadline() + ", customerStageId=" + this.getCustomerStageId() + ", changeBefore=" + this.getChangeBefore() + ", changeAfter=" + this.getChangeAfter() + ", changeField=" + this.getChangeField() + ", changeBatch=" + this.getChangeBatch() + ")";
    }
}
