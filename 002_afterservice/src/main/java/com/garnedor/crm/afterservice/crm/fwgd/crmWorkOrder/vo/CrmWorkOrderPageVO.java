/*
 * Response for the work-order table: a code, the total count, and the rows.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo;

import java.util.List;

import lombok.Data;

/**
 * 服务工单表格查询结果: 返回码、总数与数据行
 */
@Data
public class CrmWorkOrderPageVO {
    private List<CrmWorkOrderVO> data;
    private Long count;
    private String code;
}
