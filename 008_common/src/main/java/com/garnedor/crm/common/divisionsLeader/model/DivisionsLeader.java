/*
 * Maps the same CRM_DIVISIONS_LEADER columns as the dataRightManage entity, but types USER_ID and
 * DEPT_ID as String. Code using this class therefore compares ids as text.
 */
package com.garnedor.crm.common.divisionsLeader.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 事业部负责人（与分管领导同表，用户与部门id按字符串读写）
 */
@Data
@ApiModel("事业部负责人")
@TableName("CRM_DIVISIONS_LEADER")
public class DivisionsLeader {

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * A Long id from the other entity must be converted, for example with String.valueOf, before
     * it is compared with this field.
     */
    @ApiModelProperty("用户id")
    @TableField("USER_ID")
    private String userId;

    @ApiModelProperty("部门id")
    @TableField("DEPT_ID")
    private String deptId;

    @ApiModelProperty("负责人类型")
    @TableField("LEADER_TYPE")
    private String leaderType;
}
