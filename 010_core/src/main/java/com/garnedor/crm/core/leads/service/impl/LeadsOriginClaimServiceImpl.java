package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.core.leads.dao.LeadsOriginClaimMapper;
import com.garnedor.crm.core.leads.model.LeadsOriginClaim;
import com.garnedor.crm.core.leads.service.LeadsOriginClaimService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 线索线索来源认领 服务实现类
 * </p>
 */
@Service
public class LeadsOriginClaimServiceImpl extends HussarServiceImpl<LeadsOriginClaimMapper, LeadsOriginClaim> implements LeadsOriginClaimService {

}
