/*
 * Keeps data-permission state in the shared cache and answers permission questions from it. The
 * set* methods load data rights, modules and a two-level organisation list from the mappers and
 * store each under a fixed key. Of the getters, only getStruCache rebuilds its entry on a miss.
 * The organisation list is a flat list of struId/parentId maps that getParentIdByDeptId and
 * getAllDeptIdByParentId search in turn. customerNameExists chains these two to limit a
 * duplicate-name check to the current user's unit group. Beans are fetched from the Spring context
 * on each call, so every method that uses one needs a started context.
 */
package com.garnedor.crm.core.dataright.util;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.CrmProperties;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.dataright.dao.DataRightMapper;
import com.garnedor.crm.core.dataright.model.DataModule;
import com.garnedor.crm.core.dataright.model.DataRight;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.SpringContextUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据权限中获取各种缓存的方法
 *
 */
public class DataPermission {
    /**
     * Module codes from the last setModuleCache call, each stored as both key and value so the map
     * can serve as a lookup set; it stays empty until that method runs.
     */
    public static ConcurrentHashMap<String ,Object> moduleMap=new ConcurrentHashMap<>();

    /**
     * 刷新数据权限缓存
     */
    public static void setRightCache() {
        DataRightMapper dataRightMapper = (DataRightMapper) SpringContextUtil.getBean(DataRightMapper.class);
        List<DataRight> rightList = dataRightMapper.selectDataRightList("0");
        // Stored under "rightKey" for getRightCache, which does not reload on a miss, so this must
        // run before rights are read.
        DefaultCacheUtil.put("rightKey", rightList);
    }

    /**
     * 刷新数据权限关联的模块缓存
     */
    public static void setModuleCache() {
        DataRightMapper dataRightMapper = (DataRightMapper) SpringContextUtil.getBean(DataRightMapper.class);
        List<DataModule> moduleList = dataRightMapper.selectRightModule(null,"0");
        DefaultCacheUtil.put("moduleKey", moduleList);
        // Cleared before refilling so codes no longer returned by the mapper drop out; a null or
        // empty result leaves the map empty.
        moduleMap.clear();
        if(moduleList!=null&&moduleList.size()>0){
            for (DataModule module : moduleList) {
                moduleMap.put(module.getModuleCode(),module.getModuleCode());
            }
        }
    }

    /**
     * 刷新组织机构缓存
     * struId 本身  parentId 父级
     */
    public static void setStruCache() {
        CommonMapper commonMapper = (CommonMapper) SpringContextUtil.getBean(CommonMapper.class);
        // Loads the first-level units for these fixed arguments, then queries each unit's
        // children, so the list holds two levels only.
        List<SysStru> struList = commonMapper.selectAllStruInfo("0","100001");
        List<Map<String, Long>> list = new ArrayList<>();
        for (SysStru stru : struList) {
            Map<String, Long> child = new HashMap<>();
            child.put("struId", stru.getId());
            // A first-level unit is stored with itself as parent, so getParentIdByDeptId returns
            // its own id and getAllDeptIdByParentId collects it together with its children.
            // Example: unit 10 with child 11 gives {struId 10, parentId 10} and {struId 11,
            // parentId 10}.
            child.put("parentId", stru.getId());
            list.add(child);
            List<SysStru> strus = commonMapper.selectAllStruInfo("0", stru.getId().toString());
            if (CollectionUtil.isNotEmpty(strus)) {
                for (SysStru stru2 : strus) {
                    Map<String, Long> child2 = new HashMap<>();
                    child2.put("struId", stru2.getId());
                    child2.put("parentId", stru.getId());
                    list.add(child2);
                }
            }
        }
        DefaultCacheUtil.put("struKey", list);
    }

    /**
     * 刷新组织机构缓存
     * struId 本身  parentId 父级
     */
    public static void setStruCacheCopy() {
        CommonMapper commonMapper = (CommonMapper) SpringContextUtil.getBean(CommonMapper.class);
        List<SysStru> struList = commonMapper.selectAllStruInfo("0","100001");
        List<Map<String, Long>> list = new ArrayList<>();
        for (SysStru stru : struList) {
            Map<String, Long> child = new HashMap<>();
            child.put("struId", stru.getId());
            // Unlike setStruCache, first-level entries keep their real parent id here, and the
            // result goes under a separate key that getStruCache does not read.
            child.put("parentId", stru.getParentId());
            list.add(child);
            List<SysStru> strus = commonMapper.selectAllStruInfo("0", stru.getId().toString());
            if (CollectionUtil.isNotEmpty(strus)) {
                for (SysStru stru2 : strus) {
                    Map<String, Long> child2 = new HashMap<>();
                    child2.put("struId", stru2.getId());
                    child2.put("parentId", stru.getId());
                    list.add(child2);
                }
            }
        }
        DefaultCacheUtil.put("struKeyCopy", list);
    }

    /**
     * 获取数据权限缓存
     *
     * @return
     */
    public static List<DataRight> getRightCache() {
        return (List<DataRight>) DefaultCacheUtil.get("rightKey");
    }

    /**
     * 获取数据权限关联的模块缓存
     *
     * @return
     */
    public static List<DataModule> getModuleCache() {
        return (List<DataModule>) DefaultCacheUtil.get("moduleKey");
    }

    /**
     * 获取组织机构缓存
     *
     * @return
     */
    public static List<Map<String, Long>> getStruCache() {
        List<Map<String, Long>> list = (List<Map<String, Long>>) DefaultCacheUtil.get("struKey");
        // On a miss the list is built and then read back from the cache rather than returned
        // directly.
        if (list == null) {
            setStruCache();
            return (List<Map<String, Long>>) DefaultCacheUtil.get("struKey");
        }
        return list;
    }

