/*
 * Carries a sea's settings and one of its rules in a single flat object: the first 24 fields are
 * copied into CrmLeadsHighSeasRuleMaster and the last 11 into CrmHighseaRule.
 * CrmLeadsHighSeasRuleMapper returns this type from hussarQueryPage and formQuery, and the two
 * gain methods split it back into the two table entities. Each field goes to exactly one of them,
 * so a new field must also be added to the matching gain method or it is lost on the split. No
 * annotation maps this class to a table of its own.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

/**
 * <p>
 * 销售线索 公海信息配置表实体类
 * </p>
 *
 */
public class CrmLeadsHighSeasRule implements BaseEntity {

    /**
     * Fixes the version stamp that Java serialization would use for this class, independent of
     * later field changes.
     */
    private static final long serialVersionUID = 1L;

    /*线索公海ID*/
    private Long highSeasId;

    /*线索公海名称*/
    private String highSeasName;

    /*线索公海管理员id*/
    private Long highSeasAdministratorsId;

    /*线索公海管理员名称*/
    private String highSeasAdminName;

    /*线索数量*/
    private Integer leadsNumber;

    /*已分配线索数*/
    private Integer leadsAssigned;

    /*未分配线索数*/
    private Integer leadsUnassigned;

    /*备注*/
    private String remarks;

    /*已转换线索数*/
    private Integer leadsConvert;

    /*赢单线索数*/
    private Integer leadsWin;

    /*已废弃线索数*/
    private Integer leadsAbandoned;

    /*创建人ID*/
    private Long createPerson;

    /*创建人名称*/
    private String createPersonName;

    /*创建时间*/
    private LocalDateTime createTime;

    /*更改人ID*/
    private Long changePerson;

    /*更改人名称*/
    private String changePersonName;

    /*更改时间*/
    private LocalDateTime changeTime;

    /*所属部门id*/
    private Long ownDepartment;

    /*所属部门名称*/
    private String ownDepartmentName;

    /*所属单位id*/
    private Long ownUnit;

    /*所属单位名称*/
    private String ownUnitName;

    /*排序号*/
    private Integer orderNumber;

    /*删除标识*/
    private String delFlag;

    /*最新上报时间*/
    private LocalDateTime trackTime;

    /*规则索引id*/
    private Long businessId;

    /*公海id*/
    private Long highSeaId;

    /*公海团队id*/
    private String highSeaTeamId;

    /*公海团队名称*/
    private String highSeaTeamName;

    /*领取分配规则*/
    private String allocateReceiveRule;

    /*回收规则*/
    private String recycRule;

    /*转移规则*/
    private String transeferRule;

    /*单个线索在公海内不跟进提醒*/
    private String unTrackDay;

    /*单个线索在公海内不跟进下次提醒*/
    private String nextUnTrackDay;

    /*单个线索在公海内不转移*/
    private String unTransfer;

    /*提前提醒天数*/
    private String advanceDay;

    /**
     * Key of the sea on the master side; gainCrmLeadsHighSeasRuleMaster copies it, but
     * gainCrmHighseaRule does not, since the rule has its own highSeaId.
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
     * The lead counts are plain Integers stored as given; nothing here keeps leadsNumber equal to
     * leadsAssigned plus leadsUnassigned or rejects negative values.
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
     * Audit values pass through unchanged; this class never stamps the current time or user, so
     * they hold only what the query or the caller put in.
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

    /**
     * Kept as text and copied to the master as it is; no row is filtered or hidden here on the
     * basis of this flag.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * trackTime is the last field of the master half; everything after it belongs to the rule half
     * copied by gainCrmHighseaRule.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Rule key, copied to CrmHighseaRule as its BUSINESS_ID; when it is null the split rule also
     * has a null key.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * Separate from highSeasId: if a form sets highSeasId to 5 but leaves this null, the master
     * gets 5 and the split rule gets null, so the rule is tied to no sea.
     */
    public Long getHighSeaId() {
        return highSeaId;
    }

    public void setHighSeaId(Long highSeaId) {
        this.highSeaId = highSeaId;
    }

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
     * Held as text, like the other day settings, and copied to the rule without parsing; an empty
     * or non-numeric value is passed on unchanged.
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

    public String getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(String advanceDay) {
        this.advanceDay = advanceDay;
    }

