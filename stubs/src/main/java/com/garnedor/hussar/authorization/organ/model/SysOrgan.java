/*
 * Stand-in for the maker's platform class of this name (not served by any registry): an organisation
 * (unit, department or person) of the table sys_organ; its place in the tree is kept in sys_stru.
 */
package com.garnedor.hussar.authorization.organ.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
@TableName("sys_organ")
public class SysOrgan implements Serializable {
    @TableId(value = "organ_id", type = IdType.ASSIGN_ID)
    private Long id;
    private String organCode;
    private String organName;
    private String shortName;
    /** 1 unit, 2 department, 9 person */
    private String organType;
    private String beginDate;
    private String endDate;
    private String delFlag;
    private LocalDateTime createTime;
    private LocalDateTime lastTime;
}
