/*
 * Holds the filter, paging and sort state for contract list queries. CrmAgreementMapper's
 * condition queries receive it under the name crmagreementdataset1, and
 * CrmAgreementAssociativeQueryDto carries one as its chosen conditions. Every field is a private
 * value with a plain getter and setter, and there are no checks, defaults or copies. Unset object
 * fields therefore stay null, the int paging fields stay 0, and the getters hand back the stored
 * list references themselves. Instances can nest through dtoList, and toString reports only part
 * of the state.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.util.List;

public class CrmAgreementCrmagreementdataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

         /**
          * Raw list, so nothing here fixes or converts the element type; the filler decides what
          * it holds. The same is true of agreementType, forecastState, chargePersonId and
          * ownDepartmentId.
          */
         private List agreementCategory;

         private List agreementType;

         private List forecastState;

         private List chargePersonId;

         private List ownDepartmentId;

         /**
          * Declared raw but read and written through List<String> accessors, so only strings
          * should be stored here. abandonStateList is handled the same way.
          */
         private List flowStatusList;

         private List abandonStateList;

         private String crmAgreementNameFullLike;

         /**
          * Boxed, so it is null when no level was given, unlike the primitive paging fields below.
          */
         private Integer securityLevel;

         /**
          * Primitive int, so a page number that is never set reads as 0, not null, and an unset
          * page cannot be told apart from page 0. size behaves the same way.
          */
         private int current;

         private int size;

         /**
          * MyBatis-Plus sort items, each pairing a column with an ascending flag; the list is
          * stored and returned as given.
          */
         private List<OrderItem> orders;

         private String inValues;

         private String agreementView;

         private Long currentUserId;

         private List<Long> agreementIds;

         private Long customerId;

         private String flowStatus;

         private String relationOrder;

         private List<String> changeStatusList;

         private Long opportunityId;

         private String orderSelect;

         private Long agreementId;

         private String agreementNumber;

         private String signTimeFlag;

         /**
          * This and signEndDate are LocalDate values, so they hold only a calendar day, with no
          * time of day or zone.
          */
         private LocalDate signStartDate;

         private LocalDate signEndDate;



         /**
          * Nested instances of this same class, so one object can carry several filter sets;
          * nothing here limits how deep they go.
          */
         private List<CrmAgreementCrmagreementdataset1> dtoList;

    private PermissionDto permissionDto;

    public List getAgreementCategory() {
        return agreementCategory;
    }

    public void setAgreementCategory(List agreementCategory) {
        this.agreementCategory = agreementCategory;
    }

    public List getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(List agreementType) {
        this.agreementType = agreementType;
    }

    public List getForecastState() {
        return forecastState;
    }

    public void setForecastState(List forecastState) {
        this.forecastState = forecastState;
    }

    public List getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(List chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public List getOwnDepartmentId() {
        return ownDepartmentId;
    }

    public void setOwnDepartmentId(List ownDepartmentId) {
        this.ownDepartmentId = ownDepartmentId;
    }

    public String getCrmAgreementNameFullLike() {
        return crmAgreementNameFullLike;
    }

    public void setCrmAgreementNameFullLike(String crmAgreementNameFullLike) {
        this.crmAgreementNameFullLike = crmAgreementNameFullLike;
    }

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

    public String getAgreementView() {
        return agreementView;
    }

    public void setAgreementView(String agreementView) {
        this.agreementView = agreementView;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public List<Long> getAgreementIds() {
        return agreementIds;
    }

    public void setAgreementIds(List<Long> agreementIds) {
        this.agreementIds = agreementIds;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public List<String> getFlowStatusList() {
        return flowStatusList;
    }

    public void setFlowStatusList(List<String> flowStatusList) {
        this.flowStatusList = flowStatusList;
    }

    public String getRelationOrder() {
        return relationOrder;
    }

    public void setRelationOrder(String relationOrder) {
        this.relationOrder = relationOrder;
    }

    public List<String> getChangeStatusList() {
        return changeStatusList;
    }

    public void setChangeStatusList(List<String> changeStatusList) {
        this.changeStatusList = changeStatusList;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOrderSelect() {
        return orderSelect;
    }

    public void setOrderSelect(String orderSelect) {
        this.orderSelect = orderSelect;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public List<String> getAbandonStateList() {
        return abandonStateList;
    }

    public void setAbandonStateList(List<String> abandonStateList) {
        this.abandonStateList = abandonStateList;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getSignTimeFlag() {
        return signTimeFlag;
    }

    public void setSignTimeFlag(String signTimeFlag) {
        this.signTimeFlag = signTimeFlag;
    }

    public LocalDate getSignStartDate() {
        return signStartDate;
    }

    public void setSignStartDate(LocalDate signStartDate) {
        this.signStartDate = signStartDate;
    }

    public LocalDate getSignEndDate() {
        return signEndDate;
    }

    public void setSignEndDate(LocalDate signEndDate) {
        this.signEndDate = signEndDate;
    }

    public List<CrmAgreementCrmagreementdataset1> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<CrmAgreementCrmagreementdataset1> dtoList) {
        this.dtoList = dtoList;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    /**
     * Prints the seven list filters, the name filter and the security level only. Paging, sort,
     * ids, dates, dtoList and permissionDto never appear in the output. The prefix is the
     * lowercase dataset name, not the class name.
     */
    @Override
    public String toString() {
        return "crmagreementdataset1{" +
                "agreementCategory=" + agreementCategory +
                ", agreementType=" + agreementType +
                ", forecastState=" + forecastState +
                ", chargePersonId=" + chargePersonId +
                ", ownDepartmentId=" + ownDepartmentId +
                ", flowStatusList=" + flowStatusList +
                ", abandonStateList=" + abandonStateList +
                ", crmAgreementNameFullLike=" + crmAgreementNameFullLike +
                ", securityLevel=" + securityLevel +
                "}";
    }
}
