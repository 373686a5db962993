package com.garnedor.crm.common.label.dao;

import com.garnedor.crm.common.label.model.OperateLogEntity;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 操作日志表Mapper
 */
@Mapper
public interface OperateLogMapper extends HussarMapper<OperateLogEntity> {

}
