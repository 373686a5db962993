package com.garnedor.crm.core.leads.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 *  公海线索关联查询服务类
 * </p>
 */
public interface LeadsOriginAssociativeQueryService extends IAssociativeQueryAdapterService {

}
