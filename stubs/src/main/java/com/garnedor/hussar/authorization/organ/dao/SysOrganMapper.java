/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the mapper of the
 * organisation table sys_organ.
 */
package com.garnedor.hussar.authorization.organ.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.authorization.organ.model.SysOrgan;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysOrganMapper extends BaseMapper<SysOrgan> {
}
