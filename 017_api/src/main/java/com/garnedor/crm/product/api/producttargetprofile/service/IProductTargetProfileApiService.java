/*
 * Reads opportunity profile match results from loosely typed map criteria into a generic response.
 * It also writes a list of link records back and reports success as a Boolean.
 */
package com.garnedor.crm.product.api.producttargetprofile.service;

import com.garnedor.crm.product.api.producttargetprofile.dto.OpptyTargetProfileApiDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

public interface IProductTargetProfileApiService {


    /**
     * 查询商机目标用户画像匹配结果
     */
    ApiResponse<Object> selectOpptyTargetProfileById(Map<String, Object> map);

    /**
     * 修改商机目标用户画像匹配信息
     */
    public Boolean updateOpptyTargetProfile(List<OpptyTargetProfileApiDto> list);
}
