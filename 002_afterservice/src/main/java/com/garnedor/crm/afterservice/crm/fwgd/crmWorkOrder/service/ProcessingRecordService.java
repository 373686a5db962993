/*
 * Declares the service for work order processing records, which saves one record per action and
 * fetches the newest record for a given correction round.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model.CrmTktProcessingRecord;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 工单处理记录
 */
public interface ProcessingRecordService extends HussarService<CrmTktProcessingRecord> {


    boolean saveProcessingRecord(Long woId, String functionCode, Integer correctionCount);

    CrmTktProcessingRecord getLatestProcessRecord(Long woId, Integer correctionCount);
}
