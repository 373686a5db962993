package com.garnedor.crm.knowledgegraph.contactdepartment.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.contactdepartment.dao.ContactDepartmentMapper;
import com.garnedor.crm.knowledgegraph.contactdepartment.model.ContactDepartment;
import com.garnedor.crm.knowledgegraph.contactdepartment.service.ContactDepartmentService;

import org.springframework.stereotype.Service;

/**
 * 联系人部门表
 */
@Service
public class ContactDepartmentServiceImpl extends ServiceImpl<ContactDepartmentMapper, ContactDepartment>
        implements ContactDepartmentService {
}
