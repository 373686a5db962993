/*
 * Describes one member submitted when a pool is created or edited. memberId refers to a user,
 * department or role, as memberType tells, and memberRole is "1" for an ordinary member or "2" for
 * an administrator.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

/**
 * <p>
 * 商机公海池成员(新增、修改公海池时提交)
 * </p>
 */
@Data
public class OpportunityPoolMemberDto implements Serializable {

    /**
     * Fixed serial version for Java serialization of this request object.
     */
    private static final long serialVersionUID = 1L;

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
