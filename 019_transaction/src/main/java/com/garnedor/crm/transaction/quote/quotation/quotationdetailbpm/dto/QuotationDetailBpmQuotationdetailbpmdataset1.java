/*
 * Holds the filters for a quotation list query: ID lists for department, principal, team member
 * and creator, date bounds for quote and creation dates, flow statuses, a scene tab and a keyword,
 * together with paging and sort items. It also carries the calling user ID, a PermissionDto,
 * string BPM IDs and opportunity and quote IDs. A nested instance of the same class can hold a
 * separate scene condition. Every field is stored and returned as set, and nothing checks that a
 * start date comes before its end or that lists are non-empty.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 报价单
 * </p>
 *
 */
public class QuotationDetailBpmQuotationdetailbpmdataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 报价单主键ID
     */
    private Long quotationDetailBpmquoteIdNotEqual;

    /**
     * Primitive int paging values (this field and size) read as 0 when unset, unlike the boxed ID
     * fields, which read as null.
     */
    private int current;

    private int size;

    /**
     * 排序参数
     */
    private List<OrderItem>  orders;
    /**
     * 检索关键字
     */
    private String inValues;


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
     * Upper bound paired with quoteDateStart. Nothing here orders the two, so a start later than
     * the end is kept as given.
     */
    private LocalDate quoteDateEnd;

    /**
     * 流程状态
     */
    private List<String> flowStatusData;

    /**
     * Kept as a LocalDate, so the creation bound has no time of day despite the field name.
     */
    private LocalDate createTimeStart;

    /**
     * Upper creation-date bound. Like the quote dates, it is not checked against its start.
     */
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
     * Boxed Long that stays null until a caller sets it.
     */
    private Long currentUserId;

    /**
     * The scene condition is another full filter object of this same class, so it can itself carry
     * paging and a further sceneCondition. It is null when no scene filter is set.
     */
    private QuotationDetailBpmQuotationdetailbpmdataset1 sceneCondition;

    private PermissionDto permissionDto;

    /**
     * Holds string IDs, unlike the Long ID lists above, and is kept by reference.
     */
    private List<String> bpmIds;

    /**
     * Null until set, as is quoteId below.
     */
    private Long opportunityId;

    private Long quoteId;


    public Long getQuotationDetailBpmquoteIdNotEqual() {
        return quotationDetailBpmquoteIdNotEqual;
    }

    public void setQuotationDetailBpmquoteIdNotEqual(Long quotationDetailBpmquoteIdNotEqual) {
        this.quotationDetailBpmquoteIdNotEqual = quotationDetailBpmquoteIdNotEqual;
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

    /**
     * Returns the nested object itself, so changes made through it change this filter.
     */
    public QuotationDetailBpmQuotationdetailbpmdataset1 getSceneCondition() {
        return sceneCondition;
    }

    public void setSceneCondition(QuotationDetailBpmQuotationdetailbpmdataset1 sceneCondition) {
        this.sceneCondition = sceneCondition;
    }

    public PermissionDto getPermissionDto() {
        return permissionDto;
    }

    public void setPermissionDto(PermissionDto permissionDto) {
        this.permissionDto = permissionDto;
    }

    public List<String> getBpmIds() {
        return bpmIds;
    }

    public void setBpmIds(List<String> bpmIds) {
        this.bpmIds = bpmIds;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    /**
     * Prints only quotationDetailBpmquoteIdNotEqual, so two objects with different filters can
     * give the same text.
     */
    @Override
    public String toString() {
        return "quotationdetailbpmdataset1{" +
                "quotationDetailBpmquoteIdNotEqual=" + quotationDetailBpmquoteIdNotEqual +
                "}";
    }
}
