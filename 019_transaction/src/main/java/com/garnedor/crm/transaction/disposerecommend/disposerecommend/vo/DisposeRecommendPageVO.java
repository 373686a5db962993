/*
 * One page of dispose recommendation results: DisposeRecommend rows, a count and a code, with no
 * map of extra column values.
 */
package com.garnedor.crm.transaction.disposerecommend.disposerecommend.vo;

import com.garnedor.crm.transaction.disposerecommend.disposerecommend.model.DisposeRecommend;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class DisposeRecommendPageVO {
    private List<DisposeRecommend> data;
    /**
     * Boxed Long, null until set; it is not derived from data.
     */
    private Long count;
    private String code;

    public List<DisposeRecommend> getData() {
        return data;
    }

    public void setData(List<DisposeRecommend> data) {
        this.data = data;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
