/*
 * Holds the criteria and payload for marketing activity requests as a plain data holder with no
 * logic of its own. Its fields cover keyword and view filters, date range bounds kept as strings,
 * owner and department lists, and state and type filters in both single and list form. Other
 * fields describe a change of the person in charge, with old and new ids and names. Because the
 * class does no parsing, turning the string dates into times, or choosing between a single value
 * and its list counterpart, is left to whatever code reads it.
 */
package com.garnedor.crm.core.marketingactivity.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.utills.QueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Lombok generates accessors, toString, equals and hashCode. callSuper = true makes equals and
 * hashCode also compare the QueryDto superclass fields, so two objects whose fields here match but
 * whose inherited fields differ are not equal. With NON_NULL, Jackson leaves every null field out
 * when serializing, so an unset filter such as states is absent from the JSON rather than written
 * as null.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class MarketingActivityDto extends QueryDto<MarketingActivityEntity> {
    // 查询条件
    /**
    * 市场筛选
    */
    private String marketScreening;
    /**
    * 市场视图
    */
    private String marketView;
    /**
     * 计划开始时间
     */
    private String startDate;
    /**
     * 计划结束时间
     */
    private String endDate;
    /**
     * 开始时间筛选
     */
    private String beginActivityStart;
    /**
     * 开始时间筛选
     */
    private String beginActivityEnd;
    /**
     * 结束时间筛选
     */
    private String finishActivityStart;
    /**
     * 结束时间筛选
     */
    private String finishActivityEnd;
    /**
     * 创建时间筛选
     */
    private String createStartDate;
    /**
     * 创建时间筛选
     */
    private String createEndDate;
    /**
     * 负责人
     */
    private String chargePersonId;
    /**
     * 删除标志
     */
    private String delFlag;
    /**
     * 搜索关键字
     */
    private String customSearch;
    /**
     * 已保存筛选ID
     */
    private Long searchId;
    /**
     * 市场活动id列表
     */
    private List<String> campaignIds;
    /**
     * 原负责人id
     */
    private String oldChargePersonId;
    /**
     * 原负责人姓名
     */
    private String oldChargePersonName;
    /**
     * 新负责人id
     */
    private String newChargePersonId;
    /**
     * 新负责人姓名
     */
    private String newChargePersonName;
    /**
     * 保留标志
     */
    private String keepFlag;
    /**
     * 市场活动id
     */
    private Long campaignId;
    /**
     * 市场活动名称
     */
    private String campaignName;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 时间排序
     */
    private String timeOrder;
    /**
     * 所属部门列表
     */
    private List<String> ownDepartments;
    /**
     * 负责人id列表
     */
    private List<String> chargePersonIds;
    /**
     * 市场活动状态
     */
    private String state;

    /**
     * 市场活动状态
     */
    private List<String> states;
    /**
     * 市场活动类型
     */
    private String campaignType;
    /**
     * 市场活动类型
     */
    private List<String> campaignTypes;
    /**
     * 变更时间
     */
    private LocalDateTime changeTime;

    /**
     * 变更人
     */
    private String changePerson;

    /**
     * 变更人名称
     */
    private String changePersonName;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 跟踪时间
     */
    private LocalDateTime trackTime;

    /**
     * 开始时间 标志
     */
    private String beginActivityFlag;

    /**
     * 结束时间 标志
     */
    private String finishActivityFlag;

    /**
     * 创建时间 标志
     */
    private String createTimeFlag;



}
