package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * (报价单)关联查询服务类
 * </p>
 *
 */
public interface QuotationAssociativeQueryService extends IAssociativeQueryAdapterService {

}
