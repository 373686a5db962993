/*
 * Declares two Product5 operations, both wrapped in ApiResponse: saving one with a String result,
 * and loading one by its id.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.Product5;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

public interface Product5Service {

    ApiResponse<String> insertOrUpdate(Product5 product5);

    ApiResponse<Product5> formQuery(String id);
}
