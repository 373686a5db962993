/*
 * Exposes one POST endpoint under /productTargetProfileApi. It takes a JSON body as a map and
 * hands it unchanged to the product target profile API service, then returns that service's
 * response as is.
 */
package com.garnedor.crm.product.external.controller;

import com.garnedor.crm.product.api.producttargetprofile.service.IProductTargetProfileApiService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 产品目标客户画像 API
 * </p>
 *
 */
@Api(tags = "产品目标客户画像")
@RestController
@RequestMapping("/productTargetProfileApi")

public class ProductTargetProfileApiController {
    @Resource
    private IProductTargetProfileApiService productTargetProfileApiService;

    /**
     * The body is expected to carry opportunityId and productId. When either is missing, the
     * service returns null instead of an ApiResponse.
     */
    @PostMapping("/selectOpptyTargetProfileById")
    @ApiOperation(value = "根据商机和产品id获取其关联产品客户画像配置及匹配情况", notes = "根据商机和产品id获取其关联产品客户画像配置及匹配情况")
    public ApiResponse<Object> selectOpptyTargetProfileById(@RequestBody Map<String, Object> body) {
        return productTargetProfileApiService.selectOpptyTargetProfileById(body);
    }
}
