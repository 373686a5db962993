/*
 * Maps one row of the CRM_OPPORTUNITY table through MyBatis-Plus under a MyBatis type alias, with
 * most fields bound to columns by @TableField and the key generated on insert by IdType.ASSIGN_ID
 * when opportunityId is null. Province, city and county use FieldStrategy.IGNORED for updates, so
 * an update by entity writes them even when they are null and clears the stored value.
 * opportunityAmountDouble has no annotation, so MyBatis-Plus still treats it as a column named by
 * its naming rule. processName and saveLabelDto are marked exist = false, so they travel with the
 * object but are never read from or written to the table. Some dates are LocalDateTime and others,
 * such as successDate, are plain Strings.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 商机(客户页)实体类
 * </p>
 */
@Alias("crm.datasourcefolder.customer.crmopportunity2.CrmOpportunity2")
@Data
@TableName("CRM_OPPORTUNITY")
public class CrmOpportunity2 implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back, so changing it rejects
     * every CrmOpportunity2 serialized under the old value; adding or removing fields while
     * keeping it lets old data load with new fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机ID
     */
    @TableId(value = "OPPORTUNITY_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("商机ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @TableField("OPPORTUNITY_NAME")
    @ApiModelProperty("商机名称")
    private String opportunityName;

    /**
     * 负责人ID
     */
    @TableField("CHARGE_PERSON_ID")
    @ApiModelProperty("负责人ID")
    private Long chargePersonId;

    /**
     * 负责人
     */
    @TableField("CHARGE_PERSON_NAME")
    @ApiModelProperty("负责人")
    private String chargePersonName;

    /**
     * 客户ID
     */
    @TableField("CUSTOMER_ID")
    @ApiModelProperty("客户ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @TableField("CUSTOMER_NAME")
    @ApiModelProperty("客户名称")
    private String customerName;

    /**
     * 合作伙伴
     */
    @TableField("PARTNER")
    @ApiModelProperty("合作伙伴")
    private String partner;

    /**
     * 合作伙伴名称
     */
    @TableField("PARTNER_NAME")
    @ApiModelProperty("合作伙伴名称")
    private String partnerName;

    /**
     * 商机组
     */
    @TableField("CUSTOMER_GROUP_ID")
    @ApiModelProperty("商机组")
    private Long customerGroupId;

    /**
     * 商机阶段
     */
    @TableField("CUSTOMER_STAGE_ID")
    @ApiModelProperty("商机阶段")
    private Long customerStageId;

    /**
     * 客户内部采购阶段
     */
    @TableField("CUSTOMER_INTERNAL_STAGE")
    @ApiModelProperty("客户内部采购阶段")
    private String customerInternalStage;

    /**
     * 进展描述
     */
    @TableField("PROGRESS")
    @ApiModelProperty("进展描述")
    private String progress;

    /**
     * 商机类型
     */
    @TableField("OPOPPORTUNITY_TYPE")
    @ApiModelProperty("商机类型")
    private String opopportunityType;

    /**
     * 商机来源
     */
    @TableField("OPOPPORTUNITY_FROM")
    @ApiModelProperty("商机来源")
    private String opopportunityFrom;

    /**
     * 市场活动ID
     */
    @TableField("CAMPAIGN_ID")
    @ApiModelProperty("市场活动ID")
    private Long campaignId;

    /**
     * 市场活动
     */
    @TableField("CAMPAIGN_NAME")
    @ApiModelProperty("市场活动")
    private String campaignName;

    /**
     * 预计签约日期
     */
    @TableField("PLAN_SIGN_TIME")
    @ApiModelProperty("预计签约日期")
    private LocalDateTime planSignTime;

    /**
     * opportunityAmount
     */
    @TableField("OPPORTUNITY_AMOUNT")
    private Double opportunityAmount;

    /**
     * 价格手册ID
     */
    @TableField("PRICE_MANUAL_ID")
    @ApiModelProperty("价格手册ID")
    private Long priceManualId;

    /**
     * 客户预算
     */
    @TableField("CUSTOMER_BUDGET")
    @ApiModelProperty("客户预算")
    private Double customerBudget;

    /**
     * 项目发起人
     */
    @TableField("PROJECT_SPONSOR")
    @ApiModelProperty("项目发起人")
    private String projectSponsor;

    /**
     * 期望交货日期
     */
    @TableField("LAUNCH_DATE_PLAN")
    @ApiModelProperty("期望交货日期")
    private LocalDateTime launchDatePlan;

    /**
     * 项目背景
     */
    @TableField("PROJECT_BACKGROUND")
    @ApiModelProperty("项目背景")
    private String projectBackground;

    /**
     * 决策流程
     */
    @TableField("DECISION_PROCESS")
    @ApiModelProperty("决策流程")
    private String decisionProcess;

    /**
     * 客户需求
     */
    @TableField("CUSTOMER_DEMAND")
    @ApiModelProperty("客户需求")
    private String customerDemand;

    /**
     * 备注
     */
    @TableField("REMARK")
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 是否确认预算
     */
    @TableField("IS_CONFIRM_BUDGET")
    @ApiModelProperty("是否确认预算")
    private String isConfirmBudget;

    /**
     * 是否确认关键人
     */
    @TableField("IS_CONFIRM_PERSON")
    @ApiModelProperty("是否确认关键人")
    private String isConfirmPerson;

    /**
     * 是否明确项目时间
     */
    @TableField("IS_CONFIRM_TIME")
    @ApiModelProperty("是否明确项目时间")
    private String isConfirmTime;

    /**
     * 是否明确业务需求
     */
    @TableField("IS_CONFIRM_BUSINESS")
    @ApiModelProperty("是否明确业务需求")
    private String isConfirmBusiness;

    /**
     * 是否确认方案
     */
    @TableField("IS_CONFIRM_SCHEME")
    @ApiModelProperty("是否确认方案")
    private String isConfirmScheme;

    /**
     * 是否需要招投标
     */
    @TableField("IS_NEED_TENDER")
    @ApiModelProperty("是否需要招投标")
    private String isNeedTender;

    /**
     * 商机优势
     */
    @TableField("ADVANTAGE")
    @ApiModelProperty("商机优势")
    private String advantage;

    /**
     * 结单日期
     */
    @TableField("END_TIME")
    @ApiModelProperty("结单日期")
    private LocalDateTime endTime;

    /**
     * 赢单竞争对手id
     */
    @TableField("COMPETITOR_ID")
    @ApiModelProperty("赢单竞争对手id")
    private Long competitorId;

    /**
     * 赢单竞争对手名称
     */
    @TableField("COMPETITOR_NAME")
    @ApiModelProperty("赢单竞争对手名称")
    private String competitorName;

    /**
     * 暂停原因
     */
    @TableField("SUSPEND_REASON")
    @ApiModelProperty("暂停原因")
    private String suspendReason;

    /**
     * 输单原因
     */
    @TableField("LOSE_REASON")
    @ApiModelProperty("输单原因")
    private String loseReason;

    /**
     * 输单原因描述
     */
    @TableField("LOSE_REASON_DETAIL")
    @ApiModelProperty("输单原因描述")
    private String loseReasonDetail;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    @ApiModelProperty("创建人")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @TableField("CREATE_PERSON_NAME")
    @ApiModelProperty("创建人姓名")
    private String createPersonName;

    /**
     * 创建日期
     */
    @TableField("CREATE_TIME")
    @ApiModelProperty("创建日期")
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    @TableField("CHANGE_PERSON")
    @ApiModelProperty("上次修改人")
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    @TableField("CHANGE_PERSON_NAME")
    @ApiModelProperty("上次修改人姓名")
    private String changePersonName;

    /**
     * 上次修改日期
     */
    @TableField("CHANGE_TIME")
    @ApiModelProperty("上次修改日期")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    @ApiModelProperty("所属部门")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT")
    @ApiModelProperty("所属单位")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    /**
     * 排序字段
     */
    @TableField("ORDER_NUMBER")
    @ApiModelProperty("排序字段")
    private Integer orderNumber;

    /**
     * 线索状态
     */
    @TableField("STATE")
    @ApiModelProperty("线索状态")
    private String state;

    /**
     * 是否删除
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty("是否删除")
    private String delFlag;

    /**
     * 同步报价单
     */
    @TableField("SYN_QUOTE")
    @ApiModelProperty("同步报价单")
    private String synQuote;

    /**
     * 重要性
     */
    @TableField("IMPORTANCE")
    @ApiModelProperty("重要性")
    private String importance;

    /**
     * 最新跟进时间
     */
    @TableField("TRACK_TIME")
    @ApiModelProperty("最新跟进时间")
    private LocalDateTime trackTime;

    /**
     * 下次联系时间
     */
    @TableField("NEXT_TIME")
    @ApiModelProperty("下次联系时间")
    private LocalDateTime nextTime;

    /**
     * 赢单要素
     */
    @TableField("WINNING_ELEMENTS")
    @ApiModelProperty("赢单要素")
    private String winningElements;

    /**
     * 客户采购方式
     */
    @TableField("PURCHASE_METHOD")
    @ApiModelProperty("客户采购方式")
    private String purchaseMethod;

    /**
     * 成交日期
     */
    @TableField("SUCCESS_DATE")
    @ApiModelProperty("成交日期")
    private String successDate;

    /**
     * 输单日期
     */
    @TableField("LOSE_DATE")
    @ApiModelProperty("输单日期")
    private String loseDate;

    /**
     * 招标日期
     */
    @TableField("TENDER_DATE")
    @ApiModelProperty("招标日期")
    private String tenderDate;

    /**
     * 来源线索
     */
    @TableField("ORIGIN_LEADS")
    @ApiModelProperty("来源线索")
    private Long originLeads;

    /**
     * 标签
     */
    @TableField("LABEL_ID")
    @ApiModelProperty("标签")
    private String labelId;

    /**
     * 意向产品id
     */
    @TableField("PRODUCT_ID")
    @ApiModelProperty("意向产品id")
    private String productId;

    /**
     * 意向产品名称
     */
    @TableField("PRODUCT_NAME")
    @ApiModelProperty("意向产品名称")
    private String productName;

    /**
     * 创建部门id
     */
    @TableField("CREATE_DEPARTMENT")
    @ApiModelProperty("创建部门id")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @TableField("CREATE_DEPARTMENT_NAME")
    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    /**
     * 客户行业
     */
    @TableField("TRADE")
    @ApiModelProperty("客户行业")
    private String trade;

    /**
     * 省份
     */
    @TableField(value = "PROVINCE", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("省份")
    private Integer province;

    /**
     * 城市
     */
    @TableField(value = "CITY", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("城市")
    private Integer city;

    /**
     * 区县
     */
    @TableField(value = "COUNTY", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("区县")
    private Integer county;

    /**
     * 详细地址
     */
    @TableField("ADDRESS_DETAIL")
    @ApiModelProperty("详细地址")
    private String addressDetail;

    /**
     * 发现日期
     */
    @TableField("FIND_TIME")
    @ApiModelProperty("发现日期")
    private LocalDateTime findTime;

    /**
     * 客户联系人
     */
    @TableField("NAME")
    @ApiModelProperty("客户联系人")
    private String name;

    /**
     * 手机
     */
    @TableField("MOBILE_PHONE")
    @ApiModelProperty("手机")
    private String mobilePhone;

    /**
     * 联系人部门
     */
    @TableField("CONTACT_DEPARTMENT")
    @ApiModelProperty("联系人部门")
    private String contactDepartment;

    /**
     * 性别
     */
    @TableField("SEX")
    @ApiModelProperty("性别")
    private String sex;

    /**
     * 职务
     */
    @TableField("POSITION")
    @ApiModelProperty("职务")
    private String position;

    /**
     * 电话
     */
    @TableField("TELEPHONE")
    @ApiModelProperty("电话")
    private String telephone;

    /**
     * 邮箱地址
     */
    @TableField("EMAIL")
    @ApiModelProperty("邮箱地址")
    private String email;

    /**
     * 单元计划
     */
    @TableField("PK_CONTENT")
    @ApiModelProperty("单元计划")
    private String pkContent;

    /**
     * 关键词
     */
    @TableField("KEYWORD")
    @ApiModelProperty("关键词")
    private String keyword;

    /**
     * 废弃原因
     */
    @TableField("ABANDONED_REASON")
    @ApiModelProperty("废弃原因")
    private String abandonedReason;

    /**
     * 废弃描述
     */
    @TableField("ABANDONED_DESCRIBE")
    @ApiModelProperty("废弃描述")
    private String abandonedDescribe;

    /**
     * 公司名称
     */
    @TableField("COMPANY_NAME")
    @ApiModelProperty("公司名称")
    private String companyName;

    /**
     * 地址值
     */
    @TableField("REGION_LABEL")
    @ApiModelProperty("地址值")
    private String regionLabel;

    /**
     * 商机编号
     */
    @TableField("OPPORTUNITY_NO")
    @ApiModelProperty("商机编号")
    private String opportunityNo;

    /**
     * 其他行业
     */
    @TableField("OTHER_TRADE")
    @ApiModelProperty("其他行业")
    private String otherTrade;

    /**
     * 新建商机时是否为非销售人员且未分配，0已分配，1未分配
     */
    @TableField("IS_UNASSIGNED")
    @ApiModelProperty("新建商机时是否为非销售人员且未分配，0已分配，1未分配")
    private String isUnassigned;

    /**
     * 搜索词
     */
    @TableField("SEARCH_TERM")
    @ApiModelProperty("搜索词")
    private String searchTerm;

    /**
     * 留咨方式
     */
    @TableField("CONSULTATION_METHODS")
    @ApiModelProperty("留咨方式")
    private String consultationMethods;

    /**
     * 代理商id
     */
    @TableField("AGENT_ID")
    @ApiModelProperty("代理商id")
    private Long agentId;

    /**
     * 代理商名称
     */
    @TableField("AGENT_NAME")
    @ApiModelProperty("代理商名称")
    private String agentName;

    /**
     * 智能标签
     */
    @TableField("AI_TAGS")
    @ApiModelProperty("智能标签")
    private String aiTags;

    /**
     * 前负责人
     */
    @TableField("OLD_CHARGER_PERSON")
    @ApiModelProperty("前负责人")
    private Long oldChargerPerson;

    /**
     * 最新划入人
     */
    @TableField("LAST_JOIN_USER")
    @ApiModelProperty("最新划入人")
    private Long lastJoinUser;

    /**
     * 最新划入人姓名
     */
    @TableField("LAST_JOIN_USER_NAME")
    @ApiModelProperty("最新划入人姓名")
    private String lastJoinUserName;

    /**
     * 最新划入时间
     */
    @TableField("LAST_JOIN_TIME")
    @ApiModelProperty("最新划入时间")
    private LocalDateTime lastJoinTime;

    /**
     * 最新划入原因
     */
    @TableField("LAST_JOIN_REASON")
    @ApiModelProperty("最新划入原因")
    private String lastJoinReason;

    /**
     * 划入类型  1-自动回收，2-手动释放 3-转移公海池
     */
    @TableField("LAST_JOIN_TYPE")
    @ApiModelProperty("划入类型  1-自动回收，2-手动释放 3-转移公海池")
    private String lastJoinType;

    /**
     * 最近跟进人
     */
    @TableField("TRACK_PERSON")
    @ApiModelProperty("最近跟进人")
    private Long trackPerson;

    /**
     * 最近跟进人名称
     */
    @TableField("TRACK_PERSON_NAME")
    @ApiModelProperty("最近跟进人名称")
    private String trackPersonName;

    /**
     * 上次认领时间
     */
    @TableField("CLAIM_TIME")
    @ApiModelProperty("上次认领时间")
    private LocalDateTime claimTime;

    /**
     * 原负责人名称
     */
    @TableField("OLD_CHARGER_PERSON_NAME")
    @ApiModelProperty("原负责人名称")
    private String oldChargerPersonName;

    /**
     * 赢率（1A类、2B类、3C类、4D类、5E类）
     */
    @TableField("OPPORTUNITY_WIN_RATE")
    @ApiModelProperty("赢率（1A类、2B类、3C类、4D类、5E类）")
    private String opportunityWinRate;

    /**
     * 阶段流程id
     */
    @TableField("STAGE_PROCESS_ID")
    @ApiModelProperty("阶段流程id")
    private Long stageProcessId;

    /**
     * 是否立项
     */
    @TableField("IS_PROJECT_APPROVAL")
    @ApiModelProperty("是否立项")
    private String isProjectApproval;

    /**
     * 销售承诺
     */
    @TableField("SALES_COMMITMENT")
    @ApiModelProperty("销售承诺")
    private String salesCommitment;

    /**
     * 承诺备注
     */
    @TableField("COMMITMENT_REMARK")
    @ApiModelProperty("承诺备注")
    private String commitmentRemark;

    /**
     * 数据密级
     */
    @TableField("SECURITY_LEVEL")
    @ApiModelProperty("数据密级")
    private Integer securityLevel;

    /**
     * opportunityAmountDouble
     */
    private Double opportunityAmountDouble;

    /**
     * 商机表单来源
     */
    @TableField("FORM_RESOURCE")
    @ApiModelProperty("商机表单来源")
    private String formResource;

    /**
     * 阶段流程名称
     */
    @TableField(exist = false)
    @ApiModelProperty("阶段流程名称")
    private String processName;

    /**
     * 标签
     */
    @TableField(exist = false)
    @ApiModelProperty("标签")
    private SaveLabelDto saveLabelDto;
}
