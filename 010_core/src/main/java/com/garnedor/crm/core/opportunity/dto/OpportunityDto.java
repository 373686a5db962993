/*
 * Holds the criteria for querying opportunities, plus values for reassigning their owner or
 * department, as one mutable bean that extends QueryDto typed to OpportunityEntity. Lombok's @Data
 * generates accessors, toString, equals and hashCode, and callSuper = true makes equality also
 * compare the inherited QueryDto state. When Jackson serializes it, @JsonInclude(NON_NULL) drops
 * properties whose value is null, so unset reference fields leave the JSON. Nothing here validates
 * fields or ties them together; callers fill whichever subset a query needs.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.utills.QueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 商机对象查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OpportunityDto extends QueryDto<OpportunityEntity> {
    private String opportunityScreening;
    private String leadsScreening;
    private String opportunityView;
    /**
     * Range bounds are kept as raw text, and this class never parses them, so any format check
     * happens wherever they are read.
     */
    private String startDate;
    private String endDate;
    private String chargePersonId;
    /**
     * The old and new owner pairs hold both ids and names; setting one leaves the other untouched,
     * so callers keep each pair consistent.
     */
    private String oldChargePersonId;
    private String oldChargePersonName;
    private String newChargePersonId;
    private String newChargePersonName;
    private Long newOwnDeptId;
    private String newOwnDeptName;
    private String keepFlag;
    private String delFlag;
    private String customSearch;
    /**
     * The single id is a Long while the id list holds Strings, so callers convert between them
     * when moving values across.
     */
    private Long opportunityId;
    private String opportunityName;
    private List<String> opportunityIds;
    private String campaignId;
    private String customerId;
    private String customerName;
    private String partner;
    private String partnerName;
    private String customerStageId;
    private String opopportunityType;
    private String opopportunityFrom;
    private String endTime;
    private String isConfirmBudget;
    private String isConfirmPerson;
    private String isConfirmTime;
    private String isConfirmBusiness;
    private Long customerGroupId;
    private String campaignName;
    private String chargePersonName;
    private Long ownDepartment;
    private String ownDepartmentName;
    /**
     * Amounts, including the minimum and maximum bounds, are Strings with no numeric check here;
     * for example "abc" is accepted as given.
     */
    private String opportunityAmount;
    private String customerDemand;
    private String remark;
    private String advantage;
    private String contactId;
    private LocalDateTime changeTime;
    private String changePerson;
    private String changePersonName;
    private String leadsId;
    /**
     * Lombok gives a boolean named with an "is" prefix the getter isOpportunity() and the setter
     * setOpportunity(), so Jackson sees the property as "opportunity". Being primitive, it is
     * false when unset and is never dropped by NON_NULL.
     */
    private boolean isOpportunity;
    private String importance;
    private String isRecord;
    private String competence;
    private LocalDate startTime;
    private LocalDate finalTime;
    /**
     * As a primitive double it starts at 0.0 and can never be null, so NON_NULL never drops it and
     * an unset value is indistinguishable from a real zero.
     */
    private double winMoney;
    private String organId;
    private List<String> organIds;
    private String struType;
    private String opportunityStatistics;
    private String emptyId;
    private String isFunnelStage;
    private LocalDateTime nextTime;
    private String timeOrder;
    private String minimumAmount;
    private String maximumAmount;
    /**
     * NON_NULL drops only null lists; an empty list is still written out as [].
     */
    private List<String> ownDepartments;
    private List<String> chargePersonIds;
    private List<String> allocatePersonIds;
    private List<String> customerStageIds;
    private List<String> opportunityFroms;
    private List<String> opportunityTypes;
    private List<String> importances;
    private List<String> deptIds;
    private String isMobile;
    private List<String> products;
    private String successDate;
    private String loseDate;
    private String tenderDate;
    /**
     * 当前用户ID
     */
    private Long currentUserId;
    /**
     * 线索id
     */
    private Long originLeads;
    /**
     * 机会来源名称
     */
    private String originLeadsName;

    /**
     * 所属行业
     */
    private List<String> trades;
    /**创建时间查询标识*/
    private String createTimeFlag;
    /**领取时间查询标识*/
    private String claimTimeFlag;
    /**领取时间开始日期*/
    private LocalDate claimTimeStart;
    /**领取时间结束日期*/
    private LocalDate claimTimeEnd;
    /**分配时间查询*/
    private String allocateTimeFlag;
    /**分配时间开始日期*/
    private LocalDate allocateTimeStart;
    /**分配时间结束日期*/
    private LocalDate allocateTimeEnd;
    /**回收时间标识*/
    private String recycleTimeFlag;
    /**回收时间开始日期*/
    private LocalDate recycleTimeStart;
    /**回收时间结束日期*/
    private LocalDate recycleTimeEnd;
    /**标签*/
    private List<String> labelIds;
    /**全部类型**/
    private String allType;
    /**逾期跟进**/
    private String overdueFollow;
    /**用于区分客户列表的选择类型的，有些数据比如任务数量是需要根据不同情况去查询的**/
    private String selectType;
    /**日期类型**/
    private String timeRange;
    /**自定义开始时间**/
    private String definedStartTime;
    /**自定义结束时间**/
    private String definedEndTime;
    /**创建部门**/
    private List<String> createDepartments;
    /**省份*/
    private List<Long> provinces;

    /**
     * A plain String flag that nothing in this class reads.
     */
    private String abandonLeads;

    /**
     * 行业
     */
    private String trade;
    /**
     * 创建人
     */
    private String createPerson;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 产品ids
     */
    private List<String> productIds;
    /**
     * 活动
     */
    private List<Long> campaignIds;

    /**
     * Like the other view fields, this is an unchecked String.
     */
    private String opportunityHighSeasView;

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 放弃原因
     */
    private String abandonedReason;

    /**
     * 放弃描述
     */
    private String abandonedDescribe;

    /**
     * 最后跟进时间
     */
    private LocalDateTime trackTime;

    /**
     * 状态
     */
    private String state;

    /**
     * 是否是机会看板进入
     */
    private String isFunnelClick;

    /**
     * Plural companion to state; the two are independent and neither overrides the other here.
     */
    private List<String> states;

    /**
     * 创建人员工id
     */
    private List<String> createPersonIds;

    /** 翻译后负责人id集合*/
    private List<String> transChargePersonIds;
    /** 翻译后创建人id集合*/
    private List<String> transCreatePersonIds;
    /** 翻译后所属部门id集合*/
    private List<String> transOwnDepartmentIds;
    /** 翻译后创建部门id集合*/
    private List<String> transCreateDepartmentIds;

    /**
     * A plain String flag, not a boolean, so a missing value stays null rather than defaulting to
     * false.
     */
    private String abandonOpportunity;

    /**离职人员id*/
    private Long dimissionId;

    /** 协同成员id集合*/
    private List<String> teamMemberIds;

    /** 翻译后协同成员id集合*/
    private List<String> transTeamMemberIds;

    /**
     * The three abnormal markers are separate Strings; nothing here makes them exclusive.
     */
    private String opportunityAbnormalOverdue;

    private String opportunityAbnormalWin;

    private String opportunityAbnormalInfo;

    /**
     * 区分同级还是下级的标识 1-本级 2-下级
     * */

    private String relation = "1";
    /**
     * 商机分发单号
     */
    private String oppoDistributeOrderString;

    /**
     * 变更原因
     */
    private String recordContent;

    /**
     * The success and loss filters each pair a String range selector with LocalDate bounds; this
     * class does not derive the dates from the selector.
     */
    private String successTimeRange;

    private LocalDate successStartDate;

    private LocalDate successEndDate;

    private String loseTimeRange;

    private LocalDate loseStartDate;

    private LocalDate loseEndDate;

    private Long agentId;

    private String agentName;

    /**
     * Recycle, claim and allocation timestamps sit beside their date-range filters but are filled
     * independently.
     */
    private LocalDateTime recycleTime;

    private Long resourcePoolId;

    private LocalDateTime claimTime;

    private Long allocatePerson;

    private String allocatePersonName;

    private LocalDateTime allocateTime;

    /**
     * The process fields carry workflow state with each value set separately; none is derived from
     * another here.
     */
    private String processState;

    private String processKey;

    private String processNode;

    private Long processInstId;

    private LocalDateTime processStartTime;

    private LocalDateTime processFinishTime;

    private Long processCreator;

    private LocalDateTime processCreateTime;
    /**跟进时间查询类型开始时间与结束时间*/
    private String trackTimeFlag;
    /**跟进时间开始时间*/
    private LocalDate trackTimeStart;
    /**跟进时间结束时间*/
    private LocalDate trackTimeEnd;
    /**跟进结果**/
    private List<String> consultationMethodsList;
    /**关键字搜索**/
    private String searchKeyCustomerProfile;
    /**商机成功率**/
    private List<String> opportunityWinRates;
    /**产品分类id**/
    private Long productCategoryId;
    /**产品分类id集合**/
    private List<Long> productCategoryAllId;
    /**商机阶段管理id**/
    private List<String> stageProcessIds;
    /**
     * A single Long id beside the String list stageProcessIds; the element types differ.
     */
    private Long stageProcessId;
    /**暂停跟进**/
    private String pendReason;
    /**商机成功率**/
    private List<String> winPossibilityList;
    /**
     * 进行中的阶段id集合
     */
    private List<Long>  ongoingStageIds;
    /**
     * 成功阶段id集合
     */
    private List<Long> successStageIds;
    /**
     * 阶段类型
     */
    private List<String> stageTypes;
    /**
     * 用户id集合
     */
    private List<Long> userIds;
    /**
     * 阶段配置的用于展示的阶段id集合,前端绘制漏斗图表使用
     */
    private List<String> showCustStageIds;

    /**审批条件，商机阶段id*/
    private List<Long> stageIds;
    /**审批条件，商机阶段id*/
    private String stageId;

    /**放弃阶段id*/
    private List<Long> abandonedStageIds;
    /**关闭阶段*/
    private List<Long> endStageIds;
    /**立项及以后的阶段*/
    private List<Long> startStageIds;

    /**逾期阶段id*/
    private List<Long> overDueStageIds;

    /**
     * The bid fields store values as given; isProjectApproval is a String, not a boolean.
     */
    private LocalDate bidOpeningTime;
    private String bidOpeningLocation;
    private String bidEvaluationForm;
    private String isProjectApproval;

    /**竞争对手id集合*/
    private List<String> competitorIdList;

    /**页面端可能根据多个阶段id集合去查*/
    private List<Long> categoryIds;

    /**
     * A String marker with no default, so it stays null and is left out of the JSON unless set.
     */
    private String isPending;
    /**排除结束阶段标识**/
    private String exceptEndStageFlag;

    /**商机行业标签**/
    private String businessType;
    /**
     * Long id lists, unlike the String lists used by most other filters.
     */
    private List<Long>  limsProductCategoryIds;

    private List<Long> limsOpportunityStageIds;

    /**
     * These three LocalDate fields are plain storage with no calculation here, so whoever uses
     * them must fill them first.
     */
    private LocalDate sevenDaysLater;
    private LocalDate fifteenDaysLater;
    private LocalDate thirtyDaysLater;

    /**
     * A single product id, separate from the productIds and products lists.
     */
    private Long productId;

    /**
     * A String list kept apart from trades; the class does not relate the two.
     */
    private List<String> parentTrades;

    /**
     * A free-text String alongside customSearch and searchKeyCustomerProfile; none of the three is
     * copied into another here.
     */
    private String keyword;

    /**
     * A generic String selector with no default and no checking.
     */
    private String type;
}
