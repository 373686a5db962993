/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a role granted to a
 * user (table sys_user_role).
 */
package com.garnedor.hussar.authorization.permit.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

@Data
@TableName("sys_user_role")
public class SysUserRole implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private Long userId;
    /** the granted role's id */
    @TableField("role_id")
    private Long grantedRole;
    private String adminOption;
}
