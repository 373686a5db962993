/*
 * Returns one page of CrmCsatSurveySingle rows, including their counts that have no column, with
 * the total count and a result code.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.vo;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;

import java.util.List;

import lombok.Data;

/**
 * 表格查询结果: 返回码、总数与数据行
 */
@Data
public class CrmCsatSurveySinglePageVO {
    private List<CrmCsatSurveySingle> data;
    private Long count;
    private String code;
}
