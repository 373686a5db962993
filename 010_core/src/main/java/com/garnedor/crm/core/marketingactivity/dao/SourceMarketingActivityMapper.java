package com.garnedor.crm.core.marketingactivity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.marketingactivity.model.SourceMarketingActivityEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 市场活动来源Mapper接口
 *
 */
@Mapper
public interface SourceMarketingActivityMapper extends BaseMapper<SourceMarketingActivityEntity> {

}
