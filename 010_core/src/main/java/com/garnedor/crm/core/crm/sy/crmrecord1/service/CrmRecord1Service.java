package com.garnedor.crm.core.crm.sy.crmrecord1.service;

import com.garnedor.crm.core.crm.sy.crmrecord1.model.CrmRecord1;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 跟进记录1 服务类
 * </p>
 */
public interface CrmRecord1Service extends HussarService<CrmRecord1> {

}
