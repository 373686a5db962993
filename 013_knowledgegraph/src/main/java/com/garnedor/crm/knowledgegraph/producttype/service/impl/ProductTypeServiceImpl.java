/*
 * Spring service bean for ProductType, in which ServiceImpl delegates each IService operation to
 * the injected ProductTypeMapper, so no table-specific logic lives here.
 */
package com.garnedor.crm.knowledgegraph.producttype.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.producttype.dao.ProductTypeMapper;
import com.garnedor.crm.knowledgegraph.producttype.model.ProductType;
import com.garnedor.crm.knowledgegraph.producttype.service.ProductTypeService;

import org.springframework.stereotype.Service;

@Service
public class ProductTypeServiceImpl extends ServiceImpl<ProductTypeMapper, ProductType> implements ProductTypeService {
}
