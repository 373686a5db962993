package com.garnedor.crm.product.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.product.dto.SpecificationDto;
import com.garnedor.crm.product.model.SpecificationEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.Map;

/**
 * <p>
 * 产品配置表 服务类
 * </p>
 */
public interface ISpecificationService extends IService<SpecificationEntity> {

    /**
     * Returns an untyped map, so callers must know the key names and cast the values.
     */
    Map<String, Object> queryListByProductId(Long id);

    /**
     * The given value is stored as the specification switch.
     */
    ApiResponse<String> changeMainSwitch(String configValue);

    /**
     * Check and outcome are both reported through ApiResponse.
     */
    ApiResponse<String> delCheck(SpecificationDto dto);
}
