package com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.model.CrmTktChildRecords;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 子流程记录表 服务类
 * </p>
 *
 */
public interface CrmTktChildRecordsService extends HussarService<CrmTktChildRecords> {

}
