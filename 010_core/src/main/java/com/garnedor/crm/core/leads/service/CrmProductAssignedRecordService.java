package com.garnedor.crm.core.leads.service;

import com.garnedor.crm.core.leads.model.CrmProductAssignedRecord;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 产品下发记录 服务类
 *
 */
public interface CrmProductAssignedRecordService extends HussarService<CrmProductAssignedRecord> {

}
