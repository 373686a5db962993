/*
 * ProductManagerGraph service contract, adding nothing beyond IService's generic CRUD and batch
 * operations.
 */
package com.garnedor.crm.knowledgegraph.productmanager.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.productmanager.model.ProductManagerGraph;

public interface ProductManagerGraphService extends IService<ProductManagerGraph> {
}
