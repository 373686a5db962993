/*
 * Maps one row of the CRM_IMPLEMENT_PLAN table to a mutable JavaBean through MyBatis-Plus
 * annotations. @TableId binds the primary key to BUSINESS_ID, and @TableField binds each other
 * field to its column. Values come in only through the setters and go out through the getters and
 * toString. No method validates, converts or derives anything, so any field may be null at any
 * time. Five time columns use an ignored update strategy, which changes what a null means when the
 * entity is passed to an update. The row refers to a plan-issue main record and a contract by id,
 * and holds contract, workflow and creator details beside those ids.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.util.operateRecord.FieldName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

@Alias("contract.contractfiling.crmdistributionplan.CrmImplementPlan")
@TableName("CRM_IMPLEMENT_PLAN")
public class CrmImplementPlan implements BaseEntity{

    /**
     * Java serialization compares this constant when reading a stored instance back, so changing
     * it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "BUSINESS_ID")
    @ApiModelProperty(value = "主键")
    private Long businessId;


    /**
     * 计划下发主表id
     */
    @TableField(value = "PLAN_BUSINESS_ID")
    @ApiModelProperty(value = "计划下发主表id")
    private Long planBusinessId;

    /**
     * 合同主表id
     */
    @TableField(value = "AGREEMENT_ID")
    @ApiModelProperty(value = "合同主表id")
    private Long agreementId;

    /**
     * 合同编号
     */
    @TableField(value = "AGREEMENT_NUMBER")
    @ApiModelProperty(value = "合同编号")
    private String agreementNumber;
    /**
     * 合同名称
     */
    @TableField(value = "AGREEMENT_NAME")
    @ApiModelProperty(value = "合同名称")
    @FieldName("合同名称")
    private String agreementName;
    /**
     * 密级
     */
    @TableField(value = "SECURITY_LEVEL")
    @ApiModelProperty(value = "密级")
    private Double securityLevel;
    /**
     * 业务状态
     */
    @TableField(value = "STATUS")
    @ApiModelProperty(value = "业务状态")
    private String status;

    /**
     * 修改人
     */
    @TableField(value = "LAST_EDITOR")
    @ApiModelProperty(value = "修改人")
    private String lastEditor;
    /**
     * 修改时间
     */
    @TableField(value = "LAST_TIME",updateStrategy= FieldStrategy.IGNORED)
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime lastTime;
    /**
     * 所属人
     */
    @TableField(value = "DATA_HOLDER")
    @ApiModelProperty(value = "所属人")
    private String dataHolder;
    /**
     * 所属部门
     */
    @TableField(value = "DATA_ORGAN")
    @ApiModelProperty(value = "所属部门")
    private String dataOrgan;
    /**
     * 流程标识
     */
    @TableField(value = "PROCESS_KEY")
    @ApiModelProperty(value = "流程标识")
    private String processKey;
    /**
     * 流程环节
     */
    @TableField(value = "PROCESS_NODE")
    @ApiModelProperty(value = "流程环节")
    private String processNode;
    /**
     * 流程状态(0运行中、1已完成、2终结、3撤办、4挂起、5删除)
     */
    @TableField(value = "PROCESS_STATE")
    @ApiModelProperty(value = "流程状态(0运行中、1已完成、2终结、3撤办、4挂起、5删除)")
    private String processState;
    /**
     * 流程实例ID
     */
    @TableField(value = "PROCESS_INST_ID")
    @ApiModelProperty(value = "流程实例ID")
    private Long processInstId;
    /**
     * 发起时间
     */
    @TableField(value = "START_TIME",updateStrategy= FieldStrategy.IGNORED)
    @ApiModelProperty(value = "发起时间")
    private LocalDateTime startTime;
    /**
     * 结束时间
     */
    @TableField(value = "FINISH_TIME",updateStrategy= FieldStrategy.IGNORED)
    @ApiModelProperty(value = "结束时间")
    private LocalDateTime finishTime;
    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME",updateStrategy= FieldStrategy.IGNORED)
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;
    /**
     * 创建人
     */
    @TableField(value = "CREATOR")
    @ApiModelProperty(value = "创建人")
    private Long creator;
    /**
     * 创建人部门id
     */
    @TableField(value = "CREATE_DEPATMENT")
    @ApiModelProperty(value = "创建人部门id")
    private String createDepatment;
    /**
     * 创建人部门名称
     */
    @TableField(value = "CREATE_DEPATMENT_NAME")
    @ApiModelProperty(value = "创建人部门名称")
    private String createDepatmentName;
    /**
     * 创建人单位id
     */
    @TableField(value = "CREATE_UNIT")
    @ApiModelProperty(value = "创建人单位id")
    private String createUnit;
    /**
     * 创建人单位名称
     */
    @TableField(value = "CREATE_UNIT_NAME")
    @ApiModelProperty(value = "创建人单位名称")
    private String createUnitName;

    /**
     * 删除标识
     */
    @TableField(value = "DEL_FLAG")
    @ApiModelProperty(value = "删除标识")
    private String delFlag;
    /**
     * 备注
     */
    @TableField(value = "REMARK")
    @ApiModelProperty(value = "备注")
    private String remark;
    /**
     * 合同负责人id
     */
    @TableField(value = "CHARGE_PERSON")
    @ApiModelProperty(value = "合同负责人id")
    private String chargePerson;
    /**
     * 合同负责人名称
     */
    @TableField(value = "CHARGE_PERSON_NAME")
    @ApiModelProperty(value = "合同负责人名称")
    @FieldName("合同负责人名称")
    private String chargePersonName;
    /**
     * 合同所属单位id
     */
    @TableField(value = "AGREEMENT_UNIT")
    @ApiModelProperty(value = "合同所属单位id")
    private String agreementUnit;
    /**
     * 合同所属单位名称
     */
    @TableField(value = "AGREEMENT_UNIT_NAME")
    @ApiModelProperty(value = "合同所属单位名称")
    private String agreementUnitName;
    /**
     *计划归档时间
     */
    @TableField(value = "PLAN_ARCHIVE_TIME",updateStrategy= FieldStrategy.IGNORED)
    @ApiModelProperty(value = "计划归档时间")
    @FieldName("合同计划归档时间")
    private LocalDateTime planArchiveTime;
    /**
     * 档案审核人id
     */
    @TableField(value = "REVIEW_ID")
    @ApiModelProperty(value = "档案审核人id")
    private String reviewId;
    /**
     * 档案审查人名称
     */
    @TableField(value = "REVIEW_NAME")
    @ApiModelProperty(value = "档案审查人名称")
    @FieldName("合同档案审查人")
    private String reviewName;
    /**
     * 创建人名
     */
    @TableField(value = "CREATE_NAME")
    @ApiModelProperty(value = "创建人名")
    private String createName;

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * Holds only the numeric id of the plan-issue main record; nothing here checks that such a
     * record exists.
     */
    public Long getPlanBusinessId() {
        return planBusinessId;
    }

    public void setPlanBusinessId(Long planBusinessId) {
        this.planBusinessId = planBusinessId;
    }

    /**
     * Holds the contract id beside copies of the contract number and name, and nothing here keeps
     * those copies in step with the contract.
     */
    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    /**
     * The level is stored as a Double, so a column value of 2 comes back as 2.0; compare it
     * numerically rather than by its string form.
     */
    public Double getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Double securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * LAST_TIME uses FieldStrategy.IGNORED, so an update always writes this field. If it is still
     * null when the entity reaches an update, the column is set to NULL instead of being left
     * alone.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDataHolder() {
        return dataHolder;
    }

    public void setDataHolder(String dataHolder) {
        this.dataHolder = dataHolder;
    }

    public String getDataOrgan() {
        return dataOrgan;
    }

    public void setDataOrgan(String dataOrgan) {
        this.dataOrgan = dataOrgan;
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

    public String getProcessState() {
        return processState;
    }

    /**
     * Takes any string without checking it against the codes listed on the field, so a value such
     * as "6" is stored as given.
     */
    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public Long getProcessInstId() {
        return processInstId;
    }

    /**
     * Stored as a Long, while processKey and processNode are Strings.
     */
    public void setProcessInstId(Long processInstId) {
        this.processInstId = processInstId;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    /**
     * START_TIME is always written on update. Load the row or set this value before a partial
     * update, or a null here clears the stored start time.
     */
    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    /**
     * FINISH_TIME is also always written on update. A running process with no finish time
     * therefore keeps the column NULL, and one that has finished loses its time if this is null at
     * update.
     */
    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * CREATE_TIME is always written on update as well, so an update built from a fresh object that
     * only sets changed fields wipes the creation time.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreator() {
        return creator;
    }

    /**
     * The creator is a Long id, but the creator's department and unit ids below are Strings, so
     * callers convert between the two forms themselves.
     */
    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreateDepatment() {
        return createDepatment;
    }

    /**
     * The misspelled name matches the CREATE_DEPATMENT column and the getter and setter names, so
     * correcting it in one place breaks the mapping or the bean property.
     */
    public void setCreateDepatment(String createDepatment) {
        this.createDepatment = createDepatment;
    }

    public String getCreateDepatmentName() {
        return createDepatmentName;
    }

    public void setCreateDepatmentName(String createDepatmentName) {
        this.createDepatmentName = createDepatmentName;
    }

    public String getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(String createUnit) {
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Takes any string as the delete flag, and nothing in this class reads it or filters on it.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getAgreementUnit() {
        return agreementUnit;
    }

    public void setAgreementUnit(String agreementUnit) {
        this.agreementUnit = agreementUnit;
    }

    public String getAgreementUnitName() {
        return agreementUnitName;
    }

    public void setAgreementUnitName(String agreementUnitName) {
        this.agreementUnitName = agreementUnitName;
    }

    public LocalDateTime getPlanArchiveTime() {
        return planArchiveTime;
    }

    public void setPlanArchiveTime(LocalDateTime planArchiveTime) {
        this.planArchiveTime = planArchiveTime;
    }

    public String getReviewId() {
        return reviewId;
    }

    /**
     * The reviewer id is a String, unlike the Long creator id.
     */
    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public String getCreateName() {
        return createName;
    }

    /**
     * Holds the creator's name separately from the numeric creator id, and nothing here keeps the
     * two consistent.
     */
    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * Lists all 33 fields in declaration order. Null fields print as the word null, and strings
     * are not quoted, so a value containing ", " cannot be told apart from a field separator.
     */
    @Override
    public String toString() {
        // The prefix starts with a lowercase c, unlike the class name, so log searches for the
        // class name will not match this output.
        return "crmImplementPlan{" +
                "businessId=" + businessId +
                ", planBusinessId=" + planBusinessId +
                ", agreementId=" + agreementId +
                ", agreementNumber=" + agreementNumber +
                ", agreementName=" + agreementName +
                ", securityLevel=" + securityLevel +
                ", status=" + status +
                ", lastEditor=" + lastEditor +
                ", lastTime=" + lastTime +
                ", dataHolder=" + dataHolder +
                ", dataOrgan=" + dataOrgan +
                ", processKey=" + processKey +
                ", processNode=" + processNode +
                ", processState=" + processState +
                ", processInstId=" + processInstId +
                ", startTime=" + startTime +
                ", finishTime=" + finishTime +
                ", createTime=" + createTime +
                ", creator=" + creator +
                ", createDepatment=" + createDepatment +
                ", createDepatmentName=" + createDepatmentName +
                ", createUnit=" + createUnit +
                ", createUnitName=" + createUnitName +
                ", delFlag=" + delFlag +
                ", remark=" + remark +
                ", chargePerson=" + chargePerson +
                ", chargePersonName=" + chargePersonName +
                ", agreementUnit=" + agreementUnit +
                ", agreementUnitName=" + agreementUnitName +
                ", planArchiveTime=" + planArchiveTime +
                ", reviewId=" + reviewId +
                ", reviewName=" + reviewName +
                ", createName=" + createName +
                "}";
    }
}
