package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service;

import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CrmAgreementMasterService extends HussarService<CrmAgreementMaster> {

}
