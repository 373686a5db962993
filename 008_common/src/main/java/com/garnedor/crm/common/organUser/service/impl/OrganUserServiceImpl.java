/*
 * Backs the organisation and person picker with one bean that implements two IOrganUserService
 * interfaces. Lazy trees read one level of sys_stru at a time, plus direct users through
 * OrganUserMapper, while roles come from sys_role_group and sys_roles by plain SQL. Ancestor and
 * descendant lookups load the whole organisation table through organList and walk it in memory.
 * Permission variants first fetch the current user's charge departments and limit results to them,
 * keeping their ancestors visible in the tree. Searches pass the dimission department id, read
 * from base config on each call, to the mapper queries.
 */
package com.garnedor.crm.common.organUser.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;
import com.garnedor.crm.common.constant.OrganUserConstant;
import com.garnedor.crm.common.dataRightManage.service.ICommonDataRightService;
import com.garnedor.crm.common.organUser.dao.OrganUserMapper;
import com.garnedor.crm.common.organUser.service.IOrganUserService;
import com.garnedor.crm.common.organUser.vo.OrganUserTreeVo;
import com.garnedor.crm.common.organUser.vo.RoleTreeVo;
import com.garnedor.crm.common.organUser.vo.SearchOrganUserRoleVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.springframework.context.annotation.Lazy;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 选组织选人员组件 服务实现类：组织树（sys_stru）、组织下人员（sys_stru_user）、角色树（sys_role_group、sys_roles）
 * </p>
 */
