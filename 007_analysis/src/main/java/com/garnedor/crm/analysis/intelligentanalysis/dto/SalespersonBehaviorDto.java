/*
 * Query body for salesperson behaviour analysis and its detail pop-ups.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 销售人员行为分析查询参数
 * </p>
 */
@Data
public class SalespersonBehaviorDto {

    /**
     * Paging has no defaults here, so the caller must send current and size.
     */
    @ApiModelProperty("当前页")
    private Integer current;

    @ApiModelProperty("每页条数")
    private Integer size;

    @ApiModelProperty("销售人员id集合")
    private List<Long> userIds;

    @ApiModelProperty("部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty("有权限的销售人员id集合")
    private List<Long> permissionUserId;

    @ApiModelProperty("时间范围")
    private String timeRange;

    @ApiModelProperty("开始时间")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    private LocalDate endTime;

    @ApiModelProperty("弹窗标识（0 跟进记录 1 客户 2 商机 3 跟进分类 4 有效跟进 5 无效跟进）")
    private String popUpSign;

    /**
     * Column and direction joined by a comma, e.g. "count,asc".
     */
    @ApiModelProperty("排序（列,asc|desc）")
    private String sortFlags;
}
