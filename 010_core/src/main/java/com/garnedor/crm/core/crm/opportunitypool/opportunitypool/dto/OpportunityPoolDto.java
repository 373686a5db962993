/*
 * Carries one opportunity public pool between layers: its own columns, audit fields, the linked
 * pool rule, and the lists of managers and members. Through QueryDto it also serves as the query
 * argument for OpportunityPoolMapper.selectOpportunityPoolPage, and a list of these objects is
 * passed to updateOrderNum. Every field starts null, and the accessors neither check nor copy
 * values.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.utills.QueryDto;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 商机公海池 Dto
 * </p>
 *
 */
public class OpportunityPoolDto extends QueryDto<OpportunityPool> {
    /**
     * 商机公海池ID
     */
    private Long oppoPoolId;

    /**
     * 公海池名称
     */
    private String oppoPoolName;

    /**
     * 公海池排序
     */
    private Integer oppoPoolOrder;

    /**
     * 关联公海池规则表主键id
     */
    private Long oppoPoolRuleId;

    /**
     * 创建人部门id
     */
    private Long createDepatmentId;

    /**
     * 创建人部门名称
     */
    private String createDepatmentName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 最后修改时间
     */
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 最后修改人
     */
    private Long lastEditor;

    /**
     * 删除标志
     */
    private String delFlag;


    /**
     * 关联公海池规则表
     */
    private PublicPoolRuleDto poolRuleDto;

    /**
     * 公海池负责人
     */
    private List<OpportunityPoolMemberDto> managerDtoList;
    /**
     * 公海池成员
     */
    private List<OpportunityPoolMemberDto> memberDtoList;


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
     * The order is an Integer and may be null, so callers must not unbox it without a check.
     */
    public Integer getOppoPoolOrder() {
        return oppoPoolOrder;
    }

    public void setOppoPoolOrder(Integer oppoPoolOrder) {
        this.oppoPoolOrder = oppoPoolOrder;
    }

    /**
     * Holds only the rule's key; the full rule travels separately in poolRuleDto, and nothing here
     * keeps the two in step.
     */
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
     * The delete flag is a String, not a boolean; its allowed values are not checked here.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns the stored nested rule object itself, so changes made through it alter this DTO's
     * rule.
     */
    public PublicPoolRuleDto getPoolRuleDto() {
        return poolRuleDto;
    }

    public void setPoolRuleDto(PublicPoolRuleDto poolRuleDto) {
        this.poolRuleDto = poolRuleDto;
    }

    /**
     * Managers and members are held in two separate lists of the same OpportunityPoolMemberDto
     * type; the getter hands back the stored list, which may be null.
     */
    public List<OpportunityPoolMemberDto> getManagerDtoList() {
        return managerDtoList;
    }

    public void setManagerDtoList(List<OpportunityPoolMemberDto> managerDtoList) {
        this.managerDtoList = managerDtoList;
    }

    public List<OpportunityPoolMemberDto> getMemberDtoList() {
        return memberDtoList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setMemberDtoList(List<OpportunityPoolMemberDto> memberDtoList) {
        this.memberDtoList = memberDtoList;
    }
}
