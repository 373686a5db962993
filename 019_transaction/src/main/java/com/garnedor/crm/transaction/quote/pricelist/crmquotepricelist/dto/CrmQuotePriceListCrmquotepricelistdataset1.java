/*
 * Mutable holder of filter criteria for the first price-list condition query, where the mapper
 * binds it as "crmquotepricelistdataset1". Besides the criteria tied to the price-list id, name,
 * enable state and start/end dates, it carries a quote reference, paging values (current, size),
 * sort orders, an inValues string, the current user's id and a permission object. Accessors only
 * store and return values, with no checks or defaults. The object criteria stay null until set,
 * while the primitive current and size start at 0.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 用于自定义列表的数据交互对象
 * 报价本（price_list）（CRM_QUOTE_PRICE_LIST）
 * </p>
 */
public class CrmQuotePriceListCrmquotepricelistdataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 报价本id
     */
    private Long crmQuotePriceListpriceListIdEqual;


    /**
     * 名称（PRICE_LIST_NAME）
     */
    private String crmQuotePriceListpriceListNameFullLike;

    /**
     * 报价编号
     */
    private Long crmQuoteWithMy;

    /**
     * 是否可用（ENABLE_STATE）
     */
    private String crmQuotePriceListenableStateNotEqual;

    /**
     * 有效期（START_DATE）
     */
    private LocalDateTime crmQuotePriceListstartDatelessAndThan;

    /**
     * 有效期（END_DATE）
     */
    private LocalDateTime crmQuotePriceListendDatemoreAndThan;

    /**
     * 当前的分页
     */
    private int current;

    /**
     * 每页显示的条数
     */
    private int size;

    /**
     * 排序
     */
    private List<OrderItem> orders;

    /**
     * 查询结果（id）
     */
    private String inValues;

    /**
     * 当前用户id
     */
    private Long currentUserId;

    /**
     * 查看权限系数
     */
    private PermissionDto permissionDto;

    /**
     * 获取报价本id
     *
     * @return 报价本id
     */
    public Long getCrmQuotePriceListpriceListIdEqual() {
        // Held as a Long wrapper, so null means no id was given and stays distinct from an id of
        // 0.
        return crmQuotePriceListpriceListIdEqual;
    }

    /**
     * 设置报价本id
     *
     * @param crmQuotePriceListpriceListIdEqual 报价本id
     */
    public void setCrmQuotePriceListpriceListIdEqual(Long crmQuotePriceListpriceListIdEqual) {
        // Stores the value as given; null is accepted and clears the criterion.
        this.crmQuotePriceListpriceListIdEqual = crmQuotePriceListpriceListIdEqual;
    }
    /**
     * 获取名称（PRICE_LIST_NAME）
     *
     * @return 名称（PRICE_LIST_NAME）
     */
    public String getCrmQuotePriceListpriceListNameFullLike() {
        // Returned exactly as set; no trimming or wildcard characters are added here.
        return crmQuotePriceListpriceListNameFullLike;
    }

    /**
     * 设置名称（PRICE_LIST_NAME）
     *
     * @param crmQuotePriceListpriceListNameFullLike 名称（PRICE_LIST_NAME）
     */
    public void setCrmQuotePriceListpriceListNameFullLike(String crmQuotePriceListpriceListNameFullLike) {
        this.crmQuotePriceListpriceListNameFullLike = crmQuotePriceListpriceListNameFullLike;
    }
    /**
     * 获取是否可用（ENABLE_STATE）
     *
     * @return 是否可用（ENABLE_STATE）
     */
    public String getCrmQuotePriceListenableStateNotEqual() {
        // A plain String, so any value is accepted; no check against allowed states is made here.
        return crmQuotePriceListenableStateNotEqual;
    }

    /**
     * 设置是否可用（ENABLE_STATE）
     *
     * @param crmQuotePriceListenableStateNotEqual 是否可用（ENABLE_STATE）
     */
    public void setCrmQuotePriceListenableStateNotEqual(String crmQuotePriceListenableStateNotEqual) {
        this.crmQuotePriceListenableStateNotEqual = crmQuotePriceListenableStateNotEqual;
    }
    /**
     * 获取有效期（START_DATE）
     *
     * @return 有效期（START_DATE）
     */
    public LocalDateTime getCrmQuotePriceListstartDatelessAndThan() {
        // LocalDateTime carries no time zone, so the value is compared in whatever zone the caller
        // used to build it.
        return crmQuotePriceListstartDatelessAndThan;
    }

    /**
     * 设置有效期（START_DATE）
     *
     * @param crmQuotePriceListstartDatelessAndThan 有效期（START_DATE）
     */
    public void setCrmQuotePriceListstartDatelessAndThan(LocalDateTime crmQuotePriceListstartDatelessAndThan) {
        this.crmQuotePriceListstartDatelessAndThan = crmQuotePriceListstartDatelessAndThan;
    }
    /**
     * 获取有效期（END_DATE）
     *
     * @return 有效期（END_DATE）
     */
    public LocalDateTime getCrmQuotePriceListendDatemoreAndThan() {
        // Like the start date, this is unset (null) until the setter is called.
        return crmQuotePriceListendDatemoreAndThan;
    }

    /**
     * 设置有效期（END_DATE）
     *
     * @param crmQuotePriceListendDatemoreAndThan 有效期（END_DATE）
     */
    public void setCrmQuotePriceListendDatemoreAndThan(LocalDateTime crmQuotePriceListendDatemoreAndThan) {
        this.crmQuotePriceListendDatemoreAndThan = crmQuotePriceListendDatemoreAndThan;
    }

    /**
     * 获取报价编号
     *
     * @return 报价编号
     */
    public Long getCrmQuoteWithMy() {
        // Not included in toString, so logging this object will not show it.
        return crmQuoteWithMy;
    }

    /**
     * 设置报价编号
     *
     * @param crmQuoteWithMy 报价编号
     */
    public void setCrmQuoteWithMy(Long crmQuoteWithMy) {
        this.crmQuoteWithMy = crmQuoteWithMy;
    }

    /**
     * 获取当前的分页
     *
     * @return 当前的分页
     */
    public int getCurrent() {
        // A primitive int, so it reads 0 rather than null when the caller never set a page.
        return current;
    }

    /**
     * 设置当前的分页
     *
     * @param current 当前的分页
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * 获取每页显示的条数
     *
     * @return 每页显示的条数
     */
    public int getSize() {
        // Also 0 when never set; nothing here guards against zero or negative sizes.
        return size;
    }

    /**
     * 设置每页显示的条数
     *
     * @param size 每页显示的条数
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 获取排序
     *
     * @return 排序
     */
    public List<OrderItem> getOrders() {
        // Returns the stored list itself rather than a copy, so changes made through the result
        // affect this object.
        return orders;
    }

    /**
     * 设置排序
     *
     * @param orders 排序
     */
    public void setOrders(List<OrderItem> orders) {
        // Keeps the caller's list reference, so later changes to that list by the caller show up
        // here too.
        this.orders = orders;
    }

    /**
     * 获取查询结果（id）
     *
     * @return 查询结果（id）
     */
    public String getInValues() {
        // A single String, not a collection; any splitting of several ids is left to the code that
        // uses it.
        return inValues;
    }

    /**
     * 设置查询结果（id）
     *
     * @param inValues 查询结果（id）
     */
    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    /**
     * 获取当前用户id
     *
     * @return 当前用户id
     */
    public Long getCurrentUserId() {
        // Null unless the caller sets it.
        return currentUserId;
    }

    /**
     * 设置当前用户id
     *
     * @param currentUserId 当前用户id
     */
    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Returns the permission object as stored; it is null unless setPermissionDto was called.
     */
    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    /**
     * 设置查看权限系数
     *
     * @param permissionDto 查看权限系数
     */
    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    /**
     * Only the price-list id, name, enable state, start date and end date are printed. The quote
     * reference, paging, orders, inValues, user id and permission object are omitted, so log lines
     * built from this object do not show them.
     */
    @Override
    public String toString() {
        return "crmquotepricelistdataset1{" +
        "crmQuotePriceListpriceListIdEqual=" + crmQuotePriceListpriceListIdEqual +
        ", crmQuotePriceListpriceListNameFullLike=" + crmQuotePriceListpriceListNameFullLike +
        ", crmQuotePriceListenableStateNotEqual=" + crmQuotePriceListenableStateNotEqual +
        ", crmQuotePriceListstartDatelessAndThan=" + crmQuotePriceListstartDatelessAndThan +
        ", crmQuotePriceListendDatemoreAndThan=" + crmQuotePriceListendDatemoreAndThan +
        "}";
    }
}
