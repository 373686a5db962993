package com.garnedor.crm.core.partner.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.partner.dao.CrmProductPushMapper;
import com.garnedor.crm.core.partner.model.CrmProductPush;
import com.garnedor.crm.core.partner.service.CrmProductPushService;

import org.springframework.stereotype.Service;

/**
 * 产品推送配置服务实现
 */
@Service
public class CrmProductPushServiceImpl extends ServiceImpl<CrmProductPushMapper, CrmProductPush> implements CrmProductPushService {
}
