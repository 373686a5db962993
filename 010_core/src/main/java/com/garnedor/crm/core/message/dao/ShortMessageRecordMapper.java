package com.garnedor.crm.core.message.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.message.model.ShortMessageRecord;

import org.apache.ibatis.annotations.Mapper;

/**
 * 短信记录表DAO
 */
@Mapper
public interface ShortMessageRecordMapper extends BaseMapper<ShortMessageRecord> {
}
