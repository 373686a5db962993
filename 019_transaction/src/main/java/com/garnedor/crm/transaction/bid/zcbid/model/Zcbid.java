/*
 * Holds one row of the bid table T_JXDZN_BID as a MyBatis-Plus entity. Each annotated field maps
 * to the named column, BID_ID is the key, and suffixId is marked exist = false so generated SQL
 * leaves it out. The Alias gives MyBatis mapper XML a short name for the type, and ApiModel lists
 * the class in Swagger docs. Some fields carry FieldName labels and three carry Dict codes from
 * the operate-record util package, but nothing in this class reads either annotation. All
 * behaviour is plain get and set on private fields plus toString, so no field depends on another
 * and setters can be called in any order.
 */
package com.garnedor.crm.transaction.bid.zcbid.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.util.operateRecord.Dict;
import com.garnedor.crm.common.api.util.operateRecord.FieldName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 投标表
 * </p>
 *
 */
@Alias("bid.zcbid.Zcbid")
@TableName("T_JXDZN_BID")
@ApiModel(value="投标表")
public class Zcbid implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key column BID_ID. MyBatis-Plus by-id selects, updates and deletes match rows on
     * this field, so it must be set before such calls. The annotation names no id type, so how a
     * key is produced on insert depends on configuration outside this class.
     */
    @TableId(value = "BID_ID")
    private Long bidId;
    /**
     * 投标编码
     */
    @TableField(value = "BID_NUMBER")
    @FieldName(value = "投标编码")
    private String bidNumber;
    /**
     * 投标名称
     */
    @TableField(value = "BID_NAME")
    @FieldName(value = "投标项目名称")
    private String bidName;
    /**
     * 归属商机
     */
    @TableField(value = "OPPORTUNITY_ID")
    private Long opportunityId;
    /**
     * 商机名称
     */
    @TableField(value = "OPPORTUNITY_NAME")
    @FieldName(value = "商机名称")
    private String opportunityName;
    /**
     * 归属客户
     */
    @TableField(value = "CUSTOMER_ID")
    private Long customerId;
    /**
     * 客户名称
     */
    @TableField(value = "CUSTOMER_NAME")
    private String customerName;
    /**
     * 代理公司
     */
    @TableField(value = "AGENT_ID")
    private String agentId;
    /**
     * 代理公司名称
     */
    @TableField(value = "AGENT_NAME")
    @FieldName(value = "代理公司名称")
    private String agentName;
    /**
     * 投标类型
     *
     */
    @TableField(value = "BID_TYPE")
    @FieldName(value = "投标类型")
    @Dict(code = "BID_TYPE")
    private String bidType;
    /**
     * 投标阶段
     */
    @TableField(value = "BID_STAGE")
    private String bidStage;
    /**
     * 投标开始日期
     */
    @TableField(value = "BID_START_TIME")
    @FieldName(value = "投标开始时间")
    private LocalDateTime bidStartTime;
    /**
     * 标书购买截止时间
     */
    @TableField(value = "BID_PURCHASE_END_TIME")
    @FieldName(value = "标书购买截止时间")
    private LocalDateTime bidPurchaseEndTime;
    /**
     * 投标文件递交截至时间
     */
    @TableField(value = "BID_SUBMIT_END_TIME")
    @FieldName(value = "投标文件递交截至时间")
    private LocalDateTime bidSubmitEndTime;
    /**
     * 文件递交地点
     */
    @TableField(value = "BID_SUBMIT_LOCATION")
    @FieldName(value = "文件递交地点")
    private String bidSubmitLocation;
    /**
     * 开标日期
     */
    @TableField(value = "BID_OPEN_DATE")
    @FieldName(value = "开标日期")
    private LocalDate bidOpenDate;
    /**
     * 负责人
     */
    @TableField(value = "CHARGE_PERSON")
    private Long chargePerson;
    /**
     * 负责人
     */
    @TableField(value = "CHARGE_PERSON_NAME")
    private String chargePersonName;
    /**
     * 拥有人所属部门
     */
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;
    /**
     * 拥有人所属部门名称
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    /**
     * 拥有人所属单位
     */
    @TableField(value = "OWN_UNIT")
    private Long ownUnit;
    /**
     * 拥有人所属单位名称
     */
    @TableField(value = "OWN_UNIT_NAME")
    private String ownUnitName;
    /**
     * 备注
     */
    @TableField(value = "REMARK")
    private String remark;
    /**
     * 创建人
     */
    @TableField(value = "CREATE_USER")
    private Long createUser;
    /**
     * 创建人名称
     */
    @TableField(value = "CREATE_USER_NAME")
    private String createUserName;
    /**
     * 创建人所属部门
     */
    @TableField(value = "CREATE_DEPARTMENT")
    private Long createDepartment;
    /**
     * 创建人所属部门名称
     */
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    /**
     * 创建人所属单位
     */
    @TableField(value = "CREATE_UNIT")
    private Long createUnit;
    /**
     * 创建人所属单位名称
     */
    @TableField(value = "CREATE_UNIT_NAME")
    private String createUnitName;
    /**
     * 记录创建时间
     */
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;
    /**
     * 记录更新人
     */
    @TableField(value = "UPDATE_USER")
    private Long updateUser;
    /**
     * 记录更新人名称
     */
    @TableField(value = "UPDATE_USER_NAME")
    private String updateUserName;
    /**
     * 记录更新时间
     */
    @TableField(value = "UPDATE_TIME")
    private LocalDateTime updateTime;
    /**
     * 投标保证金
     */
    @TableField(value = "BID_BOND")
    @FieldName(value = "投标保证金")
    private Double bidBond;
    /**
     * 投标结束时间
     */
    @TableField(value = "BID_END_TIME")
    private LocalDateTime bidEndTime;
    /**
     * 删除状态
     */
    @TableField(value = "DEL_STATE")
    private String delState;
    /**
     * 状态
     */
    @TableField(value = "STATE")
    private String state;

    /**
     * 开标结果
     */
    @TableField(value = "RESULT_TYPE")
    private String resultType;

    /**
     * 开标时间
     */
    @TableField(value = "RESULT_TIME")
    private LocalDateTime resultTime;

    /**
     * 失败原因
     */
    @TableField(value = "RESULT_REMARK")
    private String resultRemark;

    /**
     * 联系人
     */
    @TableField(value = "CONTACT_NAME")
    @FieldName(value = "联系人")
    private String contactName;

    /**
     * 联系人电话
     */
    @TableField(value = "MOBILE_PHONE")
    @FieldName(value = "联系人电话")
    private String mobilePhone;

    /**
     * 重要程度
     */
    @TableField(value = "IMPORTANCE")
    @FieldName(value = "重要程度")
    @Dict(code = "bid_importance")
    private String importance;
    /**
     * 失败原因
     */
    @TableField(value = "RESULT_REASON")
    private String resultReason;
    /**
     * 密级
     */
    @TableField(value = "SECURITY_LEVEL")
    @FieldName(value = "密级")
    @Dict(code = "security_level")
    private Integer securityLevel;
    /**
     * 金额
     */
    @TableField(value = "BID_AMOUNT")
    @FieldName(value = "金额")
    private Double bidAmount;
    /**
     * 流程状态
     */
    @TableField(value = "FLOW_STATUS")
    private String flowStatus;
    /**
     * 流程状态
     */
    @TableField(value = "PROCESS_STATE")
    private String processState;
    /**
     * 流程KEY
     */
    @TableField(value = "PROCESS_KEY")
    private String processKey;
    /**
     * 流程节点
     */
    @TableField(value = "PROCESS_NODE")
    private String processNode;
    /**
     * 流程实例ID
     */
    @TableField(value = "PROCESS_INST_ID")
    private String processInstId;
    /**
     * 流程开始时间
     */
    @TableField(value = "PROCESS_START_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime processStartTime;
    /**
     * 流程结束时间
     */
    @TableField(value = "PROCESS_END_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime processEndTime;

    /**
     * 报审价流程号
     */
    @TableField(value = "REPORT_PRICE_NUMBER")
    @FieldName(value = "报审价流程号")
    private String reportPriceNumber;

    /**
     * 虚拟id
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "虚拟id(用于上传附件)")
    private Long suffixId;

    /**
     * Returns null until a key is set by the caller or filled in on insert. A null key makes a
     * by-id update match no row rather than fail.
     */
    public Long getBidId() {
        return bidId;
    }

    /**
     * Changing the key on a loaded entity and then updating by id writes to the row with the new
     * key, not the one originally read.
     */
    public void setBidId(Long bidId) {
        this.bidId = bidId;
    }

    public String getBidNumber() {
        return bidNumber;
    }

    public void setBidNumber(String bidNumber) {
        this.bidNumber = bidNumber;
    }

    public String getBidName() {
        return bidName;
    }

    public void setBidName(String bidName) {
        this.bidName = bidName;
    }

    /**
     * The opportunity id and opportunityName are separate columns copied onto the bid. Setting one
     * never changes the other, so a caller that moves a bid to another opportunity must set both.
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
     * The customer id and customerName are independent denormalized columns, exactly like the
     * opportunity pair.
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

    /**
     * The agent id is a String, while the other foreign ids here are Long. Comparisons against
     * numeric ids elsewhere need a conversion.
     */
    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Returns the stored code as saved, not a display label. The Dict annotation with code
     * BID_TYPE only records which dictionary the code belongs to.
     */
    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public String getBidStage() {
        return bidStage;
    }

    public void setBidStage(String bidStage) {
        this.bidStage = bidStage;
    }

    public LocalDateTime getBidStartTime() {
        return bidStartTime;
    }

    public void setBidStartTime(LocalDateTime bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    public LocalDateTime getBidPurchaseEndTime() {
        return bidPurchaseEndTime;
    }

    public void setBidPurchaseEndTime(LocalDateTime bidPurchaseEndTime) {
        this.bidPurchaseEndTime = bidPurchaseEndTime;
    }

    public LocalDateTime getBidSubmitEndTime() {
        return bidSubmitEndTime;
    }

    public void setBidSubmitEndTime(LocalDateTime bidSubmitEndTime) {
        this.bidSubmitEndTime = bidSubmitEndTime;
    }

    public String getBidSubmitLocation() {
        return bidSubmitLocation;
    }

    public void setBidSubmitLocation(String bidSubmitLocation) {
        this.bidSubmitLocation = bidSubmitLocation;
    }

    /**
     * This is a LocalDate with no time of day, unlike the other bid dates, which are
     * LocalDateTime. A value such as 2020-05-01 therefore maps to a date column with no hour part.
     */
    public LocalDate getBidOpenDate() {
        return bidOpenDate;
    }

    public void setBidOpenDate(LocalDate bidOpenDate) {
        this.bidOpenDate = bidOpenDate;
    }

    /**
     * The person id and chargePersonName are independent columns, so changing the person without
     * also setting the name leaves a stale name in the row.
     */
    public Long getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The TableField annotations on the create and update columns set no fill strategy. These
     * values are stored only if some caller sets them before insert or update.
     */
    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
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

    public Long getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(Long createUnit) {
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }

    /**
     * The creation time is stored with whatever LocalDateTime the caller passes; this class
     * applies no time zone or default.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Long updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * The update time is not refreshed automatically by this class. An update that leaves it null
     * skips the column under the default update strategy, so the old value stays.
     */
    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Money is held as a binary Double, so decimal amounts can drift. For example, 0.1 plus 0.2
     * gives 0.30000000000000004, and such sums should be rounded before comparing or saving.
     */
    public Double getBidBond() {
        return bidBond;
    }

    public void setBidBond(Double bidBond) {
        this.bidBond = bidBond;
    }

    public LocalDateTime getBidEndTime() {
        return bidEndTime;
    }

    public void setBidEndTime(LocalDateTime bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    /**
     * The deletion state and state are plain strings with no logic-delete annotation on the field.
     * Their meaning and allowed values come from callers, not from this class.
     */
    public String getDelState() {
        return delState;
    }

    public void setDelState(String delState) {
        this.delState = delState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The result type, result time, resultRemark and resultReason are separate nullable columns.
     * Recording a result means setting each of the ones a caller needs, since none is derived from
     * another.
     */
    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public LocalDateTime getResultTime() {
        return resultTime;
    }

    public void setResultTime(LocalDateTime resultTime) {
        this.resultTime = resultTime;
    }

    public String getResultRemark() {
        return resultRemark;
    }

    public void setResultRemark(String resultRemark) {
        this.resultRemark = resultRemark;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Like bidType, this returns the stored code of the bid_importance dictionary, not its label.
     */
    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getResultReason() {
        return resultReason;
    }

    public void setResultReason(String resultReason) {
        this.resultReason = resultReason;
    }

    /**
     * The security level is an Integer, unlike the String codes of the other Dict fields. Null
     * means no level is stored, and it is not treated as zero.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * The bid amount shares the Double rounding behaviour of bidBond. A null amount stays null and
     * is not read as 0.0.
     */
    public Double getBidAmount() {
        return bidAmount;
    }

    public void setBidAmount(Double bidAmount) {
        this.bidAmount = bidAmount;
    }

    /**
     * The flow status and processState map to two different columns. Setting one does not change
     * the other, so code that moves a process forward must keep both in step.
     */
    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    /**
     * The process key, node and instance id are stored as given, with no check against any
     * workflow engine in this class.
     */
    public String getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(String processInstId) {
        this.processInstId = processInstId;
    }

    public LocalDateTime getProcessStartTime() {
        return processStartTime;
    }

    /**
     * This column uses FieldStrategy.IGNORED for updates, so it is written even when null. Calling
     * this with null and then updating by id sets PROCESS_START_TIME to NULL in the row, whereas
     * most other columns would be skipped under the default strategy.
     */
    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    /**
     * This column has the same IGNORED update strategy. Passing null clears PROCESS_END_TIME on
     * the next update by id, which lets a restarted process drop its old end time.
     */
    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    /**
     * The report price number is a String with a FieldName label only; no format is enforced here.
     */
    public String getReportPriceNumber() {
        return reportPriceNumber;
    }

    public void setReportPriceNumber(String reportPriceNumber) {
        this.reportPriceNumber = reportPriceNumber;
    }

    /**
     * The suffixId has no column (exist = false), so it is never saved. An entity read back from
     * the database always has null here until a caller sets it again.
     */
    public Long getSuffixId() {
        return suffixId;
    }

    /**
     * Setting this affects only the in-memory object, for example to carry a temporary id
     * alongside an upload request.
     */
    public void setSuffixId(Long suffixId) {
        this.suffixId = suffixId;
    }

    /**
     * Builds a one-line text of the fields in declaration order, prefixed with lowercase zcbid.
     * Null fields print as the word null, and suffixId is not included in the output.
     */
    @Override
    public String toString() {
        return "zcbid{" +
            "bidId=" + bidId +
            ", bidNumber=" + bidNumber +
            ", bidName=" + bidName +
            ", opportunityId=" + opportunityId +
            ", opportunityName=" + opportunityName +
            ", customerId=" + customerId +
            ", customerName=" + customerName +
            ", agentId=" + agentId +
            ", agentName=" + agentName +
            ", bidType=" + bidType +
            ", bidStage=" + bidStage +
            ", bidStartTime=" + bidStartTime +
            ", bidPurchaseEndTime=" + bidPurchaseEndTime +
            ", bidSubmitEndTime=" + bidSubmitEndTime +
            ", bidSubmitLocation=" + bidSubmitLocation +
            ", bidOpenDate=" + bidOpenDate +
            ", chargePerson=" + chargePerson +
            ", chargePersonName=" + chargePersonName +
            ", ownDepartment=" + ownDepartment +
            ", ownDepartmentName=" + ownDepartmentName +
            ", ownUnit=" + ownUnit +
            ", ownUnitName=" + ownUnitName +
            ", remark=" + remark +
            ", createUser=" + createUser +
            ", createUserName=" + createUserName +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", createUnit=" + createUnit +
            ", createUnitName=" + createUnitName +
            ", createTime=" + createTime +
            ", updateUser=" + updateUser +
            ", updateUserName=" + updateUserName +
            ", updateTime=" + updateTime +
            ", bidBond=" + bidBond +
            ", bidEndTime=" + bidEndTime +
            ", delState=" + delState +
            ", state=" + state +
            ", resultType=" + resultType +
            ", resultTime=" + resultTime +
            ", resultRemark=" + resultRemark +
            ", contactName=" + contactName +
            ", mobilePhone=" + mobilePhone +
            ", importance=" + importance +
            ", resultReason=" + resultReason +
            ", securityLevel=" + securityLevel +
            ", bidAmount=" + bidAmount +
            ", flowStatus=" + flowStatus +
            ", processState=" + processState +
            ", processKey=" + processKey +
            ", processNode=" + processNode +
            ", processInstId=" + processInstId +
            ", processStartTime=" + processStartTime +
            ", processEndTime=" + processEndTime +
            ", reportPriceNumber=" + reportPriceNumber +
        "}";
    }
}
