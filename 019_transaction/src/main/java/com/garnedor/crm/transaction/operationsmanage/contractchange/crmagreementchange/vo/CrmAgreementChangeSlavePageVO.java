/*
 * Generic holder for a list of rows of any type plus a Long count, filled either through the
 * setters or in one step through the static factory.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo;

import java.util.List;

/**
 * 从表分页查询结果: 数据行与总数
 */
public class CrmAgreementChangeSlavePageVO<T> {
    private List<T> data;
    private Long count;

    /**
     * Builds the holder and fills both fields in one call. The given list reference is stored as
     * is, not copied, so later changes to that list show through getData.
     */
    public static <T> CrmAgreementChangeSlavePageVO<T> of(List<T> data, Long count) {
        CrmAgreementChangeSlavePageVO<T> vo = new CrmAgreementChangeSlavePageVO<>();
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
