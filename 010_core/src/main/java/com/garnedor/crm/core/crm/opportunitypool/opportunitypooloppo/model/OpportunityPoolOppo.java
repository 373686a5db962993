/*
 * Maps one row of CRM_OPPORTUNITY_POOL_OPPO to a mutable bean through MyBatis-Plus annotations.
 * Column-mapped fields carry TableId or TableField, while a later group marked exist = false is
 * skipped by generated SQL. Several coded columns carry Trans annotations whose ref names one of
 * the translateDict_ fields declared here, and ExcelHeader marks the fields that are given header
 * text. Every LocalDateTime column except CREATE_TIME uses updateStrategy IGNORED, so updateById
 * writes it even when null, while CREATE_TIME uses NOT_NULL. Each accessor just reads or assigns
 * its own field with no checks, and toString concatenates the persisted values up to
 * stageProcessId.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.transdict.core.anno.Trans;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 公海池商机表
 * </p>
 *
 */
@Alias("crm.opportunitypool.opportunitypooloppo.OpportunityPoolOppo")
@TableName("CRM_OPPORTUNITY_POOL_OPPO")
public class OpportunityPoolOppo implements BaseEntity {

    /**
     * Java serialization compares this value when it reads a serialized instance back. Changing it
     * makes bytes written under the old value fail to deserialize with InvalidClassException, even
     * if no field changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableId("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机公海池ID
     */
    @ApiModelProperty("商机公海池id")
    @TableField("OPPO_POOL_ID")
    private Long oppoPoolId;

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
     * 商机组
     */
    @ApiModelProperty("商机组")
    @TableField("CUSTOMER_GROUP_ID")
    private Long customerGroupId;

    /**
     * 商机阶段
     */
    @ApiModelProperty("商机阶段")
    @TableField("CUSTOMER_STAGE_ID")
    private Long customerStageId;

    /**
     * 客户内部采购阶段
     */
    @ApiModelProperty("客户内部采购阶段")
    @TableField("CUSTOMER_INTERNAL_STAGE")
    private String customerInternalStage;

    /**
     * 进展描述
     */
    @ApiModelProperty("进展描述")
    @TableField("PROGRESS")
    private String progress;

