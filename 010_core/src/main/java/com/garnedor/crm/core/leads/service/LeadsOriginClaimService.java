package com.garnedor.crm.core.leads.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.leads.model.LeadsOriginClaim;

/**
 * <p>
 *  公海线索认领范围 服务类
 * </p>
 */
public interface LeadsOriginClaimService extends IService<LeadsOriginClaim> {

}
