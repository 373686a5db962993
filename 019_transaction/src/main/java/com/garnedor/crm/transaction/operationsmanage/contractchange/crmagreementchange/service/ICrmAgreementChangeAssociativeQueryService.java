package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * 合同变更 关联查询服务
 * </p>
 *
 */
public interface ICrmAgreementChangeAssociativeQueryService extends IAssociativeQueryAdapterService {

}
