/*
 * Holds the filter and paging values for refund claim list queries. CrmRefundClaimMapper receives
 * the whole object under the name crmrefundclaimdataset1, and CrmRefundClaimAssociativeQueryDto
 * carries it as its selected filters. Every field is a plain property with a getter and setter and
 * no validation, so nothing here checks date order, page size or list content. dtoList lets one
 * instance nest further instances of the same type, and toString prints only the first six filter
 * fields.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 接收数据集 Dto
 * </p>
 *
 */
public class CrmRefundClaimCrmrefundclaimdataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Raw List fields leave element types unfixed, so any object can be added and readers must
     * cast. A null list and an empty list are distinct values to whatever SQL reads them.
     */
    private List refundType;

    private List claimState;

    private List claimPerson;

    private List claimDepartment;

    private List crmRefundClaimflowStatusIn;

    /**
     * Boxed, unlike current and size, so an unset level stays null rather than 0.
     */
    private Integer securityLevel;

    /**
     * Primitive paging values default to 0 when the request omits them; nothing in this class
     * turns them into a Page.
     */
    private int current;

    private int size;

    /**
     * MyBatis-Plus OrderItem entries, each pairing a column with an ascending or descending flag.
     */
    private List<OrderItem> orders;

    private String inValues;

    private Long refundId;

    private String refundClaimView;

    private Long currentUserId;
    private String refundClaimFullLike;

    private Long agreementId;
    private List<String> flowStatusList;
    /**
     * Kept as a String beside refundStartDate and refundEndDate. The values it may take, and how
     * it combines with the two dates, are not set in this class.
     */
    private String refundTimeFlag;
    /**
     * Both ends are optional LocalDate values with no time part. Nothing here keeps start before
     * or equal to end.
     */
    private LocalDate refundStartDate;
    private LocalDate refundEndDate;
    private Long orderId;
    private List<String> opportunityTypeList;
    /**
     * Same flag-plus-two-dates shape as the refund time filter, applied to claim time.
     */
    private String claimTimeFlag;
    private LocalDate claimStartDate;
    private LocalDate claimEndDate;
    private Long customerId;
    /**
     * Package-private, as is permissionDto, so code in this package may read it directly as well
     * as through the accessors. Each element is itself a full filter set.
     */
    List<CrmRefundClaimCrmrefundclaimdataset1> dtoList;

    /**
     * Permission context attached to the query; its content is defined by PermissionDto.
     */
    PermissionDto permissionDto;

    public List getRefundType() {
        return refundType;
    }

    public void setRefundType(List refundType) {
        this.refundType = refundType;
    }

    public List getClaimState() {
        return claimState;
    }

    public void setClaimState(List claimState) {
        this.claimState = claimState;
    }

    public List getClaimPerson() {
        return claimPerson;
    }

    public void setClaimPerson(List claimPerson) {
        this.claimPerson = claimPerson;
    }

    public List getClaimDepartment() {
        return claimDepartment;
    }

    public void setClaimDepartment(List claimDepartment) {
        this.claimDepartment = claimDepartment;
    }

    public List getCrmRefundClaimflowStatusIn() {
        return crmRefundClaimflowStatusIn;
    }

    public void setCrmRefundClaimflowStatusIn(List crmRefundClaimflowStatusIn) {
        this.crmRefundClaimflowStatusIn = crmRefundClaimflowStatusIn;
    }

    public Integer  getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer  securityLevel) {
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

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public String getRefundClaimFullLike() {
        return refundClaimFullLike;
    }

    public void setRefundClaimFullLike(String refundClaimFullLike) {
        this.refundClaimFullLike = refundClaimFullLike;
    }

    public String getRefundClaimView() {
        return refundClaimView;
    }

    public void setRefundClaimView(String refundClaimView) {
        this.refundClaimView = refundClaimView;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public List<String> getFlowStatusList() {
        return flowStatusList;
    }

    public void setFlowStatusList(List<String> flowStatusList) {
        this.flowStatusList = flowStatusList;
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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public List<String> getOpportunityTypeList() {
        return opportunityTypeList;
    }

    public void setOpportunityTypeList(List<String> opportunityTypeList) {
        this.opportunityTypeList = opportunityTypeList;
    }

    public String getClaimTimeFlag() {
        return claimTimeFlag;
    }

    public void setClaimTimeFlag(String claimTimeFlag) {
        this.claimTimeFlag = claimTimeFlag;
    }

    public LocalDate getClaimStartDate() {
        return claimStartDate;
    }

    public void setClaimStartDate(LocalDate claimStartDate) {
        this.claimStartDate = claimStartDate;
    }

    public LocalDate getClaimEndDate() {
        return claimEndDate;
    }

    public void setClaimEndDate(LocalDate claimEndDate) {
        this.claimEndDate = claimEndDate;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<CrmRefundClaimCrmrefundclaimdataset1> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<CrmRefundClaimCrmrefundclaimdataset1> dtoList) {
        this.dtoList = dtoList;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    @Override
    public String toString() {
        // Lists refundType, claimState, claimPerson, claimDepartment, crmRefundClaimflowStatusIn
        // and securityLevel only. For an instance with only securityLevel 2 set, the result is
        // crmrefundclaimdataset1{refundType=null, claimState=null, claimPerson=null,
        // claimDepartment=null, crmRefundClaimflowStatusIn=null, securityLevel=2}. Dates, ids,
        // paging and dtoList never appear.
        return "crmrefundclaimdataset1{"+
            "refundType=" + refundType +
            ", claimState=" + claimState +
            ", claimPerson=" + claimPerson +
            ", claimDepartment=" + claimDepartment +
            ", crmRefundClaimflowStatusIn=" + crmRefundClaimflowStatusIn +
            ", securityLevel=" + securityLevel +
                "}";
    }
}
