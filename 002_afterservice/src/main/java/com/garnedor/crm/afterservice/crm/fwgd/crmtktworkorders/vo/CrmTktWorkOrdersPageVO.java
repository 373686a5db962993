/*
 * Response for the work-order table: a code, the total count, the rows, and column totals in a map
 * with string keys.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.vo;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 服务工单表格查询结果: 返回码、总数、数据行与合计字段
 */
@Data
public class CrmTktWorkOrdersPageVO {
    private List<CrmTktWorkOrders> data;
    private Long count;
    private String code;
    private Map<String, Object> columnFields;
}
