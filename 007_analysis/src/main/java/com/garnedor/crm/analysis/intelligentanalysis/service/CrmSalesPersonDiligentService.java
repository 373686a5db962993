/*
 * Declares a service over CrmSalesPersonDiligent records whose one added operation,
 * calculateDiligent, takes no input and returns nothing.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.garnedor.crm.analysis.intelligentanalysis.model.CrmSalesPersonDiligent;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CrmSalesPersonDiligentService extends HussarService<CrmSalesPersonDiligent> {

    void calculateDiligent();

}
