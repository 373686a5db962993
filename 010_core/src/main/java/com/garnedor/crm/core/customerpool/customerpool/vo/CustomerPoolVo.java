/*
 * Describes one customer pool: its name, sort order and rule id, creation and last-edit audit
 * data, and the settings for recycling and claiming customers. Members and managers appear twice,
 * as the strings poolMember and poolAdmin and as lists of CustomerPoolMemberEntity in memberList
 * and managerList. Nothing in the class keeps the two forms in step. All access goes through
 * getters and setters that return or store the value as is, so every field is null until set.
 */
package com.garnedor.crm.core.customerpool.customerpool.vo;

import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolMemberEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 *  客户公海池vo
 * </p>
 *
 */
public class CustomerPoolVo {

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to or removes from it
     * changes this object's member list.
     */
    public List<CustomerPoolMemberEntity> getMemberList() {
        return memberList;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that list show up here;
     * passing null leaves the field null.
     */
    public void setMemberList(List<CustomerPoolMemberEntity> memberList) {
        this.memberList = memberList;
    }

    public List<CustomerPoolMemberEntity> getManagerList() {
        return managerList;
    }

    public void setManagerList(List<CustomerPoolMemberEntity> managerList) {
        this.managerList = managerList;
    }

    /**
     * Only this field and those below it through lastEditorName carry Swagger descriptions; the
     * fields from poolMember onward have none.
     */
    @ApiModelProperty("主键")
    private Long customerPoolId;


    /**
     * 客户公海池名称
     */
    @ApiModelProperty("客户公海池名称")
    private String customerPoolName;

    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    private Integer customerPoolOrder;

    /**
     * 公海池规则id（关联crm_public_pool_rule）
     */
    @ApiModelProperty("公海池规则id（关联crm_public_pool_rule）")
    private Long customerPoolRuleId;

    /**
     *创建部门
     */
    @ApiModelProperty("创建部门")
    private Long createDepartmentId;

    /**
     *创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 最后修改时间
     */
    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private Long creator;

    /**
     * 最后修改人
     */
    @ApiModelProperty("最后修改人")
    private Long lastEditor;

    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;

    private String poolMember;

    private String poolAdmin;

    /**
     * The two rule switches are Strings, not booleans. No value is checked or defaulted here, so
     * how a switch value turns a rule on is up to the code that reads it.
     */
    private String recycleRuleSwitch;

    private String claimRuleSwitch;

    /**
     * Rule content is held as free text next to customerPoolRuleId, and setting one does not
     * change the other.
     */
    private String recycleRuleContent;

    private String claimRuleContent;

    /**
     * Both lists hold the model type CustomerPoolMemberEntity rather than CustomerPoolMemberVo.
     * The class adds no entry to either list, so whoever fills them decides which members count as
     * managers.
     */
    private List<CustomerPoolMemberEntity> memberList;

    private List<CustomerPoolMemberEntity> managerList;

    public String getRecycleRuleContent() {
        return recycleRuleContent;
    }

    public void setRecycleRuleContent(String recycleRuleContent) {
        this.recycleRuleContent = recycleRuleContent;
    }

    public String getClaimRuleContent() {
        return claimRuleContent;
    }

    public void setClaimRuleContent(String claimRuleContent) {
        this.claimRuleContent = claimRuleContent;
    }

    public String getRecycleRuleSwitch() {
        return recycleRuleSwitch;
    }

    public void setRecycleRuleSwitch(String recycleRuleSwitch) {
        this.recycleRuleSwitch = recycleRuleSwitch;
    }

    public String getClaimRuleSwitch() {
        return claimRuleSwitch;
    }

    public void setClaimRuleSwitch(String claimRuleSwitch) {
        this.claimRuleSwitch = claimRuleSwitch;
    }

    public String getPoolMember() {
        return poolMember;
    }

    public void setPoolMember(String poolMember) {
        this.poolMember = poolMember;
    }

    public String getPoolAdmin() {
        return poolAdmin;
    }

    public void setPoolAdmin(String poolAdmin) {
        this.poolAdmin = poolAdmin;
    }

    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    public String getCustomerPoolName() {
        return customerPoolName;
    }

    public void setCustomerPoolName(String customerPoolName) {
        this.customerPoolName = customerPoolName;
    }

    public Integer getCustomerPoolOrder() {
        return customerPoolOrder;
    }

    /**
     * The order is a boxed Integer, so it can be null, and any code that sorts pools by it must
     * decide where nulls go.
     */
    public void setCustomerPoolOrder(Integer customerPoolOrder) {
        this.customerPoolOrder = customerPoolOrder;
    }

    public Long getCustomerPoolRuleId() {
        return customerPoolRuleId;
    }

    public void setCustomerPoolRuleId(Long customerPoolRuleId) {
        this.customerPoolRuleId = customerPoolRuleId;
    }

    public Long getCreateDepartmentId() {
        return createDepartmentId;
    }

    public void setCreateDepartmentId(Long createDepartmentId) {
        this.createDepartmentId = createDepartmentId;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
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

    /**
     * The last-editor id and lastEditorName, like creator and creatorName, are set independently;
     * nothing here derives a name from an id.
     */
    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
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
}
