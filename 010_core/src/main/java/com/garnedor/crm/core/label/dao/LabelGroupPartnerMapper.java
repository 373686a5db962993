package com.garnedor.crm.core.label.dao;

import com.garnedor.crm.core.label.model.LabelGroupPartnerEntity;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 标签分组协作基本信息 Mapper 接口
 * </p>
 */
@Mapper
public interface LabelGroupPartnerMapper extends HussarMapper<LabelGroupPartnerEntity> {

}
