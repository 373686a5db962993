/*
 * Maps one row of CRM_LABEL_GROUP_PARTNER, which links one user to a label group through groupId.
 * Each row stores the user's id, the user's name, audit names and a string soft-delete flag.
 * parentName is not a column and only carries display data set outside the table.
 * LabelGroupPartnerMapper declares no methods of its own, so these rows go through the operations
 * it inherits from HussarMapper.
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
 * 标签分组协作基本信息
 * </p>
 */
@ApiModel("标签分组协作基本信息")
@TableName("CRM_LABEL_GROUP_PARTNER")
public class LabelGroupPartnerEntity extends HussarBaseEntity {


    /**
     * A fixed serialization version, so Java does not work one out from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates partnerId on insert when it is null.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value ="PARTNER_ID", type = IdType.ASSIGN_ID)
    private Long partnerId;

    /**
     * The user's id and userName are stored in separate columns, and nothing here keeps the stored
     * name in step with the id.
     */
    @ApiModelProperty(value = "用户id")
    @TableField("USER_ID")
    private Long userId ;

    @ApiModelProperty(value = "用户名称")
    @TableField("USER_NAME")
    private String userName;

    /**
     * exist = false keeps this field out of the SQL that MyBatis-Plus builds for this entity, so a
     * value set here is never saved.
     */
    @ApiModelProperty(value = "上级名称")
    @TableField(exist = false)
    private String parentName;

    /**
     * Holds a LabelGroupEntity.groupId, so one group can have many partner rows.
     */
    @ApiModelProperty(value = "分组id")
    @TableField("GROUP_ID")
    private Long groupId;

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

    /**
     * Soft-delete code, "0" for available and "1" for deleted, held as a string that is null until
     * it is set.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
