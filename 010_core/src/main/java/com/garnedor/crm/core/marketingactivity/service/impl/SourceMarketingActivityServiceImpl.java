package com.garnedor.crm.core.marketingactivity.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.marketingactivity.dao.SourceMarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.model.SourceMarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.SourceMarketingActivityService;

import org.springframework.stereotype.Service;

/**
 * 爬虫市场活动表服务实现类
 */
@Service
public class SourceMarketingActivityServiceImpl
        extends ServiceImpl<SourceMarketingActivityMapper, SourceMarketingActivityEntity>
        implements SourceMarketingActivityService {


}
