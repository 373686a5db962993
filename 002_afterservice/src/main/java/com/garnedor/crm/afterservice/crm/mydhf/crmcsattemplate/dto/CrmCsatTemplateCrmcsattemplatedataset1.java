/*
 * Filter input for the satisfaction survey template query: a template name to match partially and
 * a status code kept as text.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import lombok.Data;

/**
 * 满意度调查模板查询条件
 */
@Data
public class CrmCsatTemplateCrmcsattemplatedataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称（模糊）
     */
    private String templateName;

    /**
     * 模板状态(0保存 1启用)
     */
    private String templateStatus;
}
