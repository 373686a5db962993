/*
 * Data-permission entry of one role for one module. The chosen departments appear both as a
 * comma-separated id string and as a list of DeptVo, and nothing in this class keeps the two in
 * step.
 */
package com.garnedor.crm.common.api.dataRightManage.vo;

import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 数据权限信息
 */
@Data
@ApiModel("数据权限信息vo")
public class DataRightVO {
    @ApiModelProperty(value = "数据权限id")
    private Long dataRightId;

    @ApiModelProperty(value = "角色id")
    private Long roleId;

    @ApiModelProperty(value = "数据权限模块")
    private String dataRightModule;

    @ApiModelProperty(value = "数据权限模块名称")
    private String dataRightModuleName;

    @ApiModelProperty(value = "数据权限类型")
    private String dataRightType;

    /**
     * A list form beside the single dataRightType, and the class sets neither from the other.
     */
    @ApiModelProperty(value = "数据权限类型集合")
    private List<String> dataRightTypes;

    @ApiModelProperty(value = "指定部门id，逗号分隔")
    private String deptIds;

    @ApiModelProperty(value = "指定部门")
    private List<DeptVo> deptVoList;
}
