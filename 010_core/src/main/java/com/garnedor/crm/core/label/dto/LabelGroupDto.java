/*
 * Adds request-only data to the label group entity: its permission rows and the caller's
 * department id. LabelGroupMapper.listLabelGroup receives this type as "dto", together with a
 * Page, so any inherited group field can also act as a query filter.
 */
package com.garnedor.crm.core.label.dto;

import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.label.model.LabelPermissionEntity;

import io.swagger.annotations.ApiModel;

import java.util.List;

/**
 * <p>
 * 标签分组基本信息dto
 * </p>
 */
@ApiModel("标签分组基本信息dto")
public class LabelGroupDto extends LabelGroupEntity {

    /**
     * 标签权限集合
     */
    private List<LabelPermissionEntity> labelPermissionEntityList;

    /**
     * 部门id
     */
    private Long deptId;

    public List<LabelPermissionEntity> getLabelPermissionEntityList() {
        return labelPermissionEntityList;
    }

    public void setLabelPermissionEntityList(List<LabelPermissionEntity> labelPermissionEntityList) {
        this.labelPermissionEntityList = labelPermissionEntityList;
    }

    /**
     * Boxed Long, so it stays null unless a caller sets it; code reading it must not unbox it
     * without a null check.
     */
    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }
}
