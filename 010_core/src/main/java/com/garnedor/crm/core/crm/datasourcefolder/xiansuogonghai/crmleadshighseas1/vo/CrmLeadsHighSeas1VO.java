/*
 * Holds one lead pool record as a plain mutable bean: the pool's name and administrator, lead
 * counts by state, who created and last changed it and when, its owning department and unit, plus
 * a sort number, delete flag, follow-up time and remarks. Each id field sits beside a separate
 * display-name field, and the two are set independently, so nothing here keeps them in step.
 * Callers fill the object through the setters and read it back through the getters. No method
 * computes or checks a value, and toString joins every field into one line.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Implements Serializable, and every field type used (Long, Integer, String, LocalDateTime) is
 * itself serializable, so the whole object serializes with no custom handling.
 */
public class CrmLeadsHighSeas1VO implements Serializable {
    /**
     * Fixed serial version: a stream written under one layout is read back only when this number
     * matches, so keep it in mind when fields are added, removed or retyped.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 公海id
     */

    private Long highSeasId;
    /**
     * 公海名称
     */

    private String highSeasName;
    /**
     * 线索公海管理员id
     */

    private Long highSeasAdministratorsId;
    /**
     * 线索公海管理员名字
     */

    private String highSeasAdminName;
    /**
     * 线索数量
     */

    private Integer leadsNumber;
    /**
     * 已分配线索
     */

    private Integer leadsAssigned;
    /**
     * 未分配线索
     */

    private Integer leadsUnassigned;
    /**
     * 创建人
     */

    private Long createPerson;
    /**
     * 创建人名称
     */

    private String createPersonName;
    /**
     * 创建时间
     */

    private LocalDateTime createTime;
    /**
     * 最后修改人
     */

    private Long changePerson;
    /**
     * 最后修改人名称
     */

    private String changePersonName;
    /**
     * 最后修改时间
     */

    private LocalDateTime changeTime;
    /**
     * 所属部门
     */

    private Long ownDepartment;
    /**
     * 所属部门名称
     */

    private String ownDepartmentName;
    /**
     * 所属单位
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
     * 是否删除
     */

    private String delFlag;
    /**
     * 跟进时间
     */

    private LocalDateTime trackTime;
    /**
     * 备注
     */

    private String remarks;
    /**
     * 已转化线索
     */

    private Integer leadsConvert;
    /**
     * 已赢单线索
     */

    private Integer leadsWin;
    /**
     * 已放弃线索
     */

    private Integer leadsAbandoned;


    /**
     * All fields are boxed types and start as null, so a caller unboxing this id to long before
     * setHighSeasId has run gets a NullPointerException.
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

    /**
     * Stores the total exactly as given; assigned and unassigned are separate fields that are not
     * recomputed, so a caller setting 10 here with 4 assigned must set unassigned to 6 itself if
     * the three are to agree.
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

    /**
     * LocalDateTime carries no zone or offset, so this value means whatever zone the code that
     * filled it used.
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

    /**
     * The department id and ownDepartmentName are independent fields; changing the id leaves the
     * old name in place until it is set too.
     */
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

    /**
     * Returned as a raw String; the values it may take are neither defined nor checked in this
     * class.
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The converted, won and abandoned counts, like the assigned ones, are stored without any
     * check that they fit within leadsNumber or that they are non-negative.
     */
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

    /**
     * Concatenates every field in declaration order and prints null for unset ones, so a fresh
     * object yields highSeasId=null through leadsAbandoned=null. Names and remarks go in
     * unescaped, so a comma inside a value makes the output ambiguous to split.
     */
    @Override
    public String toString() {
        // The label is the text crmLeadsHighSeas1 rather than the class name, so log searches for
        // these objects must match that prefix.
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
