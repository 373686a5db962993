/*
 * Database access for product-customer score rows. It inherits MyBatis-Plus CRUD for the score
 * table, and adds a per-product customer lookup and a statement that empties the table.
 */
package com.garnedor.crm.knowledgegraph.productcustomermark.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.knowledgegraph.productcustomermark.model.ProductCustomerMark;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

public interface ProductCustomerMarkMapper extends BaseMapper<ProductCustomerMark> {

    List<CustomerEntity> getPotentialCustomer(@Param("productId") Long productId);

    /**
     * TRUNCATE removes every row in the table at once, with no condition and no row-by-row delete.
     */
    @Update("truncate table CRM_PRODUCT_CUSTOMER_MARK")
    void deleteAll();
}
