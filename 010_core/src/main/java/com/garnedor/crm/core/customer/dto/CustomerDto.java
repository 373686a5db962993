/*
 * Carries customer data in both directions: list-filter criteria (single values next to
 * multi-select lists, and date filters built as flag, start and end triples), owner-transfer
 * settings (old and new charge person plus keep flags for contacts, opportunities and contracts),
 * and the display or export columns of a customer row. It has no hand-written methods. Lombok
 * generates its accessors, equals, hashCode and toString, and Jackson writes it without null
 * fields. It extends QueryDto typed on CustomerEntity, so it also holds whatever query state that
 * base declares. Every field starts null except relation, which starts as "1".
 */
package com.garnedor.crm.core.customer.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CustomerDto extends QueryDto<CustomerEntity> {

    /**
     * 客户筛选ID
     */
    private String customerScreening;

    /**
     * 客户筛选客户名称
     */
    private String customerScreeningCustomerName;

    /**
     * 客户筛选（我的客户、直接下级客户等）
     */
    private String customerView;

    /**
     * 客户开始
     */
    private String startDate;

    /**
     * 客户结束
     */
    private String endDate;

    /**
     * 负责人id
     */
    private String chargePersonId;

    /**
     * 客户来源
     */
    private String customerOrigin;

    /**
     * 电话
     */
    private String telephone;

    /**
     * 客户等级
     */
    private String custLevel;

    /**
     * 删除标志位
     */
    private String delFlag;

    /**
     * 客户自定义搜索项
     */
    private String customSearch;

    /**
     * 客户自定义搜索ID
     */
    private Long searchId;

    /**
     * 客户id集合
     */
    private List<String> customerIds;

    /**
     * 旧负责人ID
     */
    private String oldChargePersonId;

    /**
     * 旧负责人名称
     */
    private String oldChargePersonName;

    /**
     * 新负责人ID
     */
    private String newChargePersonId;

    /**
     * 新负责人名称
     */
    private String newChargePersonName;

    /**
     * 保留客户信息标志位
     */
    private String keepFlag;

    /**
     * 联系任务标志位
     */
    private String contactFlag;

    /**
     * 保留联系任务标志位
     */
    private String keepContactFlag;

    /**
     * 商机标志位
     */
    private String opportunityFlag;

    /**
     * 保留商机标志位
     */
    private String keepOpportunityFlag;

    /**
     * 合同流程标志位
     */
    private String contractFlag;

    /**
     * 保留合同流程标志位
     */
    private String keepContractFlag;
    /**
     * 客户id
     */
    private Long customerId;
    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 距离流入公海剩余时间
     */
    private LocalDateTime changeTime;
    /**
     * 跟进时间
     */
    private LocalDateTime trackTime;
    /**
     * 变更负责人操作人
     */
    private String changePerson;
    /**
     * 变更负责人操作人姓名
     */

    private String changePersonName;
    /**
     *客户类型 1公有客户2私有客户
     */
    private String customerType;
    /**
     *下次联系时间
     */
    private LocalDateTime nextTime;
    /**
     *回流市场活动id
     */
    private String campaignId;
    /**
     * 排序字段
     */
    private String timeOrder;
    /**
     * 所属部门
     */
    private String ownDepartment;
    /**
     * 所属部门名字
     */
    private String ownDepartmentName;
    /**
     * 客户属性
     */
    private Long customerAttribute;
    /**
     * 省份
     */
    private String province;
    /**
     * 选择省份
     */
    private List<Long> provinces;
    /**
     *城市
     */
    private String city;

    /**
     * 创建时间开始
     */
    private LocalDate startTime;
    /**
     * 创建时间结束
     */
    private LocalDate finalTime;
    /**
     * 客户等级
     */
    private List<String> custLevels;
    /**
     * 客户来源
     */
    private List<String> customerOrigins;
    /**
     * 客户类别
     */
    private List<String> customerAttributes;
    /**
     * 所属部门
     */
    private List<String> ownDepartments;
    /**
     * 负责人
     */
    private List<String> chargePersonIds;
    /**
     * 负责人and所属人
     */
    private String userIdChar;
    /**
     * 关联车辆
     */
    private String relevancyVehicle;
    /**
     * 商机是否是选择得代理商1是,2否
     */
    private String isOpportunitySelPartner;
    /**
     * 上期有无收益
     */
    private String lastRevenue;
    /**
     * 客户类型
     */
    private List<String> customerTypes;
    /**
     * 当前用户ID
     */
    private Long currentUserId;
    /**
     * 成交状态
     */
    private String dealState;

    /**
     * 成交状态
     */
    private List<String> dealStates;
    /**
     * 所属行业
     */
    private List<String> trades;
    /**
     * 创建时间标识
     */
    private String createTimeFlag;
    /**
     * 我的客户范围(全部客户ALL, 下级客户LOWER)
     */
    private String allType;
    /**
     * 逾期未跟进标识
     */
    private String overdueFollow;
    /**
     * 转出排除重复（查重/同名）客户标识
     */
    private String disableRepeat;
    /**
     * 客户标签id
     */
    private List<String> labelIds;
    /**
     * aiid集合
     */
    private List<String> aiTagsList;

    /**
     * 转出负责人ids
     */
    private List<String> transChargePersonIds;
    /**
     * 转出所属部门ids
     */
    private List<String> transOwnDepartmentIds;
    /**
     * 转出团队成员ids
     */
    private List<String> teamMemberIds;
    /**
     * 转入团队成员ids
     */
    private List<String> transTeamMemberIds;
    /**
     * 是否有纠纷
     */
    private String customerAbnormalInfo;
    /**
     * 关联状态
     */
    private String relation = "1";
    /**
     * 产品
     */
    private List<Long> products;
    /**
     * 客户阶段
     */
    private List<String> customerStageIds;
    /**
     * 继承产品
     */
    private Long relationProduct;
    /**
     * 继承产品名称
     */
    private String relationProductName;

    /**
     * 代理商id
     */
    private Long agentId;
    /**
     * 数据来源
     */
    private String dataSource;

    /**
     * Department that created the customer, held as a Long id, while ownDepartment is a String id.
     * JSON for this property must therefore hold a value Jackson can read as a Long. Its display
     * text travels separately in createDepartmentName.
     */
    private Long createDepartment;

    /**
     * 跟进时间标识
     */
    private String trackTimeFlag;

    /**
     * Start of the follow-up filter that goes with trackTimeFlag. It is a LocalDate and so has no
     * time of day, unlike the LocalDateTime trackTime field above.
     */
    private LocalDate trackTimeStart;

    /**
     * End of the same follow-up range. The two bounds are independent fields, so a request may set
     * either one alone and the other then stays null.
     */
    private LocalDate trackTimeEnd;

    /**
     * Display name for createDepartment. It is a separate field, so setting the id does not fill
     * it, and the two can disagree if a caller updates only one of them.
     */
    private String createDepartmentName;

    /**
     * 客户阶段
     */
    private List<String> custStageList;

    /**
     * 企业规模
     */
    private List<String> corpScaleList;

    /**
     * 企业影响力
     */
    private List<String> corpImpactList;

    /**
     * 上市状态
     */
    private List<String> listingStatusList;

    /**
     * 客情关系
     */
    private List<String> custRelationList;

    /**
     * 客户风险
     */
    private List<String> custRiskList;

    /**
     * 风险点
     */
    private List<String> riskPointList;

    /**
     * 联系任务 负责人姓名
     */
    @ApiModelProperty("负责人姓名")
    private String chargePersonName;

    /**
     * 联系任务 关联商机数量
     */
    @ApiModelProperty("关联商机数量")
    private String opptyAmount;

    /**
     * 客户简称
     */
    @ApiModelProperty("客户简称")
    private String customerReferredName;

    /**
     * 创建时间-导出
     */
    @ApiModelProperty("创建时间（导出）")
    private String createDate;

    /**
     * 行业
     */
    @ApiModelProperty("行业")
    private String trade;

    /**
     * 网址
     */
    @ApiModelProperty("网址")
    private String website;

    /**
     * 最后一次跟进时间
     */
    @ApiModelProperty("最后一次跟进时间")
    private String lastTrackTime;

    /**
     * 最后一次跟进记录
     */
    @ApiModelProperty("最后一次跟进记录")
    private String lastTrackRecord;

    /**
     * 员工数量
     */
    @ApiModelProperty("员工数量")
    private String staffNumber;

    /**
     * 企业描述
     */
    @ApiModelProperty("企业描述")
    private String enterpriseDescribe;

    /**
     * 市场活动名称
     */
    @ApiModelProperty("市场活动名称")
    private String campaignName;

    /**
     * 上级客户id
     */
    @ApiModelProperty("上级客户id")
    private String superiorCustomerId;

    /**
     * 上级客户名字
     */
    @ApiModelProperty("上级客户名字")
    private String superiorCustomerName;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 县
     */
    @ApiModelProperty("县")
    private String county;

    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    private String addressDetail;

    /**
     * 创建人id
     */
    @ApiModelProperty("创建人id")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    private String createPersonName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * 所属单位
     */
    @ApiModelProperty("所属单位")
    private String ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    private String ownUnitName;

    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    private String orderNumber;

    /**
     * 状态
     */
    @ApiModelProperty("状态")
    private String state;

    /**
     * 企业地址
     */
    @ApiModelProperty("企业地址")
    private String address;

    /**
     * 团队成员id
     */
    @ApiModelProperty("团队成员id")
    private String teamMemberId;

    /**
     * 待合并的客户id
     */
    @ApiModelProperty("待合并的客户id")
    private List<String> customerMargeIds;

    /**
     * 是否关注
     */
    @ApiModelProperty("是否关注")
    private Boolean focus;

    /**
     * 是否查重
     */
    @ApiModelProperty("是否查重")
    private String repeat;

    /**
     * 标签ids
     */
    @ApiModelProperty("标签ids")
    private String labelId;

    /**
     * 标签名称
     */
    @ApiModelProperty("标签名称")
    private String labelName;

    /**
     * ai标签名称
     */
    @ApiModelProperty("ai标签名称")
    private String aiTagName;

    /**
     * 地址值
     */
    @ApiModelProperty("地址值")
    private String regionLabel;

    /**
     * 其他行业
     */
    @ApiModelProperty("其他行业")
    private String otherTrade;

    /**
     * 微信openid
     */
    @ApiModelProperty("微信openid")
    private String openId;

    /**
     * 标签修改
     */
    @ApiModelProperty("标签修改")
    private SaveLabelDto saveLabelDto;

    /**
     * ai标签
     */
    @ApiModelProperty("ai标签")
    private String aiTags;

    /**
     * 代理商名称
     */
    @ApiModelProperty("代理商名称")
    private String agentName;

    /**
     * 客户阶段
     */
    @ApiModelProperty("客户阶段")
    private String customerStage;

    /**
     * 企业规模
     */
    @ApiModelProperty("企业规模")
    private String corporateScale;

    /**
     * 企业影响力
     */
    @ApiModelProperty("企业影响力")
    private String corporateImpact;

    /**
     * 上市状态
     */
    @ApiModelProperty("上市状态")
    private String listingStatus;

    /**
     * 客情关系
     */
    @ApiModelProperty("客情关系")
    private String customerRelation;

    /**
     * 客户风险
     */
    @ApiModelProperty("客户风险")
    private String customerRisk;

    /**
     * 风险点
     */
    @ApiModelProperty("风险点")
    private String customerRiskPoint;

    /**
     * 其他风险点
     */
    @ApiModelProperty("其他风险点")
    private String otherRiskPoint;

    /**
     * 客户别称
     */
    @ApiModelProperty("客户别称")
    private String customerAlias;
    /**
     * 商机阶段流程id集合
     */
    @ApiModelProperty("商机阶段流程id集合")
    private List<String> stageProcessIds;

    /**
     * 流程类型
     */
    @ApiModelProperty("流程类型")
    private String stageType;

    /**
     * 成功阶段ID
     */
    @ApiModelProperty("成功阶段ID")
    private List<Long> successStageIds;

    /**
     * 纳税人识别号
     */
    private String tin;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 开户账号
     */
    private String bankAccount;

    /**
     * 开票地址
     */
    private String billingAddress;

    /**
     * 回收时间标识（收回，领取，分配）
     */
    private String recycleTimeFlag;
    /**
     * Start of the recycle range. With recycleTimeFlag above and recycleTimeEnd below, it forms
     * the same flag, start and end triple that the track, claim and allocate filters use, each
     * with its own fields.
     */
    private LocalDate recycleTimeStart;
    /**
     * End of the recycle range. Like every bound in these triples it is date-only and can be
     * present without its partner.
     */
    private LocalDate recycleTimeEnd;
    /**
     * Flag for the claim-time filter. It is a free String, and this class fixes no allowed values
     * for it. It is grouped with claimTimeStart and claimTimeEnd, so Lombok exposes
     * getClaimTimeFlag, getClaimTimeStart and getClaimTimeEnd side by side.
     */
    private String claimTimeFlag;
    /**
     * Start of the claim range, a LocalDate with no time of day. It is read independently of
     * claimTimeFlag, so it may arrive set while the flag is null, or the reverse.
     */
    private LocalDate claimTimeStart;
    /**
     * End of the claim range. It stays null when the request leaves it out, because NON_NULL only
     * affects output and does not supply defaults on input.
     */
    private LocalDate claimTimeEnd;
    /**
     * Flag for the allocate-time filter, the last of the flag, start and end groups. Like the
     * claim and recycle flags, it is a plain String whose meaning is settled wherever the query is
     * assembled.
     */
    private String allocateTimeFlag;
    /**
     * Start of the allocate range, date-only like the other range bounds in this class.
     */
    private LocalDate allocateTimeStart;
    /**
     * End of the allocate range. With its start, it mirrors the claim and recycle bounds field for
     * field, so a change to one triple's types usually belongs in all of them.
     */
    private LocalDate allocateTimeEnd;
    /**
     * 客户分类ID
     */
    private List<Long> categoryIds;
    // 七日前
    private LocalDate sevenDaysLater;
    // 十五日前
    private LocalDate fifteenDaysLater;
    // 三十日前
    private LocalDate thirtyDaysLater;
    /**
     * 数据密级
     */
    @ApiModelProperty("数据密级")
    private Integer securityLevel;

    /**
     * 最大商机数量
     */
    @ApiModelProperty("最大商机数量")
    private Integer maxOpportunityCount;
    /**
     * 最小商机数量
     */
    @ApiModelProperty("最小商机数量")
    private Integer minOpportunityCount;

    /**
     * 上级行业
     */
    private List<String> parentTrades;
}
