/*
 * Describes the primary customer in a merge: its id, its name, and a list of CheckedPropertyInfo
 * entries recording which merge properties were selected.
 */
package com.garnedor.crm.core.customer.dto;

import java.util.List;

/**
 * @ClassName PrimaryDto
 * @Description 主客户dto
 */
public class PrimaryDto {
    /**
     * 主客户Id
     */
    private Long primaryCustomerId;

    /**
     * 主客户名称
     */
    private String primaryCustomerName;

    /**
     * 选中的合并属性
     */
    private List<CheckedPropertyInfo> checkedPropertyInfoList;

    /**
     * Boxed Long, so a request that leaves the id out gives null here rather than zero.
     */
    public Long getPrimaryCustomerId() {
        return primaryCustomerId;
    }

    public void setPrimaryCustomerId(Long primaryCustomerId) {
        this.primaryCustomerId = primaryCustomerId;
    }

    public String getPrimaryCustomerName() {
        return primaryCustomerName;
    }

    public void setPrimaryCustomerName(String primaryCustomerName) {
        this.primaryCustomerName = primaryCustomerName;
    }

    /**
     * Returns the same list instance that was set; the list is neither copied nor checked for null
     * on the way in or out.
     */
    public List<CheckedPropertyInfo> getCheckedPropertyInfoList() {
        return checkedPropertyInfoList;
    }

    public void setCheckedPropertyInfoList(List<CheckedPropertyInfo> checkedPropertyInfoList) {
        this.checkedPropertyInfoList = checkedPropertyInfoList;
    }
}
