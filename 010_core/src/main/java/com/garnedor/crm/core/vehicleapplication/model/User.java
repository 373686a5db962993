package com.garnedor.crm.core.vehicleapplication.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户
 */
@Data
public class User {

    @ApiModelProperty(value = "用户id")
    private Long userId;

    @ApiModelProperty(value = "用户名称")
    private String userName;

    @ApiModelProperty(value = "部门id")
    private Long departmentId;

    @ApiModelProperty(value = "部门名称")
    private String departmentName;
}
