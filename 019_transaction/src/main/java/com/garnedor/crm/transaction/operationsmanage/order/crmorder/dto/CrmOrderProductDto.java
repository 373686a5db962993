/*
 * Paging request for products under one order: page number, page size and the order id.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * CrmOrderProductDto
 */
public class CrmOrderProductDto implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive ints, so current and size read 0 when a request leaves them out, not null.
     */
    private int current;
    private int size;
    private Long orderId;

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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
