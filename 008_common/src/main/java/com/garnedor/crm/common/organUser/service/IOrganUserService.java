package com.garnedor.crm.common.organUser.service;

import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.organUser.vo.RoleTreeVo;
import com.garnedor.crm.common.organUser.vo.SearchOrganUserRoleVo;
import com.garnedor.crm.common.organUser.vo.OrganUserTreeVo;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Organ, user and role lookups for selection trees and keyword search.
 */
public interface IOrganUserService {
    /**
     * showUser is an Integer here.
     */
    List<OrganUserTreeVo> lazyOrganUserTree(Long struId, Integer showUser);

    /**
     * 根据关键字搜索组织和人
     *
     * @param name     关键字
     * @param struFid 全主键ID
     * @param types 类型，多个以逗号分隔
     * @return
     */
    List<SearchOrganUserRoleVo> searchOrganAndUserAndRole(String name, String struFid, String types);

    /**
     * Same search as the overload above, with the types given as a list instead of one string.
     */
    List<SearchOrganUserRoleVo> searchOrganAndUserAndRole(String name, String struFid, List<String> types);

    /**
     * id is a Long while type is passed as a String.
     */
    List<OrganUserTreeVo> getTreeById(Long id, String type);

    /**
     * 根据组织id去数据库查询所有父级组织id
     * @param organList 全部组织id及父组织id
     * @param organIds 组织id
     * @return 全部父级组织id（包括父组织本身）
     */
    Set<Long> getOrganByParentId(List<Map<String, Long>> organList, Set<Long> organIds);

    /**
     * 不含本身，根据组织id去数据库查询所有父级组织id
     * @param organIds 组织id
     * @return 全部父级组织id
     */
    List<Long> getOrganByParentId(List<Long> organIds);

    /**
     * 含本身，根据组织id去数据库查询所有父级组织id
     * @param organIds 组织id
     * @return 全部父级组织id
     */
    List<Long> getOrganByParentIdContainsParent(List<Long> organIds);

    /**
     *
     * @param keyword
     * @param struFid
     * @return java.util.Map<java.lang.String,java.util.List<SearchOrganUserRoleVo>>
     */
    Map<String, List<SearchOrganUserRoleVo>> searchUserGroupByPY(String keyword, String struFid);

    /**
     * id is a role group id; null gives the top-level groups.
     */
    List<RoleTreeVo> lazyRoleGroup(Long id);

    /**
     * 获取组织自身及其所有父组织
     * @param organIds 组织id
     * @return 全部父级组织id包含自身组织
     */
    List<Long> getParentOrganIncludeOneself(List<Long> organIds);

    /***
     * @Description 根据组织id，查询出所有的父级组织
     * @param organMap 所有组织id对应的父组织id集合 Map(字表id，父表id)
     * @param organIds 子组织id集合
     * @return: java.util.Set<java.lang.Long> 所有父组织id集合
     */
    Set<Long> getParentOrgan(Map<Long, Long> organMap, Set<Long> organIds);

    /**
     * 获取部门列表
     *
     * @param deptIdSet
     * @return
     */
    List<DeptVo> getDeptList(Set<Long> deptIdSet);

}
