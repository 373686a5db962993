package com.garnedor.crm.knowledgegraph.contactdepartment.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.contactdepartment.model.ContactDepartment;

import org.mapstruct.Mapper;

/**
 * 联系人部门表
 */
@Mapper
public interface ContactDepartmentMapper extends BaseMapper<ContactDepartment> {
}
