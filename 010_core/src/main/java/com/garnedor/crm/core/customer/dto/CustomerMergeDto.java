/*
 * Request body for merging customers: a PrimaryDto naming the primary customer and the properties
 * picked for it, plus a list of CustomerMergeVo summary entries.
 */
package com.garnedor.crm.core.customer.dto;

import com.garnedor.crm.core.customer.vo.CustomerMergeVo;

import java.util.List;

/**
 * @ClassName CustomerMergeDto
 * @Description 合并客户dto
 */
public class CustomerMergeDto {
    /**
     * 主客户
     */
    private PrimaryDto primaryCustomer;

    /**
     * 合并汇总
     */
    private List<CustomerMergeVo> customerList;

    public PrimaryDto getPrimaryCustomer() {
        return primaryCustomer;
    }

    public void setPrimaryCustomer(PrimaryDto primaryCustomer) {
        this.primaryCustomer = primaryCustomer;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<CustomerMergeVo> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerMergeVo> customerList) {
        this.customerList = customerList;
    }
}