@Service
public class OrganUserServiceImpl implements IOrganUserService,
        com.garnedor.crm.common.organUserComponent.service.IOrganUserService {

    /**
     * 未配置离职人员部门时使用的部门id
     */
    private static final long DEFAULT_DIMISSION_STRU_ID = 100122L;

    @Resource
    private OrganUserMapper organUserMapper;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private ICrmBaseConfigService crmBaseConfigService;

    @Resource
    @Lazy
    private ICommonDataRightService commonDataRightService;

    /**
     * Role groups and roles are read with plain SQL through this template.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * 懒加载组织结构树：struId 的下级组织，showUser 为 RESULT_TYPE_ORGAN_USER 时还有直属人员，为 RESULT_TYPE_USER 时只有人员
     */
    @Override
    public List<OrganUserTreeVo> lazyOrganUserTree(Long struId, Integer showUser) {
        return organUserTree(struId, showUser, null);
    }

    /**
     * 同 lazyOrganUserTree，但只列出当前用户负责的部门（含下级部门）及通往它们的上级组织，人员只列负责部门内的
     */
    @Override
    public List<OrganUserTreeVo> lazyOrganUserTreePermission(Long struId, Integer showUser) {
        return organUserTree(struId, showUser, permissionDepartments());
    }

    /**
     * Builds one level under struId, or the root level when struId is null. A null permitted means
     * no limit; otherwise an organisation shows only if it is permitted or is an ancestor of a
     * permitted one. showUser picks the content: RESULT_TYPE_USER gives users only,
     * RESULT_TYPE_ORGAN gives organisations only, and any other value, null included, gives both,
     * organisations first.
     */
    private List<OrganUserTreeVo> organUserTree(Long struId, Integer showUser, Set<Long> permitted) {
        List<OrganUserTreeVo> result = new ArrayList<>();
        Set<Long> visible = null;
        if (permitted != null) {
            visible = new HashSet<>(permitted);
            // Example: permitted {30} with 30→20→10→0 gives visible {30, 20, 10}, so the root
            // shows 10, then 20, then 30.
            visible.addAll(getParentOrgan(organParentMap(), permitted));
        }
        if (!OrganUserConstant.RESULT_TYPE_USER.equals(showUser)) {
            List<SysStru> children = childOrgans(struId);
            List<Long> childIds = children.stream().map(SysStru::getId).collect(Collectors.toList());
            // One query for all children: the parent ids of live organisations under any child
            // show which children can expand. The query is skipped when there are no children.
            Set<Long> parentsWithChildren = childIds.isEmpty() ? new HashSet<>() : sysStruService.list(new LambdaQueryWrapper<SysStru>()
                            .in(SysStru::getParentId, childIds)
                            .and(w -> w.ne(SysStru::getDelFlag, "1").or().isNull(SysStru::getDelFlag)))
                    .stream().map(SysStru::getParentId).collect(Collectors.toSet());
            for (SysStru stru : children) {
                if (visible != null && !visible.contains(stru.getId())) {
                    continue;
                }
                OrganUserTreeVo node = new OrganUserTreeVo();
                node.setId(stru.getId());
                node.setParentId(stru.getParentId());
                node.setLabel(stru.getOrganAlias());
                node.setTypes(OrganUserConstant.TYPE_ORGAN);
                node.setOrganType(stru.getStruType());
                // The per-child user query runs only in RESULT_TYPE_ORGAN_USER mode, because &&
                // short-circuits.
                boolean hasUsers = OrganUserConstant.RESULT_TYPE_ORGAN_USER.equals(showUser)
                        && CollectionUtil.isNotEmpty(organUserMapper.getUserByStruIds(stru.getId(), null));
                // A leaf has no live sub-organisation and, in that mode, no direct users.
                node.setIsLeaf(!parentsWithChildren.contains(stru.getId()) && !hasUsers);
                result.add(node);
            }
        }
        // Users belong to a concrete organisation, so the root level never lists users. Under
        // permissions, an ancestor kept only for the path lists none.
        if (struId != null && !OrganUserConstant.RESULT_TYPE_ORGAN.equals(showUser)
                && (permitted == null || permitted.contains(struId))) {
            for (OrganUserTreeVo user : organUserMapper.getUserByStruIds(struId, null)) {
                // Mapper rows arrive as tree nodes and are only tagged as user leaves here.
                user.setTypes(OrganUserConstant.TYPE_USER);
                user.setIsLeaf(true);
                result.add(user);
            }
        }
        return result;
    }

    /**
     * Roots are organisations whose parent is null or 0. A delFlag of "1" means deleted; null or
     * any other value counts as live. Results are ordered by struOrder.
     */
    private List<SysStru> childOrgans(Long struId) {
        LambdaQueryWrapper<SysStru> wrapper = new LambdaQueryWrapper<>();
        if (struId == null) {
            wrapper.and(w -> w.isNull(SysStru::getParentId).or().eq(SysStru::getParentId, 0L));
        } else {
            wrapper.eq(SysStru::getParentId, struId);
        }
        wrapper.and(w -> w.ne(SysStru::getDelFlag, "1").or().isNull(SysStru::getDelFlag)).orderByAsc(SysStru::getStruOrder);
        return sysStruService.list(wrapper);
    }

    @Override
    public List<SearchOrganUserRoleVo> searchOrganAndUserAndRole(String name, String struFid, String types) {
        // A blank types string means organisations and users, not roles; otherwise the string is
        // split on commas as given, with no trimming.
        List<String> typeList = new ArrayList<>();
        if (StringUtil.isEmpty(types)) {
            typeList.add(OrganUserConstant.TYPES_ORGAN);
            typeList.add(OrganUserConstant.TYPES_USER);
        } else {
            typeList.addAll(Arrays.asList(types.split(",")));
        }
        return search(name, struFid, typeList, null);
    }

    /**
     * types 取 organ/user/role（或 1/2/3）
     */
    @Override
    public List<SearchOrganUserRoleVo> searchOrganAndUserAndRole(String name, String struFid, List<String> types) {
        return search(name, struFid, types, null);
    }

    /**
     * 同 searchOrganAndUserAndRole，只在当前用户负责的部门（含下级部门）中搜索组织和人员
     */
    @Override
    public List<SearchOrganUserRoleVo> searchOrganAndUserPermission(String name, String struFid, String types) {
        List<String> typeList = new ArrayList<>();
        if (StringUtil.isEmpty(types)) {
            typeList.add(OrganUserConstant.TYPES_ORGAN);
            typeList.add(OrganUserConstant.TYPES_USER);
        } else {
            typeList.addAll(Arrays.asList(types.split(",")));
        }
        // A null charge set is passed on as null, lifting the limit; a non-null set reaches the
        // mapper as a list.
        Set<Long> permitted = permissionDepartments();
        return search(name, struFid, typeList, permitted == null ? null : new ArrayList<>(permitted));
    }

    /**
     * Appends results kind by kind in a fixed order: organisations, then users, then roles. Each
     * kind is accepted by either its TYPE_ or its TYPES_ constant. A null list returns empty at
     * once, and an empty list or unknown values give nothing. Roles are matched by keyword only,
     * ignoring struFid, the dimission id and the departments.
     */
    private List<SearchOrganUserRoleVo> search(String keyword, String struFid, List<String> types, List<Long> departIdList) {
        List<SearchOrganUserRoleVo> result = new ArrayList<>();
        if (types == null) {
            return result;
        }
        Long dimission = dimissionStruId();
        if (types.contains(OrganUserConstant.TYPE_ORGAN) || types.contains(OrganUserConstant.TYPES_ORGAN)) {
            result.addAll(organUserMapper.queryOrgan(keyword, struFid, dimission, departIdList));
        }
        if (types.contains(OrganUserConstant.TYPE_USER) || types.contains(OrganUserConstant.TYPES_USER)) {
            result.addAll(organUserMapper.queryUser(keyword, struFid, dimission, departIdList, null));
        }
        if (types.contains(OrganUserConstant.TYPE_ROLE) || types.contains(OrganUserConstant.TYPES_ROLE)) {
            result.addAll(organUserMapper.queryRole(keyword));
        }
        return result;
    }

    /**
     * 根据组织（type 为 organ，或为空）或人员（type 为 user）的id，取根组织到它的路径上的节点
     */
    @Override
    public List<OrganUserTreeVo> getTreeById(Long id, String type) {
        List<OrganUserTreeVo> result = new ArrayList<>();
        if (id == null) {
            return result;
        }
        Long struId = id;
        OrganUserTreeVo userNode = null;
        // For a user, the id goes in the mapper's second argument, and the first row becomes the
        // user node. That row's parentId is the organisation the walk starts from, and an unknown
        // user gives an empty list.
        if (OrganUserConstant.TYPE_USER.equals(type) || OrganUserConstant.TYPES_USER.equals(type)) {
            List<OrganUserTreeVo> users = organUserMapper.getUserByStruIds(null, id);
            if (CollectionUtil.isEmpty(users)) {
                return result;
            }
            userNode = users.get(0);
            userNode.setTypes(OrganUserConstant.TYPE_USER);
            userNode.setIsLeaf(true);
            struId = userNode.getParentId();
        }
        // Ancestor ids come from the full parent map and are loaded in one listByIds call. The
        // loop then climbs parentId links from struId, inserting each node at the front so the
        // list runs root first: a user in 30 with 30→20→10→0 gives [10, 20, 30, user].
        List<Long> path = getParentOrganIncludeOneself(Collections.singletonList(struId));
        Map<Long, SysStru> organs = path.isEmpty() ? new HashMap<>() : sysStruService.listByIds(path).stream()
                .collect(Collectors.toMap(SysStru::getId, stru -> stru));
        Long current = struId;
        List<OrganUserTreeVo> chain = new ArrayList<>();
        // The walk stops at a parent that was not loaded, such as 0 above the root, and removing
        // each visited entry ends it on a cycle. If struId is unknown, the chain is empty and only
        // the user node is returned.
        while (current != null && organs.containsKey(current)) {
            SysStru stru = organs.remove(current);
            OrganUserTreeVo node = new OrganUserTreeVo();
            node.setId(stru.getId());
            node.setParentId(stru.getParentId());
            node.setLabel(stru.getOrganAlias());
            node.setTypes(OrganUserConstant.TYPE_ORGAN);
            node.setOrganType(stru.getStruType());
            node.setIsLeaf(false);
            chain.add(0, node);
            current = stru.getParentId();
        }
        result.addAll(chain);
        if (userNode != null) {
            result.add(userNode);
        }
        return result;
    }

    /**
     * organList 中每项为 {struId, parentId}；返回 organIds 的全部下级组织id（不含 organIds 本身）
     */
    @Override
    public Set<Long> getOrganByParentId(List<Map<String, Long>> organList, Set<Long> organIds) {
        // Breadth-first search: each round scans the whole list for rows whose parent is in the
        // current frontier, so cost grows with depth times rows. Inputs are never added, and a
        // failed result.add keeps a node out of the frontier, so cycles end. Example: with
        // 10→20→30, organIds {10} gives {20, 30} and {10, 20} gives {30}.
        Set<Long> result = new LinkedHashSet<>();
        if (CollectionUtil.isEmpty(organList) || CollectionUtil.isEmpty(organIds)) {
            return result;
        }
        Set<Long> current = new HashSet<>(organIds);
        while (!current.isEmpty()) {
            Set<Long> next = new HashSet<>();
            for (Map<String, Long> organ : organList) {
                Long struId = organ.get("struId");
                if (current.contains(organ.get("parentId")) && !organIds.contains(struId) && result.add(struId)) {
                    next.add(struId);
                }
            }
            current = next;
        }
        return result;
    }

    @Override
    public List<Long> getOrganByParentId(List<Long> organIds) {
        if (CollectionUtil.isEmpty(organIds)) {
            return new ArrayList<>();
        }
        // Every organisation is loaded on each call before the walk.
        return new ArrayList<>(getOrganByParentId(organList(), new HashSet<>(organIds)));
    }

    @Override
    public List<Long> getOrganByParentIdContainsParent(List<Long> organIds) {
        if (CollectionUtil.isEmpty(organIds)) {
            return new ArrayList<>();
        }
        // Inputs come first in their given order, then their descendants, with duplicates dropped.
        Set<Long> result = new LinkedHashSet<>(organIds);
        result.addAll(getOrganByParentId(organList(), new HashSet<>(organIds)));
        return new ArrayList<>(result);
    }

    /**
     * 按姓名拼音首字母（A-Z，其他为 #）分组的人员搜索结果
     */
    @Override
    public Map<String, List<SearchOrganUserRoleVo>> searchUserGroupByPY(String keyword, String struFid) {
        // TreeMap sorts the groups by key, and '#' comes before 'A' because its character code is
        // lower; within a group, users keep mapper order.
        Map<String, List<SearchOrganUserRoleVo>> result = new TreeMap<>();
        for (SearchOrganUserRoleVo user : organUserMapper.queryUser(keyword, struFid, dimissionStruId(), null, null)) {
            result.computeIfAbsent(initial(user.getName()), key -> new ArrayList<>()).add(user);
        }
        return result;
    }

    /**
     * Only the first character counts. pinyin4j gives no reading for a non-Chinese character, so
     * the character itself is tested, and for a character with several readings the first is
     * taken. Examples: 张 gives Z, smith gives S, and 1abc or an empty name gives #.
     */
    private static String initial(String name) {
        if (StringUtil.isEmpty(name)) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        char letter = pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : first;
        letter = Character.toUpperCase(letter);
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    /**
     * 懒加载角色树：角色组 id 下的子角色组和角色，id 为空时为顶层角色组
     */
    @Override
    public List<RoleTreeVo> lazyRoleGroup(Long id) {
        // With no id, only top-level groups (parent null or 0) are returned, with no roles. With
        // an id, its child groups come first, then its roles not marked deleted. Groups are always
        // non-leaf, even when empty, and roles are leaves.
        List<RoleTreeVo> result = new ArrayList<>();
        List<Map<String, Object>> groups = id == null
                ? jdbcTemplate.queryForList("SELECT id, group_name, parent_id FROM sys_role_group "
                + "WHERE parent_id IS NULL OR parent_id = 0 ORDER BY group_order, id")
                : jdbcTemplate.queryForList("SELECT id, group_name, parent_id FROM sys_role_group "
                + "WHERE parent_id = ? ORDER BY group_order, id", id);
        for (Map<String, Object> group : groups) {
            RoleTreeVo node = new RoleTreeVo();
            // Values are cast through Number because the driver picks the Java type of numeric
            // columns. Spring's row maps ignore key case, so lowercase names match upper-case
            // column labels.
            node.setId(((Number) group.get("id")).longValue());
            node.setParentId(group.get("parent_id") == null ? null : ((Number) group.get("parent_id")).longValue());
            node.setLabel((String) group.get("group_name"));
            node.setType(OrganUserConstant.TYPE_ROLE_GROUP);
            node.setIsLeaf(false);
            result.add(node);
        }
        if (id != null) {
            for (Map<String, Object> role : jdbcTemplate.queryForList("SELECT id, role_name, group_id FROM sys_roles "
                    + "WHERE group_id = ? AND (del_flag IS NULL OR del_flag <> '1') ORDER BY role_order, id", id)) {
                RoleTreeVo node = new RoleTreeVo();
                node.setId(((Number) role.get("id")).longValue());
                node.setParentId(id);
                node.setLabel((String) role.get("role_name"));
                node.setType(OrganUserConstant.TYPE_ROLE);
                node.setIsLeaf(true);
                result.add(node);
            }
        }
        return result;
    }

    @Override
    public List<Long> getParentOrganIncludeOneself(List<Long> organIds) {
        if (CollectionUtil.isEmpty(organIds)) {
            return new ArrayList<>();
        }
        // Inputs come first, then each input's ancestors nearest first, with duplicates dropped.
        Set<Long> result = new LinkedHashSet<>(organIds);
        result.addAll(getParentOrgan(organParentMap(), new HashSet<>(organIds)));
        return new ArrayList<>(result);
    }

    /**
     * organMap 为 子组织id -> 父组织id；返回 organIds 的全部上级组织id（不含根以上的 0）
     */
    @Override
    public Set<Long> getParentOrgan(Map<Long, Long> organMap, Set<Long> organIds) {
        Set<Long> result = new LinkedHashSet<>();
        if (organMap == null || CollectionUtil.isEmpty(organIds)) {
            return result;
        }
        for (Long organId : organIds) {
            Long parent = organMap.get(organId);
            // The climb stops at a missing entry, at 0, or at an ancestor already collected, so
            // shared ancestors are walked once and cycles end. Example: {30→20, 20→10, 10→0} with
            // {30} gives {20, 10}. An input that is an ancestor of another input is included.
            while (parent != null && parent != 0L && result.add(parent)) {
                parent = organMap.get(parent);
            }
        }
        return result;
    }

    @Override
    public List<DeptVo> getDeptList(Set<Long> deptIdSet) {
        // Null or empty input returns an empty list without a query.
        if (CollectionUtil.isEmpty(deptIdSet)) {
            return new ArrayList<>();
        }
        return organUserMapper.getDeptList(deptIdSet);
    }

    /**
     * 全部组织的 {struId, parentId}
     */
    private List<Map<String, Long>> organList() {
        // Only id and parentId are selected and no delFlag filter is applied, so the ancestor and
        // descendant walks include deleted organisations.
        return sysStruService.list(new LambdaQueryWrapper<SysStru>().select(SysStru::getId, SysStru::getParentId))
                .stream().map(stru -> {
                    Map<String, Long> map = new HashMap<>();
                    map.put("struId", stru.getId());
                    map.put("parentId", stru.getParentId());
                    return map;
                }).collect(Collectors.toList());
    }

    private Map<Long, Long> organParentMap() {
        // Maps child id to parent id and is rebuilt from the table on every call.
        Map<Long, Long> map = new HashMap<>();
        for (Map<String, Long> organ : organList()) {
            map.put(organ.get("struId"), organ.get("parentId"));
        }
        return map;
    }

    /**
     * 当前用户负责的部门（含下级部门），为 null 时不受限
     */
    private Set<Long> permissionDepartments() {
        // Null is kept apart from empty: null lifts the limit, while an empty list is passed on as
        // a real limit.
        List<Long> departments = commonDataRightService.getChargeDepartmentHasDivisions();
        return departments == null ? null : new HashSet<>(departments);
    }

    /**
     * A missing, empty or non-numeric config value falls back to DEFAULT_DIMISSION_STRU_ID; for
     * example " 42", with a leading space, fails to parse and yields the default.
     */
    private Long dimissionStruId() {
        CrmBaseConfigVo config = crmBaseConfigService.getCrmBaseConfigByKey(OrganUserConstant.DIMISSION_DEPARTMENT_ID);
        if (config != null && StringUtil.isNotEmpty(config.getConfigValue())) {
            try {
                return Long.parseLong(config.getConfigValue());
            } catch (NumberFormatException e) {
                return DEFAULT_DIMISSION_STRU_ID;
            }
        }
        return DEFAULT_DIMISSION_STRU_ID;
    }
}
