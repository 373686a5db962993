/*
 * Gives ProductWeight entities MyBatis-Plus generic CRUD queries through BaseMapper, adding no
 * custom statements.
 */
package com.garnedor.crm.knowledgegraph.weightrule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.weightrule.model.ProductWeight;

public interface ProductWeightMapper extends BaseMapper<ProductWeight> {
}
