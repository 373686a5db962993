package com.garnedor.crm.common.api.organUser;

import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
    * 功    能  用户查询相关服务
 */
public interface IUserBoService {

    /**
     * 功    能: 获取securityUser的用户接口
     * @param userId 用户id
     * @return 用户信息
     */
    SecurityUser selectSecurityByUserId(@Param("userId")Long userId);

    /**
     * 功    能: 获取securityUserList的用户接口
     * @param userIds 用户id组
     * @return 用户信息
     */
    List<SecurityUser> selectSecurityByUserIdList(@Param("userIdList") List<Long> userIds);

    /**
     * 功    能: 将用户id 转化为名字
     * @param ownerIds 用户id组
     * @return 用户list
     */
    List<String> converUsersTOChar1(List<Long> ownerIds);
}
