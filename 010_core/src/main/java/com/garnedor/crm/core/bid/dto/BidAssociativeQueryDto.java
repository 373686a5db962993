package com.garnedor.crm.core.bid.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标智能检索dto
 */
@Data
@ApiModel("投标智能检索dto")
@EqualsAndHashCode(callSuper = true)
public class BidAssociativeQueryDto extends AssociativeQueryDto {

    /**
     * 关键字
     */
    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * 投标已选条件
     */
    @ApiModelProperty("投标已选条件")
    private BidDto dto;
}
