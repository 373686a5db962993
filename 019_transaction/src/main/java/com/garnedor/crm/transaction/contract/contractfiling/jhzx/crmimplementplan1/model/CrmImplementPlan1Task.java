/*
 * Maps one row of the CRM_IMPLEMENT_PLAN table onto a MyBatis-Plus entity, which
 * CrmImplementPlan1TaskService reads and writes through HussarService. Every persisted field names
 * its column explicitly, so renaming a Java field leaves the SQL unchanged, and a column rename
 * needs only its annotation edited. All five LocalDateTime fields use the IGNORED update strategy,
 * so updates write them even when null. The other columns follow the configured default, under
 * which MyBatis-Plus normally skips null fields in updates. One extra property, suffixId, lives
 * only in memory and never reaches the table, and the getters and setters are plain field access
 * with no checks or defaults.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * The alias lets MyBatis XML mappers refer to this type by this string instead of the full class
 * name; it must stay unique, because registering the same alias for a different class makes alias
 * registration fail.
 */
@Alias("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1Task")
@TableName("CRM_IMPLEMENT_PLAN")
@ApiModel(value = "执行计划子表1")
public class CrmImplementPlan1Task implements BaseEntity {
    /**
     * Fixed serialization version, so instances serialized before a change to the field list still
     * match this class's declared version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key column; no id type is set here, so how an empty id is filled on insert depends
     * on the MyBatis-Plus global id setting, and update-by-id and delete-by-id locate the row
     * through this column.
     */
    @TableId(value = "BUSINESS_ID")
    private Long businessId;
    @TableField(value = "PLAN_BUSINESS_ID")
    private Long planBusinessId;
    @TableField(value = "AGREEMENT_ID")
    private Long agreementId;
    @TableField(value = "AGREEMENT_NUMBER")
    private String agreementNumber;
    @TableField(value = "AGREEMENT_NAME")
    private String agreementName;
    /**
     * An Integer rather than int, so null stays distinct from 0, and unboxing a null level into an
     * int throws NullPointerException.
     */
    @TableField(value = "SECURITY_LEVEL")
    private Integer securityLevel;
    @TableField(value = "STATUS")
    private String status;
    @TableField(value = "LAST_EDITOR")
    private String lastEditor;
    /**
     * With IGNORED, an update by id writes this column even when the field is null, so loading a
     * partial object and updating it clears the stored timestamp; set the field first if the
     * stored value must survive.
     */
    @TableField(value = "LAST_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;
    @TableField(value = "DATA_HOLDER")
    private String dataHolder;
    @TableField(value = "DATA_ORGAN")
    private String dataOrgan;
    @TableField(value = "CREATE_DEPATMENT")
    private String createDepatment;
    @TableField(value = "CREATE_DEPATMENT_NAME")
    private String createDepatmentName;
    @TableField(value = "CREATE_UNIT")
    private String createUnit;
    @TableField(value = "CREATE_UNIT_NAME")
    private String createUnitName;
    @TableField(value = "DEL_FLAG")
    private String delFlag;
    @TableField(value = "REMARK")
    private String remark;
    @TableField(value = "CHARGE_PERSON")
    private String chargePerson;
    @TableField(value = "CHARGE_PERSON_NAME")
    private String chargePersonName;
    @TableField(value = "AGREEMENT_UNIT")
    private String agreementUnit;
    @TableField(value = "AGREEMENT_UNIT_NAME")
    private String agreementUnitName;
    /**
     * Same IGNORED rule as lastTime: a null here is written through on update and erases any
     * stored archive time.
     */
    @TableField(value = "PLAN_ARCHIVE_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime planArchiveTime;

    @TableField(value = "REVIEW_ID")
    private String reviewId;

    @TableField(value = "REVIEW_NAME")
    private String reviewName;

    @TableField(value = "CREATE_NAME")
    private String createName;

    /**
     * The field is named processkey with a lowercase k, so its accessors are getProcesskey and
     * setProcesskey, and bean or JSON binding sees the property as processkey, not processKey.
     */
    @TableField(value = "PROCESS_KEY")
    private String processkey;
    @TableField(value = "PROCESS_NODE")
    private String processNode;
    @TableField(value = "PROCESS_STATE")
    private String processState;
    @TableField(value = "PROCESS_INST_ID")
    private Long processInstId;
    /**
     * startTime and finishTime below both use IGNORED, so an update that leaves either one unset
     * writes null into its column.
     */
    @TableField(value = "START_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime startTime;
    @TableField(value = "FINISH_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime finishTime;

    /**
     * The space after the dot is legal Java and still names IGNORED; as a result createTime is
     * also rewritten on every update by id, including with null, unless the caller carries the
     * stored value over.
     */
    @TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy. IGNORED)
    private LocalDateTime createTime;
    @TableField(value = "CREATOR")
    private Long creator;

    /**
     * exist = false keeps suffixId out of every generated SELECT, INSERT and UPDATE, so it is null
     * on any entity loaded from the table until code sets it.
     */
    @ApiModelProperty(value = "虚拟id(用于上传附件)")
    @TableField(exist = false)
    private Long suffixId;

    /**
     * Accessors for the non-persisted suffixId; a value set here is gone once the entity is saved
     * and read back.
     */
    public Long getSuffixId() {
        return suffixId;
    }

    public void setSuffixId(Long suffixId) {
        this.suffixId = suffixId;
    }

    /**
     * The accessors from here on only read or assign their field, with no checks; a change reaches
     * the table only through a later insert or update.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getPlanBusinessId() {
        return planBusinessId;
    }

    public void setPlanBusinessId(Long planBusinessId) {
        this.planBusinessId = planBusinessId;
    }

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

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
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

    public String getCreateDepatment() {
        return createDepatment;
    }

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

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getProcesskey() {
        return processkey;
    }

    public void setProcesskey(String processkey) {
        this.processkey = processkey;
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

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public Long getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Long processInstId) {
        this.processInstId = processInstId;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    /**
     * Lists every mapped column in declaration order under the lowercase prefix
     * crmImplementPlan1Task and leaves out suffixId; fields are concatenated directly, so null
     * values print as the text null.
     */
    @Override
    public String toString() {
        return "crmImplementPlan1Task{" +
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
        ", processkey=" + processkey +
        ", processNode=" + processNode +
        ", processState=" + processState +
        ", processInstId=" + processInstId +
        ", startTime=" + startTime +
        ", finishTime=" + finishTime +
        ", createTime=" + createTime +
        ", creator=" + creator +
        "}";
    }
}
