/*
 * Holds one named group of requirement form query fields.
 */
package com.garnedor.crm.core.oppotunityrequirement.vo;

import java.util.List;

public class ReqFormQueryGroupVo {
    private String groupName;
    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show here.
     */
    private List<ReqFormQueryFieldVo> fieldList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ReqFormQueryFieldVo> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<ReqFormQueryFieldVo> fieldList) {
        this.fieldList = fieldList;
    }
}
