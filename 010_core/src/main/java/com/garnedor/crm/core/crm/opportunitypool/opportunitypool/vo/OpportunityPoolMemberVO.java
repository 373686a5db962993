/*
 * Returns pool membership for display or permission checks. It holds the fields of a member row
 * plus opportunityId, which is filled when permissions are looked up per opportunity instead of
 * per pool, and it has no audit columns.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

/**
 * <p>
 * 商机公海池成员视图
 * </p>
 */
@Data
public class OpportunityPoolMemberVO implements Serializable {

    /**
     * Fixed serial version. memberRole is text, so compare it with "2", not the number 2, to
     * detect an administrator.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机公海池id
     */
    @ApiModelProperty("商机公海池id")
    private Long oppoPoolId;

    /**
     * 商机id(按商机查询权限时)
     */
    @ApiModelProperty("商机id(按商机查询权限时)")
    private Long opportunityId;

    /**
     * 成员id(用户、部门或角色的id)
     */
    @ApiModelProperty("成员id(用户、部门或角色的id)")
    private Long memberId;

    /**
     * 成员名称
     */
    @ApiModelProperty("成员名称")
    private String memberName;

    /**
     * 成员类型
     */
    @ApiModelProperty("成员类型")
    private String memberType;

    /**
     * 成员角色 1-普通成员，2-管理员
     */
    @ApiModelProperty("成员角色 1-普通成员，2-管理员")
    private String memberRole;
}
