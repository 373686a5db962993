/*
 * Result of a table query for implementation plans: one page of rows, the total count and a
 * response code.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.vo;

import com.garnedor.crm.transaction.contract.contractfiling.crmimplementplan2.model.CrmImplementPlan2;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmImplementPlan2PageVO {
    private List<CrmImplementPlan2> data;
    /**
     * Total over all pages, not the length of data. It is null until it is set.
     */
    private Long count;
    private String code;

    public List<CrmImplementPlan2> getData() {
        return data;
    }

    public void setData(List<CrmImplementPlan2> data) {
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
