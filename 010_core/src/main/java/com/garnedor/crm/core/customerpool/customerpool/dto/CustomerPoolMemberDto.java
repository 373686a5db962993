/*
 * Plain holder for one pool member entry: who the member is, what kind of member it is, and its
 * role in the pool, plus audit fields. CustomerPoolDto uses it for both its manager and member
 * lists. No field is checked or converted.
 */
package com.garnedor.crm.core.customerpool.customerpool.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class CustomerPoolMemberDto {

    @ApiModelProperty("客户公海池成员id")
    private Long customerPoolMemberId;

    @ApiModelProperty("客户公海池id")
    private Long customerPoolId;

    @ApiModelProperty("成员id")
    private Long memberId;

    @ApiModelProperty("成员名称")
    private String memberName;

    /**
     * The type code is a String, so comparisons must use string values such as "1", not the
     * integer 1.
     */
    @ApiModelProperty("成员类型 1-人员，2-组织，3-角色")
    private String memberType;

    /**
     * Also a String code. Its value is independent of whether the entry sits in CustomerPoolDto's
     * manager list or member list.
     */
    @ApiModelProperty("成员角色 1-普通成员，2-管理员")
    private String memberRole;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * Typed String here, while lastEditor below and creator in CustomerPoolDto are Long, so
     * copying between them needs a conversion.
     */
    @ApiModelProperty("创建人")
    private String creator;

    @ApiModelProperty("上次认领时间")
    private LocalDateTime lastTime;

    @ApiModelProperty("最后修改人")
    private Long lastEditor;

    public Long getCustomerPoolMemberId() {
        return customerPoolMemberId;
    }

    public void setCustomerPoolMemberId(Long customerPoolMemberId) {
        this.customerPoolMemberId = customerPoolMemberId;
    }

    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }
}
