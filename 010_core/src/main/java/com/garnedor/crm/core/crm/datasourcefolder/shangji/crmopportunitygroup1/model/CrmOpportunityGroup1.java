/*
 * Holds one row of the CRM_OPPORTUNITY_GROUP table as a MyBatis-Plus entity. @TableId marks
 * OPPORTUNITY_GROUP_ID as the primary key, and each @TableField ties a field to its column, so the
 * mapper in this module reads and writes rows through this class. The @Alias value gives the type
 * a qualified alias for MyBatis mappings. The class carries no logic beyond plain accessors and a
 * toString, so every field may be null and no value is checked when it is set.
 */
package com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 *
 * 商机组
 *
 */
@Alias("crm.datasourcefolder.shangji.crmopportunitygroup1.CrmOpportunityGroup1")
@TableName("CRM_OPPORTUNITY_GROUP")
public class CrmOpportunityGroup1 implements BaseEntity {

    private static final long serialVersionUID=1L;

    /**
     * 商机组ID
     */
    @TableId(value = "OPPORTUNITY_GROUP_ID")
    private Long opportunityGroupId;

    /**
     * 商机组名称
     */
    @TableField("OPPORTUNITY_GROUP_NAME")
    private String opportunityGroupName;

    /**
     * 是否默认
     */
    @TableField("IS_STANDARD")
    private String isStandard;

    /**
     * 描述
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * Stored in its own column beside CREATE_PERSON; the class does not derive it from the id, so
     * the two are set separately and can disagree.
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 更新人
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * Name column for CHANGE_PERSON, set independently of the id just like the creator name.
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 更新时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * Name column for OWN_DEPARTMENT, likewise set independently of the id.
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * Name column for OWN_UNIT, likewise set independently of the id.
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 状态
     */
    @TableField("STATE")
    private String state;

    /**
     * 删除标识
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 跟进时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * Boxed id, so it returns null until a value is set or loaded from the row.
     */
    public Long getOpportunityGroupId() {
        return opportunityGroupId;
    }

    public void setOpportunityGroupId(Long opportunityGroupId) {
        this.opportunityGroupId = opportunityGroupId;
    }

    public String getOpportunityGroupName() {
        return opportunityGroupName;
    }

    public void setOpportunityGroupName(String opportunityGroupName) {
        this.opportunityGroupName = opportunityGroupName;
    }

    /**
     * Kept as a String rather than a boolean; this class does not restrict which values it holds.
     */
    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
     * The Integer may be null, so sorting code that unboxes it must guard against a
     * NullPointerException.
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
     * String flag column; no value is validated or interpreted here.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }


    @Override
    public String toString() {
        // Prints all eighteen instance fields in declaration order, with null fields shown as
        // "null"; a field added to the class must be added here by hand to appear.
        return "crmOpportunityGroup1{" +
            "opportunityGroupId=" + opportunityGroupId +
            ", opportunityGroupName=" + opportunityGroupName +
            ", isStandard=" + isStandard +
            ", remark=" + remark +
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
            ", trackTime=" + trackTime +
        "}";
    }
}
