/*
 * Query body for salesperson ranking and its detail pop-up. It combines people and department
 * scope, a metric selector, a date range and stage-id groups.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 销售人员排名查询参数
 * </p>
 */
@Data
public class SalespersonRankingDto {

    @ApiModelProperty("当前页")
    private Integer current;

    @ApiModelProperty("每页条数")
    private Integer size;

    /**
     * A single user for the pop-up, separate from the userIds list used by the main ranking.
     */
    @ApiModelProperty("销售人员id（弹窗）")
    private Long userId;

    @ApiModelProperty("销售人员id集合")
    private List<Long> userIds;

    @ApiModelProperty("部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty("有权限的销售人员id集合")
    private List<Long> permissionUserId;

    /**
     * An Integer code selecting the ranking metric; per the annotation, 0 ranks by amount.
     */
    @ApiModelProperty("统计指标（0 金额 ...）")
    private Integer statisticalIndicators;

    @ApiModelProperty("时间范围")
    private String timeRange;

    @ApiModelProperty("开始时间")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    private LocalDate endTime;

    @ApiModelProperty("赢单阶段id集合")
    private List<Long> successStageList;

    @ApiModelProperty("提前开工阶段id集合")
    private List<Long> otherWinStageList;

    @ApiModelProperty("阶段id集合")
    private List<Long> stageIds;

    @ApiModelProperty("弹窗筛选关键字")
    private String popUpScreening;

    @ApiModelProperty("排序（列,asc|desc）")
    private String sortFlags;
}
