/*
 * Holds department and product ID lists, a permission user ID, the current user and department IDs
 * and a security level, each behind a plain getter and setter. Only the security level is filled
 * on construction; every other field stays null until its setter is called.
 */
package com.garnedor.crm.common.api.util.entity;

import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

public class PermissionDto {

    /**
     * The setters for both lists store the caller's list reference, not a copy, so later changes
     * to that list show through here.
     */
    private List<Long> permissionDeptIds;

    private List<Long> permissionProductIds;

    private Long permissionUserId;

    private Long currentUserId;

    private Long currentDeptId;

    private Integer userSecurityLevel;

    public List<Long> getPermissionDeptIds() {
        return permissionDeptIds;
    }

    public void setPermissionDeptIds(List<Long> permissionDeptIds) {
        this.permissionDeptIds = permissionDeptIds;
    }

    public List<Long> getPermissionProductIds() {
        return permissionProductIds;
    }

    public void setPermissionProductIds(List<Long> permissionProductIds) {
        this.permissionProductIds = permissionProductIds;
    }

    public Long getPermissionUserId() {
        return permissionUserId;
    }

    public void setPermissionUserId(Long permissionUserId) {
        this.permissionUserId = permissionUserId;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Long getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(Long currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public Integer getUserSecurityLevel() {
        return userSecurityLevel;
    }

    public void setUserSecurityLevel(Integer userSecurityLevel) {
        this.userSecurityLevel = userSecurityLevel;
    }

    /**
     * BaseSecurityUtil.getUser() is called twice, once for the HussarUtils.isNotEmpty check and
     * once to read the level; when the check fails, userSecurityLevel stays null.
     */
    public PermissionDto() {
        if (HussarUtils.isNotEmpty(BaseSecurityUtil.getUser())) {
            this.userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        }
    }
}
