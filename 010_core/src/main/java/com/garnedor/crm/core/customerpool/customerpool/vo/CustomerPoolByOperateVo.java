/*
 * Holds one customer pool row for display, with Swagger descriptions on each field. The row
 * carries the pool id and name, a customer count, the manager and member users as text, and who
 * created the pool, when and in which department. Each private field has a getter and setter that
 * return or store the value unchanged, with no checks or defaults, so any field stays null until a
 * caller sets it.
 */
package com.garnedor.crm.core.customerpool.customerpool.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 查询成员包含当前登录用户的所有公海池vo
 * </p>
 *
 */

@ApiModel("查询成员包含当前登录用户的所有公海池vo")
public class CustomerPoolByOperateVo {

    @ApiModelProperty("公海池id")
    private Long customerPoolId;

    @ApiModelProperty("公海池名称")
    private String customerPoolName;

    /**
     * A boxed Long, so null means the count was never filled in, not zero; callers that sum or
     * compare it must check for null first.
     */
    @ApiModelProperty("客户数")
    private Long customerCount;

    /**
     * Managers here and members below are each held as one String rather than a list, so the code
     * that fills this object decides how several users are combined into it.
     */
    @ApiModelProperty("公海池管理员")
    private String managerUsers;

    @ApiModelProperty("公海池成员")
    private String memberUsers;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("创建人")
    private Long creator;

    /**
     * The names are separate from the creator and department ids. Setting an id does not update
     * the matching name, so both must be filled together to stay consistent.
     */
    @ApiModelProperty("创建人名称")
    private String creatorName;

    @ApiModelProperty("创建部门")
    private Long createDepartmentId;

    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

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

    public Long getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Long customerCount) {
        this.customerCount = customerCount;
    }

    public String getManagerUsers() {
        return managerUsers;
    }

    public void setManagerUsers(String managerUsers) {
        this.managerUsers = managerUsers;
    }

    public String getMemberUsers() {
        return memberUsers;
    }

    public void setMemberUsers(String memberUsers) {
        this.memberUsers = memberUsers;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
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
}
