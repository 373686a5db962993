/*
 * Result of a table query: one page of distribution-plan task rows, the total row count and a
 * response code, set through plain accessors.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanTask;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmDistributionPlanTaskPageVO {
    private List<CrmDistributionPlanTask> data;
    /**
     * Total across all pages, not the size of data. It stays null until it is set.
     */
    private Long count;
    private String code;

    public List<CrmDistributionPlanTask> getData() {
        return data;
    }

    public void setData(List<CrmDistributionPlanTask> data) {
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
