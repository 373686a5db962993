/*
 * Spring service bean for ProductManagerGraph, in which ServiceImpl implements the IService
 * methods by delegating to the injected ProductManagerGraphMapper. Reads, writes, batch saves and
 * paging therefore need no code here.
 */
package com.garnedor.crm.knowledgegraph.productmanager.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.productmanager.dao.ProductManagerGraphMapper;
import com.garnedor.crm.knowledgegraph.productmanager.model.ProductManagerGraph;
import com.garnedor.crm.knowledgegraph.productmanager.service.ProductManagerGraphService;

import org.springframework.stereotype.Service;

@Service
public class ProductManagerGraphServiceImpl extends ServiceImpl<ProductManagerGraphMapper, ProductManagerGraph>
        implements ProductManagerGraphService {
}
