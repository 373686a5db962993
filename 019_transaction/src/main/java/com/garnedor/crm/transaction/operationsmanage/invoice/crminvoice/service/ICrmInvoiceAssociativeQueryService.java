package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * Description: 关联查询服务接口类
 */
public interface ICrmInvoiceAssociativeQueryService extends IAssociativeQueryAdapterService {

}
