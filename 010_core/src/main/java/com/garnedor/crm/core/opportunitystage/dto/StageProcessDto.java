/*
 * Carries a stage process as one object. It holds its own columns (name, module, scope, win-rate
 * switch, publish state and audit fields), the permission rows, and the full list of stages. It
 * also holds two id lists: stages to delete and stages whose configuration changed. It extends
 * QueryDto and is the filter StageProcessMapper.selectStageProcessList takes, so the type that
 * carries the stage tree also filters the paged list. All fields are plain, with getters and
 * setters and no checks.
 */
package com.garnedor.crm.core.opportunitystage.dto;

import com.garnedor.crm.core.opportunitystage.model.StageProcessPermissionEntity;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

public class StageProcessDto extends QueryDto {
    @ApiModelProperty("流程ID")
    private Long stageProcessId;

    @ApiModelProperty("流程名称")
    private String processName;

    @ApiModelProperty("应用对象")
    private String moduleId;

    /**
     * A String code, not an enum, so this class accepts any text here.
     */
    @ApiModelProperty("应用范围0-全部，1-部分")
    private String permissionScope;

    @ApiModelProperty("是否开启赢率（0关闭，1开启）")
    private String successRateSwitch;

    /**
     * Three-valued, so a boolean test cannot stand in for it; compare against the text codes.
     */
    @ApiModelProperty("发布状态：0-未发布，1-已发布 ，2-已禁用")
    private String publishStatus;

    /**
     * LocalDateTime carries no zone, so the value means whatever zone the caller and the database
     * assume.
     */
    @ApiModelProperty("发布时间")
    private LocalDateTime publishTime;

    @ApiModelProperty("是否删除 0-否，1-是")
    private String delFlag;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;

    /**
     * The creator and the last editor are each stored as an id and as a name; nothing here keeps
     * each pair in step.
     */
    @ApiModelProperty("创建人")
    private Long creator;

    @ApiModelProperty("创建人名称")
    private String creatorName;

    @ApiModelProperty("最后修改人")
    private Long lastEditor;

    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("应用对象名称")
    private String moduleName;

    /**
     * Holds StageProcessPermissionEntity rows directly, the same entity type that
     * StageProcessPermissionMapper stores.
     */
    @ApiModelProperty("应用对象列表")
    private List<StageProcessPermissionEntity> permissionList;

    /**
     * Each StageDto carries its own crossing and key-task lists, so this one field holds the whole
     * stage tree.
     */
    @ApiModelProperty("阶段列表")
    private List<StageDto> stageList;

    /**
     * Bare ids, kept apart from stageList; nothing in this class stops one id from appearing both
     * here and in stageList.
     */
    @ApiModelProperty("要删除的阶段id")
    private List<Long> delStageId;

    /**
     * Also bare ids; this class does not check them against stageList or delStageId.
     */
    @ApiModelProperty("需要校验修改过阶段配置的id")
    private List<Long> editStageId;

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

    public String getPermissionScope() {
        return permissionScope;
    }

    public void setPermissionScope(String permissionScope) {
        this.permissionScope = permissionScope;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public LocalDateTime getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(LocalDateTime publishTime) {
        this.publishTime = publishTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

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

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<StageProcessPermissionEntity> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<StageProcessPermissionEntity> permissionList) {
        this.permissionList = permissionList;
    }

    public List<StageDto> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageDto> stageList) {
        this.stageList = stageList;
    }

    public List<Long> getDelStageId() {
        return delStageId;
    }

    /**
     * Keeps the caller's list reference; a null list stays null, so readers must handle that case.
     */
    public void setDelStageId(List<Long> delStageId) {
        this.delStageId = delStageId;
    }

    public String getSuccessRateSwitch() {
        return successRateSwitch;
    }

    public void setSuccessRateSwitch(String successRateSwitch) {
        this.successRateSwitch = successRateSwitch;
    }

    public List<Long> getEditStageId() {
        return editStageId;
    }

    public void setEditStageId(List<Long> editStageId) {
        this.editStageId = editStageId;
    }
}
