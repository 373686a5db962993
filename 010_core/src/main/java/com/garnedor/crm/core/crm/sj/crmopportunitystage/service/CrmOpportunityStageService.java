package com.garnedor.crm.core.crm.sj.crmopportunitystage.service;

import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset1;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.dto.CrmOpportunityStageCrmopportunitystagedataset2;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.model.CrmOpportunityStage;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.vo.CrmOpportunityStagePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 商机阶段（流程） 服务类
 * </p>
 *
 */
public interface CrmOpportunityStageService extends HussarService<CrmOpportunityStage> {

    /**
     * 表单数据加载
     *
     * @return
     */
    ApiResponse<CrmOpportunityStagePageVO> hussarQuery();

    /**
     * 表格查询
     *
     * @param crmOpportunityStageCrmopportunitystagedataset1 数据源信息
     * @return
     */
    ApiResponse<CrmOpportunityStagePageVO> hussarQuerycrmOpportunityStageCondition_1(CrmOpportunityStageCrmopportunitystagedataset1 crmOpportunityStageCrmopportunitystagedataset1);


    /**
     * 获取数据展示数据
     *
     * @param crmOpportunityStageCrmopportunitystagedataset2
     * @return
     */
    ApiResponse<CrmOpportunityStagePageVO> customerStageIdcustomerStageNamecrmOpportunityStageCondition_2(CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2);

    /**
     * 获取数据展示数据
     *
     * @param crmOpportunityStageCrmopportunitystagedataset2
     * @return
     */
    ApiResponse<CrmOpportunityStagePageVO> customerStageIdcustomerStageIdcrmOpportunityStageCondition_2(CrmOpportunityStageCrmopportunitystagedataset2 crmOpportunityStageCrmopportunitystagedataset2);


}
