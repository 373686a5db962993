package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProdouctPrice2;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 *  多数据源多表关联 服务类
 * </p>
 *
 */
public interface CrmProdouctPrice2Service extends HussarService<CrmProdouctPrice2> {

}
