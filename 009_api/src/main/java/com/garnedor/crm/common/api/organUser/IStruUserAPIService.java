/*
 * Interface for looking up organisation data: department, user and province lists filtered by a
 * condition string and an id list, plus finding the company-type unit above a department or a
 * user's department, returning null when none is found.
 */
package com.garnedor.crm.common.api.organUser;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

/**
    * 功    能  组织机构查询服务
 */

public interface IStruUserAPIService {

    /**
     * 功    能  获取部门列表
     */
    List<SysStru> getDeptList(String condition, List<String> struIds);

    /**
     * 功    能  获取用户列表
     */
    List<SysUsers> getUserList(String condition, List<String> userIds);

    /**
     * Unlike the department and user list queries, which take String ids, this one takes Long ids
     * under the name excludeIds.
     */
    List<ProvinceVo>  getProvinceList(String condition, List<Long> excludeIds);

    /**
     * 功    能  获取部门所属单位（向上查找到组织类型为单位的节点），找不到时返回null
     */
    SysStru getCompanyInfoByCurrentDeptId(String deptId);

    /**
     * 功    能  获取用户所在部门所属的单位，找不到时返回null
     */
    SysStru getCompanyInfoByUserId(String userId);
}
