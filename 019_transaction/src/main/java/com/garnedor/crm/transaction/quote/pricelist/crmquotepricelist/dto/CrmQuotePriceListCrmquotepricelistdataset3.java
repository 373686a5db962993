/*
 * Query request for price lists with the same four values as the dataset2 request: a
 * price-list-name filter, page number, page size and sort items. It only declares them in a
 * different order. It holds values only, with no logic.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.util.List;

/**
 * CrmQuotePriceListCrmquotepricelistdataset3
 */
public class CrmQuotePriceListCrmquotepricelistdataset3 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private String crmQuotePriceListpriceListNameFullLike;
    /**
     * Primitive ints, so both default to 0 when not supplied.
     */
    private int current;
    private int size;
    /**
     * Each MyBatis-Plus OrderItem gives a column and its direction.
     */
    private List<OrderItem> orders;

    public String getCrmQuotePriceListpriceListNameFullLike() {
        return crmQuotePriceListpriceListNameFullLike;
    }

    public void setCrmQuotePriceListpriceListNameFullLike(String crmQuotePriceListpriceListNameFullLike) {
        this.crmQuotePriceListpriceListNameFullLike = crmQuotePriceListpriceListNameFullLike;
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
}
