/*
 * Data-access interface for SalesDepartment rows, with all query and write methods inherited from
 * BaseMapper.
 */
package com.garnedor.crm.knowledgegraph.salesdepartment.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.salesdepartment.model.SalesDepartment;

import org.mapstruct.Mapper;

@Mapper
public interface SalesDepartmentMapper extends BaseMapper<SalesDepartment> {
}
