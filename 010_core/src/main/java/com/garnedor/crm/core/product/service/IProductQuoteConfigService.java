package com.garnedor.crm.core.product.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.product.model.ProductQuoteConfig;

/**
 * <p>
 * 产品报价配置表 服务类
 * </p>
 */
public interface IProductQuoteConfigService extends IService<ProductQuoteConfig> {

}
