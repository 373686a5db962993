/*
 * Query parameters for a paged dataset. Besides page, size and sort, it adds a fuzzy plan-name
 * filter, a permission object and a security level. All fields are set through plain accessors.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.util.List;

/**
 * CrmDistributionPlanTaskCrmdistributionplandataset3
 */
public class CrmDistributionPlanTaskCrmdistributionplandataset3 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive paging fields default to 0 when they are absent.
     */
    private int current;
    private int size;
    private List<OrderItem> orders;
    /**
     * Plan-name text for a match on both sides (full like). When it is null, no name filter is
     * given.
     */
    private String crmDistributionPlanplanNameFullLike;
    /**
     * Permission data passed on with the query, so results can be limited by data rights.
     */
    private PermissionDto permissionDto;
    private Integer securityLevel;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    public String getCrmDistributionPlanplanNameFullLike() {
        return crmDistributionPlanplanNameFullLike;
    }

    public void setCrmDistributionPlanplanNameFullLike(String crmDistributionPlanplanNameFullLike) {
        this.crmDistributionPlanplanNameFullLike = crmDistributionPlanplanNameFullLike;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