    /**
     * Lists all 35 fields, master half first, then rule half; null fields print as "null" through
     * string concatenation.
     */
    @Override
    public String toString() {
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

    /**
     * 获取线索配置
     */
    public CrmHighseaRule gainCrmHighseaRule () {
        // Builds a new CrmHighseaRule on each call from the 11 rule-side fields; every field is
        // Long or String, so the copy shares immutable values and later changes to either object
        // do not affect the other.
        CrmHighseaRule crmHighseaRule = new CrmHighseaRule();
        // Copied without a null check: a missing businessId gives a rule with no key, and a null
        // highSeaId on the next line likewise stays null.
        crmHighseaRule.setBusinessId(this.businessId);
        crmHighseaRule.setHighSeaId(this.highSeaId);
        crmHighseaRule.setHighSeaTeamId(this.highSeaTeamId);
        crmHighseaRule.setHighSeaTeamName(this.highSeaTeamName);
        crmHighseaRule.setAllocateReceiveRule(this.allocateReceiveRule);
        crmHighseaRule.setRecycRule(this.recycRule);
        crmHighseaRule.setTranseferRule(this.transeferRule);
        crmHighseaRule.setUnTrackDay(this.unTrackDay);
        crmHighseaRule.setNextUnTrackDay(this.nextUnTrackDay);
        crmHighseaRule.setUnTransfer(this.unTransfer);
        // unTransfer and advanceDay are the last rule fields; highSeasId and the audit fields are
        // not copied, so the rule carries no creator or timestamps.
        crmHighseaRule.setAdvanceDay(this.advanceDay);
        // The caller receives the only reference to the new object; this instance does not keep
        // it.
        return crmHighseaRule;
    }

    /**
     * 获取公海配置
     */
    public CrmLeadsHighSeasRuleMaster gainCrmLeadsHighSeasRuleMaster () {
        // Builds a new CrmLeadsHighSeasRuleMaster on each call from the 24 master-side fields, in
        // declaration order; none of the rule fields such as businessId or highSeaId are copied.
        CrmLeadsHighSeasRuleMaster crmLeadsHighSeasRuleMaster = new CrmLeadsHighSeasRuleMaster();
        crmLeadsHighSeasRuleMaster.setHighSeasId(this.highSeasId);
        crmLeadsHighSeasRuleMaster.setHighSeasName(this.highSeasName);
        crmLeadsHighSeasRuleMaster.setHighSeasAdministratorsId(this.highSeasAdministratorsId);
        crmLeadsHighSeasRuleMaster.setHighSeasAdminName(this.highSeasAdminName);
        // The three count fields are copied as they are, so a null count here stays null on the
        // master rather than becoming zero.
        crmLeadsHighSeasRuleMaster.setLeadsNumber(this.leadsNumber);
        crmLeadsHighSeasRuleMaster.setLeadsAssigned(this.leadsAssigned);
        crmLeadsHighSeasRuleMaster.setLeadsUnassigned(this.leadsUnassigned);
        crmLeadsHighSeasRuleMaster.setRemarks(this.remarks);
        crmLeadsHighSeasRuleMaster.setLeadsConvert(this.leadsConvert);
        crmLeadsHighSeasRuleMaster.setLeadsWin(this.leadsWin);
        crmLeadsHighSeasRuleMaster.setLeadsAbandoned(this.leadsAbandoned);
        // Creator and changer values are copied from this object, not generated, so a caller that
        // needs fresh audit data must set them before splitting.
        crmLeadsHighSeasRuleMaster.setCreatePerson(this.createPerson);
        crmLeadsHighSeasRuleMaster.setCreatePersonName(this.createPersonName);
        crmLeadsHighSeasRuleMaster.setCreateTime(this.createTime);
        crmLeadsHighSeasRuleMaster.setChangePerson(this.changePerson);
        crmLeadsHighSeasRuleMaster.setChangePersonName(this.changePersonName);
        crmLeadsHighSeasRuleMaster.setChangeTime(this.changeTime);
        crmLeadsHighSeasRuleMaster.setOwnDepartment(this.ownDepartment);
        crmLeadsHighSeasRuleMaster.setOwnDepartmentName(this.ownDepartmentName);
        crmLeadsHighSeasRuleMaster.setOwnUnit(this.ownUnit);
        crmLeadsHighSeasRuleMaster.setOwnUnitName(this.ownUnitName);
        crmLeadsHighSeasRuleMaster.setOrderNumber(this.orderNumber);
        // delFlag and trackTime move across unchanged; the master gets whatever text or time this
        // object holds, including null.
        crmLeadsHighSeasRuleMaster.setDelFlag(this.delFlag);
        crmLeadsHighSeasRuleMaster.setTrackTime(this.trackTime);
        // Returns a fresh master each call, so calling twice gives two separate objects with equal
        // field values.
        return crmLeadsHighSeasRuleMaster;
    }

}
