/*
 * Builds option suggestions for a keyword-driven filter search, with each public method serving
 * one filter field and returning the updated list of chosen ids. Most methods first merge ids
 * taken from a dto or an argument with the caller's already-selected ids. They pass that list and
 * the keyword to a lookup on CommonService, ILabelService or ISysStruService. For every row
 * returned they append one AssociativeQueryVo to the shared associativeQueryVoList and the row's
 * id to the selection. Label text, data name and multi-choice flag come either from an
 * AssociativeLabelVo through the private getAssociativeQueryVo helper or from fixed text. The
 * methods keep no state between calls; the output list passed in is appended to, so it must be
 * mutable.
 */
package com.garnedor.crm.core.associativeQuery.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.core.associativeQuery.dto.AssociativeLabelVo;
import com.garnedor.crm.core.associativeQuery.service.AssociativeFiledQueryService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 关联查询服务
 */
@Service
public class AssociativeFiledQueryServiceImpl implements AssociativeFiledQueryService {

    /**
     * Supplies most lookups used here: departments, users, dictionary entries, stages, stage
     * processes, products, campaigns and provinces. Each takes the keyword plus an id or value
     * list assembled by the calling method.
     */
    @Resource
    private CommonService commonService;

    /**
     * Used only to find the id of the organisation structure whose alias equals the fixed literal,
     * which both department methods put at the head of the id list they pass on.
     */
    @Resource
    private ISysStruService struService;

    /**
     * Source of the score level maps that getWinPossibility scans, each map being read by its
     * "value" key.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Label lookup used by getLabelAssociativeQuery, queried by module id, keyword and the
     * combined label ids.
     */
    @Resource
    private ILabelService labelService;

