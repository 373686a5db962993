/*
 * MyBatis mapper whose single query returns the workstation templates for a user, matched by user
 * id, role ids and department id; the @Param names are what the SQL mapping binds.
 */
package com.garnedor.crm.core.postprocessor.dao;

import com.garnedor.crm.core.postprocessor.model.WorkstationTemplate;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WorkstationTemplateMapper {

    /**
     *  根据用户id、用户角色id、用户部门id 得到用户当前应显示的额外工作台模板
     */
    List<WorkstationTemplate> getWorkStationTemplateList(@Param("userId")Long userId, @Param("rolesList")List<Long> rolesList, @Param("deptId")Long deptId);
}
