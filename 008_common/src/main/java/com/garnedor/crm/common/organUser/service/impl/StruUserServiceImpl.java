/*
 * Answers type-ahead lookups for organisations, users and provinces. Each call passes a name
 * fragment and an exclusion list straight to StruUserMapper and returns its rows unchanged. One
 * bean serves both IStruUserService interfaces, so either interface reaches the same queries.
 */
package com.garnedor.crm.common.organUser.service.impl;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.common.organUser.dao.StruUserMapper;
import com.garnedor.crm.common.organUser.service.IStruUserService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 组织、人员、省份的联想查询 服务实现类
 * </p>
 */
@Service
public class StruUserServiceImpl implements IStruUserService,
        com.garnedor.crm.common.organUserComponent.service.IStruUserService {

    @Resource
    private StruUserMapper struUserMapper;

    /**
     * 名称含 deptName 的组织，排除 excludeDepts
     */
    @Override
    public List<SysStru> getDeptList(String deptName, List<String> excludeDepts) {
        // Matching and exclusion are done entirely in the mapper query.
        return struUserMapper.getDeptList(deptName, excludeDepts);
    }

    /**
     * 姓名含 userName 的人员，排除 excludeUsers
     */
    @Override
    public List<SysUsers> getUserList(String userName, List<String> excludeUsers) {
        return struUserMapper.getUserList(userName, excludeUsers);
    }

    /**
     * 名称含 provinceName 的省份，排除 excludeIds
     */
    @Override
    public List<ProvinceVo> getProvinceList(String provinceName, List<Long> excludeIds) {
        // Unlike the other two lookups, province exclusions are typed as Long rather than String.
        return struUserMapper.getProvinceList(provinceName, excludeIds);
    }
}
