/*
 * Mirrors ScoreLevelRangeVo field for field. The value field is a plain int array whose length the
 * class does not enforce.
 */
package com.garnedor.crm.common.baseconfig.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 商机评分等级（运行参数 oppty_score_level 中 scoreLevelRangeVoList 的一项）
 * </p>
 */
@Data
@ApiModel("商机评分等级Vo")
public class OpptyScoreLevelVo {

    @ApiModelProperty("等级名称")
    private String name;

    @ApiModelProperty("分数区间[最小值, 最大值]")
    private int[] value;
}
