package com.garnedor.crm.common.api.dataRightManage;

import com.garnedor.crm.common.api.dataRightManage.vo.DataRightVO;
import com.garnedor.crm.common.api.dataRightManage.vo.UserDepartmentVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.common.security.SecurityUser;
import com.mongodb.lang.Nullable;

import java.util.List;
import java.util.Map;

/**
 * 该类获取权限相关业务逻辑
 */
public interface IDataRightBoService {

    /**
     * 获取负责人的部门的id列表
     *
     * @return List<Long>
     */
    List<Long> getChargeDepartmentList();

    /**
     * 获取负责人的部门的id列表(部门下有分部)
     *
     * @return List<Long>
     */
    List<Long> getChargeDepartmentHasDivisions();

    /**
     * 获取owner相当于拥有查看权限的负责人集合
     *
     * @return Map<Long, List<SecurityUser>>
     */
    Map<Long, List<SecurityUser>> getChargePersonList(List<Long> differentDeptIdList);

    /**
     * 获取owner相当于拥有查看权限的负责人集合
     *
     * @param userId 用户id，为空时取当前用户
     * @return List<Long>
     */
    List<Long> getSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userInfo);

    /**
     * 获取owner相当于拥有查看权限的负责人集合(相当于只是获取员工id,然后负责人是一个工作职位,和获取范围无关的,不会去筛选的)
     *
     * @return List<Long>
     */
    List<Long> getAllSalesUserList(@Nullable Long userId, List<UserDepartmentVo> userInfo);

    /**
     * 获取角色的权限信息
     * 角色：（role:1234）
     *
     * @param moduleCode crm模块代码
     * @return PermissionDto
     */
    PermissionDto getUserRolePermission(String moduleCode, SecurityUser user);

    /**
     * 获取当前角色的权限信息
     *
     * @return PermissionDto
     */
    PermissionDto getCurrentUserRolePermissions(String moduleCode);

    /**
     * 获取角色的权限信息
     * 角色：（role:1234） 到角色可查看/编辑的数据和可查看/编辑的字段
     *
     * @param userId 员工id
     * @return PermissionDto
     */
    PermissionDto getUserRolePermissionsByUserId(String moduleCode, Long userId);

    /**
     * 业务入口
     * 自定义菜单、视图取业务数据的时候来这个方法调用(返回union后的权限信息)
     *
     * @param moduleId 当前模块ID
     * @param user     当前登录用户
     * @return 模块、角色权限合并后返回的
     */
    DataRightVO getUserDataRightByModule(String moduleId, SecurityUser user);

    /**
     * 根据模块ID获取该用户对于该模块的权限结果(包括模块、角色)
     * 该结果只是返回权限结果,对于权限结果如何处理需要自己处理
     *
     * @param moduleCode 当前模块ID
     * @param user     当前登录用户
     * @return 模块、角色权限合并后返回的
     */
    PermissionDto getPermissionInfo(String moduleCode, SecurityUser user);

    /**
     * 获取负责人的部门的id列表(部门下有分部)
     *
     * @return List<Long>
     */
    List<Long> getChargeDepartment(@Nullable Long userId);

    /**
     * 根据部门ID查询负责人列表
     *
     * @return List<SysUsers>
     */
    List<SysUsers> getChargePersonByDeptIds(List<Long> deptId);

    /**
     * 根据部门ID查询员工的id列表
     *
     * @return List<Long>
     */
    List<Long> getUserIdByDeptChargerDeptIds(List<Long> deptId);


}
