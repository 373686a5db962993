/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * role table sys_roles, a MyBatis-Plus IService.
 */
package com.garnedor.hussar.authorization.permit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.hussar.authorization.permit.model.SysRoles;

public interface ISysRolesService extends IService<SysRoles> {
}
