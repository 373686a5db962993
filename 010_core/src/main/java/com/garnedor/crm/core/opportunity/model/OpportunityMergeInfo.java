package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 合并商机信息表（除主键外每个字段保存勾选快照 JSON 字符串）
 * </p>
 */
@Data
@ApiModel("合并商机信息表")
@TableName("CRM_OPPORTUNITY_MERGE_INFO")
public class OpportunityMergeInfo {

    /**
     * 合并商机信息主键
     */
    @ApiModelProperty("合并商机信息主键")
    @TableId(value = "MERGE_INFO_ID", type = IdType.ASSIGN_ID)
    private Long mergeInfoId;

    /**
     * 合并记录ID
     */
    @ApiModelProperty("合并记录ID")
    @TableField("MERGE_RECORD_ID")
    private Long mergeRecordId;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * opportunityName
     */
    @ApiModelProperty("opportunityName")
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;

    /**
     * chargePersonId
     */
    @ApiModelProperty("chargePersonId")
    @TableField("CHARGE_PERSON_ID")
    private String chargePersonId;

    /**
     * chargePersonName
     */
    @ApiModelProperty("chargePersonName")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * customerId
     */
    @ApiModelProperty("customerId")
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * customerName
     */
    @ApiModelProperty("customerName")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * partner
     */
    @ApiModelProperty("partner")
    @TableField("PARTNER")
    private String partner;

    /**
     * partnerName
     */
    @ApiModelProperty("partnerName")
    @TableField("PARTNER_NAME")
    private String partnerName;

    /**
     * customerStageId
     */
    @ApiModelProperty("customerStageId")
    @TableField("CUSTOMER_STAGE_ID")
    private String customerStageId;

    /**
     * customerInternalStage
     */
    @ApiModelProperty("customerInternalStage")
    @TableField("CUSTOMER_INTERNAL_STAGE")
    private String customerInternalStage;

    /**
     * progress
     */
    @ApiModelProperty("progress")
    @TableField("PROGRESS")
    private String progress;

    /**
     * opopportunityType
     */
    @ApiModelProperty("opopportunityType")
    @TableField("OPOPPORTUNITY_TYPE")
    private String opopportunityType;

    /**
     * opopportunityFrom
     */
    @ApiModelProperty("opopportunityFrom")
    @TableField("OPOPPORTUNITY_FROM")
    private String opopportunityFrom;

    /**
     * campaignId
     */
    @ApiModelProperty("campaignId")
    @TableField("CAMPAIGN_ID")
    private String campaignId;

    /**
     * campaignName
     */
    @ApiModelProperty("campaignName")
    @TableField("CAMPAIGN_NAME")
    private String campaignName;

    /**
     * planSignTime
     */
    @ApiModelProperty("planSignTime")
    @TableField("PLAN_SIGN_TIME")
    private String planSignTime;

    /**
     * opportunityAmount
     */
    @ApiModelProperty("opportunityAmount")
    @TableField("OPPORTUNITY_AMOUNT")
    private String opportunityAmount;

    /**
     * priceManualId
     */
    @ApiModelProperty("priceManualId")
    @TableField("PRICE_MANUAL_ID")
    private String priceManualId;

    /**
     * customerBudget
     */
    @ApiModelProperty("customerBudget")
    @TableField("CUSTOMER_BUDGET")
    private String customerBudget;

    /**
     * projectSponsor
     */
    @ApiModelProperty("projectSponsor")
    @TableField("PROJECT_SPONSOR")
    private String projectSponsor;

    /**
     * launchDatePlan
     */
    @ApiModelProperty("launchDatePlan")
    @TableField("LAUNCH_DATE_PLAN")
    private String launchDatePlan;

    /**
     * projectBackground
     */
    @ApiModelProperty("projectBackground")
    @TableField("PROJECT_BACKGROUND")
    private String projectBackground;

    /**
     * decisionProcess
     */
    @ApiModelProperty("decisionProcess")
    @TableField("DECISION_PROCESS")
    private String decisionProcess;

    /**
     * customerDemand
     */
    @ApiModelProperty("customerDemand")
    @TableField("CUSTOMER_DEMAND")
    private String customerDemand;

    /**
     * remark
     */
    @ApiModelProperty("remark")
    @TableField("REMARK")
    private String remark;

    /**
     * isConfirmBudget
     */
    @ApiModelProperty("isConfirmBudget")
    @TableField("IS_CONFIRM_BUDGET")
    private String isConfirmBudget;

    /**
     * isConfirmPerson
     */
    @ApiModelProperty("isConfirmPerson")
    @TableField("IS_CONFIRM_PERSON")
    private String isConfirmPerson;

    /**
     * isConfirmTime
     */
    @ApiModelProperty("isConfirmTime")
    @TableField("IS_CONFIRM_TIME")
    private String isConfirmTime;

    /**
     * isConfirmBusiness
     */
    @ApiModelProperty("isConfirmBusiness")
    @TableField("IS_CONFIRM_BUSINESS")
    private String isConfirmBusiness;

