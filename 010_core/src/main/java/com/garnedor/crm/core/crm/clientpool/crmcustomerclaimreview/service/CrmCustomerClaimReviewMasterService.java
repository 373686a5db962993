package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service;

import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReviewMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 申请客户认领副表 服务类
 *
 */
public interface CrmCustomerClaimReviewMasterService extends HussarService<CrmCustomerClaimReviewMaster> {

}
