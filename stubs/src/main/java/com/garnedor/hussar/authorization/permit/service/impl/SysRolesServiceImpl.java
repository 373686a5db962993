/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * roles, reading and writing the table sys_roles.
 */
package com.garnedor.hussar.authorization.permit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.authorization.permit.dao.SysRolesMapper;
import com.garnedor.hussar.authorization.permit.model.SysRoles;
import com.garnedor.hussar.authorization.permit.service.ISysRolesService;
import org.springframework.stereotype.Service;

@Service
public class SysRolesServiceImpl extends ServiceImpl<SysRolesMapper, SysRoles> implements ISysRolesService {
}
