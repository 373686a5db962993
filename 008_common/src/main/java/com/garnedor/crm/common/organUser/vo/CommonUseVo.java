/*
 * Describes one frequently used organisation, person or role in the picker, with its owning
 * department and how often it was chosen.
 */
package com.garnedor.crm.common.organUser.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 常用组织、人员、角色
 */
@Data
@ApiModel("常用Vo")
public class CommonUseVo {

    @ApiModelProperty("常用表主键")
    private Long commonUseId;

    /**
     * A string code, 1 for organisation, 2 for person and 3 for role, as its description states.
     */
    @ApiModelProperty("类型 1-组织，2-人，3-角色")
    private String type;

    @ApiModelProperty("人、组织或角色id")
    private Long businessId;

    @ApiModelProperty("人、组织或角色名称")
    private String businessName;

    /**
     * Several departments are joined with commas in one string.
     */
    @ApiModelProperty("所属部门id（人员为其部门，组织为上级组织；多个部门以逗号分隔）")
    private String departmentId;

    @ApiModelProperty("所属部门名称（人员为其部门，组织为上级组织）")
    private String departmentName;

    @ApiModelProperty("使用次数")
    private Integer count;
}
