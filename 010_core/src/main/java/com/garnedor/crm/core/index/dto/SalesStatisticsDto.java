/*
 * Carries the filter, paging, permission-scope and grouping inputs for sales statistics queries as
 * one mutable bean. The class holds no logic of its own: each accessor only reads or assigns its
 * field, with no validation, defaults or conversion. Reference fields start null and the one
 * primitive flag starts false. Several values exist in more than one form, such as a single String
 * id next to a List<Long>, a numeric and a text province, and three String pairs of time bounds
 * beside a LocalDate pair. Nothing here keeps those forms in step, so callers must set and clear
 * them consistently themselves.
 */
package com.garnedor.crm.core.index.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.List;

/**
 * The class declares no constructor, so Java supplies the public no-argument one, and fields are
 * filled only through the setters.
 */
public class SalesStatisticsDto {

    //部门id
    private List<Long> deptIds;

    /**
     * Held apart from currentUserId and permissionUserId; nothing in the class relates the list to
     * either single id.
     */
    private List<Long> userIds;

    // 时间范围
    private String timeRange;

    /**
     * Stored as raw text and never parsed here, so a malformed value only shows up when a consumer
     * converts it; successStartDate, by contrast, is already a LocalDate.
     */
    private String startTime;

    // 成功开始时间
    private LocalDate successStartDate;

    // 成功结束时间
    private LocalDate successEndDate;

    // 成功时间范围(下拉选项)
    private String successTimeRange;

    /**
     * Paired with startTime by name only; nothing checks that both are set or that this one comes
     * later.
     */
    private String endTime;

    /**
     * Null and empty text stay distinct, because the setter stores whatever it is given.
     */
    private String searchKey;

    /**
     * Boxed Integer, so it is null until set, and unboxing it to int before a setter call throws
     * NullPointerException; zero or negative values are not rejected here.
     */
    private Integer current;

    /**
     * Same nullability as current; the class applies no default page size.
     */
    private Integer size;

    //权限范围的部门
    private List<Long> permissionDeptIds;

    //权限范围的省
    private List<Long> permissionProvinceIds;

    //权限范围的属主单位
    private List<Long> permissionOwnUnitIds;

    //权限范围的产品
    private List<Long> permissionProductIds;

    //权限范围的用户
    private Long permissionUserId;

    /**
     * Single id kept separately from the userIds list and from permissionUserId; setting one
     * leaves the others untouched.
     */
    private Long currentUserId;

    /**
     * The Swagger annotation labels this field in generated API docs; it is the only annotated
     * field in the class.
     */
    @ApiModelProperty("账号")
    private String accountName;

    private Long currentDeptId;

    /**
     * Plain String with no default, so a query that filters on it receives null unless a caller
     * sets it.
     */
    private String delFlag;

    private List<Long> winStateIds;

    /**
     * A String form of this id is held next to the List<Long> winStateIds; setting one leaves the
     * other unchanged.
     */
    private String winStateId;

    private String loseStateId;

    /**
     * Like winStateId and winStateIds, this list and loseStateId are independent, so a stale value
     * in one stays set when a caller switches to the other.
     */
    private List<Long> loseStateIds;

    private String visitType;

    private String leadsState;

    private String recordProduceType;

    private String recordBusinessType;

    /**
     * Kept as text; nothing here ties it to dateYearAndMonth or to the other time fields.
     */
    private String date;

    private Long productId;

    private String state;

    /**
     * Held beside the single state value; both may be set at once and neither overrides the other
     * here.
     */
    private List<String> states;

    //权限范围的用户部门id
    private Long permissionUserDeptId;

    /**
     * The accessors carry the same spelling, so the bean property name seen by reflection-based
     * binders is opopportunityType.
     */
    private String opopportunityType;

    /**
     * A list of Long ids held alongside the String loseType; the class does not link the two.
     */
    private List<Long> loseId;

    //赢单原因
    private List<String> winElementIds;

    private String loseType;

    /**
     * Numeric id, separate from provinceIdStr, which holds a String; the class never converts
     * between them.
     */
    private Long province;

    private Long city;

    private List<String> customerTypes;

    private List<String> custLevels;

    /**
     * This and the next three exist-style values are Strings rather than Booleans, so their
     * accepted values are set by whatever reads them, not by this class.
     */
    private String existLeads;

