package com.garnedor.crm.core.opportunitystage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunitystage.model.StageTaskOpptyRelationEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 商机与阶段关键任务关系表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StageTaskOpptyRelationMapper extends BaseMapper<StageTaskOpptyRelationEntity> {

}
