/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the mapper of the
 * organisation tree table sys_stru.
 */
package com.garnedor.hussar.authorization.organ.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysStruMapper extends BaseMapper<SysStru> {
}
