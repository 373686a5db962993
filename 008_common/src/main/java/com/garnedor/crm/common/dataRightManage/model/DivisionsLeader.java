/*
 * MyBatis-Plus entity over CRM_DIVISIONS_LEADER with Long user and department ids. The
 * divisionsLeader package maps the same table with String ids, so both classes must agree on the
 * columns.
 */
package com.garnedor.crm.common.dataRightManage.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 部门负责人表（用户分管的部门，一个部门一行）
 */
@Data
@ApiModel("部门负责人")
@TableName("CRM_DIVISIONS_LEADER")
public class DivisionsLeader {

    /**
     * ASSIGN_ID lets MyBatis-Plus generate this key on insert when it is left null.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty("用户id")
    @TableField("USER_ID")
    private Long userId;

    @ApiModelProperty("部门id")
    @TableField("DEPT_ID")
    private Long deptId;

    @ApiModelProperty("负责人类型")
    @TableField("LEADER_TYPE")
    private String leaderType;
}
