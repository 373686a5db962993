/*
 * Holds the filter and change-tracking values for lead queries as one mutable bean, typed to Leads
 * through QueryDto. Lombok's @Data generates accessors, toString and equals/hashCode. Because
 * callSuper is true, equality also compares the inherited QueryDto state, so two instances with
 * the same own fields but different base values are unequal. Jackson leaves out any null field
 * when serializing. The class has no logic, and every field except relation starts null.
 */
package com.garnedor.crm.core.leads.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.utills.QueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 线索查询参数
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class LeadsDto extends QueryDto<Leads> {

  /**
   * 筛选
   */
  private String leadsScreening;

  /**
   * 线索相关
   */
  private String leadsView;

  /**
   * leadsId is a single Long key, while leadsIds further down holds String ids, so code that
   * copies one into the other must convert types.
   */
  private Long leadsId;

  private String leadsName;

  private String name;

  /**
   * campaignId is a String but campaignIds holds Long values; the single and list forms are
   * separate fields, and nothing here keeps them in step.
   */
  private String campaignId;

  private List<Long> campaignIds;

  private String chargePersonId;

  private String chargePersonName;

  private String delFlag;

  private String customSearch;

  /**
   * createTime, startDate and endDate are plain Strings, so no date format is checked when they
   * are bound; startTime and finalTime below are typed LocalDate instead.
   */
  private String createTime;

  private String startDate;

  private String endDate;

  private List<String> leadsIds;

  private String state;

  /**
   * The old and new charge-person id and name pairs are independent fields; setting an id does not
   * fill in its matching name.
   */
  private String oldChargePersonId;

  private String oldChargePersonName;

  private String newChargePersonId;

  private String newChargePersonName;

  /**
   * ownDepartment is a Long while ownDepartments further down is a list of Strings.
   */
  private Long ownDepartment;

  private String ownDepartmentName;

  private String keepFlag;

  private LocalDateTime changeTime;

  private String changePerson;

  private String changePersonName;

  private String isOpportunity;

  private String mobilePhone;

  private String highSeasId;

  private String putSeasReasons;

  private String putSeasReasonsDetails;

  private String isDistribute;

  private String distinguish;

  private String createPerson;

  private String createPersonName;

  private String abandonedReason;

  private String abandonedDescribe;

  /**
   * province and city are single Long values; provinces holds a list of Long and is set separately
   * from province.
   */
  private Long province;

  private Long city;

  private List<Long> provinces;

  private String organId;

  private String leadsOrigin;

  /**
   * 所属行业
   */
  private String trade;

  /**
   * 字段名称_ID
   */
  private String emptyId;

  /**
   * 详细地址
   */
  private String addressDetail;

  /**
   * 跟进
   * 是否跟进过
   */
  private String isFunnelState;

  /**
   * 跟进
   * 是否为我的市场线索
   */
  private String isNotMarketingPersonnel;

  /**
   * 跟进
   * 是否跟进(根据这个状态判断数据是否有值)
   */
  private String isFunnelClick;

  /**
   * 跟进
   * 新增线索
   * 在跟进
   * 已经跟进
   * 放弃线索
   */
  private String leadsStatistics;

  /**
   * 下次行动日期
   */
  private LocalDateTime nextTime;

  /**
   * 根据时间排序（升序，倒序）
   */
  private String timeOrder;

  /**
   * 状态
   */
  private List<String> states;

  /**
   * 线索来源
   */
  private List<String> leadsOrigins;

  /**
   * 所属部门
   */
  private List<String> ownDepartments;

  /**
   * 负责人
   */
  private List<String> chargePersonIds;

  /**
   * 开始时间
   */
  private LocalDate startTime;

  /**
   * 结束时间
   */
  private LocalDate finalTime;

  /**
   * 上次跟进时间
   */
  private LocalDateTime trackTime;

  /**
   * 部门id集合
   */
  private List<String> deptIds;

  /**
   * 时间范围
   */
  private String timeRange;

  /**
   * 自定义开始时间
   */
  private String definedStartTime;

  /**
   * 自定义结束时间
   */
  private String definedEndTime;

  /**
   * 创建部门
   */
  private Long createDepartment;

  /**
   * 创建部门名称
   */
  private String createDepartmentName;

  /**
   * 创建部门集合
   */
  private List<String> createDepartments;

  /**
   * 产品id集合
   */
  private List<String> productIds;

  /**
   * 发现时间
   */
  private String findTime;
  /**
   * 合作伙伴_ID
   */
  private Long partner;
  /**
   * 合作伙伴名称
   */
  private String partnerName;
  /**
   * 补充_当前用户ID字段
   */
  private Long currentUserId;

  /**
   * 公司名称
   */
  private String companyName;

  /**
   * 客户等级
   */
  private String levelNew;

  /**
   * 创建时间标志(week、month)
   */
  private String createTimeFlag;
  /**
   * 放弃线索
   */
  private String abandonLeads;

  /**
   * 逾期跟进
   */
  private String overdueFollow;

  /**
   * 已绑定的标签id集合
   */
  private List<String> labelIds;

  /**
   * 公海回收线索查询条件
   */
  private Long originLeads;

  /**
   * 客户筛选
   */
  private String customerScreening;

  /**
   * 相同产品的客户
   */
  private String sameProductFlag;

  /**
   * 相同联系人的客户
   */
  private String sameContactFlag;

  /**
   * 相同线索来源的客户
   */
  private String sameLeadsOriginFlag;

  /**
   * 线索重复名单排除的线索id
   */
  private String leadsExceptIds;

  /**
   * 线索重复
   */
  private String repeatFlag;

  /**
   * 客户名称
   */
  private String customerName;

  /**
   * 逾期跟进开始时间
   */
  private LocalDateTime overdueFollowStartTime;

  /**
   * 逾期跟进结束时间
   */
  private LocalDateTime overdueFollowEndTime;

  /**
   * 1 表示传递过来的参数 作交集  0表示 并集查询
   */
  private String relation = "1";
  /**
   * 转职之后 原用户
   */
  private List<String> transUserIds;
  /**
   * 转职之后 原所属部门
   */
  private List<String> transOwnDepartmentIds;
  /**
   * 转职之后 原创建部门
   */
  private List<String> transCreateDepartmentIds;

}
