package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * 合同表 关联查询服务
 * </p>
 *
 */
public interface ICrmAgreementAssociativeQueryService extends IAssociativeQueryAdapterService {
}
