package com.garnedor.crm.common.dataRightManage.service;

import com.garnedor.crm.common.api.dataRightManage.vo.UserDepartmentVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * <p>
 * 用户角色权限服务接口
 * </p>
 *
 */
public interface ICommonDataRightService {

    /**
     * <p>
     * 获取当前用户负责的部门
     * </p>
     *
     */
    List<Long> getChargeDepartmentList();

    /**
     * <p>
     * 获取指定用户负责的部门
     * </p>
     *
     * @param userId
     */
    public List<Long> getChargeDepartmentList(Long userId);

    /**
     * <p>
     * 获取当前用户负责的部门（包含分社）
     * </p>
     *
     */
    public List<Long> getChargeDepartmentHasDivisions();

    /**
     * <p>
     * 获取当前用户负责的部门（包含分社）
     * </p>
     *
     * @param userId
     */
    public List<Long> getChargeDepartmentHasDivisions(Long userId);

    /**
     * 获取部门负责人列表
     * @param departIdList  部门列表
     * @return              负责人列表
     */
    public Map<Long, List<SecurityUser>> getChargePersonList(List<Long> departIdList);

    /**
     * 获取销售人员列表
     * @param userId                    userId
     * @param userDepartmentVoList      部门&用户关系
     * @return                          用户ID列表
     */
    public List<Long> getSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userDepartmentVoList);

    /**
     * 获取全部销售人员列表
     * @param userId                    userId
     * @param userDepartmentVoList      部门&用户关系
     * @return                          用户ID列表
     */
    public List<Long> getAllSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userDepartmentVoList);

    /**
     * 根据模块，获取用户角色的权限
     * @param module                模块 CRMModuleEnum
     * @param securityUser          用户
     * @return                      用户角色权限
     */
    public PermissionDto getUserRolePermission(String module, SecurityUser securityUser);

    /**
     * <p>
     * 获取当前用户角色的权限信息
     * 包括产品列表、区域列表
     * <br/>
     * 工具
     * </p>
     *
     */
    public PermissionDto getCurrentUserRolePermissions(String module);

    /**
     * <p>
     * 获取当前用户角色的权限信息
     * 包括产品列表、区域列表
     * <br/>
     * 工具
     * </p>
     * @param module
     * @param userId
     */
    public PermissionDto getUserRolePermissionsByUserId(String module, Long userId);


}
