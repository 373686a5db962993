/*
 * Gives inherited BaseMapper CRUD queries for CustomerMark rows, adding no statements.
 */
package com.garnedor.crm.knowledgegraph.customermark.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.customermark.model.CustomerMark;

public interface CustomerMarkMapper extends BaseMapper<CustomerMark> {
}
