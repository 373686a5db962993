package com.garnedor.crm.core.opportunityproduct.dto;

import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 商机产品dto
 */
@Data
@ApiModel("商机产品dto")
@EqualsAndHashCode(callSuper = true)
public class OpportunityProductDto extends QueryDto<OpportunityProduct> {

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    private Long opportunityId;

    /**
     * 商机产品ID
     */
    @ApiModelProperty("商机产品ID")
    private List<String> ids;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;
}
