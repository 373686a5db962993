/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for this pair.
 */
package com.garnedor.crm.core.opportunity.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商机来源项
 *
 */
@Data
@ApiModel("商机来源项")
public class OppFromItem {

    @ApiModelProperty(value = "商机ID", required = true)
    private Long opportunityId;

    /**
     * The source type is a String, so compare it with "0" or "1" as text.
     */
    @ApiModelProperty(value = "商机来源类型（0:商机列表, 1:公海池）", required = true)
    private String opportunityFromType;

}
