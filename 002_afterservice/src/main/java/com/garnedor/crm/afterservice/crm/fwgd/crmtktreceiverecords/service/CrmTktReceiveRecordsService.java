package com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.model.CrmTktReceiveRecords;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 接单处理记录表 Service
 * </p>
 */
public interface CrmTktReceiveRecordsService extends HussarService<CrmTktReceiveRecords> {


}
