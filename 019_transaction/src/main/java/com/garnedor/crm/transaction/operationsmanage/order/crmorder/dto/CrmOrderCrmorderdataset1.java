/*
 * Holds the filter, paging and sort criteria for the general order list query; the order mapper's
 * condition-page methods receive it under the name crmorderdataset1, and
 * CrmOrderAssociativeQueryDto nests it as the chosen filters. Multi-select filters are held as
 * lists, date ranges as start and end LocalDate pairs, and current, size and orders carry the
 * requested page and sort. The class is a plain holder: setters store values as given and getters
 * return the same references, with no checks or defaults beyond Java's field defaults.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 订单通用查询条件
 * </p>
 *
 */
public class CrmOrderCrmorderdataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    private String agreementName;
    /**
     * The multi-select filters from here down are raw Lists, so their element type is not checked
     * at compile time and the statement receives whatever values were set.
     */
    private List transportType;
    private List transportCostType;
    private List packageCostType;
    private List effectiveState;
    private List chargePerson;
    private List ownDepartment;
    private List flowStatusList;
    private List abandonStateList;
    /**
     * A boxed Integer, so an unset level stays null instead of 0.
     */
    private Integer securityLevel;
    
	//分页信息
    private int current;
    /**
     * Like current above, size is a primitive int and reads as 0 when the request leaves it out,
     * unlike the nullable boxed fields.
     */
    private int size;
    /**
     * Sort instructions as MyBatis-Plus OrderItem entries, each naming a column and its direction;
     * null when no sort was sent.
     */
    private List<OrderItem> orders;
    /**
     * 字符串传递多个用逗号分割
     */
    private String inValues;

    /**
     * 表格搜索
     */
    private String orderNameFullLike;

    /**
     * 订单状态
     */
    private String orderView;

    /** 客户id
     */
    private Long customerId;

    /**
     * 当前用户id
     */
    private Long currentUserId;

    /**
     * 电子协议id
     */
    private Long agreementId;

    /**
     * 签订时间模糊
     */
    private String orderTimeFlag;

    /**
     * 签订开始时间
     */
    private LocalDate orderStartDate;

    /**
     * 签订结束时间
     */
    private LocalDate orderEndDate;

    /**
     * 创建时间模糊
     */
    private String createTimeFlag;

    /**
     * 创建开始时间
     */
    private LocalDate createStartDate;

    /**
     * 创建结束时间
     */
    private LocalDate createEndDate;

    /**
     * 商机类型
     */
    private List<String> opportunityTypeList;
    /**
     * 前端传参
     */
    private List<CrmOrderCrmorderdataset1> dtoList;

    /**
     * Permission scope for the query, carried with the filters so a statement receiving this
     * object can read it through the same parameter.
     */
    private PermissionDto permissionDto;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes the filter
     * held here.
     */
    public List getTransportType() {
        return transportType;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through.
     */
    public void setTransportType(List transportType) {
        this.transportType = transportType;
    }

    public List getTransportCostType() {
        return transportCostType;
    }

    public void setTransportCostType(List transportCostType) {
        this.transportCostType = transportCostType;
    }

    public List getPackageCostType() {
        return packageCostType;
    }

    public void setPackageCostType(List packageCostType) {
        this.packageCostType = packageCostType;
    }

    public List getEffectiveState() {
        return effectiveState;
    }

    public void setEffectiveState(List effectiveState) {
        this.effectiveState = effectiveState;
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

    /**
     * May return null, since the field is boxed and has no default.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

	/**
	 * Returns 0 until set, as the field is a primitive.
	 */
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

	/**
	 * Returns null when no sort was given; there is no default order.
	 */
	public List<OrderItem> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderItem> orders) {
		this.orders = orders;
	}

	/**
	 * Returns the raw comma-joined text; splitting it into values is left to the caller.
	 */
	public String getInValues() {
		return inValues;
	}

	public void setInValues(String inValues) {
		this.inValues = inValues;
	}

    public String getOrderNameFullLike() {
        return orderNameFullLike;
    }

    public void setOrderNameFullLike(String orderNameFullLike) {
        this.orderNameFullLike = orderNameFullLike;
    }

    public String getOrderView() {
        return orderView;
    }

    public void setOrderView(String orderView) {
        this.orderView = orderView;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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

    public String getOrderTimeFlag() {
        return orderTimeFlag;
    }

    public void setOrderTimeFlag(String orderTimeFlag) {
        this.orderTimeFlag = orderTimeFlag;
    }

    /**
     * Both order bounds are LocalDate values with no time of day, so any time-of-day cut-off must
     * come from the query that reads them.
     */
    public LocalDate getOrderStartDate() {
        return orderStartDate;
    }

    public void setOrderStartDate(LocalDate orderStartDate) {
        this.orderStartDate = orderStartDate;
    }

    public LocalDate getOrderEndDate() {
        return orderEndDate;
    }

    public void setOrderEndDate(LocalDate orderEndDate) {
        this.orderEndDate = orderEndDate;
    }

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public LocalDate getCreateStartDate() {
        return createStartDate;
    }

    public void setCreateStartDate(LocalDate createStartDate) {
        this.createStartDate = createStartDate;
    }

    public LocalDate getCreateEndDate() {
        return createEndDate;
    }

    public void setCreateEndDate(LocalDate createEndDate) {
        this.createEndDate = createEndDate;
    }

    public List<String> getOpportunityTypeList() {
        return opportunityTypeList;
    }

    public void setOpportunityTypeList(List<String> opportunityTypeList) {
        this.opportunityTypeList = opportunityTypeList;
    }

    /**
     * The list holds further instances of this same class, so one request can carry several filter
     * sets.
     */
    public List<CrmOrderCrmorderdataset1> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<CrmOrderCrmorderdataset1> dtoList) {
        this.dtoList = dtoList;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    /**
     * The text lists only agreementName through securityLevel, so paging, sort, date, id and
     * permission fields never appear in logs built from it.
     */
    @Override
	 public String toString() {
	    return "crmorderdataset1{" +
	    "agreementName=" + agreementName +
	    ", transportType=" + transportType +
	    ", transportCostType=" + transportCostType +
	    ", packageCostType=" + packageCostType +
	    ", effectiveState=" + effectiveState +
	    ", chargePerson=" + chargePerson +
	    ", ownDepartment=" + ownDepartment +
	    ", flowStatusList=" + flowStatusList +
	    ", abandonStateList=" + abandonStateList +
	    ", securityLevel=" + securityLevel +
	    "}";
	}

}
