package com.garnedor.crm.core.opportunitystage.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 阶段流程权限vo
 */
@Data
@ApiModel("阶段流程权限vo")
public class StageProcessPermissionVo {

    /**
     * 权限ID
     */
    @ApiModelProperty("权限ID")
    private Long permissionId;

    /**
     * 流程ID
     */
    @ApiModelProperty("流程ID")
    private Long processId;

    /**
     * 类型
     */
    @ApiModelProperty("类型")
    private String type;

    /**
     * 业务ID
     */
    @ApiModelProperty("业务ID")
    private Long businessId;

    /**
     * 业务名称
     */
    @ApiModelProperty("业务名称")
    private String businessName;
}
