/*
 * Extending QueryDto typed to OpportunityVo lets one object both filter the trend chart and query
 * the drill-down opportunity list. Because callSuper is true, equals and hashCode include
 * QueryDto's fields.
 */
package com.garnedor.crm.analysis.marketingactivity.dto;

import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 营销评估-商机趋势分析（及下钻列表）查询参数
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OpportunityTrendDto extends QueryDto<OpportunityVo> {

    @ApiModelProperty("统计维度（1 产品 2 商机来源）")
    private String opportunityTrendDimension;

    @ApiModelProperty("日期条件（1 近30天 2 近8周 ...）")
    private String dateCondition;

    @ApiModelProperty("统计开始日期")
    private LocalDate dateStart;

    @ApiModelProperty("统计结束日期")
    private LocalDate dateEnd;

    /**
     * This starts as an empty list rather than null, so callers can add department ids without a
     * null check.
     */
    @ApiModelProperty("部门id集合")
    private List<Long> deptIds = new ArrayList<>();

    @ApiModelProperty("产品id集合")
    private List<Long> products;

    @ApiModelProperty("产品类别id集合")
    private List<Long> categoryIds;

    @ApiModelProperty("商机来源集合")
    private List<String> opportunityFroms;

    /**
     * Only the value "1" is documented as turning on the "other" column. The exclusions for that
     * column come from searchOtherIds for products and categories, or from exceptOpportunityFroms
     * for sources.
     */
    @ApiModelProperty("是否查询“其他”列（1 是）")
    private String idExclude;

    @ApiModelProperty("“其他”列需排除的产品/类别id集合")
    private List<Long> searchOtherIds;

    @ApiModelProperty("“其他”列需排除的商机来源集合")
    private List<String> exceptOpportunityFroms;

    /**
     * When the client omits a keyword, this defaults to an empty string instead of null.
     */
    @ApiModelProperty("搜索关键字")
    private String searchKey = "";
}
