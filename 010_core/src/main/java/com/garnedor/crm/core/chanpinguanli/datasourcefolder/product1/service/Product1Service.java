package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.Product1;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

/**
 * <p>
 *  多数据源多表关联 服务类
 * </p>
 *
 */
public interface Product1Service {

    /**
     * <p>
     * 登记
     * <p>
     */
    ApiResponse<String> insertOrUpdate(Product1 model);

    /**
     * <p>
     * 表单查询
     * <p>
     */
    ApiResponse<Product1> formQuery(String id);
}
