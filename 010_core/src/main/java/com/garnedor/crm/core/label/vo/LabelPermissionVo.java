/*
 * Adds an organAlias string to the label permission entity's fields; LabelVo carries a list of
 * these beside its plain permission list.
 */
package com.garnedor.crm.core.label.vo;

import com.garnedor.crm.core.label.model.LabelPermissionEntity;

import io.swagger.annotations.ApiModel;

/**
 * <p>
 * 简介 标签权限信息VO
 * </p>
 */
@ApiModel("标签权限信息vo")
public class LabelPermissionVo extends LabelPermissionEntity {

    private String organAlias;

    public String getOrganAlias() {
        return organAlias;
    }

    public void setOrganAlias(String organAlias) {
        this.organAlias = organAlias;
    }
}
