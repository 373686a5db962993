/*
 * Declares the opportunity-group service contract: the generic entity service methods inherited
 * from the base interface, plus four queries that each return an ApiResponse wrapping a page VO,
 * one for each controller endpoint.
 */
package com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.service;

import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.dto.CrmOpportunityGroup1Crmopportunitygroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.model.CrmOpportunityGroup1;
import com.garnedor.crm.core.crm.datasourcefolder.shangji.crmopportunitygroup1.vo.CrmOpportunityGroup1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 *
 * 商机组 服务类
 *
 */
public interface CrmOpportunityGroup1Service extends HussarService<CrmOpportunityGroup1> {


    /**
     * The controller passes null here when inValues is empty, so implementations must accept a
     * null list; the same holds for the next method.
     */
    ApiResponse<CrmOpportunityGroup1PageVO> customerGroupIdopportunityGroupName(List<String> inValues);


    ApiResponse<CrmOpportunityGroup1PageVO> customerGroupIdopportunityGroupId(List<String> inValues);


    ApiResponse<CrmOpportunityGroup1PageVO> hussarQuery();


    /**
     * Receives the DTO exactly as bound from the request body.
     */
    ApiResponse<CrmOpportunityGroup1PageVO> hussarQuerycrmOpportunityGroup1Condition_1(CrmOpportunityGroup1Crmopportunitygroup1dataset1 crmopportunitygroup1dataset1);

}