    /**
     * isConfirmScheme
     */
    @ApiModelProperty("isConfirmScheme")
    @TableField("IS_CONFIRM_SCHEME")
    private String isConfirmScheme;

    /**
     * isNeedTender
     */
    @ApiModelProperty("isNeedTender")
    @TableField("IS_NEED_TENDER")
    private String isNeedTender;

    /**
     * advantage
     */
    @ApiModelProperty("advantage")
    @TableField("ADVANTAGE")
    private String advantage;

    /**
     * endTime
     */
    @ApiModelProperty("endTime")
    @TableField("END_TIME")
    private String endTime;

    /**
     * competitorId
     */
    @ApiModelProperty("competitorId")
    @TableField("COMPETITOR_ID")
    private String competitorId;

    /**
     * competitorName
     */
    @ApiModelProperty("competitorName")
    @TableField("COMPETITOR_NAME")
    private String competitorName;

    /**
     * suspendReason
     */
    @ApiModelProperty("suspendReason")
    @TableField("SUSPEND_REASON")
    private String suspendReason;

    /**
     * loseReason
     */
    @ApiModelProperty("loseReason")
    @TableField("LOSE_REASON")
    private String loseReason;

    /**
     * loseReasonDetail
     */
    @ApiModelProperty("loseReasonDetail")
    @TableField("LOSE_REASON_DETAIL")
    private String loseReasonDetail;

    /**
     * ownDepartment
     */
    @ApiModelProperty("ownDepartment")
    @TableField("OWN_DEPARTMENT")
    private String ownDepartment;

    /**
     * ownDepartmentName
     */
    @ApiModelProperty("ownDepartmentName")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * state
     */
    @ApiModelProperty("state")
    @TableField("STATE")
    private String state;

    /**
     * synQuote
     */
    @ApiModelProperty("synQuote")
    @TableField("SYN_QUOTE")
    private String synQuote;

    /**
     * importance
     */
    @ApiModelProperty("importance")
    @TableField("IMPORTANCE")
    private String importance;

    /**
     * trackTime
     */
    @ApiModelProperty("trackTime")
    @TableField("TRACK_TIME")
    private String trackTime;

    /**
     * nextTime
     */
    @ApiModelProperty("nextTime")
    @TableField("NEXT_TIME")
    private String nextTime;

    /**
     * winningElements
     */
    @ApiModelProperty("winningElements")
    @TableField("WINNING_ELEMENTS")
    private String winningElements;

    /**
     * purchaseMethod
     */
    @ApiModelProperty("purchaseMethod")
    @TableField("PURCHASE_METHOD")
    private String purchaseMethod;

    /**
     * successDate
     */
    @ApiModelProperty("successDate")
    @TableField("SUCCESS_DATE")
    private String successDate;

    /**
     * loseDate
     */
    @ApiModelProperty("loseDate")
    @TableField("LOSE_DATE")
    private String loseDate;

    /**
     * tenderDate
     */
    @ApiModelProperty("tenderDate")
    @TableField("TENDER_DATE")
    private String tenderDate;

    /**
     * originLeads
     */
    @ApiModelProperty("originLeads")
    @TableField("ORIGIN_LEADS")
    private String originLeads;

    /**
     * labelId
     */
    @ApiModelProperty("labelId")
    @TableField("LABEL_ID")
    private String labelId;

    /**
     * productId
     */
    @ApiModelProperty("productId")
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * productName
     */
    @ApiModelProperty("productName")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * trade
     */
    @ApiModelProperty("trade")
    @TableField("TRADE")
    private String trade;

    /**
     * province
     */
    @ApiModelProperty("province")
    @TableField("PROVINCE")
    private String province;

    /**
     * city
     */
    @ApiModelProperty("city")
    @TableField("CITY")
    private String city;

    /**
     * county
     */
    @ApiModelProperty("county")
    @TableField("COUNTY")
    private String county;

    /**
     * addressDetail
     */
    @ApiModelProperty("addressDetail")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    /**
     * findTime
     */
    @ApiModelProperty("findTime")
    @TableField("FIND_TIME")
    private String findTime;

    /**
     * name
     */
    @ApiModelProperty("name")
    @TableField("NAME")
    private String name;

    /**
     * mobilePhone
     */
    @ApiModelProperty("mobilePhone")
    @TableField("MOBILE_PHONE")
    private String mobilePhone;

    /**
     * contactDepartment
     */
    @ApiModelProperty("contactDepartment")
    @TableField("CONTACT_DEPARTMENT")
    private String contactDepartment;

    /**
     * sex
     */
    @ApiModelProperty("sex")
    @TableField("SEX")
    private String sex;

    /**
     * position
     */
    @ApiModelProperty("position")
    @TableField("POSITION")
    private String position;

    /**
     * telephone
     */
    @ApiModelProperty("telephone")
    @TableField("TELEPHONE")
    private String telephone;

    /**
     * email
     */
    @ApiModelProperty("email")
    @TableField("EMAIL")
    private String email;

