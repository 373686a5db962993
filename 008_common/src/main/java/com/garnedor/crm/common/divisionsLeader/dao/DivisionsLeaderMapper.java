package com.garnedor.crm.common.divisionsLeader.dao;

import com.garnedor.crm.common.divisionsLeader.model.DivisionsLeader;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.mapstruct.Mapper;

/**
 * 数据访问层
 */
@Mapper
public interface DivisionsLeaderMapper extends HussarMapper<DivisionsLeader> {
}
