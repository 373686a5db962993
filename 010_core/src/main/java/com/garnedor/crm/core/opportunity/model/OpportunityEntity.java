package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.utills.ExcelHeader;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * <p>
 * 商机表
 * </p>
 */
@Data
@ApiModel("商机")
@TableName("CRM_OPPORTUNITY")
public class OpportunityEntity {

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableId(value = "OPPORTUNITY_ID", type = IdType.ASSIGN_ID)
    private Long opportunityId;

    /**
     * 商机编号
     */
    @ApiModelProperty("商机编号")
    @TableField("OPPORTUNITY_NO")
    @ExcelHeader("商机编号")
    private String opportunityNo;

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    @TableField("OPPORTUNITY_NAME")
    @ExcelHeader("商机名称")
    private String opportunityName;

    /**
     * 负责人ID
     */
    @ApiModelProperty("负责人ID")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    /**
     * 负责人
     */
    @ApiModelProperty("负责人")
    @TableField("CHARGE_PERSON_NAME")
    @ExcelHeader("负责人")
    private String chargePersonName;

    /**
     * 客户ID
     */
    @ApiModelProperty("客户ID")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    @TableField("CUSTOMER_NAME")
    @ExcelHeader("客户名称")
    private String customerName;

    /**
     * 合作伙伴
     */
    @ApiModelProperty("合作伙伴")
    @TableField("PARTNER")
    private String partner;

    /**
     * 合作伙伴名称
     */
    @ApiModelProperty("合作伙伴名称")
    @TableField("PARTNER_NAME")
    private String partnerName;

    /**
     * 商机流程组ID
     */
    @ApiModelProperty("商机流程组ID")
    @TableField("CUSTOMER_GROUP_ID")
    private Long customerGroupId;

    /**
     * 商机阶段ID
     */
    @ApiModelProperty("商机阶段ID")
    @TableField("CUSTOMER_STAGE_ID")
    @ExcelHeader("商机阶段")
    private String customerStageId;

    /**
     * 客户内部阶段
     */
    @ApiModelProperty("客户内部阶段")
    @TableField("CUSTOMER_INTERNAL_STAGE")
    private String customerInternalStage;

    /**
     * 进展
     */
    @ApiModelProperty("进展")
    @TableField("PROGRESS")
    private String progress;

    /**
     * 商机类型
     */
    @ApiModelProperty("商机类型")
    @TableField("OPOPPORTUNITY_TYPE")
    @ExcelHeader("商机类型")
    private String opopportunityType;

    /**
     * 商机来源
     */
    @ApiModelProperty("商机来源")
    @TableField("OPOPPORTUNITY_FROM")
    @ExcelHeader("商机来源")
    private String opopportunityFrom;

    /**
     * 市场活动ID
     */
    @ApiModelProperty("市场活动ID")
    @TableField("CAMPAIGN_ID")
    private Long campaignId;

    /**
     * 市场活动名称
     */
    @ApiModelProperty("市场活动名称")
    @TableField("CAMPAIGN_NAME")
    @ExcelHeader("市场活动名称")
    private String campaignName;

    /**
     * 计划签约时间
     */
    @ApiModelProperty("计划签约时间")
    @TableField("PLAN_SIGN_TIME")
    private String planSignTime;

    /**
     * 商机金额
     */
    @ApiModelProperty("商机金额")
    @TableField("OPPORTUNITY_AMOUNT")
    private String opportunityAmount;

    /**
     * 价格手册ID
     */
    @ApiModelProperty("价格手册ID")
    @TableField("PRICE_MANUAL_ID")
    private Long priceManualId;

    /**
     * 客户预算
     */
    @ApiModelProperty("客户预算")
    @TableField("CUSTOMER_BUDGET")
    private String customerBudget;

    /**
     * 项目发起人
     */
    @ApiModelProperty("项目发起人")
    @TableField("PROJECT_SPONSOR")
    private String projectSponsor;

    /**
     * 计划立项日期
     */
    @ApiModelProperty("计划立项日期")
    @TableField("LAUNCH_DATE_PLAN")
    private Date launchDatePlan;

    /**
     * 项目背景
     */
    @ApiModelProperty("项目背景")
    @TableField("PROJECT_BACKGROUND")
    private String projectBackground;

    /**
     * 决策流程
     */
    @ApiModelProperty("决策流程")
    @TableField("DECISION_PROCESS")
    private String decisionProcess;

