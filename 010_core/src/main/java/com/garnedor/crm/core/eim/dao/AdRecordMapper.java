package com.garnedor.crm.core.eim.dao;

import com.garnedor.crm.core.eim.model.AdRecordEntity;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * eim广告记录Mapper
 *
 */
@Mapper
public interface AdRecordMapper extends HussarMapper<AdRecordEntity> {
}
