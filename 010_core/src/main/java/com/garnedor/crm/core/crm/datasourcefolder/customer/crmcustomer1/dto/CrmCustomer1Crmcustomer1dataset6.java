/*
 * Holds the filter, paging and ordering values for the sixth customer query, which the mapper
 * binds under the name crmcustomer1dataset6 for both its plain and its sorted paged variants. The
 * object is a plain mutable bean: callers fill it through setters, and the mapped queries read it
 * through the getters. Nothing is validated or defaulted here.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

public class CrmCustomer1Crmcustomer1dataset6 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**客户名称（全模糊匹配）*/
    private String crmCustomer1CustomerNameFullLike;
    /**客户类型（包含匹配）*/
    private String crmCustomer1CustomerTypeIn;
    /**删除标记（等于）*/
    private String crmCustomer1DelFlagEqual;
    /**当前页数*/
    private int current;
    /**每页行数*/
    private int size;
    /**有序字段*/
    private List<OrderItem> orders;
    private String inValues;
    public String getCrmCustomer1CustomerNameFullLike() {
        return crmCustomer1CustomerNameFullLike;
    }

    public void setCrmCustomer1CustomerNameFullLike(String crmCustomer1CustomerNameFullLike) {
        this.crmCustomer1CustomerNameFullLike = crmCustomer1CustomerNameFullLike;
    }

    public String getCrmCustomer1CustomerTypeIn() {
        return crmCustomer1CustomerTypeIn;
    }

    public void setCrmCustomer1CustomerTypeIn(String crmCustomer1CustomerTypeIn) {
        this.crmCustomer1CustomerTypeIn = crmCustomer1CustomerTypeIn;
    }

    public String getCrmCustomer1DelFlagEqual() {
        return crmCustomer1DelFlagEqual;
    }

    public void setCrmCustomer1DelFlagEqual(String crmCustomer1DelFlagEqual) {
        this.crmCustomer1DelFlagEqual = crmCustomer1DelFlagEqual;
    }
    /**
     * Since current and size are primitives, a never-set instance reports 0 for both rather than
     * null.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The stored list is returned as-is, so changes the caller makes to it also change this
     * object; if setOrders was never called, this returns null.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    @Override
    public String toString() {
        // Only the three filter fields are printed, so log output shows neither the page position,
        // the orders nor inValues.
        return "crmcustomer1dataset6{" +
                "crmCustomer1CustomerNameFullLike=" + crmCustomer1CustomerNameFullLike +
                ", crmCustomer1CustomerTypeIn=" + crmCustomer1CustomerTypeIn +
                ", crmCustomer1DelFlagEqual=" + crmCustomer1DelFlagEqual +
                "}";
    }
}
