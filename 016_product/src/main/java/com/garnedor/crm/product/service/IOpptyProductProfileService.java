/*
 * Service over OpptyProductProfileEntity rows that adds one call to the IService CRUD methods: it
 * saves a list of OpptyTargetProfileDto forms and returns an ApiResponse<String>.
 */
package com.garnedor.crm.product.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.product.dto.OpptyTargetProfileDto;
import com.garnedor.crm.product.model.OpptyProductProfileEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * 机会产品挂接的标签 服务类
 * </p>
 */
public interface IOpptyProductProfileService extends IService<OpptyProductProfileEntity> {

    ApiResponse<String> saveOpptyTargetProfile(List<OpptyTargetProfileDto> form);
}