    /**
     * 商机类型
     */
    @ApiModelProperty("商机类型")
    @TableField("OPOPPORTUNITY_TYPE")
    @ExcelHeader("商机类型")
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "oppport_type", ref = "translateDict_oppport_type#label#")
    private String opopportunityType;

    /**
     * 商机来源
     */
    @ApiModelProperty("商机来源")
    @TableField("OPOPPORTUNITY_FROM")
    @ExcelHeader("商机来源")
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "opportunity_from", ref = "translateDict_opportunity_from#label#")
    private String opopportunityFrom;

    /**
     * 市场活动ID
     */
    @ApiModelProperty("市场活动ID")
    @TableField("CAMPAIGN_ID")
    private Long campaignId;

    /**
     * 市场活动
     */
    @ApiModelProperty("市场活动")
    @TableField("CAMPAIGN_NAME")
    @ExcelHeader("市场活动名称")
    private String campaignName;

    /**
     * 预计签约日期
     */
    @ApiModelProperty("预计签约日期")
    @TableField(value = "PLAN_SIGN_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime planSignTime;

    /**
     * 商机金额(元)
     */
    @ApiModelProperty("商机金额(元)")
    @TableField("OPPORTUNITY_AMOUNT")
    private Double opportunityAmount;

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
    private Double customerBudget;

    /**
     * 项目发起人
     */
    @ApiModelProperty("项目发起人")
    @TableField("PROJECT_SPONSOR")
    private String projectSponsor;

    /**
     * 期望交货日期
     */
    @ApiModelProperty("期望交货日期")
    @TableField(value = "LAUNCH_DATE_PLAN", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime launchDatePlan;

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
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "yes_no", ref = "translateDict_yes_no#label#")
    private String isConfirmBudget;

    /**
     * 是否确认关键人
     */
    @ApiModelProperty("是否确认关键人")
    @TableField("IS_CONFIRM_PERSON")
    private String isConfirmPerson;

    /**
     * 是否明确项目时间
     */
    @ApiModelProperty("是否明确项目时间")
    @TableField("IS_CONFIRM_TIME")
    private String isConfirmTime;

    /**
     * 是否明确业务需求
     */
    @ApiModelProperty("是否明确业务需求")
    @TableField("IS_CONFIRM_BUSINESS")
    private String isConfirmBusiness;

    /**
     * 是否确认方案
     */
    @ApiModelProperty("是否确认方案")
    @TableField("IS_CONFIRM_SCHEME")
    private String isConfirmScheme;

    /**
     * 是否需要招投标
     */
    @ApiModelProperty("是否需要招投标")
    @TableField("IS_NEED_TENDER")
    private String isNeedTender;

    /**
     * 商机优势
     */
    @ApiModelProperty("商机优势")
    @TableField("ADVANTAGE")
    private String advantage;

    /**
     * 结单日期
     */
    @ApiModelProperty("结单日期")
    @TableField(value = "END_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime endTime;

    /**
     * 赢单竞争对手id
     */
    @ApiModelProperty("赢单竞争对手id")
    @TableField("COMPETITOR_ID")
    private Long competitorId;

    /**
     * 赢单竞争对手名称
     */
    @ApiModelProperty("赢单竞争对手名称")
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
     * 创建人
     */
    @ApiModelProperty("创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader("创建人")
    private String createPersonName;

    /**
     * 创建日期
     */
    @ApiModelProperty("创建日期")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    @ApiModelProperty("上次修改人")
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    @ApiModelProperty("上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 上次修改日期
     */
    @ApiModelProperty("上次修改日期")
    @TableField(value = "CHANGE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("所属部门")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty("所属单位")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 线索状态
     */
    @ApiModelProperty("线索状态")
    @TableField("STATE")
    @ExcelHeader("商机状态")
    private String state;

    /**
     * 是否删除
     */
    @ApiModelProperty("是否删除")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 同步报价单
     */
    @ApiModelProperty("同步报价单")
    @TableField("SYN_QUOTE")
    private String synQuote;

    /**
     * 重要性
     */
    @ApiModelProperty("重要性")
    @TableField("IMPORTANCE")
    private String importance;

    /**
     * 最新跟进时间
     */
    @ApiModelProperty("最新跟进时间")
    @TableField(value = "TRACK_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime trackTime;

    /**
     * 下次联系时间
     */
    @ApiModelProperty("下次联系时间")
    @TableField(value = "NEXT_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime nextTime;

    /**
     * 赢单要素
     */
    @ApiModelProperty("赢单要素")
    @TableField("WINNING_ELEMENTS")
    @ExcelHeader("赢单要素")
    private String winningElements;

    /**
     * 客户采购方式
     */
    @ApiModelProperty("客户采购方式")
    @TableField("PURCHASE_METHOD")
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "purchase_method", ref = "translateDict_purchase_method#label#")
    private String purchaseMethod;

    /**
     * 成交日期
     */
    @ApiModelProperty("成交日期")
    @TableField(value = "SUCCESS_DATE", updateStrategy = FieldStrategy.IGNORED)
    @ExcelHeader("成交日期")
    private LocalDateTime successDate;

    /**
     * 输单日期
     */
    @ApiModelProperty("输单日期")
    @TableField(value = "LOSE_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime loseDate;

    /**
     * 招标日期
     */
    @ApiModelProperty("招标日期")
    @TableField(value = "TENDER_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime tenderDate;

    /**
     * 来源线索
     */
    @ApiModelProperty("来源线索")
    @TableField("ORIGIN_LEADS")
    private Long originLeads;

    /**
     * 标签
     */
    @ApiModelProperty("标签")
    @TableField("LABEL_ID")
    private String labelId;

    /**
     * 意向产品id
     */
    @ApiModelProperty("意向产品id")
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 意向产品名称
     */
    @ApiModelProperty("意向产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 创建部门id
     */
    @ApiModelProperty("创建部门id")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 客户行业
     */
    @ApiModelProperty("客户行业")
    @TableField("TRADE")
    @ExcelHeader("行业")
    private String trade;

    /**
     * 省份
     */
    @ApiModelProperty("省份")
    @TableField("PROVINCE")
    private Integer province;

    /**
     * 城市
     */
    @ApiModelProperty("城市")
    @TableField("CITY")
    private Integer city;

    /**
     * 区县
     */
    @ApiModelProperty("区县")
    @TableField("COUNTY")
    private Integer county;

    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    @TableField("ADDRESS_DETAIL")
    private String addressDetail;

    /**
     * 发现日期
     */
    @ApiModelProperty("发现日期")
    @TableField(value = "FIND_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime findTime;

    /**
     * 客户联系人
     */
    @ApiModelProperty("客户联系人")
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
     * 邮箱地址
     */
    @ApiModelProperty("邮箱地址")
    @TableField("EMAIL")
    private String email;

    /**
     * 单元计划
     */
    @ApiModelProperty("单元计划")
    @TableField("PK_CONTENT")
    @ExcelHeader("单元计划")
    private String pkContent;

    /**
     * 关键词
     */
    @ApiModelProperty("关键词")
    @TableField("KEYWORD")
    @ExcelHeader("关键词")
    private String keyword;

    /**
     * 废弃原因
     */
    @ApiModelProperty("废弃原因")
    @TableField("ABANDONED_REASON")
    @ExcelHeader("废弃原因")
    private String abandonedReason;

    /**
     * 废弃描述
     */
    @ApiModelProperty("废弃描述")
    @TableField("ABANDONED_DESCRIBE")
    private String abandonedDescribe;

    /**
     * 公司名称
     */
    @ApiModelProperty("公司名称")
    @TableField("COMPANY_NAME")
    private String companyName;

    /**
     * 地址值
     */
    @ApiModelProperty("地址值")
    @TableField("REGION_LABEL")
    @ExcelHeader("地区")
    private String regionLabel;

    /**
     * 商机编号
     */
    @ApiModelProperty("商机编号")
    @TableField("OPPORTUNITY_NO")
    @ExcelHeader("商机编号")
    private String opportunityNo;

    /**
     * 其他行业
     */
    @ApiModelProperty("其他行业")
    @TableField("OTHER_TRADE")
    private String otherTrade;

    /**
     * 新建商机时是否为非销售人员且未分配，0已分配，1未分配
     */
    @ApiModelProperty("新建商机时是否为非销售人员且未分配，0已分配，1未分配")
    @TableField("IS_UNASSIGNED")
    private String isUnassigned;

    /**
     * 搜索词
     */
    @ApiModelProperty("搜索词")
    @TableField("SEARCH_TERM")
    @ExcelHeader("搜索词")
    private String searchTerm;

    /**
     * 留咨方式
     */
    @ApiModelProperty("留咨方式")
    @TableField("CONSULTATION_METHODS")
    @ExcelHeader("留咨方式")
    private String consultationMethods;

    /**
     * 代理商id
     */
    @ApiModelProperty("代理商id")
    @TableField("AGENT_ID")
    private Long agentId;

    /**
     * 代理商名称
     */
    @ApiModelProperty("代理商名称")
    @TableField("AGENT_NAME")
    private String agentName;

    /**
     * 智能标签
     */
    @ApiModelProperty("智能标签")
    @TableField("AI_TAGS")
    private String aiTags;

    /**
     * 前负责人
     */
    @ApiModelProperty("前负责人")
    @TableField("OLD_CHARGER_PERSON")
    private Long oldChargerPerson;

    /**
     * 最新划入人
     */
    @ApiModelProperty("最新划入人")
    @TableField("LAST_JOIN_USER")
    private Long lastJoinUser;

    /**
     * 最新划入人姓名
     */
    @ApiModelProperty("最新划入人姓名")
    @TableField("LAST_JOIN_USER_NAME")
    private String lastJoinUserName;

    /**
     * 最新划入时间
     */
    @ApiModelProperty("最新划入时间")
    @TableField(value = "LAST_JOIN_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastJoinTime;

    /**
     * 最新划入原因
     */
    @ApiModelProperty("最新划入原因")
    @TableField("LAST_JOIN_REASON")
    private String lastJoinReason;

    /**
     * 划入类型  1-自动回收，2-手动释放 3-转移公海池
     */
    @ApiModelProperty("划入类型  1-自动回收，2-手动释放 3-转移公海池")
    @TableField("LAST_JOIN_TYPE")
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "lastJoinType", ref = "translateDict_lastJoinType#label#")
    private String lastJoinType;

    /**
     * 最近跟进人
     */
    @ApiModelProperty("最近跟进人")
    @TableField("TRACK_PERSON")
    private Long trackPerson;

    /**
     * 最近跟进人名称
     */
    @ApiModelProperty("最近跟进人名称")
    @TableField("TRACK_PERSON_NAME")
    private String trackPersonName;

    /**
     * 上次认领时间
     */
    @ApiModelProperty("上次认领时间")
    @TableField(value = "CLAIM_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime claimTime;

    /**
     * 原负责人名称
     */
    @ApiModelProperty("原负责人名称")
    @TableField("OLD_CHARGER_PERSON_NAME")
    private String oldChargerPersonName;

    /**
     * 赢率（1A类、2B类、3C类、4D类、5E类）
     */
    @ApiModelProperty("赢率（1A类、2B类、3C类、4D类、5E类）")
    @TableField("OPPORTUNITY_WIN_RATE")
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "opportunity_win_rate", ref = "translateDict_opportunity_win_rate#label#")
    @ExcelHeader("商机赢率")
    private String opportunityWinRate;

    /**
     * 阶段流程id
     */
    @ApiModelProperty("阶段流程id")
    @TableField("STAGE_PROCESS_ID")
    private Long stageProcessId;

    /**
     * 是否立项
     */
    @ApiModelProperty("是否立项")
    @TableField("IS_PROJECT_APPROVAL")
    private String isProjectApproval;

    /**
     * 销售承诺
     */
    @ApiModelProperty("销售承诺")
    @TableField("SALES_COMMITMENT")
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "sales_commitment", ref = "translateDict_sales_commitment#label#")
    private String salesCommitment;

    /**
     * 承诺备注
     */
    @ApiModelProperty("承诺备注")
    @TableField("COMMITMENT_REMARK")
    private String commitmentRemark;

    /**
     * 数据密级
     */
    @ApiModelProperty("数据密级")
    @TableField("SECURITY_LEVEL")
    @Trans(type = "field_trans",
            queryFields = {"value", "type"}, namespace = "TranslateDict", key = "security_level", ref = "translateDict_security_level#label#")
    private Integer securityLevel;


    /**
     * 字典翻译字段start
     */
    @TableField(exist = false)
    private String translateDict_oppport_type;
    /**
     * From here to securityLevelLabel every field is marked exist = false. MyBatis-Plus leaves
     * these fields out of its generated INSERT, UPDATE and SELECT column lists, so the generated
     * statements never store their values and come back with them null.
     */
    @TableField(exist = false)
    private String recordType;
    /**
     * Not a column, and separate from labelName further down, which is the one of the two that
     * carries an ExcelHeader. Nothing in this class copies between labelNames, labelName and the
     * persisted labelId.
     */
    @TableField(exist = false)
    private String labelNames;
    /**
     * Held only in memory. Unlike customerName, which maps to CUSTOMER_NAME, a generated select
     * leaves this field null.
     */
    @TableField(exist = false)
    private String customerReferredName;
    /**
     * The amount's ExcelHeader sits on this non-column field rather than on the mapped
     * opportunityAmount. Nothing here copies OPPORTUNITY_AMOUNT into it, so it stays null unless
     * code sets it explicitly.
     */
    @TableField(exist = false)
    @ExcelHeader("商机金额(元)")
    private Double opportunityAmountDouble;
    /**
     * No persisted column in this class holds a winning amount, so this value is only what callers
     * assign. winningAmountString below is an independent text form of it, not derived from it.
     */
    @ApiModelProperty("赢单金额")
    @ExcelHeader("赢单金额(元)")
    @TableField(exist = false)
    private Double winningAmount;
    /**
     * String companion to the persisted createTime. No formatting between the two happens in this
     * class, so the pair can disagree if only one of them is set.
     */
    @ApiModelProperty("创建时间")
    @TableField(exist = false)
    @ExcelHeader("创建时间")
    private String createDate;
    /**
     * String companion to findTime, which maps to FIND_TIME. Like createDate, it is assigned
     * independently of the LocalDateTime it sits beside.
     */
    @ApiModelProperty("发现时间")
    @TableField(exist = false)
    @ExcelHeader("发现时间")
    private String findDate;
    /**
     * Separate from the persisted productName (PRODUCT_NAME), and of the two only this field
     * carries an ExcelHeader. Its spelling must match its getter and setter names, which use the
     * same form.
     */
    @ApiModelProperty("商机产品名称")
    @TableField(exist = false)
    @ExcelHeader("产品")
    private String opportunityProducName;
    /**
     * The persisted stage is the numeric customerStageId. This field, labelled as the stage name,
     * is filled outside this class and is never written back to the table.
     */
    @ApiModelProperty("商机阶段名称")
    @TableField(exist = false)
    @ExcelHeader("商机阶段")
    private String customerStageName;
    /**
     * Text companion to the persisted trackTime. Setting trackTime leaves this field unchanged,
     * and this field leaves trackTime unchanged.
     */
    @ApiModelProperty("最新跟进时间")
    @TableField(exist = false)
    @ExcelHeader("最新跟进时间")
    private String trackDate;
    /**
     * The table columns here record TRACK_TIME and TRACK_PERSON but no follow-up content. This
     * value exists only once code sets it.
     */
    @ApiModelProperty("最新跟进内容")
    @TableField(exist = false)
    @ExcelHeader("最新跟进内容")
    private String recordContent;
    /**
     * The persisted department fields are ownDepartment and ownDepartmentName. Nothing in this
     * class derives this parent name from them.
     */
    @ApiModelProperty("所属部群")
    @TableField(exist = false)
    @ExcelHeader("所属部群")
    private String parentDepartmentName;
    /**
     * Not a column. This field carries the ExcelHeader, while labelNames above does not, and
     * neither is tied to labelId.
     */
    @ApiModelProperty("标签名称")
    @TableField(exist = false)
    @ExcelHeader("标签名称")
    private String labelName;
    /**
     * Held as a String, unlike the Long person IDs such as chargePersonId, and nothing in this
     * class parses it.
     */
    @ApiModelProperty("团队成员id或商机产品管理人员")
    @TableField(exist = false)
    @ExcelHeader("")
    private String teamMemberId;
    /**
     * A boxed Long that generated selects leave null. An unset count therefore reads as null
     * rather than zero, and unboxing it throws NullPointerException.
     */
    @ApiModelProperty("产品数量")
    @TableField(exist = false)
    private Long productCount;
    /**
     * A boxed Boolean, so it has three states: null when unset, true and false. A test such as if
     * (getFocus()) throws NullPointerException on the null state.
     */
    @ApiModelProperty("是否关注")
    @TableField(exist = false)
    private Boolean focus;
    /**
     * The persisted link to the source lead is the Long originLeads. This name is filled
     * separately and is not stored.
     */
    @ApiModelProperty("来源线索")
    @TableField(exist = false)
    private String originLeadsName;
    /**
     * Companion to the persisted winningElements (WINNING_ELEMENTS), with no conversion between
     * the two in this class.
     */
    @ApiModelProperty("来源线索")
    @TableField(exist = false)
    private String winningElementsLabel;
    /**
     * String form of successDate kept alongside the LocalDateTime. Setting one does not update the
     * other.
     */
    @ApiModelProperty("成交日期（字符串类型）")
    @TableField(exist = false)
    private String successDateString;
    /**
     * A third form of the amount, next to opportunityAmount and opportunityAmountDouble. Each of
     * the three is assigned independently, so a value of 1234.5 in one leaves the others as they
     * were.
     */
    @ApiModelProperty("商机金额（字符串类型）")
    @TableField(exist = false)
    private String opportunityAmountString;
    /**
     * Text form of winningAmount. Both are non-column fields and are set independently.
     */
    @ApiModelProperty("赢单金额（字符串类型）")
    @TableField(exist = false)
    private String winningAmountString;
    /**
     * The persisted pool reference is oppoPoolId. This name is present only when code outside this
     * class fills it.
     */
    @ApiModelProperty("商机公海池名称")
    @TableField(exist = false)
    private String oppoPoolName;
    /**
     * province itself is stored as an Integer code. This String form is not derived from it here
     * and is not stored.
     */
    @ApiModelProperty("省份Value(String类型)")
    @TableField(exist = false)
    private String provinceString;
    /**
     * Same arrangement as provinceString, applied to city. county has no String companion in this
     * class.
     */
    @ApiModelProperty("城市Value(String类型)")
    @TableField(exist = false)
    private String cityString;
    /**
     * The persisted link is stageProcessId. This name is held only in memory.
     */
    @ApiModelProperty("商机阶段流程名称")
    @TableField(exist = false)
    private String processName;

    /**
     * Its name matches the ref prefix translateDict_opportunity_from on the Trans annotation of
     * opopportunityFrom, in the same way translateDict_oppport_type matches the ref on
     * opopportunityType.
     */
    @TableField(exist = false)
    private String translateDict_opportunity_from;
    @TableField(exist = false)
    private String translateDict_industry;
    /**
     * Named by the ref on lastJoinType's Trans annotation, which uses the dictionary key
     * lastJoinType.
     */
    @TableField(exist = false)
    private String translateDict_lastJoinType;
    /**
     * Named by the ref on purchaseMethod's Trans annotation, which uses the dictionary key
     * purchase_method.
     */
    @TableField(exist = false)
    private String translateDict_purchase_method;
    /**
     * isConfirmBudget is the only field whose Trans uses the key yes_no, so this one field pairs
     * with that column alone.
     */
    @TableField(exist = false)
    private String translateDict_yes_no;
    /**
     * Named by the ref on opportunityWinRate. The ExcelHeader sits on that coded column, not on
     * this field.
     */
    @TableField(exist = false)
    private String translateDict_opportunity_win_rate;
    /**
     * Named by the ref on securityLevel, whose column is an Integer while this field is a String.
     * securityLevelLabel below is a separate String field.
     */
    @TableField(exist = false)
    private String translateDict_security_level;
    /**
     * Named by the ref on salesCommitment's Trans annotation, which uses the dictionary key
     * sales_commitment.
     */
    @TableField(exist = false)
    private String translateDict_sales_commitment;
    @TableField(exist = false)
    private String translateDict_consultation_methods;
    //数据密级
    @TableField(exist = false)
    private String securityLevelLabel;

    /**
     * Primary key from OPPORTUNITY_ID via TableId. updateById and selectById locate the row by
     * this value, and with it null the WHERE clause compares against NULL and matches no row.
     */
    public Long getOpportunityId() {
        return opportunityId;
    }

    /**
     * Changing this on a loaded entity before updateById retargets the update to the row with the
     * new key. The row it was loaded from stays as it was.
     */
    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    /**
     * ID of the pool this opportunity sits in, from OPPO_POOL_ID. oppoPoolName holds the pool's
     * name only when code fills it.
     */
    public Long getOppoPoolId() {
        return oppoPoolId;
    }

    /**
     * This column has no updateStrategy of its own, so it follows the global field strategy. Under
     * the library's default NOT_NULL strategy, passing null here leaves the stored pool unchanged
     * on updateById.
     */
    public void setOppoPoolId(Long oppoPoolId) {
        this.oppoPoolId = oppoPoolId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    /**
     * Paired with chargePersonName. Nothing here keeps the two in step, so changing the owner
     * means setting both; the previous owner goes in oldChargerPerson and oldChargerPersonName.
     */
    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * Paired with customerName (CUSTOMER_NAME). The two are independent setters, so a new customer
     * ID with a stale name is stored as given.
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPartner() {
        return partner;
    }

    /**
     * partner is a String column and partnerName a separate String column, and neither is derived
     * from the other.
     */
    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public Long getCustomerGroupId() {
        return customerGroupId;
    }

    /**
     * A Long reference held in CUSTOMER_GROUP_ID. Under the default NOT_NULL strategy, a null here
     * skips the column on updateById instead of clearing it.
     */
    public void setCustomerGroupId(Long customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public Long getCustomerStageId() {
        return customerStageId;
    }

    /**
     * The numeric stage reference, held in CUSTOMER_STAGE_ID. customerStageName and stageProcessId
     * are separate fields that this setter does not touch.
     */
    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerInternalStage() {
        return customerInternalStage;
    }

    public void setCustomerInternalStage(String customerInternalStage) {
        this.customerInternalStage = customerInternalStage;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getOpopportunityType() {
        return opopportunityType;
    }

    /**
     * Holds the raw dictionary code used with key oppport_type in namespace TranslateDict. The
     * Trans ref pairs it with translateDict_oppport_type, which this setter leaves unchanged.
     */
    public void setOpopportunityType(String opopportunityType) {
        this.opopportunityType = opopportunityType;
    }

    public String getOpopportunityFrom() {
        return opopportunityFrom;
    }

    /**
     * Raw code used with the dictionary key opportunity_from. Only translateDict_opportunity_from
     * is named by its ref, and that field is set separately.
     */
    public void setOpopportunityFrom(String opopportunityFrom) {
        this.opopportunityFrom = opopportunityFrom;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    /**
     * Paired with campaignName, which alone carries the ExcelHeader. The two are set
     * independently.
     */
    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public LocalDateTime getPlanSignTime() {
        return planSignTime;
    }

    /**
     * PLAN_SIGN_TIME uses updateStrategy IGNORED, so updateById writes whatever value is here.
     * Updating from an entity whose planSignTime was never set clears the stored date to NULL.
     */
    public void setPlanSignTime(LocalDateTime planSignTime) {
        this.planSignTime = planSignTime;
    }

    /**
     * Read from OPPORTUNITY_AMOUNT. It returns null rather than 0.0 when the column is NULL, so
     * unboxing the result into a double throws NullPointerException.
     */
    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    /**
     * The amount in yuan is held as a Double, so decimal values carry binary rounding. For example
     * 0.1 + 0.2 gives 0.30000000000000004, so round sums before display or comparison.
     */
    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public Long getPriceManualId() {
        return priceManualId;
    }

    public void setPriceManualId(Long priceManualId) {
        this.priceManualId = priceManualId;
    }

    public Double getCustomerBudget() {
        return customerBudget;
    }

    /**
     * The budget is a Double like opportunityAmount, with the same binary rounding and null
     * behaviour. The two values are unrelated in this class.
     */
    public void setCustomerBudget(Double customerBudget) {
        this.customerBudget = customerBudget;
    }

    public String getProjectSponsor() {
        return projectSponsor;
    }

    public void setProjectSponsor(String projectSponsor) {
        this.projectSponsor = projectSponsor;
    }

    public LocalDateTime getLaunchDatePlan() {
        return launchDatePlan;
    }

    /**
     * LAUNCH_DATE_PLAN is IGNORED on update. A null here erases the stored delivery date when
     * updateById runs.
     */
    public void setLaunchDatePlan(LocalDateTime launchDatePlan) {
        this.launchDatePlan = launchDatePlan;
    }

    public String getProjectBackground() {
        return projectBackground;
    }

    public void setProjectBackground(String projectBackground) {
        this.projectBackground = projectBackground;
    }

    public String getDecisionProcess() {
        return decisionProcess;
    }

    public void setDecisionProcess(String decisionProcess) {
        this.decisionProcess = decisionProcess;
    }

    public String getCustomerDemand() {
        return customerDemand;
    }

    public void setCustomerDemand(String customerDemand) {
        this.customerDemand = customerDemand;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsConfirmBudget() {
        return isConfirmBudget;
    }

    /**
     * Raw code for the only IS_CONFIRM column that carries a Trans annotation, which uses the key
     * yes_no. The other IS_CONFIRM and IS_NEED columns are plain Strings stored as given.
     */
    public void setIsConfirmBudget(String isConfirmBudget) {
        this.isConfirmBudget = isConfirmBudget;
    }

    public String getIsConfirmPerson() {
        return isConfirmPerson;
    }

    public void setIsConfirmPerson(String isConfirmPerson) {
        this.isConfirmPerson = isConfirmPerson;
    }

    public String getIsConfirmTime() {
        return isConfirmTime;
    }

    public void setIsConfirmTime(String isConfirmTime) {
        this.isConfirmTime = isConfirmTime;
    }

    public String getIsConfirmBusiness() {
        return isConfirmBusiness;
    }

    public void setIsConfirmBusiness(String isConfirmBusiness) {
        this.isConfirmBusiness = isConfirmBusiness;
    }

    public String getIsConfirmScheme() {
        return isConfirmScheme;
    }

    public void setIsConfirmScheme(String isConfirmScheme) {
        this.isConfirmScheme = isConfirmScheme;
    }

    public String getIsNeedTender() {
        return isNeedTender;
    }

    public void setIsNeedTender(String isNeedTender) {
        this.isNeedTender = isNeedTender;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    /**
     * END_TIME is IGNORED on update, so updating a partly filled entity clears this date unless
     * the caller sets it again.
     */
    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public Long getCompetitorId() {
        return competitorId;
    }

    /**
     * Paired with competitorName. Nothing in this class sets or clears either of them when the
     * state or the dates change.
     */
    public void setCompetitorId(Long competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }

    public String getSuspendReason() {
        return suspendReason;
    }

    public void setSuspendReason(String suspendReason) {
        this.suspendReason = suspendReason;
    }

    public String getLoseReason() {
        return loseReason;
    }

    /**
     * Free text in LOSE_REASON. loseReasonDetail and loseDate are separate fields, so setting a
     * reason here does not set loseDate.
     */
    public void setLoseReason(String loseReason) {
        this.loseReason = loseReason;
    }

    public String getLoseReasonDetail() {
        return loseReasonDetail;
    }

    public void setLoseReasonDetail(String loseReasonDetail) {
        this.loseReasonDetail = loseReasonDetail;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    /**
     * Paired with createPersonName, which carries the ExcelHeader. createDepartment and
     * createDepartmentName are recorded separately.
     */
    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * CREATE_TIME is marked FieldStrategy.NOT_NULL, so updateById writes this value only when it
     * is not null. An entity built for an update with createTime left null keeps the stored
     * creation time.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    /**
     * changePerson, changePersonName and changeTime are three separate setters. Only CHANGE_TIME
     * is IGNORED, so leaving it unset on an update writes NULL there while the person columns
     * follow the global strategy.
     */
    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    /**
     * CHANGE_TIME is IGNORED, so an update that does not set changeTime writes NULL into it rather
     * than keeping the previous value.
     */
    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    /**
     * Paired with ownDepartmentName, which carries the ExcelHeader. parentDepartmentName is a
     * non-column field and is not derived from either.
     */
    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    /**
     * Paired with ownUnitName. The unit and the department are independent fields with no check
     * between them here.
     */
    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    /**
     * A boxed Integer, so a null ORDER_NUMBER stays null instead of becoming 0, and unboxing it
     * for arithmetic throws NullPointerException.
     */
    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    /**
     * Stored as raw text with no Trans annotation, so readers see exactly the stored value.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * DEL_FLAG is a String. Compare it with equals, since == compares String references and can be
     * false for equal text.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getSynQuote() {
        return synQuote;
    }

    public void setSynQuote(String synQuote) {
        this.synQuote = synQuote;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    /**
     * TRACK_TIME is IGNORED, so updateById overwrites the latest follow-up time, with NULL when it
     * is unset. trackDate is not updated by this setter.
     */
    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    /**
     * NEXT_TIME is IGNORED on update. An entity built without it clears the scheduled next contact
     * time.
     */
    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public String getWinningElements() {
        return winningElements;
    }

    public void setWinningElements(String winningElements) {
        this.winningElements = winningElements;
    }

    public String getPurchaseMethod() {
        return purchaseMethod;
    }

    /**
     * Raw code used with the dictionary key purchase_method. translateDict_purchase_method is
     * assigned on its own.
     */
    public void setPurchaseMethod(String purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    public LocalDateTime getSuccessDate() {
        return successDate;
    }

    /**
     * SUCCESS_DATE is IGNORED, so a null here clears the stored date on updateById.
     * successDateString is a separate text form that this setter leaves as it was.
     */
    public void setSuccessDate(LocalDateTime successDate) {
        this.successDate = successDate;
    }

    public LocalDateTime getLoseDate() {
        return loseDate;
    }

    /**
     * LOSE_DATE is IGNORED on update and is not tied to loseReason, so each must be set on its
     * own.
     */
    public void setLoseDate(LocalDateTime loseDate) {
        this.loseDate = loseDate;
    }

    public LocalDateTime getTenderDate() {
        return tenderDate;
    }

    /**
     * TENDER_DATE is IGNORED on update. It is stored independently of the isNeedTender flag.
     */
    public void setTenderDate(LocalDateTime tenderDate) {
        this.tenderDate = tenderDate;
    }

    public Long getOriginLeads() {
        return originLeads;
    }

    /**
     * A Long reference held in ORIGIN_LEADS. originLeadsName is set separately.
     */
    public void setOriginLeads(Long originLeads) {
        this.originLeads = originLeads;
    }

    public String getLabelId() {
        return labelId;
    }

    /**
     * LABEL_ID is a String rather than a Long, unlike most ID columns here. Nothing in this class
     * splits or parses it.
     */
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * PRODUCT_ID is held as a String, and productName is set separately.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    /**
     * Paired with createDepartmentName. Both are separate from the owning department in
     * ownDepartment.
     */
    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public String getTrade() {
        return trade;
    }

    /**
     * Industry text in TRADE, carrying the ExcelHeader. otherTrade is a separate column set on its
     * own.
     */
    public void setTrade(String trade) {
        this.trade = trade;
    }

    public Integer getProvince() {
        return province;
    }

    /**
     * Integer code for the province. provinceString and regionLabel are separate String fields
     * that this setter does not touch.
     */
    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getCounty() {
        return county;
    }

    /**
     * Integer code for the county. Unlike province and city, it has no String companion field
     * here.
     */
    public void setCounty(Integer county) {
        this.county = county;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public LocalDateTime getFindTime() {
        return findTime;
    }

    /**
     * FIND_TIME is IGNORED on update, so leaving it null on an update clears it. findDate is the
     * separate String companion.
     */
    public void setFindTime(LocalDateTime findTime) {
        this.findTime = findTime;
    }

    /**
     * Contact name from the column NAME, not the opportunity name, which lives in opportunityName.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * The contact fields here (name, mobilePhone, telephone, email, sex, position and
     * contactDepartment) are stored exactly as set, with no format check in this class.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getContactDepartment() {
        return contactDepartment;
    }

    public void setContactDepartment(String contactDepartment) {
        this.contactDepartment = contactDepartment;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPkContent() {
        return pkContent;
    }

    public void setPkContent(String pkContent) {
        this.pkContent = pkContent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAbandonedReason() {
        return abandonedReason;
    }

    public void setAbandonedReason(String abandonedReason) {
        this.abandonedReason = abandonedReason;
    }

    public String getAbandonedDescribe() {
        return abandonedDescribe;
    }

    public void setAbandonedDescribe(String abandonedDescribe) {
        this.abandonedDescribe = abandonedDescribe;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Persisted REGION_LABEL text, the field carrying the region ExcelHeader. province, city and
     * county hold Integer codes instead.
     */
    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getOpportunityNo() {
        return opportunityNo;
    }

    /**
     * A text number in OPPORTUNITY_NO, distinct from the numeric key opportunityId. Nothing in
     * this class generates it or checks it for uniqueness.
     */
    public void setOpportunityNo(String opportunityNo) {
        this.opportunityNo = opportunityNo;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    public String getIsUnassigned() {
        return isUnassigned;
    }

    /**
     * A String rather than a Boolean or a number, so the two flag values documented on the field
     * are compared as text with equals.
     */
    public void setIsUnassigned(String isUnassigned) {
        this.isUnassigned = isUnassigned;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getConsultationMethods() {
        return consultationMethods;
    }

    public void setConsultationMethods(String consultationMethods) {
        this.consultationMethods = consultationMethods;
    }

    public Long getAgentId() {
        return agentId;
    }

    /**
     * Paired with agentName, and the two are set independently.
     */
    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
    }

    public Long getOldChargerPerson() {
        return oldChargerPerson;
    }

    /**
     * The earlier owner is kept as a Long ID here and a name in oldChargerPersonName. Setting one
     * leaves the other unchanged.
     */
    public void setOldChargerPerson(Long oldChargerPerson) {
        this.oldChargerPerson = oldChargerPerson;
    }

    public Long getLastJoinUser() {
        return lastJoinUser;
    }

    /**
     * lastJoinUser, lastJoinUserName, lastJoinTime, lastJoinReason and lastJoinType are separate
     * setters. Nothing here keeps them in step, and only LAST_JOIN_TIME is IGNORED on update.
     */
    public void setLastJoinUser(Long lastJoinUser) {
        this.lastJoinUser = lastJoinUser;
    }

    public String getLastJoinUserName() {
        return lastJoinUserName;
    }

    public void setLastJoinUserName(String lastJoinUserName) {
        this.lastJoinUserName = lastJoinUserName;
    }

    public LocalDateTime getLastJoinTime() {
        return lastJoinTime;
    }

    /**
     * LAST_JOIN_TIME is IGNORED, so updateById writes NULL here unless the time is set on the
     * entity being saved.
     */
    public void setLastJoinTime(LocalDateTime lastJoinTime) {
        this.lastJoinTime = lastJoinTime;
    }

    public String getLastJoinReason() {
        return lastJoinReason;
    }

    public void setLastJoinReason(String lastJoinReason) {
        this.lastJoinReason = lastJoinReason;
    }

    public String getLastJoinType() {
        return lastJoinType;
    }

    /**
     * Holds one of the type codes documented on the field, as text. Its Trans uses the dictionary
     * key lastJoinType, and translateDict_lastJoinType is assigned separately.
     */
    public void setLastJoinType(String lastJoinType) {
        this.lastJoinType = lastJoinType;
    }

    public Long getTrackPerson() {
        return trackPerson;
    }

    /**
     * Paired with trackPersonName and set independently of trackTime.
     */
    public void setTrackPerson(Long trackPerson) {
        this.trackPerson = trackPerson;
    }

    public String getTrackPersonName() {
        return trackPersonName;
    }

    public void setTrackPersonName(String trackPersonName) {
        this.trackPersonName = trackPersonName;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public Double getOpportunityAmountDouble() {
        return opportunityAmountDouble;
    }

    public void setOpportunityAmountDouble(Double opportunityAmountDouble) {
        this.opportunityAmountDouble = opportunityAmountDouble;
    }

    public Double getWinningAmount() {
        return winningAmount;
    }

    public void setWinningAmount(Double winningAmount) {
        this.winningAmount = winningAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }

    public String getOpportunityProducName() {
        return opportunityProducName;
    }

    public void setOpportunityProducName(String opportunityProducName) {
        this.opportunityProducName = opportunityProducName;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public String getTrackDate() {
        return trackDate;
    }

    public void setTrackDate(String trackDate) {
        this.trackDate = trackDate;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public String getParentDepartmentName() {
        return parentDepartmentName;
    }

    public void setParentDepartmentName(String parentDepartmentName) {
        this.parentDepartmentName = parentDepartmentName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTeamMemberId() {
        return teamMemberId;
    }

    public void setTeamMemberId(String teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public Long getProductCount() {
        return productCount;
    }

    public void setProductCount(Long productCount) {
        this.productCount = productCount;
    }

    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public String getOriginLeadsName() {
        return originLeadsName;
    }

    public void setOriginLeadsName(String originLeadsName) {
        this.originLeadsName = originLeadsName;
    }

    public String getWinningElementsLabel() {
        return winningElementsLabel;
    }

    public void setWinningElementsLabel(String winningElementsLabel) {
        this.winningElementsLabel = winningElementsLabel;
    }

    public String getSuccessDateString() {
        return successDateString;
    }

    public void setSuccessDateString(String successDateString) {
        this.successDateString = successDateString;
    }

    public String getOpportunityAmountString() {
        return opportunityAmountString;
    }

    public void setOpportunityAmountString(String opportunityAmountString) {
        this.opportunityAmountString = opportunityAmountString;
    }

    public String getWinningAmountString() {
        return winningAmountString;
    }

    public void setWinningAmountString(String winningAmountString) {
        this.winningAmountString = winningAmountString;
    }

    public String getOppoPoolName() {
        return oppoPoolName;
    }

    public void setOppoPoolName(String oppoPoolName) {
        this.oppoPoolName = oppoPoolName;
    }

    public String getProvinceString() {
        return provinceString;
    }

    public void setProvinceString(String provinceString) {
        this.provinceString = provinceString;
    }

    public String getCityString() {
        return cityString;
    }

    public void setCityString(String cityString) {
        this.cityString = cityString;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public LocalDateTime getClaimTime() {
        return claimTime;
    }

    /**
     * CLAIM_TIME is IGNORED on update, so a null here clears the last claim time when the entity
     * is saved by id.
     */
    public void setClaimTime(LocalDateTime claimTime) {
        this.claimTime = claimTime;
    }

    public String getOldChargerPersonName() {
        return oldChargerPersonName;
    }

    public void setOldChargerPersonName(String oldChargerPersonName) {
        this.oldChargerPersonName = oldChargerPersonName;
    }

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    /**
     * Holds the raw class code that the field's comment lists. Its Trans key is
     * opportunity_win_rate, and this column, not translateDict_opportunity_win_rate, carries the
     * ExcelHeader.
     */
    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    /**
     * A Long reference held in STAGE_PROCESS_ID, and the last field that toString prints.
     * processName is the separate non-column name.
     */
    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    public String getIsProjectApproval() {
        return isProjectApproval;
    }

    /**
     * Persisted as a String in IS_PROJECT_APPROVAL. toString does not include it.
     */
    public void setIsProjectApproval(String isProjectApproval) {
        this.isProjectApproval = isProjectApproval;
    }

    public String getSalesCommitment() {
        return salesCommitment;
    }

    /**
     * Raw code used with the dictionary key sales_commitment. commitmentRemark is a separate
     * free-text column.
     */
    public void setSalesCommitment(String salesCommitment) {
        this.salesCommitment = salesCommitment;
    }

    public String getCommitmentRemark() {
        return commitmentRemark;
    }

    public void setCommitmentRemark(String commitmentRemark) {
        this.commitmentRemark = commitmentRemark;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * An Integer column whose Trans key is security_level. The String fields
     * translateDict_security_level and securityLevelLabel are set separately from it.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getTranslateDict_oppport_type() {
        return translateDict_oppport_type;
    }

    public void setTranslateDict_oppport_type(String translateDict_oppport_type) {
        this.translateDict_oppport_type = translateDict_oppport_type;
    }

    public String getTranslateDict_industry() {
        return translateDict_industry;
    }

    public void setTranslateDict_industry(String translateDict_industry) {
        this.translateDict_industry = translateDict_industry;
    }

    public String getTranslateDict_lastJoinType() {
        return translateDict_lastJoinType;
    }

    public void setTranslateDict_lastJoinType(String translateDict_lastJoinType) {
        this.translateDict_lastJoinType = translateDict_lastJoinType;
    }

    public String getTranslateDict_purchase_method() {
        return translateDict_purchase_method;
    }

    public void setTranslateDict_purchase_method(String translateDict_purchase_method) {
        this.translateDict_purchase_method = translateDict_purchase_method;
    }

    public String getTranslateDict_yes_no() {
        return translateDict_yes_no;
    }

    public void setTranslateDict_yes_no(String translateDict_yes_no) {
        this.translateDict_yes_no = translateDict_yes_no;
    }

    public String getTranslateDict_opportunity_from() {
        return translateDict_opportunity_from;
    }

    public void setTranslateDict_opportunity_from(String translateDict_opportunity_from) {
        this.translateDict_opportunity_from = translateDict_opportunity_from;
    }

    public String getTranslateDict_opportunity_win_rate() {
        return translateDict_opportunity_win_rate;
    }

    public void setTranslateDict_opportunity_win_rate(String translateDict_opportunity_win_rate) {
        this.translateDict_opportunity_win_rate = translateDict_opportunity_win_rate;
    }

    public String getTranslateDict_security_level() {
        return translateDict_security_level;
    }

    public void setTranslateDict_security_level(String translateDict_security_level) {
        this.translateDict_security_level = translateDict_security_level;
    }

    public String getTranslateDict_sales_commitment() {
        return translateDict_sales_commitment;
    }

    public void setTranslateDict_sales_commitment(String translateDict_sales_commitment) {
        this.translateDict_sales_commitment = translateDict_sales_commitment;
    }

    public String getTranslateDict_consultation_methods() {
        return translateDict_consultation_methods;
    }

    public void setTranslateDict_consultation_methods(String translateDict_consultation_methods) {
        this.translateDict_consultation_methods = translateDict_consultation_methods;
    }

    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    /**
     * Separate from translateDict_security_level, so setting one leaves the other as it was.
     */
    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order from opportunityId to stageProcessId under
        // the prefix opportunityPoolOppo. Nulls print as the text null, strings appear without
        // quotes, and the later columns and all non-column fields are left out.
        return "opportunityPoolOppo{" +
                "opportunityId=" + opportunityId +
                ", oppoPoolId=" + oppoPoolId +
                ", opportunityName=" + opportunityName +
                ", chargePersonId=" + chargePersonId +
                ", chargePersonName=" + chargePersonName +
                ", customerId=" + customerId +
                ", customerName=" + customerName +
                ", partner=" + partner +
                ", partnerName=" + partnerName +
                ", customerGroupId=" + customerGroupId +
                ", customerStageId=" + customerStageId +
                ", customerInternalStage=" + customerInternalStage +
                ", progress=" + progress +
                ", opopportunityType=" + opopportunityType +
                ", opopportunityFrom=" + opopportunityFrom +
                ", campaignId=" + campaignId +
                ", campaignName=" + campaignName +
                ", planSignTime=" + planSignTime +
                ", opportunityAmount=" + opportunityAmount +
                ", priceManualId=" + priceManualId +
                ", customerBudget=" + customerBudget +
                ", projectSponsor=" + projectSponsor +
                ", launchDatePlan=" + launchDatePlan +
                ", projectBackground=" + projectBackground +
                ", decisionProcess=" + decisionProcess +
                ", customerDemand=" + customerDemand +
                ", remark=" + remark +
                ", isConfirmBudget=" + isConfirmBudget +
                ", isConfirmPerson=" + isConfirmPerson +
                ", isConfirmTime=" + isConfirmTime +
                ", isConfirmBusiness=" + isConfirmBusiness +
                ", isConfirmScheme=" + isConfirmScheme +
                ", isNeedTender=" + isNeedTender +
                ", advantage=" + advantage +
                ", endTime=" + endTime +
                ", competitorId=" + competitorId +
                ", competitorName=" + competitorName +
                ", suspendReason=" + suspendReason +
                ", loseReason=" + loseReason +
                ", loseReasonDetail=" + loseReasonDetail +
                ", createPerson=" + createPerson +
                ", createPersonName=" + createPersonName +
                ", createTime=" + createTime +
                ", changePerson=" + changePerson +
                ", changePersonName=" + changePersonName +
                ", changeTime=" + changeTime +
                ", ownDepartment=" + ownDepartment +
                ", ownDepartmentName=" + ownDepartmentName +
                ", ownUnit=" + ownUnit +
                ", ownUnitName=" + ownUnitName +
                ", orderNumber=" + orderNumber +
                ", state=" + state +
                ", delFlag=" + delFlag +
                ", synQuote=" + synQuote +
                ", importance=" + importance +
                ", trackTime=" + trackTime +
                ", nextTime=" + nextTime +
                ", winningElements=" + winningElements +
                ", purchaseMethod=" + purchaseMethod +
                ", successDate=" + successDate +
                ", loseDate=" + loseDate +
                ", tenderDate=" + tenderDate +
                ", originLeads=" + originLeads +
                ", labelId=" + labelId +
                ", productId=" + productId +
                ", productName=" + productName +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", trade=" + trade +
                ", province=" + province +
                ", city=" + city +
                ", county=" + county +
                ", addressDetail=" + addressDetail +
                ", findTime=" + findTime +
                ", name=" + name +
                ", mobilePhone=" + mobilePhone +
                ", contactDepartment=" + contactDepartment +
                ", sex=" + sex +
                ", position=" + position +
                ", telephone=" + telephone +
                ", email=" + email +
                ", pkContent=" + pkContent +
                ", keyword=" + keyword +
                ", abandonedReason=" + abandonedReason +
                ", abandonedDescribe=" + abandonedDescribe +
                ", companyName=" + companyName +
                ", regionLabel=" + regionLabel +
                ", opportunityNo=" + opportunityNo +
                ", otherTrade=" + otherTrade +
                ", isUnassigned=" + isUnassigned +
                ", searchTerm=" + searchTerm +
                ", consultationMethods=" + consultationMethods +
                ", agentId=" + agentId +
                ", agentName=" + agentName +
                ", aiTags=" + aiTags +
                ", oldChargerPerson=" + oldChargerPerson +
                ", lastJoinUser=" + lastJoinUser +
                ", lastJoinUserName=" + lastJoinUserName +
                ", lastJoinTime=" + lastJoinTime +
                ", lastJoinReason=" + lastJoinReason +
                ", lastJoinType=" + lastJoinType +
                ", trackPerson=" + trackPerson +
                ", trackPersonName=" + trackPersonName +
                ", claimTime=" + claimTime +
                ", oldChargerPersonName=" + oldChargerPersonName +
                ", opportunityWinRate=" + opportunityWinRate +
                ", stageProcessId=" + stageProcessId +
                "}";
    }
}
