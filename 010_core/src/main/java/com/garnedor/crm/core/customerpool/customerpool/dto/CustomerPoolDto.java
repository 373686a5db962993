/*
 * Mutable carrier for customer pool fields and search filters. It extends QueryDto typed to
 * CustomerPoolEntity, and the mapper receives it under the name "dto". It holds the pool's own
 * columns, manager and member lists of CustomerPoolMemberDto, rule texts and switches, and filters
 * by pool ids, people, departments and join-time range. Every field starts null, and no setter
 * validates or converts its input, so queries must cope with null filters.
 */
package com.garnedor.crm.core.customerpool.customerpool.dto;

import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolEntity;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * @Description 客户公海池dto
 *
 */
public class CustomerPoolDto extends QueryDto<CustomerPoolEntity> {

    /**
     * Identifies a single pool. formQuery takes the same kind of id as a bare Long rather than
     * through this dto.
     */
    @ApiModelProperty("主键")
    private Long customerPoolId;

    @ApiModelProperty("客户公海池名称")
    private String customerPoolName;

    @ApiModelProperty("排序字段")
    private Integer customerPoolOrder;

    @ApiModelProperty("公海池规则id（关联crm_public_pool_rule）")
    private Long customerPoolRuleId;

    @ApiModelProperty("创建部门")
    private Long createDepartmentId;

    /**
     * Stored next to createDepartmentId, but nothing here keeps the name and the id consistent;
     * both are set independently.
     */
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;

    @ApiModelProperty("创建人")
    private Long creator;

    @ApiModelProperty("最后修改人")
    private Long lastEditor;

    /**
     * Like lastEditorName, this is a display name kept apart from the numeric id in creator;
     * setting one does not fill the other.
     */
    @ApiModelProperty("创建人名称")
    private String creatorName;

    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;

    /**
     * Managers and ordinary members use the same element type. Each element also carries a
     * memberRole code, and nothing here checks that it matches the list it sits in.
     */
    private List<CustomerPoolMemberDto> managerDtoList;

    private List<CustomerPoolMemberDto> memberDtoList;

    /**
     * Rule text is kept as a plain String. No format is parsed or enforced in this class.
     */
    private String recycleRuleContent;

    private String claimRuleContent;

    /**
     * The switch values are free Strings, not booleans. Any value, including null, is accepted and
     * left for callers to interpret.
     */
    private String recycleRuleSwitch;

    private String claimRuleSwitch;

    /**
     * Holds several pool ids alongside the single customerPoolId. Which of the two a query filters
     * on depends on that query.
     */
    private List<Long> customerPoolIdList;

    private String poolCustomerView;

    /**
     * Person ids are Strings here while other ids in this class are Long, so matching them against
     * Long ids needs a conversion.
     */
    private List<String> chargePersonIds;

    /**
     * Kept as a separate list from chargePersonIds; neither is derived from the other in this
     * class.
     */
    private List<String> transChargePersonIds;

    /**
     * Department ids are held as Strings, like the person lists, with a separate
     * transOwnDepartmentIds list beside them.
     */
    private List<String> ownDepartments;

    private List<String> transOwnDepartmentIds;

    /*搜索时进入公海池的时间判断标志*/
    private String lastJoinTimeFlag;

    /*进入公海池时间开始时间*/
    private LocalDate lastJoinTimeStart;

    /*进入公海池时间结束时间*/
    private LocalDate lastJoinTimeEnd;

    /**
     * Any String is accepted as the sort value. The mapper's poolList method also takes a
     * timeOrder argument separate from this field.
     */
    private String timeOrder;

    public String getTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    public String getLastJoinTimeFlag() {
        return lastJoinTimeFlag;
    }

    public void setLastJoinTimeFlag(String lastJoinTimeFlag) {
        this.lastJoinTimeFlag = lastJoinTimeFlag;
    }

    public LocalDate getLastJoinTimeStart() {
        return lastJoinTimeStart;
    }

    public void setLastJoinTimeStart(LocalDate lastJoinTimeStart) {
        this.lastJoinTimeStart = lastJoinTimeStart;
    }

    public LocalDate getLastJoinTimeEnd() {
        return lastJoinTimeEnd;
    }

    public void setLastJoinTimeEnd(LocalDate lastJoinTimeEnd) {
        this.lastJoinTimeEnd = lastJoinTimeEnd;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this dto.
     */
    public List<String> getTransOwnDepartmentIds() {
        return transOwnDepartmentIds;
    }

    public void setTransOwnDepartmentIds(List<String> transOwnDepartmentIds) {
        this.transOwnDepartmentIds = transOwnDepartmentIds;
    }

    public List<String> getOwnDepartments() {
        return ownDepartments;
    }

    public void setOwnDepartments(List<String> ownDepartments) {
        this.ownDepartments = ownDepartments;
    }

    public List<String> getTransChargePersonIds() {
        return transChargePersonIds;
    }

    public void setTransChargePersonIds(List<String> transChargePersonIds) {
        this.transChargePersonIds = transChargePersonIds;
    }

    public List<String> getChargePersonIds() {
        return chargePersonIds;
    }

    public void setChargePersonIds(List<String> chargePersonIds) {
        this.chargePersonIds = chargePersonIds;
    }

    public String getPoolCustomerView() {
        return poolCustomerView;
    }

    public void setPoolCustomerView(String poolCustomerView) {
        this.poolCustomerView = poolCustomerView;
    }

    /**
     * Returns the stored list reference; a null here means no pool-id filter was set.
     */
    public List<Long> getCustomerPoolIdList() {
        return customerPoolIdList;
    }

    public void setCustomerPoolIdList(List<Long> customerPoolIdList) {
        this.customerPoolIdList = customerPoolIdList;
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

    public Integer getCustomerPoolOrder() {
        return customerPoolOrder;
    }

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

    /**
     * Returns the live list, so adding managers through it changes the dto without calling the
     * setter.
     */
    public List<CustomerPoolMemberDto> getManagerDtoList() {
        return managerDtoList;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list are visible here.
     */
    public void setManagerDtoList(List<CustomerPoolMemberDto> managerDtoList) {
        this.managerDtoList = managerDtoList;
    }

    public List<CustomerPoolMemberDto> getMemberDtoList() {
        return memberDtoList;
    }

    public void setMemberDtoList(List<CustomerPoolMemberDto> memberDtoList) {
        this.memberDtoList = memberDtoList;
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
}
