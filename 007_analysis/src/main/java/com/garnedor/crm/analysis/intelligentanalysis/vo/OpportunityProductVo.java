/*
 * One opportunity product joined with its opportunity's id, name, creator and creation time. It
 * also carries price, a search term and the follow-up time.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 *  商机产品统计vo（商机产品连同商机信息）
 * </p>
 */
@Data
public class OpportunityProductVo {

    @ApiModelProperty("商机id")
    private Long opportunityId;

    @ApiModelProperty("商机名称")
    private String opportunityName;

    @ApiModelProperty("商机创建人姓名")
    private String opportunityCreatePersonName;

    @ApiModelProperty("商机创建时间")
    private LocalDateTime opportunityCreateTime;

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("产品简称")
    private String productShortNames;

    @ApiModelProperty("销售价格")
    private Double sellPrice;

    /**
     * This is when the product line was created, as distinct from opportunityCreateTime, when its
     * opportunity was created.
     */
    @ApiModelProperty("商机产品创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("搜索词")
    private String searchTerm;

    @ApiModelProperty("跟进时间")
    private LocalDateTime trackTime;
}
