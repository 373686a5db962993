/*
 * Pairs a customer id with one related record id, both as strings, for a merge.
 */
package com.garnedor.crm.core.customer.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 合并客户的关联数据
 */
@Data
public class CustomerRelationInfoVo {

    @ApiModelProperty(value = "客户id")
    private String customerId;

    @ApiModelProperty(value = "关联数据id")
    private String relationId;
}
