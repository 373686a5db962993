/*
 * Carries one row of the crm_leads_high_seas table as a MyBatis-Plus entity: each private field is
 * bound to a column by @TableId or @TableField and exposed through a plain getter and setter pair,
 * with no logic or validation in between. The lead counters, audit columns and ownership columns
 * are stored exactly as set, and nothing here derives one from another. The service layer loads,
 * saves and deletes these rows by highSeasId, and uses that id to tie rule rows to a master row.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * The alias lets MyBatis mapper XML name this type by this short string; MyBatis rejects an alias
 * already registered for a different class, so it must stay unique.
 */
@Alias("xtsz.ywgz.crmleadshighseasrule.CrmLeadsHighSeasRuleMaster")
@TableName("crm_leads_high_seas")
public class CrmLeadsHighSeasRuleMaster implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column; listByIds, removeByIds and saveOrUpdate in the service layer match rows
     * on it, and insertOrUpdate reads it after saving to stamp onto the linked rule rows.
     */
    @TableId("HIGH_SEAS_ID")
    private Long highSeasId;

    @TableField("HIGH_SEAS_NAME")
    private String highSeasName;

    /**
     * The administrator is stored as an id plus a separate name column; nothing in this class
     * keeps the two in step, so callers must set both.
     */
    @TableField("HIGH_SEAS_ADMINISTRATORS_ID")
    private Long highSeasAdministratorsId;

    @TableField("HIGH_SEAS_ADMIN_NAME")
    private String highSeasAdminName;

    /**
     * Lead counters are nullable Integer wrappers, so an unset counter stays null rather than 0,
     * and no sum is enforced here between the total and the assigned and unassigned counts.
     */
    @TableField("LEADS_NUMBER")
    private Integer leadsNumber;

    @TableField("LEADS_ASSIGNED")
    private Integer leadsAssigned;

    @TableField("LEADS_UNASSIGNED")
    private Integer leadsUnassigned;

    @TableField("REMARKS")
    private String remarks;

    /**
     * Further counters stored as given, with the same null-when-unset behaviour as the counts
     * above.
     */
    @TableField("LEADS_CONVERT")
    private Integer leadsConvert;

    @TableField("LEADS_WIN")
    private Integer leadsWin;

    @TableField("LEADS_ABANDONED")
    private Integer leadsAbandoned;

    /**
     * Audit columns pair a Long id with a name string for both the creator and the last changer;
     * this class fills in none of them, so whatever writes the row must set them.
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * LocalDateTime holds no time zone or offset, so the stored value is read back in whatever
     * zone the writer assumed.
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @TableField("CHANGE_PERSON")
    private Long changePerson;

    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * Ownership is kept as department and unit ids, each beside its own name column, following the
     * same id-plus-name pattern as the audit fields.
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    @TableField("OWN_UNIT")
    private Long ownUnit;

    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * Integer wrapper, so an unset sort value is null; nothing here assigns or checks ordering.
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * Deletion marker kept as a String; this class assigns it no value and gives it no special
     * annotation.
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * Another zone-less timestamp, set only through its setter.
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;


    /**
     * Returns null until an id has been set or filled in by a save, which is why insertOrUpdate
     * reads it only after saveOrUpdate has run.
     */
    public Long getHighSeasId() {
        return highSeasId;
    }

    public void setHighSeasId(Long highSeasId) {
        this.highSeasId = highSeasId;
    }

    public String getHighSeasName() {
        return highSeasName;
    }

    public void setHighSeasName(String highSeasName) {
        this.highSeasName = highSeasName;
    }

    public Long getHighSeasAdministratorsId() {
        return highSeasAdministratorsId;
    }

    public void setHighSeasAdministratorsId(Long highSeasAdministratorsId) {
        this.highSeasAdministratorsId = highSeasAdministratorsId;
    }

    public String getHighSeasAdminName() {
        return highSeasAdminName;
    }

    public void setHighSeasAdminName(String highSeasAdminName) {
        this.highSeasAdminName = highSeasAdminName;
    }

    public Integer getLeadsNumber() {
        return leadsNumber;
    }

    public void setLeadsNumber(Integer leadsNumber) {
        this.leadsNumber = leadsNumber;
    }

    public Integer getLeadsAssigned() {
        return leadsAssigned;
    }

    public void setLeadsAssigned(Integer leadsAssigned) {
        this.leadsAssigned = leadsAssigned;
    }

    public Integer getLeadsUnassigned() {
        return leadsUnassigned;
    }

    public void setLeadsUnassigned(Integer leadsUnassigned) {
        this.leadsUnassigned = leadsUnassigned;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getLeadsConvert() {
        return leadsConvert;
    }

    public void setLeadsConvert(Integer leadsConvert) {
        this.leadsConvert = leadsConvert;
    }

    public Integer getLeadsWin() {
        return leadsWin;
    }

    public void setLeadsWin(Integer leadsWin) {
        this.leadsWin = leadsWin;
    }

    public Integer getLeadsAbandoned() {
        return leadsAbandoned;
    }

    public void setLeadsAbandoned(Integer leadsAbandoned) {
        this.leadsAbandoned = leadsAbandoned;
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

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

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


    /**
     * Builds the text by plain concatenation in field declaration order, so null fields print as
     * null and no value is masked or truncated.
     */
    @Override
    public String toString() {
        return "crmLeadsHighSeasRuleMaster{" +
                "highSeasId=" + highSeasId +
                ", highSeasName=" + highSeasName +
                ", highSeasAdministratorsId=" + highSeasAdministratorsId +
                ", highSeasAdminName=" + highSeasAdminName +
                ", leadsNumber=" + leadsNumber +
                ", leadsAssigned=" + leadsAssigned +
                ", leadsUnassigned=" + leadsUnassigned +
                ", remarks=" + remarks +
                ", leadsConvert=" + leadsConvert +
                ", leadsWin=" + leadsWin +
                ", leadsAbandoned=" + leadsAbandoned +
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
                ", delFlag=" + delFlag +
                ", trackTime=" + trackTime +
                "}";
    }
}
