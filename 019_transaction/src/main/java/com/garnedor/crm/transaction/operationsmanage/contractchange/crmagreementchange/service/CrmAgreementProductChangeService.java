package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service;

import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementProductChange;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 合同产品变更 服务类
 * </p>
 *
 */
public interface CrmAgreementProductChangeService extends HussarService<CrmAgreementProductChange> {

}
