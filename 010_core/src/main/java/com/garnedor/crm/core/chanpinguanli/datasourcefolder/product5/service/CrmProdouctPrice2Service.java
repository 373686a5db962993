/*
 * Declares the service type for CrmProdouctPrice2 records, adding no methods beyond those
 * inherited from HussarService.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.CrmProdouctPrice2;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface CrmProdouctPrice2Service extends HussarService<CrmProdouctPrice2> {

}
