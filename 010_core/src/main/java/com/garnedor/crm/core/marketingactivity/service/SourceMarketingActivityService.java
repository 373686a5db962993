package com.garnedor.crm.core.marketingactivity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.marketingactivity.model.SourceMarketingActivityEntity;

/**
 * <p>
 * 来源市场活动关系表
服务类
 * </p>
 *
 */
public interface SourceMarketingActivityService extends IService<SourceMarketingActivityEntity> {

}
