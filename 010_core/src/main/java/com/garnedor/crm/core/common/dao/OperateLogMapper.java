package com.garnedor.crm.core.common.dao;

import com.garnedor.crm.core.common.model.OperateLogEntity;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * CRM_操作日志表Mapper接口
 * </p>
 *
 */
@Mapper
public interface OperateLogMapper extends HussarMapper<OperateLogEntity> {

}
