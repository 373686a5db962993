/*
 * Holds the reply to a table query. data is the list of CrmServiceApply1 rows, count is a boxed
 * total that stays null until set, code is a string result code, and columnFields is a
 * string-keyed map. No method fills or checks these values.
 */
package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.vo;

import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import java.util.List;
import java.util.Map;

/**
 * 表格查询结果: 返回码、提示、总数、数据行与合计字段
 */
public class CrmServiceApplyPageVO {
    private Map<String,Object> columnFields;
    private String code;
    private List<CrmServiceApply1> data;
    private Long count;

    public Map<String,Object> getColumnFields() {
        return columnFields;
    }

    public void setColumnFields(Map<String,Object> columnFields) {
        this.columnFields = columnFields;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CrmServiceApply1> getData() {
        return data;
    }

    public void setData(List<CrmServiceApply1> data) {
        this.data = data;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
