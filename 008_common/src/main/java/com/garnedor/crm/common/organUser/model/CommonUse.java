/*
 * MyBatis-Plus entity for one row of CRM_COMMON_USE. Each row is a frequently used entry owned by
 * one user, identified by a business id and name, with a type, a module id and a use count.
 * CommonUseServiceImpl inserts these rows and reads them back by owner.
 */
package com.garnedor.crm.common.organUser.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("组织用户常用表")
@TableName("CRM_COMMON_USE")
public class CommonUse extends HussarBaseEntity {

    /**
     * ASSIGN_ID lets MyBatis-Plus fill this id on insert when it is null, which is how the new
     * rows built in addCommonUse get theirs.
     */
    @ApiModelProperty(value = "常用id")
    @TableId(value = "COMMON_USE_ID", type = IdType.ASSIGN_ID)
    private Long commonUseId;

    /**
     * Set to the logged-in user's id on insert, and addCommonUse loads existing rows by this
     * column.
     */
    @TableField("COMMON_USE_OWNER")
    @ApiModelProperty(value = "所属用户id")
    private Long commonUseOwner;

    @TableField(value = "MODULE_ID")
    @ApiModelProperty(value = "模块id")
    private String moduleId;

    /**
     * Starts at 1 for a newly inserted row.
     */
    @TableField(value = "COUNT")
    @ApiModelProperty("使用次数")
    private Integer count;

    @TableField(value = "TYPE")
    @ApiModelProperty("类型 1-组织，2-人")
    private String type;

    /**
     * addCommonUse matches on this id to decide between updating an existing row and inserting a
     * new one.
     */
    @TableField(value = "BUSINESS_ID")
    @ApiModelProperty("人或者组织id")
    private Long businessId;

    @TableField(value = "BUSINESS_NAME")
    @ApiModelProperty("人或者组织名称")
    private String businessName;

    public Long getCommonUseId() {
        return commonUseId;
    }

    public void setCommonUseId(Long commonUseId) {
        this.commonUseId = commonUseId;
    }

    public Long getCommonUseOwner() {
        return commonUseOwner;
    }

    public void setCommonUseOwner(Long commonUseOwner) {
        this.commonUseOwner = commonUseOwner;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

}
