package com.garnedor.crm.common.organUser.external.servie.impl;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.organUser.service.IStruUserService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 选组织选人员组件对外统一接口实现
 *
 */
@Service
public class StruUserAPIServiceImpl implements IStruUserAPIService {

    /**
     * Each method hands its arguments to IStruUserService unchanged. A null or empty exclude list
     * behaves however that service treats it.
     */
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




}
