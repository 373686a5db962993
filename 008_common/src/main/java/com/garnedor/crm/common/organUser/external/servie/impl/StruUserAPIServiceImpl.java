/*
 * Offers department, user and province search by forwarding to IStruUserService. It also finds the
 * company that a department or user belongs to. It does this by climbing SysStru parent links
 * through the Hussar organization service until it reaches a node whose type is "1". The user
 * variant first loads the user to get the department id, then reuses the department climb.
 */
package com.garnedor.crm.common.organUser.external.servie.impl;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.organUser.service.IStruUserService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 选组织选人员组件对外统一接口实现
 *
 */
@Service
public class StruUserAPIServiceImpl implements IStruUserAPIService {

    @Resource
    private IStruUserService struUserService;

    @Override
    public List<SysStru> getDeptList(String deptName, List<String> excludeDepts) {
        return struUserService.getDeptList(deptName, excludeDepts);
    }

    @Override
    public List<SysUsers> getUserList(String userName, List<String> excludeUsers) {
        return struUserService.getUserList(userName, excludeUsers);
    }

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
        // Long.valueOf throws NumberFormatException for a null or non-numeric deptId, so bad input
        // fails here rather than returning null.
        SysStru stru = sysStruService.getById(Long.valueOf(deptId));
        // Each iteration costs one getById call. For example, dept 30 with type "2" whose parent
        // 20 has type "1" returns node 20 after one step. A chain that ends at a null parent or a
        // missing id without reaching type "1" returns null.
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
        SysUsers user = sysUsersService.getById(Long.valueOf(userId));
        // A missing user, or a user with no department, yields null without querying any
        // organization.
        if (user == null || user.getDepartmentId() == null) {
            return null;
        }
        // The department id is turned into a String only because the department-based method takes
        // one, and that method parses it back to a Long.
        return getCompanyInfoByCurrentDeptId(String.valueOf(user.getDepartmentId()));
    }
}
