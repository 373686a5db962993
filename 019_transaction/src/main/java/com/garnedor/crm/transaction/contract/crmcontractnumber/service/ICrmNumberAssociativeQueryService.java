package com.garnedor.crm.transaction.contract.crmcontractnumber.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * 合同要号-关联查询服务
 *
 */
public interface ICrmNumberAssociativeQueryService extends IAssociativeQueryAdapterService {
}
