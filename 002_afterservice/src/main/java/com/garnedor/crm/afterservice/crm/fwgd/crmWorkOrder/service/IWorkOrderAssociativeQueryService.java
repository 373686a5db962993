package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * 服务工单-联想查询
 */
public interface IWorkOrderAssociativeQueryService extends IAssociativeQueryAdapterService {

}
