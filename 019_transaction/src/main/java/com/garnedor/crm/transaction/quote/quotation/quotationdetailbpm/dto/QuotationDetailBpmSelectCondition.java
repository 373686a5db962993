/*
 * Gathers the conditions for listing quotations: a scene tab and keyword, ID lists for owners and
 * creators, date bounds plus their raw range strings, flow statuses and BPM IDs, along with
 * paging, sort items, a column-field map, advanced query conditions, a view type and a pagination
 * switch. A nested instance of the same class can carry a scene condition. Nothing is computed or
 * validated here, and each field is returned exactly as it was set.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
* <p>
* 报价单
* </p>
*/
public class QuotationDetailBpmSelectCondition implements BaseEntity {

    /**
     * 场景tab
     */
    private String sceneTab;

    /**
     * 关键字
     */
    private String keyword;

    /**
     * 负责部门
     */
    private List<Long> ownDepartment;

    /**
     * 负责人
     */
    private List<Long> principal;

    /**
     * 团队成员
     */
    private List<Long> teamMember;

    /**
     * 创建人
     */
    private List<Long> creator;

    /**
     * 报价日期
     */
    private LocalDate quoteDateStart;

    /**
     * Paired with quoteDateStart. The two are not compared, so a reversed range is stored
     * unchanged.
     */
    private LocalDate quoteDateEnd;

    /**
     * 流程状态
     */
    private List<String> flowStatusData;

    /**
     * Creation bounds are LocalDate values, so they carry no time of day. This field and
     * createTimeEnd are not checked against each other.
     */
    private LocalDate createTimeStart;

    private LocalDate createTimeEnd;

    /**
     * 前端传的报价日期对象
     */
    private String  quoteDateRangeData;

    /**
     * 前端传的创建日期对象
     */
    private String createTimeRangeData;

    /**
     * Boxed Long that is null until set.
     */
    private Long currentUserId;

    /**
     * Self-typed nested condition that may itself hold another sceneCondition. It is null when no
     * scene filter is given.
     */
    private QuotationDetailBpmSelectCondition sceneCondition;

    /**
     * String IDs kept by reference; null and empty lists are both possible.
     */
    private List<String> bpmIds;

    /**
     * Primitive ints, so current and size read as 0 when unset, not null.
     */
    private int current;

    private int size;

    /**
     * 排序参数
     */
    private List<OrderItem>  orders;

    /**
     * Keys are strings and values are any Object. The map is kept by reference and may be null.
     */
    private Map<String,Object>  columnFields;

    /**
     * 高级查询参数
     */
    private List<SuperQueryConditionDto> superQueryConditionDto;

    /**
     * 视图类型
     */
    private String viewType;

    /**
     * 是否查询分页
     */
    private Boolean pagination;

    public String getSceneTab() {
        return sceneTab;
    }

    public void setSceneTab(String sceneTab) {
        this.sceneTab = sceneTab;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<Long> getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(List<Long> ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public List<Long> getPrincipal() {
        return principal;
    }

    public void setPrincipal(List<Long> principal) {
        this.principal = principal;
    }

    public List<Long> getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(List<Long> teamMember) {
        this.teamMember = teamMember;
    }

    public List<Long> getCreator() {
        return creator;
    }

    public void setCreator(List<Long> creator) {
        this.creator = creator;
    }

    public LocalDate getQuoteDateStart() {
        return quoteDateStart;
    }

    public void setQuoteDateStart(LocalDate quoteDateStart) {
        this.quoteDateStart = quoteDateStart;
    }

    public LocalDate getQuoteDateEnd() {
        return quoteDateEnd;
    }

    public void setQuoteDateEnd(LocalDate quoteDateEnd) {
        this.quoteDateEnd = quoteDateEnd;
    }

    public List<String> getFlowStatusData() {
        return flowStatusData;
    }

    public void setFlowStatusData(List<String> flowStatusData) {
        this.flowStatusData = flowStatusData;
    }

    public LocalDate getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(LocalDate createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public LocalDate getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(LocalDate createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getQuoteDateRangeData() {
        return quoteDateRangeData;
    }

    public void setQuoteDateRangeData(String quoteDateRangeData) {
        this.quoteDateRangeData = quoteDateRangeData;
    }

    public String getCreateTimeRangeData() {
        return createTimeRangeData;
    }

    public void setCreateTimeRangeData(String createTimeRangeData) {
        this.createTimeRangeData = createTimeRangeData;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public QuotationDetailBpmSelectCondition getSceneCondition() {
        return sceneCondition;
    }

    public void setSceneCondition(QuotationDetailBpmSelectCondition sceneCondition) {
        this.sceneCondition = sceneCondition;
    }

    public List<String> getBpmIds() {
        return bpmIds;
    }

    public void setBpmIds(List<String> bpmIds) {
        this.bpmIds = bpmIds;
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

    /**
     * Each element is one SuperQueryConditionDto. The list is returned by reference, and null and
     * empty are not told apart here.
     */
    public List<SuperQueryConditionDto> getSuperQueryConditionDto() {
        return superQueryConditionDto;
    }

    public void setSuperQueryConditionDto(List<SuperQueryConditionDto> superQueryConditionDto) {
        this.superQueryConditionDto = superQueryConditionDto;
    }

    public Map<String, Object> getColumnFields() {
        return columnFields;
    }

    public void setColumnFields(Map<String, Object> columnFields) {
        this.columnFields = columnFields;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns a boxed Boolean that is null when unset, so unboxing it without a check throws a
     * NullPointerException.
     */
    public Boolean isPagination() {
        return pagination;
    }

    public void setPagination(Boolean pagination) {
        this.pagination = pagination;
    }
}
