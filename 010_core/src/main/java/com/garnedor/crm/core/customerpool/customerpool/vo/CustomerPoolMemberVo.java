/*
 * Carries one member of a customer pool: the member row and pool ids, the member id and name, its
 * type and role codes, and a customer id. Each field sits behind a plain getter and setter and has
 * a Swagger description.
 */
package com.garnedor.crm.core.customerpool.customerpool.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 客户公海池成员vo
 * </p>
 *
 */

@ApiModel("客户公海池成员vo")
public class CustomerPoolMemberVo {

    /**
     * 主键
     */
    @ApiModelProperty("客户公海池成员id")
    private Long customerPoolMemberId;

    /**
     * 公海池id
     */
    @ApiModelProperty("客户公海池id")
    private Long customerPoolId;

    /**
     * 成员id
     */
    @ApiModelProperty("成员id")
    private Long memberId;

    /**
     * 成员名称
     */
    @ApiModelProperty("成员名称")
    private String memberName;

    /**
     * 成员类型（1：人员，2：组织，3：角色）
     */
    @ApiModelProperty("成员类型 1-人员，2-组织，3-角色")
    private String memberType;

    /**
     * 成员角色（1：普通成员，2：管理员）
     */
    @ApiModelProperty("成员角色 1-普通成员，2-管理员")
    private String memberRole;

    /**
     * 公海池客户id
     */
    @ApiModelProperty("公海池客户id")
    private Long customerId;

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

    /**
     * Stores any string as given. Nothing here checks that it is one of the type codes listed on
     * the field, so unknown or null values pass through.
     */
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberRole() {
        return memberRole;
    }

    /**
     * Likewise unchecked: the role code decides nothing in this class, so callers that tell
     * managers from ordinary members must compare the string themselves.
     */
    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * The customer id travels with the member row but is not linked to memberId here, and either
     * may be null on its own.
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
}
