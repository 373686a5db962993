/*
 * Carries one request for setting visibility on several labels at once: a list of label ids and a
 * list of permission entries to apply to them, each stored and returned unchanged by its getter
 * and setter.
 */
package com.garnedor.crm.common.label.dto;

import com.garnedor.crm.common.label.model.CrmLabelPermission;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 批量设置对谁可见dto
 */
@ApiModel("批量设置对谁可见dto")
public class BatchLabelPermissionDto {
    /**
     * Declared without private, so code in the same package can reach it directly as well as
     * through the accessors; stays null until set.
     */
    @ApiModelProperty("标签id集合")
    List<Long> labelIds;

    @ApiModelProperty("标签权限集合")
    private List<CrmLabelPermission> labelPermissionList;

    public List<Long> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
    }

    public List<CrmLabelPermission> getLabelPermissionList() {
        return labelPermissionList;
    }

    public void setLabelPermissionList(List<CrmLabelPermission> labelPermissionList) {
        this.labelPermissionList = labelPermissionList;
    }
}
