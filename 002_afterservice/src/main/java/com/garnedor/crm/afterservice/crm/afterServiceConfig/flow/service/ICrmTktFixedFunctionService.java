/*
 * Declares the service for fixed function records. Besides the generic operations inherited from
 * HussarService, it adds one query that returns the audit node's function points as DTOs.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFixedFunction;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface ICrmTktFixedFunctionService extends HussarService<CrmTktFixedFunction> {

    /**
     * 获取稽核节点功能点列表
     *
     * @return 稽核节点功能点列表
     */
    List<CrmTktFunctionDto> getAuditNodeFunctionList();
}
