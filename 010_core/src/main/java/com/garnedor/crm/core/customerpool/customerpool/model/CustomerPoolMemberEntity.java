/*
 * Maps one row of CRM_CUSTOMER_POOL_MEMBER, linking a pool through customerPoolId to a member that
 * is a person, an organisation or a role. Each member holds either the ordinary or the
 * administrator role. Lombok @Data generates the accessors.
 */
package com.garnedor.crm.core.customerpool.customerpool.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 客户公海池成员表 实体类
 */
@Data
@ApiModel("客户公海池成员表")
@TableName("CRM_CUSTOMER_POOL_MEMBER")
public class CustomerPoolMemberEntity {

    @TableId(value = "CUSTOMER_POOL_MEMBER_ID")
    @ApiModelProperty("客户公海池成员id")
    private Long customerPoolMemberId;
    @TableField(value = "CUSTOMER_POOL_ID")
    @ApiModelProperty("客户公海池id")
    private Long customerPoolId;
    @TableField(value = "MEMBER_ID")
    @ApiModelProperty("成员id")
    private Long memberId;
    @TableField(value = "MEMBER_NAME")
    @ApiModelProperty("成员名称")
    private String memberName;
    /**
     * Type and role codes are stored as Strings such as "1", so comparisons must use string
     * values, not numbers.
     */
    @TableField(value = "MEMBER_TYPE")
    @ApiModelProperty("成员类型 1-人员，2-组织，3-角色")
    private String memberType;
    @TableField(value = "MEMBER_ROLE")
    @ApiModelProperty("成员角色 1-普通成员，2-管理员")
    private String memberRole;
    @TableField(value = "CREATE_TIME")
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    @TableField(value = "CREATOR")
    @ApiModelProperty("创建人")
    private Long creator;
    /**
     * This column has the same name as the pool's last-modified time, but here it is labelled as
     * the last claim time.
     */
    @TableField(value = "LAST_TIME")
    @ApiModelProperty("上次认领时间")
    private LocalDateTime lastTime;
    @TableField(value = "LAST_EDITOR")
    @ApiModelProperty("最后修改人")
    private Long lastEditor;
}
