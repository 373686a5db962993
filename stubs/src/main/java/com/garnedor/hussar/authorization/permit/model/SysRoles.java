/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a role (table
 * sys_roles).
 */
package com.garnedor.hussar.authorization.permit.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

@Data
@TableName("sys_roles")
public class SysRoles implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private String roleName;
    private String roleCode;
    private Long groupId;
    private Integer roleOrder;
    private String delFlag;
}
