/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * user-role table sys_user_role, a MyBatis-Plus IService.
 */
package com.garnedor.hussar.authorization.permit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.hussar.authorization.permit.model.SysUserRole;

public interface ISysUserRoleService extends IService<SysUserRole> {
}
