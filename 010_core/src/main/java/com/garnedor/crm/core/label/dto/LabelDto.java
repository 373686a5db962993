/*
 * Adds request-only data to the label entity: the caller's department id and the label's
 * permission rows. LabelMapper.selectLabelList receives this type as "labelDto", together with a
 * Page, so any inherited label field can also act as a query filter.
 */
package com.garnedor.crm.core.label.dto;

import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.model.LabelPermissionEntity;

import io.swagger.annotations.ApiModel;

import java.util.List;

/**
 * <p>
 * 标签基本信息dto
 * </p>
 */
@ApiModel("标签基本信息dto")
public class LabelDto extends LabelEntity {

    /**
     * 部门id
     */
    private Long deptId;
    /**
     * 标签权限集合
     */
    private List<LabelPermissionEntity> labelPermissionEntityList;

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the returned list also
     * changes the list held by this dto.
     */
    public List<LabelPermissionEntity> getLabelPermissionEntityList() {
        return labelPermissionEntityList;
    }

    public void setLabelPermissionEntityList(List<LabelPermissionEntity> labelPermissionEntityList) {
        this.labelPermissionEntityList = labelPermissionEntityList;
    }
}
