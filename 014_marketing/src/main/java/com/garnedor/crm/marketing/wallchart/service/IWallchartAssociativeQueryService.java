package com.garnedor.crm.marketing.wallchart.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * 挂图作战关联查询服务接口
 * </p>
 */
public interface IWallchartAssociativeQueryService extends IAssociativeQueryAdapterService {

}
