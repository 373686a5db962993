package com.garnedor.crm.core.opportunity.external.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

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
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;
}
