package com.garnedor.crm.common.trackrecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;

import org.apache.ibatis.annotations.Mapper;

/**
 * 跟进记录界面访问记录 Mapper 接口
 *
 */
@Mapper
public interface TrackRecordVisitorsMapper extends BaseMapper<TrackRecordVisitors> {

}
