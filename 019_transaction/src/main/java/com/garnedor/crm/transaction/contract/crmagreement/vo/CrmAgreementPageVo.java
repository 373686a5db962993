/*
 * Carries one query result for agreement lists: the rows as CrmAgreementVO objects, which expose
 * the export fields, together with a total count and a result code.
 */
package com.garnedor.crm.transaction.contract.crmagreement.vo;

import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmAgreementPageVo {
    private List<CrmAgreementVO> data;
    /**
     * Boxed Long, so it is null until set rather than 0.
     */
    private Long count;
    private String code;

    public List<CrmAgreementVO> getData() {
        return data;
    }

    public void setData(List<CrmAgreementVO> data) {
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
