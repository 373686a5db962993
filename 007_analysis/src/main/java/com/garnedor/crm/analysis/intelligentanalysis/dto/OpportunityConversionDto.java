/*
 * Query body for opportunity stage-conversion analysis. The annotation says its filters are copied
 * by name into the stage-record and opportunity-statistics queries, so renaming a field can
 * silently drop that filter downstream. Four time filters each pair a range flag with a start and
 * end date: creation, expected close, actual close and stage finish.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 商机阶段转化分析查询参数（筛选条件按名称复制到阶段记录查询、商机统计查询）
 * </p>
 */
@Data
public class OpportunityConversionDto {

    /**
     * Paging uses Long, with defaults of 1 and 10, unlike the Integer paging in the other analysis
     * DTOs.
     */
    @ApiModelProperty("当前页")
    private Long current = 1L;

    @ApiModelProperty("每页条数")
    private Long size = 10L;

    @ApiModelProperty("阶段流程id")
    private Long processId;

    @ApiModelProperty("阶段id")
    private Long stageId;

    /**
     * Codes 0 and 4 both count conversions; per the annotation, 0 also includes the original
     * stage.
     */
    @ApiModelProperty("转化类型（0 转化含原阶段 1 推进 2 输单 3 放弃 4 转化）")
    private String type;

    @ApiModelProperty("搜索关键字")
    private String searchKey;

    @ApiModelProperty("负责人id集合")
    private List<Long> userIds;

    @ApiModelProperty("部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty("产品id集合")
    private List<Long> productIds;

    @ApiModelProperty("商机来源集合")
    private List<String> opportunityFroms;

    @ApiModelProperty("市场活动id集合")
    private List<Long> campaignIds;

    @ApiModelProperty("商机类型集合")
    private List<String> opportunityTypes;

    @ApiModelProperty("创建时间范围")
    private String createTimeFlag;

    @ApiModelProperty("创建时间开始")
    private LocalDate createTimeStart;

    @ApiModelProperty("创建时间结束")
    private LocalDate createTimeEnd;

    @ApiModelProperty("预计成交时间范围")
    private String endTimeFlag;

    @ApiModelProperty("预计成交时间开始")
    private LocalDate endTimeStart;

    @ApiModelProperty("预计成交时间结束")
    private LocalDate endTimeEnd;

    @ApiModelProperty("实际成交时间范围")
    private String successTimeFlag;

    @ApiModelProperty("实际成交时间开始")
    private LocalDate successTimeStart;

    @ApiModelProperty("实际成交时间结束")
    private LocalDate successTimeEnd;

    /**
     * The flag and dates below follow the same pattern as the other three time filters.
     */
    @ApiModelProperty("阶段完成时间范围")
    private String stageFinishTimeFlag;

    @ApiModelProperty("阶段完成时间开始")
    private LocalDate stageFinishTimeStart;

    @ApiModelProperty("阶段完成时间结束")
    private LocalDate stageFinishTimeEnd;
}
