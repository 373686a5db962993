/*
 * Service over ProductTargetProfileEntity rows that adds two calls to the IService CRUD methods:
 * one reads OpptyTargetProfileVo items by opportunity and product id, the other deletes from a
 * ProductTargetProfileDto and returns an ApiResponse<String>.
 */
package com.garnedor.crm.product.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.product.dto.ProductTargetProfileDto;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.vo.OpptyTargetProfileVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * 产品挂接的标签 服务类
 * </p>
 */
public interface IProductTargetProfileService extends IService<ProductTargetProfileEntity> {

    List<OpptyTargetProfileVo> selectOpptyProfileById(Long opportunityId, Long productId);

    ApiResponse<String> delCustomTargetProfile(ProductTargetProfileDto dto);
}