    private String existContact;

    private String existOpportunity;

    private String dealCustomer;

    //行业类型
    private List<String> trades;

    //父级行业类型
    private List<String> parentTrades;

    private String opportunityState;

    private List<String> recordTags;

    //存在重复商机(默认不存在OPP(Opportunity)：商机；NO：不存在)
    private String existOpportunityRepeat;

    // 按照年月查询
    private String dateYearAndMonth;

    // 名称
    private String allName;

    // 查询参数
    private String timeOrder;

    // 时间查询条件
    private String chooseTime;

    private String chooseQuery;

    // 商机阶段ID
    private List<Long> stageIds;

    // 商机产品
    private String chooseProduct;

    // 产品ID
    private List<Long> products;

    /**
     * The choose-prefixed fields are plain Strings with no defaults and no allowed-value checks.
     */
    private String chooseType;

    private String chooseState;

    /**
     * Boxed Boolean with three states, null, true and false; unboxing it while null throws
     * NullPointerException.
     */
    private Boolean ranking;

    private String provinceIdStr;

    private String specialRole;

    // 销售阶段ID
    private String customerStageId;

    private String funnelChoose;

    private String createTimeFlag;

    /**
     * Together with finalTime, this forms a third String pair of bounds next to startTime/endTime
     * and startDate/endDate, and each pair is stored independently.
     */
    private String beginTime;

    private String finalTime;

    // 标签集合
    private List<String> labelIds;

    // 客户阶段ID集合
    private List<String> customerStageIds;

    // 是否日期范围查询
    private String requestFlags;

    // 排序字段
    private String orderString;

    // 开始时间
    private String startDate;

    // 结束时间
    private String endDate;

    // 客户ID
    private Long customerId;

    //客户阶段排除
    private List<String> excludeCustomerStageIds;

    //产品分类id
    private Long productCategoryId;
    /**
     * List form beside the single productCategoryId above; both can be set together without either
     * being cleared.
     */
    private List<Long> productCategoryIds;

    // 商机类型
    private List<Long> opportunityTypes;

    //流程阶段配置id
    private Long stageProcessId;

    //阶段条件：当前阶段、结束后阶段(完全阶段)
    private String stageType;

    //进行中的阶段id集合
    private List<Long> ongoingStageIds;

    //成功阶段的id集合
    private List<Long> successStageIds;

    //阶段类型值
    private List<String>  stageTypes;

    //阶段流向名称
    private List<String> stageNames;

    //属主单位
    private List<Long> transOwnDepartmentIds;

    //负责人
    private List<Long> transChargePersonIds;

    //勾选行id
    private List<Long> selectRowIds;


    // 统计维度：未知-UNKNOWN 部门-DEPARTMENT 用户-USER 管理员-ADMIN
    private String dimension;

    //成功率选择维度：客户漏斗转化（CUSTOMER_FUNNEL_TRANSFORM）
    private String successRateModel;

    //商机来源
    private List<String> opportunityFroms;

    //活动ids
    private List<Long> campaignIds;

    /**
     * Distinct from productCategoryIds; the class keeps them as unrelated fields.
     */
    private List<Long> categoryIds;

    /**
     * A String, not a boolean, so any text is kept. With the getter named getIsPending, the bean
     * property name is isPending.
     */
    private String isPending;

    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike ranking.
     */
    private boolean selectWithPermission;

    /**
     * Returns the stored list itself, not a copy, so changing the returned list changes this
     * object; every list getter here behaves the same way.
     */
    public List<String> getParentTrades() {
        return parentTrades;
    }

    public void setParentTrades(List<String> parentTrades) {
        this.parentTrades = parentTrades;
    }

    /**
     * Both this and getSelectWithPermission read the same field, so callers and introspection see
     * one value under either name; a change to one reader must be mirrored in the other.
     */
    public boolean isSelectWithPermission() {
        return selectWithPermission;
    }

    /**
     * Returns exactly what isSelectWithPermission returns.
     */
    public boolean getSelectWithPermission() {
        return selectWithPermission;
    }

    /**
     * The only writer for the flag, so both readers always change together.
     */
    public void setSelectWithPermission(boolean selectWithPermission) {
        this.selectWithPermission = selectWithPermission;
    }

