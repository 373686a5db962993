/*
 * Serves product specification data through MyBatis-Plus. It loads a product's specification
 * types, each with its attribute values, together with the product's visible specifications. It
 * also writes the global specification switch into base configuration. Before deletion, it checks
 * whether specifications are still referenced by asking the opportunity-product service and then
 * the price-list service. The operations share no state beyond the injected services and can be
 * called in any order.
 */
package com.garnedor.crm.product.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.core.api.opportunityproduct.service.IOpportunityProductApiService;
import com.garnedor.crm.product.dao.SpecificationMapper;
import com.garnedor.crm.product.dto.SpecificationDto;
import com.garnedor.crm.product.model.SpecificationEntity;
import com.garnedor.crm.product.model.SpecificationTypeEntity;
import com.garnedor.crm.product.model.SpecificationTypeValueEntity;
import com.garnedor.crm.product.service.ISpecificationService;
import com.garnedor.crm.product.service.ISpecificationTypeService;
import com.garnedor.crm.product.service.ISpecificationTypeValueService;
import com.garnedor.crm.transaction.api.service.IPriceListApiService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class SpecificationServiceImpl extends ServiceImpl<SpecificationMapper, SpecificationEntity> implements ISpecificationService {
    @Resource
    private SpecificationMapper specificationMapper;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IOpportunityProductApiService opportunityProductApiService;

    @Resource
    private ISpecificationTypeService specificationTypeService;

    @Resource
    private ISpecificationTypeValueService specificationTypeValueService;

    @Resource
    private IPriceListApiService priceListApiService;

    /**
     * Builds a two-entry map: "specTypeList" holds the product's non-deleted types, each carrying
     * its values, and "specList" holds specifications that are displayed and not deleted.
     */
    @Override
    public Map<String, Object> queryListByProductId(Long productId) {
        Map<String, Object> resultMap = new HashMap<>();
        // 获取产品规格分类集合
        List<SpecificationTypeEntity> specTypeList = specificationTypeService.list(new LambdaQueryWrapper<SpecificationTypeEntity>()
                .eq(SpecificationTypeEntity::getProductId, productId)
                .eq(SpecificationTypeEntity::getDelFlag, "0"));
        // 获取产品规格属性值集合
        List<SpecificationTypeValueEntity> specTypeValueList = specificationTypeValueService.list(new LambdaQueryWrapper<SpecificationTypeValueEntity>()
                .eq(SpecificationTypeValueEntity::getProductId, productId));
        // Values for the whole product are fetched in one query and grouped here by type id,
        // rather than queried once per type; a value whose type id is null makes groupingBy throw.
        Map<Long, List<SpecificationTypeValueEntity>> valueListByTypeId = specTypeValueList.stream().collect(Collectors.groupingBy(SpecificationTypeValueEntity::getSpecificationTypeId));
        for (SpecificationTypeEntity specType : specTypeList) {
            // A type with no values gets null from the map, not an empty list, so anything reading
            // a type's value list must handle null.
            specType.setValueList(valueListByTypeId.get(specType.getSpecificationTypeId()));
        }
        // 获取产品规格集合
        List<SpecificationEntity> specList = this.list(new LambdaQueryWrapper<SpecificationEntity>()
                .eq(SpecificationEntity::getProductId, productId)
                .eq(SpecificationEntity::getDisplayFlag, "1")
                .eq(SpecificationEntity::getDelFlag, "0"));
        resultMap.put("specTypeList", specTypeList);
        resultMap.put("specList", specList);
        return resultMap;
    }

    @Override
    public ApiResponse<String> changeMainSwitch(String configValue) {
        crmBaseConfigBoService.updateConfigValue(configValue, "specification_switch");
        return ApiResponse.success("操作成功");
    }

    /**
     * The verdict travels as the string given to a success response: "fail" when any id is still
     * referenced and "ok" otherwise, so callers must read that string rather than the response
     * status. The opportunity check runs first, and a hit skips the price-list lookup; for
     * example, ids [5, 6] with 6 used on an opportunity product return "fail" after a single call.
     */
    @Override
    public ApiResponse<String> delCheck(SpecificationDto dto) {
        List<Long> specIdList = dto.getSpecificationIds();
        // 是否产品规格已被商机产品使用
        long count = opportunityProductApiService.specCount(specIdList);
        if (count > 0) {
            return ApiResponse.success("fail");
        }
        // 是否产品规格已被价目表使用
        List<Long> usedIds = priceListApiService.isRelevancePrice(specIdList);
        if (CollectionUtil.isNotEmpty(usedIds)) {
            return ApiResponse.success("fail");
        }
        return ApiResponse.success("ok");
    }
}
