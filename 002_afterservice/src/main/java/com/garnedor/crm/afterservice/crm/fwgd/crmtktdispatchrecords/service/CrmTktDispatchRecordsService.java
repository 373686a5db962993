package com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model.CrmTktDispatchRecords;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * crmTktDispatchRecords
 *
 */
public interface CrmTktDispatchRecordsService extends HussarService<CrmTktDispatchRecords> {

    /**
     * 根据id查询表单数据
     * @param id
     * @return
     */
    ApiResponse<CrmTktDispatchRecords> formQuery(String id);
}
