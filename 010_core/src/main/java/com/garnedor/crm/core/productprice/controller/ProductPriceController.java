/*
 * Exposes four POST endpoints under /productPrice that take JSON bodies. Each hands the body, or
 * part of it, to ProductPriceService and wraps the result in ApiResponse. The two queries return
 * the service's Page unchanged. Save and delete turn the service result into a fixed success or
 * failure message.
 */
package com.garnedor.crm.core.productprice.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.productprice.dto.ProductPriceDto;
import com.garnedor.crm.core.productprice.model.ProductPriceEntity;
import com.garnedor.crm.core.productprice.service.ProductPriceService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 价格表model 前端控制器
 * </p>
 *
 */
@RestController
public class ProductPriceController {

    /**
     * The container injects this bean, and every endpoint delegates to it, so the controller keeps
     * no state of its own.
     */
    @Resource
    private ProductPriceService productPriceService;

    /**
     * 条件查询无核对单价
     *
     * @param productPriceDto 传输对象
     * @return 初始化查询结果
     */
    @PostMapping("/productPrice/selectCrmProductPriceList")
    public ApiResponse<Page> selectCrmProductPriceList(@RequestBody ProductPriceDto productPriceDto) {
        // The whole body is passed on, and the Page the service returns goes back as the payload
        // without further shaping.
        Page<ProductPriceEntity> page = productPriceService.selectCrmProductPriceList(productPriceDto);
        return ApiResponse.success(page);
    }

    /**
     * 添加/编辑无核对单价
     *
     * @param productPriceEntity 传输对象
     * @return 添加/编辑结果
     */
    @PostMapping("/productPrice/add")
    public ApiResponse addProductPrice(@RequestBody ProductPriceEntity productPriceEntity) {
        // One endpoint serves both adding and editing, so the service handles the difference. Only
        // its true/false outcome reaches the caller.
        boolean i = productPriceService.addProductPrice(productPriceEntity);
        if (i) {
            return ApiResponse.success("保存成功");
        } else {
            return ApiResponse.fail("保存失败");
        }
    }

    /**
     * 删除无核对单价
     *
     * @param productPriceDto 传输对象
     * @return 删除结果
     */
    @PostMapping("/productPrice/deleteCrmProductPriceByProductPriceIds")
    public ApiResponse<Object> deleteCrmProductPriceByProductPriceIds(@RequestBody ProductPriceDto productPriceDto) {
        List<String> productPricelIds = productPriceDto.getProdouctPriceIds();
        // Any count above zero counts as success, for example 1 deleted out of 3 ids. Only 0 gives
        // the failure message.
        int i = productPriceService.deleteCrmProductPriceByProductPriceIds(productPricelIds);
        if (i > 0) {
            return ApiResponse.success("删除成功");
        } else {
            return ApiResponse.fail("删除失败");
        }
    }

    /**
     * 查询产品无核对单价
     *
     * @param productPriceDto 传输对象
     * @return 初始化查询结果
     */
    @PostMapping("/productPrice/selectProductPrice")
    public ApiResponse<Page> selectProductPrice(@RequestBody ProductPriceDto productPriceDto) {
        Page<ProductPriceEntity> page = productPriceService.selectProductPrice(productPriceDto);
        return ApiResponse.success(page);
    }
}
