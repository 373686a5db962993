/*
 * Query parameters for a paged child table. It holds a parent ID, page number and size, sort
 * orders and a list of advanced query conditions, all through plain accessors.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import java.util.List;

/**
 * CrmImplementPlanIncrementDTO
 */
public class CrmImplementPlanIncrementDTO implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so an unset ID stays null.
     */
    private Long id;
    /**
     * Paging fields are primitive and default to 0 when absent.
     */
    private int current;
    private int size;
    private List<OrderItem> orders;
    /**
     * Advanced-query conditions. The list may be null or empty when no extra filter is sent.
     */
    private List<SuperQueryConditionDto> superQueryConditionDto;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public List<SuperQueryConditionDto> getSuperQueryConditionDto() {
        return superQueryConditionDto;
    }

    public void setSuperQueryConditionDto(List<SuperQueryConditionDto> superQueryConditionDto) {
        this.superQueryConditionDto = superQueryConditionDto;
    }
}
