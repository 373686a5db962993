/*
 * One product's slice of a customer's coverage. Amount and share are held as strings, so sum or
 * compare them only after parsing.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 *  单客户画像-产品覆盖（单个产品金额）vo
 * </p>
 */
@Data
@ApiModel(value = "单客户画像-产品覆盖vo")
public class CustomerProductCoverageVo {

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("金额")
    private String amount;

    @ApiModelProperty("金额占比")
    private String amountProportion;
}
