/*
 * Declares the service type for CrmProduct1Master records, adding no methods beyond those
 * inherited from HussarService.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.CrmProduct1Master;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface CrmProduct1MasterService extends HussarService<CrmProduct1Master> {

}
