/*
 * Maps one row of CRM_LABEL_GROUP, the group that labels are filed under. moduleId ties a group to
 * an application module, and showOrder ranks groups. String-coded flags mark a group's visibility,
 * disabled, deleted and system-default state. LabelGroupMapper reads and reorders these rows,
 * LabelGroupDto extends the type with request data, and both labels and partner rows point back to
 * a group through its groupId.
 */
package com.garnedor.crm.core.label.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 标签分组基本信息
 * </p>
 *
 */
@ApiModel("标签分组基本信息")
@TableName("CRM_LABEL_GROUP")
public class LabelGroupEntity extends HussarBaseEntity {

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates this id on insert when it is null. The same
     * value is stored as labelGroupId on labels and as groupId on partner rows.
     */
    @ApiModelProperty(value = "标签分组id")
    @TableId(value ="GROUP_ID", type = IdType.ASSIGN_ID)
    private Long groupId;

    @ApiModelProperty(value = "分组名称")
    @TableField("GROUP_NAME")
    private String groupName;

    /**
     * Held as a String; LabelGroupMapper.getUserLabelByModule takes a String moduleId to pick out
     * a user's groups.
     */
    @ApiModelProperty(value = "应用模块")
    @TableField("MODULE_ID")
    private String moduleId;

    /**
     * Uses the same three codes as LabelEntity.visibleRange: "0" public, "1" only oneself, "2"
     * visible to some, with the permission rows carried by LabelGroupDto.
     */
    @ApiModelProperty(value = "可见范围（0:公开 1:仅自己 2：部分可见）")
    @TableField("VISIBLE_RANGE")
    private String visibleRange;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    private String remark;

    /**
     * LabelGroupMapper.getMaxOrder and selectChangeOrder take no module id, unlike the label
     * queries that take a group id, so no parameter narrows the ordering to one module.
     */
    @ApiModelProperty(value = "显示顺序")
    @TableField("SHOW_ORDER")
    private Integer showOrder;

    /**
     * Documented default is "0", but the field has no initializer, so a new entity holds null
     * until the caller or the database sets it.
     */
    @ApiModelProperty(value = "禁用状态（0：启用（默认），1：禁用）")
    @TableField("DISABLE_FLAG")
    private String disableFlag;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value ="创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;


    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value ="最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;


    /**
     * 是否删除（0：启用，1：删除）
     */
    @ApiModelProperty(value ="是否删除（0：启用，1：删除）")
    @TableField("DEL_FLAG")
    private String delFlag;


    /**
     * Codes are the strings "0" and "1", so checks must compare strings and not treat this field
     * as a boolean.
     */
    @ApiModelProperty(value ="系统默认（0：否，1：是）")
    @TableField("SYSTEM_FLAG")
    private String systemFlag;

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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getSystemFlag() {
        return this.systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }
}
