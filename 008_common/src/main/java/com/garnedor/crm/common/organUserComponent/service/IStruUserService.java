package com.garnedor.crm.common.organUserComponent.service;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

public interface IStruUserService {
    /**
     * Takes both a single name and a list of ids to exclude.
     */
    List<SysStru> getDeptList(String name, List<String> excludeDepts);

    List<SysUsers> getUserList(String name, List<String> excludeUsers);

    List<ProvinceVo> getProvinceList(String name, List<Long> excludeIds);

}
