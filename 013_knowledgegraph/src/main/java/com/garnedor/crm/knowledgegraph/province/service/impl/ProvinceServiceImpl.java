/*
 * Spring service bean for Province, in which ServiceImpl delegates the IService operations to the
 * injected ProvinceMapper and adds no province-specific behaviour.
 */
package com.garnedor.crm.knowledgegraph.province.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.province.dao.ProvinceMapper;
import com.garnedor.crm.knowledgegraph.province.model.Province;
import com.garnedor.crm.knowledgegraph.province.service.ProvinceService;

import org.springframework.stereotype.Service;

@Service
public class ProvinceServiceImpl extends ServiceImpl<ProvinceMapper, Province> implements ProvinceService {
}
