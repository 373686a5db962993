package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.dto.StandardPriceListProductsDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

/**
 * Add and update take the same DTO, while delete takes only an id. Every result is wrapped in
 * ApiResponse with a Boolean payload.
 */
public interface StandardPriceListProductsService {
    /**
     * <p>
     * 标准报价清单新增产品
     * </p>
     *
     * @param standardPriceListProductsDto
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> addProducts(StandardPriceListProductsDto standardPriceListProductsDto);

    /**
     * 标准报价清单更新单个产品
     * @param standardPriceListProductsDto
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> updateProducts(StandardPriceListProductsDto standardPriceListProductsDto);

    /**
     * <p>
     * 标准报价清单下删除产品
     * </p>
     *
     * @param id
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> delProducts(Long id);
}
