/*
 * Maps one row of the CRM_LEADS_HIGH_SEAS table to a plain bean. Each field is tied to its column
 * by @TableId or @TableField, and MyBatis-Plus reads and writes the row through the getters and
 * setters. HIGH_SEAS_ID is the key, so it decides whether a save inserts or updates, and the
 * service reports it back after saving. The bean holds descriptive fields, audit fields for
 * creation and change, ownership fields and seven lead counters; every setter stores its value as
 * given, with no checks between fields. No equals or hashCode is declared, so two instances with
 * the same key are still unequal.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 公海
 * </p>
 *
 */
@Alias("crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.CrmLeadsHighSeas1")
@TableName("CRM_LEADS_HIGH_SEAS")
public class CrmLeadsHighSeas1 implements BaseEntity{

    /**
     * Fixed at 1 so that Java serialization, where the type is serializable through its parent,
     * does not derive a version from the class shape; adding or removing a field does not by
     * itself change it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公海主键
     */
    @TableId("HIGH_SEAS_ID")
    private Long highSeasId;


    /**
     * 公海名称
     */
    @TableField("HIGH_SEAS_NAME")
    private String highSeasName;


    /**
     * 公海管理员的id
     */
    @TableField("HIGH_SEAS_ADMINISTRATORS_ID")
    private Long highSeasAdministratorsId;


    /**
     * 公海管理员名称
     */
    @TableField("HIGH_SEAS_ADMIN_NAME")
    private String highSeasAdminName;


    /**
     * 某公海下的线索数量
     */
    @TableField("LEADS_NUMBER")
    private Integer leadsNumber;


    /**
     * 某公海下的已分配线索的数量
     */
    @TableField("LEADS_ASSIGNED")
    private Integer leadsAssigned;


    /**
     * 某公海下的未分配线索的数量
     */
    @TableField("LEADS_UNASSIGNED")
    private Integer leadsUnassigned;


    /**
     * 公海创建人id
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;


    /**
     * 公海创建人
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;


    /**
     * 公海创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;


    /**
     * 修改人id
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;


    /**
     * 修改人
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;


    /**
     * 修改时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;


    /**
     * 所属部门的id
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;


    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;


    /**
     * 所属组织的id
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;


    /**
     * 所属组织名称
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;


    /**
     * 排序字段
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;


    /**
     * 删除标记
     */
    @TableField("DEL_FLAG")
    private String delFlag;


    /**
     * 跟踪时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;


    /**
     * 备注
     */
    @TableField("REMARKS")
    private String remarks;


    /**
     * 某公海下的转换线索的数量
     */
    @TableField("LEADS_CONVERT")
    private Integer leadsConvert;


    /**
     * 某公海下的成交线索的数量
     */
    @TableField("LEADS_WIN")
    private Integer leadsWin;


    /**
     * 某公海下的废弃线索的数量
     */
    @TableField("LEADS_ABANDONED")
    private Integer leadsAbandoned;


    /**
     * Read by insertOrUpdate after saveOrUpdate and turned into the string returned to the caller;
     * a null key comes back as the text null.
     */
    public Long getHighSeasId() {
        return highSeasId;
    }

    /**
     * If this is left null, the next saveOrUpdate inserts a new row; if it is set to a key,
     * saveOrUpdate looks that row up and updates it when found.
     */
    public void setHighSeasId(Long highSeasId) {
        this.highSeasId = highSeasId;
    }

    public String getHighSeasName() {
        return highSeasName;
    }

    /**
     * The name lookup in the service filters with an IN on this column, so only exact,
     * whole-string matches are returned.
     */
    public void setHighSeasName(String highSeasName) {
        this.highSeasName = highSeasName;
    }

    public Long getHighSeasAdministratorsId() {
        return highSeasAdministratorsId;
    }

    /**
     * Administrator id and name are separate columns, and setting one does not change the other,
     * so callers must keep the pair in step.
     */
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

    /**
     * Counters are boxed Integer values and may be null; this class derives none of them from the
     * others, so assigned plus unassigned equals the total only if the caller sets them that way.
     */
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
     * Times are LocalDateTime, which carries no time zone; the value is stored exactly as given,
     * with no zone conversion here.
     */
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

    /**
     * Change person, name and time are three independent columns with no fill setting on their
     * annotations, so whoever saves the bean has to set them.
     */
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

    /**
     * None of the service queries sort by this column; the lists they return come back in whatever
     * order the database yields.
     */
    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * A String flag; the service's list and page methods add no condition on this column
     * themselves.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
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

    /**
     * Converted, won and abandoned counts are set like the other counters, with one plain
     * assignment each and no range or sign check.
     */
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

    /**
     * Joins all 24 fields in declaration order after the label crmLeadsHighSeas1 and prints null
     * for unset ones; for example, a bean with only key 7 and name A set prints
     * crmLeadsHighSeas1{highSeasId=7, highSeasName=A, highSeasAdministratorsId=null, ...
     * leadsAbandoned=null}.
     */
    @Override
    public String toString() {
        return "crmLeadsHighSeas1{" +
        "highSeasId=" + highSeasId +
        ", highSeasName=" + highSeasName +
        ", highSeasAdministratorsId=" + highSeasAdministratorsId +
        ", highSeasAdminName=" + highSeasAdminName +
        ", leadsNumber=" + leadsNumber +
        ", leadsAssigned=" + leadsAssigned +
        ", leadsUnassigned=" + leadsUnassigned +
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
        ", remarks=" + remarks +
        ", leadsConvert=" + leadsConvert +
        ", leadsWin=" + leadsWin +
        ", leadsAbandoned=" + leadsAbandoned +
        "}";
    }
}
