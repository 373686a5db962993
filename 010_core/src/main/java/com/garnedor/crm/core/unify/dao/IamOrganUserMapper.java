package com.garnedor.crm.core.unify.dao;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 更新
 **/
@Mapper
public interface IamOrganUserMapper {

    /**
     * 根据部门标识更新部门标识字符串
     *
     * @param struId 部门标识
     * @param struIdStr 部门标识字符串
     * @return 更新结果
     */
    Integer updateStruCharById(@Param("struId") Long struId, @Param("struIdStr") String struIdStr);

}
