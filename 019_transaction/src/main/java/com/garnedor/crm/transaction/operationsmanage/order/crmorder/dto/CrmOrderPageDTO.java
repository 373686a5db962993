/*
 * Request holder carrying a single Long id, which is null until set.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * CrmOrderPageDTO
 */
public class CrmOrderPageDTO implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
