/*
 * Maps one row of CRM_LABEL through MyBatis-Plus, with each stored field naming its column.
 * labelId is generated on insert, and permissionName is marked as not a column. Each label belongs
 * to a group through labelGroupId and is ordered by showOrder. Its system, visibility, disabled
 * and deleted states are held as string codes rather than booleans. LabelMapper works on this
 * type, and LabelDto extends it with request-only fields.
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
 * 标签基本信息
 * </p>
 */
@ApiModel("标签基本信息")
@TableName("CRM_LABEL")
public class LabelEntity extends HussarBaseEntity {


    /**
     * A fixed serialization version, so Java does not work one out from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills labelId on insert when it is null, so code
     * creating a label need not set the id.
     */
    @ApiModelProperty(value ="标签id")
    @TableId(value ="LABEL_ID", type = IdType.ASSIGN_ID)
    private Long labelId;

    @ApiModelProperty(value ="标签名称")
    @TableField("LABEL_NAME")
    private String labelName;

    /**
     * exist = false keeps this field out of the SQL that MyBatis-Plus builds for this entity, so
     * saving a label never stores it; it only carries display text that is set outside CRM_LABEL.
     */
    @ApiModelProperty(value ="对谁可见")
    @TableField(exist = false)
    private String permissionName;

    /**
     * Links the label to a LabelGroupEntity.groupId. LabelMapper.getMaxShowOrder and
     * selectChangeOrder both take this id, so label order is handled within one group.
     */
    @ApiModelProperty(value ="标签分组id")
    @TableField("LABEL_GROUP_ID")
    private Long labelGroupId;


    @ApiModelProperty(value ="备注")
    @TableField("REMARK")
    private String remark;


    /**
     * The order position that LabelMapper.selectChangeOrder reads and LabelMapper.updateShowOrder
     * rewrites; as a boxed Integer it is null until it is set.
     */
    @ApiModelProperty(value ="显示顺序")
    @TableField("SHOW_ORDER")
    private Integer showOrder;

    /**
     * The codes are the strings "0" and "1", so a check must compare strings, for example
     * "1".equals(systemFlag), and not test it as a boolean.
     */
    @ApiModelProperty(value ="系统默认（0：否，1:是）")
    @TableField("SYSTEM_FLAG")
    private String systemFlag;


    /**
     * Three string codes: "0" public, "1" only oneself, "2" visible to some. LabelDto carries the
     * permission rows that go with a label.
     */
    @ApiModelProperty(value ="可见范围(0:公开，1:仅自己，2：部分可见)")
    @TableField("VISIBLE_RANGE")
    private String visibleRange;


    /**
     * Documented default is "0", but the field has no initializer, so a new entity holds null
     * until the caller or the database sets it.
     */
    @ApiModelProperty(value ="禁用状态（0：启用（默认），1：禁用。）")
    @TableField("DISABLE_FLAG")
    private String disableFlag;

    /**
     * 标签类型（预留扩展自动标签，当前默认为0，手动标签）
     */
    @ApiModelProperty(value ="标签类型（预留扩展自动标签，当前默认为0，手动标签）")
    @TableField("LABEL_TYPE")
    private String labelType;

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
     * 是否删除（0:可用，1：删除）
     */
    @ApiModelProperty(value ="是否删除（0:可用，1：删除）")
    @TableField("DEL_FLAG")
    private String delFlag;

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

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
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

    /**
     * Soft-delete code, "0" for available and "1" for deleted. LabelMapper.selectChangeOrder takes
     * a delFlag value as a parameter when it works out order steps.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }
}
