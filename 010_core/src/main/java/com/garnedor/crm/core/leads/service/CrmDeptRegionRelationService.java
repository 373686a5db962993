package com.garnedor.crm.core.leads.service;

import com.garnedor.crm.core.leads.model.CrmDeptRegionRelation;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 部门地域绑定 服务类
 *
 */
public interface CrmDeptRegionRelationService extends HussarService<CrmDeptRegionRelation> {

}
