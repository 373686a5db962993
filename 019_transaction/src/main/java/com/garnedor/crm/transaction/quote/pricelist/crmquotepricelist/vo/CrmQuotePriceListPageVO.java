/*
 * Mutable holder for one page of price-list rows, a Long count and a String code. It has no logic,
 * and each field is null until its setter runs.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.vo;

import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmQuotePriceListPageVO {
    private List<CrmQuotePriceList> data;
    private Long count;
    private String code;

    public List<CrmQuotePriceList> getData() {
        return data;
    }

    public void setData(List<CrmQuotePriceList> data) {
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
