package com.garnedor.crm.core.oppotunityrequirement.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementRecordEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 需求变更记录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RequirementRecordMapper extends BaseMapper<RequirementRecordEntity> {

}