    /**
     * pkContent
     */
    @ApiModelProperty("pkContent")
    @TableField("PK_CONTENT")
    private String pkContent;

    /**
     * keyword
     */
    @ApiModelProperty("keyword")
    @TableField("KEYWORD")
    private String keyword;

    /**
     * abandonedReason
     */
    @ApiModelProperty("abandonedReason")
    @TableField("ABANDONED_REASON")
    private String abandonedReason;

    /**
     * abandonedDescribe
     */
    @ApiModelProperty("abandonedDescribe")
    @TableField("ABANDONED_DESCRIBE")
    private String abandonedDescribe;

    /**
     * companyName
     */
    @ApiModelProperty("companyName")
    @TableField("COMPANY_NAME")
    private String companyName;

    /**
     * regionLabel
     */
    @ApiModelProperty("regionLabel")
    @TableField("REGION_LABEL")
    private String regionLabel;

    /**
     * opportunityNo
     */
    @ApiModelProperty("opportunityNo")
    @TableField("OPPORTUNITY_NO")
    private String opportunityNo;

    /**
     * otherTrade
     */
    @ApiModelProperty("otherTrade")
    @TableField("OTHER_TRADE")
    private String otherTrade;

    /**
     * consultationMethods
     */
    @ApiModelProperty("consultationMethods")
    @TableField("CONSULTATION_METHODS")
    private String consultationMethods;

    /**
     * agentId
     */
    @ApiModelProperty("agentId")
    @TableField("AGENT_ID")
    private String agentId;

    /**
     * agentName
     */
    @ApiModelProperty("agentName")
    @TableField("AGENT_NAME")
    private String agentName;

    /**
     * opportunityWinRate
     */
    @ApiModelProperty("opportunityWinRate")
    @TableField("OPPORTUNITY_WIN_RATE")
    private String opportunityWinRate;

    /**
     * stageProcessId
     */
    @ApiModelProperty("stageProcessId")
    @TableField("STAGE_PROCESS_ID")
    private String stageProcessId;

    /**
     * winPossibility
     */
    @ApiModelProperty("winPossibility")
    @TableField("WIN_POSSIBILITY")
    private String winPossibility;

    /**
     * bidOpeningTime
     */
    @ApiModelProperty("bidOpeningTime")
    @TableField("BID_OPENING_TIME")
    private String bidOpeningTime;

    /**
     * bidOpeningLocation
     */
    @ApiModelProperty("bidOpeningLocation")
    @TableField("BID_OPENING_LOCATION")
    private String bidOpeningLocation;

    /**
     * bidEvaluationForm
     */
    @ApiModelProperty("bidEvaluationForm")
    @TableField("BID_EVALUATION_FORM")
    private String bidEvaluationForm;

    /**
     * teamMember
     */
    @ApiModelProperty("teamMember")
    @TableField("TEAM_MEMBER")
    private String teamMember;

    /**
     * createPerson
     */
    @ApiModelProperty("createPerson")
    @TableField("CREATE_PERSON")
    private String createPerson;

    /**
     * createPersonName
     */
    @ApiModelProperty("createPersonName")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * createTime
     */
    @ApiModelProperty("createTime")
    @TableField("CREATE_TIME")
    private String createTime;

    /**
     * changePerson
     */
    @ApiModelProperty("changePerson")
    @TableField("CHANGE_PERSON")
    private String changePerson;

    /**
     * changePersonName
     */
    @ApiModelProperty("changePersonName")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * changeTime
     */
    @ApiModelProperty("changeTime")
    @TableField("CHANGE_TIME")
    private String changeTime;

    /**
     * 合并前跟进记录列表
     */
    @ApiModelProperty("合并前跟进记录列表")
    @TableField("OLD_RECORD_IDS")
    private String oldRecordIds;

    /**
     * 合并前附件列表
     */
    @ApiModelProperty("合并前附件列表")
    @TableField("OLD_FILE_INFO_IDS")
    private String oldFileInfoIds;

    /**
     * 合并前操作日志列表
     */
    @ApiModelProperty("合并前操作日志列表")
    @TableField("OLD_OPERATION_IDS")
    private String oldOperationIds;

    /**
     * 合并前任务列表
     */
    @ApiModelProperty("合并前任务列表")
    @TableField("OLD_TASK_IDS")
    private String oldTaskIds;

    /**
     * 合并前竞争对手列表
     */
    @ApiModelProperty("合并前竞争对手列表")
    @TableField("OLD_COMPETITOR_IDS")
    private String oldCompetitorIds;

    /**
     * 合并前产品列表
     */
    @ApiModelProperty("合并前产品列表")
    @TableField("OLD_PRODUCT_IDS")
    private String oldProductIds;

    /**
     * 合并前报价列表
     */
    @ApiModelProperty("合并前报价列表")
    @TableField("OLD_QUOTE_IDS")
    private String oldQuoteIds;

    /**
     * 合并前联系人关系列表
     */
    @ApiModelProperty("合并前联系人关系列表")
    @TableField("OLD_CONTACT_IDS")
    private String oldContactIds;
}
