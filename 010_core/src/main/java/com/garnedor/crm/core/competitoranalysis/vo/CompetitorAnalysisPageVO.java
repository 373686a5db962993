package com.garnedor.crm.core.competitoranalysis.vo;

import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 竞争分析分页vo
 */
@Data
@ApiModel("竞争分析分页vo")
public class CompetitorAnalysisPageVO {

    /**
     * 记录
     */
    @ApiModelProperty("记录")
    private List<CompetitorAnalysis> records;

    /**
     * 总数
     */
    @ApiModelProperty("总数")
    private long total;

    /**
     * 每页条数
     */
    @ApiModelProperty("每页条数")
    private long size;

    /**
     * 当前页
     */
    @ApiModelProperty("当前页")
    private long current;

    /**
     * 参与项目数
     */
    @ApiModelProperty("参与项目数")
    private int totalProjects;

    /**
     * 赢单数
     */
    @ApiModelProperty("赢单数")
    private int winCount;

    /**
     * 输单数
     */
    @ApiModelProperty("输单数")
    private int loseCount;

    /**
     * 平均报价
     */
    @ApiModelProperty("平均报价")
    private double avgQuoteAmount;
}
