/*
 * Implements ProductWeightService as a Spring bean; every method comes from MyBatis-Plus
 * ServiceImpl, which passes database work to the injected ProductWeightMapper.
 */
package com.garnedor.crm.knowledgegraph.weightrule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.weightrule.dao.ProductWeightMapper;
import com.garnedor.crm.knowledgegraph.weightrule.model.ProductWeight;
import com.garnedor.crm.knowledgegraph.weightrule.service.ProductWeightService;

import org.springframework.stereotype.Service;

@Service
public class ProductWeightServiceImpl extends ServiceImpl<ProductWeightMapper, ProductWeight>
        implements ProductWeightService {
}
