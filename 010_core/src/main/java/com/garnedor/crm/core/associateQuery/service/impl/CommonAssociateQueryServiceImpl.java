/*
 * Builds the option lists for the type-ahead filter fields of the CRM screens: products, stage
 * processes, campaigns, overdue follow-up, win rates, customer stages, lead states and
 * competitors. Every method follows the same path: it gathers a list of ids from the extra ids
 * passed in and the already selected ids, and runs a lookup with the keyword and those ids. It
 * then appends one AssociativeQueryVo per match to the caller's associativeQueryVoList and appends
 * the match's value to the selected list, which it returns. When the selected list comes in null
 * or empty, a new list is used, so callers must take the returned list rather than rely on their
 * own argument.
 */
package com.garnedor.crm.core.associateQuery.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.product.api.service.IAssociateProductAPIService;
import com.garnedor.crm.product.api.vo.AssociateProductVo;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 关联查询 公共类实现
 *
 */
@Service
public class CommonAssociateQueryServiceImpl implements ICommonAssociateQueryService {

    /**
     * Supplies the product rows for getProductAssociativeQuery.
     */
    @Resource
    private IAssociateProductAPIService associateProductAPIService;

    /**
     * Turns a label, a display name and a value into one AssociativeQueryVo; most methods here use
     * it, but the overdue and win-rate options are built by hand.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * Supplies the stage-process rows and the customer-stage rows.
     */
    @Resource
    private CommonService commonService;

    @Resource
    private IStruUserAPIService struUserBoService;

    /**
     * Dictionary lookup behind the overdue, win-rate and lead-state options, keyed by dictionary
     * code.
     */
    @Resource
    private IDictBoService dictBoService;

    @Resource
    private MarketingActivityService marketingActivityService;

    @Resource
    private ISysStruService struService;

