/*
 * Gives SpecificationTypeEntity MyBatis-Plus generic CRUD through BaseMapper, and @Mapper
 * registers it for scanning; it adds no custom queries.
 */
package com.garnedor.crm.product.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.product.model.SpecificationTypeEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SpecificationTypeMapper extends BaseMapper<SpecificationTypeEntity> {

}
