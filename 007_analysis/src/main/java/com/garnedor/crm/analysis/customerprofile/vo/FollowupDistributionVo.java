/*
 * One follow-up method's bar in a customer's distribution: its code, its display name and how many
 * follow-ups used it.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 *  单客户画像-跟进方式分布vo
 * </p>
 */
@Data
@ApiModel(value = "单客户画像-跟进方式分布vo")
public class FollowupDistributionVo {

    @ApiModelProperty("跟进方式")
    private String recordType;

    @ApiModelProperty("跟进方式名称")
    private String recordName;

    @ApiModelProperty("跟进次数")
    private Integer recordCount;
}
