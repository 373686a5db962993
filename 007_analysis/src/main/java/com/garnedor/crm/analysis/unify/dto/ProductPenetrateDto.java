/*
 * Paging, year, user and filter input for productContractPenetrate in UnifyPortalService, which
 * returns a Page of OpportunityEntityVo.
 */
package com.garnedor.crm.analysis.unify.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 产品合同渗透率列表-请求实体
 */
@Data
public class ProductPenetrateDto {

    /**
     * current and size are boxed Longs with no defaults, so an omitted value arrives as null.
     */
    @ApiModelProperty(value = "当前页")
    private Long current;

    @ApiModelProperty(value = "每页条数")
    private Long size;

    @ApiModelProperty(value = "统计年份（为空时取当前时间）")
    private Integer yearNum;

    @ApiModelProperty(value = "用户id（为空时取当前用户）")
    private Long userId;

    /**
     * The statistic type is a code string compared as text: "0", "1" or "2".
     */
    @ApiModelProperty(value = "统计类型（0 全部商机 1 已签约 2 未签约）")
    private String statisticType;

    @ApiModelProperty(value = "产品id集合")
    private List<Long> productIdList;

    @ApiModelProperty(value = "部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty(value = "商机来源集合")
    private List<String> opportunityFromList;
}
