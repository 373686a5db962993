/*
 * A serializable view of one opportunity pool. It holds the pool's identity and order, creating
 * department, audit times and people, and delete flag. It also carries two lists of member views
 * (recycle members and managers), their names as separate strings, and the shared rule view. Every
 * value is set and read through plain accessors, with no derivation between fields. toString
 * covers only the scalar fields.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 商机池视图对象
 * </p>
 *
 */
public class OpportunityPoolVO implements Serializable {

    /**
     * Fixed at 1L so Java serialization compares this value instead of one computed from the class
     * shape. Instances written earlier stay readable after compatible field changes.
     */
    private static final long serialVersionUID=1L;

    /**
     * 商机池ID
     */
    private Long oppoPoolId;

    /**
     * 商机池名称
     */
    private String oppoPoolName;

    /**
     * 商机池序号
     */
    private Integer oppoPoolOrder;

    /**
     * 商机池规则ID
     */
    private Long oppoPoolRuleId;

    /**
     * 部门ID
     */
    private Long createDepatmentId;

    /**
     * 部门名称
     */
    private String createDepatmentName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 创建人ID
     */
    private Long creator;

    /**
     * Display name stored apart from the creator ID. Nothing here keeps the two consistent.
     */
    private String creatorName;
    /**
     * 最后编辑人ID
     */
    private Long lastEditor;

    /**
     * Display name for lastEditor, likewise filled independently of the ID.
     */
    private String lastEditorName;
    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * 回收成员列表
     */
    private List<OpportunityPoolMemberVO> memberVOList;
    /**
     * 管理员列表
     */
    private List<OpportunityPoolMemberVO> managerVOList;

    /**
     * A single String, separate from memberVOList. Nothing in this class builds it from that list.
     */
    private String memberNameList;
    /**
     * Separate from managerVOList in the same way.
     */
    private String managerNameList;

    /**
     * 公用规则表
     */
    private PublicPoolRuleVo poolRuleVo;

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

    /**
     * An Integer here but a Long in OppoRuleVO and RuleRecycleVO, so mapping between them needs a
     * conversion. Returns null if unset.
     */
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

    /**
     * LocalDateTime carries no zone or offset, so the meaning of the time depends on the zone the
     * caller used when filling it.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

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

    /**
     * The delete flag is a String with no meaning enforced here. Filtering deleted pools is up to
     * callers.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns the stored list reference directly. Edits through it affect this object, and it is
     * null if never set.
     */
    public List<OpportunityPoolMemberVO> getMemberVOList() {
        return memberVOList;
    }

    public void setMemberVOList(List<OpportunityPoolMemberVO> memberVOList) {
        this.memberVOList = memberVOList;
    }

    public String getMemberNameList() {
        return memberNameList;
    }

    public void setMemberNameList(String memberNameList) {
        this.memberNameList = memberNameList;
    }

    public String getManagerNameList() {
        return managerNameList;
    }

    public void setManagerNameList(String managerNameList) {
        this.managerNameList = managerNameList;
    }

    /**
     * Managers are held in the same element type as recycle members, so only the field they sit in
     * tells the two roles apart.
     */
    public List<OpportunityPoolMemberVO> getManagerVOList() {
        return managerVOList;
    }

    public void setManagerVOList(List<OpportunityPoolMemberVO> managerVOList) {
        this.managerVOList = managerVOList;
    }

    /**
     * The nested shared rule view, or null if the pool's rule was not loaded into this object.
     */
    public PublicPoolRuleVo getPoolRuleVo() {
        return poolRuleVo;
    }

    public void setPoolRuleVo(PublicPoolRuleVo poolRuleVo) {
        this.poolRuleVo = poolRuleVo;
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
     * Prints the pool's scalar fields in declaration-like order. Nulls appear as the text null.
     */
    @Override
    public String toString() {
        // The prefix is "opportunityPool{", not the class name. The member and manager lists, the
        // two name strings and poolRuleVo are left out, so printing one never walks nested
        // objects.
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
