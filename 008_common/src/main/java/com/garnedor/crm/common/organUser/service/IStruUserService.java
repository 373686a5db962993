package com.garnedor.crm.common.organUser.service;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

/**
 * All three methods take the parent id as a String.
 */
public interface IStruUserService {

    List<SysStru> getDeptList(String parentId, List<String> deptIdList);

    List<SysUsers> getUserList(String parentId, List<String> deptIdList);

    /**
     * Department ids are Long here but String in the other two methods.
     */
    List<ProvinceVo> getProvinceList(String parentId, List<Long> deptIdList);
}
