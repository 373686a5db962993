/*
 * Data-access interface for ProductType rows in CRM_PRODUCT_TYPE, with all operations inherited
 * from BaseMapper.
 */
package com.garnedor.crm.knowledgegraph.producttype.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.producttype.model.ProductType;

import org.mapstruct.Mapper;

@Mapper
public interface ProductTypeMapper extends BaseMapper<ProductType> {
}