    public String getIsPending() {
        return isPending;
    }

    public void setIsPending(String isPending) {
        this.isPending = isPending;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public List<String> getOpportunityFroms() {
        return opportunityFroms;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later additions or removals by the
     * caller show up in this object; every list setter here works the same way.
     */
    public void setOpportunityFroms(List<String> opportunityFroms) {
        this.opportunityFroms = opportunityFroms;
    }

    public List<Long> getCampaignIds() {
        return campaignIds;
    }

    public void setCampaignIds(List<Long> campaignIds) {
        this.campaignIds = campaignIds;
    }

    public List<String> getWinElementIds() {
        return winElementIds;
    }

    public void setWinElementIds(List<String> winElementIds) {
        this.winElementIds = winElementIds;
    }

    public List<Long> getProductCategoryIds() {
        return productCategoryIds;
    }

    public void setProductCategoryIds(List<Long> productCategoryIds) {
        this.productCategoryIds = productCategoryIds;
    }

    public String getSuccessRateModel() {
        return successRateModel;
    }

    public void setSuccessRateModel(String successRateModel) {
        this.successRateModel = successRateModel;
    }

    /**
     * Returns the text as set; no date parsing or format check happens on this path.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    /**
     * Returns the String unchanged; no splitting or parsing of the flags happens here.
     */
    public String getRequestFlags() {
        return requestFlags;
    }

    public void setRequestFlags(String requestFlags) {
        this.requestFlags = requestFlags;
    }

    public String getExistOpportunityRepeat() {
        return existOpportunityRepeat;
    }

    public void setExistOpportunityRepeat(String existOpportunityRepeat) {
        this.existOpportunityRepeat = existOpportunityRepeat;
    }

    public List<Long> getLoseStateIds() {
        return loseStateIds;
    }

    public void setLoseStateIds(List<Long> loseStateIds) {
        this.loseStateIds = loseStateIds;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * May return null when no size was set; see the size field.
     */
    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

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

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public List<Long> getWinStateIds() {
        return winStateIds;
    }

    public void setWinStateIds(List<Long> winStateIds) {
        this.winStateIds = winStateIds;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getLeadsState() {
        return leadsState;
    }

    public void setLeadsState(String leadsState) {
        this.leadsState = leadsState;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLoseStateId() {
        return loseStateId;
    }

    public String getWinStateId() {
        return winStateId;
    }

    public void setWinStateId(String winStateId) {
        this.winStateId = winStateId;
    }

    public void setLoseStateId(String loseStateId) {
        this.loseStateId = loseStateId;
    }


    public List<Long> getPermissionDeptIds() {
        return permissionDeptIds;
    }

    public void setPermissionDeptIds(List<Long> permissionDeptIds) {
        this.permissionDeptIds = permissionDeptIds;
    }

    public Long getPermissionUserId() {
        return permissionUserId;
    }

    public void setPermissionUserId(Long permissionUserId) {
        this.permissionUserId = permissionUserId;
    }

    public String getRecordBusinessType() {
        return recordBusinessType;
    }

    public void setRecordBusinessType(String recordBusinessType) {
        this.recordBusinessType = recordBusinessType;
    }

    public String getRecordProduceType() {
        return recordProduceType;
    }

    public void setRecordProduceType(String recordProduceType) {
        this.recordProduceType = recordProduceType;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getPermissionUserDeptId() {
        return permissionUserDeptId;
    }

    public void setPermissionUserDeptId(Long permissionUserDeptId) {
        this.permissionUserDeptId = permissionUserDeptId;
    }

    public String getOpopportunityType() {
        return opopportunityType;
    }

    public void setOpopportunityType(String opopportunityType) {
        this.opopportunityType = opopportunityType;
    }

    public List<Long> getLoseId() {
        return loseId;
    }

    public void setLoseId(List<Long> loseId) {
        this.loseId = loseId;
    }

    public String getLoseType() {
        return loseType;
    }

    public void setLoseType(String loseType) {
        this.loseType = loseType;
    }

    /**
     * Returns null when no province was set, so callers unboxing to long must check first.
     */
    public Long getProvince() {
        return province;
    }

    public void setProvince(Long province) {
        this.province = province;
    }

    public Long getCity() {
        return city;
    }

    public void setCity(Long city) {
        this.city = city;
    }

    public List<String> getCustomerTypes() {
        return customerTypes;
    }

    public void setCustomerTypes(List<String> customerTypes) {
        this.customerTypes = customerTypes;
    }

    public List<String> getCustLevels() {
        return custLevels;
    }

    public void setCustLevels(List<String> custLevels) {
        this.custLevels = custLevels;
    }

    public String getExistContact() {
        return existContact;
    }

    public void setExistContact(String existContact) {
        this.existContact = existContact;
    }

    public String getExistOpportunity() {
        return existOpportunity;
    }

    public void setExistOpportunity(String existOpportunity) {
        this.existOpportunity = existOpportunity;
    }

    public String getDealCustomer() {
        return dealCustomer;
    }

    public void setDealCustomer(String dealCustomer) {
        this.dealCustomer = dealCustomer;
    }

    public List<String> getTrades() {
        return trades;
    }

    public void setTrades(List<String> trades) {
        this.trades = trades;
    }

    public String getOpportunityState() {
        return opportunityState;
    }

    public void setOpportunityState(String opportunityState) {
        this.opportunityState = opportunityState;
    }

    public List<String> getRecordTags() {
        return recordTags;
    }

    public void setRecordTags(List<String> recordTags) {
        this.recordTags = recordTags;
    }

    public String getExistLeads() {
        return existLeads;
    }

    public void setExistLeads(String existLeads) {
        this.existLeads = existLeads;
    }

    public String getDateYearAndMonth() {
        return dateYearAndMonth;
    }

    public void setDateYearAndMonth(String dateYearAndMonth) {
        this.dateYearAndMonth = dateYearAndMonth;
    }

    public String getAllName() {
        return allName;
    }

    public void setAllName(String allName) {
        this.allName = allName;
    }

    public List<Long> getPermissionProvinceIds() {
        return permissionProvinceIds;
    }

    public void setPermissionProvinceIds(List<Long> permissionProvinceIds) {
        this.permissionProvinceIds = permissionProvinceIds;
    }

    public Long getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(Long currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public List<Long> getPermissionProductIds() {
        return permissionProductIds;
    }

    public void setPermissionProductIds(List<Long> permissionProductIds) {
        this.permissionProductIds = permissionProductIds;
    }

    public String getTimeOrder() {
        return timeOrder;
    }

    public void setTimeOrder(String timeOrder) {
        this.timeOrder = timeOrder;
    }

    public String getChooseTime() {
        return chooseTime;
    }

    public void setChooseTime(String chooseTime) {
        this.chooseTime = chooseTime;
    }

    public String getChooseQuery() {
        return chooseQuery;
    }

    public void setChooseQuery(String chooseQuery) {
        this.chooseQuery = chooseQuery;
    }

    public List<Long> getStageIds() {
        return stageIds;
    }

    public void setStageIds(List<Long> stageIds) {
        this.stageIds = stageIds;
    }

    public String getChooseProduct() {
        return chooseProduct;
    }

    public void setChooseProduct(String chooseProduct) {
        this.chooseProduct = chooseProduct;
    }

    public List<Long> getProducts() {
        return products;
    }

    public void setProducts(List<Long> products) {
        this.products = products;
    }

    public String getChooseType() {
        return chooseType;
    }

    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
    }

    public String getChooseState() {
        return chooseState;
    }

    public void setChooseState(String chooseState) {
        this.chooseState = chooseState;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * May return null; see the ranking field for the three possible states.
     */
    public Boolean getRanking() {
        return ranking;
    }

    public void setRanking(Boolean ranking) {
        this.ranking = ranking;
    }

    public String getProvinceIdStr() {
        return provinceIdStr;
    }

    public void setProvinceIdStr(String provinceIdStr) {
        this.provinceIdStr = provinceIdStr;
    }

    public String getSpecialRole() {
        return specialRole;
    }

    public void setSpecialRole(String specialRole) {
        this.specialRole = specialRole;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getFunnelChoose() {
        return funnelChoose;
    }

    public void setFunnelChoose(String funnelChoose) {
        this.funnelChoose = funnelChoose;
    }

    public String getCreateTimeFlag() {
        return createTimeFlag;
    }

    public void setCreateTimeFlag(String createTimeFlag) {
        this.createTimeFlag = createTimeFlag;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    public List<String> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public List<String> getCustomerStageIds() {
        return customerStageIds;
    }

    public void setCustomerStageIds(List<String> customerStageIds) {
        this.customerStageIds = customerStageIds;
    }

    public List<Long> getPermissionOwnUnitIds() {
        return permissionOwnUnitIds;
    }

    public void setPermissionOwnUnitIds(List<Long> permissionOwnUnitIds) {
        this.permissionOwnUnitIds = permissionOwnUnitIds;
    }

    /**
     * LocalDate is immutable, so the stored bound cannot change after being set, unlike the list
     * fields.
     */
    public LocalDate getSuccessStartDate() {
        return successStartDate;
    }

    /**
     * Accepts any LocalDate, including one after successEndDate; the order of the two bounds is
     * not checked here.
     */
    public void setSuccessStartDate(LocalDate successStartDate) {
        this.successStartDate = successStartDate;
    }

    public LocalDate getSuccessEndDate() {
        return successEndDate;
    }

    public void setSuccessEndDate(LocalDate successEndDate) {
        this.successEndDate = successEndDate;
    }

    /**
     * Text form of the success window, held next to the LocalDate bounds; nothing here derives one
     * from the other.
     */
    public String getSuccessTimeRange() {
        return successTimeRange;
    }

    public void setSuccessTimeRange(String successTimeRange) {
        this.successTimeRange = successTimeRange;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<String> getExcludeCustomerStageIds() {
        return excludeCustomerStageIds;
    }

    public void setExcludeCustomerStageIds(List<String> excludeCustomerStageIds) {
        this.excludeCustomerStageIds = excludeCustomerStageIds;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    /**
     * Long ids, while the single opopportunityType is a String; the two are not linked here.
     */
    public List<Long> getOpportunityTypes() {
        return opportunityTypes;
    }

    public void setOpportunityTypes(List<Long> opportunityTypes) {
        this.opportunityTypes = opportunityTypes;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    /**
     * Any text is accepted; nothing here limits it to the stage kinds named in the field comment.
     */
    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public List<Long> getOngoingStageIds() {
        return ongoingStageIds;
    }

    public void setOngoingStageIds(List<Long> ongoingStageIds) {
        this.ongoingStageIds = ongoingStageIds;
    }

    /**
     * Separate from ongoingStageIds; the class does not check that an id appears in only one of
     * the two lists.
     */
    public List<Long> getSuccessStageIds() {
        return successStageIds;
    }

    public void setSuccessStageIds(List<Long> successStageIds) {
        this.successStageIds = successStageIds;
    }

    public List<String> getStageTypes() {
        return stageTypes;
    }

    public void setStageTypes(List<String> stageTypes) {
        this.stageTypes = stageTypes;
    }

    public List<String> getStates() {
        return states;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    public List<String> getStageNames() {
        return stageNames;
    }

    public void setStageNames(List<String> stageNames) {
        this.stageNames = stageNames;
    }

    public List<Long> getTransOwnDepartmentIds() {
        return transOwnDepartmentIds;
    }

    public void setTransOwnDepartmentIds(List<Long> transOwnDepartmentIds) {
        this.transOwnDepartmentIds = transOwnDepartmentIds;
    }

    public List<Long> getTransChargePersonIds() {
        return transChargePersonIds;
    }

    public void setTransChargePersonIds(List<Long> transChargePersonIds) {
        this.transChargePersonIds = transChargePersonIds;
    }

    public List<Long> getSelectRowIds() {
        return selectRowIds;
    }

    /**
     * Null and an empty list stay distinct, because the argument is stored as given.
     */
    public void setSelectRowIds(List<Long> selectRowIds) {
        this.selectRowIds = selectRowIds;
    }

    /**
     * Returns the raw String; values outside those listed in the field comment are not rejected
     * here.
     */
    public String getDimension() {
        return dimension;
    }

    /**
     * Assigns without validation like every other setter, so an unknown dimension is kept exactly
     * as given.
     */
    public void setDimension(String dimension) {
        this.dimension = dimension;
    }
}
