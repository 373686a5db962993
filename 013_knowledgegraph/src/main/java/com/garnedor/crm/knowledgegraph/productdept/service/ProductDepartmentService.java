/*
 * ProductDepartment service contract, adding nothing beyond IService's generic CRUD and batch
 * operations.
 */
package com.garnedor.crm.knowledgegraph.productdept.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.productdept.model.ProductDepartment;

public interface ProductDepartmentService extends IService<ProductDepartment> {
}
