package com.garnedor.crm.common.organUser.dao;

import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  SysStru Mapper 接口
 * </p>
 *
 */
public interface StruUserMapper {

    /**
     * 获取组织列表
     * @param deptName 组织名称
     * @param excludeDepts 排除组织id
     * @return List<SysStru>
     */
    List<SysStru> getDeptList(@Param("deptName") String deptName,@Param("excludeDepts") List<String> excludeDepts);

    /**
     * 获取人员列表
     * @param userName 人员名称
     * @param excludeUsers 排除user
     * @return List<SysUsers>
     */
    List<SysUsers> getUserList(@Param("userName") String userName, @Param("excludeUsers")List<String> excludeUsers);


    /**
     * 获取省份列表
     * @param provinceName 省份名称
     * @param excludeIds 排除id
     * @return List<ProvinceVo>
     */
    List<ProvinceVo> getProvinceList(@Param("provinceName") String provinceName, @Param("excludeIds")List<Long> excludeIds);

}
