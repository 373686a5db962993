/*
 * Shared query body for opportunity anomaly, follow-up and contract-signing analysis. It holds
 * paging, view, department scope, name filter and two date ranges, and getPage turns the paging
 * values into a MyBatis-Plus Page for mapper calls.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 商机分析（异常分析、跟进分析、合同签约分析）公共查询参数
 * </p>
 */
@Data
public class OpportunityAnalysisDto {

    /**
     * Defaults give page 1 of 10 rows; getPage also falls back to these when a client sends null.
     */
    @ApiModelProperty("当前页")
    private Integer current = 1;

    @ApiModelProperty("每页条数")
    private Integer size = 10;

    @ApiModelProperty("当前用户id")
    private Long currentUserId;

    @ApiModelProperty("商机视角")
    private String opportunityView;

    @ApiModelProperty("删除标记")
    private String delFlag;

    @ApiModelProperty("部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty("有权限的部门id集合")
    private List<Long> permissionDeptIds;

    @ApiModelProperty("商机名称筛选")
    private String opportunityScreening;

    @ApiModelProperty("时间范围")
    private String timeRange;

    @ApiModelProperty("开始时间")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    private LocalDate endTime;

    @ApiModelProperty("创建时间范围")
    private String createTimeRange;

    @ApiModelProperty("创建时间开始")
    private LocalDate createTimeStart;

    @ApiModelProperty("创建时间结束")
    private LocalDate createTimeEnd;

    /**
     * 分页对象
     */
    public Page<OpportunityVo> getPage() {
        // Builds a new Page on every call. A null current or size falls back to 1 or 10, so
        // {current: null, size: 20} yields page 1 with 20 rows. The Integer values widen to long
        // for the constructor.
        return new Page<>(current == null ? 1L : current, size == null ? 10L : size);
    }
}
