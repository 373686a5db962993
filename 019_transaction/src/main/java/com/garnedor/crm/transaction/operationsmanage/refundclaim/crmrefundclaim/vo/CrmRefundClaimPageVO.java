/*
 * Mutable holder for one page of refund-claim rows, a Long count and a String code. It has no
 * logic of its own, and each field stays null until it is set.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo;

import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaim;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmRefundClaimPageVO {
    private List<CrmRefundClaim> data;
    private Long count;
    private String code;

    public List<CrmRefundClaim> getData() {
        return data;
    }

    public void setData(List<CrmRefundClaim> data) {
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
