package com.garnedor.crm.core.competitor.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.utills.QueryDto;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @className: CompetitorDto
 * @description: 竞争对手查询条件
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@EqualsAndHashCode(callSuper = true)
public class CompetitorDto extends QueryDto<Competitor> {

    /**
     * 筛选条件
     */
    private String competitorScreening;
    /**
     * 视图
     */
    private String competitorView;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 竞争对手ID,批量
     */
    private List<String> CompetitorIds;
    /**
     * 列表数据状态
     */
    private String delFlag;

    /**
     * 竞争对手ID，查询单条信息
     */
    private Long competitorId;

    /**
     * 竞争对手名称
     */
    private String competitorName;

    /**
     * 产品ID,批量
     */
    private List<String> productIds;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 负责人ID
     */
    private String chargePersonId;

    /**
     * 当前用户ID
     */
    private Long currentUserId;

    /**
     * 时间排序规则
     */
    private String timeOrder;

    /**
     * 原来人id
     */
    private String oldChargePersonId;

    /**
     * 原来人姓名
     */
    private String oldChargePersonName;

    /**
     * 新来负责人id
     */
    private String newChargePersonId;

    /**
     * 新来负责人姓名
     */
    private String newChargePersonName;

    /**
     * 变更后继续跟进
     */
    private String keepFlag;

    /**
     * 联系人标识
     */
    private String contactFlag;

    /**
     * 变更负责人后保留联系人
     */
    private String keepContactFlag;

    /**
     * 变更人
     */
    private Long changePerson;

    /**
     * 变更人姓名
     */
    private String changePersonName;

    /**
     * 变更时间
     */
    private LocalDateTime changeTime;

    /**
     * 归属部门
     */
    private Long ownDepartment;

    /**
     * 归属部门名称
     */
    private String ownDepartmentName;
}
