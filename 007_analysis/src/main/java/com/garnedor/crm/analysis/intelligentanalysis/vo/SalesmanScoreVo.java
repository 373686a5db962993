/*
 * Every scored column comes from the extended score entity, and only the ranking extras are added
 * here. Because callSuper is false, the generated equals and hashCode ignore the parent's fields.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreEntity;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 销售人员画像得分vo：销售评分表的一行，附超越百分比、评语和建议
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SalesmanScoreVo extends SalesmanScoreEntity {

    @ApiModelProperty("超越销售人员百分比")
    private Integer exceedingPercentage;

    @ApiModelProperty("评语")
    private String comment;

    @ApiModelProperty("建议")
    private String advice;
}
