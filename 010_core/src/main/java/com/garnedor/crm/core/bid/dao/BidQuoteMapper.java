package com.garnedor.crm.core.bid.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.bid.model.BidQuote;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 招投标报价表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BidQuoteMapper extends BaseMapper<BidQuote> {

}
