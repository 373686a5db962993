/*
 * First condition set for paged price-list queries. It holds a name for full fuzzy matching, an
 * exact enable state, and a bound on start date and on end date. It also carries paging values,
 * sort orders and an inValues string. QuotePriceListMapper takes it in its condition-1 page query
 * as the quotepricelistdataset1 parameter. The fields are only stored and returned; no checks are
 * made.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 查询条件对象1
 * </p>
 */
public class QuotePriceListQuotepricelistdataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 价格表名称 全模糊匹配
     */
    private String quotePriceListpriceListNameFullLike;
    /**
     * 启用状态 等于
     */
    private String quotePriceListenableStateEqual;
    /**
     * 开始日期 小于等于
     */
    private LocalDateTime quotePriceListstartDatelessAndThan;
    /**
     * 结束日期 大于等于
     */
    private LocalDateTime quotePriceListendDatemoreAndThan;
    /**
     * Primitive int, so an unset page number reads as 0, not null.
     */
    private int current;
    /**
     * Also a primitive, so an unset page size is 0 rather than absent.
     */
    private int size;
    /**
     * MyBatis-Plus OrderItem entries giving sort column and direction; null unless setOrders is
     * called.
     */
    private List<OrderItem> orders;

    /**
     * Kept as one String; nothing in this class splits or validates it.
     */
    private String inValues;

    public String getQuotePriceListpriceListNameFullLike() {
        return quotePriceListpriceListNameFullLike;
    }

    public void setQuotePriceListpriceListNameFullLike(String quotePriceListpriceListNameFullLike) {
        this.quotePriceListpriceListNameFullLike = quotePriceListpriceListNameFullLike;
    }

    public String getQuotePriceListenableStateEqual() {
        return quotePriceListenableStateEqual;
    }

    public void setQuotePriceListenableStateEqual(String quotePriceListenableStateEqual) {
        this.quotePriceListenableStateEqual = quotePriceListenableStateEqual;
    }

    /**
     * Date bounds are LocalDateTime values with no zone or offset attached.
     */
    public LocalDateTime getQuotePriceListstartDatelessAndThan() {
        return quotePriceListstartDatelessAndThan;
    }

    public void setQuotePriceListstartDatelessAndThan(LocalDateTime quotePriceListstartDatelessAndThan) {
        this.quotePriceListstartDatelessAndThan = quotePriceListstartDatelessAndThan;
    }

    public LocalDateTime getQuotePriceListendDatemoreAndThan() {
        return quotePriceListendDatemoreAndThan;
    }

    public void setQuotePriceListendDatemoreAndThan(LocalDateTime quotePriceListendDatemoreAndThan) {
        this.quotePriceListendDatemoreAndThan = quotePriceListendDatemoreAndThan;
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
        // Prints only the four filter fields. Because current, size, orders and inValues are left
        // out, a logged instance does not show paging or sorting.
        return "quotepricelistdataset1{" +
                "quotePriceListpriceListNameFullLike=" + quotePriceListpriceListNameFullLike +
                ", quotePriceListenableStateEqual=" + quotePriceListenableStateEqual +
                ", quotePriceListstartDatelessAndThan=" + quotePriceListstartDatelessAndThan +
                ", quotePriceListendDatemoreAndThan=" + quotePriceListendDatemoreAndThan +
                "}";
    }
}
