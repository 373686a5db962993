/*
 * Backs the IStruUserAPIService API. Keyword searches for departments, users and regions go to
 * IStruUserService. Company resolution uses the platform's department and user services: it walks
 * up the department hierarchy until it finds a node of type "1". The user-based lookup reuses the
 * department-based one after finding the user's department.
 */
package com.garnedor.crm.common.organUserComponent.external.servie.impl;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.organUserComponent.service.IStruUserService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 组织人员 service 实现类
 */
@Service
public class StruUserAPIServiceImpl implements IStruUserAPIService {

    @Resource
    private IStruUserService struUserService;

    /**
     * 根据用户输入查询部门列表
     *
     * @param deptName     用户输入
     * @param excludeDepts 排除的 id 列表
     * @return 部门列表
     */
    @Override
    public List<SysStru> getDeptList(String deptName, List<String> excludeDepts) {

        // The input text and the exclusion ids go to the service unchanged. This class neither
        // filters nor reorders the results.
        return struUserService.getDeptList(deptName, excludeDepts);
    }

    /**
     * 根据用户输入查询用户列表
     *
     * @param userName     用户输入
     * @param excludeUsers 排除的 id 列表
     * @return 用户列表
     */
    @Override
    public List<SysUsers> getUserList(String userName, List<String> excludeUsers) {
        return struUserService.getUserList(userName, excludeUsers);
    }

    /**
     * 根据用户输入查询行政区划列表
     *
     * @param provinceName 用户输入
     * @param excludeIds   排除的 id 列表
     * @return 行政区划列表
     */
    @Override
    public List<ProvinceVo> getProvinceList(String provinceName, List<Long> excludeIds) {
        return struUserService.getProvinceList(provinceName, excludeIds);
    }

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private ISysUsersService sysUsersService;

    /**
     * 从部门向上查找组织类型为单位（struType 为 "1"）的节点
     */
    @Override
    public SysStru getCompanyInfoByCurrentDeptId(String deptId) {
        // A deptId that is not numeric makes Long.valueOf throw NumberFormatException. The loop
        // climbs one parent at a time and stops at the first node whose struType is "1", which may
        // be the starting node itself. For example, starting at department 30 (type "2"), whose
        // parent 20 is type "2" and whose grandparent 10 is type "1", it returns 10. It returns
        // null if a node is missing or the chain runs out of parents first.
        SysStru stru = sysStruService.getById(Long.valueOf(deptId));
        while (stru != null && !"1".equals(stru.getStruType())) {
            stru = stru.getParentId() == null ? null : sysStruService.getById(stru.getParentId());
        }
        return stru;
    }

    /**
     * 用户所在部门所属的单位
     */
    @Override
    public SysStru getCompanyInfoByUserId(String userId) {
        // This returns null when no user has the id or the user has no department. Otherwise the
        // company search starts from the user's own department.
        SysUsers user = sysUsersService.getById(Long.valueOf(userId));
        if (user == null || user.getDepartmentId() == null) {
            return null;
        }
        return getCompanyInfoByCurrentDeptId(String.valueOf(user.getDepartmentId()));
    }
}
