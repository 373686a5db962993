package com.garnedor.crm.core.opportunitystage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunitystage.model.ProcessUserDefaultEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 流程默认发布人 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ProcessUserDefaultMapper extends BaseMapper<ProcessUserDefaultEntity> {

}
