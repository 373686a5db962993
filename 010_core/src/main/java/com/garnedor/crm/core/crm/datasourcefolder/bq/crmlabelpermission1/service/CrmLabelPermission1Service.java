package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.service;

import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.model.CrmLabelPermission1;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * crmLabelPermission1表 服务类
 */
public interface CrmLabelPermission1Service extends HussarService<CrmLabelPermission1> {


}
