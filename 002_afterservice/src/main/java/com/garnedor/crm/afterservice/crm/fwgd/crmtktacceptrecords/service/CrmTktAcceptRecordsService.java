package com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 记录 服务类 service interface
 * </p>
 *
 */
public interface CrmTktAcceptRecordsService extends HussarService<CrmTktAcceptRecords> {

    /**
     * 表单查询 param id 唯一编码
     *
     * @param id 唯一id
     * @return ApiResponse
     */
    ApiResponse<CrmTktAcceptRecords> formQuery(String id);
}
