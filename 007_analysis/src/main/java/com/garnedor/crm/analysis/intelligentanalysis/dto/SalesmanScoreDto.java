/*
 * Request for profile scores of the listed salespeople.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 销售人员画像得分查询参数
 * </p>
 */
@Data
public class SalesmanScoreDto {

    @ApiModelProperty("销售人员id集合")
    private List<Long> userIdList;
}
