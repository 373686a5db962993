/*
 * Query body for a single customer's briefing. It selects opportunity or won data by month or by
 * year, and also carries paging, list filters and the amount-format settings used when shaping the
 * result.
 */
package com.garnedor.crm.analysis.customerprofile.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *  单客户画像-客户简报查询dto
 * </p>
 */
@Data
@ApiModel(value = "单客户画像-客户简报查询dto")
public class CustomerBriefingDto {

    @ApiModelProperty("客户id")
    private Long customerId;

    @ApiModelProperty("查询类型（0 商机 1 赢单）")
    private String searchType;

    @ApiModelProperty("时间维度（0 按月 1 按年）")
    private String timeFlag;

    /**
     * The format follows timeFlag: with timeFlag "0" send a value such as 202403; with "1" send
     * 2024.
     */
    @ApiModelProperty("统计时间（yyyyMM 或 yyyy）")
    private String date;

    @ApiModelProperty("客户创建时间")
    private LocalDateTime customerCreateTime;

    @ApiModelProperty("金额格式配置")
    private Map<String, Object> amountConfig;

    /**
     * A request that omits current and size gets page 1 of 10 rows. An explicit null overrides
     * these defaults.
     */
    @ApiModelProperty("当前页")
    private Integer current = 1;

    @ApiModelProperty("每页条数")
    private Integer size = 10;

    @ApiModelProperty("商机状态")
    private List<String> states;

    @ApiModelProperty("逾期未跟进")
    private String overdueFollow;

    @ApiModelProperty("搜索关键字")
    private String searchKey;

    @ApiModelProperty("跟进方式")
    private String recordType;

    @ApiModelProperty("产品id集合")
    private List<Long> productIds;

    @ApiModelProperty("商机阶段id集合")
    private List<Long> stageIds;
}
