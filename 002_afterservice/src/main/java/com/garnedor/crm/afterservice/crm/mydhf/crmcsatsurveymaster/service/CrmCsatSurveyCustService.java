package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyCust;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 投放客户
 *
 */
public interface CrmCsatSurveyCustService extends HussarService<CrmCsatSurveyCust> {

}
