/*
 * Query condition for the order-tracking view: a work-order id and a comma-joined id string, where
 * 5,8 stands for ids 5 and 8.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import lombok.Data;

/**
 * 工单跟踪视图查询条件
 */
@Data
public class CrmWorkOrdersViewCrmworkordersviewdataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 工单ID
     */
    private Long woId;

    /**
     * 数据展示的ID（逗号分隔）
     */
    private String inValues;
}
