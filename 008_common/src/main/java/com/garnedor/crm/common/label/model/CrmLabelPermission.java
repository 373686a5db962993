/*
 * Maps one row of CRM_LABEL_PERMISSION for MyBatis-Plus, pairing a business reference (type plus
 * id) with a structure reference (type plus id). It implements the BaseEntity interface instead of
 * extending a base class, so unlike CrmLabel it inherits no fields, and its mapped fields are only
 * the five declared here.
 */
package com.garnedor.crm.common.label.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 标签权限信息
 */
@ApiModel("标签权限信息")
@TableName("CRM_LABEL_PERMISSION")
public class CrmLabelPermission implements BaseEntity{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键id")
    @TableId(value = "PERMISSION_ID", type = IdType.ASSIGN_ID)
    private Long permissionId;

    @ApiModelProperty(value = "业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    @ApiModelProperty(value = "业务id")
    @TableField("BUSINESS_ID")
    private Long businessId;

    @ApiModelProperty(value = "结构类型")
    @TableField("STRU_TYPE")
    private String struType;

    /**
     * The structure id is a Long like the business id, and the two are stored independently, with
     * no link enforced in this class.
     */
    @ApiModelProperty(value = "结构id")
    @TableField("STRU_ID")
    private Long struId;

    public Long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Long permissionId) {
        this.permissionId = permissionId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getStruType() {
        return struType;
    }

    public void setStruType(String struType) {
        this.struType = struType;
    }

    public Long getStruId() {
        return struId;
    }

    public void setStruId(Long struId) {
        this.struId = struId;
    }
}
