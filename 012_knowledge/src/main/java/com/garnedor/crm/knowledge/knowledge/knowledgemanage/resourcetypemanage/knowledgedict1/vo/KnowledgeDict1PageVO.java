/*
 * Gives the response shape for the resource-type dictionary table: the page's KnowledgeDict1 rows,
 * the total count, a result code string and a map of extra column values.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.vo;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.model.KnowledgeDict1;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * <p>
 * 资源类型字典 表格查询结果：返回码、总数、数据行与合计字段
 * </p>
 */
@Data
public class KnowledgeDict1PageVO {

    private List<KnowledgeDict1> data;

    private Long count;

    private String code;

    private Map<String, Object> columnFields;
}
