/*
 * Spring service that implements IProvinceRoleService entirely through MyBatis-Plus ServiceImpl,
 * which supplies CRUD operations backed by ProvinceRoleMapper. It declares no members of its own.
 */
package com.garnedor.crm.core.provincerole.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.provincerole.dao.ProvinceRoleMapper;
import com.garnedor.crm.core.provincerole.model.ProvinceRole;
import com.garnedor.crm.core.provincerole.service.IProvinceRoleService;

import org.springframework.stereotype.Service;

@Service
public class ProvinceRoleServiceImpl extends ServiceImpl<ProvinceRoleMapper, ProvinceRole> implements IProvinceRoleService {
}
