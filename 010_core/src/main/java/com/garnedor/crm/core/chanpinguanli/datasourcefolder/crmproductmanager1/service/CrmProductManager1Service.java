package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.model.CrmProductManager1;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CrmProductManager1Service extends HussarService<CrmProductManager1> {

}
