/*
 * Query body for salesperson overview and profile analysis. All dates are yyyy-MM-dd strings, not
 * LocalDate. Stage-id lists separate plain wins from early-start stages.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 销售人员综合分析、销售人员画像查询参数（时间均为 yyyy-MM-dd 文本）
 * </p>
 */
@Data
public class SalePersonAnalysisDto {

    @ApiModelProperty("当前用户id")
    private Long currentUserId;

    @ApiModelProperty("销售人员id（画像）")
    private Long salePersonId;

    @ApiModelProperty("销售人员id集合")
    private List<Long> userIds;

    @ApiModelProperty("部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty("有权限的销售人员id集合")
    private List<Long> permissionUserIds;

    @ApiModelProperty("销售GM人员id集合")
    private List<Long> salesGMUserIds;

    @ApiModelProperty("创建时间范围")
    private String createTimeFlag;

    @ApiModelProperty("创建时间开始")
    private String startTime;

    @ApiModelProperty("创建时间结束")
    private String finalTime;

    /**
     * Despite its name, endTime is the range keyword for deal dates, paired with
     * startDate/endDate. Creation dates instead use createTimeFlag with startTime/finalTime.
     */
    @ApiModelProperty("成交时间范围")
    private String endTime;

    @ApiModelProperty("成交时间开始")
    private String startDate;

    @ApiModelProperty("成交时间结束")
    private String endDate;

    @ApiModelProperty("赢单阶段id集合")
    private List<Long> successStageList;

    @ApiModelProperty("提前开工阶段id集合")
    private List<Long> otherWinStageList;

    /**
     * Holds the union of successStageList and otherWinStageList as one list.
     */
    @ApiModelProperty("赢单及提前开工阶段id集合")
    private List<Long> stageIdList;

    @ApiModelProperty("客户阶段id集合")
    private List<Long> customerStageIds;

    @ApiModelProperty("饼图/商机类型（track 最后跟进 win 最近成交）")
    private String pieType;

    /**
     * Column and direction joined by a comma, e.g. "amount,desc".
     */
    @ApiModelProperty("排序（列,asc|desc）")
    private String sortString;
}
