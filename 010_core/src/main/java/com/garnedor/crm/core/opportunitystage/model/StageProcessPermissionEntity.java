/*
 * Maps one row of CRM_STAGE_PROCESS_PERMISSION, which grants one sales process to a single person
 * or a single organization. A process with partial scope can have many such rows, one per grantee.
 * MyBatis-Plus binds the fields by annotation, and the accessors carry no logic.
 */
package com.garnedor.crm.core.opportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 授权范围关联
 * </p>
 */

@ApiModel(value = "销售流程权限")
@TableName("CRM_STAGE_PROCESS_PERMISSION")
public class StageProcessPermissionEntity {
    /**
     * 权限id
     */
    @ApiModelProperty(value = "权限id")
    @TableId(value = "PERMISSION_ID")
    private Long permissionId;
    /**
     * 流程ID
     */
    @ApiModelProperty(value = "流程ID")
    @TableField(value = "PROCESS_ID")
    private Long processId;

    /**
     * 授权对象类型：0人员，1组织
     */
    @ApiModelProperty(value = "授权对象类型：0人员，1组织")
    @TableField(value = "TYPE")
    private String type;
    /**
     * 授权对象id
     */
    @ApiModelProperty(value = "授权对象id")
    @TableField(value = "BUSINESS_ID")
    private Long businessId;

    public Long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Long permissionId) {
        this.permissionId = permissionId;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getType() {
        return type;
    }

    /**
     * "0" means the grantee is a person and "1" an organization; it decides how businessId is
     * read.
     */
    public void setType(String type) {
        this.type = type;
    }

    public Long getBusinessId() {
        return businessId;
    }

    /**
     * The same Long column holds either a user id or an organization id, depending on type, so it
     * cannot be read without checking type first.
     */
    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }
}
