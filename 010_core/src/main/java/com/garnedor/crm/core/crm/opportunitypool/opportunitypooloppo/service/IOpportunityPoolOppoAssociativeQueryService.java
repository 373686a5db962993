package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 *   关联查询配置适配层
 * </p>
 *
 */
public interface IOpportunityPoolOppoAssociativeQueryService extends IAssociativeQueryAdapterService{


}
