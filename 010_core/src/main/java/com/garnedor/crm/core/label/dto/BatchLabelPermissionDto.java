/*
 * Carries one request that applies the same "对谁可见" permission rows to many labels at once. It is a
 * plain bean: it stores whatever lists it is given, including null, and does no checks for empty
 * lists or duplicate ids.
 */
package com.garnedor.crm.core.label.dto;

import com.garnedor.crm.core.label.model.LabelPermissionEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * ClassName： BatchLabelPermissionDto 批量设置dto
 *
 */
@ApiModel("批量设置对谁可见dto")
public class BatchLabelPermissionDto {


    /**
     * Ids of the labels that the permission list below applies to, each one taking the whole list.
     */
    @ApiModelProperty("标签id集合")
    List<Long> labelIds;
    /**
     * 标签权限集合
     */
    @ApiModelProperty("标签权限集合")
    private List<LabelPermissionEntity> labelPermissionEntityList;

    public List<Long> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
    }

    public List<LabelPermissionEntity> getLabelPermissionEntityList() {
        return labelPermissionEntityList;
    }

    public void setLabelPermissionEntityList(List<LabelPermissionEntity> labelPermissionEntityList) {
        this.labelPermissionEntityList = labelPermissionEntityList;
    }
}
