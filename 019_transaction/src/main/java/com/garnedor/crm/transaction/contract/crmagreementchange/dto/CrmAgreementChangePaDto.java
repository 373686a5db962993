/*
 * Holds the filter, paging, id and permission values for the contract-change list query.
 * CrmAgreementChangeMapper.hussarQueryList receives it bound under the name
 * crmagreementchangedataset1, the same label its toString prints. The filter lists are raw List
 * types, so nothing at compile time limits what they contain. Getters and setters pass every value
 * through unchanged and by reference. Through dtoList it can also hold further instances of
 * itself.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * 合同变更查询条件
 */
public class CrmAgreementChangePaDto implements BaseEntity {

    /**
     * Kept at 1 so that, if instances go through Java serialization, a reader built after a field
     * change still accepts them.
     */
    private static final long serialVersionUID = 1L;

    //合同类别
    private List agreementType;
    //变更状态
    private List changeStatus;
    //变更类别
    private List changeType;
    //流程状态
    private List flowStatusList;

    /**
     * A raw List like the other filters above. Like them, it is null until a caller sets it.
     */
    private List abandonStateList;

    //密级
    private Integer securityLevel;
    
    /**
     * Paging values that default to 0 as primitives. hussarQueryList takes its paging from a
     * separate Page argument passed alongside this object.
     */
    private int current;

    private int size;

    /**
     * Sort entries as MyBatis-Plus OrderItem values, each a column plus a direction.
     */
    private List<OrderItem> orders;

    /**
     * A plain String kept exactly as given; nothing in this class splits or interprets it.
     */
    private String inValues;
    /**
     * 合同id
     */
    private Long agreementId;

    /**
     * 合同产品变更id
     */
    private Long agreementProductChangeId;

    /**
     * 查询类型
     */
    private String agreementChangeView;

    /**
     * 用户id
     */
    private Long currentUserId;
    /**
     * 合同变更名称
     */
    private String crmAgreementChangeNameFullLike;

    /**
     * 合同变更id
     */
    private Long agreementChangeId;

    /**
     * 合同变更DtoList
     */
    private List<CrmAgreementChangePaDto> dtoList;

    /**
     * 权限
     */
    private PermissionDto permissionDto;

    /**
     * Returns the raw List itself, not a copy, so a caller that adds to it changes the stored
     * filter.
     */
    public List getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(List agreementType) {
        this.agreementType = agreementType;
    }

    public List getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(List changeStatus) {
        this.changeStatus = changeStatus;
    }

    public List getChangeType() {
        return changeType;
    }

    public void setChangeType(List changeType) {
        this.changeType = changeType;
    }

    public List getFlowStatusList() {
        return flowStatusList;
    }

    public void setFlowStatusList(List flowStatusList) {
        this.flowStatusList = flowStatusList;
    }

    public List getAbandonStateList() {
        return abandonStateList;
    }

    public void setAbandonStateList(List abandonStateList) {
        this.abandonStateList = abandonStateList;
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

    /**
     * Boxed Long, so an unset id reads back as null rather than 0.
     */
    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getAgreementProductChangeId() {
        return agreementProductChangeId;
    }

    public void setAgreementProductChangeId(Long agreementProductChangeId) {
        this.agreementProductChangeId = agreementProductChangeId;
    }

    public String getAgreementChangeView() {
        return agreementChangeView;
    }

    public void setAgreementChangeView(String agreementChangeView) {
        this.agreementChangeView = agreementChangeView;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getCrmAgreementChangeNameFullLike() {
        return crmAgreementChangeNameFullLike;
    }

    public void setCrmAgreementChangeNameFullLike(String crmAgreementChangeNameFullLike) {
        this.crmAgreementChangeNameFullLike = crmAgreementChangeNameFullLike;
    }

    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

    public void setAgreementChangeId(Long agreementChangeId) {
        this.agreementChangeId = agreementChangeId;
    }

    /**
     * Returns the stored list of nested instances as is. Each element is itself a full set of
     * query values, including its own dtoList.
     */
    public List<CrmAgreementChangePaDto> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<CrmAgreementChangePaDto> dtoList) {
        this.dtoList = dtoList;
    }

    /**
     * Returned as stored; it is null when no permission values were set.
     */
    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    /**
     * Prints only the six filter fields from agreementType to securityLevel, under the label
     * crmagreementchangedataset1. The ids, paging values, name filter, dtoList and permissionDto
     * are left out, so printing never walks into nested dtoList entries.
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
