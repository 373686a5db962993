/*
 * Carries one query result of CrmImplementPlan1Task rows: the rows themselves, a total count and a
 * result code. Each value is set and read through plain accessors with no checks.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.vo;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmImplementPlan1TaskPageVO {
    private List<CrmImplementPlan1Task> data;
    /**
     * Boxed Long, so the count is null until it is set, not 0.
     */
    private Long count;
    private String code;

    public List<CrmImplementPlan1Task> getData() {
        return data;
    }

    public void setData(List<CrmImplementPlan1Task> data) {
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
