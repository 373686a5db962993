/*
 * Response for the service-evaluation table: a code, the total count, and the rows as stored
 * evaluation records.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.vo;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;

import java.util.List;

import lombok.Data;

/**
 * 服务评价记录查询结果: 返回码、总数与数据行
 */
@Data
public class CrmTktEvaluateRecordsPageVO {
    private List<CrmTktEvaluateRecords> data;
    private Long count;
    private String code;
}
