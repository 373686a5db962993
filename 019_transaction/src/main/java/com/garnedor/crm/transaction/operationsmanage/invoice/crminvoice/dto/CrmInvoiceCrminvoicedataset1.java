/*
 * Mutable filter bean for invoice queries. It holds paging and sort settings, a security level,
 * list-valued filters, single id filters, match strings and date ranges, and it does no
 * validation. The invoice mappers receive it under the parameter name crminvoicedataset1, and
 * CrmInvoiceAssociativeQueryDto nests it as the conditions already selected. Each accessor stores
 * or returns the reference it is given, so a list passed in stays shared with the caller and later
 * changes on either side show through.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * Client端封装实体对象
 * </p>
 *
 */
public class CrmInvoiceCrminvoicedataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The first four filters are raw Lists, so this class fixes no element type; the elements are
     * whatever the caller or binder puts in.
     */
    private List invoiceType;
    private List claimType;
    private List chargePerson;
    private List ownDepartment;
    /**
     * This is an Integer wrapper, so null is a valid "not given" value here, unlike the primitive
     * paging fields below.
     */
    private Integer securityLevel;
    /**
     * current and size are primitive ints that default to 0 when never set, so an absent page
     * number or page size cannot be told apart from an explicit 0.
     */
    private int current;
    private int size;
    /**
     * Sort order as MyBatis-Plus OrderItem entries; each entry names a column and a direction.
     */
    private List<OrderItem> orders;
    private String inValues;
    private String invoiceView;
    private Long currentUserId;
    private String invoiceNameFullLike;
    private Long customerId;
    private Long orderId;
    private List<Long> applyPersonList;
    private Long agreementId;
    private  Long invoiceId;
    private  String abandonReason;
    /**
     * Two setters write this field: setAbandonState and setAbandonStateList.
     */
    private List<String> abandonStateList;
    private List<String> flowStatusList;
    private String applyTimeFlag;
    /**
     * No check ties the start date to the end date, in this pair or in the invoice date pair. A
     * start later than its end is stored as given, and either bound may be null.
     */
    private LocalDate applyStartDate;
    private LocalDate applyEndDate;
    private String invoiceTimeFlag;
    private LocalDate invoiceStartDate;
    private LocalDate invoiceEndDate;
    private String wbsCode;
    private List<String> invoiceStateList;
    private List<String> opportunityTypeList;
    private String contractFullLike;
    private String orderFullLike;
    private String invoiceFullLike;
    private String isDeposit;
    private List<Long> daysDifferenceList;
    /**
     * The elements are the same type as this class, so one instance can carry further filter sets,
     * and each of those can have its own dtoList. Nothing here limits how deep the nesting goes.
     */
    private List<CrmInvoiceCrminvoicedataset1> dtoList;
    private PermissionDto permissionDto;

    public List getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(List invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List getClaimType() {
        return claimType;
    }

    public void setClaimType(List claimType) {
        this.claimType = claimType;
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

    /**
     * Returns the wrapper, which may be null; unboxing it to int at a call site would then throw
     * NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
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

    public String getInvoiceNameFullLike() {
        return invoiceNameFullLike;
    }

    public void setInvoiceNameFullLike(String invoiceNameFullLike) {
        this.invoiceNameFullLike = invoiceNameFullLike;
    }

    public String getInvoiceView() {
        return invoiceView;
    }

    public void setInvoiceView(String invoiceView) {
        this.invoiceView = invoiceView;
    }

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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public List<Long> getApplyPersonList() {
        return applyPersonList;
    }

    public void setApplyPersonList(List<Long> applyPersonList) {
        this.applyPersonList = applyPersonList;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getAbandonReason() {
        return abandonReason;
    }

    public void setAbandonReason(String abandonReason) {
        this.abandonReason = abandonReason;
    }

    public List<String> getAbandonStateList() {
        return abandonStateList;
    }

    /**
     * This setter writes the same field as setAbandonStateList. Bean binders therefore see two
     * writable names, abandonState and abandonStateList, that both fill abandonStateList, and only
     * the second name has a matching getter.
     */
    public void setAbandonState(List<String> abandonStateList) {
        this.abandonStateList = abandonStateList;
    }

    public List<String> getFlowStatusList() {
        return flowStatusList;
    }

    public void setFlowStatusList(List<String> flowStatusList) {
        this.flowStatusList = flowStatusList;
    }

    public String getApplyTimeFlag() {
        return applyTimeFlag;
    }

    public void setApplyTimeFlag(String applyTimeFlag) {
        this.applyTimeFlag = applyTimeFlag;
    }

    public String getInvoiceTimeFlag() {
        return invoiceTimeFlag;
    }

    public void setInvoiceTimeFlag(String invoiceTimeFlag) {
        this.invoiceTimeFlag = invoiceTimeFlag;
    }

    public LocalDate getApplyStartDate() {
        return applyStartDate;
    }

    public void setApplyStartDate(LocalDate applyStartDate) {
        this.applyStartDate = applyStartDate;
    }

    public LocalDate getApplyEndDate() {
        return applyEndDate;
    }

    public void setApplyEndDate(LocalDate applyEndDate) {
        this.applyEndDate = applyEndDate;
    }

    public LocalDate getInvoiceStartDate() {
        return invoiceStartDate;
    }

    public void setInvoiceStartDate(LocalDate invoiceStartDate) {
        this.invoiceStartDate = invoiceStartDate;
    }

    public LocalDate getInvoiceEndDate() {
        return invoiceEndDate;
    }

    public void setInvoiceEndDate(LocalDate invoiceEndDate) {
        this.invoiceEndDate = invoiceEndDate;
    }

    /**
     * Second writer of abandonStateList. If both setters run, the value from the last call is the
     * one kept.
     */
    public void setAbandonStateList(List<String> abandonStateList) {
        this.abandonStateList = abandonStateList;
    }

    public String getWbsCode() {
        return wbsCode;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    public List<String> getInvoiceStateList() {
        return invoiceStateList;
    }

    public void setInvoiceStateList(List<String> invoiceStateList) {
        this.invoiceStateList = invoiceStateList;
    }

    public List<String> getOpportunityTypeList() {
        return opportunityTypeList;
    }

    public void setOpportunityTypeList(List<String> opportunityTypeList) {
        this.opportunityTypeList = opportunityTypeList;
    }

    public String getContractFullLike() {
        return contractFullLike;
    }

    public void setContractFullLike(String contractFullLike) {
        this.contractFullLike = contractFullLike;
    }

    public String getOrderFullLike() {
        return orderFullLike;
    }

    public void setOrderFullLike(String orderFullLike) {
        this.orderFullLike = orderFullLike;
    }

    public String getInvoiceFullLike() {
        return invoiceFullLike;
    }

    public void setInvoiceFullLike(String invoiceFullLike) {
        this.invoiceFullLike = invoiceFullLike;
    }

    public String getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public List<Long> getDaysDifferenceList() {
        return daysDifferenceList;
    }

    public void setDaysDifferenceList(List<Long> daysDifferenceList) {
        this.daysDifferenceList = daysDifferenceList;
    }

    /**
     * Returns the live nested list, so adding to it changes this filter object directly.
     */
    public List<CrmInvoiceCrminvoicedataset1> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<CrmInvoiceCrminvoicedataset1> dtoList) {
        this.dtoList = dtoList;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    /**
     * Output covers only the first five fields. Paging, sort, ids, dates and the nested dtoList do
     * not appear in logs built from it.
     */
    @Override
    public String toString() {
        // The label is the lowercase form crminvoicedataset1 rather than the full class name.
        return "crminvoicedataset1{" +
                "invoiceType=" + invoiceType +
                ", claimType=" + claimType +
                ", chargePerson=" + chargePerson +
                ", ownDepartment=" + ownDepartment +
                ", securityLevel=" + securityLevel +
                '}';
    }
}
