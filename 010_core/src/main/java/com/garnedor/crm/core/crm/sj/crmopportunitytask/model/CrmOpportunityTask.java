/*
 * Holds an opportunity row returned by condition queries. It has no table mapping and is
 * registered under a MyBatis alias so mapper XML can name it as a result type. Its fields mirror
 * the opportunity columns of CrmOpportunityTaskMaster by name, without the process creator and
 * process start time. Columns reach these properties by name matching, so a result column whose
 * name does not convert to one of these properties is left null. opportunityAmount, customerBudget
 * and opportunityAmountDouble are Double, so sums of amounts are binary floating-point and may not
 * be exact to the cent.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.model;

import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 流程商机(按条件查询的商机)
 * </p>
 */
@Alias("crm.sj.crmopportunitytask.CrmOpportunityTask")
@Data
public class CrmOpportunityTask implements Serializable {

    /**
     * Kept at 1 so serialized query results deserialize across compatible builds; changing it
     * makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机ID
     */
    private Long opportunityId;

    /**
     * 商机名称
     */
    private String opportunityName;

    /**
     * 负责人ID
     */
    private Long chargePersonId;

    /**
     * 负责人
     */
    private String chargePersonName;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 合作伙伴
     */
    private String partner;

    /**
     * 合作伙伴名称
     */
    private String partnerName;

    /**
     * 商机组
     */
    private Long customerGroupId;

    /**
     * 商机阶段
     */
    private Long customerStageId;

    /**
     * 客户内部采购阶段
     */
    private String customerInternalStage;

    /**
     * 进展描述
     */
    private String progress;

    /**
     * 商机类型
     */
    private String opopportunityType;

    /**
     * 商机来源
     */
    private String opopportunityFrom;

    /**
     * 市场活动ID
     */
    private Long campaignId;

    /**
     * 市场活动
     */
    private String campaignName;

    /**
     * 预计签约日期
     */
    private LocalDateTime planSignTime;

    /**
     * opportunityAmount
     */
    private Double opportunityAmount;

    /**
     * 价格手册ID
     */
    private Long priceManualId;

    /**
     * 客户预算
     */
    private Double customerBudget;

    /**
     * 项目发起人
     */
    private String projectSponsor;

    /**
     * 期望交货日期
     */
    private LocalDateTime launchDatePlan;

    /**
     * 项目背景
     */
    private String projectBackground;

    /**
     * 决策流程
     */
    private String decisionProcess;

    /**
     * 客户需求
     */
    private String customerDemand;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否确认预算
     */
    private String isConfirmBudget;

    /**
     * 是否确认关键人
     */
    private String isConfirmPerson;

    /**
     * 是否明确项目时间
     */
    private String isConfirmTime;

    /**
     * 是否明确业务需求
     */
    private String isConfirmBusiness;

    /**
     * 是否确认方案
     */
    private String isConfirmScheme;

    /**
     * 是否需要招投标
     */
    private String isNeedTender;

    /**
     * 商机优势
     */
    private String advantage;

    /**
     * 结单日期
     */
    private LocalDateTime endTime;

    /**
     * 赢单竞争对手id
     */
    private Long competitorId;

    /**
     * 赢单竞争对手名称
     */
    private String competitorName;

    /**
     * 暂停原因
     */
    private String suspendReason;

    /**
     * 输单原因
     */
    private String loseReason;

    /**
     * 输单原因描述
     */
    private String loseReasonDetail;

    /**
     * 创建人
     */
    private Long createPerson;

    /**
     * 创建人姓名
     */
    private String createPersonName;

    /**
     * 创建日期
     */
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    private String changePersonName;

    /**
     * 上次修改日期
     */
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    /**
     * 排序字段
     */
    private Integer orderNumber;

    /**
     * 线索状态
     */
    private String state;

    /**
     * 是否删除
     */
    private String delFlag;

    /**
     * 同步报价单
     */
    private String synQuote;

    /**
     * 重要性
     */
    private String importance;

    /**
     * 最新跟进时间
     */
    private LocalDateTime trackTime;

    /**
     * 下次联系时间
     */
    private LocalDateTime nextTime;

    /**
     * 赢单要素
     */
    private String winningElements;

    /**
     * 客户采购方式
     */
    private String purchaseMethod;

    /**
     * 成交日期
     */
    private LocalDateTime successDate;

    /**
     * 输单日期
     */
    private LocalDateTime loseDate;

    /**
     * 招标日期
     */
    private LocalDateTime tenderDate;

    /**
     * 来源线索
     */
    private Long originLeads;

    /**
     * 标签
     */
    private String labelId;

    /**
     * 意向产品id
     */
    private String productId;

    /**
     * 意向产品名称
     */
    private String productName;

    /**
     * 创建部门id
     */
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    private String createDepartmentName;

    /**
     * 客户行业
     */
    private String trade;

    /**
     * 省份
     */
    private Integer province;

    /**
     * 城市
     */
    private Integer city;

    /**
     * 区县
     */
    private Integer county;

    /**
     * 详细地址
     */
    private String addressDetail;

    /**
     * 发现日期
     */
    private LocalDateTime findTime;

    /**
     * 客户联系人
     */
    private String name;

    /**
     * 手机
     */
    private String mobilePhone;

    /**
     * 联系人部门
     */
    private String contactDepartment;

    /**
     * 性别
     */
    private String sex;

    /**
     * 职务
     */
    private String position;

    /**
     * 电话
     */
    private String telephone;

    /**
     * 邮箱地址
     */
    private String email;

    /**
     * 单元计划
     */
    private String pkContent;

    /**
     * 关键词
     */
    private String keyword;

    /**
     * 废弃原因
     */
    private String abandonedReason;

    /**
     * 废弃描述
     */
    private String abandonedDescribe;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 地址值
     */
    private String regionLabel;

    /**
     * 商机编号
     */
    private String opportunityNo;

    /**
     * 其他行业
     */
    private String otherTrade;

    /**
     * 新建商机时是否为非销售人员且未分配，0已分配，1未分配
     */
    private String isUnassigned;

    /**
     * 搜索词
     */
    private String searchTerm;

    /**
     * 留咨方式
     */
    private String consultationMethods;

    /**
     * 代理商id
     */
    private Long agentId;

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 智能标签
     */
    private String aiTags;

    /**
     * 前负责人
     */
    private Long oldChargerPerson;

    /**
     * 最新划入人
     */
    private Long lastJoinUser;

    /**
     * 最新划入人姓名
     */
    private String lastJoinUserName;

    /**
     * 最新划入时间
     */
    private LocalDateTime lastJoinTime;

    /**
     * 最新划入原因
     */
    private String lastJoinReason;

    /**
     * 划入类型  1-自动回收，2-手动释放 3-转移公海池
     */
    private String lastJoinType;

    /**
     * 最近跟进人
     */
    private Long trackPerson;

    /**
     * 最近跟进人名称
     */
    private String trackPersonName;

    /**
     * 上次认领时间
     */
    private LocalDateTime claimTime;

    /**
     * 原负责人名称
     */
    private String oldChargerPersonName;

    /**
     * 赢率（1A类、2B类、3C类、4D类、5E类）
     */
    private String opportunityWinRate;

    /**
     * 阶段流程id
     */
    private Long stageProcessId;

    /**
     * 是否立项
     */
    private String isProjectApproval;

    /**
     * 销售承诺
     */
    private String salesCommitment;

    /**
     * 承诺备注
     */
    private String commitmentRemark;

    /**
     * 数据密级
     */
    private Integer securityLevel;

    /**
     * opportunityAmountDouble
     */
    private Double opportunityAmountDouble;
}
