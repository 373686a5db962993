/*
 * Carries one label group to API clients together with its labels and partners, so a whole group
 * can be sent as one object. Most state fields are codes stored as strings. Their meanings are
 * given only in the Swagger descriptions, and nothing here checks or converts them. The labelList
 * and labelGroupPartnerVoList fields have package access, and their setters store the list that is
 * passed in rather than a copy.
 */
package com.garnedor.crm.common.api.label.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 标签分组信息
 * </p>
 *
 */
@ApiModel("标签分组信息vo")
public class LabelGroupVo {

    @ApiModelProperty(value = "标签分组id")
    private Long groupId;

    @ApiModelProperty(value = "分组名称")
    private String groupName;

    @ApiModelProperty(value = "应用模块")
    private String moduleId;

    /**
     * The codes are "0" for public, "1" for self only and "2" for partly visible.
     * CommonConstant.RANGE_PART holds the "2".
     */
    @ApiModelProperty(value = "可见范围（0:公开 1:仅自己 2：部分可见）")
    private String visibleRange;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Boxed, so it stays null until it is set.
     */
    @ApiModelProperty(value = "显示顺序")
    private Integer showOrder;

    /**
     * "0" is enabled and the default, and "1" is disabled, matching CommonConstant.DISABLE_FLAG_NO
     * and DISABLE_FLAG_YES.
     */
    @ApiModelProperty(value = "禁用状态（0：启用（默认），1：禁用）")
    private String disableFlag;

    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * "0" means no and "1" means yes, the same codes as CommonConstant.YES_NO_0 and YES_NO_1.
     */
    @ApiModelProperty(value = "系统默认（0：否，1：是）")
    private String systemFlag;

    /**
     * CommonConstant defines category codes "1" for system, "2" for DEPT_LABEL_CATEGORY and "3"
     * for PERSONAL_LABEL_CATEGORY.
     */
    @ApiModelProperty(value = "标签类别")
    private String labelCategory;

    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    /**
     * LocalDateTime carries no time zone, so readers must know which zone the stored time was
     * taken in.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * These are numeric user ids. The matching display names travel separately in creatorName and
     * lastEditorName.
     */
    @ApiModelProperty(value = "创建人")
    private Long creator;

    @ApiModelProperty(value = "最后一次修改人")
    private Long lastEditor;

    /**
     * Package access, so classes in this package can read or replace the list without going
     * through the setter.
     */
    @ApiModelProperty(value = "标签集合")
    List<LabelVo> labelList;

    @ApiModelProperty(value = "协作人集合")
    List<LabelGroupPartnerVo> labelGroupPartnerVoList;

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

    public List<LabelVo> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelVo> labelList) {
        this.labelList = labelList;
    }

    public List<LabelGroupPartnerVo> getLabelGroupPartnerVoList() {
        return labelGroupPartnerVoList;
    }

    public void setLabelGroupPartnerVoList(List<LabelGroupPartnerVo> labelGroupPartnerVoList) {
        this.labelGroupPartnerVoList = labelGroupPartnerVoList;
    }
}
