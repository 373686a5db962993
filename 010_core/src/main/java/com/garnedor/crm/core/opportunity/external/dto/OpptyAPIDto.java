package com.garnedor.crm.core.opportunity.external.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 画像用商机查询dto
 */
@Data
@ApiModel("画像用商机查询dto")
public class OpptyAPIDto {

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    private List<Long> opportunityIds;

    /**
     * 客户ID
     */
    @ApiModelProperty("客户ID")
    private List<Long> customerIds;

    /**
     * 商机阶段（阶段ID或阶段值）
     */
    @ApiModelProperty("商机阶段")
    private List<String> customerStageIds;

    /**
     * 画像最后人为修改时间：只取此后变动的商机
     */
    @ApiModelProperty("画像最后人为修改时间")
    private LocalDateTime changeTime;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;
}
