package com.garnedor.crm.core.opportunitystage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunitystage.model.StageKeyTaskEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 阶段关键任务 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StageKeyTaskMapper extends BaseMapper<StageKeyTaskEntity> {

}
