package com.garnedor.crm.common.organUserComponent.service;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

public interface IStruUserService {
    /**
     * Takes both a single name and a list of names.
     */
    List<SysStru> getDeptList(String name, List<String> names);

    List<SysUsers> getUserList(String name, List<String> names);

    List<ProvinceVo> getProvinceList(String name, List<Long> provinceIds);

}
