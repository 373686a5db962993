package com.garnedor.crm.knowledgegraph.city.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.city.dao.CityMapper;
import com.garnedor.crm.knowledgegraph.city.model.City;
import com.garnedor.crm.knowledgegraph.city.service.CityService;

import org.springframework.stereotype.Service;

/**
 * 城市
 */
@Service
public class CityServiceImpl extends ServiceImpl<CityMapper, City> implements CityService {
}
