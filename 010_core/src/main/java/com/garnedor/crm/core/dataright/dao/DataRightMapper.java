/*
 * MyBatis mapper that reads role data rights and module settings, filtered by delete flag, module
 * code or role ids. Each @Param name is the key the mapped SQL uses for that argument, so a rename
 * must match it.
 */
package com.garnedor.crm.core.dataright.dao;

import com.garnedor.crm.core.dataright.model.DataModule;
import com.garnedor.crm.core.dataright.model.DataRight;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataRightMapper {

    List<DataRight> selectDataRightList(@Param("delFlag") String delFlag);

    int selectMaxRightByRoleList(@Param("moduleCode") String moduleCode, @Param("roleIds") List<Long> roleIds);

    List<DataModule> selectRightModule(@Param("moduleCode") String moduleCode, @Param("delFlag") String delFlag);
}
