/*
 * Holds the filter and paging input for the paged service-request query: a lower and an upper
 * bound on the request time, an exact service id, page number and size, sort order and inValues.
 * The controller passes it to the service as received. The mapper's paged query takes it under the
 * parameter name serviceapplydataset1, so SQL refers to its fields with that prefix.
 */
package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

public class CrmServiceApplyServiceapplydataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 请求时间大于
     */
    private LocalDateTime serviceApplyapplyTimeMoreThan;

    /**
     * 请求时间小于
     */
    private LocalDateTime serviceApplyapplyTimeLessThan;

    /**
     * 服务id等于
     */
    private Long serviceApplyserviceIdEqual;

    /**
     * Defaults to 0 when the request omits it, as size does.
     */
    private int current;

    private int size;

    private List<OrderItem> orders;

    private String inValues;

    /**
     * Null when the request omits this bound.
     */
    public LocalDateTime getServiceApplyapplyTimeMoreThan() {
        return serviceApplyapplyTimeMoreThan;
    }

    public void setServiceApplyapplyTimeMoreThan(LocalDateTime serviceApplyapplyTimeMoreThan) {
        this.serviceApplyapplyTimeMoreThan = serviceApplyapplyTimeMoreThan;
    }

    public LocalDateTime getServiceApplyapplyTimeLessThan() {
        return serviceApplyapplyTimeLessThan;
    }

    public void setServiceApplyapplyTimeLessThan(LocalDateTime serviceApplyapplyTimeLessThan) {
        this.serviceApplyapplyTimeLessThan = serviceApplyapplyTimeLessThan;
    }

    /**
     * A Long, so it is null when the request omits it.
     */
    public Long getServiceApplyserviceIdEqual() {
        return serviceApplyserviceIdEqual;
    }

    public void setServiceApplyserviceIdEqual(Long serviceApplyserviceIdEqual) {
        this.serviceApplyserviceIdEqual = serviceApplyserviceIdEqual;
    }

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
        // Prints only the three filter fields; paging, orders and inValues are left out.
        return "serviceapplydataset1{" +
        "serviceApplyapplyTimeMoreThan=" + serviceApplyapplyTimeMoreThan +
        ", serviceApplyapplyTimeLessThan=" + serviceApplyapplyTimeLessThan +
        ", serviceApplyserviceIdEqual=" + serviceApplyserviceIdEqual +
        "}";
    }
}
