/*
 * Carries one set of rule settings between layers as a plain mutable bean: two Long ids, the
 * chosen team's id and name, three rule values, and four more values that the field comments
 * describe as day counts, all held as text. Each getter returns its field as stored and each
 * setter overwrites it with no checks. Null is accepted everywhere, and an unset field reads back
 * as null.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.vo;

import java.io.Serializable;

public class CrmHighseaRuleVO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts streams written before or after a field change; a
     * field the stream lacks is left null on read instead of failing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商业ID
     */
    private Long businessId;

    /**
     * 线索公海规则主表id
     */
    private Long highSeaId;

    /**
     * 选择的公海团队ID
     */
    private String highSeaTeamId;

    /**
     * 选择的公海团队名称
     */
    private String highSeaTeamName;

    /**
     * 线索分配领取规则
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
     * 线索自定义回收天数
     */
    private String unTrackDay;

    /**
     * 新领取的线索未跟进
     */
    private String nextUnTrackDay;

    /**
     * 线索多少天未跟进开放给团队
     */
    private String unTransfer;

    /**
     * 提前通知天数
     */
    private String advanceDay;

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
     * The team id is a String, unlike the two Long ids, so matching it against a numeric id needs
     * a conversion by the caller.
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
     * The day settings here and below are stored as text, and nothing in this class checks that
     * they hold digits. A value such as "abc" or " 30" passes through unchanged, so parsing, and
     * handling a failed parse, is left to whoever reads it.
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

    @Override
    public String toString() {
        // Joins the fields in declaration order under the fixed label crmHighseaRule, writing each
        // value without quotes and a null as null.
        return "crmHighseaRule{" +
        "businessId=" + businessId +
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
