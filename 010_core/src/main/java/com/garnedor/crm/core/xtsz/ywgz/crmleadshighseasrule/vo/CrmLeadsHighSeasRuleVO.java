/*
 * Combines, in one flat bean, every field of the master rule record with every field of a single
 * rule-settings record, so one object can carry a master row together with its settings. The field
 * names and types match the two smaller beans one for one, so a name-based property copy from
 * either of them lines up. Nothing here performs that copy or keeps the two halves consistent.
 * Each accessor reads or overwrites its field directly with no checks, and every field is an
 * object type that reads back as null until set.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmLeadsHighSeasRuleVO implements Serializable {

    /**
     * This class has its own serial version even though it uses the same value 1L as the two
     * smaller beans. Java serialization also records the class name, so a stream written for one
     * of those beans never reads back as this one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公海管理 线索主表id
     */
    private Long highSeasId;

    /**
     * 公海管理 线索主表名称
     */
    private String highSeasName;

    /**
     * 公海管理 管理员id
     */
    private Long highSeasAdministratorsId;

    /**
     * 公海管理 管理员姓名
     */
    private String highSeasAdminName;

    /**
     * 线索 数量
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
     * 转换客户人数
     */
    private Integer leadsConvert;

    /**
     * 赢单潜客数
     */
    private Integer leadsWin;

    /**
     * 放弃客户数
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
     * 跟踪时间
     */
    private LocalDateTime trackTime;

    /**
     * 线索 公海规则 id
     */
    private Long businessId;

    /**
     * 线索 主表 id
     */
    private Long highSeaId;

    /**
     * 公海团队 团队id
     */
    private String highSeaTeamId;

    /**
     * 公海团队 团队名称
     */
    private String highSeaTeamName;

    /**
     * 线索 分配领取规则
     */
    private String allocateReceiveRule;

    /**
     * 线索回收规则
     */
    private String recycRule;

    /**
     * 线索转移规则
     */
    private String transeferRule;

    /**
     * 线索 自定义多少天未跟进
     */
    private String unTrackDay;

    /**
     * 新领取的线索 未跟进
     */
    private String nextUnTrackDay;

    /**
     * 线索 多少天未跟进 开放给团队
     */
    private String unTransfer;

    /**
     * 提前 通知 天数
     */
    private String advanceDay;

    /**
     * highSeasId is this record's own id, while highSeaId further down is the field the comments
     * describe as the master table id on the settings side. They are separate fields, so setting
     * one leaves the other unchanged; a bean filled from a joined row whose id is 7 needs both set
     * to 7 before they agree.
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

    /**
     * The counters are stored independently: with leadsNumber 10 and leadsAssigned 4,
     * leadsUnassigned stays null until set and is never worked out as 6. Unboxing any unset
     * counter to int throws a NullPointerException.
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
     * Creator and editor ids sit beside their display names, and callers must set both, because no
     * name is looked up from an id here.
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
     * The creation and change times are stored only as given, so nothing in this bean stamps the
     * current time when it is built or modified.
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

    /**
     * trackTime is a LocalDateTime and carries no zone or offset, so comparing it with an instant
     * needs a zone supplied by the caller.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * From here on the fields mirror the settings bean. businessId is a Long key separate from
     * both highSeasId and highSeaId, and none of the three is derived from another.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getHighSeaId() {
        return highSeaId;
    }

    public void setHighSeaId(Long highSeaId) {
        this.highSeaId = highSeaId;
    }

    /**
     * The team id is text rather than a Long, so matching it against the numeric ids above needs
     * an explicit conversion.
     */
    public String getHighSeaTeamId() {
        return highSeaTeamId;
    }

    public void setHighSeaTeamId(String highSeaTeamId) {
        this.highSeaTeamId = highSeaTeamId;
    }

    public String getHighSeaTeamName() {
        return highSeaTeamName;
    }

    public void setHighSeaTeamName(String highSeaTeamName) {
        this.highSeaTeamName = highSeaTeamName;
    }

    /**
     * The three rule fields hold whatever text the caller stores, and this class defines no
     * allowed values. A new rule value needs no change here, but it must be handled wherever the
     * value is read.
     */
    public String getAllocateReceiveRule() {
        return allocateReceiveRule;
    }

    public void setAllocateReceiveRule(String allocateReceiveRule) {
        this.allocateReceiveRule = allocateReceiveRule;
    }

    public String getRecycRule() {
        return recycRule;
    }

    public void setRecycRule(String recycRule) {
        this.recycRule = recycRule;
    }

    public String getTranseferRule() {
        return transeferRule;
    }

    public void setTranseferRule(String transeferRule) {
        this.transeferRule = transeferRule;
    }

    /**
     * The day settings here and below are text, and nothing here checks that they hold digits. A
     * value such as "abc" or " 30" is kept exactly as given, so parsing and its failure cases fall
     * to the reader.
     */
    public String getUnTrackDay() {
        return unTrackDay;
    }

    public void setUnTrackDay(String unTrackDay) {
        this.unTrackDay = unTrackDay;
    }

    public String getNextUnTrackDay() {
        return nextUnTrackDay;
    }

    public void setNextUnTrackDay(String nextUnTrackDay) {
        this.nextUnTrackDay = nextUnTrackDay;
    }

    public String getUnTransfer() {
        return unTransfer;
    }

    public void setUnTransfer(String unTransfer) {
        this.unTransfer = unTransfer;
    }

    /**
     * advanceDay is text like the other day fields, and no arithmetic between the day fields
     * happens in this class.
     */
    public String getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(String advanceDay) {
        this.advanceDay = advanceDay;
    }

    @Override
    public String toString() {
        // Prints all thirty-five fields, the master fields first and the settings fields after,
        // under the fixed label crmLeadsHighSeasRule, with values unquoted and nulls as null. Both
        // highSeasId and highSeaId appear in the output, so check the label when matching ids in
        // logs.
        return "crmLeadsHighSeasRule{" +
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
        ", businessId=" + businessId +
        ", highSeaId=" + highSeaId +
        ", highSeaTeamId=" + highSeaTeamId +
        ", highSeaTeamName=" + highSeaTeamName +
        ", allocateReceiveRule=" + allocateReceiveRule +
        ", recycRule=" + recycRule +
        ", transeferRule=" + transeferRule +
        ", unTrackDay=" + unTrackDay +
        ", nextUnTrackDay=" + nextUnTrackDay +
        ", unTransfer=" + unTransfer +
        ", advanceDay=" + advanceDay +
        "}";
    }
}
