/*
 * Carries one team member record between modules as a plain mutable bean whose private fields each
 * have a getter and setter that store or return the value as given, with no validation, defaults
 * or derived values. A member is tied to a person and to a business record, with department, unit,
 * ordering, role and audit data alongside. Any field a caller never sets stays null, including the
 * boxed numbers.
 */
package com.garnedor.crm.core.api.teammember.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 团队成员表 视图类
 * </p>
 */
public class TeamMemberAPIVo {
    /**
     * Kept apart from personId, and nothing here links the two ids or checks that either is set.
     */
    @ApiModelProperty("团队成员id")
    private Long teamMeberId;
    @ApiModelProperty("团队成员姓名")
    private String teamMeberName;
    @ApiModelProperty("人员id")
    private Long personId;
    /**
     * businessId and businessType together point at the linked record, but the class accepts
     * either one without the other.
     */
    @ApiModelProperty("关联业务id")
    private Long businessId;
    @ApiModelProperty("关联业务类型")
    private String businessType;
    /**
     * modifyPower, delFlag and isCharge are yes/no flags held as Strings, so any text is stored
     * and callers must compare the exact stored value.
     */
    @ApiModelProperty("修改权限(是、否）")
    private String modifyPower;
    @ApiModelProperty("是否删除")
    private String delFlag;
    @ApiModelProperty("所属部门ID")
    private Long ownDepartment;
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;
    @ApiModelProperty("所属单位")
    private Long ownUnit;
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;
    /**
     * Boxed Integer, so unboxing it to int while unset throws NullPointerException.
     */
    @ApiModelProperty("显示序号")
    private Integer orderNumber;
    @ApiModelProperty("是否团队负责人")
    private String isCharge;
    @ApiModelProperty("状态")
    private String state;
    @ApiModelProperty("创建人")
    private Long createPerson;
    @ApiModelProperty("创建人姓名")
    private String createPersonName;
    @ApiModelProperty("创建日期")
    private LocalDateTime createTime;
    @ApiModelProperty("上次修改人ID")
    private Long updatePerson;
    @ApiModelProperty("上次修改人姓名")
    private String updatePersonName;
    @ApiModelProperty("上次修改日期")
    private LocalDateTime updateTime;
    /**
     * trackTime is a separate field from updateTime, and setting one never changes the other.
     */
    @ApiModelProperty("上次修改日期")
    private LocalDateTime trackTime;
    /**
     * memberRole and memberRoleLabel are stored independently, so code that changes the role must
     * set the label itself to keep them matching.
     */
    @ApiModelProperty("成员角色")
    private String memberRole;
    @ApiModelProperty("成员角色value")
    private String memberRoleLabel;
    @ApiModelProperty("关联其他业务")
    private String associatedOthers;

    /**
     * Held as given rather than built from ownDepartmentName or ownUnitName here, so it can differ
     * from them.
     */
    @ApiModelProperty("拼接部门名称")
    private String splicingDepartment;




    /**
     * Each getter returns the stored reference directly, and a null stays null.
     */
    public Long getTeamMeberId() {
        return teamMeberId;
    }

    public void setTeamMeberId(Long teamMeberId) {
        this.teamMeberId = teamMeberId;
    }

    public String getTeamMeberName() {
        return teamMeberName;
    }

    public void setTeamMeberName(String teamMeberName) {
        this.teamMeberName = teamMeberName;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getModifyPower() {
        return modifyPower;
    }

    public void setModifyPower(String modifyPower) {
        this.modifyPower = modifyPower;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    /**
     * LocalDateTime is immutable, so sharing this reference with the caller cannot change the
     * stored time afterwards.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(Long updatePerson) {
        this.updatePerson = updatePerson;
    }

    public String getUpdatePersonName() {
        return updatePersonName;
    }

    public void setUpdatePersonName(String updatePersonName) {
        this.updatePersonName = updatePersonName;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public String getMemberRoleLabel() {
        return memberRoleLabel;
    }

    public void setMemberRoleLabel(String memberRoleLabel) {
        this.memberRoleLabel = memberRoleLabel;
    }

    public String getAssociatedOthers() {
        return associatedOthers;
    }

    public void setAssociatedOthers(String associatedOthers) {
        this.associatedOthers = associatedOthers;
    }


    public String getSplicingDepartment() {
        return splicingDepartment;
    }

    public void setSplicingDepartment(String splicingDepartment) {
        this.splicingDepartment = splicingDepartment;
    }

}
