/*
 * One stage group in the wallchart full view: a stage name, the number of customers with
 * opportunities in it, and the stage ids it covers.
 */
package com.garnedor.crm.marketing.wallchart.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 挂图全貌：商机阶段统计
 */
@Data
public class WallchartStageVo {

    @ApiModelProperty("商机阶段名称")
    private String stageName;

    @ApiModelProperty("该阶段下有商机的客户数量")
    private Integer stageCount;

    @ApiModelProperty("商机阶段id集合")
    private List<Long> stageIds;
}