    /**
     * 客户需求
     */
    @ApiModelProperty("客户需求")
    @TableField("CUSTOMER_DEMAND")
    private String customerDemand;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("REMARK")
    private String remark;

    /**
     * 是否确认预算
     */
    @ApiModelProperty("是否确认预算")
    @TableField("IS_CONFIRM_BUDGET")
    private String isConfirmBudget;

    /**
     * 是否确认决策人
     */
    @ApiModelProperty("是否确认决策人")
    @TableField("IS_CONFIRM_PERSON")
    private String isConfirmPerson;

    /**
     * 是否确认时间
     */
    @ApiModelProperty("是否确认时间")
    @TableField("IS_CONFIRM_TIME")
    private String isConfirmTime;

    /**
     * 是否确认商务
     */
    @ApiModelProperty("是否确认商务")
    @TableField("IS_CONFIRM_BUSINESS")
    private String isConfirmBusiness;

    /**
     * 是否确认方案
     */
    @ApiModelProperty("是否确认方案")
    @TableField("IS_CONFIRM_SCHEME")
    private String isConfirmScheme;

    /**
     * 是否需要招标
     */
    @ApiModelProperty("是否需要招标")
    @TableField("IS_NEED_TENDER")
    private String isNeedTender;

    /**
     * 优势
     */
    @ApiModelProperty("优势")
    @TableField("ADVANTAGE")
    private String advantage;

    /**
     * 预计成交日期
     */
    @ApiModelProperty("预计成交日期")
    @TableField("END_TIME")
    private String endTime;

    /**
     * 竞争对手ID
     */
    @ApiModelProperty("竞争对手ID")
    @TableField("COMPETITOR_ID")
    private Long competitorId;

    /**
     * 竞争对手名称
     */
    @ApiModelProperty("竞争对手名称")
    @TableField("COMPETITOR_NAME")
    private String competitorName;

    /**
     * 暂停原因
     */
    @ApiModelProperty("暂停原因")
    @TableField("SUSPEND_REASON")
    private String suspendReason;

    /**
     * 输单原因
     */
    @ApiModelProperty("输单原因")
    @TableField("LOSE_REASON")
    @ExcelHeader("输单原因")
    private String loseReason;

    /**
     * 输单原因描述
     */
    @ApiModelProperty("输单原因描述")
    @TableField("LOSE_REASON_DETAIL")
    private String loseReasonDetail;

