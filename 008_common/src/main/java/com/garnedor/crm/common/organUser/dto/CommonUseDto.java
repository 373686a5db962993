/*
 * Holds one common-use entry: who owns it, how often it was used, whether it refers to an
 * organization or a person, and that target's id and name. It is a plain carrier with getters and
 * setters. Nothing is checked or defaulted, so every field stays null until it is set.
 */
package com.garnedor.crm.common.organUser.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 组织用户常用表
 */
@ApiModel(value = "组织用户常用表")
public class CommonUseDto {


    @ApiModelProperty(value = "常用id")
    private Long commonUseId;
    /**
     * 所属用户id
     */
    @ApiModelProperty(value = "所属用户id")
    private Long commonUseOwner;
    /**
     * 使用次数
     */
    @ApiModelProperty(value = "使用次数")
    private Integer count;
    /**
     * 类型 1-组织，2-人
     */
    @ApiModelProperty(value = "类型 1-组织，2-人")
    private String type;

    /**
     * 人或者组织id
     */
    @ApiModelProperty(value = "人或者组织id")
    private Long businessId;

    /**
     * 人或者组织名称
     */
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

    /**
     * Returns the boxed Integer as stored, so it is null until setCount is called, and unboxing it
     * for arithmetic would then throw NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * The type is a String code rather than an enum, so callers must compare it by value, for
     * example "1".equals(getType()), not with ==.
     */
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
