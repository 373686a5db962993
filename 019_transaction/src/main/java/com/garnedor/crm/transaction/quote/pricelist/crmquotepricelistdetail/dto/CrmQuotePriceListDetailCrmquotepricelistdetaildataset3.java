/*
 * Holds the criteria for the dataset3 detail queries: three filter values, a page number and size,
 * a list of MyBatis-Plus sort items and an inValues string. The mapper receives it under the
 * dataset3 @Param name, so its XML reads these values through the getters' property names.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * Plain mutable bean with one getter and setter per field and no checks in any of them.
 */
public class CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 implements BaseEntity {

    private static final long serialVersionUID=1L;

    /**
     * Null when unset, because it is a boxed Long.
     */
    private Long crmQuotePriceListDetailpriceListIdEqual;
    private String crmQuotePriceListDetailproductNameFullLike;
    private String crmQuotePriceListDetaildelFlagEqual;
    /**
     * Primitive int, so it reads 0 when never set, not null.
     */
    private int current;
    /**
     * Also defaults to 0 when unset. Nothing here checks that it is positive.
     */
    private int size;

    /**
     * Sort items in MyBatis-Plus form. The field stays null unless a caller sets it.
     */
    private List<OrderItem> orders;

    /**
     * Stored as one String, with no splitting or checks done here.
     */
    private String inValues;

    public Long getCrmQuotePriceListDetailpriceListIdEqual() {
        return crmQuotePriceListDetailpriceListIdEqual;
    }

    public void setCrmQuotePriceListDetailpriceListIdEqual(Long crmQuotePriceListDetailpriceListIdEqual) {
        this.crmQuotePriceListDetailpriceListIdEqual = crmQuotePriceListDetailpriceListIdEqual;
    }

    public String getCrmQuotePriceListDetailproductNameFullLike() {
        return crmQuotePriceListDetailproductNameFullLike;
    }

    public void setCrmQuotePriceListDetailproductNameFullLike(String crmQuotePriceListDetailproductNameFullLike) {
        this.crmQuotePriceListDetailproductNameFullLike = crmQuotePriceListDetailproductNameFullLike;
    }

    public String getCrmQuotePriceListDetaildelFlagEqual() {
        return crmQuotePriceListDetaildelFlagEqual;
    }

    public void setCrmQuotePriceListDetaildelFlagEqual(String crmQuotePriceListDetaildelFlagEqual) {
        this.crmQuotePriceListDetaildelFlagEqual = crmQuotePriceListDetaildelFlagEqual;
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
        // Prints only the three filter fields and leaves out the paging values, orders and
        // inValues, so logs of this object do not show page or sort.
        return "crmquotepricelistdetaildataset3{" +
            "crmQuotePriceListDetailpriceListIdEqual=" + crmQuotePriceListDetailpriceListIdEqual +
            ", crmQuotePriceListDetailproductNameFullLike=" + crmQuotePriceListDetailproductNameFullLike +
            ", crmQuotePriceListDetaildelFlagEqual=" + crmQuotePriceListDetaildelFlagEqual +
        "}";
    }
}
