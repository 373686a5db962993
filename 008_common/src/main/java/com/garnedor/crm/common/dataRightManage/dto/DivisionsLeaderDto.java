/*
 * Groups a user's departments into one list, whereas the CRM_DIVISIONS_LEADER table stores one row
 * per user and department.
 */
package com.garnedor.crm.common.dataRightManage.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 分管领导（用户分管部门）
 */
@Data
@ApiModel("分管领导Dto")
public class DivisionsLeaderDto {

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("分管部门id集合")
    private List<Long> deptIdList;

    @ApiModelProperty("负责人类型")
    private String leaderType;
}
