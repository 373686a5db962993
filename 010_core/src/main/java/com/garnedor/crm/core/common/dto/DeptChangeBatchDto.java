/*
 * Carries a batch department transfer request, holding the target department's id and name and the
 * ids of the records to move, through plain getters and setters.
 */
package com.garnedor.crm.core.common.dto;

import java.util.List;

/**
 * 部门转移
 *
 */
public class DeptChangeBatchDto {

    private Long ownDepartment;

    private String ownDepartmentName;

    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<Long> objectIdList;

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public List<Long> getObjectIdList() {
        return objectIdList;
    }

    public void setObjectIdList(List<Long> objectIdList) {
        this.objectIdList = objectIdList;
    }
}
