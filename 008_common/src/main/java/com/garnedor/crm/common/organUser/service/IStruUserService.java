package com.garnedor.crm.common.organUser.service;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

/**
 * All three methods take the name as a String.
 */
public interface IStruUserService {

    List<SysStru> getDeptList(String deptName, List<String> excludeDepts);

    List<SysUsers> getUserList(String userName, List<String> excludeUsers);

    /**
     * Excluded ids are Long here but String in the other two methods.
     */
    List<ProvinceVo> getProvinceList(String provinceName, List<Long> excludeIds);
}
