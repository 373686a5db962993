/*
 * Single result row shared by organisation, user and role search hits, told apart by type; @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.garnedor.crm.common.organUser.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 组织、人员、角色搜索结果
 */
@Data
@ApiModel("组织人员角色搜索Vo")
public class SearchOrganUserRoleVo {

    @ApiModelProperty("组织、人员或角色id")
    private Long id;

    @ApiModelProperty("名称")
    private String name;

    /**
     * A plain string, and no enum or check limits it to the three documented values.
     */
    @ApiModelProperty("类型 organ:组织 user:人员 role:角色")
    private String type;

    @ApiModelProperty("上级组织id（人员为其部门）")
    private Long parentId;

    @ApiModelProperty("上级组织名称（人员为其部门）")
    private String parentName;

    @ApiModelProperty("组织全路径id")
    private String struFid;

    @ApiModelProperty("编码（组织编码或用户账号）")
    private String code;
}
