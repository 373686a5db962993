/*
 * Carries one competitor's analysis as returned by the agent: the competitor's id and name, its
 * quote kept as free text, whether that deal was won, and a written report.
 */
package com.garnedor.crm.ai.agent.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * AI智能体返回的竞对分析
 * </p>
 */
@Data
public class AgentCompetitorAnalysisVo {

    @ApiModelProperty(value = "竞争对手id")
    private Long id;

    @ApiModelProperty(value = "竞争对手名称")
    private String name;

    @ApiModelProperty(value = "竞争对手报价")
    private String quotation;

    @ApiModelProperty(value = "是否赢单")
    private Boolean win;

    @ApiModelProperty(value = "分析报告")
    private String report;
}
