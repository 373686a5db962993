/*
 * Stand-in for the maker's platform mapper of this name (not served by any registry): the mapper of the
 * role table sys_roles.
 */
package com.garnedor.hussar.authorization.permit.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.authorization.permit.model.SysRoles;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysRolesMapper extends BaseMapper<SysRoles> {
}
