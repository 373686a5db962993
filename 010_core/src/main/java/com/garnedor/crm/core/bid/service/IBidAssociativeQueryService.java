package com.garnedor.crm.core.bid.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * 关联字段管理的API类
 *
 */
public interface IBidAssociativeQueryService extends IAssociativeQueryAdapterService {

}
