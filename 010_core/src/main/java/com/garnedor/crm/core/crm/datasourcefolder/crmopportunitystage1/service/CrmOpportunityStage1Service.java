/*
 * Declares the opportunity-stage queries. Each returns matching CrmOpportunityStage1 rows wrapped
 * in a CrmOpportunityStage1PageVO inside an ApiResponse. The generic HussarService operations for
 * that entity are inherited alongside them.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service;

import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.dto.CrmOpportunityStage1Crmopportunitystage1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.vo.CrmOpportunityStage1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface CrmOpportunityStage1Service  extends HussarService<CrmOpportunityStage1> {
    /**
     * The methods taking a List treat null or empty as no filter and return every row. Otherwise
     * they return only rows whose column value is in the list.
     */
    ApiResponse<CrmOpportunityStage1PageVO> customerStageIdcustomerStageId(List<String> inValues);

    ApiResponse<CrmOpportunityStage1PageVO>  customerStageIdcustomerStageName(List<String> inValues);

    /**
     * The dataset-object variants carry their filter values as one comma-separated string in
     * getInValues, which the implementation splits before querying.
     */
    ApiResponse<CrmOpportunityStage1PageVO>  customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1(CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1);

    ApiResponse<CrmOpportunityStage1PageVO>  customerStageIdcustomerStageIdcrmOpportunityStage1Condition_2(CrmOpportunityStage1Crmopportunitystage1dataset3 crmopportunitystage1dataset3);

    ApiResponse<CrmOpportunityStage1PageVO>  hussarQuery();

    ApiResponse<CrmOpportunityStage1PageVO>  hussarQuerycrmOpportunityStage1Condition_1(CrmOpportunityStage1Crmopportunitystage1dataset1 crmopportunitystage1dataset1);

    ApiResponse<CrmOpportunityStage1PageVO> opportunityIdcustomerStageName(List<String> inValues);

}