    /**
     * <p>
     * 标签
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedLabels         标签Id列表
     * @param labelList              标签
     * @param moduleId               模块ID
     * @return List<String> 返回标签Id列表
     */
    @Override
    public List<String> getLabelAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
                                               , List<String> selectedLabels, List<String> labelList, String moduleId) {
        // A null or empty selection is replaced by a fresh list, so the returned list is never
        // null. A non-empty selection is the caller's own list and is appended to in place below,
        // so the caller must pass a mutable list and will see it grow.
        if (CollectionUtil.isEmpty(selectedLabels)) {
            selectedLabels = new ArrayList<>();
        }
        // Copied so that appending labelList does not grow the selection that is returned. For a
        // selection ["3"] and labelList ["5"], the lookup receives ["3","5"] while the result
        // still starts from ["3"].
        List<String> labelIds = new ArrayList<>(selectedLabels);
        if (CollectionUtil.isNotEmpty(labelList)) {
            labelIds.addAll(labelList);
        }
        // Passes module id, keyword and the combined id list to the label service; each label it
        // returns becomes exactly one option below.
        List<LabelVo> labelVoList = labelService.listByModuleIdForSelect(moduleId, keyword, labelIds);
        if (ToolUtil.isNotEmpty(labelVoList)) {
            for (LabelVo labelVo : labelVoList) {
                AssociativeQueryVo LabelAssociative = new AssociativeQueryVo();
                // Label options use fixed text and the data name "labelSelect" instead of an
                // AssociativeLabelVo, and always allow multiple choice.
                LabelAssociative.setLabelName("标签：");
                LabelAssociative.setDataName("labelSelect");
                LabelAssociative.setMultiOption(true);
                LabelAssociative.setTips("标签： " + labelVo.getLabelName());
                LabelAssociative.setOptionName(labelVo.getLabelName());
                // The label id is stored as text so it matches the string selection list it is
                // also appended to.
                LabelAssociative.setOptionValue(String.valueOf(labelVo.getLabelId()));
                associativeQueryVoList.add(LabelAssociative);
                // Each offered id is appended after the prior selection, so selected ["3"] plus
                // offered labels 7 and 9 returns ["3","7","9"].
                selectedLabels.add(String.valueOf(labelVo.getLabelId()));
            }
        }
        return selectedLabels;
    }

    /**
     * <p>
     * 所属部门
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedOwnDepartments 所属部门Id列表
     * @param ownDepartmentList      所属部门
     * @param associativeLabelVo     关联查询标签数据类
     * @return List<String> 返回所属部门Id列表
     */
    @Override
    public List<String> getOwnDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedOwnDepartments, List<String> ownDepartmentList, AssociativeLabelVo associativeLabelVo) {
        // Selects only the id column of structure rows whose alias equals the fixed literal, and
        // parses each returned object's string form as a long. An id whose text is not numeric
        // would throw NumberFormatException before any department lookup.
        List<Long> detpId = struService.listObjs((Wrapper<SysStru>) new LambdaQueryWrapper<SysStru>().select(SysStru::getId).eq(SysStru::getOrganAlias, "离职人员"), s -> Long.parseLong(s.toString()));
        List<String> ownDepartments = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(detpId)) {
            // Only the first match is used when several rows share that alias; with no match
            // nothing is added and the list starts with ownDepartmentList.
            ownDepartments.add(detpId.get(0).toString());
        }
        if (CollectionUtil.isNotEmpty(ownDepartmentList)) {
            ownDepartments.addAll(ownDepartmentList);
        }
        if (CollectionUtil.isEmpty(selectedOwnDepartments)) {
            selectedOwnDepartments = new ArrayList<>();
        }
        // The list passed on is ordered as the structure id, then ownDepartmentList, then the
        // prior selection; the selection itself stays separate and becomes the result.
        ownDepartments.addAll(selectedOwnDepartments);
        List<SysStru> ownDepartmentsList = commonService.getDeptList(keyword, ownDepartments);
        if (ToolUtil.isNotEmpty(ownDepartmentsList)) {
            for (SysStru sysStru : ownDepartmentsList) {
                // Option text is the structure's alias and the value its id as text; label, data
                // name and multi flag come from associativeLabelVo.
                AssociativeQueryVo ownDepartmentsAssociative = getAssociativeQueryVo(associativeLabelVo, sysStru.getOrganAlias(), String.valueOf(sysStru.getId()));
                associativeQueryVoList.add(ownDepartmentsAssociative);
                selectedOwnDepartments.add(String.valueOf(sysStru.getId()));
            }
        }
        return selectedOwnDepartments;
    }

    /**
     * <p>
     * 负责人
     * </p>
     * @param associativeQueryVoList   AssociativeQueryVo 标签信息
     * @param keyword                  查询参数
     * @param selectedChargePersonIds  负责人Id列表
     * @param chargePersonIdList       负责人
     * @param associativeLabelVo       关联查询标签数据类
     * @return List<String> 返回负责人Id列表
     */
    @Override
    public List<String> getChargePersonAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedChargePersonIds, List<String> chargePersonIdList, AssociativeLabelVo associativeLabelVo) {
        // Same merge as the department method but without the structure id: the given person ids
        // come first, then the prior selection, all passed to the user lookup.
        List<String> chargePersonIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(chargePersonIdList)) {
            chargePersonIds.addAll(chargePersonIdList);
        }
        if (CollectionUtil.isEmpty(selectedChargePersonIds)) {
            selectedChargePersonIds = new ArrayList<>();
        }
        chargePersonIds.addAll(selectedChargePersonIds);
        List<SysUsers> chargePersonList = commonService.getUserList(keyword, chargePersonIds);
        if (ToolUtil.isNotEmpty(chargePersonList)) {
            for (SysUsers sysUsers : chargePersonList) {
                // Each user returned becomes an option showing the user name and carrying the user
                // id as text, styled by associativeLabelVo.
                AssociativeQueryVo chargePersonIdAssociative = getAssociativeQueryVo(associativeLabelVo, sysUsers.getUserName(), String.valueOf(sysUsers.getId()));
                associativeQueryVoList.add(chargePersonIdAssociative);
                selectedChargePersonIds.add(String.valueOf(sysUsers.getId()));
            }
        }
        return selectedChargePersonIds;
    }

    /**
     * <p>
     * 团队成员Ids
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedTeamMemberIds  团队成员Ids
     * @param teamMemberIdList       团队成员Id
     * @return List<String> 返回团队成员Id列表
     */
    @Override
    public List<String> getTeamMemberIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedTeamMemberIds, List<String> teamMemberIdList) {
        // Merges the given member ids and the prior selection for the user lookup, as the charge
        // person method does, but builds options from fixed text rather than an
        // AssociativeLabelVo.
        List<String> teamMemberIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(teamMemberIdList)) {
            teamMemberIds.addAll(teamMemberIdList);
        }
        if (CollectionUtil.isEmpty(selectedTeamMemberIds)) {
            selectedTeamMemberIds = new ArrayList<>();
        }
        teamMemberIds.addAll(selectedTeamMemberIds);
        List<SysUsers> teamMemberList = commonService.getUserList(keyword, teamMemberIds);
        if (ToolUtil.isNotEmpty(teamMemberList)) {
            for (SysUsers sysUsers : teamMemberList) {
                AssociativeQueryVo teamMemberIdAssociative = new AssociativeQueryVo();
                teamMemberIdAssociative.setLabelName("团队成员：");
                // Team member options use data name "teamMemberMulti" and always allow multiple
                // choice, whatever the caller's label settings.
                teamMemberIdAssociative.setDataName("teamMemberMulti");
                teamMemberIdAssociative.setMultiOption(true);
                teamMemberIdAssociative.setTips("团队成员： " + sysUsers.getUserName());
                teamMemberIdAssociative.setOptionName(sysUsers.getUserName());
                teamMemberIdAssociative.setOptionValue(String.valueOf(sysUsers.getId()));
                associativeQueryVoList.add(teamMemberIdAssociative);
                selectedTeamMemberIds.add(String.valueOf(sysUsers.getId()));
            }
        }
        return selectedTeamMemberIds;
    }

    /**
     * <p>
     * 创建时间
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedTimeTags    创建时间Id列表
     * @param timeTage               创建时间
     * @param associativeLabelVo     关联查询标签数据类
     * @return List<String> 返回创建时间Id列表
     */
    @Override
    public List<String> getTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedTimeTags, String timeTage, AssociativeLabelVo associativeLabelVo) {
        // The value "6" is always placed first in the list given to the dictionary lookup, ahead
        // of the prior selection, but it never enters the returned selection by itself.
        List<String> createTimes = new ArrayList<>();
        createTimes.add("6");
        if (CollectionUtil.isEmpty(selectedTimeTags)) {
            selectedTimeTags = new ArrayList<>();
        }
        createTimes.addAll(selectedTimeTags);
        // The lookup runs only when timeTage is null or empty. When a tag is already set, the
        // method returns the selection with no options added; that is still a fresh empty list if
        // none was passed.
        if (StringUtil.isEmpty(timeTage)) {
            // The dictionary type comes from associativeLabelVo. Each entry returned yields one
            // option whose text is the entry label and whose value is the entry value.
            List<DicVo> dicVoList = commonService.getDicValue(associativeLabelVo.getDictTypeName(), keyword, createTimes);
            if (ToolUtil.isNotEmpty(dicVoList)) {
                for (DicVo dicVo : dicVoList) {
                    AssociativeQueryVo createTimeAssociative = getAssociativeQueryVo(associativeLabelVo, dicVo.getLabel(), dicVo.getValue());
                    // These setters write the same values the helper call above already set, so a
                    // change to the helper's format will not show in these options unless made
                    // here too.
                    String labelName = associativeLabelVo.getLabelName() + "：";
                    createTimeAssociative.setLabelName(labelName);
                    createTimeAssociative.setDataName(associativeLabelVo.getDataName());
                    createTimeAssociative.setMultiOption(associativeLabelVo.getMultiOption());
                    createTimeAssociative.setTips(labelName + dicVo.getLabel());
                    createTimeAssociative.setOptionName(dicVo.getLabel());
                    createTimeAssociative.setOptionValue(dicVo.getValue());
                    associativeQueryVoList.add(createTimeAssociative);
                    selectedTimeTags.add(dicVo.getValue());
                }
            }
        }
        return selectedTimeTags;
    }

    /**
     * <p>
     * 商机状态
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedStates         商机状态Id列表
     * @param dto                    商机状态
     * @return List<String> 返回商机状态Id列表
     */
    @Override
    public List<String> getStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedStates, OpportunityDto dto) {
        // The fixed values "6" to "9" always lead the lookup list, followed by any dto states and
        // then the prior selection. A null dto or an empty state list adds nothing beyond the
        // fixed four.
        List<String> states = new ArrayList<>(Arrays.asList("6", "7", "8", "9"));
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getStates())) {
            states.addAll(dto.getStates());
        }
        if (CollectionUtil.isEmpty(selectedStates)) {
            selectedStates = new ArrayList<>();
        }
        states.addAll(selectedStates);
        // Reads dictionary type "leads_state", the same type the leads state method uses. Only the
        // label text and data name set below tell the two apart.
        List<DicVo> stateDicVoList = commonService.getDicValue("leads_state", keyword, states);
        if (ToolUtil.isNotEmpty(stateDicVoList)) {
            for (DicVo dicVo : stateDicVoList) {
                AssociativeQueryVo stateAssociative = new AssociativeQueryVo();
                stateAssociative.setLabelName("商机状态：");
                // Data name "hussar_72SelectShowData" identifies these options as opportunity
                // state, while the leads variant uses "hussar_72Data".
                stateAssociative.setDataName("hussar_72SelectShowData");
                stateAssociative.setMultiOption(true);
                stateAssociative.setTips("商机状态： " + dicVo.getLabel());
                stateAssociative.setOptionName(dicVo.getLabel());
                stateAssociative.setOptionValue(dicVo.getValue());
                associativeQueryVoList.add(stateAssociative);
                selectedStates.add(dicVo.getValue());
            }
        }
        return selectedStates;
    }

    /**
     * <p>
     * 线索状态。
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedStates         线索状态Id列表
     * @param dto                    线索状态
     * @return List<String> 返回线索状态Id列表
     */
    @Override
    public List<String> getLeadsStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedStates, LeadsDto dto) {
        // Same merge as the opportunity state method, with the four fixed values first, then
        // states from the leads dto, then the prior selection.
        List<String> states = new ArrayList<>(Arrays.asList("6", "7", "8", "9"));
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getStates())) {
            states.addAll(dto.getStates());
        }
        if (CollectionUtil.isEmpty(selectedStates)) {
            selectedStates = new ArrayList<>();
        }
        states.addAll(selectedStates);
        List<DicVo> stateDicVoList = commonService.getDicValue("leads_state", keyword, states);
        if (ToolUtil.isNotEmpty(stateDicVoList)) {
            for (DicVo dicVo : stateDicVoList) {
                AssociativeQueryVo stateAssociative = new AssociativeQueryVo();
                stateAssociative.setLabelName("线索状态：");
                // Data name "hussar_72Data" is the only difference from the opportunity state
                // options apart from the label text.
                stateAssociative.setDataName("hussar_72Data");
                stateAssociative.setMultiOption(true);
                stateAssociative.setTips("线索状态： " + dicVo.getLabel());
                stateAssociative.setOptionName(dicVo.getLabel());
                stateAssociative.setOptionValue(dicVo.getValue());
                associativeQueryVoList.add(stateAssociative);
                selectedStates.add(dicVo.getValue());
            }
        }
        return selectedStates;
    }

    /**
     * <p>
     * 客户阶段
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedStageId        客户阶段Id列表
     * @param dto                    客户阶段
     * @return List<String> 返回客户阶段Id列表
     */
    @Override
    public List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String
            keyword, List<String> selectedStageId, OpportunityDto dto) {
        // Each dto stage entry may hold several comma-separated ids. For example, "11,12" expands
        // to "11" and "12", so a grouped option value built below can be fed back through the dto.
        List<String> customerStageIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getCustomerStageIds())) {
            for (String s : dto.getCustomerStageIds()) {
                List<String> stageTempList = Arrays.asList(s.split(","));
                customerStageIds.addAll(stageTempList);
            }
        }
        // Selection entries are added to the lookup list as they are, without the comma split
        // applied to dto entries.
        if (CollectionUtil.isEmpty(selectedStageId)) {
            selectedStageId = new ArrayList<>();
        }
        customerStageIds.addAll(selectedStageId);
        List<OpportunityStage> stageList  = new ArrayList<OpportunityStage>();
        // Stage process ids reach the lookup only when the dto carries some; otherwise null is
        // passed in their place.
        if(ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getStageProcessIds())) {
        	stageList = commonService.getOpportunityStageList(keyword, customerStageIds, dto.getStageProcessIds());
        }else {
        	stageList = commonService.getOpportunityStageList(keyword, customerStageIds, null);
        }
        // Stages are grouped by name because several stage ids can share one name. groupingBy
        // throws NullPointerException if any stage name is null, and its HashMap gives options no
        // fixed order.
        Map<String, List<OpportunityStage>> stageListMap = stageList.stream().collect(Collectors.groupingBy(OpportunityStage::getCustomerStageName));
        List<String> stageNameList = new ArrayList<>(stageListMap.keySet());
        if (ToolUtil.isNotEmpty(stageNameList)) {
            for (String stageName : stageNameList) {
                AssociativeQueryVo stageAssociative = new AssociativeQueryVo();
                stageAssociative.setLabelName("商机阶段：");
                stageAssociative.setDataName("hussar_45SelectShowData");
                stageAssociative.setMultiOption(true);
                stageAssociative.setTips("商机阶段： " + stageName);
                stageAssociative.setOptionName(stageName);
                // Worked example: stages (11,"A"), (12,"A") and (13,"B") give option "A" with
                // value "11,12" and option "B" with value "13".
                List<Long> stageIds = stageListMap.get(stageName).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
                String idsString = StringUtil.join(stageIds, ",");
                stageAssociative.setOptionValue(idsString);
                associativeQueryVoList.add(stageAssociative);
                // The joined id string is added to the selection as one entry, so a returned entry
                // may contain several ids separated by commas.
                selectedStageId.add(idsString);
            }
        }
        return selectedStageId;
    }
    
    /**
     * <p>
     * 商机销售流程
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 商机销售流程信息
     * @param keyword                查询参数
     * @param selectedOpptyStageProcesses        商机销售流程Id列表
     * @param stageProcessIds                    商机销售流程信息
     * @param associativeLabelVo     关联查询标签数据类
     * @return List<String> 返回商机销售流程Id列表
     */
    @Override
    public List<String> getOpptyStageProcessAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedOpptyStageProcesses, List<String> stageProcessIds, AssociativeLabelVo associativeLabelVo) {
    	// Null or empty process ids become a fresh list. A non-empty list is the caller's own and
    	// receives the selection through addAll, so the caller sees it grow.
    	if (ToolUtil.isEmpty(stageProcessIds)) {
            stageProcessIds = new ArrayList<>();
        }
        // The selection is appended to the lookup list only when non-empty; otherwise a fresh list
        // replaces it and becomes the result.
        if (ToolUtil.isNotEmpty(selectedOpptyStageProcesses)) {
            stageProcessIds.addAll(selectedOpptyStageProcesses);
        } else {
            selectedOpptyStageProcesses = new ArrayList<>();
        }
        List<StageProcessEntity> stageProcessList = commonService.getStageProcessAssociateQuery(keyword, stageProcessIds);
        if (ToolUtil.isNotEmpty(stageProcessList)) {
            for (StageProcessEntity stageProcess : stageProcessList) {
                // Option text is the process name and the value is the process id as text, styled
                // by associativeLabelVo.
                AssociativeQueryVo processAssociative = getAssociativeQueryVo(associativeLabelVo, stageProcess.getProcessName(), String.valueOf(stageProcess.getStageProcessId()));
                associativeQueryVoList.add(processAssociative);
                selectedOpptyStageProcesses.add(String.valueOf(stageProcess.getStageProcessId()));
            }
        }
        return selectedOpptyStageProcesses;
    }

    /**
     * <p>
     * 客户阶段以及对应的阶段名称
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedStageId        客户阶段Id列表
     * @param customerStageIds       客户阶段
     * @param stageProcessIds        商机销售流程Id列表
     * @return List<String> 返回客户阶段Id列表
     */
    @Override
    public List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String
            keyword, List<String> selectedStageId, List<String> customerStageIds, List<String> stageProcessIds) {
        // Variant that takes stage ids and process ids directly. The lookup list still holds the
        // split stage ids first and the prior selection after them.
        List<String> customerStageIdsFinal = new ArrayList<>();
        if (CollectionUtil.isEmpty(selectedStageId)) {
            selectedStageId = new ArrayList<>();
        }
        if (CollectionUtil.isNotEmpty(customerStageIds)) {
            for (String s : customerStageIds) {
                // Splitting on commas turns a grouped entry such as "11,12" back into separate ids
                // for the lookup.
                List<String> stageTempList = Arrays.asList(s.split(","));
                customerStageIdsFinal.addAll(stageTempList);
            }
        }
        customerStageIdsFinal.addAll(selectedStageId);
        List<OpportunityStage> stageList = new ArrayList<>();
        // An empty or null process id list is sent to the lookup as null.
        if(ToolUtil.isNotEmpty(stageProcessIds)) {
        	stageList = commonService.getOpportunityStageList(keyword, customerStageIdsFinal, stageProcessIds);
        }else {
        	stageList = commonService.getOpportunityStageList(keyword, customerStageIdsFinal, null);
        }
        // Grouping by stage name has the same null-name rule and unordered result as the dto-based
        // variant, and produces the same joined option values.
        Map<String, List<OpportunityStage>> stageListMap = stageList.stream().collect(Collectors.groupingBy(OpportunityStage::getCustomerStageName));
        List<String> stageNameList = new ArrayList<>(stageListMap.keySet());
        if (ToolUtil.isNotEmpty(stageNameList)) {
            for (String stageName : stageNameList) {
                AssociativeQueryVo stageAssociative = new AssociativeQueryVo();
                stageAssociative.setLabelName("商机阶段：");
                // Uses the same data name as the opportunity dto variant, so both feed the same
                // filter field.
                stageAssociative.setDataName("hussar_45SelectShowData");
                stageAssociative.setMultiOption(true);
                stageAssociative.setTips("商机阶段： " + stageName);
                stageAssociative.setOptionName(stageName);
                List<Long> stageIds = stageListMap.get(stageName).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
                String idsString = StringUtil.join(stageIds, ",");
                stageAssociative.setOptionValue(idsString);
                associativeQueryVoList.add(stageAssociative);
                selectedStageId.add(idsString);
            }
        }
        return selectedStageId;
    }

    /**
     * <p>
     * 客户阶段以及对应的阶段名称
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedStageId        客户阶段Id列表
     * @param dto                    客户阶段
     * @return List<String> 返回客户阶段Id列表
     */
    @Override
    public List<String> getCustomerStageIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String
            keyword, List<String> selectedStageId, CustomerDto dto) {
        List<String> customerStageIds = new ArrayList<>();
        // Customer dto variant: comma-separated stage entries from the customer dto are split into
        // single ids before the lookup.
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getCustomerStageIds())) {
            for (String s : dto.getCustomerStageIds()) {
                List<String> stageTempList = Arrays.asList(s.split(","));
                customerStageIds.addAll(stageTempList);
            }
        }
        if (CollectionUtil.isEmpty(selectedStageId)) {
            selectedStageId = new ArrayList<>();
        }
        customerStageIds.addAll(selectedStageId);
        List<OpportunityStage> stageList;
        // Process ids from the customer dto are passed only when present; otherwise null is
        // passed.
        if(ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getStageProcessIds())) {
        	stageList = commonService.getOpportunityStageList(keyword, customerStageIds, dto.getStageProcessIds());
        }else {
        	stageList = commonService.getOpportunityStageList(keyword, customerStageIds, null);
        }
        // Same grouping by stage name as the other variants; a null stage name throws and option
        // order is not fixed.
        Map<String, List<OpportunityStage>> stageListMap = stageList.stream().collect(Collectors.groupingBy(OpportunityStage::getCustomerStageName));
        List<String> stageNameList = new ArrayList<>(stageListMap.keySet());
        if (ToolUtil.isNotEmpty(stageNameList)) {
            for (String stageName : stageNameList) {
                AssociativeQueryVo stageAssociative = new AssociativeQueryVo();
                stageAssociative.setLabelName("商机阶段：");
                // Differs from the opportunity variants only in data name "customerStageId", which
                // keeps customer and opportunity filters apart.
                stageAssociative.setDataName("customerStageId");
                stageAssociative.setMultiOption(true);
                stageAssociative.setTips("商机阶段： " + stageName);
                stageAssociative.setOptionName(stageName);
                List<Long> stageIds = stageListMap.get(stageName).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
                String idsString = StringUtil.join(stageIds, ",");
                stageAssociative.setOptionValue(idsString);
                associativeQueryVoList.add(stageAssociative);
                selectedStageId.add(idsString);
            }
        }
        return selectedStageId;
    }

    /**
     * <p>
     * 能提供的产品
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedRelationProduct        能提供的产品Id列表
     * @param dto                    能提供的产品
     * @param associativeLabelVo     关联查询标签数据类
     * @return List<String> 返回能提供的产品Id列表
     */
    @Override
    public List<String> getRelationProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedRelationProduct, CustomerDto dto, AssociativeLabelVo associativeLabelVo) {
        List<String> products = new ArrayList<>();
        // Product ids from the dto are turned into strings with toString so they can be merged
        // with the string selection.
        if (CollectionUtil.isNotEmpty(dto) && CollectionUtil.isNotEmpty(dto.getProducts())) {
            products.addAll(dto.getProducts().stream().map(Object::toString).collect(Collectors.toList()));
        }
        if (CollectionUtil.isEmpty(selectedRelationProduct)) {
            selectedRelationProduct = new ArrayList<>();
        }
        products.addAll(selectedRelationProduct);
        // The product lookup runs only when there is no dto or its relation product is empty.
        // Otherwise the selection is returned with no options added.
        if (ToolUtil.isEmpty(dto) || ToolUtil.isEmpty(dto.getRelationProduct())) {
            List<Product> productList = commonService.getProductList(keyword,products);
            if (ToolUtil.isNotEmpty(productList)) {
                for (Product product : productList) {
                    // Option text is the product name and the value is the product id as text,
                    // styled by associativeLabelVo.
                    AssociativeQueryVo productAssociative = getAssociativeQueryVo(associativeLabelVo, product.getProductName(), String.valueOf(product.getProductId()));
                    associativeQueryVoList.add(productAssociative);
                    selectedRelationProduct.add(String.valueOf(product.getProductId()));
                }
            }
        }
        return selectedRelationProduct;
    }

    /**
     * <p>
     * 市场活动
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedCampaignIds    市场活动Id列表
     * @param campaignIds            市场活动Id
     * @param associativeLabelVo     关联查询标签数据类
     * @return List<String> 返回市场活动Id列表
     */
    @Override
    public List<String> getCampaignIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedCampaignIds, List<Long> campaignIds, AssociativeLabelVo associativeLabelVo) {
        // Campaign ids are longs here, so the string selection is parsed below rather than merged
        // directly.
        List<Long> campaigns = new ArrayList<>();
        if (ToolUtil.isNotEmpty(campaignIds)) {
            campaigns.addAll(campaignIds);
        }
        if (CollectionUtil.isEmpty(selectedCampaignIds)) {
            selectedCampaignIds = new ArrayList<>();
        } else {
            // Parsing runs only for a non-empty selection. A non-numeric entry throws
            // NumberFormatException before the lookup, and the returned list keeps the original
            // strings.
            List<Long> selectedCampaignIdList = selectedCampaignIds.stream().map(Long::parseLong).collect(Collectors.toList());
            campaigns.addAll(selectedCampaignIdList);
        }
        List<MarketingActivityEntity> activityList = commonService.getMarketingActivityList(keyword, campaigns);
        if (ToolUtil.isNotEmpty(activityList)) {
            for (MarketingActivityEntity marketingActivityEntity : activityList) {
                // Each campaign returned becomes an option named by its campaign name and valued
                // by its id as text.
                AssociativeQueryVo activityAssociative = getAssociativeQueryVo(associativeLabelVo, marketingActivityEntity.getCampaignName(), String.valueOf(marketingActivityEntity.getCampaignId()));
                associativeQueryVoList.add(activityAssociative);
                selectedCampaignIds.add(String.valueOf(marketingActivityEntity.getCampaignId()));
            }
        }
        return selectedCampaignIds;
    }

    /**
     * <p>
     * 产品Id获取产品
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedProducts       产品Id列表
     * @param productIds             产品Id
     * @param associativeLabelVo     关联查询标签数据类
     * @return List<String> 返回产品Id列表
     */
    @Override
    public List<String> getProductAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedProducts, List<String> productIds, AssociativeLabelVo associativeLabelVo) {
        // Given product ids come first and the prior selection after them in the list passed to
        // the product lookup.
        List<String> products = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(productIds)) {
            products.addAll(productIds);
        }
        if (CollectionUtil.isEmpty(selectedProducts)) {
            selectedProducts = new ArrayList<>();
        }
        products.addAll(selectedProducts);
        List<Product> productList = commonService.getProductList(keyword,products);
        if (ToolUtil.isNotEmpty(productList)) {
            for (Product product : productList) {
                // Same option shape as the relation product method, but the lookup here always
                // runs.
                AssociativeQueryVo productAssociative = getAssociativeQueryVo(associativeLabelVo, product.getProductName(), String.valueOf(product.getProductId()));
                associativeQueryVoList.add(productAssociative);
                selectedProducts.add(String.valueOf(product.getProductId()));
            }
        }
        return selectedProducts;
    }

    /**
     * <p>
     * 省份Id获取省份
     * </p>
     * @param associativeQueryVoList AssociativeQueryVo 标签信息
     * @param keyword                查询参数
     * @param selectedProvinces      省份Id列表
     * @param provinceIdList         省份Id
     * @return List<String> 返回省份Id列表
     */
    @Override
    public List<String> getProvinceAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword
            , List<String> selectedProvinces, List<Long> provinceIdList) {
        // Province ids are longs, so the string selection is parsed; any non-numeric entry throws
        // NumberFormatException before the lookup.
        List<Long> provinces = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(provinceIdList)) {
            provinces.addAll(provinceIdList);
        }
        if (CollectionUtil.isNotEmpty(selectedProvinces)) {
            // The parsed copy feeds only the lookup list, while the original strings stay in the
            // selection that is returned.
            List<Long> selectedProvinceList = selectedProvinces.stream().map(Long::parseLong).collect(Collectors.toList());
            provinces.addAll(selectedProvinceList);
        } else {
            selectedProvinces = new ArrayList<>();
        }
        List<ProvinceVo> provinceList = commonService.getProvinceList(keyword, provinces);
        if (ToolUtil.isNotEmpty(provinceList)) {
            for (ProvinceVo provinceVo : provinceList) {
                AssociativeQueryVo provinceAssociative = new AssociativeQueryVo();
                // Province options use fixed text, data name "provinceData" and multiple choice.
                provinceAssociative.setLabelName("所在省份：");
                provinceAssociative.setDataName("provinceData");
                provinceAssociative.setMultiOption(true);
                provinceAssociative.setTips("所在省份： " + provinceVo.getProvinceName());
                provinceAssociative.setOptionName(provinceVo.getProvinceName());
                provinceAssociative.setOptionValue(String.valueOf(provinceVo.getProvinceId()));
                associativeQueryVoList.add(provinceAssociative);
                selectedProvinces.add(String.valueOf(provinceVo.getProvinceId()));
            }
        }
        return selectedProvinces;
    }

    /**
     * <p>
     * 创建部门
     * </p>
     * @param associativeQueryVoList  AssociativeQueryVo 标签信息
     * @param keyword                 查询参数
     * @param selectedCreateDepartments 创建部门Id列表
     * @param createDepIds              创建部门Id
     * @param associativeLabelVo      关联查询标签数据类
     * @return List<String> 返回创建部门Id列表
     */
    @Override
    public List<String> getCreateDepartmentAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String
            keyword
            , List<String> selectedCreateDepartments, List<String> createDepIds, AssociativeLabelVo associativeLabelVo) {
        // Same structure lookup as the own department method: only the id column of rows with the
        // fixed alias is read, and each value is parsed as a long.
        List<Long> detpId = struService.listObjs((Wrapper<SysStru>) new LambdaQueryWrapper<SysStru>().select(SysStru::getId).eq(SysStru::getOrganAlias, "离职人员"), s -> Long.parseLong(s.toString()));
        List<String> createDepartments = new ArrayList<>();
        if (ToolUtil.isNotEmpty(detpId)) {
            // Only the first matching structure id is used, placed ahead of createDepIds and the
            // selection in the lookup list.
            createDepartments.add(String.valueOf(detpId.get(0)));
        }
        if (ToolUtil.isNotEmpty(createDepIds)) {
            createDepartments.addAll(createDepIds);
        }
        if (CollectionUtil.isEmpty(selectedCreateDepartments)) {
            selectedCreateDepartments = new ArrayList<>();
        }
        createDepartments.addAll(selectedCreateDepartments);
        List<SysStru> createDepartmentList = commonService.getDeptList(keyword, createDepartments);
        if (ToolUtil.isNotEmpty(createDepartmentList)) {
            for (SysStru sysStru : createDepartmentList) {
                // Option text is the structure alias and the value its id as text, styled by
                // associativeLabelVo.
                AssociativeQueryVo createDepartmentAssociative = getAssociativeQueryVo(associativeLabelVo, sysStru.getOrganAlias(), String.valueOf(sysStru.getId()));
                associativeQueryVoList.add(createDepartmentAssociative);
                selectedCreateDepartments.add(String.valueOf(sysStru.getId()));
            }
        }
        return selectedCreateDepartments;
    }

    /**
     * <p>
     * 创建人员Id
     * </p>
     * @param associativeQueryVoList  AssociativeQueryVo 标签信息
     * @param keyword                 查询参数
     * @param selectedCreatePersonIds   创建人员列表
     * @param createPersonList          创建人员Id
     * @param associativeLabelVo      关联查询标签数据类
     * @return List<String> 返回创建人员Id表
     */
    @Override
    public List<String> getCreatePersonIdAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String
            keyword
            , List<String> selectedCreatePersonIds, List<String> createPersonList, AssociativeLabelVo associativeLabelVo) {
        // Given creator ids come first and the prior selection after them in the list passed to
        // the user lookup.
        List<String> createPersonIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(createPersonList)) {
            createPersonIds.addAll(createPersonList);
        }
        if (CollectionUtil.isEmpty(selectedCreatePersonIds)) {
            selectedCreatePersonIds = new ArrayList<>();
        }
        createPersonIds.addAll(selectedCreatePersonIds);
        List<SysUsers> createPersonIdList = commonService.getUserList(keyword, createPersonIds);
        if (ToolUtil.isNotEmpty(createPersonIdList)) {
            for (SysUsers sysUsers : createPersonIdList) {
                // Each user returned becomes an option named by user name and valued by user id as
                // text.
                AssociativeQueryVo createPersonIdAssociative = getAssociativeQueryVo(associativeLabelVo, sysUsers.getUserName(), String.valueOf(sysUsers.getId()));
                associativeQueryVoList.add(createPersonIdAssociative);
                selectedCreatePersonIds.add(String.valueOf(sysUsers.getId()));
            }
        }
        return selectedCreatePersonIds;
    }

    /**
     * <p>
     * 根据人员名称获取人员
     * </p>
     * @param associativeQueryVoList  AssociativeQueryVo 标签信息
     * @param keyword                 查询参数
     * @param selectedPersonIds   人员列表
     * @param personName        人员名称
     * @param associativeLabelVo      关联查询标签数据类
     * @return List<String> 返回人员Id表
     */
    @Override
    public List<String> getPersonByNameAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String
        keyword, List<String> selectedPersonIds, String personName, AssociativeLabelVo associativeLabelVo) {

        // Only the prior selection goes into the lookup list; personName is never added to it.
        List<String> createPersonIds = new ArrayList<>();
        if (CollectionUtil.isEmpty(selectedPersonIds)) {
            selectedPersonIds = new ArrayList<>();
        }
        createPersonIds.addAll(selectedPersonIds);
        // Everything below runs only when personName is null or empty; with a name set the
        // selection is returned untouched.
        if(ToolUtil.isEmpty(personName)){
            // A keyword equal to the fixed literal gets a single option named by the keyword and
            // valued null, with no user lookup.
            if("系统".equals(keyword)){
                AssociativeQueryVo createPersonIdAssociative = getAssociativeQueryVo(associativeLabelVo, keyword, null);
                associativeQueryVoList.add(createPersonIdAssociative);
                // The entry added here is personName, which on this path is null or empty, not a
                // user id.
                selectedPersonIds.add(personName);
            }else {
                // Any other keyword goes to the name-based user lookup together with the selection
                // ids. Each user returned becomes an option valued by its id.
                List<SysUsers> createPersonIdList = commonService.getUserExcuteNameList(keyword, createPersonIds);
                if (CollectionUtil.isNotEmpty(createPersonIdList)) {
                    for (SysUsers sysUsers : createPersonIdList) {
                        AssociativeQueryVo createPersonIdAssociative = getAssociativeQueryVo(associativeLabelVo, sysUsers.getUserName(), String.valueOf(sysUsers.getId()));
                        associativeQueryVoList.add(createPersonIdAssociative);
                        selectedPersonIds.add(String.valueOf(sysUsers.getId()));
                    }
                }
            }
        }
        return selectedPersonIds;
    }

    /**
     * 商机评分等级中与关键字相同且未选中的值
     */
    @Override
    public List<String> getWinPossibility(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedWinPossibility, List<String> winPossibilityList, AssociativeLabelVo associativeLabelVo) {
        // Only null is replaced here; an empty list passed in is kept and returned as it is.
        if(selectedWinPossibility == null){
            selectedWinPossibility = new ArrayList<>();
        }
        // Each score level is a map read by its "value" key. The loop calls contains on
        // winPossibilityList and equals on keyword for every map, so both must be non-null
        // whenever a level exists.
        List<Map<String, String>> list = crmBaseConfigBoService.getOpptyScoreLevel();
        for(Map<String, String> map : list){
            String value = map.get("value");
            // Adds an option only for a level whose value equals the keyword exactly and is not in
            // winPossibilityList. With levels "A","B","C", keyword "B" and list ["A"], one option
            // "B" is added; with list ["B"], none is.
            if (!winPossibilityList.contains(value) && keyword.equals(map.get("value"))){
                // The value is recorded before the option is built; because it equals the keyword,
                // the option's name and value below use the keyword.
                selectedWinPossibility.add(value);
                AssociativeQueryVo associative = new AssociativeQueryVo();
                associative.setLabelName(associativeLabelVo.getLabelName() + "：");
                associative.setDataName(associativeLabelVo.getDataName());
                // Always multiple choice, whatever flag associativeLabelVo carries.
                associative.setMultiOption(true);
                // Tips append the fixed word and the keyword to the label name instead of the
                // colon form the helper uses.
                associative.setTips(associativeLabelVo.getLabelName() + "包含： " + keyword);
                associative.setOptionName(keyword);
                associative.setOptionValue(keyword);
                associativeQueryVoList.add(associative);
            }
        }
        return selectedWinPossibility;
    }

    /*
     * 逾期未跟进
     * </p>
     * @param associativeQueryVoList  AssociativeQueryVo 标签信息
     * @param keyword                 查询参数
     * @param selectedOverdues          逾期选择列表
     * @param overdueFollow             逾期未跟进
     * @return List<String> 返回Id表
     */
    @Override
    public List<String>  getOverdueAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList
            , String keyword, List<String> selectedOverdues, String overdueFollow) {
        // Null or empty selections become a fresh list; a non-empty one is the caller's list and
        // is appended to in place.
        if (CollectionUtil.isEmpty(selectedOverdues)) {
            selectedOverdues = new ArrayList<>();
        }
        // Copied so the lookup list stays the prior selection while the returned list grows with
        // the offered values.
        List<String>  overdues = new ArrayList<>(selectedOverdues);
        // The dictionary lookup runs only when overdueFollow is null or empty; otherwise the
        // selection is returned with no options added.
        if (StringUtil.isEmpty(overdueFollow)) {
            List<DicVo> dicVoList = commonService.getDicValue("overdue_follow", keyword, overdues);
            if (ToolUtil.isNotEmpty(dicVoList)) {
                for (DicVo dicVo : dicVoList) {
                    AssociativeQueryVo overdueAssociative = new AssociativeQueryVo();
                    overdueAssociative.setLabelName("逾期未跟进：");
                    overdueAssociative.setDataName("overdueFollow");
                    // The only fixed-text option here that allows a single choice.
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

    /**
     * <p>
     * 客户标签、客户来源、信息完善度，客户分级
     * </p>
     * @param associativeQueryVoList  AssociativeQueryVo 标签信息
     * @param keyword          查询参数
     * @param selectedValueList             客户标签、客户来源列表
     * @param dtoValueList             客户标签、客户来源
     * @param associativeLabelVo      关联查询标签数据类
     * @return List<String> 返回 客户标签、客户来源列表 Id表
     */
    @Override
    public List<String>  getDictAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList
                                                   , String keyword, List<String> selectedValueList, List<String>
                                                           dtoValueList, AssociativeLabelVo associativeLabelVo) {
        if (CollectionUtil.isEmpty(selectedValueList)) {
            selectedValueList = new ArrayList<>();
        }
        // Copied from the selection and then extended with dtoValueList, so dto values reach the
        // lookup but never the returned list.
        List<String>  excludeValueList = new ArrayList<>(selectedValueList);
        if (CollectionUtil.isNotEmpty(dtoValueList)) {
            excludeValueList.addAll(dtoValueList);
        }
        // The dictionary type comes from associativeLabelVo, which lets one method serve several
        // dictionary-backed fields.
        List<DicVo> dicVoList = commonService.getDicValue(associativeLabelVo.getDictTypeName(), keyword, excludeValueList);
        if (ToolUtil.isNotEmpty(dicVoList)) {
            for (DicVo dicVo : dicVoList) {
                AssociativeQueryVo opportunityTypeAssociative = getAssociativeQueryVo(associativeLabelVo, dicVo.getLabel(), dicVo.getValue());
                associativeQueryVoList.add(opportunityTypeAssociative);
                // Each offered entry value is appended to the caller's selection, or to the fresh
                // list if none was passed.
                selectedValueList.add(dicVo.getValue());
            }
        }
        return selectedValueList;
    }

    /**
     * <p>
     * 成交状态
     * </p>
     * @param associativeQueryVoList  AssociativeQueryVo 标签信息
     * @param keyword          查询参数
     * @param selectDealStates  成交状态
     * @param dealStates        成交状态
     * @return List<String> 返回成交状态表
     */
    @Override
    public List<String>  getDealStateAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectDealStates, List<String> dealStates) {
        List<String>  states = new ArrayList<>();
        // Given deal states come first and the prior selection after them in the list passed to
        // the "deal_state" lookup.
        if (CollectionUtil.isNotEmpty(dealStates)) {
            states.addAll(dealStates);
        }
        if (CollectionUtil.isEmpty(selectDealStates)) {
            selectDealStates = new ArrayList<>();
        }
        states.addAll(selectDealStates);
        List<DicVo> opportunityTypeDicVoList = commonService.getDicValue("deal_state", keyword, states);
        if (ToolUtil.isNotEmpty(opportunityTypeDicVoList)) {
            for (DicVo dicVo : opportunityTypeDicVoList) {
                AssociativeQueryVo customerTypeAssociative = new AssociativeQueryVo();
                customerTypeAssociative.setLabelName("成交状态：");
                // Deal state options use fixed text, data name "dealStates" and multiple choice.
                customerTypeAssociative.setDataName("dealStates");
                customerTypeAssociative.setMultiOption(true);
                customerTypeAssociative.setTips("成交状态： " + dicVo.getLabel());
                customerTypeAssociative.setOptionName(dicVo.getLabel());
                customerTypeAssociative.setOptionValue(dicVo.getValue());
                associativeQueryVoList.add(customerTypeAssociative);
                selectDealStates.add(dicVo.getValue());
            }
        }
        return selectDealStates;
    }

    /*
     * 商机赢率
     * </p>
     * @param associativeQueryVoList  AssociativeQueryVo 标签信息
     * @param keyword          查询参数
     * @param selectedOpportunityWinRates  商机赢率选择列表
     * @param opportunityWinRates         商机赢率
     * @return List<String> 返回Id表
     */
    @Override
    public List<String>  getOpportunityWinRatesAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList
            , String keyword, List<String> selectedOpportunityWinRates, List<String> opportunityWinRates,AssociativeLabelVo associativeLabelVo) {
        // Given win rates come first and the prior selection after them in the list passed to the
        // "opportunity_win_rate" lookup.
        List<String> rates = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityWinRates)) {
            rates.addAll(opportunityWinRates);
        }
        if (CollectionUtil.isEmpty(selectedOpportunityWinRates)) {
            selectedOpportunityWinRates = new ArrayList<>();
        }
        rates.addAll(selectedOpportunityWinRates);
        List<DicVo> rateDicVoList = commonService.getDicValue("opportunity_win_rate", keyword, rates);
        if (ToolUtil.isNotEmpty(rateDicVoList)) {
            for (DicVo dicVo : rateDicVoList) {
                AssociativeQueryVo stateAssociative = new AssociativeQueryVo();
                stateAssociative.setLabelName("商机赢率：");
                // Win rate options use fixed text, data name "hussar_75SelectShowData" and
                // multiple choice; associativeLabelVo is not read.
                stateAssociative.setDataName("hussar_75SelectShowData");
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

    /**
     * 把参数对象转变成展示返回对象的方法
     *
     * @param associativeLabelVo 参数对象
     * @param name               展示标签
     * @param value              数据id
     * @return 展示返回对象
     */
    private AssociativeQueryVo getAssociativeQueryVo(AssociativeLabelVo associativeLabelVo, String name, String value) {
        // Shared builder for the label-driven options; callers supply only the shown name and the
        // value carried back.
        AssociativeQueryVo associativeQueryVo = new AssociativeQueryVo();
        // A full-width colon is appended to the label. Label "Owner" with name "Sales" gives label
        // name "Owner：" and tips "Owner：Sales", without the space that fixed-text options put
        // after the colon.
        String labelName = associativeLabelVo.getLabelName() + "：";
        associativeQueryVo.setLabelName(labelName);
        associativeQueryVo.setDataName(associativeLabelVo.getDataName());
        // The multi flag is copied as is, so callers decide single or multiple choice through
        // associativeLabelVo.
        associativeQueryVo.setMultiOption(associativeLabelVo.getMultiOption());
        associativeQueryVo.setTips(labelName + name);
        associativeQueryVo.setOptionName(name);
        // Value is stored as given and may be null, as with the fixed keyword option in the
        // person-by-name method.
        associativeQueryVo.setOptionValue(value);
        return associativeQueryVo;
    }
}
