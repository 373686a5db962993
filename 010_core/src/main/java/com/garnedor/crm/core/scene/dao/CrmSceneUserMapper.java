package com.garnedor.crm.core.scene.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.scene.model.CrmSceneUser;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 场景用户关系表 Mapper 接口
 * </p>
 */
@Mapper
public interface CrmSceneUserMapper extends BaseMapper<CrmSceneUser> {

}
