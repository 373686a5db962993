package com.garnedor.crm.knowledgegraph.city.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.city.model.City;

/**
 * 城市
 */
public interface CityService extends IService<City> {
}
