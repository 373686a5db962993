/*
 * Gives the response shape for the knowledge basic info table: the page's KnowledgeBasicMeta rows,
 * the total count, a result code string and a map of extra column values.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * <p>
 * 知识基本信息 表格查询结果：返回码、总数、数据行与合计字段
 * </p>
 */
@Data
public class KnowledgeBasicMetaPageVO {

    private List<KnowledgeBasicMeta> data;

    private Long count;

    private String code;

    private Map<String, Object> columnFields;
}
