package com.garnedor.crm.transaction.api.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 标准价格清单的产品
 */
@Data
public class StandardPriceListProductsDto {
    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 标准价格
     */
    private BigDecimal standardPrice;

    /**
     * 产品规格
     */
    private List<ProductSpecification> productSpecifications;
}
