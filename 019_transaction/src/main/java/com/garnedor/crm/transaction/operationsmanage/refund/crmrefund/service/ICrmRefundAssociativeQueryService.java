package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * crmRefund关联查询服务接口
 *
 */
public interface ICrmRefundAssociativeQueryService extends IAssociativeQueryAdapterService {
}
