package com.garnedor.crm.core.product.service.Impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.product.dao.ProductQuoteConfigMapper;
import com.garnedor.crm.core.product.model.ProductQuoteConfig;
import com.garnedor.crm.core.product.service.IProductQuoteConfigService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品报价配置表 服务实现类
 * </p>
 */
@Service
public class ProductQuoteConfigServiceImpl extends ServiceImpl<ProductQuoteConfigMapper, ProductQuoteConfig> implements IProductQuoteConfigService {

}
