/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a user's membership
 * of an organisation node, kept in the table sys_stru_user.
 */
package com.garnedor.hussar.authorization.relational.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_stru_user")
public class SysStruUser implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private Long struId;
    private Long userId;
}
