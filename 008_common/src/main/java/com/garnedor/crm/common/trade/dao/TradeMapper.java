package com.garnedor.crm.common.trade.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.trade.model.Trade;

import org.apache.ibatis.annotations.Mapper;

/**
 * (Trade)表数据库访问层
 */
@Mapper
public interface TradeMapper extends BaseMapper<Trade> {

}
