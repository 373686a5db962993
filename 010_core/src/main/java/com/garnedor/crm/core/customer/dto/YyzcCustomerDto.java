/*
 * Paged customer query input keyed by a user id; current and size are Long wrappers and may be
 * null.
 */
package com.garnedor.crm.core.customer.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 运营支撑客户查询
 */
@Data
public class YyzcCustomerDto {

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "当前页")
    private Long current;

    @ApiModelProperty(value = "每页条数")
    private Long size;
}
