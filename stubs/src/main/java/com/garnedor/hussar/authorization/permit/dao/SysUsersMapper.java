/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the mapper of the
 * user table sys_users.
 */
package com.garnedor.hussar.authorization.permit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysUsersMapper extends BaseMapper<SysUsers> {
}
