package com.garnedor.crm.common.dataRightManage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.dataRightManage.vo.DataRightVO;
import com.garnedor.crm.common.dataRightManage.dto.DataRightDto;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.model.DataRightEntity;
import com.garnedor.hussar.authorization.permit.model.SysRoleFunctions;
import com.garnedor.hussar.authorization.permit.model.SysRoleResource;

import java.util.List;

/**
 * Data-right service over DataRightEntity. The MyBatis-Plus IService base supplies generic CRUD.
 * The methods here merge each module's data rights across a set of roles and list a user's
 * function and button permissions from that user's roles.
 */
public interface IDataRightManageService extends IService<DataRightEntity> {

    /**
     * 根据角色查询角色组装数据权限
     *
     * @param dto
     * @return
     */
    List<DataRightVO> listByRoleId(DataRightDto dto);

    /**
     * 保存或更新数据权限
     *
     * @param dtoList
     * @return
     */
    int saveOrUpdate(List<DataRightDto> dtoList);

    /**
     * 获取角色权限
     *
     * @param roleIdList
     * @return
     */
    List<DataRightVO> getDataRightVOList(List<Long> roleIdList);

    /**
     * 获取角色在模块的权限
     *
     * @param roleIdList
     * @param module
     * @return
     */
    DataRightVO getDataRightVOList(List<Long> roleIdList, String module);

    /**
     * 查询用户下负责人部门的角色权限
     *
     * @param dto
     * @return
     */
    List<DataRightVO> dataRightListByUser(DivisionsLeaderDto dto);

    /**
     * 查询用户的功能权限
     *
     * @param dto
     * @return
     */
    List<SysRoleFunctions> functionListByUser(DivisionsLeaderDto dto);

    /**
     * 查询用户的按钮权限
     *
     * @param dto
     * @return
     */
    List<SysRoleResource> resourceListByUser(DivisionsLeaderDto dto);

    /**
     * <p>
     * 获取用户的产品权限
     * </p>
     *
     * @param userId
     * @return List<Long>
     */
    List<Long> getPermissionProduct(Long userId);
}
