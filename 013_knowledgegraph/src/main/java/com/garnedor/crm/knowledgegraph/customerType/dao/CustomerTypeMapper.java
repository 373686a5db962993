/*
 * Gives MyBatis-Plus CRUD queries for CustomerType rows by inheriting BaseMapper, with no
 * statements of its own.
 */
package com.garnedor.crm.knowledgegraph.customerType.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.customerType.model.CustomerType;

import org.mapstruct.Mapper;

@Mapper
public interface CustomerTypeMapper extends BaseMapper<CustomerType> {

}
