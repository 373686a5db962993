/*
 * Layui table response body: code defaults to 0 and msg to empty, count holds the total row count,
 * and data holds the current page rows.
 */
package com.garnedor.crm.knowledge.knowledge.pageInfo;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * layui表格的分页结果：code、msg、count、data
 */
@Data
public class LayuiPageInfo {

    private Integer code = 0;

    private String msg = "";

    private long count;

    private Rows data = new Rows();

    /**
     * 当前页数据，序列化为数组
     */
    @Data
    public static class Rows {
        @SuppressWarnings("rawtypes")
        private List data = new ArrayList();

        @JsonValue
        @SuppressWarnings("rawtypes")
        public List getData() {
            return data;
        }
    }
}
