/*
 * Holds the filter, paging and context values for a contract change list query, and is the type
 * the mapper's condition page query takes under the name crmagreementchangedataset1. Every field
 * is a plain property with a getter and setter and no validation. Setters store references as
 * given, so lists passed in stay shared with the caller. dtoList holds instances of this same
 * class, letting one condition carry further conditions. toString reports only the five filter
 * lists and the security level.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * <p>
 *  合同变更查询
 * <p>
 */
public class CrmAgreementChangeCrmagreementchangedataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 合同类型 */
    private List agreementType;

    /** 合同变更状态 */
    private List changeStatus;

    /** 合同变更类型 */
    private List changeType;

    /** 合同变更审批状态 */
    private List flowStatusList;
    /** 合同变更废弃状态 */
    private List abandonStateList;

    /** 元数据密级字段 安全密级 */
    private Integer securityLevel;

    /** 当前页 */
    private int current;

    /** 每页大小 */
    private int size;

    /** 排序规则 */
    private List<OrderItem> orders;

    /** 多选时使用，e.g [1,2,3] */
    private String inValues;

    /** 合同ID*/
    private Long agreementId;

    /** 合同产品变更ID */
    private Long agreementProductChangeId;

    /** 视图编码 */
    private String agreementChangeView;

    /** 当前用户ID */
    private Long currentUserId;

    /** 合同变更名称-模糊查询条件 */
    private String crmAgreementChangeNameFullLike;

    /** 合同变更ID*/
    private Long agreementChangeId;

    /** 查询条件列表 */
    private List<CrmAgreementChangeCrmagreementchangedataset1> dtoList;

    /** 权限信息 */
    private PermissionDto permissionDto;

    /**
     * The five filter lists use the raw List type, so the compiler checks no element type.
     * Whatever values the caller put in come back unchanged, and an unset list comes back as null.
     */
    public List getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(final List agreementType) {
        this.agreementType = agreementType;
    }

    public List getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(final List changeStatus) {
        this.changeStatus = changeStatus;
    }

    public List getChangeType() {
        return changeType;
    }

    public void setChangeType(final List changeType) {
        this.changeType = changeType;
    }

    public List getFlowStatusList() {
        return flowStatusList;
    }

    public void setFlowStatusList(final List flowStatusList) {
        this.flowStatusList = flowStatusList;
    }

    public List getAbandonStateList() {
        return abandonStateList;
    }

    public void setAbandonStateList(final List abandonStateList) {
        this.abandonStateList = abandonStateList;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(final Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Primitive int, so an unset page number reads as 0 rather than null, and code reading it
     * cannot tell an omitted value from an explicit zero.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(final int current) {
        this.current = current;
    }

    /**
     * Like current, an unset page size reads as 0.
     */
    public int getSize() {
        return size;
    }

    public void setSize(final int size) {
        this.size = size;
    }

    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(final List<OrderItem> orders) {
        this.orders = orders;
    }

    /**
     * Returned as the raw string, for example "[1,2,3]" as the field comment shows; nothing here
     * parses it into separate values.
     */
    public String getInValues() {
        return inValues;
    }

    public void setInValues(final String inValues) {
        this.inValues = inValues;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(final Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getAgreementProductChangeId() {
        return agreementProductChangeId;
    }

    public void setAgreementProductChangeId(final Long agreementProductChangeId) {
        this.agreementProductChangeId = agreementProductChangeId;
    }

    public String getAgreementChangeView() {
        return agreementChangeView;
    }

    public void setAgreementChangeView(final String agreementChangeView) {
        this.agreementChangeView = agreementChangeView;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(final Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getCrmAgreementChangeNameFullLike() {
        return crmAgreementChangeNameFullLike;
    }

    public void setCrmAgreementChangeNameFullLike(final String crmAgreementChangeNameFullLike) {
        this.crmAgreementChangeNameFullLike = crmAgreementChangeNameFullLike;
    }

    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

    public void setAgreementChangeId(final Long agreementChangeId) {
        this.agreementChangeId = agreementChangeId;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's conditions. Each
     * element may carry its own dtoList, and nothing here bounds how deep that nesting goes.
     */
    public List<CrmAgreementChangeCrmagreementchangedataset1> getDtoList() {
        return dtoList;
    }

    public void setDtoList(final List<CrmAgreementChangeCrmagreementchangedataset1> dtoList) {
        this.dtoList = dtoList;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(final PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    /**
     * Only agreementType, changeStatus, changeType, flowStatusList, abandonStateList and
     * securityLevel appear, and lists print through their own toString. Paging, ids, the name
     * filter, dtoList and permissionDto are left out, so two objects can print alike yet differ.
     */
    @Override
    public String toString() {
        return "crmagreementchangedataset1{" +
                "agreementType=" + agreementType +
            ", changeStatus=" + changeStatus +
            ", changeType=" + changeType +
            ", flowStatusList=" + flowStatusList +
            ", abandonStateList=" + abandonStateList +
            ", securityLevel=" + securityLevel +
        "}";
    }
}
