/*
 * Exposes sales-person records as a Spring bean with no code of its own; MyBatis-Plus ServiceImpl
 * supplies every CRUD and batch method and passes database work to the injected SalesPersonMapper.
 */
package com.garnedor.crm.knowledgegraph.salesperson.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.salesperson.dao.SalesPersonMapper;
import com.garnedor.crm.knowledgegraph.salesperson.model.SalesPerson;
import com.garnedor.crm.knowledgegraph.salesperson.service.SalesPersonService;

import org.springframework.stereotype.Service;

@Service
public class SalesPersonServiceImpl extends ServiceImpl<SalesPersonMapper, SalesPerson> implements SalesPersonService {

}
