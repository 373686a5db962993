package com.garnedor.crm.core.oppotunityrequirement.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 保存商机需求dto
 */
@Data
@ApiModel("保存商机需求dto")
public class SaveOpportunityReqDto {

    /**
     * 需求ID（为空时新增）
     */
    @ApiModelProperty("需求ID（为空时新增）")
    private Long requirementId;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    private Long opportunityId;

    /**
     * 需求模版ID
     */
    @ApiModelProperty("需求模版ID")
    private Long templateId;

    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    private String productName;

    /**
     * 需求字段
     */
    @ApiModelProperty("需求字段")
    private List<ReqFieldDetailDto> fieldList;
}
