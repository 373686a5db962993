package com.garnedor.crm.core.partner.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.partner.model.CrmProductPush;

/**
 * 产品推送配置服务
 */
public interface CrmProductPushService extends IService<CrmProductPush> {
}
