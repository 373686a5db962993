/*
 * SalesPerson service contract exposing only IService's generic CRUD and batch operations.
 */
package com.garnedor.crm.knowledgegraph.salesperson.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.salesperson.model.SalesPerson;

public interface SalesPersonService extends IService<SalesPerson> {
}
