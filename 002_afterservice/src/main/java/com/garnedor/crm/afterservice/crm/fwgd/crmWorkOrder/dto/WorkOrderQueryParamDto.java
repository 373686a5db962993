/*
 * Holds the filters and caller context for service work order list queries, on top of what it
 * inherits from QueryDto typed to CrmWorkOrderVO. CrmWorkOrderMapper's getAllWorkOrderPage,
 * getMyWorkOrderPage and getWorkOrderList take it as "param" beside a Page, so their mapped
 * statements reach its values through these getters as param.keyword, param.userId and so on.
 * Every field is a plain mutable value with no default, check or copy, so any filter left unset
 * stays null.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderVO;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 工单查询接口入参对象
 * </p>
 *
 */
public class WorkOrderQueryParamDto extends QueryDto<CrmWorkOrderVO> implements BaseEntity  {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty("关键字")
    private String keyword;
    /**
     * Raw List, so this class fixes no element type; the same holds for the other untyped lists
     * below, unlike departmentList and custIdList, which are List<Long>.
     */
    @ApiModelProperty("负责人ID")
    private List principalIdList;
    @ApiModelProperty("负责人所属部门")
    private List principalDeptIdList;
    @ApiModelProperty("服务类型")
    private List serviceTypeList;
    @ApiModelProperty("业务类型")
    private List businessTypeList;
    /**
     * Start of the creation time range, used together with createTimeEndDate and createTimeFlag
     * below; nothing here checks that the start comes before the end or that either one is set.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTimeStartDate;
    private LocalDateTime createTimeEndDate;
    /**
     * createTimeFlag and expectedTimeFlag are free strings with no allowed values defined in this
     * class, so their meaning is decided by the code that reads them.
     */
    private String createTimeFlag;
    /**
     * Expected resolution time range, built from the same start, end and flag triple as the
     * creation time range above.
     */
    @ApiModelProperty("期望解决时间")
    private LocalDateTime expectedTimeStartDate;
    private LocalDateTime expectedTimeEndDate;
    private String expectedTimeFlag;
    @ApiModelProperty("是否上门服务")
    private List isOnsite;
    @ApiModelProperty("紧急程度")
    private List urgencyLevelList;
    /**
     * A single Integer rather than a list, unlike most other filters here; null means no value was
     * given.
     */
    @ApiModelProperty("整改次数")
    private Integer correctionCount;
    @ApiModelProperty("服务状态")
    private List serviceStatusList;
    @ApiModelProperty("审核状态")
    private List isReviewList;
    /**
     * A single status string kept next to serviceStatusList above; both can be set at once and
     * nothing here keeps them consistent.
     */
    @ApiModelProperty("服务状态")
    private String serviceStatus;
    /**
     * userId, currentTime, roleName, departmentList, custIdList and userSecurityLevel are, per
     * their annotations, facts about the current user and moment, not choices from the filter
     * panel; whoever builds the object must fill them.
     */
    @ApiModelProperty("用户id")
    private Long userId;
    /**
     * LocalDateTime carries no zone, so it holds whatever local clock the caller used when setting
     * it.
     */
    @ApiModelProperty("当前时间")
    private LocalDateTime currentTime;
    /**
     * Nullable Long like every id here; nothing fills it automatically.
     */
    @ApiModelProperty("工单ID")
    private Long woId;
    @ApiModelProperty("原因")
    private String reason;
    @ApiModelProperty("角色名称")
    private String roleName;
    /**
     * A null list and an empty list are different values here, and which of them means no
     * restriction is left to the code that reads it.
     */
    @ApiModelProperty("当前用户负责的部门")
    private List<Long> departmentList;
    @ApiModelProperty("有权限客户集")
    private List<Long> custIdList;
    /**
     * timeOrder and type are free strings with no allowed values listed in this class.
     */
    @ApiModelProperty("时间排序")
    private String timeOrder;
    @ApiModelProperty("类型")
    private String type;
    /**
     * Integer, may be null; no range is enforced here.
     */
    @ApiModelProperty("用户密级")
    private Integer userSecurityLevel;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * object's filter.
     */
    public List getPrincipalIdList() {
        return principalIdList;
    }

    /**
     * Stores the given reference as is, so later changes to that list show up in the query.
     */
    public void setPrincipalIdList(List principalIdList) {
        this.principalIdList = principalIdList;
    }

    public List getPrincipalDeptIdList() {
        return principalDeptIdList;
    }

    public void setPrincipalDeptIdList(List principalDeptIdList) {
        this.principalDeptIdList = principalDeptIdList;
    }

    public List getServiceTypeList() {
        return serviceTypeList;
    }

    public void setServiceTypeList(List serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public List getBusinessTypeList() {
        return businessTypeList;
    }

    public void setBusinessTypeList(List businessTypeList) {
        this.businessTypeList = businessTypeList;
    }

    public LocalDateTime getCreateTimeStartDate() {
        return createTimeStartDate;
    }

    public void setCreateTimeStartDate(LocalDateTime createTimeStartDate) {
        this.createTimeStartDate = createTimeStartDate;
    }

    public LocalDateTime getCreateTimeEndDate() {
        return createTimeEndDate;
    }

    public void setCreateTimeEndDate(LocalDateTime createTimeEndDate) {
        this.createTimeEndDate = createTimeEndDate;
    }

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public LocalDateTime getExpectedTimeStartDate() {
        return expectedTimeStartDate;
    }

    public void setExpectedTimeStartDate(LocalDateTime expectedTimeStartDate) {
        this.expectedTimeStartDate = expectedTimeStartDate;
    }

    public LocalDateTime getExpectedTimeEndDate() {
        return expectedTimeEndDate;
    }

    public void setExpectedTimeEndDate(LocalDateTime expectedTimeEndDate) {
        this.expectedTimeEndDate = expectedTimeEndDate;
    }

    public String getExpectedTimeFlag() {
        return expectedTimeFlag;
    }

    public void setExpectedTimeFlag(String expectedTimeFlag) {
        this.expectedTimeFlag = expectedTimeFlag;
    }

    public List getIsOnsite() {
        return isOnsite;
    }

    public void setIsOnsite(List isOnsite) {
        this.isOnsite = isOnsite;
    }

    public List getUrgencyLevelList() {
        return urgencyLevelList;
    }

    public void setUrgencyLevelList(List urgencyLevelList) {
        this.urgencyLevelList = urgencyLevelList;
    }

    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

    public List getServiceStatusList() {
        return serviceStatusList;
    }

    public void setServiceStatusList(List serviceStatusList) {
        this.serviceStatusList = serviceStatusList;
    }

    public List getIsReviewList() {
        return isReviewList;
    }

    public void setIsReviewList(List isReviewList) {
        this.isReviewList = isReviewList;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public LocalDateTime getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(LocalDateTime currentTime) {
        this.currentTime = currentTime;
    }

    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public List<Long> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<Long> departmentList) {
        this.departmentList = departmentList;
    }

    public List<Long> getCustIdList() {
        return custIdList;
    }

    public void setCustIdList(List<Long> custIdList) {
        this.custIdList = custIdList;
    }

    public String getTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getUserSecurityLevel() {
        return userSecurityLevel;
    }

    public void setUserSecurityLevel(Integer userSecurityLevel) {
        this.userSecurityLevel = userSecurityLevel;
    }
}
