package com.garnedor.crm.common.organUserComponent.dao;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 组件人员/组织/行政区划根据用户输入获取列表
 *
 */
public interface StruUserMapper {

    /**
     * 根据用户输入查询部门列表
     *
     * @param deptName 用户输入
     * @param excludeDepts 排除的 id 列表
     * @return 部门列表
     */
    List<SysStru> getDeptList(@Param("deptName") String deptName, @Param("excludeDepts") List<String> excludeDepts);

    /**
     * 根据用户输入查询用户列表
     *
     * @param userName 用户输入
     * @param excludeUsers 排除的 id 列表
     * @return 用户列表
     */
    List<SysUsers> getUserList(@Param("userName") String userName, @Param("excludeUsers") List<String> excludeUsers);

    /**
     * 根据用户输入查询行政区划列表
     *
     * @param provinceName 用户输入
     * @param excludeIds 排除的 id 列表
     * @return 行政区划列表
     */
    List<ProvinceVo> getProvinceList(@Param("provinceName") String provinceName, @Param("excludeIds") List<Long> excludeIds);
}
