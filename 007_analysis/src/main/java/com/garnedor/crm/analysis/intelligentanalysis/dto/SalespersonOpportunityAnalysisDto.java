/*
 * Gathers the filters for a salesperson opportunity query on top of QueryDto: the current user,
 * permitted department and stage ids, opportunity states, a time window, province scoping, week
 * bounds, a search key, stage details and three later dates. Every member is a plain field with a
 * getter and setter. Nothing is computed or cross-checked here, so derived values such as the week
 * bounds and the later dates stay null until a caller sets them.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import com.garnedor.crm.analysis.common.dto.CustomerStageDto;
import com.garnedor.crm.core.utills.QueryDto;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 业务员商机DTO
 * </p>
 */
public class SalespersonOpportunityAnalysisDto extends QueryDto {
    /**
     * 当前用户Id
     */
    private Long currentUserId;
    /**
     * 有权限的部门组织ids
     */
    private List<Long> permissionDeptIds;
    /**
     * 有权限的客户阶段ids
     */
    private List<Long> customerStageIds;
    /**
     * 商机阶段
     */
    private String opportunityStates;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 时间
     */
    private  String timeRange;
    /**
     * 只看重点企业部门ids
     */
    private List<Long> provinceStruIds;
    /**
     * 省市部门id
     */
    private Long provinceDeptId;
    /**
     * 全省用户IDs
     */
    private List<Long> provinceUserIds;
    /**
     * 所处周
     */
    private LocalDate weekFirstDay;
    /**
     * 所处周最后一天
     */
    private LocalDate weekLastDay;
    /**
     * 所处周的第几天
     */
    private int weekDayCount;
    /**
     * 搜索key
     */
    private String searchKey;
    /**
     * 阶段详情dto （客户阶段id，客户阶段名称）
     */
    private CustomerStageDto customerStageDto;
    /**
     * 客户阶段名称列表
     */
    private List<String> stages;
    /**
     * Sort text kept as a plain String and returned exactly as set.
     */
    private String sortString;
    /**
     * 阶段流程id
     */
    private Long stageProcessId;
    /**
     * 当前客户阶段ids
     */
    private List<Long> currentCustomerStageIds;
    /**
     * 起始日期加7
     */
    private LocalDate sevenDaysLater;
    /**
     * 起始日期加15
     */
    private LocalDate fifteenDaysLater;
    /**
     * 起始日期加30
     */
    private LocalDate thirtyDaysLater;

    public String getSortString() {
        return sortString;
    }

    public void setSortString(String sortString) {
        this.sortString = sortString;
    }

    /**
     * Boxed Long, so an unset current user reads as null, not zero.
     */
    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Returns the stored list reference, so the caller shares the list with this object.
     */
    public List<Long> getPermissionDeptIds() {
        return permissionDeptIds;
    }

    public void setPermissionDeptIds(List<Long> permissionDeptIds) {
        this.permissionDeptIds = permissionDeptIds;
    }

    public List<Long> getCustomerStageIds() {
        return customerStageIds;
    }

    public void setCustomerStageIds(List<Long> customerStageIds) {
        this.customerStageIds = customerStageIds;
    }

    public String getOpportunityStates() {
        return opportunityStates;
    }

    public void setOpportunityStates(String opportunityStates) {
        this.opportunityStates = opportunityStates;
    }

    /**
     * Start and end times are Strings while the week bounds are LocalDate; no conversion happens
     * between them, and setting timeRange does not fill them.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * Province structure ids, the province department id and the province user ids are each set
     * separately; none is filled from another.
     */
    public List<Long> getProvinceStruIds() {
        return provinceStruIds;
    }

    public void setProvinceStruIds(List<Long> provinceStruIds) {
        this.provinceStruIds = provinceStruIds;
    }

    /**
     * Gets province dept id.
     *
     * @return the province dept id
     */
    public Long getProvinceDeptId() {
        return provinceDeptId;
    }

    /**
     * Sets province dept id.
     *
     * @param provinceDeptId the province dept id
     */
    public void setProvinceDeptId(Long provinceDeptId) {
        this.provinceDeptId = provinceDeptId;
    }

    public List<Long> getProvinceUserIds() {
        return provinceUserIds;
    }

    public void setProvinceUserIds(List<Long> provinceUserIds) {
        this.provinceUserIds = provinceUserIds;
    }

    /**
     * weekFirstDay, weekLastDay and weekDayCount are independent fields; nothing here keeps the
     * last day after the first or the count in step with either.
     */
    public LocalDate getWeekFirstDay() {
        return weekFirstDay;
    }

    public void setWeekFirstDay(LocalDate weekFirstDay) {
        this.weekFirstDay = weekFirstDay;
    }

    /**
     * A primitive int, so an unset count reads as 0 instead of null, unlike every other field of
     * this class.
     */
    public int getWeekDayCount() {
        return weekDayCount;
    }

    public void setWeekDayCount(int weekDayCount) {
        this.weekDayCount = weekDayCount;
    }

    public LocalDate getWeekLastDay() {
        return weekLastDay;
    }

    public void setWeekLastDay(LocalDate weekLastDay) {
        this.weekLastDay = weekLastDay;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Returns the very CustomerStageDto instance that was set, so changes made through it show up
     * here too.
     */
    public CustomerStageDto getCustomerStageDto() {
        return customerStageDto;
    }

    public void setCustomerStageDto(CustomerStageDto customerStageDto) {
        this.customerStageDto = customerStageDto;
    }

    public List<String> getStages() {
        return stages;
    }

    public void setStages(List<String> stages) {
        this.stages = stages;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    /**
     * Separate from customerStageIds; setting one list leaves the other unchanged.
     */
    public List<Long> getCurrentCustomerStageIds() {
        return currentCustomerStageIds;
    }

    public void setCurrentCustomerStageIds(List<Long> currentCustomerStageIds) {
        this.currentCustomerStageIds = currentCustomerStageIds;
    }

    /**
     * The three later dates are stored, not derived. If they are filled as a start date plus 7, 15
     * and 30 days, a start on the 1st of a 31-day month gives the 8th, 16th and 31st. For later
     * start days, LocalDate.plusDays rolls the result into the next month.
     */
    public LocalDate getSevenDaysLater() {
        return sevenDaysLater;
    }

    public void setSevenDaysLater(LocalDate sevenDaysLater) {
        this.sevenDaysLater = sevenDaysLater;
    }

    public LocalDate getFifteenDaysLater() {
        return fifteenDaysLater;
    }

    public void setFifteenDaysLater(LocalDate fifteenDaysLater) {
        this.fifteenDaysLater = fifteenDaysLater;
    }

    public LocalDate getThirtyDaysLater() {
        return thirtyDaysLater;
    }

    public void setThirtyDaysLater(LocalDate thirtyDaysLater) {
        this.thirtyDaysLater = thirtyDaysLater;
    }

}
