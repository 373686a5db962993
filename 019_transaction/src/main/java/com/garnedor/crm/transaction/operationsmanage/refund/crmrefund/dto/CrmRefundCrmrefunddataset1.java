/*
 * JSON body of the refund table query. It holds the filter lists, the page number and size, the
 * sort orders, the full-text term, the view id, the user and customer ids, the refund date range
 * and the business-type list. The controller binds it with @RequestBody and passes it to the
 * service, and the mapper's paged query takes a list of these objects as dtoList. Most filter
 * lists are raw List types, so their element types come only from the JSON.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 回款Dto
 * </p>
 *
 */
public class CrmRefundCrmrefunddataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 回款类型
     */
    private List refundType;

    /**
     * 回款负责人
     */
    private List chargePerson;
    /**
     * 所属部门
     */
    private List ownDepartment;
    /**
     * 认领状态
     */
    private List claimStates;
    /**
     * 作废状态
     */
    private List abandonStateList;

    /**
     * 页码
     */
    private int current;

    /**
     * 每页记录数
     */
    private int size;

    /**
     * 排序对象
     */
    private List<OrderItem> orders;
    /**
     * 需要转换的id
     */
    private String inValues;
    /**
     * 全文检索
     */
    private String refundFullLike;
    /**
     * 当前视图id
     */
    private String refundView;
    /**
     * 当前用户
     */
    private Long currentUserId;
    /**
     * 客户id
     */
    private Long customerId;
    /**
     * 回款日期标识
     */
    private String refundTimeFlag;
    /**
     * 回款日期
     */
    private LocalDate refundStartDate;
    /**
     * End of the refund date range; the start date above is its other bound.
     */
    private LocalDate refundEndDate;

    /**
     * 业务类型
     */
    private List<String> opportunityTypeList;
    /**
     * Because the list is raw, Jackson fills it with whatever the JSON holds: Strings for strings,
     * and Integer or Long for numbers depending on their size.
     */
    public List getRefundType() {
        return refundType;
    }

    public void setRefundType(List refundType) {
        this.refundType = refundType;
    }

    public List getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(List chargePerson) {
        this.chargePerson = chargePerson;
    }

    public List getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(List ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public List getClaimStates() {
        return claimStates;
    }

    public void setClaimStates(List claimStates) {
        this.claimStates = claimStates;
    }

    public List getAbandonStateList() {
        return abandonStateList;
    }

    public void setAbandonStateList(List abandonStateList) {
        this.abandonStateList = abandonStateList;
    }

    /**
     * A primitive int, so a body without current yields 0; how 0 maps to a page is left to the
     * service.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Also defaults to 0 when absent from the body.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Each MyBatis-Plus OrderItem pairs a column name with an ascending flag.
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

    public String getRefundFullLike() {
        return refundFullLike;
    }

    public void setRefundFullLike(String refundFullLike) {
        this.refundFullLike = refundFullLike;
    }

    public String getRefundView() {
        return refundView;
    }

    public void setRefundView(String refundView) {
        this.refundView = refundView;
    }

    /**
     * The body may carry a user id, while the mapper's paged query also takes currentUserId as a
     * separate parameter.
     */
    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getRefundTimeFlag() {
        return refundTimeFlag;
    }

    public void setRefundTimeFlag(String refundTimeFlag) {
        this.refundTimeFlag = refundTimeFlag;
    }

    public LocalDate getRefundStartDate() {
        return refundStartDate;
    }

    public void setRefundStartDate(LocalDate refundStartDate) {
        this.refundStartDate = refundStartDate;
    }

    public LocalDate getRefundEndDate() {
        return refundEndDate;
    }

    public void setRefundEndDate(LocalDate refundEndDate) {
        this.refundEndDate = refundEndDate;
    }

    public List<String> getOpportunityTypeList() {
        return opportunityTypeList;
    }

    public void setOpportunityTypeList(List<String> opportunityTypeList) {
        this.opportunityTypeList = opportunityTypeList;
    }

    /**
     * Only the five filter lists are printed. Paging, sort orders, ids, dates, the view, the
     * full-text term and the business types never appear in log output built from this method.
     */
    @Override
    public String toString() {
        return "crmrefunddataset1{" +
            "refundType=" + refundType +
            ", chargePerson=" + chargePerson +
            ", ownDepartment=" + ownDepartment +
            ", claimStates=" + claimStates +
            ", abandonStateList=" + abandonStateList +
        "}";
    }
}
