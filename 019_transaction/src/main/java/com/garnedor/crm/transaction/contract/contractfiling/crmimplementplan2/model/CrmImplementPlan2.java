/*
 * Maps one row of the CRM_IMPLEMENT_PLAN table onto a mutable Java bean, with one field per
 * column. The columns cover contract identity, workflow progress, creator and organisation data,
 * the archiving plan and the reviewer. MyBatis-Plus reads the table, id and field annotations to
 * build its generic insert, select and update SQL. The Swagger annotations only describe each
 * field in generated API documentation. The class holds no logic: callers fill it through setters
 * and read it through getters, and the persistence layer copies values between these fields and
 * the annotated columns.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * The alias lets MyBatis XML mappers name this type by this string instead of the fully qualified
 * class name. Registering the same alias string for a different class makes MyBatis reject the
 * configuration at startup.
 */
@Alias("contract.contractfiling.crmimplementplan2.CrmImplementPlan2")
@TableName("CRM_IMPLEMENT_PLAN")
public class CrmImplementPlan2 implements BaseEntity {

    /**
     * Version id read by Java serialization whenever instances are serialized. Changing it makes
     * previously serialized copies fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId("BUSINESS_ID")
    @ApiModelProperty("主键")
    private Long businessId;
    /**
     * 计划下发主表id
     */
    @TableField("PLAN_BUSINESS_ID")
    @ApiModelProperty("计划下发主表id")
    private Long planBusinessId;
    /**
     * 合同主表id
     */
    @TableField("AGREEMENT_ID")
    @ApiModelProperty("合同主表id")
    private Long agreementId;
    /**
     * 合同编号
     */
    @TableField("AGREEMENT_NUMBER")
    @ApiModelProperty("合同编号")
    private String agreementNumber;
    /**
     * 合同名称
     */
    @TableField("AGREEMENT_NAME")
    @ApiModelProperty("合同名称")
    private String agreementName;
    /**
     * 密级
     */
    @TableField("SECURITY_LEVEL")
    @ApiModelProperty("密级")
    private Double securityLevel;
    /**
     * 业务状态
     */
    @TableField("STATUS")
    @ApiModelProperty("业务状态")
    private String status;
    /**
     * 修改人
     */
    @TableField("LAST_EDITOR")
    @ApiModelProperty("修改人")
    private String lastEditor;
    /**
     * 修改时间
     */
    @TableField(value = "LAST_TIME",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("修改时间")
    private LocalDateTime lastTime;
    /**
     * 所属人
     */
    @TableField("DATA_HOLDER")
    @ApiModelProperty("所属人")
    private String dataHolder;
    /**
     * 所属部门
     */
    @TableField("DATA_ORGAN")
    @ApiModelProperty("所属部门")
    private String dataOrgan;
    /**
     * 流程标识
     */
    @TableField("PROCESS_KEY")
    @ApiModelProperty("流程标识")
    private String processKey;
    /**
     * 流程环节
     */
    @TableField("PROCESS_NODE")
    @ApiModelProperty("流程环节")
    private String processNode;
    /**
     * 流程状态(0运行中、1已完成、2终结、3撤办、4挂起、5删除)
     */
    @TableField("PROCESS_STATE")
    @ApiModelProperty("流程状态(0运行中、1已完成、2终结、3撤办、4挂起、5删除)")
    private String processState;
    /**
     * 流程实例ID
     */
    @TableField("PROCESS_INST_ID")
    @ApiModelProperty("流程实例ID")
    private Long processInstId;
    /**
     * 发起时间
     */
    @TableField(value = "START_TIME",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("发起时间")
    private LocalDateTime startTime;
    /**
     * 结束时间
     */
    @TableField(value = "FINISH_TIME",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("结束时间")
    private LocalDateTime finishTime;
    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    /**
     * 创建人
     */
    @TableField("CREATOR")
    @ApiModelProperty("创建人")
    private Long creator;
    /**
     * 创建人部门id
     */
    @TableField("CREATE_DEPATMENT")
    @ApiModelProperty("创建人部门id")
    private String createDepatment;
    /**
     * 创建人部门名称
     */
    @TableField("CREATE_DEPATMENT_NAME")
    @ApiModelProperty("创建人部门名称")
    private String createDepatmentName;
    /**
     * 创建人单位id
     */
    @TableField("CREATE_UNIT")
    @ApiModelProperty("创建人单位id")
    private String createUnit;
    /**
     * 创建人单位名称
     */
    @TableField("CREATE_UNIT_NAME")
    @ApiModelProperty("创建人单位名称")
    private String createUnitName;
    /**
     * 删除标识
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty("删除标识")
    private String delFlag;
    /**
     * 备注
     */
    @TableField("REMARK")
    @ApiModelProperty("备注")
    private String remark;
    /**
     * 合同负责人id
     */
    @TableField("CHARGE_PERSON")
    @ApiModelProperty("合同负责人id")
    private String chargePerson;
    /**
     * 合同负责人名称
     */
    @TableField("CHARGE_PERSON_NAME")
    @ApiModelProperty("合同负责人名称")
    private String chargePersonName;
    /**
     * 合同所属单位id
     */
    @TableField("AGREEMENT_UNIT")
    @ApiModelProperty("合同所属单位id")
    private String agreementUnit;
    /**
     * 合同所属单位名称
     */
    @TableField("AGREEMENT_UNIT_NAME")
    @ApiModelProperty("合同所属单位名称")
    private String agreementUnitName;
    /**
     * 计划归档时间
     */
    @TableField(value = "PLAN_ARCHIVE_TIME",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("计划归档时间")
    private LocalDateTime planArchiveTime;
    /**
     * 档案审核人id
     */
    @TableField("REVIEW_ID")
    @ApiModelProperty("档案审核人id")
    private String reviewId;
    /**
     * 档案审查人名称
     */
    @TableField("REVIEW_NAME")
    @ApiModelProperty("档案审查人名称")
    private String reviewName;
    /**
     * 创建人名
     */
    @TableField("CREATE_NAME")
    @ApiModelProperty("创建人名")
    private String createName;


    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * planBusinessId and agreementId are plain Long references to other rows. Nothing in this
     * class checks that they point at existing records.
     */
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

    /**
     * The level is held as a Double, so a stored 2 comes back as 2.0 and prints as
     * securityLevel=2.0 in toString. Code that needs a whole number must convert it and allow for
     * null.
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
     * LAST_TIME has updateStrategy IGNORED, so an entity update writes this column even when the
     * field is null. Leaving it unset before an update by id clears the stored time instead of
     * keeping it. The same holds for startTime, finishTime, createTime and planArchiveTime. Every
     * other column follows the global field strategy, which by default leaves null fields out of
     * the update.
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
     * Accepts any String. The codes 0 to 5 documented on the field are not checked here, so
     * callers must pass one of them as text, for example "1".
     */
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

    /**
     * createTime is also written on every update. An update built from a fresh object with only
     * the changed fields set therefore wipes the creation time, unless the value is first copied
     * from the loaded row.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * creator holds its id as a Long, whereas createDepatment, createUnit, chargePerson and
     * reviewId carry their ids as Strings. Values moved between these fields need explicit
     * conversion.
     */
    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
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

    /**
     * Because PLAN_ARCHIVE_TIME uses the IGNORED update strategy, setting null here and then
     * updating removes a planned archive time. Under the default strategy, columns without IGNORED
     * cannot be set to null through an entity update.
     */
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

    /**
     * createName stores a display name alongside the numeric creator id. The two are set
     * independently, and nothing here keeps them in step.
     */
    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * Builds one line of name=value pairs for all 33 fields in declaration order. Null fields
     * print as null, strings are not quoted, and times use LocalDateTime's ISO-8601 form. For
     * example, a plan with businessId 7 and only agreementName X set gives
     * crmImplementPlan2{businessId=7, planBusinessId=null, agreementId=null, agreementNumber=null,
     * agreementName=X, …}.
     */
    @Override
    public String toString() {
        // Fields are listed by hand, so a newly added field appears in the output only once it is
        // appended to this chain.
        return "crmImplementPlan2{" +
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
