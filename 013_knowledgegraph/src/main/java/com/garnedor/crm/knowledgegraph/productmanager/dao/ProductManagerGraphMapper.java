/*
 * Data-access interface for ProductManagerGraph rows, whose query and write methods all come
 * inherited from BaseMapper.
 */
package com.garnedor.crm.knowledgegraph.productmanager.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.productmanager.model.ProductManagerGraph;

import org.mapstruct.Mapper;

@Mapper
public interface ProductManagerGraphMapper extends BaseMapper<ProductManagerGraph> {
}
