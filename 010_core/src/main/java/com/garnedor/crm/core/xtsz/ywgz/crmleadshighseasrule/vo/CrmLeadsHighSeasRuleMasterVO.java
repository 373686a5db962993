/*
 * Holds one master rule record as a flat, mutable, Serializable bean. It carries the record's id
 * and name, the administrator's id and name, seven lead counters, remarks, creator and last-editor
 * ids, names and times, the owning department and unit with their names, a sort number, a deletion
 * flag and a tracking time. Each accessor reads or overwrites its own field directly, with no
 * validation, defaulting or derived values. Ids and display names are separate fields, so whatever
 * fills the bean must set both; setting an id never looks up or refreshes its name.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmLeadsHighSeasRuleMasterVO implements Serializable {

    /**
     * The explicit serial version keeps older streams readable after fields change. Any field
     * missing from such a stream comes back null, which each field here can hold because every one
     * is an object type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 线索公海规则id
     */
    private Long highSeasId;

    /**
     * 线索公海规则名称
     */
    private String highSeasName;

    /**
     * 公海管理员id
     */
    private Long highSeasAdministratorsId;

    /**
     * 公海管理员名称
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
     * 备注
     */
    private String remarks;

    /**
     * 线索转客户
     */
    private Integer leadsConvert;

    /**
     * 线索赢单
     */
    private Integer leadsWin;

    /**
     * 线索废弃客户
     */
    private Integer leadsAbandoned;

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
     * 更新人
     */
    private Long changePerson;

    /**
     * 更新人名称
     */
    private String changePersonName;

    /**
     * 更新时间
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
     * 排序
     */
    private Integer orderNumber;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 追踪时间
     */
    private LocalDateTime trackTime;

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

    /**
     * The counters are independent Integer fields, and nothing keeps leadsNumber equal to
     * leadsAssigned plus leadsUnassigned. With 10 and 4 set and the third left unset, the bean
     * reports null, not 6, for the unassigned count, and a caller that unboxes that null to int
     * gets a NullPointerException.
     */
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

    /**
     * leadsConvert, leadsWin and leadsAbandoned are likewise stored exactly as given, and none of
     * them is checked against leadsNumber or against each other.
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
     * The audit ids, names and times are filled only by callers; the bean stamps no time and
     * resolves no person name on its own.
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
     * LocalDateTime is immutable, so handing out or storing the same reference cannot let one
     * holder change the time another holder sees.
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
     * Sort position as a nullable Integer; anything that orders records by it must decide where
     * entries with no value go.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * The deletion flag is free text, and this class attaches no meaning to any value, so telling
     * deleted rows from live ones depends on the convention used by the code that sets and reads
     * it.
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
        // Prints all twenty-four fields in declaration order under the fixed label
        // crmLeadsHighSeasRuleMaster, each value unquoted and a null as null. A field added to the
        // class shows up here only if it is also added to this chain.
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
