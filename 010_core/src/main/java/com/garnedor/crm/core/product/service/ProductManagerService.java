/*
 * Service contract for product-manager rows that adds DTO-driven paged queries, save and bulk
 * delete to the generic MyBatis-Plus IService CRUD.
 */
package com.garnedor.crm.core.product.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.product.dto.ProductManagerDto;
import com.garnedor.crm.core.product.model.ProductManager;

import java.util.List;

/**
 * <p>
 *  产品管理员表服务类
 * </p>
 *
 */
public interface ProductManagerService extends IService<ProductManager> {
    Page<ProductManager> list(ProductManagerDto dto);
    boolean saveProductManager(ProductManager productManager);
    /**
     * Takes IDs as strings, although the entity key is a Long.
     */
    boolean deleteProductManager(List<String> idArray);
}
