/*
 * Returns one page of survey customer entities together with the total count, a result code and an
 * untyped columnFields map.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.vo;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.model.CrmCsatSurveyCust;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 表格查询结果: 返回码、总数与数据行
 */
@Data
public class CrmCsatSurveyCustPageVO {
    private List<CrmCsatSurveyCust> data;
    private Long count;
    private String code;
    private Map<String, Object> columnFields;
}
