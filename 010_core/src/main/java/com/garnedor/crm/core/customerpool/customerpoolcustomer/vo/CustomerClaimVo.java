/*
 * Result of a claim: customers claimed outright and customers sent for review.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.vo;

import io.swagger.annotations.ApiModelProperty;
import java.util.List;
import lombok.Data;

/**
 * 客户认领结果
 */
@Data
public class CustomerClaimVo {

    /**
     * Primitive counts default to 0 and are set apart from the lists, so they need not match the
     * lists' sizes.
     */
    @ApiModelProperty(value = "认领客户数")
    private long claimCustomerCount;

    @ApiModelProperty(value = "认领客户id")
    private List<Long> claimCustomerIdList;

    @ApiModelProperty(value = "需审核客户数")
    private long reviewCustomerCount;

    @ApiModelProperty(value = "需审核客户")
    private List<ReviewCustomerVo> reviewCustomerList;
}
