/*
 * Carries the full description of a single label: identity, group link, display order, visibility
 * and status codes, audit data and the permission entries that apply to it. Several flags are
 * String codes, not numbers or booleans, and their meanings appear only in the Swagger
 * descriptions. The getters and setters store and return field references unchanged, so every
 * field is null until set.
 */
package com.garnedor.crm.common.label.dto;

import com.garnedor.crm.common.label.model.CrmLabelPermission;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 标签基本信息dto
 */
@ApiModel("标签基本信息dto")
public class LabelDto {
    @ApiModelProperty("标签id")
    private Long labelId;

    @ApiModelProperty("标签名称")
    private String labelName;

    /**
     * Holds the same kind of group id that ChangeLabelGroupDto carries as its target when labels
     * move between groups.
     */
    @ApiModelProperty("标签分组id")
    private Long labelGroupId;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * Wrapper Integer, so an unset order is null, not zero; unboxing it for sorting throws
     * NullPointerException when it is missing.
     */
    @ApiModelProperty("显示顺序")
    private Integer showOrder;

    /**
     * A String code compared as text, so "2" is not the number 2; for partial visibility the
     * entries in labelPermissionList describe who may see the label.
     */
    @ApiModelProperty("可见范围(0:公开，1:仅自己，2：部分可见)")
    private String visibleRange;

    /**
     * Uses the same 0/1 String code as disableFlag in LabelGroupDto and SearchLabelDto, so a value
     * can pass between them unchanged.
     */
    @ApiModelProperty("禁用状态（0：启用（默认），1：禁用。）")
    private String disableFlag;

    @ApiModelProperty("标签类型（预留扩展自动标签，当前默认为0，手动标签）")
    private String labelType;

    /**
     * Display name held apart from the numeric creator id further down; the two are set
     * independently and nothing here keeps them in step.
     */
    @ApiModelProperty("创建人名称")
    private String creatorName;

    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;

    @ApiModelProperty("删除标识")
    private String delFlag;

    /**
     * LocalDateTime carries no time zone, so these values mean whatever zone the producer used.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后一次修改时间")
    private LocalDateTime lastTime;

    @ApiModelProperty("创建人")
    private Long creator;

    @ApiModelProperty("最后一次修改人")
    private Long lastEditor;

    @ApiModelProperty("系统默认（0：否，1:是）")
    private String systemFlag;

    /**
     * A single String module id, whereas the search DTOs filter by a list of module names.
     */
    @ApiModelProperty("应用模块")
    private String moduleId;

    /**
     * Entries of the same CrmLabelPermission type used by BatchLabelPermissionDto; the getter
     * returns the stored list itself, so a caller that modifies it changes this DTO.
     */
    @ApiModelProperty("标签权限集合")
    private List<CrmLabelPermission> labelPermissionList;


    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public Long getLabelGroupId() {
        return labelGroupId;
    }

    public void setLabelGroupId(Long labelGroupId) {
        this.labelGroupId = labelGroupId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public String getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(String visibleRange) {
        this.visibleRange = visibleRange;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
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

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public List<CrmLabelPermission> getLabelPermissionList() {
        return labelPermissionList;
    }

    public void setLabelPermissionList(List<CrmLabelPermission> labelPermissionList) {
        this.labelPermissionList = labelPermissionList;
    }
}
