package com.garnedor.crm.transaction.contract.crmagreementchange.service;

import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeSysTask;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 合同变更任务表接口类
 * </p>
 *
 */
public interface CrmAgreementChangeSysTaskService extends HussarService<CrmAgreementChangeSysTask> {

}