    /**
     * @Description: 根据deptId获取parentId 部门为散兵时parentId==deptId
     */
    public static Long getParentIdByDeptId(List<Map<String, Long>> struList, Long deptId) {
        if (CollectionUtil.isEmpty(struList)) {
            return deptId;
        }
        // Returns the parentId of the first entry whose struId equals deptId, so entry order
        // decides the result if a unit appears twice. With {10,10} and {11,10}, dept 11 gives 10,
        // dept 10 gives 10, and an unknown dept 99 falls through and returns 99.
        for (Map<String, Long> map : struList) {
            if (map.get("struId").equals(deptId)) {
                return map.get("parentId");
            }
        }
        return deptId;
    }

    /**
     * @Description: 配置文件中代表领导的角色（crm.roles.leadership）
     */
    public static List<Long> getLeadershipRoles() {
        CrmProperties crmProperties = (CrmProperties) SpringContextUtil.getBean(CrmProperties.class);
        if (crmProperties.getRoles() == null || crmProperties.getRoles().getLeadership() == null) {
            return new ArrayList<>();
        }
        return crmProperties.getRoles().getLeadership();
    }

    /**
     * @Description: 判断用户是否属于领导的角色
     */
    public static boolean isLeadship(List<Long> userRoles, List<Long> leadershipRoles) {
        // A null or empty leadership list means no one counts as a leader; otherwise userRoles
        // must be non-null.
        if (CollectionUtil.isEmpty(leadershipRoles)) {
            return false;
        }
        for (Long role : leadershipRoles) {
            if (userRoles.contains(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @Description: 根据parentId获取所有的dept
     */
    public static List<String> getAllDeptIdByParentId(List<Map<String, Long>> struList, Long parentId) {
        List<String> deptList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(struList)) {
            for (Map<String, Long> map : struList) {
                // Matching on struId as well includes the parent unit itself. With {10,10},
                // {11,10} and parentId 10 the result is ["10","11"]; ids are returned as strings
                // for the IN clause below.
                if (map.get("parentId").equals(parentId) || map.get("struId").equals(parentId)) {
                    deptList.add(map.get("struId").toString());
                }
            }
        }
        return deptList;
    }

    /**
     * @Description: 判断改客户名称是否在该客户名称同部门同公司下存在 存在则不能创建
     */
    public static boolean customerNameExists(String name, Long customerId) {
        if (StringUtil.isEmpty(name)) {
            return false;
        }
        // Reads the logged-in user, so this must run where a user with a department is present.
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Map<String, Long>> struList = getStruCache();
        Long parentId = getParentIdByDeptId(struList, user.getDeptId());
        List<String> deptIds = getAllDeptIdByParentId(struList, parentId);
        // When the user's department is missing from the cached list, both lookups find nothing
        // and the search falls back to the user's own department alone.
        if (CollectionUtil.isEmpty(deptIds)) {
            deptIds.add(user.getDeptId().toString());
        }
        CustomerService customerService = (CustomerService) SpringContextUtil.getBean(CustomerService.class);
        // Counts rows with exactly this name in those departments and delFlag "0"; when customerId
        // is given that row is skipped, so saving an existing customer under its own name is not
        // reported as a duplicate.
        long count = customerService.count(new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getCustomerName, name)
                .ne(customerId != null, CustomerEntity::getCustomerId, customerId)
                .eq(CustomerEntity::getDelFlag, "0")
                .in(CustomerEntity::getOwnDepartment, deptIds));
       return count>0? true : false;
    }

    /**
     * @Description: 按名称、简称、别名模糊查询客户，名称完全相同的排在最前
     */
    public static List<CustomerIncludePool> customerNameCheck(String name) {
        // Returns null, not an empty list, for a null or empty name.
        if (StringUtil.isEmpty(name)) {
            return null;
        }
        ICustomerIncludePoolService customerIncludePoolService = SpringContextUtil.getBean(ICustomerIncludePoolService.class);
        // The three LIKE conditions are grouped in one and(...) so the delFlag filter applies to
        // all of them rather than only to the last OR branch.
        List<CustomerIncludePool> list = customerIncludePoolService.list(new LambdaQueryWrapper<CustomerIncludePool>()
                        .and(wrapper -> wrapper.like(CustomerIncludePool::getCustomerName, name).or()
                        .like(CustomerIncludePool::getCustomerReferredName, name).or()
                        .like(CustomerIncludePool::getCustomerAlias, name))
                                .eq(CustomerIncludePool::getDelFlag, "0"));
        // Exact customerName matches go first and the rest follow in customerName order. For name
        // "Acme": "Acme Ltd", "Acme", "Bcme Acme" sort to "Acme", "Acme Ltd", "Bcme Acme".
        Collections.sort(list, (a, b) -> {
            if (name.equals(a.getCustomerName()) && !name.equals(b.getCustomerName())) {
                return -1;
            } else if (!name.equals(a.getCustomerName()) && name.equals(b.getCustomerName())) {
                return 1;
            } else {
                return a.getCustomerName().compareTo(b.getCustomerName());
            }
        });

        return list;
    }

    /**
     * Returns the product ids the mapper links to the given user, with no cache involved.
     */
    public static List<Long> getPermissionProduct(Long userId) {
        CommonMapper mapper = SpringContextUtil.getBean(CommonMapper.class);
        return mapper.getProductByUserId(userId);
    }
}
