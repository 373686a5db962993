package com.garnedor.crm.core.opportunitystage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunitystage.model.StageTaskDetailEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 阶段关键任务详情 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StageTaskDetailMapper extends BaseMapper<StageTaskDetailEntity> {

}
