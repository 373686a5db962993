package com.garnedor.crm.knowledgegraph.city.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.city.model.City;

import org.mapstruct.Mapper;

/**
 * 城市
 */
@Mapper
public interface CityMapper extends BaseMapper<City> {
}
