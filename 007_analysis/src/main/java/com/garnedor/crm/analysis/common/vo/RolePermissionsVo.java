/*
 * Carries the department and province id lists that scope what an analysis request may read; both
 * are plain mutable references with no copying.
 */
package com.garnedor.crm.analysis.common.vo;

import java.util.List;

public class RolePermissionsVo {
    /**
     * 当前角色权限下的部门ids
     */
    private List<Long> permissionDeptIds;
    /**
     * 当前角色权限下的省份ids
     */
    private List<Long> permissionProvinceIds;

    public List<Long> getPermissionDeptIds() {
        return permissionDeptIds;
    }

    public void setPermissionDeptIds(List<Long> permissionDeptIds) {
        this.permissionDeptIds = permissionDeptIds;
    }

    /**
     * CommonUtil.getRolePermissions never sets this list, so it is null on objects built there.
     */
    public List<Long> getPermissionProvinceIds() {
        return permissionProvinceIds;
    }

    public void setPermissionProvinceIds(List<Long> permissionProvinceIds) {
        this.permissionProvinceIds = permissionProvinceIds;
    }
}
