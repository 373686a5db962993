/*
 * Response for the order-tracking view: a code, the total count, and the view rows.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.vo;

import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.model.CrmWorkOrdersView;

import java.util.List;

import lombok.Data;

/**
 * 工单跟踪视图查询结果: 返回码、总数与数据行
 */
@Data
public class CrmWorkOrdersViewPageVO {
    private List<CrmWorkOrdersView> data;
    private Long count;
    private String code;
}
