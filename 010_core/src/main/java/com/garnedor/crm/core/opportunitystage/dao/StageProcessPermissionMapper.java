package com.garnedor.crm.core.opportunitystage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunitystage.model.StageProcessPermissionEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 阶段流程关联的对象表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StageProcessPermissionMapper extends BaseMapper<StageProcessPermissionEntity> {

}
