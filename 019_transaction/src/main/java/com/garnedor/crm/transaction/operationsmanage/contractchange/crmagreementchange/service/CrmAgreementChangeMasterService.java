package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service;

import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChangeMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 合同变更 主表 服务类
 * </p>
 *
 */
public interface CrmAgreementChangeMasterService extends HussarService<CrmAgreementChangeMaster> {

}
