/*
 * Builds the suggestion options for the opportunity (商机) search box from one typed keyword.
 * getAssociativeQueryVo reads the filter values already applied from the request's OpportunityDto,
 * then walks field by field through the shared lookup services, each of which appends its matching
 * options to one shared result list. For each field it reads the ids already suggested from
 * excludeInfoMap, passes them to the lookup, and writes the returned list back under the same key,
 * so the caller's map carries every field's selection after the call. Recycle time and win
 * possibility are handled by local methods, using the dictionary service and the base-config score
 * levels. A free-text follow-up record option is appended last.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.opportunity.dto.OpportunityAssociativeQueryDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.service.IOpportunityAssociativeQueryService;
import com.garnedor.crm.core.opportunity.vo.OpportunityAssociativeQueryEnum;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description: 商机联想查询service
 */
@Service
public class OpportunityAssociativeQueryServiceImpl implements IOpportunityAssociativeQueryService {

    /**
     * Lookups for labels, departments, users, time tags, dictionaries, provinces and trades, plus
     * the builder used to turn a dictionary entry into an option.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;
    /**
     * Lookups for state, stage process, stage, campaign, product, win rate, overdue follow-up and
     * competitor options.
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;
    /**
     * Only getRecycleTimeTageAssociativeQuery uses this, to read recycle-time dictionary entries
     * that match the keyword.
     */
    @Resource
    private IDictBoService dictBoService;
    @Resource
    private CommonService commonService;
    /**
     * 基础设置apiBoService
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Precondition: associativeQueryDto must be an OpportunityAssociativeQueryDto. Otherwise the
     * cast below is skipped and the call fails, with an AssertionError when assertions are enabled
     * or a NullPointerException on getDto. excludeInfoMap must be non-null and writable, because
     * it is updated in place for every field. The options in the result appear in the same order
     * as the lookup calls below.
     */
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto,
                                                          Map<String, List<String>> excludeInfoMap) {
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        OpportunityAssociativeQueryDto opportunityAssociativeQueryDto = null;
        // Any other subtype, or null, leaves the local variable null.
        if (associativeQueryDto instanceof OpportunityAssociativeQueryDto) {
            opportunityAssociativeQueryDto = (OpportunityAssociativeQueryDto) associativeQueryDto;
        }
        // The assertion only runs when the JVM has assertions enabled; it does not stop the null
        // from reaching the next line otherwise.
        assert opportunityAssociativeQueryDto != null;
        OpportunityDto opportunityDto = opportunityAssociativeQueryDto.getDto();
        // All filters start as null, so when the request carries no OpportunityDto every lookup
        // below gets null as the field's current filter.
        List<String> labelIdList = null;
        List<String> ownDepartmentList = null;
        List<String> chargePersonIdList = null;
        List<String> teamMemberIdList = null;
        List<String> allocatePersonIdList = null;
        String createTimeTage = null;
        String endTimeTage = null;
        String claimTimeTage = null;
        String allocateTimeTage = null;
        String recycleTimeTage = null;
        String successDateTage = null;
        String loseTimeRange = null;
        String trackTimeFlag = null;
        List<Long> provinceList = null;
        List<String> tradeList = null;
        List<String> parentTradeList = null;
        String overdueFollow = null;
        List<String> fromList = null;
        List<String> opportunityTypeList = null;
        List<String> productIds = null;
        List<Long> campaignIds = null;
        List<String> createDepIds = null;
        List<String> createPersonList = null;
        List<String> opportunityWinRates = null;
        List<String> stageProcessIds = null;
        List<String> winPossibilityList = null;
        List<String> states = null;
        List<String> customerStageIds = null;
        List<String> competitorIds = null;
        // Copies each applied filter out of the DTO; list fields hold ids or values, and the time
        // fields hold a single tag or range string.
        if (opportunityDto != null) {
            labelIdList = opportunityDto.getLabelIds();
            ownDepartmentList = opportunityDto.getOwnDepartments();
            chargePersonIdList = opportunityDto.getChargePersonIds();
            teamMemberIdList = opportunityDto.getTeamMemberIds();
            allocatePersonIdList = opportunityDto.getAllocatePersonIds();
            createTimeTage = opportunityDto.getCreateTimeFlag();
            provinceList = opportunityDto.getProvinces();
            tradeList = opportunityDto.getTrades();
            parentTradeList = opportunityDto.getParentTrades();
            overdueFollow = opportunityDto.getOverdueFollow();
            fromList = opportunityDto.getOpportunityFroms();
            opportunityTypeList = opportunityDto.getOpportunityTypes();
            // The expected win date (预计赢单日) filter comes from getEndTime and is later passed to
            // the time-tag lookup.
            endTimeTage = opportunityDto.getEndTime();
            claimTimeTage = opportunityDto.getClaimTimeFlag();
            allocateTimeTage = opportunityDto.getAllocateTimeFlag();
            recycleTimeTage = opportunityDto.getRecycleTimeFlag();
            trackTimeFlag = opportunityDto.getTrackTimeFlag();
            successDateTage = opportunityDto.getSuccessTimeRange();
            loseTimeRange = opportunityDto.getLoseTimeRange();
            productIds = opportunityDto.getProducts();
            campaignIds = opportunityDto.getCampaignIds();
            createDepIds = opportunityDto.getCreateDepartments();
            createPersonList = opportunityDto.getCreatePersonIds();
            opportunityWinRates = opportunityDto.getOpportunityWinRates();
            winPossibilityList = opportunityDto.getWinPossibilityList();
            stageProcessIds = opportunityDto.getStageProcessIds();
            states = opportunityDto.getStates();
            customerStageIds = opportunityDto.getCustomerStageIds();
            competitorIds = opportunityDto.getCompetitorIdList();
        }
        // 标签
        String moduleId = LabelModuleEnum.OPPORTUNITY.getModuleId();
        // Every field block follows the same three steps: read the prior selection by key, let the
        // lookup append options and return the updated selection, then store it back under the
        // same key.
        List<String> selectedLabels = excludeInfoMap.get("selectedLabels");
        // The module id limits the label lookup to opportunity labels.
        selectedLabels = associativeFiledQueryAPIService.getLabelAssociativeQuery(associativeQueryVoList, keyword, selectedLabels, labelIdList, moduleId);
        excludeInfoMap.put("selectedLabels", selectedLabels);
        // 所属部门 部门信息
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        // The same department lookup is reused for the creating department further down; only the
        // enum passed in changes the option's label and data name.
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments, ownDepartmentList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_OWN_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments", selectedOwnDepartments);
        // 负责人 用户信息
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        // The user lookup is shared by charge person, team member, allocate person and creator,
        // each with its own enum.
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedChargePersonIds, chargePersonIdList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds", selectedChargePersonIds);
        // 团队成员 用户信息
        List<String> selectedTeamMemberIds = excludeInfoMap.get("selectedTeamMemberIds");
        selectedTeamMemberIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedTeamMemberIds, teamMemberIdList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_TEAM_MEMBER));
        excludeInfoMap.put("selectedTeamMemberIds", selectedTeamMemberIds);
        // 分配人 用户信息
        List<String> selectedAllocatePersonIds = excludeInfoMap.get("selectedAllocatePersonIds");
        selectedAllocatePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedAllocatePersonIds, allocatePersonIdList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_ALLOCATE_PERSON));
        excludeInfoMap.put("selectedAllocatePersonIds", selectedAllocatePersonIds);
        // 创建时间 时间标签信息
        List<String> selectedCreateTimes = excludeInfoMap.get("selectedCreateTimes");
        // Time-tag lookups take a single string filter rather than a list; the same call serves
        // create, end, claim, allocate, success, lose and track times.
        selectedCreateTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedCreateTimes, createTimeTage,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CREATE_TIME));
        excludeInfoMap.put("selectedCreateTimes", selectedCreateTimes);
        // 状态 商机状态信息
        List<String> selectedStates = excludeInfoMap.get("selectedStates");
        selectedStates = commonAssociateQueryService.getStateAssociativeQuery(associativeQueryVoList, keyword, selectedStates, states,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_STATE));
        excludeInfoMap.put("selectedStates", selectedStates);
        // 商机阶段流程名称
        List<String> selectedOpptyStageProcesses = excludeInfoMap.get("selectedOpptyStageProcesses");
        selectedOpptyStageProcesses = commonAssociateQueryService.getOpptyStageProcessAssociativeQuery(associativeQueryVoList, keyword, selectedOpptyStageProcesses, stageProcessIds,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_STAGE_PROCESS));
        excludeInfoMap.put("selectedOpptyStageProcesses", selectedOpptyStageProcesses);
        // 商机阶段
        List<String> selectedStageId = excludeInfoMap.get("selectedStageId");
        // Unlike the other calls, the stage lookup also receives the selected stage-process ids.
        selectedStageId = commonAssociateQueryService.getCustomerStageIdAssociativeQuery(associativeQueryVoList, keyword, selectedStageId, customerStageIds, stageProcessIds,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_STAGE));
        excludeInfoMap.put("selectedStageId", selectedStageId);
        // 来源 字典信息
        List<String> selectedFroms = excludeInfoMap.get("selectedFroms");
        // For dictionary lookups, the dictionary type name comes from the enum through the label
        // vo.
        selectedFroms = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFroms, fromList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_FROM));
        excludeInfoMap.put("selectedFroms", selectedFroms);
        // 关联市场活动 市场活动信息
        List<String> selectedCampaignIds = excludeInfoMap.get("selectedCampaignIds");
        selectedCampaignIds = commonAssociateQueryService.getCampaignIdAssociativeQuery(associativeQueryVoList, keyword, selectedCampaignIds, campaignIds,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CAMPAIGN));
        excludeInfoMap.put("selectedCampaignIds", selectedCampaignIds);
        // 商机产品 产品信息
        List<String> selectedProducts = excludeInfoMap.get("selectedProducts");
        selectedProducts = commonAssociateQueryService.getProductAssociativeQuery(associativeQueryVoList, keyword, selectedProducts, productIds,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_PRODUCT_TYPES));
        excludeInfoMap.put("selectedProducts", selectedProducts);
        // 所在省份 省份信息
        List<String> selectedProvinces = excludeInfoMap.get("selectedProvinces");
        // Province ids are Longs here, unlike the String ids of most other fields.
        selectedProvinces = associativeFiledQueryAPIService.getProvinceAssociativeQuery(associativeQueryVoList, keyword, selectedProvinces, provinceList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_PROVINCE));
        excludeInfoMap.put("selectedProvinces", selectedProvinces);
        // 父行业 字典信息
        List<String> selectedParentTrades = excludeInfoMap.get("selectedParentTrades");
        // The trailing "1" here and "2" in the next call are the only arguments that tell the
        // parent-industry and child-industry lookups apart.
        selectedParentTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedParentTrades, parentTradeList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_INDUSTRY_PARENT), "1");
        excludeInfoMap.put("selectedParentTrades", selectedParentTrades);
        // 子行业 字典信息
        List<String> selectedTrades = excludeInfoMap.get("selectedTrades");
        selectedTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedTrades, tradeList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_INDUSTRY_CHILDREN), "2");
        excludeInfoMap.put("selectedTrades", selectedTrades);
        // 创建部门 部门信息
        List<String> selectedCreateDepartments = excludeInfoMap.get("selectedCreateDepartments");
        selectedCreateDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedCreateDepartments, createDepIds,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CREATE_DEPT));
        excludeInfoMap.put("selectedCreateDepartments", selectedCreateDepartments);
        // 创建人 用户信息
        List<String> selectedCreatePersonIds = excludeInfoMap.get("selectedCreatePersonIds");
        selectedCreatePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedCreatePersonIds, createPersonList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CREATE_USER));
        excludeInfoMap.put("selectedCreatePersonIds", selectedCreatePersonIds);
        // 预计赢单日 时间
        List<String> selectedEndTimes = excludeInfoMap.get("selectedEndTimes");
        selectedEndTimes = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedEndTimes, endTimeTage,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_END_TIME));
        excludeInfoMap.put("selectedEndTimes", selectedEndTimes);
        // 认领时间 时间
        List<String> selectedClaimTime = excludeInfoMap.get("selectedClaimTime");
        selectedClaimTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedClaimTime, claimTimeTage,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CLAIM_TIME));
        excludeInfoMap.put("selectedClaimTime", selectedClaimTime);
        // 分配时间 时间
        List<String> selectedAllocateTime = excludeInfoMap.get("selectedAllocateTime");
        selectedAllocateTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedAllocateTime, allocateTimeTage,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_ALLOCATE_TIME));
        excludeInfoMap.put("selectedAllocateTime", selectedAllocateTime);
        // 回收时间 字典
        List<String> selectedRecycleTime = excludeInfoMap.get("selectedRecycleTime");
        // Recycle time does not go through the shared time-tag lookup; it uses the
        // dictionary-based method in this class.
        selectedRecycleTime = this.getRecycleTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedRecycleTime, recycleTimeTage,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_RECYCLE_TIME));
        excludeInfoMap.put("selectedRecycleTime", selectedRecycleTime);
        // 赢单日期 时间
        List<String> selectedSuccessDate = excludeInfoMap.get("selectedSuccessDate");
        selectedSuccessDate = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedSuccessDate, successDateTage,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_SUCCESS_DATE));
        excludeInfoMap.put("selectedSuccessDate", selectedSuccessDate);
        // 输单日期 时间标签
        List<String> selectedLoseDate = excludeInfoMap.get("selectedLoseDate");
        selectedLoseDate = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedLoseDate, loseTimeRange,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_LOSE_DATE));
        excludeInfoMap.put("selectedLoseDate", selectedLoseDate);
        // 最近跟进时间 时间标签
        List<String> selectedTrackTime = excludeInfoMap.get("selectedTrackTime");
        selectedTrackTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectedTrackTime, trackTimeFlag,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_TRACK_TIME));
        excludeInfoMap.put("selectedTrackTime", selectedTrackTime);
        // 商机赢率 字典信息
        List<String> selectedOpportunityWinRates = excludeInfoMap.get("selectedOpportunityWinRates");
        selectedOpportunityWinRates = commonAssociateQueryService.getOpportunityWinRatesAssociativeQuery(associativeQueryVoList, keyword, selectedOpportunityWinRates, opportunityWinRates,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_WIN_RATE));
        excludeInfoMap.put("selectedOpportunityWinRates", selectedOpportunityWinRates);
        // 逾期跟进 字典信息
        List<String> selectedOverdues = excludeInfoMap.get("selectedOverdues");
        // This is the only lookup called without a label vo, and it takes the overdue filter as a
        // single string.
        selectedOverdues = commonAssociateQueryService.getOverdueAssociativeQuery(associativeQueryVoList, keyword, selectedOverdues, overdueFollow);
        excludeInfoMap.put("selectedOverdues", selectedOverdues);
        // 商机分类 字典信息
        List<String> selectedOpportunityTypes = excludeInfoMap.get("selectedOpportunityTypes");
        selectedOpportunityTypes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedOpportunityTypes, opportunityTypeList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_TYPE));
        excludeInfoMap.put("selectedOpportunityTypes", selectedOpportunityTypes);
        // 赢单可能性 字典信息
        List<String> selectedWinPossibility = excludeInfoMap.get("winPossibilityList");
        // Win possibility is matched against the base-config score levels by getWinPossibility in
        // this class.
        selectedWinPossibility = this.getWinPossibility(associativeQueryVoList, keyword, selectedWinPossibility, winPossibilityList,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_WIN_POSSIBILITY));
        excludeInfoMap.put("winPossibilityList", selectedWinPossibility);
        // 竞争对手
        List<String> selectedCompetitors = excludeInfoMap.get("selectedCompetitors");
        selectedCompetitors = commonAssociateQueryService.getCompetitorAssociativeQuery(associativeQueryVoList, keyword, selectedCompetitors, competitorIds,
                this.getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_COMPETITOR));
        excludeInfoMap.put("selectedCompetitors", selectedCompetitors);

        // 跟进记录
        if (opportunityDto == null || ToolUtil.isEmpty(opportunityDto.getRecordContent())) {
            AssociativeQueryVo recordAssociative = new AssociativeQueryVo();
            recordAssociative.setLabelName("跟进记录：");
            recordAssociative.setDataName("recordContent");
            recordAssociative.setMultiOption(false);
            recordAssociative.setTips("跟进记录包含： " + keyword);
            recordAssociative.setOptionName(keyword);
            recordAssociative.setOptionValue(keyword);
            associativeQueryVoList.add(recordAssociative);
        }

        // The list holds every field's options plus the optional record option; the per-field
        // selections are returned through excludeInfoMap.
        return associativeQueryVoList;
    }

    /**
     * 获取回收时间联想内容
     *
     * @param associativeQueryVoList 联想结果列表
     * @param keyword 关键字
     * @param selectedRecycleTime 已选回收时间
     * @param recycleTimeTage 回收时间标签
     * @param associativeLabelVo 联想标签信息
     * @return 已选回收时间
     */
    @Override
    public List<String> getRecycleTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedRecycleTime, String recycleTimeTage, AssociativeLabelVo associativeLabelVo) {
        // The fixed value "6" is always sent to the dictionary lookup, together with the prior
        // selections.
        List<String> createTimes = new ArrayList<>();
        createTimes.add("6");
        // A null or empty selection is replaced with a new list, so the addAll below and the later
        // add calls work; the caller must use the returned list, not the one it passed in.
        if (CollectionUtil.isEmpty(selectedRecycleTime)) {
            selectedRecycleTime = new ArrayList<>();
        }
        createTimes.addAll(selectedRecycleTime);
        // Suggestions are made only when no recycle-time filter is applied; otherwise the
        // selection is returned without change.
        if (StringUtil.isEmpty(recycleTimeTage)) {
            // The dictionary type name comes from the recycle-time enum. For example, prior ["2"]
            // gives createTimes ["6","2"]; if the lookup returns one entry with value "3", one
            // option is appended and ["2","3"] is returned.
            List<DicVo> dicVoList = dictBoService.getDicValue(associativeLabelVo.getDictTypeName(), keyword, createTimes);
            if (ToolUtil.isNotEmpty(dicVoList)) {
                for (DicVo dicVo : dicVoList) {
                    // Each dictionary entry becomes an option through the shared builder, with the
                    // entry's label as the option name and its value as the option value.
                    AssociativeQueryVo associativeQueryVo = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, dicVo.getLabel(),
                            dicVo.getValue());
                    associativeQueryVoList.add(associativeQueryVo);
                    selectedRecycleTime.add(dicVo.getValue());
                }
            }
        }
        // The returned list holds the incoming selections plus the value of every entry suggested
        // in this call.
        return selectedRecycleTime;
    }

    /**
     * @descripiton: 获取AssociateLabelVo对象
     * @param queryEnum
     * @return AssociativeLabelVo
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum queryEnum) {
        // Each call builds a new label vo from the enum's label name, data name, dictionary type
        // name and multi-option flag.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(),
                queryEnum.getMultiOption());
    }

    /**
     * Adds one win-possibility option for each score level whose "value" equals the keyword
     * exactly (case-sensitive) and is not already in the applied filter. Whether an option is
     * added depends only on the filter and the keyword, so incoming selections are kept and
     * matches are appended to them. The keyword must be non-null, since equals is called on it.
     * Example: levels with values "A" and "B", keyword "B", null filter: one option is added and
     * "B" is appended to the selection.
     */
    public List<String> getWinPossibility(List<AssociativeQueryVo> associativeQueryVoList,
                                          String keyword, List<String> selectedWinPossibility, List<String> winPossibilityList,
                                          AssociativeLabelVo associativeLabelVo) {
        // Only null is replaced; an empty list passed in is kept and filled.
        if (selectedWinPossibility == null) {
            selectedWinPossibility = new ArrayList<>();
        }
        List<Map<String, String>> list = crmBaseConfigBoService.getOpptyScoreLevel();
        for (Map<String, String> map : list) {
            String value = map.get("value");
            // A null filter counts as "nothing applied yet", so every matching level is offered.
            if ((winPossibilityList == null || !winPossibilityList.contains(value)) && (keyword.equals(map.get("value")))) {
                selectedWinPossibility.add(value);
                AssociativeQueryVo associative = new AssociativeQueryVo();
                // The label gets a full-width colon, like the record option. The option is always
                // marked multi-choice, whatever the enum's flag is, and it uses the typed keyword
                // as both its name and its value.
                associative.setLabelName(associativeLabelVo.getLabelName() + "：");
                associative.setDataName(associativeLabelVo.getDataName());
                associative.setMultiOption(true);
                associative.setTips(associativeLabelVo.getLabelName() + "包含： " + keyword);
                associative.setOptionName(keyword);
                associative.setOptionValue(keyword);
                associativeQueryVoList.add(associative);
            }
        }
        // Returns the incoming selections plus each matched score-level value.
        return selectedWinPossibility;
    }
}
