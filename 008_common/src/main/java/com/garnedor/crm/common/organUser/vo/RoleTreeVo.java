/*
 * One node of the lazy role tree built by lazyRoleGroup, holding either a role group or a role.
 */
package com.garnedor.crm.common.organUser.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 角色树节点（角色组或角色）
 */
@Data
@ApiModel("角色树Vo")
public class RoleTreeVo {

    @ApiModelProperty("角色组或角色id")
    private Long id;

    @ApiModelProperty("上级角色组id")
    private Long parentId;

    @ApiModelProperty("名称")
    private String label;

    @ApiModelProperty("类型 roleGroup:角色组 role:角色")
    private String type;

    /**
     * Groups are always returned as non-leaf, and roles as leaves.
     */
    @ApiModelProperty("是否叶子节点")
    private Boolean isLeaf;
}
