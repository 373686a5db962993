/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * user accounts (sys_users), a MyBatis-Plus IService.
 */
package com.garnedor.hussar.authorization.permit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

public interface ISysUsersService extends IService<SysUsers> {
}
