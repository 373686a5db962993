package com.garnedor.crm.core.opportunitystage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 流程跨越阶段关系 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StageCrossingMapper extends BaseMapper<StageCrossingEntity> {

}
