/*
 * Holds a generic page of search results. items starts as an empty list, so callers can add to it
 * or iterate it without a null check.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.response;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 检索结果：总数、总页数与当前页
 * </p>
 */
@Data
public class ESResponse<T> {

    private long total;

    private int totalPages;

    private List<T> items = new ArrayList<>();
}
