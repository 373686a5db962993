/*
 * Spring service bean for ProductDepartment, in which ServiceImpl implements the IService methods
 * by delegating to the injected ProductDepartmentMapper. Callers get CRUD, batch saves and paging
 * without any code here.
 */
package com.garnedor.crm.knowledgegraph.productdept.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.productdept.dao.ProductDepartmentMapper;
import com.garnedor.crm.knowledgegraph.productdept.model.ProductDepartment;
import com.garnedor.crm.knowledgegraph.productdept.service.ProductDepartmentService;

import org.springframework.stereotype.Service;

@Service
public class ProductDepartmentServiceImpl extends ServiceImpl<ProductDepartmentMapper, ProductDepartment> implements ProductDepartmentService {
}
