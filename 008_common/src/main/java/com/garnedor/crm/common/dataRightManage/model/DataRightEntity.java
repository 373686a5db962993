/*
 * Maps one CRM_DATA_RIGHT row through MyBatis-Plus. Each row holds a role's data-right type and
 * optional custom department ids for one module, plus creator and last-editor names. The ASSIGN_ID
 * strategy lets the framework generate the primary key on insert when it is unset.
 * DataRightManageMapper reads and writes rows of this type.
 */
package com.garnedor.crm.common.dataRightManage.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 数据权限管理表 实体类
 *
 */
@ApiModel("crm数据权限")
@TableName("CRM_DATA_RIGHT")
public class DataRightEntity extends HussarBaseEntity {
    /**
     * 主键
     */
    @TableId(value = "DATA_RIGHT_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键")
    private Long dataRightId;
    /**
     * 角色id
     */
    @TableField("ROLE_ID")
    @ApiModelProperty(value = "角色id")
    private Long roleId;
    /**
     * 对应数据权限模块 字典data_right_moudle
     */
    @TableField("DATA_RIGHT_MODULE")
    @ApiModelProperty(value = "数据权限模块（对应data_right_moudle字典值）")
    private String dataRightModule;
    /**
     * 数据权限类型（对应data_right_type字典值，默认1）
     */
    @TableField("DATA_RIGHT_TYPE")
    @ApiModelProperty(value = "数据权限类型（对应data_right_type字典值，默认1）")
    private String dataRightType;
    /**
     * 关联部门id（多个用逗号分隔）
     */
    @TableField("DEPT_IDS")
    @ApiModelProperty(value = "关联部门id（多个用逗号分隔）")
    private String deptIds;

    /**
     * 创建人名字
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty(value = "创建人名字")
    private String creatorName;
    /**
     * 最后修改人名字
     */
    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "最后修改人名字")
    private String lastEditorName;

    /**
     * A public no-argument constructor lets the framework create instances before filling fields
     * through the setters.
     */
    public DataRightEntity() {
        super();
    }

    public Long getDataRightId() {
        return this.dataRightId;
    }

    public void setDataRightId(Long dataRightId) {
        this.dataRightId = dataRightId;
    }

    public Long getRoleId() {
        return this.roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getDataRightModule() {
        return this.dataRightModule;
    }

    public void setDataRightModule(String dataRightModule) {
        this.dataRightModule = dataRightModule;
    }

    /**
     * Stored as a text code, and the service layer checks codes as strings such as "4".
     */
    public String getDataRightType() {
        return this.dataRightType;
    }

    public void setDataRightType(String dataRightType) {
        this.dataRightType = dataRightType;
    }

    /**
     * Stored as one comma-separated string, e.g. "12,34", not as a list.
     */
    public String getDeptIds() {
        return this.deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    /**
     * Name text stored with the row, set through the matching setter.
     */
    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * Name text stored with the row, separate from the creator name.
     */
    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }
}
