package com.garnedor.crm.knowledgegraph.contactdepartment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.contactdepartment.model.ContactDepartment;

/**
 * 联系人部门表
 */
public interface ContactDepartmentService extends IService<ContactDepartment> {
}
