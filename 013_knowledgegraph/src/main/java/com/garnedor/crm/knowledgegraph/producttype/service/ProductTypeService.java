/*
 * ProductType service contract exposing only IService's generic CRUD and batch operations.
 */
package com.garnedor.crm.knowledgegraph.producttype.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.producttype.model.ProductType;

public interface ProductTypeService extends IService<ProductType> {
}
