/*
 * Serves list, save and delete requests for product managers under /product/manager. Each handler
 * passes the request body straight to ProductManagerService and wraps the result in
 * ApiResponse.success.
 */
package com.garnedor.crm.core.product.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.product.dto.ProductManagerDto;
import com.garnedor.crm.core.product.model.ProductManager;
import com.garnedor.crm.core.product.service.ProductManagerService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 产品负责人表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/product/manager")
public class ProductManagerController {

    /**
     * This is the only dependency; each endpoint makes one call on it.
     */
    @Resource
    private ProductManagerService managerService;

    @PostMapping("list")
    public ApiResponse<Page<ProductManager>> list(@RequestBody ProductManagerDto dto) {
        // Paging and filter fields come in the dto, and the service returns a filled page.
        return ApiResponse.success(managerService.list(dto));
    }

    @PostMapping("save")
    public ApiResponse<Boolean> save(@RequestBody ProductManager productManager) {
        // The boolean from the service is wrapped as is, so a false save still goes out inside a
        // success response.
        return ApiResponse.success(managerService.saveProductManager(productManager));
    }

    @PostMapping("delete")
    public ApiResponse<Boolean> delete(@RequestBody List<String> productManagerIds) {
        // The body is a bare JSON array of id strings, not an object holding them.
        return ApiResponse.success(managerService.deleteProductManager(productManagerIds));
    }
}
