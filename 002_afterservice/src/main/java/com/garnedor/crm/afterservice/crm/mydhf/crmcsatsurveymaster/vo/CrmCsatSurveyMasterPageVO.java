/*
 * Returns one page of CrmCsatSurveyMaster rows for the survey table, with the total row count and
 * a result code.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMaster;

import java.util.List;

import lombok.Data;

/**
 * 表格查询结果: 返回码、总数与数据行
 */
@Data
public class CrmCsatSurveyMasterPageVO {
    private List<CrmCsatSurveyMaster> data;
    private Long count;
    private String code;
}
