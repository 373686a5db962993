package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMasterMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 满意度投放
 *
 */
public interface CrmCsatSurveyMasterMasterService extends HussarService<CrmCsatSurveyMasterMaster> {

}
