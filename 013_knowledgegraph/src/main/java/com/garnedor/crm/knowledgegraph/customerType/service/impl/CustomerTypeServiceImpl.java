/*
 * Implements the CustomerType service as a Spring bean that overrides nothing. ServiceImpl
 * supplies each operation, running row work through the injected CustomerTypeMapper and adding
 * batch and chained-query helpers on top.
 */
package com.garnedor.crm.knowledgegraph.customerType.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.customerType.dao.CustomerTypeMapper;
import com.garnedor.crm.knowledgegraph.customerType.model.CustomerType;
import com.garnedor.crm.knowledgegraph.customerType.service.CustomerTypeService;

import org.springframework.stereotype.Service;

@Service
public class CustomerTypeServiceImpl extends ServiceImpl<CustomerTypeMapper, CustomerType> implements CustomerTypeService {

}
