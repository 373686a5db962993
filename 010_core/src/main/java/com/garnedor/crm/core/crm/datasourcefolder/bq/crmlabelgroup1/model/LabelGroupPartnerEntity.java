/*
 * MyBatis-Plus entity for the CRM_LABEL_GROUP_PARTNER table, where each row ties one user, by
 * USER_ID and USER_NAME, to one label group through GROUP_ID, along with creator and last-editor
 * names and a delete flag. Columns map one-to-one through the field annotations, except
 * parentName, which has no column. Shared base fields come from HussarBaseEntity.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 标签分组协作
 */
@ApiModel(value = "标签分组协作基本信息")
@TableName(value = "CRM_LABEL_GROUP_PARTNER")
public class LabelGroupPartnerEntity extends HussarBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when partnerId is null, so callers
     * need not set it.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "PARTNER_ID", type = IdType.ASSIGN_ID)
    private Long partnerId;
    @ApiModelProperty(value = "用户id")
    @TableField(value = "USER_ID")
    private Long userId;
    @ApiModelProperty(value = "用户名称")
    @TableField(value = "USER_NAME")
    private String userName;
    /**
     * exist = false keeps this field out of every generated insert, update and select, so its
     * value lives only in memory through setParentName.
     */
    @ApiModelProperty(value = "上级名称")
    @TableField(exist = false)
    private String parentName;
    @ApiModelProperty(value = "分组id")
    @TableField(value = "GROUP_ID")
    private Long groupId;
    @ApiModelProperty(value = "创建人名称")
    @TableField(value = "CREATOR_NAME")
    private String creatorName;
    @ApiModelProperty(value = "最后修改人名称")
    @TableField(value = "LAST_EDITOR_NAME")
    private String lastEditorName;
    /**
     * Stored as a string, "0" for usable and "1" for deleted per its description, so it must be
     * compared as text rather than as a number.
     */
    @ApiModelProperty(value = "是否删除（0:可用，1：删除）")
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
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
}
