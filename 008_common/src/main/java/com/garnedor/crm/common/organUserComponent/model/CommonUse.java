/*
 * Maps one row of the CRM_COMMON_USE table through MyBatis-Plus and extends HussarBaseEntity. Each
 * row records that an owner user picked a person or organization and how often.
 * CommonUseServiceImpl matches these rows on businessId per owner, inserting new ones with count 1
 * and passing matched ones to the mapper's batch count update.
 */
package com.garnedor.crm.common.organUserComponent.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 组织用户常用表
 * </p>
 *
 */
@ApiModel("组织用户常用表")
@TableName("CRM_COMMON_USE")
public class CommonUse extends HussarBaseEntity {

    /**
     * Primary key. With ASSIGN_ID, MyBatis-Plus generates it on insert when it is null, so new
     * rows may leave it unset.
     */
    @ApiModelProperty(value = "常用id")
    @TableId(value = "COMMON_USE_ID",type = IdType.ASSIGN_ID)
    private Long commonUseId;

    /**
     * The service fills this from the logged-in user rather than from the request DTO, and it
     * selects every entry of that user by this column.
     */
    @TableField("COMMON_USE_OWNER")
    @ApiModelProperty(value = "所属用户id")
    private Long commonUseOwner;

    @TableField("MODULE_ID")
    @ApiModelProperty(value = "模块id")
    private String moduleId;

    /**
     * Set to 1 when the service inserts a row; stored rows go to the mapper's batch count update
     * instead of being changed here.
     */
    @TableField("COUNT")
    @ApiModelProperty(value = "使用次数")
    private Integer count;

    @TableField("TYPE")
    @ApiModelProperty(value = "类型 1-组织，2-人")
    private String type;

    /**
     * The service uses this key alone to decide whether an entry already exists for the owner;
     * moduleId and type play no part in that match.
     */
    @TableField("BUSINESS_ID")
    @ApiModelProperty(value = "人或者组织id")
    private Long businessId;

    @TableField("BUSINESS_NAME")
    @ApiModelProperty(value = "人或者组织名称")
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
