/*
 * Maps one row of the CRM_TEAM_MEMBER table to an object through MyBatis-Plus annotations:
 * @TableId binds the key column TEAM_MEMBER_ID, and @TableField binds each other stored field to
 * its column name. The team member controller uses this same class as the request body it saves
 * and as the record it returns. businessName is the only field marked exist = false, so generated
 * SQL skips it. The @Alias name lets MyBatis XML refer to the type.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 团队成员1实体类
 * </p>
 *
 */
@Alias("crm.datasourcefolder.crmteammember1.CrmTeamMember1")
@TableName("CRM_TEAM_MEMBER")
public class CrmTeamMember1 implements BaseEntity {

    /**
     * Fixed at 1L, so Java serialization treats every build of this entity as the same class
     * version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId("TEAM_MEMBER_ID")
    private Long teamMemberId;

    /**
     * 团队成员名称
     */
    @TableField("TEAM_MEMBER_NAME")
    private String teamMemberName;

    /**
     * 成员
     */
    @TableField("PERSON_ID")
    private Long personId;

    /**
     * 关联业务
     */
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * 修改权限
     */
    @TableField("MODIFY_POWER")
    private String modifyPower;

    /**
     * 是否负责人
     */
    @TableField("IS_CHARGE")
    private String isCharge;

    /**
     * 成员角色
     */
    @TableField("MEMBER_ROLE")
    private String memberRole;

    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 状态
     */
    @TableField("STATE")
    private String state;

    /**
     * 排序  
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人名称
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
    @TableField("UPDATE_PERSON")
    private Long updatePerson;

    /**
     * 更新人名称
     */
    @TableField("UPDATE_PERSON_NAME")
    private String updatePersonName;

    /**
     * 更新时间
     */
    @TableField("UPDATE_TIME")
    private LocalDateTime updateTime;

    /**
     * 跟踪时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * 其它关联业务
     */
    @TableField("ASSOCIATED_OTHERS")
    private String associatedOthers;

    /**
     * 业务类型
     */
    @TableField("BUSINESS_TYPE")
    private String businessType;


    public Long getTeamMemberId() {
        return teamMemberId;
    }

    public void setTeamMemberId(Long teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public String getTeamMemberName() {
        return teamMemberName;
    }

    public void setTeamMemberName(String teamMemberName) {
        this.teamMemberName = teamMemberName;
    }

    /**
     * personId and teamMemberName are separate columns, and setting one does not change the other.
     */
    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    /**
     * businessId and businessType are stored in separate columns, and this class does not check
     * either one against the other.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getModifyPower() {
        return modifyPower;
    }

    public void setModifyPower(String modifyPower) {
        this.modifyPower = modifyPower;
    }

    /**
     * isCharge and modifyPower hold strings, not booleans, so any yes-or-no meaning depends on the
     * codes that callers write; this class accepts any text.
     */
    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    /**
     * delFlag and state are stored strings as well, and code that reads rows must agree on their
     * values, because none are fixed here.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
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

    /**
     * trackTime, like the other times here, is a LocalDateTime with no zone, so it stores the
     * wall-clock value it is given without converting between time zones.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * associatedOthers is a single string column, so any further links must be encoded into one
     * text value by the code that writes it.
     */
    public String getAssociatedOthers() {
        return associatedOthers;
    }

    public void setAssociatedOthers(String associatedOthers) {
        this.associatedOthers = associatedOthers;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * 关联业务名称(非表字段)
     */
    @TableField(exist = false)
    private String businessName;

    /**
     * Because businessName is marked exist = false, MyBatis-Plus leaves it out of generated
     * inserts, updates and selects: it is null on loaded rows unless other code sets it, and a
     * value set on it is not saved.
     */
    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }


	/**
	 * Lists the 23 mapped fields in declaration order under the prefix crmTeamMember1, strings
	 * unquoted and nulls printed as null; businessName is not included. A member with only id 7
	 * set prints as crmTeamMember1{teamMemberId=7, teamMemberName=null, ...}.
	 */
	@Override
    public String toString() {
        return "crmTeamMember1{" +
            "teamMemberId=" + teamMemberId +
            ", teamMemberName=" + teamMemberName +
            ", personId=" + personId +
            ", businessId=" + businessId +
            ", modifyPower=" + modifyPower +
            ", isCharge=" + isCharge +
            ", memberRole=" + memberRole +
            ", delFlag=" + delFlag +
            ", state=" + state +
            ", orderNumber=" + orderNumber +
            ", ownDepartment=" + ownDepartment +
            ", ownDepartmentName=" + ownDepartmentName +
            ", ownUnit=" + ownUnit +
            ", ownUnitName=" + ownUnitName +
            ", createPerson=" + createPerson +
            ", createPersonName=" + createPersonName +
            ", createTime=" + createTime +
            ", updatePerson=" + updatePerson +
            ", updatePersonName=" + updatePersonName +
            ", updateTime=" + updateTime +
            ", trackTime=" + trackTime +
            ", associatedOthers=" + associatedOthers +
            ", businessType=" + businessType +
        "}";
    }
}
