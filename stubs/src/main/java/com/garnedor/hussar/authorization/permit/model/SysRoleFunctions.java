/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a function (menu)
 * granted to a role, kept in the table sys_role_functions.
 */
package com.garnedor.hussar.authorization.permit.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_role_functions")
public class SysRoleFunctions implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private Long roleId;
    private Long functionId;
}
