package com.garnedor.crm.core.product.dto;

import com.garnedor.crm.core.product.model.ProductManager;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产品负责人查询dto
 */
@Data
@ApiModel("产品负责人查询dto")
@EqualsAndHashCode(callSuper = true)
public class ProductManagerDto extends QueryDto<ProductManager> {

    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    private Long productId;

    /**
     * 负责人姓名
     */
    @ApiModelProperty("负责人姓名")
    private String managerName;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    private String delFlag;
}
