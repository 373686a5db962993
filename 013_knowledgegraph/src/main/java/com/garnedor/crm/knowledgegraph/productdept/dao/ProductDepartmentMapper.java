/*
 * Data-access interface for ProductDepartment rows, whose query and write methods all come
 * inherited from BaseMapper.
 */
package com.garnedor.crm.knowledgegraph.productdept.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.productdept.model.ProductDepartment;

import org.mapstruct.Mapper;

@Mapper
public interface ProductDepartmentMapper extends BaseMapper<ProductDepartment> {
}
