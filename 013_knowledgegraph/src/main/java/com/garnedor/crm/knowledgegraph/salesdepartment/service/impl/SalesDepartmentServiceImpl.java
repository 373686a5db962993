/*
 * Spring service bean for SalesDepartment, in which ServiceImpl implements the IService methods by
 * delegating to the injected SalesDepartmentMapper. Saving, listing, updating and removing
 * therefore need no code here.
 */
package com.garnedor.crm.knowledgegraph.salesdepartment.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.salesdepartment.dao.SalesDepartmentMapper;
import com.garnedor.crm.knowledgegraph.salesdepartment.model.SalesDepartment;
import com.garnedor.crm.knowledgegraph.salesdepartment.service.SalesDepartmentService;

import org.springframework.stereotype.Service;

@Service
public class SalesDepartmentServiceImpl extends ServiceImpl<SalesDepartmentMapper, SalesDepartment> implements SalesDepartmentService {
}