    @Resource
    private CompetitorService competitorService;
    @Override
    public List<String> getProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedProducts, List<String> productIds, AssociativeLabelVo associativeLabelVo) {
        // A fresh list is built so that the caller's productIds is never changed by the addAll
        // calls below.
        List<String> products = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(productIds)) {
            products.addAll(productIds);
        }
        // A null or empty selection is swapped for a new list so the add calls below have a
        // target; the caller's empty list is then not the one returned.
        if (CollectionUtil.isEmpty(selectedProducts)){
            selectedProducts = new ArrayList<>();
        }
        products.addAll(selectedProducts);
        // The lookup gets the keyword plus the combined ids, for example productIds [1] and
        // selected [4] give [1, 4].
        List<AssociateProductVo> productList = associateProductAPIService.getProductList(keyword, products);
        if (ToolUtil.isNotEmpty(productList)){
            for (AssociateProductVo product:productList) {
                AssociativeQueryVo productAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, product.getProductName(), String.valueOf(product.getProductId()));
                associativeQueryVoList.add(productAssociative);
                // The returned list grows to hold the old selection plus every product just
                // offered.
                selectedProducts.add(String.valueOf(product.getProductId()));
            }
        }
        return selectedProducts;
    }

    @Override
    public List<String> getOpptyStageProcessAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedOpptyStageProcesses, List<String> stageProcessIds, AssociativeLabelVo associativeLabelVo) {
        // Only a null or empty stageProcessIds is replaced; a non-empty one is the caller's own
        // list, and the selected ids are appended to it in place.
        if (ToolUtil.isEmpty(stageProcessIds)) {
            stageProcessIds = new ArrayList<>();
        }
        if (ToolUtil.isNotEmpty(selectedOpptyStageProcesses)) {
            stageProcessIds.addAll(selectedOpptyStageProcesses);
        } else {
            selectedOpptyStageProcesses = new ArrayList<>();
        }
        // Stage processes are looked up with the keyword and the merged ids, and each result
        // becomes an option named by its process name.
        List<StageProcessEntity> stageProcessList = commonService.getStageProcessAssociateQuery(keyword, stageProcessIds);
        if (ToolUtil.isNotEmpty(stageProcessList)) {
            for (StageProcessEntity stageProcess : stageProcessList) {
                AssociativeQueryVo processAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, stageProcess.getProcessName(), String.valueOf(stageProcess.getStageProcessId()));
                associativeQueryVoList.add(processAssociative);
                selectedOpptyStageProcesses.add(String.valueOf(stageProcess.getStageProcessId()));
            }
        }
        return selectedOpptyStageProcesses;
    }

    @Override
    public List<String> getCampaignIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCampaignIds, List<Long> campaignIds, AssociativeLabelVo associativeLabelVo) {
        // Campaign ids are Long here while the selected ids arrive as strings, so both are
        // gathered into one Long list.
        List<Long> campaigns = new ArrayList<>();
        if (ToolUtil.isNotEmpty(campaignIds)) {
            campaigns.addAll(campaignIds);
        }
        if (CollectionUtil.isEmpty(selectedCampaignIds)){
            selectedCampaignIds = new ArrayList<>();
        } else {
            // Each selected id must parse as a long, for example "12" gives 12L; a non-numeric
            // entry makes parseLong throw NumberFormatException and the whole call fails.
            List<Long> selectedCampaignIdList = selectedCampaignIds.stream().map(Long::parseLong).collect(Collectors.toList());
            campaigns.addAll(selectedCampaignIdList);
        }
        List<MarketingActivityAPIVo> activityList = marketingActivityService.getMarketingActivityList(keyword, campaigns);
        if (ToolUtil.isNotEmpty(activityList)){
            for (MarketingActivityAPIVo marketingActivityAPIVo:activityList) {
                AssociativeQueryVo activityAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, marketingActivityAPIVo.getCampaignName(), String.valueOf(marketingActivityAPIVo.getCampaignId()));
                associativeQueryVoList.add(activityAssociative);
                // The id goes back to the selected list as a string, keeping it in the same form
                // as the ids that came in.
                selectedCampaignIds.add(String.valueOf(marketingActivityAPIVo.getCampaignId()));
            }
        }
        return selectedCampaignIds;
    }

    @Override
    public List<String> getOverdueAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedOverdues, String overdueFollow) {
        // An empty selection is replaced so that the copy below and the adds later have a list to
        // work on.
        if (CollectionUtil.isEmpty(selectedOverdues)) {
            selectedOverdues = new ArrayList<>();
        }
        // The lookup gets a copy, so the values added to selectedOverdues in the loop do not
        // change the list already handed to getDicValue.
        List<String> overdues = new ArrayList<>(selectedOverdues);
        // Options are produced only while overdueFollow is empty; once it holds a value the method
        // returns the selection unchanged and adds no options.
        if (StringUtil.isEmpty(overdueFollow)){
            List<DicVo> dicVoList = dictBoService.getDicValue("overdue_follow", keyword, overdues);
            if (ToolUtil.isNotEmpty(dicVoList)){
                for (DicVo dicVo : dicVoList) {
                    AssociativeQueryVo overdueAssociative = new AssociativeQueryVo();
                    overdueAssociative.setLabelName("逾期未跟进：");
                    overdueAssociative.setDataName("overdueFollow");
                    // Built by hand as a single-choice option under the data name overdueFollow,
                    // unlike the options built through the label service.
                    overdueAssociative.setMultiOption(false);
                    overdueAssociative.setTips("逾期未跟进： " + dicVo.getLabel());
                    overdueAssociative.setOptionName(dicVo.getLabel());
                    overdueAssociative.setOptionValue(dicVo.getValue());
                    associativeQueryVoList.add(overdueAssociative);
                    selectedOverdues.add(dicVo.getValue());
                }
            }
        }
        return selectedOverdues;
    }

    @Override
    public List<String> getOpportunityWinRatesAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedOpportunityWinRates, List<String> opportunityWinRates, AssociativeLabelVo associativeLabelVo) {
        // The caller's opportunityWinRates is copied, not modified, before the selection is added
        // to it.
        List<String> rates = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityWinRates)){
            rates.addAll(opportunityWinRates);
        }
        if (CollectionUtil.isEmpty(selectedOpportunityWinRates)){
            selectedOpportunityWinRates = new ArrayList<>();
        }
        rates.addAll(selectedOpportunityWinRates);
        List<DicVo> rateDicVoList = dictBoService.getDicValue("opportunity_win_rate", keyword, rates);
        if (ToolUtil.isNotEmpty(rateDicVoList)){
            for (DicVo dicVo : rateDicVoList) {
                AssociativeQueryVo stateAssociative = new AssociativeQueryVo();
                stateAssociative.setLabelName("商机赢率：");
                stateAssociative.setDataName("hussar_75SelectShowData");
                // Win-rate options allow several choices, unlike the overdue option above.
                stateAssociative.setMultiOption(true);
                stateAssociative.setTips("商机赢率： " + dicVo.getLabel());
                stateAssociative.setOptionName(dicVo.getLabel());
                stateAssociative.setOptionValue(dicVo.getValue());
                associativeQueryVoList.add(stateAssociative);
                selectedOpportunityWinRates.add(dicVo.getValue());
            }
        }
        return selectedOpportunityWinRates;
    }

    @Override
    public List<String> getCustomerStageIdAssociativeQuery (List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedStageId, List<String> customerStageIds, List<String> stageProcessIds, AssociativeLabelVo associativeLabelVo) {
        // The option values this method returns can be comma-joined ids, so incoming ids are split
        // back into single ids before the lookup.
        List<String> customerStageIdsFinal = new ArrayList<>();
        if (CollectionUtil.isEmpty(selectedStageId)) {
            selectedStageId = new ArrayList<>();
        }
        if (CollectionUtil.isNotEmpty(customerStageIds)) {
            for (String s : customerStageIds) {
                // For example customerStageIds ["5"] and selected ["3,7"] give the final list
                // ["5", "3", "7"].
                List<String> stageTempList = Arrays.asList(s.split(","));
                customerStageIdsFinal.addAll(stageTempList);
            }
        }
        for (String s : selectedStageId) {
            customerStageIdsFinal.addAll(Arrays.asList(s.split(",")));
        }
        List<OpportunityStage> stageList = new ArrayList<>();
        // A null or empty stageProcessIds is passed on as null rather than as an empty list.
        if (ToolUtil.isNotEmpty(stageProcessIds)) {
            stageList = commonService.getOpportunityStageList(keyword, customerStageIdsFinal, stageProcessIds);
        } else {
            stageList = commonService.getOpportunityStageList(keyword, customerStageIdsFinal, null);
        }

        // 同名阶段合并为一个选项，选项值为逗号分隔的阶段id
        Map<String, List<OpportunityStage>> stageListMap = stageList.stream().collect(Collectors.groupingBy(OpportunityStage::getCustomerStageName));
        // groupingBy collects into a hash map, so the options follow hash order, not the order of
        // the query result; a stage whose name is null makes groupingBy throw
        // NullPointerException.
        List<String> stageNameList = new ArrayList<>(stageListMap.keySet());
        if (ToolUtil.isNotEmpty(stageNameList)) {
            for (String stageName : stageNameList) {
                List<Long> stageIds = stageListMap.get(stageName).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
                // For example two stages both named "Won" with ids 3 and 7 give one option whose
                // value is "3,7", and that string is what goes into the selection.
                String idsString = StringUtil.join(stageIds, ",");
                AssociativeQueryVo stageIdAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, stageName, idsString);
                associativeQueryVoList.add(stageIdAssociative);
                selectedStageId.add(idsString);
            }
        }
        return selectedStageId;
    }

    @Override
    public List<String> getStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedStates, List<String> states, AssociativeLabelVo associativeLabelVo) {
        // 始终排除的线索状态
        List<String> excludeStates = new ArrayList<>(Arrays.asList("6", "7", "8", "9"));
        // The caller's states and the current selection are added on top of the fixed values, and
        // the whole list is passed to the leads_state dictionary lookup.
        if (ToolUtil.isNotEmpty(states)){
            excludeStates.addAll(states);
        }
        if (CollectionUtil.isEmpty(selectedStates)){
            selectedStates = new ArrayList<>();
        }
        excludeStates.addAll(selectedStates);
        List<DicVo> stateDicVoList = dictBoService.getDicValue("leads_state", keyword, excludeStates);
        if (ToolUtil.isNotEmpty(stateDicVoList)){
            for (DicVo dicVo : stateDicVoList) {
                AssociativeQueryVo stateAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, dicVo.getLabel(), dicVo.getValue());
                associativeQueryVoList.add(stateAssociative);
                // The value added here is the dictionary value, the same value that backs the
                // option.
                selectedStates.add(dicVo.getValue());
            }
        }
        return selectedStates;
    }

    /**
     * 获取竞争对手关联查询的选项
     * @param associativeQueryVoList associativeQueryVoList
     * @param keyword keyword
     * @param selectedCompetitors selectedCompetitors
     * @param excludeCompetitorIds excludeCompetitorIds
     * @param associateLabelVoByEnum associateLabelVoByEnum
     * @return List<String>
     */
    @Override
    public List<String> getCompetitorAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedCompetitors, List<String> excludeCompetitorIds, AssociativeLabelVo associateLabelVoByEnum) {
        // The ids listed in excludeCompetitorIds and the already selected ids are merged here into
        // one list of ids that the query must not return.
        List<String> competitors = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(excludeCompetitorIds)) {
            competitors.addAll(excludeCompetitorIds);
        }
        if (CollectionUtil.isEmpty(selectedCompetitors)) {
            selectedCompetitors = new ArrayList<>();
        }
        competitors.addAll(selectedCompetitors);
        // Only rows whose delete flag is "0" can become options.
        LambdaQueryWrapper<Competitor> queryWrapper = new LambdaQueryWrapper<Competitor>()
                .eq(Competitor::getDelFlag, "0");
        // 搜索框输入，包含此关键词的竞争对手
        if (HussarUtils.isNotEmpty(keyword)) {
            queryWrapper.like(Competitor::getCompetitorName, keyword);
        }
        // 排除已选中及指定排除的竞争对手
        if (CollectionUtil.isNotEmpty(competitors)) {
            // The NOT IN condition is added only when the merged list has ids, so with nothing to
            // exclude the query filters on the flag and the keyword alone.
            queryWrapper.notIn(Competitor::getCompetitorId, competitors);
        }
        // Results are matched in the database, by name with LIKE and by id with NOT IN, instead of
        // through a separate lookup service.
        List<Competitor> competitorList = competitorService.list(queryWrapper);
        if (ToolUtil.isNotEmpty(competitorList)) {
            for (Competitor competitor : competitorList) {
                AssociativeQueryVo associativeQueryVo =
                        associativeFiledQueryAPIService.getAssociativeQueryVo(associateLabelVoByEnum,
                                competitor.getCompetitorName(), String.valueOf(competitor.getCompetitorId()));
                associativeQueryVoList.add(associativeQueryVo);
                // A competitor offered now is added to the selection as a string id, so a later
                // call that passes this list back will leave it out.
                selectedCompetitors.add(String.valueOf(competitor.getCompetitorId()));
            }
        }
        return selectedCompetitors;
    }
}
