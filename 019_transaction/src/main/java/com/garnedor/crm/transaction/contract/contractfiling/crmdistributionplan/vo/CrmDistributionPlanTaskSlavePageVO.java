/*
 * Generic result of a paged child-table query: one page of rows and the total count.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo;

import java.util.List;

/**
 * 从表分页查询结果: 数据行与总数
 */
public class CrmDistributionPlanTaskSlavePageVO<T> {
    private List<T> data;
    private Long count;

    /**
     * Builds the result in a single call. It stores the given list reference as is and does not
     * copy it.
     */
    public static <T> CrmDistributionPlanTaskSlavePageVO<T> of(List<T> data, Long count) {
        CrmDistributionPlanTaskSlavePageVO<T> vo = new CrmDistributionPlanTaskSlavePageVO<>();
        vo.setData(data);
        vo.setCount(count);
        return vo;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
