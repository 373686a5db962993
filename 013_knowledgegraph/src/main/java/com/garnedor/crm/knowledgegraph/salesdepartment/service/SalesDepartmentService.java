/*
 * SalesDepartment service contract, adding nothing beyond IService's generic CRUD and batch
 * operations.
 */
package com.garnedor.crm.knowledgegraph.salesdepartment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.salesdepartment.model.SalesDepartment;

public interface SalesDepartmentService extends IService<SalesDepartment> {
}
