/*
 * Holds one rule row of the crm_highsea_rule table, which MyBatis-Plus maps column by column
 * through the field annotations, with BUSINESS_ID as the key. CrmHighseaRuleMapper works on this
 * type through HussarMapper, and CrmLeadsHighSeasRule.gainCrmHighseaRule builds instances by
 * copying its rule half into a new object. The class only stores values: getters and setters pass
 * them straight through with no checks or defaults, so any field may be null.
 */
package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 *  销售线索公海 线索配置实体类
 * </p>
 *
 */
@TableName("crm_highsea_rule")
@Alias("xtsz.ywgz.crmleadshighseasrule.CrmHighseaRule")
public class CrmHighseaRule implements BaseEntity {

    /**
     * Fixes the version stamp that Java serialization would use for this class, so adding or
     * reordering fields does not change it.
     */
    private static final long serialVersionUID = 1L;

    /*索引id*/
    @TableId("BUSINESS_ID")
    private Long businessId;

    /*公海id*/
    @TableField("HIGH_SEA_ID")
    private Long highSeaId;

    /*公海团队id*/
    @TableField("HIGH_SEA_TEAM_ID")
    private String highSeaTeamId;

    /*公海团队名称*/
    @TableField("HIGH_SEA_TEAM_NAME")
    private String highSeaTeamName;

    /*领取分配规则*/
    @TableField("ALLOCATE_RECEIVE_RULE")
    private String allocateReceiveRule;

    /*回收规则*/
    @TableField("RECYC_RULE")
    private String recycRule;

    /*转移规则*/
    @TableField("TRANSEFER_RULE")
    private String transeferRule;

    /*单个线索在公海内不跟进提醒*/
    @TableField("UN_TRACK_DAY")
    private String unTrackDay;

    /*单个线索在公海内不跟进下次提醒*/
    @TableField("NEXT_UN_TRACK_DAY")
    private String nextUnTrackDay;

    /*单个线索在公海内不转移*/
    @TableField("UN_TRANSFER")
    private String unTransfer;

    /*提前提醒天数*/
    @TableField("ADVANCE_DAY")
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

    /**
     * Links the rule to its sea through HIGH_SEA_ID; nothing here checks that such a sea exists,
     * so whatever is passed in is stored unchanged.
     */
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
     * The day settings are all held as text, so turning them into numbers, and deciding what empty
     * or non-numeric text means, is left to the code that reads them.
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
     * Prints every field in declaration order; string concatenation renders a null field as
     * "null", and the prefix starts in lowercase, unlike the class name.
     */
    @Override
    public String toString() {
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
