package com.garnedor.crm.core.api.opportunity.dto;

import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * 销售指标规则查询条件
 */
@Data
public class SalesKPIRuleDto {
    /**
     * 考核对象类型（1：部门）
     */
    private String checkObjectType;

    /**
     * 考核对象id集合
     */
    private List<String> checkObjectList;

    /**
     * 考核周期
     */
    private String checkCycle;

    /**
     * 考核指标
     */
    private String checkIndex;

    /**
     * 分析日期字段
     */
    private String analyseDateType;

    /**
     * 分析起始日期
     */
    private LocalDate analyseDate;

    /**
     * 分析结束日期
     */
    private LocalDate endDate;

    /**
     * 阶段id集合
     */
    private List<String> stageIds;

    /**
     * 产品维度
     */
    private List<String> productList;

    /**
     * 客户维度
     */
    private List<String> customerList;

    /**
     * 代理商维度
     */
    private List<String> agentIdList;

    /**
     * 市场活动维度
     */
    private List<String> marketingActivityList;

    /**
     * 来源维度
     */
    private List<String> sourceList;
}
