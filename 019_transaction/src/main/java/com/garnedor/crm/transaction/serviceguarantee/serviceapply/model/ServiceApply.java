/*
 * Maps one row of the CRM_SERVICE_APPLY table to a MyBatis-Plus entity: the APPLY_ID primary key,
 * links to a service and a contact, the request and its handling, audit columns, a delete flag and
 * charging details. The @Alias value gives mapper XML a short name for this type in place of the
 * fully qualified class name. ServiceApplyService is declared over this type, so its generic
 * operations and its own methods pass rows as instances of this class. toString renders every
 * field as name=value pairs.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceapply.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 服务请求表
 * </p>
 *
 */
@Alias("serviceguarantee.serviceapply.ServiceApply")
@TableName("CRM_SERVICE_APPLY")
public class ServiceApply implements BaseEntity {

    /**
     * Kept at 1L; changing it would break deserialization of instances serialized earlier, if the
     * class is serialized at all.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No IdType is given, so how the key is assigned on insert follows the MyBatis-Plus global
     * configuration, not this annotation.
     */
    @TableId(value = "APPLY_ID")
    @ApiModelProperty(value = "服务请求主键")
    private Long applyId;
    /**
     * Long key of the owning service guarantee record; the service interface's count lookup takes
     * this value as a string.
     */
    @TableField(value = "SERVICE_ID")
    @ApiModelProperty(value = "服务保障主键")
    private Long serviceId;
    @TableField(value = "CONTACT_ID")
    @ApiModelProperty(value = "联系人主键")
    private Long contactId;
    @TableField(value = "CONTACT_NAME")
    @ApiModelProperty(value = "联系人姓名")
    private String contactName;
    @TableField(value = "CONTACT_INFO")
    @ApiModelProperty(value = "联系方式")
    private String contactInfo;
    /**
     * FieldStrategy.IGNORED makes updates write this column even when the field is null, so
     * updating from an entity that never loaded applyTime sets the column to NULL.
     */
    @TableField(value = "APPLY_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "服务请求时间")
    private LocalDateTime applyTime;
    /**
     * Same null-writing update rule as applyTime: clearing dealTime in the entity clears it in the
     * row on the next update.
     */
    @TableField(value = "DEAL_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "处理时间")
    private LocalDateTime dealTime;
    @TableField(value = "DEAL_PERSON_ID")
    @ApiModelProperty(value = "处理人ID")
    private Long dealPersonId;
    @TableField(value = "DEAL_PERSON_NAME")
    @ApiModelProperty(value = "处理人")
    private String dealPersonName;
    /**
     * Also uses IGNORED, so a form that leaves the required time empty stores NULL on update
     * instead of keeping the previous value.
     */
    @TableField(value = "REQUIRED_PROCESSING_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "要求服务时间")
    private LocalDateTime requiredProcessingTime;
    /**
     * Stored as free text; the allowed status values are not checked by this class.
     */
    @TableField(value = "DEAL_STATUS")
    @ApiModelProperty(value = "处理状态")
    private String dealStatus;
    @TableField(value = "SERVICE_INFO")
    @ApiModelProperty(value = "服务内容")
    private String serviceInfo;
    @TableField(value = "DEAL_RESULT")
    @ApiModelProperty(value = "处理结果")
    private String dealResult;
    @TableField(value = "CREATE_PERSON")
    @ApiModelProperty(value = "创建人")
    private Long createPerson;
    @TableField(value = "CREATE_PERSON_NAME")
    @ApiModelProperty(value = "创建人姓名")
    private String createPersonName;
    /**
     * The creation time is written on every update under IGNORED, so an update path must carry the
     * stored createTime through or the column becomes NULL.
     */
    @TableField(value = "CREATE_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "创建日期")
    private LocalDateTime createTime;
    /**
     * Fields without an updateStrategy follow the global default strategy, unlike the five IGNORED
     * time columns.
     */
    @TableField(value = "CHANGE_PERSON")
    @ApiModelProperty(value = "上次修改人")
    private Long changePerson;
    @TableField(value = "CHANGE_PERSON_NAME")
    @ApiModelProperty(value = "上次修改人姓名")
    private String changePersonName;
    /**
     * Like createTime, changeTime is written on every update, so a null here clears the
     * last-change time in the row.
     */
    @TableField(value = "CHANGE_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "上次修改日期")
    private LocalDateTime changeTime;
    /**
     * Text marker for the DEL_FLAG column, set through the service's flag-delete path rather than
     * by removing the row.
     */
    @TableField(value = "DEL_FLAG")
    @ApiModelProperty(value = "是否删除")
    private String delFlag;
    /**
     * The department id is a String, while the person ids above are Long.
     */
    @TableField(value = "CREATE_DEPARTMENT")
    @ApiModelProperty(value = "创建部门ID")
    private String createDepartment;
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;
    @TableField(value = "BUSINESS_TYPE")
    @ApiModelProperty(value = "业务类型")
    private String businessType;
    @TableField(value = "PRIORITY")
    @ApiModelProperty(value = "优先级")
    private String priority;
    /**
     * A nullable Double; a null amount is passed to the AMOUNT column as is, and the class does no
     * rounding.
     */
    @TableField(value = "AMOUNT")
    @ApiModelProperty(value = "收费金额")
    private Double amount;
    @TableField(value = "DESCRIPTION")
    @ApiModelProperty(value = "问题描述")
    private String description;
    @TableField(value = "SOLUTION")
    @ApiModelProperty(value = "解决方法")
    private String solution;
    @TableField(value = "SUGGESTION")
    @ApiModelProperty(value = "产品质量提升建议")
    private String suggestion;


    /**
     * Accessors only read and assign; none validates, trims or defaults a value, so nulls and
     * empty strings reach the mapper unchanged.
     */
    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }
    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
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
    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }
    public LocalDateTime getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(LocalDateTime applyTime) {
        this.applyTime = applyTime;
    }
    public LocalDateTime getDealTime() {
        return dealTime;
    }

    public void setDealTime(LocalDateTime dealTime) {
        this.dealTime = dealTime;
    }
    public Long getDealPersonId() {
        return dealPersonId;
    }

    public void setDealPersonId(Long dealPersonId) {
        this.dealPersonId = dealPersonId;
    }
    public String getDealPersonName() {
        return dealPersonName;
    }

    public void setDealPersonName(String dealPersonName) {
        this.dealPersonName = dealPersonName;
    }
    public LocalDateTime getRequiredProcessingTime() {
        return requiredProcessingTime;
    }

    public void setRequiredProcessingTime(LocalDateTime requiredProcessingTime) {
        this.requiredProcessingTime = requiredProcessingTime;
    }
    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }
    public String getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
    public String getDealResult() {
        return dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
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
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    public String getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(String createDepartment) {
        this.createDepartment = createDepartment;
    }
    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
    /**
     * Returns the boxed Double, so unboxing a null amount into a double throws
     * NullPointerException.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

                
    /**
     * Lists the fields in declaration order; String concatenation prints a null field as the text
     * null.
     */
    @Override

    public String toString() {
        return "ServiceApply{" +
                "applyId=" + applyId +
            ", serviceId=" + serviceId +
            ", contactId=" + contactId +
            ", contactName=" + contactName +
            ", contactInfo=" + contactInfo +
            ", applyTime=" + applyTime +
            ", dealTime=" + dealTime +
            ", dealPersonId=" + dealPersonId +
            ", dealPersonName=" + dealPersonName +
            ", requiredProcessingTime=" + requiredProcessingTime +
            ", dealStatus=" + dealStatus +
            ", serviceInfo=" + serviceInfo +
            ", dealResult=" + dealResult +
            ", createPerson=" + createPerson +
            ", createPersonName=" + createPersonName +
            ", createTime=" + createTime +
            ", changePerson=" + changePerson +
            ", changePersonName=" + changePersonName +
            ", changeTime=" + changeTime +
            ", delFlag=" + delFlag +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", businessType=" + businessType +
            ", priority=" + priority +
            ", amount=" + amount +
            ", description=" + description +
            ", solution=" + solution +
            ", suggestion=" + suggestion +
        "}";
    }
}
