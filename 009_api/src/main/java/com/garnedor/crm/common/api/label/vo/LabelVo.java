/*
 * Carries one label's data out of the API as a plain mutable bean. It holds the label's own
 * columns, the name, order and category of its group, and the permission entries that say who may
 * see it. Every field starts null and changes only through its setter, with no checks or defaults,
 * so whoever builds the object decides which fields are present. The Swagger annotations only
 * describe fields in the generated API documentation; they neither validate nor convert values.
 */
package com.garnedor.crm.common.api.label.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * The flags visibleRange, disableFlag, labelType, systemFlag and delFlag are String codes, not
 * numbers or enums, so they must be compared with equals against values such as "0" or "1". An
 * unexpected code such as "7" is stored unchanged.
 */
@ApiModel(value = "标签基本信息vo")
public class LabelVo {

    /**
     * 主键id/标签编号
     */
    @ApiModelProperty(value = "标签id")
    private Long labelId;

    /**
     * 标签名称
     */
    @ApiModelProperty(value = "标签名称")
    private String labelName;

    /**
     *标签分组编号（关联分组表主键）
     */
    @ApiModelProperty(value = "标签分组id")
    private Long labelGroupId;

    /**
     * Free text stored exactly as given; no length limit or trimming is applied here.
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 显示顺序
     */
    @ApiModelProperty(value = "显示顺序")
    private Integer showOrder;

    /**
     * 可见范围(0:公开，1:仅自己，2：部分可见)
     */
    @ApiModelProperty(value = "可见范围(0:公开，1:仅自己，2：部分可见)")
    private String visibleRange;

    /**
     * 禁用状态（0：启用（默认），1：禁用。）
     */
    @ApiModelProperty(value = "禁用状态（0：启用（默认），1：禁用。）")
    private String disableFlag;

    /**
     * 标签类型（预留扩展自动标签，当前默认为0，手动标签）
     */
    @ApiModelProperty(value = "标签类型（预留扩展自动标签，当前默认为0，手动标签）")
    private String labelType;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 最后一次修改时间
     */
    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private Long creator;

    /**
     * 最后一次修改人
     */
    @ApiModelProperty(value = "最后一次修改人")
    private Long lastEditor;

    /**
     * 系统默认（0：否，1:是）
     */
    @ApiModelProperty(value = "系统默认（0：否，1:是）")
    private String systemFlag;

    /**
     * 应用模块
     */
    @ApiModelProperty(value = "应用模块")
    private String moduleId;

    /**
     * 分组名称
     */
    @ApiModelProperty(value = "分组名称")
    private String groupName;

    /**
     * 分组排序
     */
    @ApiModelProperty(value = "分组排序")
    private Integer groupShowOrder;

    /**
     * 分组分类
     */
    @ApiModelProperty(value = "分组分类")
    private String labelCategory;

    /**
     * 授权人员
     */
    @ApiModelProperty(value = "授权人员")
    private String permissionName;

    /**
     * 标签权限信息vo
     */
    @ApiModelProperty(value = "标签权限信息vo")
    private List<LabelPermissionVo> labelPermissionVoList;

    /**
     * Ids are boxed Long values, so two labels' ids must be compared with equals. Using == can be
     * false for equal ids outside the small range Long.valueOf caches.
     */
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

    /**
     * May be null, so sorting labels with a comparator that unboxes this to int throws
     * NullPointerException for such a label.
     */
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

    /**
     * No default is applied, so a freshly built object returns null here, not the "0" that the
     * field comment names as the default.
     */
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

    /**
     * createTime and lastTime carry no time zone, so they mean whatever zone the code that filled
     * them used.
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
     * creator and lastEditor hold user ids, and creatorName and lastEditorName hold names. Each is
     * set separately, so an id can be present while its name is null.
     */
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getGroupShowOrder() {
        return groupShowOrder;
    }

    public void setGroupShowOrder(Integer groupShowOrder) {
        this.groupShowOrder = groupShowOrder;
    }

    public String getLabelCategory() {
        return labelCategory;
    }

    public void setLabelCategory(String labelCategory) {
        this.labelCategory = labelCategory;
    }

    /**
     * permissionName is one String, set apart from labelPermissionVoList, so either can be filled
     * while the other is null.
     */
    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object. The result is null until set.
     */
    public List<LabelPermissionVo> getLabelPermissionVoList() {
        return labelPermissionVoList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * the getter.
     */
    public void setLabelPermissionVoList(List<LabelPermissionVo> labelPermissionVoList) {
        this.labelPermissionVoList = labelPermissionVoList;
    }
}
