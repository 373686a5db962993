/*
 * Holds one page of a price-list detail table query for return to a caller: the rows, a total
 * count, a result code and a map of extra column values. It has no logic beyond getters and
 * setters, so each field stays null until it is set.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo;

import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmQuotePriceListDetailPageVO {
    private List<CrmQuotePriceListDetail> data;
    /**
     * The count is not derived from data; the getter returns whatever the caller set, whether or
     * not it matches data.size().
     */
    private Long count;
    private String code;
    /**
     * Keys and values are whatever the caller puts in, and the getter hands back the same map
     * object, not a copy.
     */
    private Map<String,Object> columnFields;

    public List<CrmQuotePriceListDetail> getData() {
        return data;
    }

    public void setData(List<CrmQuotePriceListDetail> data) {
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

    public Map<String,Object> getColumnFields() {
        return columnFields;
    }

    public void setColumnFields(Map<String,Object> columnFields) {
        this.columnFields = columnFields;
    }
}
