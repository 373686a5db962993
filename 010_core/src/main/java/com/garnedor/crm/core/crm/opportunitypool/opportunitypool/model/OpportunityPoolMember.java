/*
 * Maps a row of CRM_OPPORTUNITY_POOL_MEMBER, which grants one user, department or role access to
 * one opportunity pool. oppoPoolId ties the row to its pool, memberId and memberType name the
 * grantee, and memberRole is "1" for an ordinary member or "2" for an administrator. createTime,
 * creator, lastTime and lastEditor record who wrote the row and when. If the id is null on insert,
 * MyBatis-Plus assigns one.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * <p>
 * 商机公海池成员
 * </p>
 */
@Data
@TableName("CRM_OPPORTUNITY_POOL_MEMBER")
public class OpportunityPoolMember implements Serializable {

    /**
     * Fixed serial version for Java serialization. The four member fields match
     * OpportunityPoolMemberDto, which carries the same values in a request but has no pool id and
     * no audit columns.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机公海池成员id
     */
    @TableId(value = "OPPO_POOL_MEMBER_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("商机公海池成员id")
    private Long oppoPoolMemberId;

    /**
     * 商机公海池id
     */
    @TableField("OPPO_POOL_ID")
    @ApiModelProperty("商机公海池id")
    private Long oppoPoolId;

    /**
     * 成员id(用户、部门或角色的id)
     */
    @TableField("MEMBER_ID")
    @ApiModelProperty("成员id(用户、部门或角色的id)")
    private Long memberId;

    /**
     * 成员名称
     */
    @TableField("MEMBER_NAME")
    @ApiModelProperty("成员名称")
    private String memberName;

    /**
     * 成员类型
     */
    @TableField("MEMBER_TYPE")
    @ApiModelProperty("成员类型")
    private String memberType;

    /**
     * 成员角色 1-普通成员，2-管理员
     */
    @TableField("MEMBER_ROLE")
    @ApiModelProperty("成员角色 1-普通成员，2-管理员")
    private String memberRole;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 创建人
     */
    @TableField("CREATOR")
    @ApiModelProperty("创建人")
    private Long creator;

    /**
     * 最后修改时间
     */
    @TableField("LAST_TIME")
    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;

    /**
     * 最后修改人
     */
    @TableField("LAST_EDITOR")
    @ApiModelProperty("最后修改人")
    private Long lastEditor;
}
