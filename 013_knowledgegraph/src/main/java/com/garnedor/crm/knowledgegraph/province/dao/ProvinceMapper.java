/*
 * Data-access interface for Province rows, with every operation inherited from BaseMapper.
 */
package com.garnedor.crm.knowledgegraph.province.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.province.model.Province;

import org.mapstruct.Mapper;

@Mapper
public interface ProvinceMapper extends BaseMapper<Province> {
}
