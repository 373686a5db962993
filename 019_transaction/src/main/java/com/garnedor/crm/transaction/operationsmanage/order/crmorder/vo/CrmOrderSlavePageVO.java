/*
 * Generic holder for a list of rows and a Long count. The static factory fills both fields in one
 * step.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

import java.util.List;

/**
 * 从表分页查询结果: 数据行与总数
 */
public class CrmOrderSlavePageVO<T> {
    private List<T> data;
    private Long count;

    /**
     * Stores the given list by reference and the count as given, then returns the new holder.
     */
    public static <T> CrmOrderSlavePageVO<T> of(List<T> data, Long count) {
        CrmOrderSlavePageVO<T> vo = new CrmOrderSlavePageVO<>();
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
