/*
 * Gives MyBatis-Plus CRUD access to FocusEntity rows and declares one extra query taking the named
 * parameters businessType and businessId.
 */
package com.garnedor.crm.core.focus.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.focus.model.FocusEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 关注 Mapper 接口
 * </p>
 */
@Mapper
public interface FocusMapper extends BaseMapper<FocusEntity> {
    List<String> selectCreateId(@Param("businessType")String businessType,@Param("businessId") Long businessId);
}
