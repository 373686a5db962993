package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service;

import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 *
 * 退款认领微信主任务 服务类
 *
 */
public interface CrmRefundClaimMasterService extends HussarService<CrmRefundClaimMaster> {
}
