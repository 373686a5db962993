/*
 * Adds custom MyBatis lookups to the base mapper's operations on DataRightEntity rows. They find
 * rows not yet initialised and data-right views, both filtered by a DataRightDto bound as "dto".
 * They also find the function and resource grants of a list of role ids, and the product ids of
 * one user.
 */
package com.garnedor.crm.common.dataRightManage.dao;

import com.garnedor.crm.common.api.dataRightManage.vo.DataRightVO;
import com.garnedor.crm.common.dataRightManage.dto.DataRightDto;
import com.garnedor.crm.common.dataRightManage.model.DataRightEntity;
import com.garnedor.hussar.authorization.permit.model.SysRoleFunctions;
import com.garnedor.hussar.authorization.permit.model.SysRoleResource;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据权限管理表 Mapper 接口
 *
 */
@Mapper
public interface DataRightManageMapper extends HussarMapper<DataRightEntity> {


    /**
     * <p>
     * 获取未初始化的角色信息
     * </p>
     *
     * @param dto
     * @return List<DataRightEntity>
     */
    List<DataRightEntity> getUnInitDataRight(@Param("dto") DataRightDto dto);

    /**
     * <p>
     * 获取用户的数据权限
     * </p>
     *
     * @param dto
     * @return
     */
    List<DataRightVO> listDataRight(@Param("dto") DataRightDto dto);


    /**
     * Takes role ids as Long values bound as roleIdList and returns the function grants those
     * roles hold.
     */
    List<SysRoleFunctions> functionListByUser(@Param("roleIdList") List<Long> roleIdList);

    /**
     * Uses the same roleIdList binding as the function query but returns resource grants.
     */
    List<SysRoleResource> resourceListByUser(@Param("roleIdList") List<Long> roleIdList);

    /**
     * ProductPermissionMapper declares a query with the same name, parameter and return type.
     */
    List<Long> getProductByUserId(@Param("userId") Long userId);
}
