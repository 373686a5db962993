/*
 * Data-access interface for SalesPerson rows, with all operations inherited from BaseMapper.
 */
package com.garnedor.crm.knowledgegraph.salesperson.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.salesperson.model.SalesPerson;

import org.mapstruct.Mapper;

@Mapper
public interface SalesPersonMapper extends BaseMapper<SalesPerson> {
}
