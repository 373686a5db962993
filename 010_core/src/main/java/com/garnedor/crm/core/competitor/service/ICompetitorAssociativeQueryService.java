package com.garnedor.crm.core.competitor.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * @Description 关联查询接口
 */
public interface ICompetitorAssociativeQueryService extends IAssociativeQueryAdapterService {
}
