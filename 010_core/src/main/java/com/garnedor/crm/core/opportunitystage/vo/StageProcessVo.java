package com.garnedor.crm.core.opportunitystage.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 阶段流程vo
 */
@Data
@ApiModel("阶段流程vo")
public class StageProcessVo {

    /**
     * 流程ID
     */
    @ApiModelProperty("流程ID")
    private Long stageProcessId;

    /**
     * 流程名称
     */
    @ApiModelProperty("流程名称")
    private String processName;

    /**
     * 模块
     */
    @ApiModelProperty("模块")
    private String moduleId;

    /**
     * 模块名称
     */
    @ApiModelProperty("模块名称")
    private String moduleName;

    /**
     * 权限范围
     */
    @ApiModelProperty("权限范围")
    private String permissionScope;

    /**
     * 赢率开关
     */
    @ApiModelProperty("赢率开关")
    private String successRateSwitch;

    /**
     * 发布状态
     */
    @ApiModelProperty("发布状态")
    private String publishStatus;

    /**
     * 发布时间
     */
    @ApiModelProperty("发布时间")
    private LocalDateTime publishTime;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private Long creator;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    private String creatorName;

    /**
     * 修改人
     */
    @ApiModelProperty("修改人")
    private Long lastEditor;

    /**
     * 修改人姓名
     */
    @ApiModelProperty("修改人姓名")
    private String lastEditorName;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 是否默认
     */
    @ApiModelProperty("是否默认")
    private String isDefault;

    /**
     * 是否被使用
     */
    @ApiModelProperty("是否被使用")
    private boolean used;

    /**
     * 权限列表
     */
    @ApiModelProperty("权限列表")
    private List<StageProcessPermissionVo> permissionList;

    /**
     * 阶段列表
     */
    @ApiModelProperty("阶段列表")
    private List<StageVo> stageList;
}
