package com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.model.CrmTktAuditRecords;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 终审记录表 服务类
 * </p>
 *
 */
public interface CrmTktAuditRecordsService extends HussarService<CrmTktAuditRecords> {
    /**
     * 表单查询
     * <p>表单查询</p>
     *
     * @param id 主键id
     */
    ApiResponse<CrmTktAuditRecords> formQuery(String id);
}
