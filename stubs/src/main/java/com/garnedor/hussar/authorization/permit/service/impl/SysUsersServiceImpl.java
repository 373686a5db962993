/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * user accounts, reading and writing the table sys_users.
 */
package com.garnedor.hussar.authorization.permit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.authorization.permit.dao.SysUsersMapper;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import org.springframework.stereotype.Service;

@Service
public class SysUsersServiceImpl extends ServiceImpl<SysUsersMapper, SysUsers> implements ISysUsersService {
}
