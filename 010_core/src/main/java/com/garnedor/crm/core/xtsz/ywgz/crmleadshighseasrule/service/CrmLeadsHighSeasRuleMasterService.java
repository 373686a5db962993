package com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.service;

import com.garnedor.crm.core.xtsz.ywgz.crmleadshighseasrule.model.CrmLeadsHighSeasRuleMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * crm_leads_high_seas 服务类
 * </p>
 *
 */
public interface CrmLeadsHighSeasRuleMasterService extends HussarService<CrmLeadsHighSeasRuleMaster> {

}
