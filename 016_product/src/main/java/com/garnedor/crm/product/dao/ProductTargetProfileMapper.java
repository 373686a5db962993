/*
 * Adds one custom query to the MyBatis-Plus generic CRUD for ProductTargetProfileEntity.
 */
package com.garnedor.crm.product.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.vo.OpptyTargetProfileVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProductTargetProfileMapper extends BaseMapper<ProductTargetProfileEntity> {

    List<OpptyTargetProfileVo> selectOpptyProfileById(@Param("opportunityId") Long opportunityId,
                                                      @Param("productId") Long productId);
}
