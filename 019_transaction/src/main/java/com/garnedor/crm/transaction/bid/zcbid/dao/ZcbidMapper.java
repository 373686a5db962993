package com.garnedor.crm.transaction.bid.zcbid.dao;

import com.garnedor.crm.transaction.bid.zcbid.model.Zcbid;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 投标表 Mapper 接口
 * </p>
 */


@Mapper
@Repository("bid.zcbid.ZcbidMapper")
public interface ZcbidMapper extends HussarMapper<Zcbid> {

}
