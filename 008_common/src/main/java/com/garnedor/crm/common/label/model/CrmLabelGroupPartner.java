/*
 * Maps a CRM_LABEL_GROUP_PARTNER row, linking one user to a label group, through MyBatis-Plus.
 * Further columns are inherited from HussarDelflagEntity, and the Lombok equals and hashCode
 * include them.
 */
package com.garnedor.crm.common.label.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarDelflagEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 标签分组成员（部门标签分组的协作人）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("标签分组成员")
@TableName("CRM_LABEL_GROUP_PARTNER")
public class CrmLabelGroupPartner extends HussarDelflagEntity {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills partnerId with a generated id on insert when it is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "PARTNER_ID", type = IdType.ASSIGN_ID)
    private Long partnerId;

    @ApiModelProperty(value = "标签分组id")
    @TableField("GROUP_ID")
    private Long groupId;

    @ApiModelProperty(value = "成员用户id")
    @TableField("USER_ID")
    private Long userId;

    /**
     * The name is stored on the row beside userId; this class does not look it up from the id.
     */
    @ApiModelProperty(value = "成员用户名称")
    @TableField("USER_NAME")
    private String userName;

    /**
     * Creator and editor names are kept as text next to any inherited audit ids.
     */
    @ApiModelProperty(value = "创建人名字")
    @TableField("CREATOR_NAME")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名字")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
}
