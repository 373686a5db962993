package com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model.CrmTktProcessingRecord;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 业务层
 * </p>
 *
 */
public interface CrmTktProcessingRecordService extends HussarService<CrmTktProcessingRecord> {

}
