/*
 * Page-query filter for win cases. It extends QueryDto typed to WinCaseVo, so paging comes from
 * the parent, and @EqualsAndHashCode(callSuper = true) makes equality include those parent fields.
 * Most filters are id lists, or paired start/end bounds for deal date and amount.
 */
package com.garnedor.crm.ai.wincase.dto;

import com.garnedor.crm.ai.wincase.vo.WinCaseVo;
import com.garnedor.crm.core.utills.QueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 案例分页查询条件
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("案例查询dto")
public class WinCaseQueryDto extends QueryDto<WinCaseVo> {

    /**
     * The codes run opposite to caseStatus: here 1 means published, while caseStatus uses 1 for
     * unpublished. A value copied from one field to the other unchanged therefore flips the
     * meaning.
     */
    @ApiModelProperty("视图：1-已发布，2-未发布")
    private String winCaseView;

    @ApiModelProperty("案例状态：1-未发布，2-已发布")
    private String caseStatus;

    @ApiModelProperty("案例类型")
    private String caseType;

    @ApiModelProperty("关键字：商机名称、客户名称、产品名称")
    private String keyword;

    @ApiModelProperty("产品分类id集合")
    private List<Long> categoryIds;

    @ApiModelProperty("产品id集合")
    private List<Long> productIds;

    /**
     * Holds department ids as sent; the annotation says they are turned into the ids of those
     * departments' staff at query time.
     */
    @ApiModelProperty("负责人部门id集合（查询时转为部门下人员id）")
    private List<Long> ownDepartments;

    @ApiModelProperty("成交时间筛选规则")
    private String winningDateFlag;

    @ApiModelProperty("成交时间开始")
    private LocalDate winningDateStart;

    @ApiModelProperty("成交时间结束")
    private LocalDate winningDateEnd;

    @ApiModelProperty("一级行业id集合")
    private List<String> parentTrades;

    @ApiModelProperty("行业id集合")
    private List<String> trades;

    /**
     * Both bounds are in units of ten thousand, so a minimum of 50.0 means 500,000.
     */
    @ApiModelProperty("商机金额下限（万元）")
    private Double opportunityAmountMin;

    @ApiModelProperty("商机金额上限（万元）")
    private Double opportunityAmountMax;

    @ApiModelProperty("当前用户id，非管理角色只看已发布与自己的案例")
    private Long currentUserId;
}
