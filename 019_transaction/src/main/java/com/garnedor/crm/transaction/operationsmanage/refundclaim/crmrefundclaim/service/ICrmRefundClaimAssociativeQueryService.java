package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * 退款申请单关联查询Service
 * </p>
 */
public interface ICrmRefundClaimAssociativeQueryService extends IAssociativeQueryAdapterService {
}
