package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.ScheduledMsgTemp;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 定时消息临时表 Mapper 接口
 * </p>
 */
@Mapper
public interface ScheduledMsgTempMapper extends BaseMapper<ScheduledMsgTemp> {
}
