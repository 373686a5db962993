/*
 * Holds one page of agreement product query results: the rows, a total count and a result code,
 * each set separately by the caller with no link between them.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo;

import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.model.CrmAgreementProduct;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmAgreementProductPageVO {
    private List<CrmAgreementProduct> data;
    /**
     * This is a boxed Long, so it stays null until setCount is called.
     */
    private Long count;
    private String code;

    public List<CrmAgreementProduct> getData() {
        return data;
    }

    public void setData(List<CrmAgreementProduct> data) {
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
