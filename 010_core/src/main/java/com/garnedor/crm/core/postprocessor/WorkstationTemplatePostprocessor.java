/*
 * Chooses an extra workstation template id for the logged-in user, as the hook the workstation
 * platform calls. It loads every template that matches the user's id, role ids and current
 * department through the mapper, and groups them by permission type.
 * getWorkstationTemplateByPriority then walks the types in the order 3, 1, 2, 0, 999 and takes the
 * first non-empty group. Within that group it picks the template with the smallest priority value.
 * The result is null when there is no user, no matching template, or no populated group along the
 * chain.
 */
package com.garnedor.crm.core.postprocessor;

import com.garnedor.crm.core.postprocessor.dao.WorkstationTemplateMapper;
import com.garnedor.crm.core.postprocessor.model.WorkstationTemplate;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.workstation.config.service.ISysWorkstationTemplateBoService;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class WorkstationTemplatePostprocessor implements ISysWorkstationTemplateBoService {

    @Resource
    WorkstationTemplateMapper mapper;

    @Override
    public Long getExtraTemplateId(String applicationScenario) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // Without an authenticated user there are no roles or department to match against.
        if (user == null) {
            return null;
        }
        //用户所有角色
        List<Long> rolesList = user.getRolesList();
        //用户当前所处部门
        Long deptId = user.getDeptId();
        //获取当前用户的工作台模板
        List<WorkstationTemplate> workstationTemplateList = mapper.getWorkStationTemplateList(user.getUserId(), rolesList, deptId);
        if (CollectionUtil.isNotEmpty(workstationTemplateList)) {
            // 按权限类型分组
            Map<String, List<WorkstationTemplate>> permissionTypeMap = workstationTemplateList.stream().collect(Collectors.groupingBy(WorkstationTemplate::getPermissionTypes));
            // The search starts at permission type "3", which has the highest precedence in the
            // fallback chain.
            String permissionTypes = "3";
            WorkstationTemplate workstationTemplate = getWorkstationTemplateByPriority(permissionTypeMap, permissionTypes);
            if (workstationTemplate != null){
                    return workstationTemplate.getWorkstationTemplateId();
            }else {
                return null;
            }
        }
        return null;
    }

    /**
     * @param permissionTypeMap
     * @param permissionTypes   key标识
     * @return 按优先级 返回一个
     */
    private WorkstationTemplate getWorkstationTemplateByPriority(Map<String, List<WorkstationTemplate>> permissionTypeMap, String permissionTypes) {
        // The group list is sorted in place by ascending priority. For example, priorities 5, 2
        // and 9 yield the template with priority 2.
        List<WorkstationTemplate> workstationTemplateList = permissionTypeMap.get(permissionTypes);
        if (CollectionUtil.isNotEmpty(workstationTemplateList)) {
            if (workstationTemplateList.size() > 1) {
                //排序
                CollectionUtil.sort(workstationTemplateList, Comparator.comparingInt(WorkstationTemplate::getPriority));
            }
            return workstationTemplateList.get(0);
        }
        // "999" ends the recursion, but only after its own group has been checked above, so
        // templates keyed "999" can still be returned.
        if ("999".equals(permissionTypes)) {
            return null;
        }
        // 依次降级到下一种权限类型：3 -> 1 -> 2 -> 0 -> 999
        switch (permissionTypes) {
            case "3":
                permissionTypes = "1";
                break;
            case "1":
                permissionTypes = "2";
                break;
            case "2":
                permissionTypes = "0";
                break;
            case "0":
                permissionTypes = "999";
                break;
            default:
                break;
        }
        // Starting from "3", the recursion goes at most five levels deep.
        return getWorkstationTemplateByPriority(permissionTypeMap, permissionTypes);
    }
}
