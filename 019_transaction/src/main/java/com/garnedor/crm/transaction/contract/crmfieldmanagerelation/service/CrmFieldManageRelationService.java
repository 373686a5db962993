package com.garnedor.crm.transaction.contract.crmfieldmanagerelation.service;

import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 字段关联关系表 服务类
 * </p>
 */
public interface CrmFieldManageRelationService extends HussarService<CrmFieldManageRelation> {
}
