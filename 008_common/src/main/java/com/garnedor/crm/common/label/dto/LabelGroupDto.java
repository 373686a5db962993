/*
 * Carries the full description of a label group and mirrors LabelDto at group level: name, module,
 * visibility and status codes, category, audit data, plus the group's permission entries and
 * collaborator list. Most flags are String codes, and every field is a wrapper, String or list
 * that stays null until its setter is called. Getters and setters store and return references
 * unchanged, so lists passed in or out are shared with the caller.
 */
package com.garnedor.crm.common.label.dto;

import com.garnedor.crm.common.label.model.CrmLabelGroupPartner;
import com.garnedor.crm.common.label.model.CrmLabelPermission;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 标签分组基本信息dto
 */
@ApiModel("标签分组基本信息dto")
public class LabelGroupDto {
    @ApiModelProperty("标签分组id")
    private Long groupId;

    @ApiModelProperty("分组名称")
    private String groupName;

    @ApiModelProperty("应用模块")
    private String moduleId;

    /**
     * Same String code scheme as LabelDto.visibleRange, so "0", "1" and "2" are compared as text,
     * not as numbers.
     */
    @ApiModelProperty("可见范围（0:公开 1:仅自己 2：部分可见）")
    private String visibleRange;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("显示顺序")
    private Integer showOrder;

    /**
     * Same 0/1 String code as the label-level disableFlag.
     */
    @ApiModelProperty("禁用状态（0：启用（默认），1：禁用）")
    private String disableFlag;

    @ApiModelProperty("创建人名称")
    private String creatorName;

    @ApiModelProperty("最后修改人名称")
    private String lastEditorName;

    @ApiModelProperty("系统默认（0：否，1：是）")
    private String systemFlag;

    /**
     * Held as a String here and in SearchLabelDto, while CrmLabelGroupDto uses an Integer for a
     * field of the same name; moving a value between them needs an explicit parse or format.
     */
    @ApiModelProperty("标签类别")
    private String labelCategory;

    @ApiModelProperty("删除标识")
    private String delFlag;

    /**
     * createTime and lastTime are LocalDateTime values with no zone attached.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * Numeric user ids kept separate from creatorName and lastEditorName; setting one does not
     * update the other.
     */
    @ApiModelProperty("创建人")
    private Long creator;

    @ApiModelProperty("最后一次修改人")
    private Long lastEditor;

    @ApiModelProperty("标签权限集合")
    private List<CrmLabelPermission> labelPermissionList;

    /**
     * LabelDto has no matching field, so this department link exists only at group level.
     */
    @ApiModelProperty("部门id")
    private Long deptId;

    /**
     * Collaborator entries of type CrmLabelGroupPartner; the getter returns the stored list
     * itself, so changes made through it alter this DTO.
     */
    @ApiModelProperty("协作人")
    private List<CrmLabelGroupPartner> partnerList;


    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getVisibleRange() {
        return visibleRange;
    }

    public void setVisibleRange(String visibleRange) {
        this.visibleRange = visibleRange;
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

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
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

    public String getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }

    public String getLabelCategory() {
        return labelCategory;
    }

    public void setLabelCategory(String labelCategory) {
        this.labelCategory = labelCategory;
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

    public List<CrmLabelPermission> getLabelPermissionList() {
        return labelPermissionList;
    }

    public void setLabelPermissionList(List<CrmLabelPermission> labelPermissionList) {
        this.labelPermissionList = labelPermissionList;
    }

    public List<CrmLabelGroupPartner> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(List<CrmLabelGroupPartner> partnerList) {
        this.partnerList = partnerList;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }
}
