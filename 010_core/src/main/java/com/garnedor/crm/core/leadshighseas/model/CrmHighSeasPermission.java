/*
 * Holds one row of the CRM_HIGH_SEAS_PERMISSION table as a MyBatis-Plus entity, linking a business
 * record (businessId with its businessType) to a structure (struType, struId). Each getter and
 * setter only reads or writes its field, with no checks, so null is accepted everywhere.
 * organAlias is marked as not a table column, so MyBatis-Plus leaves it out of generated inserts,
 * updates and selects.
 */
package com.garnedor.crm.core.leadshighseas.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 公海池权限表
 * </p>
 */
@ApiModel("公海池权限表")
@TableName("CRM_HIGH_SEAS_PERMISSION")
public class CrmHighSeasPermission {

    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    @TableId(value = "PERMISSION_ID", type = IdType.ASSIGN_ID)
    private Long permissionId;


    /**
     * 业务类型（0:可见范围，1：池管理员）
     */
    @ApiModelProperty("业务类型（0:可见范围，1：池管理员）")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * 业务id
     */
    @ApiModelProperty("业务id")
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * 结构类型
     */
    @ApiModelProperty("结构类型")
    @TableField("STRU_TYPE")
    private String struType;

    /**
     * 结构id
     */
    @ApiModelProperty("结构id")
    @TableField("STRU_ID")
    private Long struId;


    /**
     * 组织名称
     */
    @ApiModelProperty("组织名称")
    @TableField(exist = false)
    private String organAlias;


    /**
     * Stays null on a new object until MyBatis-Plus assigns an id under the ASSIGN_ID strategy
     * during insert, unless the caller sets one first.
     */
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

    /**
     * Holds a value only when a caller or a custom query sets it, since the built-in CRUD methods
     * never read or write it.
     */
    public String getOrganAlias() {
        return organAlias;
    }

    public void setOrganAlias(String organAlias) {
        this.organAlias = organAlias;
    }
}
