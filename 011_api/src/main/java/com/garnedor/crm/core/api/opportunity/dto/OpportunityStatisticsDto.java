package com.garnedor.crm.core.api.opportunity.dto;

import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * 商机统计查询条件
 */
@Data
public class OpportunityStatisticsDto {
    /**
     * 用户id
     */
    private Long userId;

    /**
     * 查询关键字
     */
    private String searchKey;

    /**
     * 产品id集合
     */
    private List<Long> productIds;

    /**
     * 当前阶段id
     */
    private Long currentStageId;

    /**
     * 客户阶段id集合
     */
    private List<Long> customerStageIds;

    /**
     * 创建时间范围标识
     */
    private String createTimeFlag;

    /**
     * 创建时间起
     */
    private LocalDate createTimeStart;

    /**
     * 创建时间止
     */
    private LocalDate createTimeEnd;

    /**
     * 成交时间范围标识
     */
    private String endTimeFlag;

    /**
     * 成交时间起
     */
    private LocalDate endTimeStart;

    /**
     * 成交时间止
     */
    private LocalDate endTimeEnd;

    /**
     * 阶段完成时间范围标识
     */
    private String stageFinishTimeFlag;

    /**
     * 阶段完成时间起
     */
    private LocalDate stageFinishTimeStart;

    /**
     * 阶段完成时间止
     */
    private LocalDate stageFinishTimeEnd;

    /**
     * 赢单时间范围标识
     */
    private String successTimeFlag;

    /**
     * 赢单时间起
     */
    private LocalDate successTimeStart;

    /**
     * 赢单时间止
     */
    private LocalDate successTimeEnd;
}
