/*
 * MyBatis-Plus mapper for ProvinceRole. It keeps the inherited CRUD methods and adds one query
 * that takes role ids, bound as roleList, and returns Long ids.
 */
package com.garnedor.crm.core.provincerole.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.provincerole.model.ProvinceRole;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProvinceRoleMapper extends BaseMapper<ProvinceRole> {

    List<Long> selectProvinceIdList(@Param("roleList") List<Long> roleList);
}
