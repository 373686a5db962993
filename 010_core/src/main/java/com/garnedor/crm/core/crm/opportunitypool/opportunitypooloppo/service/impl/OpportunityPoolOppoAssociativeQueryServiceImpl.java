/*
 * Builds keyword suggestions ("associative" filter entries) for opportunities held in the pool,
 * one field after another, into a single shared result list. getAssociativeQueryVo first reads the
 * current filter values from the form carried in the request DTO, then makes sixteen lookups in a
 * fixed order: labels, sales process, sales stage, source, source campaign, parent industry,
 * industry, creating department, creator, owner, last joiner, previous owner, last join time,
 * follow-up time, join type and win rate. Each lookup receives the shared list, the keyword, the
 * values already selected for that field in excludeInfoMap and the field's current filter value.
 * Its returned list is written back into excludeInfoMap under the same key. The last-joiner field
 * is matched by name through getPersonByNameAssociativeQuery; the other fields go to the two
 * injected query services.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoAssociativeQueryDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoOpportunitypooloppodataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.IOpportunityPoolOppoAssociativeQueryService;
import com.garnedor.crm.core.opportunity.vo.OpportunityAssociativeQueryEnum;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 联想筛选实现
 *
 */
@Service
public class OpportunityPoolOppoAssociativeQueryServiceImpl implements IOpportunityPoolOppoAssociativeQueryService {
    /**
     * 用户维度联想筛选查询公共Service
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;
    /**
     * 联想筛选查询公共Service
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;
    /**
     * 公共 service
     */
    @Resource
    private CommonService commonService;

