package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProduct1Master;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 *  多数据源多表关联 服务类
 * </p>
 *
 */
public interface CrmProduct1MasterService extends HussarService<CrmProduct1Master> {

}
