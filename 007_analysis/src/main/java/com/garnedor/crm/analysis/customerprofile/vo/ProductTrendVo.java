/*
 * One product's coverage trend for a customer. yearlyAmount holds one map per year, keyed amount
 * (cumulative), amountNew (added that year) and statisticalTime (the year).
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  单客户画像-产品覆盖趋势vo
 * </p>
 */
@Data
@ApiModel(value = "单客户画像-产品覆盖趋势vo")
public class ProductTrendVo {

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("逐年金额（amount 累计金额，amountNew 新增金额，statisticalTime 年份）")
    private List<Map<String, Object>> yearlyAmount;
}
