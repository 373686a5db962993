/*
 * Carries the filter values for data-right queries. DataRightManageMapper binds it as "dto", so
 * the SQL reads these property names. Its fields mirror DataRightEntity's columns, and roleIdList
 * is added for lookups across several roles.
 */
package com.garnedor.crm.common.dataRightManage.dto;

import java.util.List;

/**
 * 数据权限
 *
 */
public class DataRightDto {
    /**
     * id
     */
    private Long dataRightId;
    /**
     * 角色id
     */
    private Long roleId;
    /**
     * roleIdlIst
     *
     */
    private List<Long> roleIdList;
    /**
     * 对应数据权限模块 字典data_right_module
     */
    private String dataRightModule;
    /**
     * 数据权限类型1：本人 2：本部门 3：本人和所管部门 4:全部门 5:自定义部门
     */
    private String dataRightType;
    /**
     * 自定义部门id
     */
    private String deptIds;

    public Long getDataRightId() {
        return dataRightId;
    }

    public void setDataRightId(Long dataRightId) {
        this.dataRightId = dataRightId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    /**
     * Returns the stored reference, which may be null when no list was set.
     */
    public List<Long> getRoleIdList() {
        return roleIdList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through here.
     */
    public void setRoleIdList(List<Long> roleIdList) {
        this.roleIdList = roleIdList;
    }

    public String getDataRightModule() {
        return dataRightModule;
    }

    public void setDataRightModule(String dataRightModule) {
        this.dataRightModule = dataRightModule;
    }

    /**
     * Type codes are held as text, such as "2", not as numbers.
     */
    public String getDataRightType() {
        return dataRightType;
    }

    public void setDataRightType(String dataRightType) {
        this.dataRightType = dataRightType;
    }

    /**
     * Holds one comma-separated string, e.g. "12,34", rather than a list of ids.
     */
    public String getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }
}
