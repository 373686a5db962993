/*
 * Service contract over the score rows: IService supplies generic CRUD, plus one operation that
 * computes scores and one that lists customers for a product.
 */
package com.garnedor.crm.knowledgegraph.productcustomermark.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.knowledgegraph.productcustomermark.model.ProductCustomerMark;

import java.util.List;

public interface ProductCustomerMarkService extends IService<ProductCustomerMark> {

    void calculateMark();

    /**
     * Takes the same parameter and returns the same result type as the mapper query of the same
     * name.
     */
    List<CustomerEntity> getPotentialCustomer(Long productId);
}
