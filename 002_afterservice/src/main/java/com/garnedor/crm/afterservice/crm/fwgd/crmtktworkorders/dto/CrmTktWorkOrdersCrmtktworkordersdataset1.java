/*
 * Carries the filter, paging and sort input for the work order dataset query. The filters are a
 * keyword with its type, multi-value lists (principals, departments, service and business types,
 * onsite, urgency, status and review), a correction count, and start and end bounds for creation
 * and expected time. The mapper receives the whole object as crmtktworkordersdataset1, so its
 * statement reads these values by property name. Any field left unset stays null, except current
 * and size, which default to 0.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 服务工单数据集输入实体类
 * </p>
 *
 */
public class CrmTktWorkOrdersCrmtktworkordersdataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 关键字类型
     */
    private String type;

    /**
     * 输入的关键字
     */
    private String keyword;

    /**
     * 负责人
     */
    private List principalIdList;

    /**
     * 负责人部门
     */
    private List principalDeptIdList;

    /**
     * 服务类型
     */
    private List serviceTypeList;

    /**
     * 业务类型
     */
    private List businessTypeList;

    /**
     * 创建时间
     */
    private LocalDateTime createTimeStartDate;

    /**
     * Upper bound paired with createTimeStartDate. Each bound is set on its own and may be null,
     * and nothing here checks that the start comes before the end.
     */
    private LocalDateTime createTimeEndDate;

    /**
     * 预约时间
     */
    private LocalDateTime expectedTimeStartDate;

    /**
     * Upper bound of the expected-time range, paired with expectedTimeStartDate under the same
     * rules: either side may be null and their order is not checked.
     */
    private LocalDateTime expectedTimeEndDate;

    /**
     * 是否上门
     */
    private List isOnsite;

    /**
     * 紧急程度
     */
    private List urgencyLevelList;

    /**
     * 整改次数
     */
    private Integer correctionCount;

    /**
     * 服务状态
     */
    private List serviceStatusList;

    /**
     * 是否需要复核
     */
    private List isReviewList;

    /**
     * Page number and page size are primitives, so a request that omits them yields 0 for each
     * rather than null. A caller building a Page from them gets 0 and 0 unless they were set.
     */
    private int current;
    private int size;

    /**
     * Sort order as MyBatis-Plus OrderItem entries, each naming a column and whether it sorts
     * ascending.
     */
    private List<OrderItem> orders;

    /**
     * Plain string stored as given, with no format enforced here.
     */
    private String inValues;

    /**
     * String kept alongside the creation-time range, with no link to the start and end fields
     * inside this class.
     */
    private String createTimeFlag;

    /**
     * String kept alongside the expected-time range, stored as given like createTimeFlag.
     */
    private String expectedTimeFlag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The filter lists are raw types, so their element types are unchecked at compile time. Each
     * setter stores the reference it is given and each getter returns that same reference, so
     * later changes a caller makes to the list show up here.
     */
    public List getPrincipalIdList() {
        return principalIdList;
    }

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

    /**
     * Boxed, so null means no count was given, which differs from 0. Unboxing a null result into
     * an int throws NullPointerException.
     */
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

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public String getExpectedTimeFlag() {
        return expectedTimeFlag;
    }

    public void setExpectedTimeFlag(String expectedTimeFlag) {
        this.expectedTimeFlag = expectedTimeFlag;
    }

    /**
     * Builds the text from the filter fields only, leaving out current, size, orders, inValues and
     * both flags. Two objects that differ only in paging or sorting therefore print the same. Null
     * fields print as "null", and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "crmtktworkordersdataset1{" +
        "type=" + type +
        ", keyword=" + keyword +
        ", principalIdList=" + principalIdList +
        ", principalDeptIdList=" + principalDeptIdList +
        ", serviceTypeList=" + serviceTypeList +
        ", businessTypeList=" + businessTypeList +
        ", createTimeStartDate=" + createTimeStartDate +
        ", createTimeEndDate=" + createTimeEndDate +
        ", expectedTimeStartDate=" + expectedTimeStartDate +
        ", expectedTimeEndDate=" + expectedTimeEndDate +
        ", isOnsite=" + isOnsite +
        ", urgencyLevelList=" + urgencyLevelList +
        ", correctionCount=" + correctionCount +
        ", serviceStatusList=" + serviceStatusList +
        ", isReviewList=" + isReviewList +
        "}";
    }
}
