/*
 * Query request for price lists: page number and size, MyBatis-Plus sort items and one
 * price-list-name filter string. It has no logic; the caller that builds the query decides how
 * each value is used.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.util.List;

/**
 * CrmQuotePriceListCrmquotepricelistdataset2
 */
public class CrmQuotePriceListCrmquotepricelistdataset2 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive ints, so current and size are 0 rather than null when the request leaves them out.
     */
    private int current;
    private int size;
    private List<OrderItem> orders;
    /**
     * A plain String filter, which is null when absent; this class does no trimming or checks.
     */
    private String crmQuotePriceListpriceListNameFullLike;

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

    public String getCrmQuotePriceListpriceListNameFullLike() {
        return crmQuotePriceListpriceListNameFullLike;
    }

    public void setCrmQuotePriceListpriceListNameFullLike(String crmQuotePriceListpriceListNameFullLike) {
        this.crmQuotePriceListpriceListNameFullLike = crmQuotePriceListpriceListNameFullLike;
    }
}
