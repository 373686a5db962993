/*
 * Maps one row of CRM_STAGE_PROCESS, a named sales process applied to a module. It holds the scope
 * of who may use it, a win-rate switch, a publish state with its time, a soft-delete flag, a
 * default marker and audit columns. The audit columns keep both the id and the display name of the
 * creator and of the last editor. Every flag is a String code rather than a boolean or enum, and
 * the setters accept any value. The accessors carry no logic.
 */
package com.garnedor.crm.core.opportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 销售流程
 * </p>
 */
@ApiModel(value = "销售流程")
@TableName("CRM_STAGE_PROCESS")
public class StageProcessEntity {
    /**
     * 流程ID
     */
    @ApiModelProperty(value = "流程ID")
    @TableId(value = "STAGE_PROCESS_ID")
    private Long stageProcessId;

    /**
     * 流程名称
     */
    @ApiModelProperty(value = "流程名称")
    @TableField(value = "PROCESS_NAME")
    private String processName;

    /**
     * 应用对象
     */
    @ApiModelProperty(value = "应用对象")
    @TableField(value = "MODULE_ID")
    private String moduleId;

    /**
     * 应用范围：0-全部，1-部分
     */
    @ApiModelProperty(value = "应用范围0-全部，1-部分")
    @TableField(value = "PERMISSION_SCOPE")
    private String permissionScope;

    /**
     * 是否开启赢率：0关闭，1开启
     */
    @ApiModelProperty(value = "是否开启赢率（0关闭，1开启）")
    @TableField(value = "SUCCESS_RATE_SWITCH")
    private String successRateSwitch;

    /**
     * 发布状态：0-未发布，1-已发布 ，2-已禁用
     */
    @ApiModelProperty(value = "发布状态：0-未发布，1-已发布 ，2-已禁用")
    @TableField(value = "PUBLISH_STATUS")
    private String publishStatus;

    /**
     * 发布时间
     */
    @ApiModelProperty(value = "发布时间")
    @TableField(value = "PUBLISH_TIME")
    private LocalDateTime publishTime;

    /**
     * 是否删除 0-否，1-是
     */
    @ApiModelProperty(value = "是否删除 0-否，1-是")
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 最后修改时间
     */
    @ApiModelProperty(value = "最后修改时间")
    @TableField(value = "LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    @TableField(value = "CREATOR")
    private Long creator;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "CREATOR_NAME")
    private String creatorName;

    /**
     * 最后修改人
     */
    @ApiModelProperty(value = "最后修改人")
    @TableField(value = "LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
    @TableField(value = "LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField(value = "REMARK")
    private String remark;
    /**
     * 是否是默认流程
     */
    @ApiModelProperty(value = "是否为默认流程，1为默认")
    @TableField(value = "IS_DEFAULT")
    private String isDefault;

    /**
     * Marked default when the value is "1"; any other value, including null, is not default under
     * that rule.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * "0" applies the process to everyone and "1" to a subset. CRM_STAGE_PROCESS_PERMISSION rows
     * carry this process's id in PROCESS_ID to list the people or organizations allowed.
     */
    public String getPermissionScope() {
        return permissionScope;
    }

    public void setPermissionScope(String permissionScope) {
        this.permissionScope = permissionScope;
    }

    /**
     * Three states: "0" unpublished, "1" published and "2" disabled, so published and disabled are
     * separate values rather than one on/off flag.
     */
    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    /**
     * The publish time is a separate column and is not tied to publishStatus by this class;
     * setting one leaves the other untouched.
     */
    public LocalDateTime getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(LocalDateTime publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * A soft-delete flag, "0" kept and "1" deleted, so a deleted process still has a row; the
     * stage lookup elsewhere in this module filters its own stage table the same way, on "0".
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * LocalDateTime has no zone or offset, so these times mean whatever zone the writer used.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The creator id and creator name are separate columns on the same row, so the name is a copy
     * stored with the process, not read through the id.
     */
    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * "0" turns the win rate off and "1" turns it on, held as text like the other switches in this
     * entity.
     */
    public String getSuccessRateSwitch() {
        return successRateSwitch;
    }

    public void setSuccessRateSwitch(String successRateSwitch) {
        this.successRateSwitch = successRateSwitch;
    }
}
