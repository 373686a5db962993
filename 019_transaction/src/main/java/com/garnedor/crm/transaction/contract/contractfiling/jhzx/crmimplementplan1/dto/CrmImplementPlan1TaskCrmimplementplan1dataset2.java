/*
 * Query parameters for a paged implementation-plan dataset: page, size, sort orders, a fuzzy
 * agreement-number filter and permission data, all through plain accessors.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.util.List;

/**
 * CrmImplementPlan1TaskCrmimplementplan1dataset2
 */
public class CrmImplementPlan1TaskCrmimplementplan1dataset2 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Paging fields are primitive and default to 0 when absent.
     */
    private int current;
    private int size;
    private List<OrderItem> orders;
    /**
     * Agreement-number text for a match on both sides (full like). When it is null, no number
     * filter is given.
     */
    private String crmImplementPlan1AgreementNumberFullLike;
    /**
     * Permission data carried with the query, so results can be limited by data rights.
     */
    private PermissionDto permissionDto;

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

    public String getCrmImplementPlan1AgreementNumberFullLike() {
        return crmImplementPlan1AgreementNumberFullLike;
    }

    public void setCrmImplementPlan1AgreementNumberFullLike(String crmImplementPlan1AgreementNumberFullLike) {
        this.crmImplementPlan1AgreementNumberFullLike = crmImplementPlan1AgreementNumberFullLike;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }
}
