/*
 * Request body that carries the IDs of the product specifications an operation should act on.
 */
package com.garnedor.crm.product.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * 产品规格dto
 */
@Data
@ApiModel(value = "产品规格dto")
public class SpecificationDto {

    @ApiModelProperty(value = "规格id集合")
    private List<Long> specificationIds;
}