    /**
     * The order of the calls below sets the order of the entries in the returned list.
     * excludeInfoMap must be non-null and mutable, because every key is read and then overwritten
     * with the returned selection.
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // This one list is passed to every lookup below and to getPersonByNameAssociativeQuery,
        // which appends its matches here; it is the method's result.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        OpportunityPoolOppoAssociativeQueryDto opportunityPoolOppoAssociativeQueryDto = null;
        // A base-type DTO, or null, leaves the variable null.
        if (associativeQueryDto instanceof OpportunityPoolOppoAssociativeQueryDto) {
            opportunityPoolOppoAssociativeQueryDto = (OpportunityPoolOppoAssociativeQueryDto) associativeQueryDto;
        }
        // The next line needs the subclass. If a different type is passed, this assert fails when
        // assertions are enabled; otherwise getDto throws NullPointerException.
        assert opportunityPoolOppoAssociativeQueryDto != null;
        //主表筛选条件表单
        OpportunityPoolOppoOpportunitypooloppodataset1 dto = opportunityPoolOppoAssociativeQueryDto.getDto();
        // 最后加入人
        String lastJoinPerson = null;
        // 最后加入时间
        String lastJoinTime = null;
        // 标签
        List<String> labelIdList = null;
        // 负责人
        List<String> trackPersonList = null;
        // 跟进时间
        String trackTimeTage = null;
        // 创建人
        List<String> createPersonList = null;
        // 创建部门
        List<String> createDepartmentList = null;
        // 原负责人
        List<String> oldChargerPersonList = null;
        // 来源活动
        List<Long> campaignIdList = null;
        // 加入类型
        List<String> joinTypeList = null;
        // 销售阶段
        List<String> customerStageIdList = null;
        // 行业
        List<String> tradeList = null;
        // 行业父级
        List<String> parentTradesList = null;
        // 商机来源
        List<String> opportunityFromList = null;
        // 商机胜率
        List<String> opportunityWinRateList = null;
        // 销售流程
        List<String> saleProcessList = null;
        // With no form, every filter value stays null and each lookup runs with no current value
        // for its field.
        if (dto != null) {
            //最后加入人
            lastJoinPerson = dto.getOpportunityPoolOppolastJoinUserNameFullLike();
            //最后加入时间
            lastJoinTime = dto.getLastJoinTimeFlag();
            //标签
            labelIdList = dto.getLabelIds() == null ? null : dto.getLabelIds().stream().map(String::valueOf).collect(Collectors.toList());
            //负责人
            trackPersonList = dto.getOpportunityPoolOppotrackPersonIn();
            //跟进时间
            trackTimeTage = dto.getTrackTimeFlag();
            //创建人
            createPersonList = dto.getOpportunityPoolOppocreatePersonIn();
            //创建部门
            createDepartmentList = dto.getOpportunityPoolOppocreateDepartmentIn();
            //原负责人
            oldChargerPersonList = dto.getOpportunityPoolOppooldChargerPersonIn();
            //来源活动
            campaignIdList = dto.getOpportunityPoolOppocampaignIdIn();
            //加入类型
            joinTypeList = dto.getOpportunityPoolOppolastJoinTypeIn();
            // 销售阶段
            customerStageIdList = dto.getOpportunityPoolOppocustomerStageIdIn();
            // 来源
            opportunityFromList = dto.getOpportunityPoolOppoopopportunityFromIn();
            // 行业
            tradeList = dto.getOpportunityPoolOppotradeIn();
            // 父级行业
            parentTradesList = dto.getParentTrades();
            // 商机胜率
            opportunityWinRateList = dto.getOpportunityPoolOppoopportunityWinRateIn();
            // 销售流程
            saleProcessList = dto.getOpportunityPoolOppostageProcessIdIn();
        }
        /*标签联想*/
        String moduleId = LabelModuleEnum.OPPORTUNITY.getModuleId();
        // The map key and the field match by name only; the key strings below differ from one
        // field to another and must stay the same across requests for earlier selections to be
        // found.
        List<String> selectedLabels = excludeInfoMap.get("selectedLabels");
        // Label IDs were turned into strings above because this lookup takes List<String>, while
        // the form holds them in another element type.
        selectedLabels = associativeFiledQueryAPIService.getLabelAssociativeQuery(associativeQueryVoList, keyword, selectedLabels, labelIdList, moduleId);
        excludeInfoMap.put("selectedLabels", selectedLabels);
        /*销售流程联想*/
        List<String> selectedOpptyStageProcesses = excludeInfoMap.get("selectedOpptyStageProcesses");
        // Each call passes an AssociativeLabelVo built fresh from the matching enum constant, so
        // the label and dictionary settings for a field live in OpportunityAssociativeQueryEnum.
        selectedOpptyStageProcesses = commonAssociateQueryService.getOpptyStageProcessAssociativeQuery(associativeQueryVoList, keyword, selectedOpptyStageProcesses, saleProcessList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_STAGE_PROCESS));
        excludeInfoMap.put("selectedOpptyStageProcesses", selectedOpptyStageProcesses);
        /*销售阶段联想*/
        List<String> selectedStageId = excludeInfoMap.get("selectedStageId");
        // Unlike the other lookups, the stage lookup also receives saleProcessList, so the stage
        // suggestions can take the chosen sales processes into account.
        selectedStageId = commonAssociateQueryService.getCustomerStageIdAssociativeQuery(associativeQueryVoList, keyword, selectedStageId, customerStageIdList,saleProcessList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_STAGE));
        excludeInfoMap.put("selectedStageId", selectedStageId);
        /*商机来源联想*/
        List<String> selectedFroms = excludeInfoMap.get("selectedFroms");
        selectedFroms = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedFroms, opportunityFromList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_FROM));
        excludeInfoMap.put("selectedFroms", selectedFroms);
        /*来源活动联想*/
        List<String> selectedCampaignIds = excludeInfoMap.get("selectedCampaignIds");
        // campaignIdList is a List<Long>, while the selected campaign IDs in the map are strings.
        selectedCampaignIds = commonAssociateQueryService.getCampaignIdAssociativeQuery(associativeQueryVoList, keyword, selectedCampaignIds, campaignIdList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_ORIGIN_CAMPAIGN));
        excludeInfoMap.put("selectedCampaignIds", selectedCampaignIds);
        /*行业父级联想*/
        List<String> selectedParentTrades = excludeInfoMap.get("selectedParentTrades");
        // Parent industry and industry (next call) use the same trade lookup; they differ only in
        // the filter list, the enum label and the final argument, "1" here and "2" below.
        selectedParentTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedParentTrades, parentTradesList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_INDUSTRY_PARENT), "1");
        excludeInfoMap.put("selectedParentTrades", selectedParentTrades);
        /*商机所属行业联想*/
        List<String> selectedTrades = excludeInfoMap.get("selectedTrades");
        selectedTrades = associativeFiledQueryAPIService.getTradeAssociativeQuery(associativeQueryVoList, keyword, selectedTrades, tradeList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_INDUSTRY_CHILDREN), "2");
        excludeInfoMap.put("selectedTrades", selectedTrades);
        /*创建部门联想*/
        List<String> selectedCreateDepartments = excludeInfoMap.get("selectedCreateDepartments");
        // Department, creator, owner and previous owner all use the user or department lookups
        // with their own map keys, so a selection in one field does not count as excluded in
        // another.
        selectedCreateDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedCreateDepartments, createDepartmentList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CREATE_DEPT));
        excludeInfoMap.put("selectedCreateDepartments", selectedCreateDepartments);
        /*创建人联想*/
        List<String> selectedCreatePersonIds = excludeInfoMap.get("selectedCreatePersonIds");
        selectedCreatePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedCreatePersonIds, createPersonList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_CREATE_USER));
        excludeInfoMap.put("selectedCreatePersonIds", selectedCreatePersonIds);
        /*负责人*/
        List<String> selectTrackPerson = excludeInfoMap.get("selectTrackPerson");
        selectTrackPerson = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectTrackPerson, trackPersonList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_POOL_TRACK_PERSON));
        excludeInfoMap.put("selectTrackPerson", selectTrackPerson);
        /*最后加入人*/
        List<String> selectJoinPerson = excludeInfoMap.get("selectJoinPerson");
        // The last-join filter holds a name string rather than a list of IDs, so this field goes
        // through the local name-based method instead of getUsersAssociativeQuery.
        selectJoinPerson = this.getPersonByNameAssociativeQuery(associativeQueryVoList, keyword, selectJoinPerson, lastJoinPerson, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_POOL_JOIN_PERSON));
        excludeInfoMap.put("selectJoinPerson", selectJoinPerson);
        /*原负责人联想*/
        List<String> selectOldChargerPerson = excludeInfoMap.get("selectOldChargerPerson");
        selectOldChargerPerson = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectOldChargerPerson, oldChargerPersonList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_POOL_OLD_CHARGE_PERSON));
        excludeInfoMap.put("selectOldChargerPerson", selectOldChargerPerson);
        /*最后加入时间*/
        List<String> selectLastJoinTime = excludeInfoMap.get("selectLastJoinTime");
        // Both time fields pass a single flag string as the current value, not a list.
        selectLastJoinTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectLastJoinTime, lastJoinTime, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_POOL_JOIN_TIME));
        excludeInfoMap.put("selectLastJoinTime", selectLastJoinTime);
        /*跟进时间*/
        List<String> selectTrackTime = excludeInfoMap.get("selectTrackTime");
        selectTrackTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList, keyword, selectTrackTime, trackTimeTage, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_POOL_TRACK_TIME));
        excludeInfoMap.put("selectTrackTime", selectTrackTime);
        /*加入类型联想*/
        List<String> selectedJoinTypes = excludeInfoMap.get("selectedJoinTypes");
        selectedJoinTypes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedJoinTypes, joinTypeList, getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_POOL_JOIN_TYPE));
        excludeInfoMap.put("selectedJoinTypes", selectedJoinTypes);
        /*商机胜率*/
        List<String> selectedOpportunityWinRates = excludeInfoMap.get("selectedOpportunityWinRates");
        selectedOpportunityWinRates = commonAssociateQueryService.getOpportunityWinRatesAssociativeQuery(associativeQueryVoList, keyword, selectedOpportunityWinRates, opportunityWinRateList,getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum.OPPORTUNITY_WIN_RATE));
        excludeInfoMap.put("selectedOpportunityWinRates", selectedOpportunityWinRates);


        // Nothing removes entries here, so an entry stays in the list even when its lookup returns
        // an empty selection.
        return associativeQueryVoList;
    }

    /**
     * 得到商机联想筛选枚举对应对象
     *
     * @param associativeQueryEnum 商机联想筛选枚举
     * @return 商机联想筛选枚举对应对象
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(OpportunityAssociativeQueryEnum associativeQueryEnum) {
        // Copies the four enum properties into the constructor in a fixed order: label name, data
        // name, dictionary type name and the multi-option setting.
        return new AssociativeLabelVo(associativeQueryEnum.getLabelName(), associativeQueryEnum.getDataName(), associativeQueryEnum.getDictTypeName(), associativeQueryEnum.getMultiOption());
    }

    /**
     * 根据名字获取人员联想查询
     *
     * @param associativeQueryVoList   联想查询vo列表
     * @param keyword                  关键词
     * @param selectedCreatePersonIds  选中人员ID
     * @param personName               人员名字
     * @param associativeLabelVo       联想筛选通用vo
     * @return 选中人员ID列表
     */
    public List<String> getPersonByNameAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedCreatePersonIds, String personName, AssociativeLabelVo associativeLabelVo) {
        // Takes a snapshot of the earlier selection before this call adds to it, so the user
        // search below skips only IDs chosen in earlier requests.
        List<String> createPersonIds = new ArrayList<>();
        // A null or empty input is replaced by a new ArrayList so that the add calls below always
        // have a mutable list. A non-empty list from the caller is changed in place.
        if (CollectionUtil.isEmpty(selectedCreatePersonIds)) {
            selectedCreatePersonIds = new ArrayList<>();
        }
        createPersonIds.addAll(selectedCreatePersonIds);
        // Suggestions are produced only while no name filter is set; with a name already entered,
        // the earlier selection comes back unchanged and the result list gets nothing.
        if (ToolUtil.isEmpty(personName)) {
            // Only an exact match of the keyword with this literal takes this branch; partial
            // input falls through to the user-name search.
            if ("系统".equals(keyword)) {
                // The entry shows the keyword itself and carries a null value, because it stands
                // for no user record.
                AssociativeQueryVo createPersonIdAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, keyword, null);
                associativeQueryVoList.add(createPersonIdAssociative);
                // personName is null or empty at this point, since the branch runs only when
                // ToolUtil.isEmpty(personName) is true, so that value is what gets recorded here.
                selectedCreatePersonIds.add(personName);
            } else {
                // Passing the snapshot excludes users already chosen; the matching rule for
                // keyword against names is up to CommonService.
                List<SysUsers> createPersonIdList = commonService.getUserExcuteNameList(keyword, createPersonIds);
                // A null or empty search result adds nothing and leaves the selection as it was.
                if (CollectionUtil.isNotEmpty(createPersonIdList)) {
                    for (SysUsers sysUsers : createPersonIdList) {
                        // Shows the user name and stores the numeric user ID as a string. Example:
                        // user 12 named "Li Wei" becomes an entry with display "Li Wei" and value
                        // "12".
                        AssociativeQueryVo createPersonIdAssociative = associativeFiledQueryAPIService.getAssociativeQueryVo(associativeLabelVo, sysUsers.getUserName(), String.valueOf(sysUsers.getId()));
                        associativeQueryVoList.add(createPersonIdAssociative);
                        // The same string ID is added to the selection, so next time it is in the
                        // snapshot and excluded. Example: selection ["7"] plus found users 12 and
                        // 15 returns ["7","12","15"].
                        selectedCreatePersonIds.add(String.valueOf(sysUsers.getId()));
                    }
                }
            }
        }
        // Returns the mutated list, or the new list made above when none was passed, so the caller
        // can store it back in excludeInfoMap.
        return selectedCreatePersonIds;
    }

}
