package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service;

import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimCustomer;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 客户认领客户 服务类
 *
 */
public interface CrmCustomerClaimCustomerService extends HussarService<CrmCustomerClaimCustomer> {

}
