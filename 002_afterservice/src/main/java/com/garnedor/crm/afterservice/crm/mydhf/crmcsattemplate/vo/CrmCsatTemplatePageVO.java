/*
 * Returns one page of CrmCsatTemplate rows with the total row count and a result code.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.vo;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.model.CrmCsatTemplate;

import java.util.List;

import lombok.Data;

/**
 * 表格查询结果: 返回码、总数与数据行
 */
@Data
public class CrmCsatTemplatePageVO {
    private List<CrmCsatTemplate> data;
    private Long count;
    private String code;
}
