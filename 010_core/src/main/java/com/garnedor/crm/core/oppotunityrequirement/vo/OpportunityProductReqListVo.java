package com.garnedor.crm.core.oppotunityrequirement.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商机产品可选需求vo
 */
@Data
@ApiModel("商机产品可选需求vo")
@NoArgsConstructor
@AllArgsConstructor
public class OpportunityProductReqListVo {

    /**
     * 需求模版ID
     */
    @ApiModelProperty("需求模版ID")
    private Long templateId;

    /**
     * 需求模版名称
     */
    @ApiModelProperty("需求模版名称")
    private String templateName;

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
}
