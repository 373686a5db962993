/*
 * Stand-in for the maker's platform mapper (not served by any registry): the MyBatis-Plus mapper of the
 * dictionary entries in sys_dic_single, behind ISysDicSingleService.
 */
package com.garnedor.hussar.general.dict.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.general.dict.model.DicSingle;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DicSingleMapper extends BaseMapper<DicSingle> {
}
