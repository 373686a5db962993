/*
 * Maps one row of CRM_LABEL for MyBatis-Plus, binding each field to its column through @TableId or
 * @TableField. The delete flag comes from HussarDelflagEntity, and LabelServiceImpl.listByIds
 * filters on it through getDelFlag. Flags and ranges are stored as string codes, so code compares
 * them as strings such as "1", not as numbers.
 */
package com.garnedor.crm.common.label.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 标签信息
 */
@ApiModel("标签信息")
@TableName("CRM_LABEL")
public class CrmLabel extends HussarDelflagEntity {
    /**
     * A fixed serialization id keeps serialized instances readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "标签id")
    @TableId(value = "LABEL_ID", type = IdType.ASSIGN_ID)
    private Long labelId;

    @ApiModelProperty(value = "标签名称")
    @TableField("LABEL_NAME")
    private String labelName;

    @ApiModelProperty(value = "标签分组id")
    @TableField("LABEL_GROUP_ID")
    private Long labelGroupId;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    private String remark;

    @ApiModelProperty(value = "显示顺序")
    @TableField("SHOW_ORDER")
    private Integer showOrder;

    @ApiModelProperty(value = "可见范围(0:公开，1:仅自己，2：部分可见)")
    @TableField("VISIBLE_RANGE")
    private String visibleRange;

    @ApiModelProperty(value = "禁用状态（0：启用（默认），1：禁用。）")
    @TableField("DISABLE_FLAG")
    private String disableFlag;

    @ApiModelProperty(value = "标签类型（预留扩展自动标签，当前默认为0，手动标签）")
    @TableField("LABEL_TYPE")
    private String labelType;

    @ApiModelProperty(value = "创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    @ApiModelProperty(value = "系统默认（0：否，1:是）")
    @TableField("SYSTEM_FLAG")
    private String systemFlag;

    @ApiModelProperty(value = "应用模块")
    @TableField("MODULE_ID")
    private String moduleId;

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
}
