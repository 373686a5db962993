/*
 * Maps one row of crm_opportunity_pool through MyBatis-Plus annotations and also carries display
 * values that are not columns. The persisted fields hold the pool's name, order, rule id, creating
 * department, audit times and editor data. Fields marked exist = false (the opportunity count, the
 * manager and member name lists and yesterday's three counts) are left out of generated SQL, so
 * custom queries or service code must fill them. All state is plain fields read and written
 * through getters and setters that do no checks.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 公海池基础表
 * </p>
 *
 */
@Alias("crm.opportunitypool.opportunitypool.OpportunityPool")
@TableName("crm_opportunity_pool")
public class OpportunityPool implements BaseEntity {

    /**
     * Fixed serialization version, so serialized instances stay compatible while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;


    /**
     * ID
     */
        @TableId("OPPO_POOL_ID")
    private Long oppoPoolId;
    /**
     * 公海池名称
     */
    @TableField("OPPO_POOL_NAME")
    private String oppoPoolName;


    /**
     * 排序号
     */
    @TableField("OPPO_POOL_ORDER")
    private Integer oppoPoolOrder;

    /**
     * 转入规则ID
     */
    @TableField("OPPO_POOL_RULE_ID")
    private Long oppoPoolRuleId;


    /**
     * 创建者部门ID
     */
    @TableField("CREATE_DEPATMENT_ID")
    private Long createDepatmentId;


    /**
     * 创建者部门
     */
    @TableField("CREATE_DEPATMENT_NAME")
    private String createDepatmentName;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /**
     * 最后一次修改时间
     */
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 创建者
     */
    @TableField("CREATOR")
    private Long creator;

    /**
     * 最后一次修改人
     */
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 状态
     */
    @TableField("DEL_FLAG")

    private String delFlag;

    /**
     * Not a column: MyBatis-Plus leaves exist = false fields out of generated insert, update and
     * select SQL, so this stays null unless a custom query or the caller sets it.
     */
    @TableField(exist = false)
    private Long opportunityCount;
    /**
     * Transient display value held as one String; this class neither splits nor joins names.
     */
    @TableField(exist = false)
    private String managerNameList;
    /**
     * Transient like the manager list and filled the same way.
     */
    @TableField(exist = false)
    private String memberNameList;
    /**
     * Unlike the name lists above, this maps to a real column, so the name is stored with the row
     * rather than computed.
     */
    @TableField("CREATOR_NAME")
    private String creatorName;
    /**
     * Also a real column, stored alongside the LAST_EDITOR id.
     */
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;


    /**
     * Transient statistics: this count and the two below are not stored in crm_opportunity_pool
     * and stay null until caller code sets them.
     */
    @TableField(exist = false)
    private Long yesterdayClaimCount;
    // 昨日分配商机数
    @TableField(exist = false)
    private Long yesterdayAllocateCount;
    @TableField(exist = false)
    private Long yesterdayJoinCount;


    public Long getOppoPoolId() {
        return oppoPoolId;
    }

    public void setOppoPoolId(Long oppoPoolId) {
        this.oppoPoolId = oppoPoolId;
    }

    public String getOppoPoolName() {
        return oppoPoolName;
    }

    public void setOppoPoolName(String oppoPoolName) {
        this.oppoPoolName = oppoPoolName;
    }

    public Integer getOppoPoolOrder() {
        return oppoPoolOrder;
    }

    public void setOppoPoolOrder(Integer oppoPoolOrder) {
        this.oppoPoolOrder = oppoPoolOrder;
    }

    public Long getOppoPoolRuleId() {
        return oppoPoolRuleId;
    }

    public void setOppoPoolRuleId(Long oppoPoolRuleId) {
        this.oppoPoolRuleId = oppoPoolRuleId;
    }

    public Long getCreateDepatmentId() {
        return createDepatmentId;
    }

    public void setCreateDepatmentId(Long createDepatmentId) {
        this.createDepatmentId = createDepatmentId;
    }

    public String getCreateDepatmentName() {
        return createDepatmentName;
    }

    public void setCreateDepatmentName(String createDepatmentName) {
        this.createDepatmentName = createDepatmentName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * createTime uses updateStrategy IGNORED, so an update from this entity writes this value even
     * when it is null; set it to the stored time before updating, or the column is overwritten
     * with null.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * Same IGNORED rule as createTime: a null here is written to LAST_TIME on update.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Kept as a String code; no values are checked here.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Null on any pool loaded by generated MyBatis-Plus queries, since the field is never
     * selected.
     */
    public Long getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Long opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getManagerNameList() {
        return managerNameList;
    }

    public void setManagerNameList(String managerNameList) {
        this.managerNameList = managerNameList;
    }

    public String getMemberNameList() {
        return memberNameList;
    }

    public void setMemberNameList(String memberNameList) {
        this.memberNameList = memberNameList;
    }

    public Long getYesterdayClaimCount() {
        return yesterdayClaimCount;
    }

    public void setYesterdayClaimCount(Long yesterdayClaimCount) {
        this.yesterdayClaimCount = yesterdayClaimCount;
    }

    public Long getYesterdayAllocateCount() {
        return yesterdayAllocateCount;
    }

    public void setYesterdayAllocateCount(Long yesterdayAllocateCount) {
        this.yesterdayAllocateCount = yesterdayAllocateCount;
    }

    public Long getYesterdayJoinCount() {
        return yesterdayJoinCount;
    }

    public void setYesterdayJoinCount(Long yesterdayJoinCount) {
        this.yesterdayJoinCount = yesterdayJoinCount;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    /**
     * Lists only the mapped fields; the transient counts and name lists are left out of the
     * output.
     */
    @Override
    public String toString() {
        return "opportunityPool{" +
                "oppoPoolId=" + oppoPoolId +
                ", oppoPoolName=" + oppoPoolName +
                ", oppoPoolOrder=" + oppoPoolOrder +
                ", oppoPoolRuleId=" + oppoPoolRuleId +
                ", createDepatmentId=" + createDepatmentId +
                ", createDepatmentName=" + createDepatmentName +
                ", createTime=" + createTime +
                ", lastTime=" + lastTime +
                ", creator=" + creator +
                ", lastEditor=" + lastEditor +
                ", delFlag=" + delFlag +
                ", creatorName=" + creatorName +
                ", lastEditorName=" + lastEditorName +
                "}";
    }

}
