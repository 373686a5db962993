/*
 * Gives the response shape for the classification table: the page's KnowledgeClassification rows,
 * the total count as a boxed Long, a result code string and a map of extra column values.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.model.KnowledgeClassification;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * <p>
 * 目录分类信息 表格查询结果：返回码、总数、数据行与合计字段
 * </p>
 */
@Data
public class KnowledgeClassificationPageVO {

    private List<KnowledgeClassification> data;

    private Long count;

    private String code;

    private Map<String, Object> columnFields;
}
