package com.garnedor.crm.core.product.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.product.model.ProductQuoteConfig;

import org.apache.ibatis.annotations.Mapper;

/**
 * 产品报价配置项Mapper接口
 */
@Mapper
public interface ProductQuoteConfigMapper extends BaseMapper<ProductQuoteConfig> {
}
