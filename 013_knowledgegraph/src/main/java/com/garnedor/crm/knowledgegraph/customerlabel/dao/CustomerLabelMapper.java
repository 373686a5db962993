/*
 * Gives MyBatis-Plus CRUD queries for CustomerLabel rows by inheriting BaseMapper, with no
 * statements of its own.
 */
package com.garnedor.crm.knowledgegraph.customerlabel.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.customerlabel.model.CustomerLabel;

import org.mapstruct.Mapper;

@Mapper
public interface CustomerLabelMapper extends BaseMapper<CustomerLabel> {
}
