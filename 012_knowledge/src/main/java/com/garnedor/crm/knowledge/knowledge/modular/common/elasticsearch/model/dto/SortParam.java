/*
 * Names one sort field and its direction, using the Elasticsearch SortOrder enum.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto;

import org.elasticsearch.search.sort.SortOrder;

import lombok.Data;

/**
 * <p>
 * 检索排序：字段与方向
 * </p>
 */
@Data
public class SortParam {

    private String name;

    private SortOrder sort;
}
