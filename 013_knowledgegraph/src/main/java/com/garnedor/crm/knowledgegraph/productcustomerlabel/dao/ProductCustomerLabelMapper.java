/*
 * MyBatis-Plus mapper for CRM_PRODUCT_CUSTOMER_LABEL rows. It adds deleteAll, which empties the
 * table with a single TRUNCATE statement instead of a row-by-row delete.
 */
package com.garnedor.crm.knowledgegraph.productcustomerlabel.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.productcustomerlabel.model.ProductCustomerLabel;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ProductCustomerLabelMapper extends BaseMapper<ProductCustomerLabel> {

    @Update("truncate table CRM_PRODUCT_CUSTOMER_LABEL")
    void deleteAll();
}
