package com.garnedor.crm.core.crm.sj.crmopportunitytask.service;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityProduct;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 商机产品表 服务接口
 * </p>
 *
 */
public interface CrmOpportunityProductService extends HussarService<CrmOpportunityProduct> {

}
