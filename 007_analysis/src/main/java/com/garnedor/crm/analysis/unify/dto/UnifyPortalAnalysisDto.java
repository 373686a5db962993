/*
 * Filter input for portalProductContractAmount. UnifyPortalService and UnifyPortalApiService both
 * declare that method with this type and return a list of ProductContractAmountVo.
 */
package com.garnedor.crm.analysis.unify.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 合同金额统计-选中产品合同金额-请求实体
 */
@Data
public class UnifyPortalAnalysisDto {

    @ApiModelProperty(value = "统计年份（为空时取当前时间）")
    private Integer yearNum;

    @ApiModelProperty(value = "当前用户id")
    private Long currentUserId;

    /**
     * This takes a product category id, which the API labels BUID.
     */
    @ApiModelProperty(value = "产品BUID（产品分类id）")
    private Long productCategoryId;

    @ApiModelProperty(value = "部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty(value = "商机来源集合")
    private List<String> opportunityFromList;
}
