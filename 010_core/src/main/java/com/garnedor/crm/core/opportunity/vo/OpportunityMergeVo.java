/*
 * Holds the full detail of one opportunity for the merge page as a flat bag of fields: the
 * opportunity itself, its customer and contact, partner, agent and campaign links, the
 * qualification flags, stage, approval-process and audit data. Lombok generates a getter and
 * setter for every field, and the Swagger annotations describe each field in the generated API
 * docs. Coded values usually come in pairs, with the raw code in one field and its display text in
 * a matching Label field. The class holds no logic or validation, so callers fill it and must keep
 * related fields consistent.
 */
package com.garnedor.crm.core.opportunity.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 商机合并页详情
 */
@Getter
@Setter
@ApiModel(value = "商机合并详情vo")
public class OpportunityMergeVo {
    /**
     * Every field is a wrapper or reference type with no initializer, so anything the caller does
     * not set stays null; consumers must null-check instead of expecting 0, false or an empty
     * string.
     */
    @ApiModelProperty("商机ID")
    private Long opportunityId;
    @ApiModelProperty("商机名称")
    private String opportunityName;
    @ApiModelProperty("负责人ID")
    private Long chargePersonId;
    @ApiModelProperty("负责人")
    private String chargePersonName;
    /**
     * The customer id and the two name fields below are set independently; nothing here derives
     * the names from the id, so whoever fills the object must keep them in step.
     */
    @ApiModelProperty("客户ID")
    private Long customerId;
    @ApiModelProperty("客户名称")
    private String customerName;
    @ApiModelProperty("客户简称")
    private String customerReferredName;
    /**
     * Despite its name this is a numeric id; the readable text lives in partnerName.
     */
    @ApiModelProperty("合作伙伴")
    private Long partner;
    @ApiModelProperty("合作伙伴名称")
    private String partnerName;
    @ApiModelProperty("商机组")
    private Long customerGroupId;
    /**
     * Unlike most ids in this class, the stage id is a String, so comparisons against it are text
     * comparisons.
     */
    @ApiModelProperty("商机阶段")
    private String customerStageId;
    @ApiModelProperty("商机阶段名称")
    private String customerStageName;
    @ApiModelProperty("商机阶段类型")
    private String stageType;
    @ApiModelProperty("客户内部采购阶段")
    private Long customerInternalStage;
    @ApiModelProperty("进展描述")
    private String progress;
    /**
     * Property names follow the field spelling as written, so the generated accessors are
     * getOpopportunityType and setOpopportunityType, and JSON clients see the same key; renaming
     * the field changes the API.
     */
    @ApiModelProperty("商机类型")
    private String opopportunityType;
    @ApiModelProperty("商机类型名")
    private String opopportunityTypeLabel;
    @ApiModelProperty("商机来源")
    private String opopportunityFrom;
    @ApiModelProperty("商机来源名")
    private String opopportunityFromLabel;
    /**
     * Only this field carries a column mapping, which binds it to CAMPAIGN_ID when MyBatis-Plus
     * maps this class; the other fields follow the library's default name mapping.
     */
    @ApiModelProperty("市场活动ID")
    @TableField(value="CAMPAIGN_ID")
    private Long campaignId;
    @ApiModelProperty("市场活动")
    private String campaignName;
    /**
     * Dates such as this one are held as plain text, so no format is enforced here and sorting or
     * comparing them needs parsing first.
     */
    @ApiModelProperty("预计签约日期")
    private String planSignTime;
    /**
     * The amount is text rather than a numeric type, so any sum or comparison must parse it and
     * handle null or malformed values.
     */
    @ApiModelProperty("商机金额(元)")
    private String opportunityAmount;
    @ApiModelProperty("价格手册ID")
    private Long priceManualId;
    @ApiModelProperty("客户预算")
    private String customerBudget;
    @ApiModelProperty("项目发起人")
    private String projectSponsor;
    /**
     * This is a java.util.Date, unlike the java.time fields elsewhere, so it may serialize in a
     * different format from createTime or trackTime.
     */
    @ApiModelProperty("期望交货日期")
    private Date launchDatePlan;
    @ApiModelProperty("项目背景")
    private String projectBackground;
    @ApiModelProperty("决策流程")
    private String decisionProcess;
    @ApiModelProperty("客户需求")
    private String customerDemand;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Each of the yes/no qualification fields from here down is a String code paired with a Label
     * field for display; the class does not restrict which codes are allowed.
     */
    @ApiModelProperty("是否确认预算")
    private String isConfirmBudget;
    @ApiModelProperty("是否确认预算名")
    private String isConfirmBudgetLabel;
    @ApiModelProperty("是否确认关键人")
    private String isConfirmPerson;
    @ApiModelProperty("是否确认关键人名")
    private String isConfirmPersonLabel;
    @ApiModelProperty("是否明确项目时间")
    private String isConfirmTime;
    @ApiModelProperty("是否明确项目时间名")
    private String isConfirmTimeLabel;
    @ApiModelProperty("是否明确业务需求")
    private String isConfirmBusiness;
    @ApiModelProperty("是否明确业务需求名")
    private String isConfirmBusinessLabel;
    @ApiModelProperty("是否确认方案")
    private String isConfirmScheme;
    @ApiModelProperty("是否确认方案名")
    private String isConfirmSchemeLabel;
    @ApiModelProperty("是否需要招投标")
    private String isNeedTender;
    @ApiModelProperty("是否需要招投标名")
    private String isNeedTenderLabel;
    @ApiModelProperty("商机优势")
    private String advantage;
    @ApiModelProperty("结单日期")
    private String endTime;
    @ApiModelProperty("赢单竞争对手id（使用主记录）")
    private String competitorId;
    @ApiModelProperty("赢单竞争对手名称")
    private String competitorName;
    @ApiModelProperty("暂停原因")
    private String suspendReason;
    @ApiModelProperty("输单类型")
    private String loseReason;
    @ApiModelProperty("输单类型名")
    private String loseReasonLabel;
    @ApiModelProperty("输单原因描述")
    private String loseReasonDetail;
    @ApiModelProperty("创建人")
    private Long createPerson;
    @ApiModelProperty("创建人姓名")
    private String createPersonName;
    /**
     * Audit times use LocalDateTime and carry no time zone, so their meaning depends on the zone
     * of whoever writes them.
     */
    @ApiModelProperty("商机创建日期")
    private LocalDateTime createTime;
    @ApiModelProperty("上次修改人")
    private Long changePerson;
    @ApiModelProperty("上次修改人姓名")
    private String changePersonName;
    @ApiModelProperty("商机上次修改日期")
    private LocalDateTime changeTime;
    @ApiModelProperty("所属部门")
    private Long ownDepartment;
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;
    @ApiModelProperty("所属单位")
    private Long ownUnit;
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;
    @ApiModelProperty("排序字段")
    private String orderNumber;
    @ApiModelProperty("状态")
    private String state;
    @ApiModelProperty("状态名")
    private String stateLabel;
    @ApiModelProperty("同步报价单")
    private String synQuote;
    @ApiModelProperty("重要性")
    private String importance;
    @ApiModelProperty("重要性名")
    private String importanceLabel;
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;
    @ApiModelProperty("最近跟进人")
    private Long trackPerson;
    @ApiModelProperty("最近跟进人名称")
    private String trackPersonName;
    @ApiModelProperty("下次联系时间")
    private LocalDateTime nextTime;
    @ApiModelProperty("赢单要素")
    private String winningElements;
    @ApiModelProperty("赢单要素名")
    private String winningElementsLabel;
    @ApiModelProperty("客户采购方式")
    private String purchaseMethod;
    @ApiModelProperty("客户采购方式")
    private String purchaseMethodLabel;
    @ApiModelProperty("成交日期")
    private String successDate;
    @ApiModelProperty("输单日期")
    private String loseDate;
    @ApiModelProperty("招标日期")
    private String tenderDate;
    @ApiModelProperty("线索来源id")
    private Long originLeads;
    /**
     * Holds labels as one String, separate from the structured labelList at the end; the two are
     * not synchronized by this class.
     */
    @ApiModelProperty("标签")
    private String labelId;
    @ApiModelProperty("意向产品id")
    private String productId;
    @ApiModelProperty("意向产品名称")
    private String productName;
    @ApiModelProperty("创建部门id")
    private Long createDepartment;
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;
    @ApiModelProperty("客户行业")
    private String trade;
    @ApiModelProperty("客户行业名")
    private String tradeLabel;
    @ApiModelProperty("省")
    private String province;
    @ApiModelProperty("市")
    private String city;
    @ApiModelProperty("区")
    private String county;
    @ApiModelProperty("详细地址")
    private String addressDetail;
    @ApiModelProperty("发现日期")
    private LocalDateTime findTime;
    /**
     * The contact fields that follow are flattened onto the opportunity, so this object carries a
     * single contact's details.
     */
    @ApiModelProperty("客户联系人")
    private String name;
    @ApiModelProperty("手机")
    private String mobilePhone;
    @ApiModelProperty("联系人部门")
    private String contactDepartment;
    @ApiModelProperty("性别")
    private String sex;
    @ApiModelProperty("性别名")
    private String sexLabel;
    @ApiModelProperty("职务")
    private String position;
    @ApiModelProperty("电话")
    private String telephone;
    @ApiModelProperty("邮箱")
    private String email;
    @ApiModelProperty("单元计划")
    private String pkContent;
    @ApiModelProperty("关键词")
    private String keyword;
    @ApiModelProperty("废弃原因")
    private String abandonedReason;
    @ApiModelProperty("废弃原因名")
    private String abandonedReasonLabel;
    @ApiModelProperty("废弃描述")
    private String abandonedDescribe;
    @ApiModelProperty("公司名称")
    private String companyName;
    /**
     * region and regionLabel sit alongside the separate province, city and county fields, and
     * nothing here keeps the two forms consistent.
     */
    @ApiModelProperty("地址")
    private String region;
    @ApiModelProperty("地址值")
    private String regionLabel;
    @ApiModelProperty("商机编号")
    private String opportunityNo;
    @ApiModelProperty("其他行业")
    private String otherTrade;
    /**
     * The flag is text, so checks must compare against the strings "0" and "1", not numbers or
     * booleans.
     */
    @ApiModelProperty("新建商机时是否为非销售人员且未分配，0已分配，1未分配")
    private String isUnassigned;
    @ApiModelProperty("搜索词")
    private String searchTerm;
    @ApiModelProperty("留咨方式")
    private String consultationMethods;
    @ApiModelProperty("留咨方式名")
    private String consultationMethodsLabel;
    @ApiModelProperty("代理商id")
    private Long agentId;
    @ApiModelProperty("代理商名称")
    private String agentName;
    @ApiModelProperty("预计回收时间")
    private String recycleTime;
    @ApiModelProperty("来源商机公海池id")
    private Long resourcePoolId;
    @ApiModelProperty("认领时间")
    private String claimTime;
    @ApiModelProperty("认领人")
    private Long claimPerson;
    @ApiModelProperty("认领人名称")
    private String claimPersonName;
    @ApiModelProperty("分配时间")
    private LocalDateTime allocateTime;
    /**
     * The process fields that follow describe the approval-process instance; this state is a
     * String code, so compare it as text.
     */
    @ApiModelProperty("流程状态(0运行中、1已完成、2终结、3撤办、4挂起、5删除")
    private String processState;
    @ApiModelProperty("流程标识")
    private String processKey;
    @ApiModelProperty("流程环节")
    private String processNode;
    @ApiModelProperty("流程实例ID")
    private String processInstId;
    @ApiModelProperty("发起时间")
    private LocalDateTime startTime;
    @ApiModelProperty("结束时间")
    private LocalDateTime finishTime;
    @ApiModelProperty("流程创建人")
    private Long processCreator;
    @ApiModelProperty("流程创建时间")
    private LocalDateTime processCreateTime;
    @ApiModelProperty("商机阶段结束时间（赢单、输单、转客户、废弃）")
    private LocalDateTime stageFinishTime;
    /**
     * The class codes are Strings, and the readable class name belongs in opportunityWinRateLabel.
     */
    @ApiModelProperty("赢率（1A类、2B类、3C类、4D类、5E类）")
    private String opportunityWinRate;
    @ApiModelProperty("赢率名（1A类、2B类、3C类、4D类、5E类）")
    private String opportunityWinRateLabel;
    @ApiModelProperty("挂起原因")
    private String pendReason;
    @ApiModelProperty("阶段流程id")
    private Long stageProcessId;
    @ApiModelProperty("阶段流程名")
    private String stageProcessName;
    @ApiModelProperty("赢单可能性")
    private String winPossibility;
    /**
     * A LocalDate with no time part, unlike the LocalDateTime fields around it.
     */
    @ApiModelProperty("开标时间")
    private LocalDate bidOpeningTime;
    @ApiModelProperty("开标地点")
    private String bidOpeningLocation;
    @ApiModelProperty("评标形式")
    private String bidEvaluationForm;
    @ApiModelProperty("评标形式名")
    private String bidEvaluationFormLabel;
    /**
     * Each entry is an untyped map; the keys and value types are decided by whoever builds the
     * list, so readers must know that shape and cast the values.
     */
    @ApiModelProperty("客户标签")
    private List<Map<String, Object>> labelList;
    /**
     * Shaped like labelList, an untyped list of maps, so code reading team members must use the
     * same keys as the code that filled it.
     */
    @ApiModelProperty("团队成员")
    private List<Map<String, Object>> teamNumberList;
}
