package com.garnedor.crm.core.trackrecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;

import org.apache.ibatis.annotations.Mapper;

/**
 * 拜访人员
 */
@Mapper
public interface TrackRecordVisitorsMapper extends BaseMapper<TrackRecordVisitors> {
}
