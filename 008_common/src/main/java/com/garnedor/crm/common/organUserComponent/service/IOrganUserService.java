package com.garnedor.crm.common.organUserComponent.service;

import com.garnedor.crm.common.organUser.vo.RoleTreeVo;
import com.garnedor.crm.common.organUser.vo.SearchOrganUserRoleVo;
import com.garnedor.crm.common.organUser.vo.OrganUserTreeVo;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 用户接口
 * </p>
 *
 */
public interface IOrganUserService {

    /**
     * 获取组织树
     * @param organId
     * @return List<OrganUserTreeVo>
     */
    List<OrganUserTreeVo> lazyOrganUserTree(Long organId, Integer type);
    /**
     * 获取组织树
     * @param organId
     * @return List<OrganUserTreeVo>
     */
    List<OrganUserTreeVo> lazyOrganUserTreePermission(Long organId, Integer type);
    /**
     * 查询人员或组织
     * @param name
     * @param struFid
     * @param types
     * @return List<SearchOrganUserRoleVo>
     */
    List<SearchOrganUserRoleVo> searchOrganAndUserAndRole(String name, String struFid, String types);

    /**
     * Differs from the overload above only in its third parameter, so passing a bare null there
     * does not compile without a cast.
     */
    List<SearchOrganUserRoleVo> searchOrganAndUserAndRole(String name, String struFid, List<String> types);
    /**
     * 查询人员或组织
     * @param name
     * @param struFid
     * @param types
     * @return List<SearchOrganUserRoleVo>
     */
    List<SearchOrganUserRoleVo> searchOrganAndUserPermission(String name, String struFid, String types);

    /**
     * 查询非人员及组织
     * @param id
     * @param type
     * @return List<OrganUserTreeVo>
     */
    List<OrganUserTreeVo> getTreeById(Long id, String type);

    /**
     * 根据父级查询组织
     *
     * @param organList
     * @param struId
     * @return
     */
    Set<Long> getOrganByParentId(List<Map<String, Long>> organList, Set<Long>  struId);

    /**
     * 根据父级查询组织（包括父级本身）
     * 包括 非常用 组织
     * @param struId
     * @return
     */
    List<Long> getOrganByParentId(List<Long> struId);

    /**
     * 根据父级查询组织（包括父级本身）
     * 并且 仅查询常用 组织
     * @param struId
     * @return
     */
    List<Long> getOrganByParentIdContainsParent(List<Long> struId);
    /**
     * 根据姓名拼音首字母查询人或组织
     * @param name
     * @param struFid
     * @return Map<String, List<SearchOrganUserRoleVo>>
     */
    Map<String,List<SearchOrganUserRoleVo>> searchUserGroupByPY(String name, String struFid);

    /**
     * 查询类型为角色的角色分组
     * @param id
     * @return List<RoleTreeVo>
     */
    List<RoleTreeVo>  lazyRoleGroup(Long id);

    /**
     * Takes organ ids and returns them as a List, so the result type does not exclude duplicates,
     * unlike getParentOrgan.
     */
    List<Long>  getParentOrganIncludeOneself(List<Long> organIds);

    /**
     * A Map holds a single value per key, so each organ id here can carry only one parent entry.
     */
    Set<Long> getParentOrgan(Map<Long,Long> parents,Set<Long> organs);

}
