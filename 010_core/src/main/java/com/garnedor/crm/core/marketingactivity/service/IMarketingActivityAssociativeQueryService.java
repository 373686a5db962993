package com.garnedor.crm.core.marketingactivity.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 *  关联查询服务接口
 * </p>
 *
 */
public interface IMarketingActivityAssociativeQueryService extends IAssociativeQueryAdapterService {

}
