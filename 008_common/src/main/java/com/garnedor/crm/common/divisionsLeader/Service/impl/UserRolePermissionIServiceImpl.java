/*
 * Works out which departments a user may see data for. getCurrentRoleOrganIds turns the user's
 * role ids into a result code and appends department ids to the list the caller passes in.
 * getAllOrgan expands a set of department ids into all their descendants, using flat parentId and
 * struId rows. The two methods share no state.
 */
package com.garnedor.crm.common.divisionsLeader.Service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.conf.CrmCommonProperties;
import com.garnedor.crm.common.divisionsLeader.Service.IDivisionsLeaderService;
import com.garnedor.crm.common.divisionsLeader.Service.IUserRolePermissionService;
import com.garnedor.crm.common.divisionsLeader.model.DivisionsLeader;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 用户当前可见权限接口实现类
 */
@Service
public class UserRolePermissionIServiceImpl implements IUserRolePermissionService {

    @Resource
    public IDivisionsLeaderService divisionsLeaderService;

    /**
     * Example: a user holds the divisions leader role and has rows with deptId "12" and "15", so
     * 12 and 15 are added to allMyDepart and the result is 0.
     */
    @Override
    public int getCurrentRoleOrganIds(CrmCommonProperties crmCommonProperties, SecurityUser user, List<Long> allMyDepart) {
        // The ids collect here and reach allMyDepart only at the end, and only for leader roles.
        Set<Long> departIdSet = new HashSet<>();
        // 获取用户当前的角色
        List<Long> userRoles = user.getRolesList();
        // 获取当前用户id和部门id
        Long userId = user.getUserId();
        Long deptId = user.getDeptId();
        // 默认为普通员工
        int isCommonUser = 1;

        // 判断是否为整个公司leader角色，是就查询全部
        if (userRoles.contains(Long.valueOf(crmCommonProperties.getCompanyLeader()))) {
            // The company leader returns before any department is added, so allMyDepart stays
            // untouched.
            return 0;
        }
        // 判断是否是事业部负责人角色
        if (userRoles.contains(Long.valueOf(crmCommonProperties.getDivisionsLeader()))) {
            // 根据当前用户的id，获取当前用户负责的事业部部门列表
            List<DivisionsLeader> divisionsLeaderList = divisionsLeaderService.list(new LambdaQueryWrapper<DivisionsLeader>().eq(DivisionsLeader::getUserId, userId.toString()));
            // 部门id集合不为空，表示当前用户是负责人角色
            if (CollectionUtil.isNotEmpty(divisionsLeaderList)) {
                // 把当前用户所管的事业部部门加入Set集合
                List<Long> deptIds = divisionsLeaderList.stream().map(divisionsLeader -> Long.parseLong(divisionsLeader.getDeptId())).collect(Collectors.toList());
                // Each deptId string is parsed, and a non-numeric value throws. Ids that repeat
                // across rows collapse into one in the set.
                departIdSet.addAll(deptIds);
            }
            // 不是普通用户
            isCommonUser = 0;
        } else if (userRoles.contains(Long.valueOf(crmCommonProperties.getBgLeader())) || userRoles.contains(Long.valueOf(crmCommonProperties.getDeptLeader()))) {
            // 是BG负责人角色或者是部门负责人角色，把当前用户的部门加入Set集合
            departIdSet.add(user.getDeptId());
            // 不是普通用户
            isCommonUser = 0;
        }
        // 如果是普通用户
        if (isCommonUser == 1) {
            // 把的当前用户的部门加入我的所有部门集合
            allMyDepart.add(deptId);
            // An ordinary user sees only their own department, and the code 1 marks them as such.
            return isCommonUser;
        }
        // 负责的部门集合不为空时，加入我的所有部门集合
        if (CollectionUtil.isEmpty(departIdSet)) {
            // A divisions leader with no rows returns 0 but adds nothing, the same result a
            // company leader gets.
            return isCommonUser;
        }
        // addAll on the list does not skip ids that are already in it.
        allMyDepart.addAll(departIdSet);
        return isCommonUser;
    }

    /**
     * 递归查询组织结构的实现方法
     *
     * @param struList 组织结构列表
     * @param departIdSet 当前部门id
     * @return returnDepartIdSet
     */
    @Override
    public Set<Long> getAllOrgan(List<Map<String, Long>> struList, Set<Long> departIdSet){
        // The starting ids are not in the result unless another starting id is their parent.
        Set<Long> returnDepartIdSet = new HashSet<>();
        if (CollectionUtil.isNotEmpty(struList)) {
            Set<Long> nextDepartIdSet = new HashSet<>();
            // 遍历集合，查询下一级部门
            for (Map<String, Long> struMap : struList) {
                // 如果部门id所对应的父id在集合中，则把这个部门id加入集合
                if (departIdSet.contains(struMap.get("parentId"))) {
                    Long struId = struMap.get("struId");
                    // add returns false for an id this call has already found, so each level sends
                    // on only new ids. Example: with rows 1→2 and 2→3 and the start {1}, the first
                    // pass finds 2, the recursion on {2} finds 3, and {3} finds nothing, giving
                    // {2,3}.
                    boolean addBoo = returnDepartIdSet.add(struId);
                    if (addBoo) {
                        nextDepartIdSet.add(struId);
                    }
                }
            }
            // The recursion stops once a level finds no children, so it goes as deep as the tree
            // does.
            if (CollectionUtil.isNotEmpty(nextDepartIdSet)) {
                returnDepartIdSet.addAll(getAllOrgan(struList, nextDepartIdSet));
            }
        }
        return returnDepartIdSet;
    }
}
