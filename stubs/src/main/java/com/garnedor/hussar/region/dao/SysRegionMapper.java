/*
 * Stand-in for the maker's platform mapper of the regions (table sys_region).
 */
package com.garnedor.hussar.region.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.region.model.SysRegion;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysRegionMapper extends BaseMapper<SysRegion> {
}
