package com.garnedor.crm.core.associateQuery.service;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;

/**
 * 关联查询 公共类
 *
 */
public interface ICommonAssociateQueryService {

    /**
     * 获取产品关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedProducts selectedProducts
     * @param productIds productIds
     * @param associativeLabelVo associativeLabelVo
     * @return selectedProducts
     */
    List<String> getProductAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedProducts, List<String> productIds, AssociativeLabelVo associativeLabelVo);

    /**
     * 获取阶段关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedOpptyStageProcesses selectedOpptyStageProcesses
     * @param stageProcessIds stageProcessIds
     * @param associativeLabelVo associativeLabelVo
     * @return selectedOpptyStageProcesses
     */
    List<String> getOpptyStageProcessAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedOpptyStageProcesses, List<String> stageProcessIds, AssociativeLabelVo associativeLabelVo);

    /**
     * 获取市场活动关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedCampaignIds selectedCampaignIds
     * @param campaignIds campaignIds
     * @param associativeLabelVo associativeLabelVo
     * @return selectedCampaignIds
     */
    List<String> getCampaignIdAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCampaignIds, List<Long> campaignIds, AssociativeLabelVo associativeLabelVo);

    /**
     * 获取逾期未跟进关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedOverdues selectedOverdues
     * @param overdueFollow overdueFollow
     * @return selectedOverdues
     */
    List<String> getOverdueAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedOverdues, String overdueFollow);

    /**
     * 获取商机赢率关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedOpportunityWinRates selectedOpportunityWinRates
     * @param opportunityWinRates opportunityWinRates
     * @param associativeLabelVo associativeLabelVo
     * @return selectedOpportunityWinRates
     */
    List<String> getOpportunityWinRatesAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedOpportunityWinRates, List<String> opportunityWinRates, AssociativeLabelVo associativeLabelVo);

    /**
     * 获取商机阶段关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedStageId selectedStageId
     * @param customerStageIds customerStageIds
     * @param stageProcessIds stageProcessIds
     * @param associativeLabelVo associativeLabelVo
     * @return List<String>
     */
    List<String> getCustomerStageIdAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedStageId, List<String> customerStageIds, List<String> stageProcessIds, AssociativeLabelVo associativeLabelVo);

    /**
     * 获取线索状态关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedStates selectedStates
     * @param states states
     * @param associativeLabelVo associativeLabelVo
     * @return selectedStates
     */
    List<String> getStateAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedStates, List<String> states, AssociativeLabelVo associativeLabelVo);

    /**
     * 获取竞争对手关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedCompetitors selectedCompetitors
     * @param excludeCompetitorIds excludeCompetitorIds
     * @param associateLabelVoByEnum associateLabelVoByEnum
     * @return List<String>
     */
    List<String> getCompetitorAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCompetitors, List<String> excludeCompetitorIds, AssociativeLabelVo associateLabelVoByEnum);
}