    /**
     * 创建人ID
     */
    @ApiModelProperty("创建人ID")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader("创建人")
    private String createPersonName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 修改人ID
     */
    @ApiModelProperty("修改人ID")
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * 修改人
     */
    @ApiModelProperty("修改人")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门ID
     */
    @ApiModelProperty("所属部门ID")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    /**
     * 所属单位ID
     */
    @ApiModelProperty("所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位
     */
    @ApiModelProperty("所属单位")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序
     */
    @ApiModelProperty("排序")
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 商机状态
     */
    @ApiModelProperty("商机状态")
    @TableField("STATE")
    @ExcelHeader("商机状态")
    private String state;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 同步报价ID
     */
    @ApiModelProperty("同步报价ID")
    @TableField("SYN_QUOTE")
    private Long synQuote;

    /**
     * 重要程度
     */
    @ApiModelProperty("重要程度")
    @TableField("IMPORTANCE")
    private String importance;

    /**
     * 最新跟进时间
     */
    @ApiModelProperty("最新跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * 最新跟进人ID
     */
    @ApiModelProperty("最新跟进人ID")
    @TableField("TRACK_PERSON")
    private Long trackPerson;

    /**
     * 最新跟进人
     */
    @ApiModelProperty("最新跟进人")
    @TableField("TRACK_PERSON_NAME")
    private String trackPersonName;

    /**
     * 下次联系时间
     */
    @ApiModelProperty("下次联系时间")
    @TableField("NEXT_TIME")
    private LocalDateTime nextTime;

    /**
     * 赢单要素
     */
    @ApiModelProperty("赢单要素")
    @TableField("WINNING_ELEMENTS")
    @ExcelHeader("赢单要素")
    private String winningElements;

    /**
     * 采购方式
     */
    @ApiModelProperty("采购方式")
    @TableField("PURCHASE_METHOD")
    private String purchaseMethod;

    /**
     * 成交日期
     */
    @ApiModelProperty("成交日期")
    @TableField("SUCCESS_DATE")
    @ExcelHeader("成交日期")
    private String successDate;

    /**
     * 输单日期
     */
    @ApiModelProperty("输单日期")
    @TableField("LOSE_DATE")
    private String loseDate;

    /**
     * 招标日期
     */
    @ApiModelProperty("招标日期")
    @TableField("TENDER_DATE")
    private String tenderDate;

    /**
     * 来源线索ID
     */
    @ApiModelProperty("来源线索ID")
    @TableField("ORIGIN_LEADS")
    private Long originLeads;

    /**
     * 标签ID
     */
    @ApiModelProperty("标签ID")
    @TableField("LABEL_ID")
    private String labelId;

    /**
     * 意向产品ID
     */
    @ApiModelProperty("意向产品ID")
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 意向产品名称
     */
    @ApiModelProperty("意向产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 创建部门ID
     */
    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门
     */
    @ApiModelProperty("创建部门")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 行业
     */
    @ApiModelProperty("行业")
    @TableField("TRADE")
    @ExcelHeader("行业")
    private String trade;

    /**
     * 省
     */
    @ApiModelProperty("省")
    @TableField("PROVINCE")
    private String province;

    /**
     * 市
     */
    @ApiModelProperty("市")
    @TableField("CITY")
    private String city;

    /**
     * 区县
     */
    @ApiModelProperty("区县")
    @TableField("COUNTY")
    private String county;

    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    /**
     * 发现时间
     */
    @ApiModelProperty("发现时间")
    @TableField("FIND_TIME")
    private LocalDateTime findTime;

    /**
     * 联系人姓名
     */
    @ApiModelProperty("联系人姓名")
    @TableField("NAME")
    private String name;

    /**
     * 手机
     */
    @ApiModelProperty("手机")
    @TableField("MOBILE_PHONE")
    private String mobilePhone;

    /**
     * 联系人部门
     */
    @ApiModelProperty("联系人部门")
    @TableField("CONTACT_DEPARTMENT")
    private String contactDepartment;

    /**
     * 性别
     */
    @ApiModelProperty("性别")
    @TableField("SEX")
    private String sex;

    /**
     * 职务
     */
    @ApiModelProperty("职务")
    @TableField("POSITION")
    private String position;

    /**
     * 电话
     */
    @ApiModelProperty("电话")
    @TableField("TELEPHONE")
    private String telephone;

    /**
     * 电子邮件
     */
    @ApiModelProperty("电子邮件")
    @TableField("EMAIL")
    private String email;

    /**
     * 单元计划
     */
    @ApiModelProperty("单元计划")
    @TableField("PK_CONTENT")
    private String pkContent;

    /**
     * 关键词
     */
    @ApiModelProperty("关键词")
    @TableField("KEYWORD")
    private String keyword;

    /**
     * 放弃原因
     */
    @ApiModelProperty("放弃原因")
    @TableField("ABANDONED_REASON")
    @ExcelHeader("放弃原因")
    private String abandonedReason;

    /**
     * 放弃描述
     */
    @ApiModelProperty("放弃描述")
    @TableField("ABANDONED_DESCRIBE")
    private String abandonedDescribe;

    /**
     * 公司名称
     */
    @ApiModelProperty("公司名称")
    @TableField("COMPANY_NAME")
    private String companyName;

    /**
     * 地区
     */
    @ApiModelProperty("地区")
    @TableField("REGION_LABEL")
    @ExcelHeader("地区")
    private String regionLabel;

    /**
     * 其他行业
     */
    @ApiModelProperty("其他行业")
    @TableField("OTHER_TRADE")
    private String otherTrade;

    /**
     * 是否未分配
     */
    @ApiModelProperty("是否未分配")
    @TableField("IS_UNASSIGNED")
    private String isUnassigned;

    /**
     * 搜索词
     */
    @ApiModelProperty("搜索词")
    @TableField("SEARCH_TERM")
    private String searchTerm;

    /**
     * 留咨方式
     */
    @ApiModelProperty("留咨方式")
    @TableField("CONSULTATION_METHODS")
    @ExcelHeader("留咨方式")
    private String consultationMethods;

    /**
     * 代理商ID
     */
    @ApiModelProperty("代理商ID")
    @TableField("AGENT_ID")
    private Long agentId;

    /**
     * 代理商名称
     */
    @ApiModelProperty("代理商名称")
    @TableField("AGENT_NAME")
    private String agentName;

    /**
     * 回收时间
     */
    @ApiModelProperty("回收时间")
    @TableField("RECYCLE_TIME")
    private LocalDateTime recycleTime;

    /**
     * 公海池ID
     */
    @ApiModelProperty("公海池ID")
    @TableField("RESOURCE_POOL_ID")
    private Long resourcePoolId;

    /**
     * 认领时间
     */
    @ApiModelProperty("认领时间")
    @TableField("CLAIM_TIME")
    private LocalDateTime claimTime;

    /**
     * 认领人ID
     */
    @ApiModelProperty("认领人ID")
    @TableField("CLAIM_PERSON")
    private Long claimPerson;

    /**
     * 认领人
     */
    @ApiModelProperty("认领人")
    @TableField("CLAIM_PERSON_NAME")
    private String claimPersonName;

    /**
     * 分配人ID
     */
    @ApiModelProperty("分配人ID")
    @TableField("ALLOCATE_PERSON")
    private Long allocatePerson;

    /**
     * 分配人
     */
    @ApiModelProperty("分配人")
    @TableField("ALLOCATE_PERSON_NAME")
    private String allocatePersonName;

    /**
     * 分配时间
     */
    @ApiModelProperty("分配时间")
    @TableField("ALLOCATE_TIME")
    private LocalDateTime allocateTime;

    /**
     * 流程状态
     */
    @ApiModelProperty("流程状态")
    @TableField("PROCESS_STATE")
    private String processState;

    /**
     * 流程key
     */
    @ApiModelProperty("流程key")
    @TableField("PROCESS_KEY")
    private String processKey;

    /**
     * 当前审批节点
     */
    @ApiModelProperty("当前审批节点")
    @TableField("PROCESS_NODE")
    private String processNode;

    /**
     * 流程实例ID
     */
    @ApiModelProperty("流程实例ID")
    @TableField("PROCESS_INST_ID")
    private Long processInstId;

    /**
     * 审批任务开始时间
     */
    @ApiModelProperty("审批任务开始时间")
    @TableField("START_TIME")
    private LocalDateTime startTime;

    /**
     * 审批任务结束时间
     */
    @ApiModelProperty("审批任务结束时间")
    @TableField("FINISH_TIME")
    private LocalDateTime finishTime;

    /**
     * 流程发起人
     */
    @ApiModelProperty("流程发起人")
    @TableField("PROCESS_CREATOR")
    private Long processCreator;

    /**
     * 流程发起时间
     */
    @ApiModelProperty("流程发起时间")
    @TableField("PROCESS_CREATE_TIME")
    private LocalDateTime processCreateTime;

    /**
     * 阶段完成时间
     */
    @ApiModelProperty("阶段完成时间")
    @TableField("STAGE_FINISH_TIME")
    private LocalDateTime stageFinishTime;

    /**
     * 商机赢率
     */
    @ApiModelProperty("商机赢率")
    @TableField("OPPORTUNITY_WIN_RATE")
    @ExcelHeader("商机赢率")
    private String opportunityWinRate;

    /**
     * 挂起原因
     */
    @ApiModelProperty("挂起原因")
    @TableField("PEND_REASON")
    private String pendReason;

    /**
     * 阶段流程ID
     */
    @ApiModelProperty("阶段流程ID")
    @TableField("STAGE_PROCESS_ID")
    private Long stageProcessId;

    /**
     * 赢单可能性
     */
    @ApiModelProperty("赢单可能性")
    @TableField("WIN_POSSIBILITY")
    private String winPossibility;

    /**
     * 开标时间
     */
    @ApiModelProperty("开标时间")
    @TableField("BID_OPENING_TIME")
    private LocalDate bidOpeningTime;

    /**
     * 开标地点
     */
    @ApiModelProperty("开标地点")
    @TableField("BID_OPENING_LOCATION")
    private String bidOpeningLocation;

    /**
     * 评标形式
     */
    @ApiModelProperty("评标形式")
    @TableField("BID_EVALUATION_FORM")
    private String bidEvaluationForm;

    /**
     * 是否立项
     */
    @ApiModelProperty("是否立项")
    @TableField("IS_PROJECT_APPROVAL")
    private String isProjectApproval;

    /**
     * 密级
     */
    @ApiModelProperty("密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * 销售承诺
     */
    @ApiModelProperty("销售承诺")
    @TableField("SALES_COMMITMENT")
    private String salesCommitment;

    /**
     * 阶段流程名称
     */
    @ApiModelProperty("阶段流程名称")
    @TableField(exist = false)
    private String processName;

    /**
     * 线索ID
     */
    @ApiModelProperty("线索ID")
    @TableField(exist = false)
    private String leadsId;

    /**
     * 商机阶段名称
     */
    @ApiModelProperty("商机阶段名称")
    @TableField(exist = false)
    private String customerStageName;

    /**
     * 商机状态名称
     */
    @ApiModelProperty("商机状态名称")
    @TableField(exist = false)
    private String stateLabel;

    /**
     * 是否需要招标名称
     */
    @ApiModelProperty("是否需要招标名称")
    @TableField(exist = false)
    private String isNeedTenderLabel;

    /**
     * 是否立项名称
     */
    @ApiModelProperty("是否立项名称")
    @TableField(exist = false)
    private String isProjectApprovalLabel;

    /**
     * 密级名称
     */
    @ApiModelProperty("密级名称")
    @TableField(exist = false)
    private String securityLevelLabel;

    /**
     * 来源线索名称
     */
    @ApiModelProperty("来源线索名称")
    @TableField(exist = false)
    private String originLeadsName;

    /**
     * 客户简称
     */
    @ApiModelProperty("客户简称")
    @TableField(exist = false)
    private String customerReferredName;

    /**
     * 客户类型
     */
    @ApiModelProperty("客户类型")
    @TableField(exist = false)
    private String customerType;

    /**
     * 客户级别
     */
    @ApiModelProperty("客户级别")
    @TableField(exist = false)
    private String custLevel;

    /**
     * 客户来源
     */
    @ApiModelProperty("客户来源")
    @TableField(exist = false)
    private String customerOrigin;

    /**
     * 联系人名称
     */
    @ApiModelProperty("联系人名称")
    @TableField(exist = false)
    private String contactName;

    /**
     * 是否创建商机
     */
    @ApiModelProperty("是否创建商机")
    @TableField(exist = false)
    private boolean isOpportunity;

    /**
     * 是否带入团队成员
     */
    @ApiModelProperty("是否带入团队成员")
    @TableField(exist = false)
    private boolean isTeamMeber;

    /**
     * 查重结果
     */
    @ApiModelProperty("查重结果")
    @TableField(exist = false)
    private String repeat;

    /**
     * 商机金额(元)
     */
    @ApiModelProperty("商机金额(元)")
    @TableField(exist = false)
    @ExcelHeader("商机金额(元)")
    private Double opportunityAmountDouble;

    /**
     * 赢单金额(元)
     */
    @ApiModelProperty("赢单金额(元)")
    @TableField(exist = false)
    @ExcelHeader("赢单金额(元)")
    private Double winningAmount;

    /**
     * 商机总金额
     */
    @ApiModelProperty("商机总金额")
    @TableField(exist = false)
    private String opportunityTotalAmount;

    /**
     * 产品
     */
    @ApiModelProperty("产品")
    @TableField(exist = false)
    @ExcelHeader("产品")
    private String opportunityProducName;

    /**
     * 产品金额
     */
    @ApiModelProperty("产品金额")
    @TableField(exist = false)
    @ExcelHeader("产品金额")
    private String productAmount;

    /**
     * 所属行业
     */
    @ApiModelProperty("所属行业")
    @TableField(exist = false)
    private String parentTrade;

    /**
     * 所属部群
     */
    @ApiModelProperty("所属部群")
    @TableField(exist = false)
    @ExcelHeader("所属部群")
    private String parentDepartmentName;

    /**
     * 创建日期
     */
    @ApiModelProperty("创建日期")
    @TableField(exist = false)
    @ExcelHeader("创建时间")
    private String createDate;

    /**
     * 发现日期
     */
    @ApiModelProperty("发现日期")
    @TableField(exist = false)
    @ExcelHeader("发现时间")
    private String findDate;

    /**
     * 最新跟进日期
     */
    @ApiModelProperty("最新跟进日期")
    @TableField(exist = false)
    @ExcelHeader("最新跟进时间")
    private String trackDate;

    /**
     * 最新跟进内容
     */
    @ApiModelProperty("最新跟进内容")
    @TableField(exist = false)
    @ExcelHeader("最新跟进内容")
    private String recordContent;

    /**
     * 标签名称
     */
    @ApiModelProperty("标签名称")
    @TableField(exist = false)
    @ExcelHeader("标签名称")
    private String labelName;
}
