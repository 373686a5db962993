/*
 * MyBatis-Plus mapper for A-product rows: it inherits BaseMapper's generic CRUD and adds one
 * lookup from A-product ids to product ids.
 */
package com.garnedor.crm.core.product.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.product.model.ProductTypeA;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 业务模块-A商品信息 Mapper 接口
 * </p>
 */
@Mapper
public interface ProductTypeAMapper extends BaseMapper<ProductTypeA> {

    /**
     * The id list reaches the SQL under the parameter name productAIds.
     */
    List<Long> getProductIdsByProductAIds(@Param("productAIds")List<Long> productAIds);

}
