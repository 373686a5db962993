/*
 * Carries the home page search input: the search text, an optional main type, and paging that
 * defaults to page 1 of 10.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto;

import lombok.Data;

/**
 * <p>
 * 首页检索参数
 * </p>
 */
@Data
public class SearchIndexParam {

    private String searchKeys;

    private Integer page = 1;

    private Integer pageSize = 10;

    private String typeMain;
}
