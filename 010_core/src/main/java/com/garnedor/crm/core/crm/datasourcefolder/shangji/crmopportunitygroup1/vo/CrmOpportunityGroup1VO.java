/*
 * A serializable carrier for one opportunity group (商机组) row. It holds the id, name and standard
 * flag, the creator and changer with their names and times, the owning department and unit, the
 * order number, state, delete flag and row-update timestamp. The values are exposed through plain
 * getters and setters, and toString prints every field.
 */
package com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 基础实体类
 * 商机组表
 * </p>
 *
 */
public class CrmOpportunityGroup1VO implements Serializable {

    /**
     * A fixed version id, so serialized instances stay compatible as long as the field layout is
     * kept in step; every field type (Long, String, LocalDateTime, Integer) is itself
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机组id
     */
    private Long opportunityGroupId;

    /**
     * 商机组名称
     */
    private String opportunityGroupName;

    /**
     * 是否标准
     */
    private String isStandard;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人ID
     */
    private Long createPerson;

    /**
     * 创建人名
     */
    private String createPersonName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 变更人ID
     */
    private Long changePerson;

    /**
     * 变更人名
     */
    private String changePersonName;

    /**
     * 变更时间
     */
    private LocalDateTime changeTime;

    /**
     * 所属部门ID
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 所属单位ID
     */
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    /**
     * 排序号
     */
    private Integer orderNumber;

    /**
     * 状态
     */
    private String state;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 行更新时间戳
     */
    private LocalDateTime trackTime;

    /**
     * The group id is a Long here, so a caller building this VO from text must parse it first.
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

    /**
     * Person, department and unit ids are Long values, each paired with a separate String name
     * field that is set on its own; nothing keeps an id and its name in step.
     */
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

    /**
     * Time fields use LocalDateTime, which has no zone or offset, so whoever sets them decides
     * which zone the values mean.
     */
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
     * The order number is a boxed Integer, so it can be null, and unboxing it for arithmetic or
     * sorting without a check would throw NullPointerException.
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
     * The delete flag and state are free-form Strings; this class does no validation of their
     * values.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The row-update timestamp is stored and returned as given, with no automatic refresh in this
     * class.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Prints all eighteen fields in declaration order, which makes the output useful in logs when
     * comparing whole rows.
     */
    @Override
    public String toString(){
        // The prefix starts with a lowercase "crmOpportunityGroup1" rather than the class name,
        // and values are joined without quotes, so a null name prints as opportunityGroupName=null
        // and cannot be told apart from the string "null".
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
