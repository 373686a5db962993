/*
 * Coverage total for a customer together with the per-product rows. Both the total and each row
 * amount are strings.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 *  单客户画像-产品覆盖金额vo
 * </p>
 */
@Data
@ApiModel(value = "单客户画像-产品覆盖金额vo")
public class ProductAmountVo {

    @ApiModelProperty("总金额")
    private String totalAmount;

    @ApiModelProperty("各产品金额")
    private List<CustomerProductCoverageVo> productList;
}
