/*
 * Declares one MyBatis query that returns the product ids a user may view, keyed by userId.
 */
package com.garnedor.crm.common.dataRightManage.dao;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Extends no base mapper, so the single query below is all this mapper offers.
 */
@Mapper
public interface ProductPermissionMapper {
    /**
     * 查询用户可查看的产品权限
     * @param userId
     * @return List<Long>
     */
    List<Long> getProductByUserId(@Param("userId") Long userId);


}
