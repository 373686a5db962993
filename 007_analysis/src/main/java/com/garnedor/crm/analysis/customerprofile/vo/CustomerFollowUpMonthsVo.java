/*
 * Pairs a customer id with a LocalDateTime named recordCreateMonth; the class does not truncate
 * that value to a month, so any day and time it is given is kept as is.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import java.time.LocalDateTime;

/**
 * <p>
 * 单客户画像-跟进信息分组匹配vo类
 * </p>
 *
 */
public class CustomerFollowUpMonthsVo {
    private Long customerId;
    private LocalDateTime recordCreateMonth;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public LocalDateTime getRecordCreateMonth() {
        return recordCreateMonth;
    }

    public void setRecordCreateMonth(LocalDateTime recordCreateMonth) {
        this.recordCreateMonth = recordCreateMonth;
    }

}
