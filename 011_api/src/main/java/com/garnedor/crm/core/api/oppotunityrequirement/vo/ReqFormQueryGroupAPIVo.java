/*
 * Holds one named group of form fields, and the edit-template call returns a list of these groups.
 */
package com.garnedor.crm.core.api.oppotunityrequirement.vo;

import java.util.List;

public class ReqFormQueryGroupAPIVo {
    /**
     * 分组名
     */
    private String groupName;
    /**
     * 分组字段
     */
    private List<ReqFormQueryFieldAPIVo> fieldList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the same list reference the setter stored, with no copy, so changes made to it by
     * the caller show up here.
     */
    public List<ReqFormQueryFieldAPIVo> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<ReqFormQueryFieldAPIVo> fieldList) {
        this.fieldList = fieldList;
    }
}
