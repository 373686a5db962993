/*
 * Merges several sales opportunities into one primary opportunity. getList parses a
 * comma-separated id string, loads the opportunities and turns each into a view object carrying
 * dictionary labels, tags, team members, stage type and region text, from which the caller picks
 * field values. merge takes the primary id and the per-field choices, adds derived fields, and
 * saves a merge record plus one snapshot row per opportunity that supplied a choice. It then
 * writes the chosen values onto the primary row, rebuilds its team, soft-deletes the other
 * opportunities and moves their related records to the primary id, then logs the operation and
 * sends notices to every owner and team member. Order inside merge matters: derived fields are
 * appended before the choices are flattened into maps, and the team is rebuilt only after the
 * snapshots have collected the chosen members.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityMergeMapper;
import com.garnedor.crm.core.opportunity.dto.CheckedPropertyOpportunityInfo;
import com.garnedor.crm.core.opportunity.dto.OpportunityMergeDto;
import com.garnedor.crm.core.opportunity.dto.PrimaryOpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeInfo;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeRecord;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IOpportunityMergeInfoService;
import com.garnedor.crm.core.opportunity.service.IOpportunityMergeRecordService;
import com.garnedor.crm.core.opportunity.service.IOpportunityMergeService;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityMergeVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRelationInfoVo;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.PushMessageEnum;
import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.exception.HussarCoreException;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 商机-合并服务类接口实现
*
*/
@Service
public class OpportunityMergeServiceImpl implements IOpportunityMergeService {
    /**
     * Reads and writes opportunity rows; merge uses it for the bulk column update, the updateById
     * of the primary and the soft delete of the merged opportunities.
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * Supplies code-to-label dictionaries by type name; toMergeVo loads thirteen of them once per
     * call and reuses them for every opportunity.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Holds team-member rows linked to an opportunity through businessId; toMergeVo reads the live
     * ones and updateTeamMemberInfo rewrites the kept ones.
     */
    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ILabelService labelService;

    /**
     * One merge record row is saved per merge call, and its generated id is copied onto each
     * snapshot row.
     */
    @Resource
    private IOpportunityMergeRecordService opportunityMergeRecordService;

    /**
     * Custom queries that list related-record ids per opportunity for the snapshot, move
     * team-member links to the primary and remove the primary's unchosen members.
     */
    @Resource
    private OpportunityMergeMapper opportunityMergeMapper;

    /**
     * Looked up per opportunity in toMergeVo to show the stage process name.
     */
    @Resource
    private IStageProcessService stageProcessService;

    /**
     * Used twice in toMergeVo (batch for stage type, single lookup for stage name) and in
     * putCheckedPropertyOpportunityInfo to read the chosen stage's type when deriving state.
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Stores the per-opportunity snapshot rows built in merge, in one batch.
     */
    @Resource
    private IOpportunityMergeInfoService opportunityMergeInfoService;

    /**
     * Counts track records across the merged opportunities to derive state, and later moves those
     * records to the primary.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Moves operate records to the primary and writes the merge operation log at the end of merge.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Provides the CRM base URL used to build the link in the unified to-do message.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Finds duplicate product rows across the merged opportunities and applies the soft delete and
     * the move.
     */
    @Resource
    private OpportunityProductService opportunityProductService;

    @Resource
    private CompetitorAnalysisService competitorAnalysisService;

    @Resource
    private IQuotationApiService quotationApiService;

    /**
     * Reads contact role rows for the chosen customer and soft-deletes, revives or moves them
     * during the merge.
     */
    @Resource
    private ContactCharacterService contactCharacterService;

    @Resource
    private TaskService taskService;

    /**
     * Stage change records are repointed only when the chosen stage came from a non-primary
     * opportunity.
     */
    @Resource
    private IStageRecordService stageRecordService;

    @Resource
    private IQuotationApiService iQuotationApiService;
    /**
     * Used in merge to read the chosen customer's name, which is passed on to the quotation
     * update.
     */
    @Resource
    private CustomerService customerService;

    /**
     * Queried per opportunity in toMergeVo to fill the customer short name.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    /**
     * <p>
     * 商机信息查询合并
     * </p>
     *
     * @param opportunityIds 商机id集合
     * @return 合并后商机结果
     */
    @Override
    public List<OpportunityMergeVo> getList(String opportunityIds) {
        // A blank id string is rejected before parsing.
        if (StringUtil.isBlank(opportunityIds)) {
            throw new HussarCoreException("参数缺失");
        }
        // Each comma-separated piece must parse as a long or parseLong throws
        // NumberFormatException; for example "12,34" gives [12, 34], while "12, 34" fails on the
        // leading space of the second piece.
        List<Long> opportunityIdList = Arrays.stream(opportunityIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
        // listByIds returns only rows that exist, so ids that match nothing are dropped without
        // error; the exception below fires only when none match.
        List<OpportunityEntity> opportunityList = opportunityService.listByIds(opportunityIdList);
        if (CollectionUtil.isEmpty(opportunityList)) {
            throw new HussarCoreException("没有对应的商机信息");
        }
        return toMergeVo(opportunityList);
    }

    /**
     * <p>
     * 商机信息转换vo
     * </p>
     *
     * @param opportunityEntityList 商机信息
     * @return 合并vo
     */
    private List<OpportunityMergeVo> toMergeVo(List<OpportunityEntity> opportunityEntityList) {
        //机会类型
        LinkedHashMap<String, Object> opportunityTypeDictMap = sysDicRefService.getDictMapByType("oppport_type");
        //机会来源
        LinkedHashMap<String, Object> opportunityFromDictMap = sysDicRefService.getDictMapByType("opportunity_from");
        //行业
        LinkedHashMap<String, Object> tradeDictMap = sysDicRefService.getDictMapByType("industry");
        //重要性
        LinkedHashMap<String, Object> importanceOpportunityDictMap = sysDicRefService.getDictMapByType("importance_oppty");
        //机会赢率
        LinkedHashMap<String, Object> opportunityWinRateDictMap = sysDicRefService.getDictMapByType("opportunity_win_rate");
        //性别
        LinkedHashMap<String, Object> sexDictMap = sysDicRefService.getDictMapByType("sex");
        //采购方式
        LinkedHashMap<String, Object> purchaseMethodDictMap = sysDicRefService.getDictMapByType("purchase_method");
        //是否
        LinkedHashMap<String, Object> yesNoDictMap = sysDicRefService.getDictMapByType("yes_no");
        //价格协商方式
        LinkedHashMap<String, Object> consultationMethodsDictMap = sysDicRefService.getDictMapByType("consultation_methods");
        //赢单因素
        LinkedHashMap<String, Object> winningElementsDictMap = sysDicRefService.getDictMapByType("winning_elements");
        //丢单类型
        LinkedHashMap<String, Object> loseTypeDictMap = sysDicRefService.getDictMapByType("lost_type");
        //放弃理由
        LinkedHashMap<String, Object> abandonReasonDictMap = sysDicRefService.getDictMapByType("abandon_reason");
        //投标评价形式
        LinkedHashMap<String, Object> bidEvaluationFormDictMap = sysDicRefService.getDictMapByType("bid_evaluation_form");
        //所有商机id标签ID
        List<Long> opportunityIdList = new ArrayList<>();
        // Tag ids from every opportunity are gathered into one list so their names can be fetched
        // in a single query; ids shared by several opportunities appear more than once.
        List<Long> labelIdList = new ArrayList<>();
        for (OpportunityEntity opportunity : opportunityEntityList) {
            String labelId = opportunity.getLabelId();
            if (StringUtil.isNotBlank(labelId)) {
                // labelId is stored as a comma-separated id string such as "3,7"; a non-numeric
                // piece makes parseLong throw and aborts the whole conversion.
                List<Long> labelIds = Arrays.stream(labelId.split(",")).map(Long::parseLong).collect(Collectors.toList());
                labelIdList.addAll(labelIds);
            }
            opportunityIdList.add(opportunity.getOpportunityId());
        }
        //商机团队成员
        List<TeamMeberEntity> teamMeberEntityList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, opportunityIdList)
                .eq(TeamMeberEntity::getDelFlag, "0"));
        //标签
        Map<Long, Object> labelInfoMap = new HashMap<>();
        // When no opportunity has tags, labelInfoMap stays empty, every lookup in the loop misses
        // and each view gets an empty tag list.
        if (CollectionUtil.isNotEmpty(labelIdList)) {
            List<LabelVo> labelVoList = labelService.listByIds(labelIdList);
            if (CollectionUtil.isNotEmpty(labelVoList)) {
                labelInfoMap = labelVoList.stream().collect(Collectors.toMap(LabelVo::getLabelId, LabelVo::getLabelName));
            }
        }
        //商机阶段信息
        List<Long> opportunityStageIdList = opportunityEntityList.stream().map(OpportunityEntity::getCustomerStageId).map(Long::parseLong).collect(Collectors.toList());
        // The stage ids parsed just above come from customerStageId, which the entity holds as a
        // string, so a null or non-numeric value makes the stream throw. This batch is used only
        // for stage type; the stage name is fetched again one row at a time further down.
        List<OpportunityStage> opportunityStageList = opportunityStageService.listByIds(opportunityStageIdList);
        List<OpportunityMergeVo> opportunityMergeVoList = new ArrayList<>();
        for (OpportunityEntity opportunity : opportunityEntityList) {
            OpportunityMergeVo opportunityMergeVo = new OpportunityMergeVo();
            // Same-named properties are copied first; every label, list and derived value set
            // below adds to or overrides that copy.
            BeanUtil.copyProperties(opportunity, opportunityMergeVo);
            //转标签
            String labelId = opportunity.getLabelId();
            List<Map<String, Object>> labelList = new ArrayList<>();
            if (StringUtil.isNotBlank(labelId)) {
                String[] labelIdArray = labelId.split(",");
                // Only ids that resolved to a name are kept; each entry is a map with label and
                // value, value keeping the id as text, which is the key getMultipleChoiceValue
                // later matches against the chosen ids.
                for (String labelIdStr : labelIdArray) {
                    Long labelIdLong = Long.valueOf(labelIdStr);
                    Object label = labelInfoMap.get(labelIdLong);
                    if (ToolUtil.isNotEmpty(label)) {
                        Map<String, Object> labelMap = new HashMap<>();
                        labelMap.put("label", label);
                        labelMap.put("value", labelIdStr);
                        labelList.add(labelMap);
                    }
                }
            }
            // The view's tag list is the object merge later receives back and marks with checked
            // flags in place.
            opportunityMergeVo.setLabelList(labelList);
            //团队成员赋值
            List<Map<String, Object>> teamMemberList = new ArrayList<>();
            // Members are matched to their opportunity by businessId; the keys value, label,
            // departmentName, isCharge, modifyPower and personId written here are the ones merge,
            // getMultipleChoiceValue and updateTeamMemberInfo read back.
            for (TeamMeberEntity teamMeberEntity : teamMeberEntityList) {
                if (teamMeberEntity.getBusinessId().equals(opportunity.getOpportunityId())) {
                    Map<String, Object> teamMeberMap = new HashMap<>();
                    teamMeberMap.put("value", teamMeberEntity.getTeamMeberId());
                    teamMeberMap.put("label", teamMeberEntity.getTeamMeberName());
                    teamMeberMap.put("departmentId", teamMeberEntity.getOwnDepartment());
                    teamMeberMap.put("departmentName", teamMeberEntity.getOwnDepartmentName());
                    teamMeberMap.put("modifyPower", teamMeberEntity.getModifyPower());
                    teamMeberMap.put("isCharge", teamMeberEntity.getIsCharge());
                    teamMeberMap.put("personId", teamMeberEntity.getPersonId());
                    teamMemberList.add(teamMeberMap);
                }
            }
            // An opportunity with no live team members gets an empty list, which merge streams
            // over without special handling.
            opportunityMergeVo.setTeamNumberList(teamMemberList);
            //客户简称不为空
            if(ToolUtil.isNotEmpty(opportunity.getCustomerId())){
                // The short name comes from the customer pool view by customerId, one query per
                // opportunity that has a customer.
                CustomerIncludePool customer = customerIncludePoolService.getById(opportunity.getCustomerId());
                opportunityMergeVo.setCustomerReferredName(customer.getCustomerReferredName());
            }
            //商机阶段赋值
            for (OpportunityStage opportunityStage : opportunityStageList) {
                // The stage key is converted with String.valueOf because the opportunity stores
                // its stage id as text, so the match is a string comparison.
                if (String.valueOf(opportunityStage.getCustomerStageId()).equals(opportunity.getCustomerStageId())) {
                    //赋值机会阶段状态类型
                    opportunityMergeVo.setStageType(opportunityStage.getStageType());
                }
            }
            //赋值机会类型 机会来源 行业 重要性(商机) 机会赢率 消息性别 采购方式 是否 价格协商方式 赢单因素 丢单类型 放弃理由 投标评价形式
            //机会类型
            Object opportunityType = opportunityTypeDictMap.get(opportunity.getOpopportunityType());
            // Each single-valued code is looked up in its dictionary; a null or unknown code
            // leaves the label unset instead of failing.
            if (opportunityType != null) {
                opportunityMergeVo.setOpopportunityTypeLabel(opportunityType.toString());
            }
            //机会来源
            Object opportunityFrom = opportunityFromDictMap.get(opportunity.getOpopportunityFrom());
            if (opportunityFrom != null) {
                opportunityMergeVo.setOpopportunityFromLabel(opportunityFrom.toString());
            }
            //行业
            Object trade = tradeDictMap.get(opportunity.getTrade());
            if (trade != null) {
                opportunityMergeVo.setTradeLabel(trade.toString());
            }
            //重要性(商机)
            Object importanceOpportunity = importanceOpportunityDictMap.get(opportunity.getImportance());
            if (importanceOpportunity != null) {
                opportunityMergeVo.setImportanceLabel(importanceOpportunity.toString());
            }
            //机会赢率
            Object opportunityWinRate = opportunityWinRateDictMap.get(opportunity.getOpportunityWinRate());
            if (opportunityWinRate != null) {
                opportunityMergeVo.setOpportunityWinRateLabel(opportunityWinRate.toString());
            }
            //消息性别
            Object sex = sexDictMap.get(opportunity.getSex());
            if (sex != null) {
                opportunityMergeVo.setSexLabel(sex.toString());
            }
            //采购方式
            Object purchaseMethod = purchaseMethodDictMap.get(opportunity.getPurchaseMethod());
            if (purchaseMethod != null) {
                opportunityMergeVo.setPurchaseMethodLabel(purchaseMethod.toString());
            }
            //价格协商方式
            Object consultationMethods = consultationMethodsDictMap.get(opportunity.getConsultationMethods());
            if (consultationMethods != null) {
                opportunityMergeVo.setConsultationMethodsLabel(consultationMethods.toString());
            }
            //赢单因素
            String winningElements = opportunity.getWinningElements();
            // Multi-valued winning elements are stored comma-separated and turned into a
            // comma-separated label text in code order; the first code's label is read with
            // toString, so that first code has to exist in the dictionary.
            if (StringUtil.isNotEmpty(winningElements)) {
                String[] winningElementsArray = winningElements.split(",");
                String winningLabel = null;
                for (String winningElement : winningElementsArray) {
                    if (CollectionUtil.isNotEmpty(winningLabel)) {
                        winningLabel = winningLabel + "," + winningElementsDictMap.get(winningElement);
                    } else {
                        winningLabel = winningElementsDictMap.get(winningElement).toString();
                    }
                }
                opportunityMergeVo.setWinningElementsLabel(winningLabel);
            }
            //丢单类型
            String loseTypes = opportunity.getLoseReason();
            // Lose reasons are joined the same way as the winning elements, with loseReason codes
            // looked up in the lost_type dictionary.
            if (StringUtil.isNotEmpty(loseTypes)) {
                String[] loseTypesArray = loseTypes.split(",");
                String loseTypeLabel = null;
                for (String loseType : loseTypesArray) {
                    if (CollectionUtil.isNotEmpty(loseTypeLabel)) {
                        loseTypeLabel = loseTypeLabel + "," + loseTypeDictMap.get(loseType);
                    } else {
                        loseTypeLabel = loseTypeDictMap.get(loseType).toString();
                    }
                }
                opportunityMergeVo.setLoseReasonLabel(loseTypeLabel);
            }
            //放弃理由
            Object abandonReason = abandonReasonDictMap.get(opportunity.getAbandonedReason());
            if (abandonReason != null) {
                opportunityMergeVo.setAbandonedReasonLabel(abandonReason.toString());
            }
            //是否确认商机
            Object isConfirmBusiness = yesNoDictMap.get(opportunity.getIsConfirmBusiness());
            if (isConfirmBusiness != null) {
                opportunityMergeVo.setIsConfirmBusinessLabel(isConfirmBusiness.toString());
            }
            //是否确认人员
            Object isConfirmPerson = yesNoDictMap.get(opportunity.getIsConfirmPerson());
            if (isConfirmPerson != null) {
                opportunityMergeVo.setIsConfirmPersonLabel(isConfirmPerson.toString());
            }
            //是否确认方案
            Object isConfirmScheme = yesNoDictMap.get(opportunity.getIsConfirmScheme());
            if (isConfirmScheme != null) {
                opportunityMergeVo.setIsConfirmSchemeLabel(isConfirmScheme.toString());
            }
            //是否确认预算
            Object isConfirmBudget = yesNoDictMap.get(opportunity.getIsConfirmBudget());
            if (isConfirmBudget != null) {
                opportunityMergeVo.setIsConfirmBudgetLabel(isConfirmBudget.toString());
            }
            //是否确认时间
            Object isConfirmTime = yesNoDictMap.get(opportunity.getIsConfirmTime());
            if (isConfirmTime != null) {
                opportunityMergeVo.setIsConfirmTimeLabel(isConfirmTime.toString());
            }
            //投标评价形式
            Object bidEvaluationForm = bidEvaluationFormDictMap.get(opportunity.getBidEvaluationForm());
            if (bidEvaluationForm != null) {
                opportunityMergeVo.setBidEvaluationFormLabel(bidEvaluationForm.toString());
            }
            //赋值阶段流程名字
            StageProcessEntity stageProcess = stageProcessService.getById(opportunity.getStageProcessId());
            if (ToolUtil.isNotEmpty(stageProcess)) {
                opportunityMergeVo.setStageProcessName(stageProcess.getProcessName());
            }
            //赋值阶段名字
            OpportunityStage opportunityStage = opportunityStageService.getById(opportunity.getCustomerStageId());
            if (ToolUtil.isNotEmpty(opportunityStage)) {
                opportunityMergeVo.setCustomerStageName(opportunityStage.getCustomerStageName());
            }
            // Region text is province/city/county, each part added only when the one before it is
            // present, e.g. "A/B/C" or just "A"; checkedPropertyToMap later splits this same text
            // on "/" to restore the three fields.
            if (StringUtil.isNotBlank(opportunity.getProvince())) {
                StringBuilder sb = new StringBuilder();
                sb.append(opportunity.getProvince());
                if (StringUtil.isNotBlank(opportunity.getCity())) {
                    sb.append("/").append(opportunity.getCity());
                    if (StringUtil.isNotBlank(opportunity.getCounty())) {
                        sb.append("/").append(opportunity.getCounty());
                    }
                }
                opportunityMergeVo.setRegion(sb.toString());
            }
            // Output order follows the input entity list, which is the order listByIds returned.
            opportunityMergeVoList.add(opportunityMergeVo);
        }
        return opportunityMergeVoList;
    }

    /**
     * <p>
     * 商机合并
     * </p>
     *
     * @param dto 合并结果vo
     * @return 商机合并结果
     */
    @Override
    @Transactional
    public Boolean merge(OpportunityMergeDto dto) {
        // Without a primary block the call is rejected before anything is written.
        if (ToolUtil.isEmpty(dto.getPrimaryOpportunity())) {
            throw new HussarCoreException("参数缺失");
        }
        //点击合并条数不大于1，无需合并返回成功
        if (dto.getOpportunityList().size() <= 1) {
            return true;
        }
        //获取主商机相关信息
        PrimaryOpportunityDto primaryDto = dto.getPrimaryOpportunity();
        Long primaryOpportunityId = primaryDto.getPrimaryOpportunityId();
        String primaryOpportunityName = primaryDto.getPrimaryOpportunityName();
        //勾选客户id
        Long checkedCustomerId=primaryDto.getCheckedCustomerId();
        //添加合并记录表
        OpportunityMergeRecord opportunityMergeRecord = new OpportunityMergeRecord();
        // The merge record is saved first so that its generated mergeRecordId is available when
        // the snapshot rows are built inside the loop.
        opportunityMergeRecord.setOpportunityId(primaryOpportunityId);
        opportunityMergeRecord.setOpportunityName(primaryOpportunityName);
        opportunityMergeRecordService.save(opportunityMergeRecord);
        //主商机
        OpportunityEntity primaryOpportunity = opportunityService.getById(primaryOpportunityId);
        primaryOpportunity.getCustomerId();
        // The chosen customer can differ from the primary's own; its name, when found, is passed
        // to the quotation update near the end, and a missing customer leaves the name null.
        CustomerEntity checkedCustomer = customerService.getById(checkedCustomerId);
        //勾选客户名
        String checkedCustomerName = null;
        if(ToolUtil.isNotEmpty(checkedCustomer)){
            checkedCustomerName = checkedCustomer.getCustomerName();
        }
        //获取所有商机id
        List<OpportunityMergeVo> opportunityMergeVoList = dto.getOpportunityList();
        // totalOpportunityIdList holds every listed id including the primary;
        // mergeOpportunityIdList is a copy without it. Because the id is a Long, remove(Object)
        // drops only its first occurrence, e.g. [5, 8, 9] with primary 8 becomes [5, 9].
        List<Long> totalOpportunityIdList = opportunityMergeVoList.stream().map(OpportunityMergeVo::getOpportunityId).collect(Collectors.toList());
        List<Long> mergeOpportunityIdList = new ArrayList<>(totalOpportunityIdList);
        mergeOpportunityIdList.remove(primaryOpportunityId);
        // opportunityMap collects chosen values keyed by entity property names and is later turned
        // into an OpportunityEntity through JSON, so only keys that match a property take effect.
        // The grouping by field name that follows is taken before
        // putCheckedPropertyOpportunityInfo appends derived entries, so it holds only the caller's
        // own choices, while checkedPropertyToMap sees both.
        Map<String, Object> opportunityMap = new HashMap<>();
        //挑选已勾选的字段，放入主商机参数
        List<CheckedPropertyOpportunityInfo> checkedPropertyOpportunityInfoList = primaryDto.getCheckedPropertyOpportunityInfoList();
        //挑选过的勾选字段 变更状态跟负责人
        Map<String, List<CheckedPropertyOpportunityInfo>> checkedPropertyOpportunityInfoMap = checkedPropertyOpportunityInfoList.stream().collect(Collectors.groupingBy(CheckedPropertyOpportunityInfo::getValue));
        //处理额外勾选字段
        putCheckedPropertyOpportunityInfo(primaryOpportunityId, checkedPropertyOpportunityInfoList, primaryOpportunity, opportunityMergeVoList, checkedPropertyOpportunityInfoMap);
        //勾选的信息
        Map<String, Map<String, String>> checkPropertyMap = checkedPropertyToMap(checkedPropertyOpportunityInfoList, opportunityMap);
        //保存合并表
        List<Long> mergeOpportunityId = opportunityMergeVoList.stream().map(OpportunityMergeVo::getOpportunityId).collect(Collectors.toList());
        // Each map groups related-record rows by opportunity id as text, which is why
        // getRelationIds looks up with opportunityId + "". The id list includes the primary, so
        // its related ids are recorded too.
        Map<String, List<OpportunityRelationInfoVo>> relationRecordMap = new HashMap<>();
        Map<String, List<OpportunityRelationInfoVo>> relationFileMap = new HashMap<>();
        Map<String, List<OpportunityRelationInfoVo>> relationOperationMap = new HashMap<>();
        Map<String, List<OpportunityRelationInfoVo>> relationTasKMap = new HashMap<>();
        Map<String, List<OpportunityRelationInfoVo>> relationCompetitorAnalysMap = new HashMap<>();
        Map<String, List<OpportunityRelationInfoVo>> relationProductMap = new HashMap<>();
        Map<String, List<OpportunityRelationInfoVo>> relationQuoteMap = new HashMap<>();
        Map<String, List<OpportunityRelationInfoVo>> relationContactCharacterMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(mergeOpportunityId)) {
            //快照相关业务
            //1.1联系记录
            List<OpportunityRelationInfoVo> relationRecordList = opportunityMergeMapper.selectRelationRecord(mergeOpportunityId);
            // groupingBy throws on a null key, so every related row returned by the mapper has to
            // carry an opportunity id.
            relationRecordMap = relationRecordList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
            //1.2附件文件关系
            List<OpportunityRelationInfoVo> relationFileList = opportunityMergeMapper.selectRelationFile(mergeOpportunityId);
            relationFileMap = relationFileList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
            //1.3经营计划
            List<OpportunityRelationInfoVo> relationOperationList = opportunityMergeMapper.selectRelationOperation(mergeOpportunityId);
            relationOperationMap = relationOperationList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
            //1.4任务
            List<OpportunityRelationInfoVo> relationTaskList = opportunityMergeMapper.selectRelationTask(mergeOpportunityId);
            relationTasKMap = relationTaskList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
            //1.5商机产品
            List<OpportunityRelationInfoVo> relationProductList = opportunityMergeMapper.selectRelationProduct(mergeOpportunityId);
            relationProductMap = relationProductList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
            //1.6竞争对手
            List<OpportunityRelationInfoVo> relationCompetitorAnalysisList = opportunityMergeMapper.selectRelationCompetitorAnalysis(mergeOpportunityId);
            relationCompetitorAnalysMap = relationCompetitorAnalysisList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
            //1.7报价
            List<OpportunityRelationInfoVo> relationQuoteList = opportunityMergeMapper.selectRelationQuote(mergeOpportunityId);
            relationQuoteMap = relationQuoteList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
            //1.8联系人关系角色
            List<OpportunityRelationInfoVo> relationContactCharacterList = opportunityMergeMapper.selectRelationContactCharacter(mergeOpportunityId);
            relationContactCharacterMap = relationContactCharacterList.stream().collect(Collectors.groupingBy(OpportunityRelationInfoVo::getOpportunityId));
        }
        //记录除主商机信息
        List<Long> deleteOpportunityIdList = new ArrayList<>();
        // Filled in list order and excluding the primary; this list drives the soft delete and
        // every migration call after the loop.
        List<OpportunityMergeInfo> opportunityMergeInfoList = new ArrayList<>();
        //记录除主商机 勾选团队成员信息
        List<Map<String, Object>> checkedTeamMember = new ArrayList<>();
        //记录所有人员 推送使用
        Set<String> users = new HashSet<>();
        // Set inside the loop only for opportunities that have chosen fields, and it is the same
        // merge record id each time.
        Long opportunityMergeRecordId = null;
        for (OpportunityMergeVo opportunityMergeVo : opportunityMergeVoList) {
            Long opportunityId = opportunityMergeVo.getOpportunityId();
            // Long.equals compares values, so the primary is excluded even when the list holds a
            // different Long instance for it.
            if (!opportunityId.equals(primaryDto.getPrimaryOpportunityId())) {
                deleteOpportunityIdList.add(opportunityId);
            }
            //获取所有负责人id封装
            users.add(String.valueOf(opportunityMergeVo.getChargePersonId()));
            //获取所有团队成员id封装
            users.addAll(opportunityMergeVo.getTeamNumberList().stream().map(teamNumber -> teamNumber.get("personId").toString()).collect(Collectors.toList()));
            //封装快照
            //循环快照 然后封装给info
            OpportunityMergeInfo opportunityMergeInfo = new OpportunityMergeInfo();
            // A snapshot is started for every opportunity, the primary included, but it is saved
            // only when that opportunity supplied at least one chosen field.
            opportunityMergeInfo.setOpportunityId(opportunityId);
            opportunityMergeInfo.setOldRecordIds(getRelationIds(relationRecordMap, opportunityId));
            opportunityMergeInfo.setOldFileInfoIds(getRelationIds(relationFileMap, opportunityId));
            opportunityMergeInfo.setOldOperationIds(getRelationIds(relationOperationMap, opportunityId));
            opportunityMergeInfo.setOldTaskIds(getRelationIds(relationTasKMap, opportunityId));
            opportunityMergeInfo.setOldCompetitorIds(getRelationIds(relationCompetitorAnalysMap, opportunityId));
            opportunityMergeInfo.setOldProductIds(getRelationIds(relationProductMap, opportunityId));
            opportunityMergeInfo.setOldQuoteIds(getRelationIds(relationQuoteMap, opportunityId));
            opportunityMergeInfo.setOldContactIds(getRelationIds(relationContactCharacterMap, opportunityId));
            //根据每条商机信息封装信息
            //获取所有本条商机勾选字段、值
            Map<String, String> checkedProperyByOpportunityMap = checkPropertyMap.get(String.valueOf(opportunityId));
            if (CollectionUtil.isEmpty(checkedProperyByOpportunityMap)) {
                //当前字段没有被勾选过 不进行记录
                continue;
            } else {
                try {
                    opportunityMergeRecordId = opportunityMergeRecord.getMergeRecordId();
                    //封装快照数据
                    makeOpportunityMergeInfo(opportunityMergeVo, checkedProperyByOpportunityMap, opportunityMergeInfo, checkedTeamMember);
                    opportunityMergeInfo.setMergeRecordId(opportunityMergeRecordId);
                    opportunityMergeInfoList.add(opportunityMergeInfo);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        //保存快照信息
        opportunityMergeInfoService.saveBatch(opportunityMergeInfoList);

        //更新主商机
        OpportunityEntity opportunity = JSONObject.parseObject(JSONObject.toJSONString(opportunityMap), OpportunityEntity.class);
        String primaryChargePersonId = "";
        String primaryChargePerson = "";
        // The explicit set(...) update writes the listed date, budget and customer columns even
        // when they are null, while updateById below, under MyBatis-Plus's default null handling,
        // writes only the non-null chosen values; together they apply the choices to the primary
        // row.
        opportunity.setOpportunityId(primaryOpportunityId);
        opportunityService.update(new LambdaUpdateWrapper<OpportunityEntity>().set(OpportunityEntity::getEndTime, opportunity.getEndTime())
                .set(OpportunityEntity::getLoseDate, opportunity.getLoseDate()).set(OpportunityEntity::getSuccessDate, opportunity.getSuccessDate())
                .set(OpportunityEntity::getLaunchDatePlan, opportunity.getLaunchDatePlan()).set(OpportunityEntity::getTenderDate, opportunity.getTenderDate())
                .set(OpportunityEntity::getFindTime, opportunity.getFindTime())
                .set(OpportunityEntity::getNextTime, opportunity.getNextTime()).set(OpportunityEntity::getBidOpeningTime, opportunity.getBidOpeningTime())
                .set(OpportunityEntity::getCustomerBudget, opportunity.getCustomerBudget())
                .set(OpportunityEntity::getCustomerId, opportunity.getCustomerId())
                .set(OpportunityEntity::getCustomerName, opportunity.getCustomerName())
                .eq(OpportunityEntity::getOpportunityId, opportunity.getOpportunityId()));
        opportunityService.updateById(opportunity);
        // Owner id and display text come from the chosen values; with no chosen owner both stay
        // empty and the notice leaves out the owner part.
        if (ToolUtil.isNotEmpty(opportunity.getChargePersonId())) {
            primaryChargePersonId = opportunity.getChargePersonId().toString();
            primaryChargePerson = opportunity.getOwnDepartmentName() + "-" + opportunity.getChargePersonName();
        }

        // Runs after the snapshot loop so checkedTeamMember already holds the chosen members of
        // every opportunity, and before the merged opportunities are soft-deleted.
        updateTeamMemberInfo(checkedTeamMember, primaryOpportunityId, primaryChargePersonId, deleteOpportunityIdList);

        //逻辑删除被合并商机
        opportunityService.update(new LambdaUpdateWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId, deleteOpportunityIdList).set(OpportunityEntity::getDelFlag, "1"));

        //迁移联系记录
        trackRecordAPIService.mergeTrackRecord(deleteOpportunityIdList, primaryOpportunityId);
        //迁移附件信息
        fileInfoAPIService.mergeFileInfo(deleteOpportunityIdList, primaryOpportunityId);
        //迁移操作记录
        operateRecordAPIService.mergeOperateRecord(deleteOpportunityIdList, primaryOpportunityId);
        //迁移任务
        taskService.mergeTask(deleteOpportunityIdList, primaryOpportunityId);
        //商机产品去重迁移
        mergeOpportunityProduct(mergeOpportunityIdList, primaryOpportunityId, totalOpportunityIdList);
        //竞争对手去重迁移
        mergeCompetitorAnalysis(mergeOpportunityIdList, primaryOpportunityId);

        //迁移联系人的【关系角色】去重
        mergeContactCharacter(checkedCustomerId, primaryOpportunityId, totalOpportunityIdList);

        //迁移商机阶段变更记录
        mergeStageRecord(primaryOpportunityId,checkedPropertyOpportunityInfoMap);

        //迁移报价 更新报价的【客户】和【商机】字段
        iQuotationApiService.updateOpportunityQuotation(checkedCustomerId,checkedCustomerName, primaryOpportunityId, primaryOpportunityName, mergeOpportunityIdList);
        //保存合并操作记录
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // The merge is logged once, against the primary opportunity only, with no content text.
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_MERGE.getId());
        operateRecordDO.setRecordContent(null);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(primaryOpportunityId);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, primaryOpportunityId, primaryOpportunityName, LocalDateTime.now(),false,businessIds);

        // All data changes are done by this point; what follows only builds and sends notices.
        if (CollectionUtil.isEmpty(users)) {
            //无推送对象
            return true;
        }
        String teamMemberInfo = null;
        //团队成员信息
        Map<String, List<Map<String, Object>>> checkedTeamMemberMap = checkedTeamMember.stream().collect(Collectors.groupingBy(teamMember -> teamMember.get("departmentName").toString()));
        if (CollectionUtil.isNotEmpty(checkedTeamMember)) {
            for (String departmentName : checkedTeamMemberMap.keySet()) {
                Set<String> teamMemberNameSet = new HashSet<>();
                String teamMemberInfoByDepartment = null;
                List<Map<String, Object>> checkedTeamMemberList = checkedTeamMemberMap.get(departmentName);
                for (Map<String, Object> checkedTeamMemberInfo : checkedTeamMemberList) {
                    String teamMemberName = checkedTeamMemberInfo.get("label").toString();
                    if (StringUtil.isNotEmpty(teamMemberName) && teamMemberNameSet.add(teamMemberName)) {
                        if (StringUtil.isNotEmpty(teamMemberInfoByDepartment)) {
                            teamMemberInfoByDepartment = teamMemberInfoByDepartment + "、" + checkedTeamMemberInfo.get("label");
                        } else {
                            teamMemberInfoByDepartment = departmentName + "-" + checkedTeamMemberInfo.get("label");
                        }
                    }
                }
                if (StringUtil.isNotEmpty(teamMemberInfo)) {
                    teamMemberInfo = teamMemberInfo + ";" + teamMemberInfoByDepartment;
                } else {
                    teamMemberInfo = teamMemberInfoByDepartment;
                }
            }
        }
        // The acting user comes from the current security context and is named in the notice
        // together with the primary's name, the owner if set, and the team text.
        SecurityUser user = BaseSecurityUtil.getUser();
        String title = "【CRM】商机合并提醒";
        String content = user.getDeptName() + "-" + user.getUserName() + "对【" + primaryOpportunityName + "】进行了合并处理，合并后";
        if (StringUtil.isNotBlank(primaryChargePerson)) {
            content = content + "商机负责人为：" + primaryChargePerson + "，";
        }
        content = content + "团队成员包含：" + teamMemberInfo;
        String userIds = null;
        List<String> userList = new ArrayList<>(users);
        // userIds joins the same person ids into one comma list for the unified message, while the
        // mobile push takes the list itself.
        for (String userId : userList) {
            if (StringUtil.isNotEmpty(userIds)) {
                userIds = userIds + "," + userId;
            } else {
                userIds = userId;
            }
        }
        String businessId = String.valueOf(primaryOpportunityId);
        // The push carries the primary opportunity id as its business id so the notice refers to
        // the merged record.
        EimPushUtil.pushJqxArticleMessage(title, content, PushMessageEnum.OPPORTUNITY.getMobile(), businessId, userList);
        //待办统一消息
        String contentUnify = "【商机合并】" + content;
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        // The link is the CRM base URL, the opportunity path fragment from PushMessageEnum, and
        // the business id wrapped in double quotes.
        String unifyWebUrl = unifyProperties.getCrmUrl() + PushMessageEnum.OPPORTUNITY.getUnify() + "\"" + businessId + "\"";
        addSysMessageType.setBusinessAddress(unifyWebUrl);
        LocalDateTime date = LocalDateTime.now();
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIds, user.getUserName(), unifyWebUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);
        return true;
    }

    /**
     * <p>
     * 处理额外勾选的字段
     * </p>
     *
     * @param checkedPropertyOpportunityInfoList    所有勾选字段
     * @param opportunityMap                        主商机相关字段
     * @return                                      结果
     */
    private Map<String, Map<String, String>> checkedPropertyToMap(List<CheckedPropertyOpportunityInfo> checkedPropertyOpportunityInfoList, Map<String, Object> opportunityMap) {
        // Builds two views of the choices in one pass: the returned map, keyed by opportunity id
        // and then field name, feeds the snapshots, and opportunityMap, keyed by field name, feeds
        // the primary update. When two entries name the same field, the later one in the list
        // overwrites the earlier in opportunityMap.
        Map<String, Map<String, String>> checkedPropertyMap = new HashMap<>();
        for (CheckedPropertyOpportunityInfo checkedPropertyOpportunityInfo : checkedPropertyOpportunityInfoList) {
            String value = checkedPropertyOpportunityInfo.getValue();
            // Tags and team members are multi-select: their result holds one map per contributing
            // opportunity, with opportunityId and a comma-separated id list under value.
            if ("labelList".equals(value) || "teamNumberList".equals(value)) {
                List<Map<String, Object>> resultList = checkedPropertyOpportunityInfo.getResult();
                for (Map<String, Object> result : resultList) {
                    String opportunityId = result.get("opportunityId").toString();
                    String valueList = result.get("value").toString();
                    Map<String, String> checkedPropertyOpportunityMap = checkedPropertyMap.get(opportunityId);
                    if (CollectionUtil.isEmpty(checkedPropertyOpportunityMap)) {
                        checkedPropertyOpportunityMap = new HashMap<>();
                    }
                    checkedPropertyOpportunityMap.put(value, valueList);
                    if ("labelList".equals(value)) {
                        // Tag ids accumulate across opportunities, e.g. results "1,2" then "2,5"
                        // give "1,2,2,5", reduced to "1,2,5" after the loop. The labelList key
                        // keeps only this opportunity's ids, while labelId in its map holds the
                        // running total at that point.
                        Object labelIdValue = opportunityMap.get("labelId");
                        if(ToolUtil.isNotEmpty(labelIdValue)){
                            valueList = labelIdValue + "," +valueList;
                        }
                        opportunityMap.put("labelId", valueList);
                        checkedPropertyOpportunityMap.put("labelId", valueList);
                    }
                    // teamMember is the key makeOpportunityMergeInfo matches against the snapshot
                    // field of that name; team members are not written into opportunityMap.
                    if ("teamNumberList".equals(value)) {
                        checkedPropertyOpportunityMap.put("teamMember", valueList);
                    }
                    checkedPropertyMap.put(opportunityId, checkedPropertyOpportunityMap);
                }
            } else {
                // Single-value entries carry their own opportunityId; both the code under value
                // and the display text under label are recorded for it.
                String opportunityId = checkedPropertyOpportunityInfo.getOpportunityId().toString();
                Map<String, String> checkedPropertyByOpportunityMap = checkedPropertyMap.get(opportunityId);
                if (CollectionUtil.isEmpty(checkedPropertyByOpportunityMap)) {
                    checkedPropertyByOpportunityMap = new HashMap<>();
                }
                String label = checkedPropertyOpportunityInfo.getLabel();
                String resultValue = checkedPropertyOpportunityInfo.getResultValue();
                String resultLabel = checkedPropertyOpportunityInfo.getResultLabel();
                if (StringUtil.isNotEmpty(value)) {
                    checkedPropertyByOpportunityMap.put(value, resultValue);
                    // These four id fields are stored as Long so the JSON conversion yields
                    // numbers; a non-numeric result throws NumberFormatException, and a blank one
                    // falls through to the last branch and is stored as text.
                    if ("checkedPersonId".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        opportunityMap.put(value, Long.valueOf(resultValue));
                    } else if ("campaignId".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        opportunityMap.put(value, Long.valueOf(resultValue));
                    } else if ("agentId".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        opportunityMap.put(value, Long.valueOf(resultValue));
                    } else if ("ownDepartment".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        opportunityMap.put(value, Long.valueOf(resultValue));
                    } else if ("region".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        String[] region = resultValue.split("/");
                        if (region.length > 0) {
                            opportunityMap.put("province", region[0]);
                            if (region.length > 1) {
                                opportunityMap.put("city", region[1]);
                                if (region.length > 2) {
                                    opportunityMap.put("county", region[2]);
                                }
                            }
                        }
                    } else {
                        opportunityMap.put(value, resultValue);
                    }
                }
                // Display text is stored under the label key, e.g. tradeLabel next to trade, in
                // both maps.
                if (StringUtil.isNotEmpty(label)) {
                    checkedPropertyByOpportunityMap.put(label, resultLabel);
                    opportunityMap.put(label, resultLabel);
                }
                checkedPropertyMap.put(opportunityId, checkedPropertyByOpportunityMap);
            }
        }
        // distinct keeps the first occurrence of each id in order before the list is joined back
        // with commas.
        Object labelIds = opportunityMap.get("labelId");
        if (ToolUtil.isNotEmpty(labelIds)) {
            List<String> labelIdList = Arrays.stream(String.valueOf(labelIds).split(",")).distinct().collect(Collectors.toList());
            String labelIdToString = StringUtil.join(labelIdList, ",");
            opportunityMap.put("labelId", labelIdToString);
        }
        return checkedPropertyMap;
    }

    /**
     * <p>
     * 获取因关联关系快照数据
     * </p>
     *
     * @param relationMap   关联关系id(map)
     * @param opportunityId 对应商机
     * @return 结果信息
     */
    private String getRelationIds(Map<String, List<OpportunityRelationInfoVo>> relationMap, Long opportunityId) {
        // Returns the related ids as a JSON array of strings, e.g. ["11","12"], or null when the
        // opportunity has no rows of that kind, leaving that snapshot column empty.
        List<OpportunityRelationInfoVo> relationList = relationMap.get(opportunityId + "");
        if (CollectionUtil.isNotEmpty(relationList)) {
            List<String> relationIdList = relationList.stream().map(OpportunityRelationInfoVo::getRelationId).collect(Collectors.toList());
            return JSONObject.toJSONString(relationIdList);
        }
        return null;
    }


    /**
     * <p>
     * 合并快照
     * </p>
     *
     * @param opportunityMergeVo                商机信息转vo
     * @param checkedProperyByOpportunityMap    被勾选过的字段
     * @param opportunityMergeInfo              合并快照
     * @param checkedTeamMember                 除主商机外被勾选团队成员
     * @throws IllegalAccessException 异常
     */
    private void makeOpportunityMergeInfo(OpportunityMergeVo opportunityMergeVo, Map<String, String> checkedProperyByOpportunityMap, OpportunityMergeInfo opportunityMergeInfo, List<Map<String, Object>> checkedTeamMember) throws IllegalAccessException {
        //从opportunityMergeVo赋予值
        BeanUtil.copyProperties(opportunityMergeVo, opportunityMergeInfo);
        // These ids are Long on the view but text on the snapshot, so they are converted here;
        // only positive values are set, and anything else is left as the copy produced it.
        Long chargePersonId = opportunityMergeVo.getChargePersonId();
        if (chargePersonId != null && chargePersonId > 0) {
            opportunityMergeInfo.setChargePersonId(String.valueOf(chargePersonId));
        }
        Long campaignId = opportunityMergeVo.getCampaignId();
        if (campaignId != null && campaignId > 0) {
            opportunityMergeInfo.setCampaignId(String.valueOf(campaignId));
        }
        Long ownDepartment = opportunityMergeVo.getOwnDepartment();
        if (ownDepartment != null && ownDepartment > 0) {
            opportunityMergeInfo.setOwnDepartment(String.valueOf(ownDepartment));
        }

        // Every declared field of the snapshot class is visited, and each one that is not skipped
        // is overwritten with JSON text describing its value and whether it was chosen.
        Class<?> clazz = opportunityMergeInfo.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            //允许访问私有属性
            field.setAccessible(true);
            String fieldName = field.getName();
            //获取对应的属性
            String value = checkedProperyByOpportunityMap.get(fieldName);
            if ("mergeInfoId".equals(fieldName) || "mergeRecordId".equals(fieldName) || "opportunityId".equals(fieldName)) {
                //主键不需要
                continue;
            }
            // labelId becomes the JSON of this opportunity's tag list with a checked flag per tag;
            // the value passed is the running tag total from checkedPropertyToMap, so a tag counts
            // as chosen when its id appears there.
            if ("labelId".equals(fieldName)) {
                //多选框标签
                List<Map<String, Object>> labelList = opportunityMergeVo.getLabelList();
                String labelValue = getMultipleChoiceValue(labelList, value, null);
                field.set(opportunityMergeInfo, labelValue);
                continue;
            }
            // Team members are marked the same way, and the chosen ones are also collected into
            // checkedTeamMember for the team rebuild.
            if ("teamMember".equals(fieldName)) {
                //团队成员内比较
                List<Map<String, Object>> teamNumberList = opportunityMergeVo.getTeamNumberList();
                String teamMemberValue = getMultipleChoiceValue(teamNumberList, value, checkedTeamMember);
                field.set(opportunityMergeInfo, teamMemberValue);
                continue;
            }
            // Dictionary-backed fields keep their display label next to the code, so the snapshot
            // can be shown without a dictionary lookup.
            Map<String, String> properyMap = new HashMap<>();
            switch (fieldName) {
                case "trade":
                    properyMap.put("label", opportunityMergeVo.getTradeLabel());
                    break;
                case "sex":
                    properyMap.put("label", opportunityMergeVo.getSexLabel());
                    break;
                case "opopportunityType":
                    properyMap.put("label", opportunityMergeVo.getOpopportunityTypeLabel());
                    break;
                case "opopportunityFrom":
                    properyMap.put("label", opportunityMergeVo.getOpopportunityFromLabel());
                    break;
                case "importance":
                    properyMap.put("label", opportunityMergeVo.getImportanceLabel());
                    break;
                case "opportunityWinRate":
                    properyMap.put("label", opportunityMergeVo.getOpportunityWinRateLabel());
                    break;
                case "purchaseMethod":
                    properyMap.put("label", opportunityMergeVo.getPurchaseMethodLabel());
                    break;
                case "consultationMethod":
                    properyMap.put("label", opportunityMergeVo.getConsultationMethodsLabel());
                    break;
                case "winningElements":
                    properyMap.put("label", opportunityMergeVo.getWinningElementsLabel());
                    break;
                case "loseReason":
                    properyMap.put("label", opportunityMergeVo.getLoseReasonLabel());
                    break;
                case "isConfirmBusiness":
                    properyMap.put("label", opportunityMergeVo.getIsConfirmBusinessLabel());
                    break;
                case "isConfirmPerson":
                    properyMap.put("label", opportunityMergeVo.getIsConfirmPersonLabel());
                    break;
                case "isConfirmScheme":
                    properyMap.put("label", opportunityMergeVo.getIsConfirmSchemeLabel());
                    break;
                case "isConfirmBudget":
                    properyMap.put("label", opportunityMergeVo.getIsConfirmBudgetLabel());
                    break;
                default:
                    break;
            }
            // A chosen field stores the picked value with checked 1; an unchosen one stores its
            // current value as text with checked 0. Either way the result is JSON with keys label,
            // value, checked and isRadio, e.g. a chosen trade code 3 with label IT.
            if (checkedProperyByOpportunityMap.containsKey(fieldName)) {
                properyMap.put("value", value);
                properyMap.put("checked", "1");
            } else {
                // Unchosen fields whose names start with old keep the relation-id JSON set in
                // merge and are not wrapped.
                if (fieldName.startsWith("old")) {
                    //原始字段后台使用不需要封装
                    continue;
                }
                properyMap.put("checked", "0");
                properyMap.put("value", field.get(opportunityMergeInfo) == null ? null : field.get(opportunityMergeInfo).toString());
            }
            properyMap.put("isRadio", "1");
            String propertyValue = JSONObject.toJSONString(properyMap);
            // Every remaining declared field has to be String-typed, since a JSON string is
            // assigned to it reflectively.
            field.set(opportunityMergeInfo, propertyValue);
        }
    }


    /**
     * <p>
     * 对于多选框弹框的值处理
     * </p>
     *
     * @param multipleChoiceList    多选框下拉框属于哪种
     * @param value                 勾选值
     * @param checkedTeamMember     收集被勾选的项，为null时不收集
     * @return                      处理结果
     */
    private String getMultipleChoiceValue(List<Map<String, Object>> multipleChoiceList, String value, List<Map<String, Object>> checkedTeamMember) {
        // Marks each option in place with checked 1 when its value is in the comma list and 0
        // otherwise, adds isRadio 0, and returns the whole list as JSON; e.g. options 4 and 7 with
        // value "7" give 4 unchecked and 7 checked. A null option list serializes as the text
        // null.
        List<String> checkedList = null;
        if (StringUtil.isNotEmpty(value)) {
            checkedList = Arrays.stream(value.split(",")).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(multipleChoiceList)) {
            for (Map<String, Object> labelMap : multipleChoiceList) {
                String multipleChoiceValue = labelMap.get("value").toString();
                if (checkedList == null || CollectionUtil.isEmpty(checkedList) || !checkedList.contains(multipleChoiceValue)) {
                    labelMap.put("checked", "0");
                } else {
                    // Chosen options are added by reference, so the maps gathered here already
                    // carry checked 1 and every key set in toMergeVo.
                    if (checkedTeamMember != null) {
                        checkedTeamMember.add(labelMap);
                    }
                    labelMap.put("checked", "1");
                }
                labelMap.put("isRadio", "0");
            }
        }
        return JSONObject.toJSONString(multipleChoiceList);
    }

    /**
     * <p>
     * 更新团队成员
     * </p>
     *
     * @param checkedTeamMember         除主商机外被勾选团队成员
     * @param primaryOpportunityId      主商机
     * @param primaryChargePersonId     主商机负责人
     * @param deleteOpportunityIdList   被删除商机信息
     */
    private void updateTeamMemberInfo(List<Map<String, Object>> checkedTeamMember, Long primaryOpportunityId, String primaryChargePersonId, List<Long> deleteOpportunityIdList) {
        //团队成员信息
        Map<String, List<Map<String, Object>>> checkedTeamMemberMap = checkedTeamMember.stream().collect(Collectors.groupingBy(teamMember -> teamMember.get("personId").toString()));
        // Chosen members are grouped by person, since one person can sit on several merged
        // opportunities; one team-member row per person is kept and pointed at the primary.
        List<Long> teamMemberIdList = new ArrayList<>();
        List<TeamMeberEntity> teamMemberEntityList = new ArrayList<>();
        for (String personId : checkedTeamMemberMap.keySet()) {
            List<Map<String, Object>> checkedTeamMemberList = checkedTeamMemberMap.get(personId);
            // For the owner, the row with isCharge 1 is kept when there is one, else the first;
            // only its id and new businessId are set, so under default null handling its other
            // columns stay as they are.
            if (personId.equals(primaryChargePersonId)) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                //负责人人员 类型为负责人的优先保留
                if (CollectionUtil.isEmpty(checkedTeamMemberList)) {
                    throw new HussarCoreException("团队成员中应该包含负责人信息");
                }
                Map<String, Object> chargePersonTeamMember = checkedTeamMemberList.get(0);
                if (checkedTeamMemberList.size() > 1) {
                    //优先保留负责人的数据
                    for (Map<String, Object> teamMemberMap : checkedTeamMemberList) {
                        if ("1".equals(teamMemberMap.get("isCharge").toString())) {
                            chargePersonTeamMember = teamMemberMap;
                            break;
                        }
                    }
                }
                // value holds the team-member row id as text, parsed back to long for the update.
                Long teamMemberId = Long.parseLong(chargePersonTeamMember.get("value").toString());
                teamMeberEntity.setTeamMeberId(teamMemberId);
                teamMeberEntity.setBusinessId(primaryOpportunityId);
                teamMemberEntityList.add(teamMeberEntity);
                teamMemberIdList.add(teamMemberId);
                continue;
            }
            //其他人员 优先保留可编辑
            TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
            // For other people the first row is the default; a row with isCharge 1 wins outright
            // and is set to modify power 1, isCharge 0 and role "6"; otherwise a row with modify
            // power 1 replaces a default without it, e.g. rows with powers 0 then 1 keep the
            // second.
            Map<String, Object> teamMember = checkedTeamMemberList.get(0);
            String modifyPower;
            try {
                // A missing modifyPower key makes toString throw, which is caught and treated as
                // 0.
                modifyPower = teamMember.get("modifyPower").toString();
            } catch (Exception e) {
                modifyPower = "0";
            }
            if (CollectionUtil.isNotEmpty(checkedTeamMemberList)) {
                for (Map<String, Object> teamMemberMap : checkedTeamMemberList) {
                    // isCharge is read without a guard, so every map collected here has to carry
                    // it.
                    if ("1".equals(teamMemberMap.get("isCharge").toString())) {
                        //保留负责人
                        teamMember = teamMemberMap;
                        teamMeberEntity.setModifyPower("1");
                        teamMeberEntity.setIsCharge("0");
                        teamMeberEntity.setMemberRole("6");
                        break;
                    } else {
                        String thisModifyPower;
                        try {
                            thisModifyPower = teamMemberMap.get("modifyPower").toString();
                        } catch (Exception e) {
                            thisModifyPower = "0";
                        }
                        if (!thisModifyPower.equals(modifyPower) && "1".equals(thisModifyPower)) {
                            teamMember = teamMemberMap;
                        }
                    }
                }
            }
            Long teamMemberId = Long.parseLong(teamMember.get("value").toString());
            teamMeberEntity.setTeamMeberId(teamMemberId);
            teamMeberEntity.setBusinessId(primaryOpportunityId);
            teamMemberEntityList.add(teamMeberEntity);
            teamMemberIdList.add(teamMemberId);
        }
        //更新其余关联成员
        opportunityMergeMapper.updateTeamMemberRelationId(deleteOpportunityIdList, primaryOpportunityId);
        //更新主商机团队信息 （对于其余成员的团队信息采用置为失效的做法）
        teamMeberService.updateBatchById(teamMemberEntityList);
        // Order matters: links of the merged opportunities are moved to the primary first, then
        // the kept rows are updated, then deleteNoCheckedTeamMember runs with the kept ids and the
        // primary id. With no chosen members that last step is skipped.
        if (CollectionUtil.isNotEmpty(teamMemberIdList)) {
            opportunityMergeMapper.deleteNoCheckedTeamMember(teamMemberIdList, primaryOpportunityId);
        }
    }

    /**
     * <p>
     * 获取额外关注字段信息
     * </p>
     *
     * @param primaryOpportunityId                  主商机id
     * @param checkedPropertyOpportunityInfoList    所有勾选字段
     * @param primaryOpportunity                    主商机值
     * @param opportunityMergeVoList                所有参与合并的商机vo
     * @param checkedPropertyOpportunityInfoMap     额外勾选字段
     */
    private void putCheckedPropertyOpportunityInfo(Long primaryOpportunityId, List<CheckedPropertyOpportunityInfo> checkedPropertyOpportunityInfoList,
                                                   OpportunityEntity primaryOpportunity, List<OpportunityMergeVo> opportunityMergeVoList,
                                                   Map<String, List<CheckedPropertyOpportunityInfo>> checkedPropertyOpportunityInfoMap) {
        // Appends derived entries to the caller's list, which merge then passes to
        // checkPropertyToMap; most are copied from the primary opportunity so merging leaves them
        // as they were. The caller's choices have to include chargePersonId and customerStageId,
        // both read with get(0).
        List<Long> opportunityIdList = opportunityMergeVoList.stream().map(OpportunityMergeVo::getOpportunityId).collect(Collectors.toList());
        //查询联系记录数
        long trackRecordCount = trackRecordAPIService.countTrackRecordByTypeIds(opportunityIdList);
        //归属单位
        CheckedPropertyOpportunityInfo chargeOpportunityInfo = checkedPropertyOpportunityInfoMap.get("chargePersonId").get(0);
        // Owning unit follows the opportunity whose owner was chosen, fetched again when that is
        // not the primary.
        OpportunityEntity chargeOpportunity = primaryOpportunity;
        if (!chargeOpportunityInfo.getOpportunityId().equals(primaryOpportunityId)) {
            chargeOpportunity = opportunityService.getById(chargeOpportunityInfo.getOpportunityId());
        }
        CheckedPropertyOpportunityInfo ownUnit = new CheckedPropertyOpportunityInfo();
        // This entry is filed under the chosen owner's opportunity id, so that opportunity gets a
        // snapshot row even if nothing else was chosen from it.
        ownUnit.setLabel("ownUnitName");
        ownUnit.setValue("ownUnit");
        ownUnit.setOpportunityId(chargeOpportunity.getOpportunityId());
        ownUnit.setResultLabel(chargeOpportunity.getOwnUnitName());
        ownUnit.setResultValue(String.valueOf(chargeOpportunity.getOwnUnit()));
        checkedPropertyOpportunityInfoList.add(ownUnit);
        //流转时间
        CheckedPropertyOpportunityInfo recycleTimeInfo = new CheckedPropertyOpportunityInfo();
        recycleTimeInfo.setLabel("recycleTime");
        recycleTimeInfo.setValue("recycleTime");
        // Entries filed under the primary id guarantee the primary always gets a snapshot row.
        recycleTimeInfo.setOpportunityId(primaryOpportunityId);
        // Times are passed as text with the pattern yyyy-MM-dd HH:mm:ss; a null time stays null.
        String recycleTimeToString = null;
        LocalDateTime recycleTime = primaryOpportunity.getRecycleTime();
        if (ToolUtil.isNotEmpty(recycleTime)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            recycleTimeToString = recycleTime.format(formatter);
        }
        recycleTimeInfo.setResultLabel(recycleTimeToString);
        recycleTimeInfo.setResultValue(recycleTimeToString);
        checkedPropertyOpportunityInfoList.add(recycleTimeInfo);
        //资源池
        CheckedPropertyOpportunityInfo resourcePoolIdInfo = new CheckedPropertyOpportunityInfo();
        resourcePoolIdInfo.setLabel("resourcePoolId");
        resourcePoolIdInfo.setValue("resourcePoolId");
        resourcePoolIdInfo.setOpportunityId(primaryOpportunityId);
        resourcePoolIdInfo.setResultLabel(String.valueOf(primaryOpportunity.getResourcePoolId()));
        resourcePoolIdInfo.setResultValue(String.valueOf(primaryOpportunity.getResourcePoolId()));
        checkedPropertyOpportunityInfoList.add(resourcePoolIdInfo);
        //认领人
        CheckedPropertyOpportunityInfo claimPerson = new CheckedPropertyOpportunityInfo();
        claimPerson.setLabel("claimPersonName");
        claimPerson.setValue("claimPerson");
        claimPerson.setOpportunityId(primaryOpportunityId);
        claimPerson.setResultLabel(primaryOpportunity.getClaimPersonName());
        claimPerson.setResultValue(String.valueOf(primaryOpportunity.getClaimPerson()));
        checkedPropertyOpportunityInfoList.add(claimPerson);
        //认领时间
        CheckedPropertyOpportunityInfo claimTimeInfo = new CheckedPropertyOpportunityInfo();
        claimTimeInfo.setLabel("claimTime");
        claimTimeInfo.setValue("claimTime");
        claimTimeInfo.setOpportunityId(primaryOpportunityId);
        String claimTimeToString = null;
        LocalDateTime claimTime = primaryOpportunity.getClaimTime();
        if (ToolUtil.isNotEmpty(claimTime)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            claimTimeToString = claimTime.format(formatter);
        }
        claimTimeInfo.setResultLabel(claimTimeToString);
        claimTimeInfo.setResultValue(claimTimeToString);
        checkedPropertyOpportunityInfoList.add(claimTimeInfo);
        //分配时间
        CheckedPropertyOpportunityInfo allocateTimeInfo = new CheckedPropertyOpportunityInfo();
        allocateTimeInfo.setLabel("allocateTime");
        allocateTimeInfo.setValue("allocateTime");
        allocateTimeInfo.setOpportunityId(primaryOpportunityId);
        String allocateTimeToString = null;
        LocalDateTime allocateTime = primaryOpportunity.getAllocateTime();
        if (ToolUtil.isNotEmpty(allocateTime)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            allocateTimeToString = allocateTime.format(formatter);
        }
        allocateTimeInfo.setResultLabel(allocateTimeToString);
        allocateTimeInfo.setResultValue(allocateTimeToString);
        checkedPropertyOpportunityInfoList.add(allocateTimeInfo);


        //阶段完成时间
        CheckedPropertyOpportunityInfo stageOpportunityInfo = checkedPropertyOpportunityInfoMap.get("customerStageId").get(0);
        // Stage finish time follows the opportunity whose stage was chosen, fetched again when
        // that is not the primary.
        OpportunityEntity stageOpportunity = primaryOpportunity;
        if (!primaryOpportunityId.equals(stageOpportunityInfo.getOpportunityId())) {
            stageOpportunity = opportunityService.getById(stageOpportunityInfo.getOpportunityId());
        }
        CheckedPropertyOpportunityInfo stageFinishTimeInfo = new CheckedPropertyOpportunityInfo();
        stageFinishTimeInfo.setLabel("stageFinishTime");
        stageFinishTimeInfo.setValue("stageFinishTime");
        stageFinishTimeInfo.setOpportunityId(stageOpportunity.getOpportunityId());
        String stageFinishTimeToString = null;
        LocalDateTime stageFinishTime = stageOpportunity.getStageFinishTime();
        if (ToolUtil.isNotEmpty(stageFinishTime)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            stageFinishTimeToString = stageFinishTime.format(formatter);
        }
        stageFinishTimeInfo.setResultLabel(stageFinishTimeToString);
        stageFinishTimeInfo.setResultValue(stageFinishTimeToString);
        checkedPropertyOpportunityInfoList.add(stageFinishTimeInfo);

        //阶段状态
        CheckedPropertyOpportunityInfo customerStageIdInfo = checkedPropertyOpportunityInfoMap.get("customerStageId").get(0);
        // State is derived in priority order: no chosen owner gives unassigned; then the chosen
        // stage's type 20, 21, 22 or 23 gives win, lose, abandon or close; then a pending primary
        // stays pending; then any track record across the merged opportunities gives following;
        // else unprocessed. E.g. owner chosen, stage type 10 and three track records yield
        // following.
        OpportunityStage primaryOpportunityStage = opportunityStageService.getById(customerStageIdInfo.getResultValue());
        CheckedPropertyOpportunityInfo stateInfo = new CheckedPropertyOpportunityInfo();
        stateInfo.setLabel("stateLabel");
        stateInfo.setValue("state");
        stateInfo.setOpportunityId(primaryOpportunityId);
        if (StringUtil.isEmpty(chargeOpportunityInfo.getResultValue())) {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_UNASSIGNED.getField());
        } else if ("20".equals(primaryOpportunityStage.getStageType())) {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_WIN.getField());
        } else if ("21".equals(primaryOpportunityStage.getStageType())) {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_LOSE.getField());
        } else if ("22".equals(primaryOpportunityStage.getStageType())) {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_ABANDON.getField());
        } else if ("23".equals(primaryOpportunityStage.getStageType())) {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_CLOSE.getField());
        } else if (primaryOpportunity.getState().equals(OpportunityEditConstant.OPPORTUNITY_STATE_PENDING.getField())) {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_PENDING.getField());
        } else if (trackRecordCount > 0) {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_FOLLOWING.getField());
        } else {
            stateInfo.setResultValue(OpportunityEditConstant.OPPORTUNITY_STATE_UNPROCESSED.getField());
        }
        checkedPropertyOpportunityInfoList.add(stateInfo);


        //合作伙伴
        CheckedPropertyOpportunityInfo partnerInfo = new CheckedPropertyOpportunityInfo();
        partnerInfo.setLabel("partner");
        partnerInfo.setValue("partnerName");
        partnerInfo.setOpportunityId(primaryOpportunityId);
        partnerInfo.setResultLabel(primaryOpportunity.getPartnerName());
        String partnerId = null;
        if (ToolUtil.isNotEmpty(primaryOpportunity.getPartner())) {
            partnerId = String.valueOf(primaryOpportunity.getPartner());
        }
        partnerInfo.setResultValue(partnerId);
        checkedPropertyOpportunityInfoList.add(partnerInfo);
        //客户内部阶段
        CheckedPropertyOpportunityInfo customerInternalStageInfo = new CheckedPropertyOpportunityInfo();
        customerInternalStageInfo.setLabel("customerInternalStage");
        customerInternalStageInfo.setValue("customerInternalStage");
        customerInternalStageInfo.setOpportunityId(primaryOpportunityId);
        customerInternalStageInfo.setResultLabel(primaryOpportunity.getCustomerInternalStage());
        customerInternalStageInfo.setResultValue(primaryOpportunity.getCustomerInternalStage());
        checkedPropertyOpportunityInfoList.add(customerInternalStageInfo);
        //执行进度
        CheckedPropertyOpportunityInfo progressInfo = new CheckedPropertyOpportunityInfo();
        progressInfo.setLabel("progress");
        progressInfo.setValue("progress");
        progressInfo.setOpportunityId(primaryOpportunityId);
        progressInfo.setResultLabel(primaryOpportunity.getProgress());
        progressInfo.setResultValue(primaryOpportunity.getProgress());
        checkedPropertyOpportunityInfoList.add(progressInfo);
        //计划签约时间
        CheckedPropertyOpportunityInfo planSignTimeInfo = new CheckedPropertyOpportunityInfo();
        planSignTimeInfo.setLabel("planSignTime");
        planSignTimeInfo.setValue("planSignTime");
        planSignTimeInfo.setOpportunityId(primaryOpportunityId);
        planSignTimeInfo.setResultLabel(primaryOpportunity.getPlanSignTime());
        planSignTimeInfo.setResultValue(primaryOpportunity.getPlanSignTime());
        checkedPropertyOpportunityInfoList.add(planSignTimeInfo);
        //最新报价
        CheckedPropertyOpportunityInfo priceManualIdInfo = new CheckedPropertyOpportunityInfo();
        priceManualIdInfo.setLabel("priceManualId");
        priceManualIdInfo.setValue("priceManualId");
        priceManualIdInfo.setOpportunityId(primaryOpportunityId);
        priceManualIdInfo.setResultLabel(String.valueOf(primaryOpportunity.getPriceManualId()));
        priceManualIdInfo.setResultValue(String.valueOf(primaryOpportunity.getPriceManualId()));
        checkedPropertyOpportunityInfoList.add(priceManualIdInfo);
        //项目发起方
        CheckedPropertyOpportunityInfo projectSponsorInfo = new CheckedPropertyOpportunityInfo();
        projectSponsorInfo.setLabel("projectSponsor");
        projectSponsorInfo.setValue("projectSponsor");
        projectSponsorInfo.setOpportunityId(primaryOpportunityId);
        projectSponsorInfo.setResultLabel(primaryOpportunity.getProjectSponsor());
        projectSponsorInfo.setResultValue(primaryOpportunity.getProjectSponsor());
        checkedPropertyOpportunityInfoList.add(projectSponsorInfo);
        //项目背景
        CheckedPropertyOpportunityInfo projectBackgroundInfo = new CheckedPropertyOpportunityInfo();
        projectBackgroundInfo.setLabel("projectBackground");
        projectBackgroundInfo.setValue("projectBackground");
        projectBackgroundInfo.setOpportunityId(primaryOpportunityId);
        projectBackgroundInfo.setResultLabel(primaryOpportunity.getProjectBackground());
        projectBackgroundInfo.setResultValue(primaryOpportunity.getProjectBackground());
        checkedPropertyOpportunityInfoList.add(projectBackgroundInfo);
        //决策过程
        CheckedPropertyOpportunityInfo decisionProcessInfo = new CheckedPropertyOpportunityInfo();
        decisionProcessInfo.setLabel("decisionProcess");
        decisionProcessInfo.setValue("decisionProcess");
        decisionProcessInfo.setOpportunityId(primaryOpportunityId);
        decisionProcessInfo.setResultLabel(primaryOpportunity.getDecisionProcess());
        decisionProcessInfo.setResultValue(primaryOpportunity.getDecisionProcess());
        checkedPropertyOpportunityInfoList.add(decisionProcessInfo);
        //是否需要招投标
        CheckedPropertyOpportunityInfo isNeedTenderInfo = new CheckedPropertyOpportunityInfo();
        // isNeedTender carries the code and isNeedTenderLabel the display text.
        isNeedTenderInfo.setLabel("isNeedTenderLabel");
        isNeedTenderInfo.setValue("isNeedTender");
        isNeedTenderInfo.setOpportunityId(primaryOpportunityId);
        isNeedTenderInfo.setResultLabel(primaryOpportunity.getIsNeedTenderLabel());
        isNeedTenderInfo.setResultValue(primaryOpportunity.getIsNeedTender());
        checkedPropertyOpportunityInfoList.add(isNeedTenderInfo);
        //竞争对手
        CheckedPropertyOpportunityInfo competitorInfo = new CheckedPropertyOpportunityInfo();
        competitorInfo.setLabel("competitorName");
        competitorInfo.setValue("competitorId");
        competitorInfo.setOpportunityId(primaryOpportunityId);
        competitorInfo.setResultLabel(primaryOpportunity.getCompetitorName());
        competitorInfo.setResultValue(String.valueOf(primaryOpportunity.getCompetitorId()));
        checkedPropertyOpportunityInfoList.add(competitorInfo);

        //暂停原因
        CheckedPropertyOpportunityInfo suspendReasonInfo = new CheckedPropertyOpportunityInfo();
        suspendReasonInfo.setLabel("suspendReason");
        suspendReasonInfo.setValue("suspendReason");
        suspendReasonInfo.setOpportunityId(primaryOpportunityId);
        suspendReasonInfo.setResultLabel(primaryOpportunity.getSuspendReason());
        suspendReasonInfo.setResultValue(primaryOpportunity.getSuspendReason());
        checkedPropertyOpportunityInfoList.add(suspendReasonInfo);

        //签单编号
        CheckedPropertyOpportunityInfo orderNumberInfo = new CheckedPropertyOpportunityInfo();
        orderNumberInfo.setLabel("orderNumber");
        orderNumberInfo.setValue("orderNumber");
        orderNumberInfo.setOpportunityId(primaryOpportunityId);
        orderNumberInfo.setResultLabel(String.valueOf(primaryOpportunity.getOrderNumber()));
        orderNumberInfo.setResultValue(String.valueOf(primaryOpportunity.getOrderNumber()));
        checkedPropertyOpportunityInfoList.add(orderNumberInfo);

        //同步转报价
        CheckedPropertyOpportunityInfo synQuoteInfo = new CheckedPropertyOpportunityInfo();
        synQuoteInfo.setLabel("synQuote");
        synQuoteInfo.setValue("synQuote");
        synQuoteInfo.setOpportunityId(primaryOpportunityId);
        synQuoteInfo.setResultLabel(String.valueOf(primaryOpportunity.getSynQuote()));
        synQuoteInfo.setResultValue(String.valueOf(primaryOpportunity.getSynQuote()));
        checkedPropertyOpportunityInfoList.add(synQuoteInfo);

        //商机来源线索
        CheckedPropertyOpportunityInfo originLeadsInfo = new CheckedPropertyOpportunityInfo();
        originLeadsInfo.setLabel("originLeadsName");
        originLeadsInfo.setValue("originLeads");
        originLeadsInfo.setOpportunityId(primaryOpportunityId);
        originLeadsInfo.setResultLabel(primaryOpportunity.getOriginLeadsName());
        originLeadsInfo.setResultValue(String.valueOf(primaryOpportunity.getOriginLeads()));
        checkedPropertyOpportunityInfoList.add(originLeadsInfo);

        //主营产品
        CheckedPropertyOpportunityInfo productInfo = new CheckedPropertyOpportunityInfo();
        productInfo.setLabel("productName");
        productInfo.setValue("productId");
        productInfo.setOpportunityId(primaryOpportunityId);
        productInfo.setResultLabel(primaryOpportunity.getProductName());
        String productIdToString = null;
        if (ToolUtil.isNotEmpty(primaryOpportunity.getProductId())) {
            productIdToString = String.valueOf(primaryOpportunity.getProductId());
        }
        productInfo.setResultValue(productIdToString);
        checkedPropertyOpportunityInfoList.add(productInfo);
        //跟踪人
        CheckedPropertyOpportunityInfo trackPersonInfo = new CheckedPropertyOpportunityInfo();
        trackPersonInfo.setLabel("trackPersonName");
        trackPersonInfo.setValue("trackPerson");
        trackPersonInfo.setOpportunityId(primaryOpportunityId);
        trackPersonInfo.setResultLabel(primaryOpportunity.getTrackPersonName());
        trackPersonInfo.setResultValue(String.valueOf(primaryOpportunity.getTrackPerson()));
        checkedPropertyOpportunityInfoList.add(trackPersonInfo);

        //公司名称
        CheckedPropertyOpportunityInfo companyNameInfo = new CheckedPropertyOpportunityInfo();
        companyNameInfo.setLabel("companyName");
        companyNameInfo.setValue("companyName");
        companyNameInfo.setOpportunityId(primaryOpportunityId);
        companyNameInfo.setResultLabel(primaryOpportunity.getCompanyName());
        companyNameInfo.setResultValue(primaryOpportunity.getCompanyName());
        checkedPropertyOpportunityInfoList.add(companyNameInfo);
        //是否未分配
        CheckedPropertyOpportunityInfo isUnassignedInfo = new CheckedPropertyOpportunityInfo();
        isUnassignedInfo.setLabel("isUnassigned");
        isUnassignedInfo.setValue("isUnassigned");
        isUnassignedInfo.setOpportunityId(primaryOpportunityId);
        isUnassignedInfo.setResultLabel(primaryOpportunity.getIsUnassigned());
        isUnassignedInfo.setResultValue(primaryOpportunity.getIsUnassigned());
        checkedPropertyOpportunityInfoList.add(isUnassignedInfo);
        //流程状态
        CheckedPropertyOpportunityInfo processStateInfo = new CheckedPropertyOpportunityInfo();
        processStateInfo.setLabel("processState");
        processStateInfo.setValue("processState");
        processStateInfo.setOpportunityId(primaryOpportunityId);
        processStateInfo.setResultLabel(primaryOpportunity.getProcessState());
        processStateInfo.setResultValue(primaryOpportunity.getProcessState());
        checkedPropertyOpportunityInfoList.add(processStateInfo);
        //流程key
        CheckedPropertyOpportunityInfo processKeyInfo = new CheckedPropertyOpportunityInfo();
        processKeyInfo.setLabel("processKey");
        processKeyInfo.setValue("processKey");
        processKeyInfo.setOpportunityId(primaryOpportunityId);
        processKeyInfo.setResultLabel(primaryOpportunity.getProcessKey());
        processKeyInfo.setResultValue(primaryOpportunity.getProcessKey());
        checkedPropertyOpportunityInfoList.add(processKeyInfo);
        //当前审批节点
        CheckedPropertyOpportunityInfo processNodeInfo = new CheckedPropertyOpportunityInfo();
        processNodeInfo.setLabel("processNode");
        processNodeInfo.setValue("processNode");
        processNodeInfo.setOpportunityId(primaryOpportunityId);
        processNodeInfo.setResultLabel(primaryOpportunity.getProcessNode());
        processNodeInfo.setResultValue(primaryOpportunity.getProcessNode());
        checkedPropertyOpportunityInfoList.add(processNodeInfo);
        //流程实例id
        CheckedPropertyOpportunityInfo processInstIdInfo = new CheckedPropertyOpportunityInfo();
        processInstIdInfo.setLabel("processInstId");
        processInstIdInfo.setValue("processInstId");
        processInstIdInfo.setOpportunityId(primaryOpportunityId);
        processInstIdInfo.setResultLabel(String.valueOf(primaryOpportunity.getProcessInstId()));
        processInstIdInfo.setResultValue(String.valueOf(primaryOpportunity.getProcessInstId()));
        checkedPropertyOpportunityInfoList.add(processInstIdInfo);
        //审批任务开始时间
        CheckedPropertyOpportunityInfo startTimeInfo = new CheckedPropertyOpportunityInfo();
        startTimeInfo.setLabel("startTime");
        startTimeInfo.setValue("startTime");
        startTimeInfo.setOpportunityId(primaryOpportunityId);
        String startTimeToString = null;
        LocalDateTime startTime = primaryOpportunity.getStartTime();
        if (ToolUtil.isNotEmpty(startTime)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            startTimeToString = startTime.format(formatter);
        }
        startTimeInfo.setResultLabel(startTimeToString);
        startTimeInfo.setResultValue(startTimeToString);
        checkedPropertyOpportunityInfoList.add(startTimeInfo);
        //审批任务结束时间
        CheckedPropertyOpportunityInfo finishTimeInfo = new CheckedPropertyOpportunityInfo();
        finishTimeInfo.setLabel("finishTime");
        finishTimeInfo.setValue("finishTime");
        finishTimeInfo.setOpportunityId(primaryOpportunityId);
        String finishTimeToString = null;
        LocalDateTime finishTime = primaryOpportunity.getFinishTime();
        if (ToolUtil.isNotEmpty(finishTime)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            finishTimeToString = finishTime.format(formatter);
        }
        finishTimeInfo.setResultLabel(finishTimeToString);
        finishTimeInfo.setResultValue(finishTimeToString);
        checkedPropertyOpportunityInfoList.add(finishTimeInfo);
        //流程发起人
        CheckedPropertyOpportunityInfo processCreatorInfo = new CheckedPropertyOpportunityInfo();
        processCreatorInfo.setLabel("processCreator");
        processCreatorInfo.setValue("processCreator");
        processCreatorInfo.setOpportunityId(primaryOpportunityId);
        String processCreatorToString = null;
        if (ToolUtil.isNotEmpty(primaryOpportunity.getProcessCreator())) {
            processCreatorToString = String.valueOf(primaryOpportunity.getProcessCreator());
        }
        processCreatorInfo.setResultLabel(processCreatorToString);
        processCreatorInfo.setResultValue(processCreatorToString);
        checkedPropertyOpportunityInfoList.add(processCreatorInfo);
        //流程发起时间
        CheckedPropertyOpportunityInfo processCreateTimeInfo = new CheckedPropertyOpportunityInfo();
        processCreateTimeInfo.setLabel("processCreateTime");
        processCreateTimeInfo.setValue("processCreateTime");
        processCreateTimeInfo.setOpportunityId(primaryOpportunityId);
        String processCreateTimeToString = null;
        LocalDateTime processCreateTime = primaryOpportunity.getProcessCreateTime();
        if (ToolUtil.isNotEmpty(processCreateTime)) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            processCreateTimeToString = processCreateTime.format(formatter);
        }
        processCreateTimeInfo.setResultLabel(processCreateTimeToString);
        processCreateTimeInfo.setResultValue(processCreateTimeToString);
        checkedPropertyOpportunityInfoList.add(processCreateTimeInfo);
        //赢单可能
        CheckedPropertyOpportunityInfo winPossibilityInfo = new CheckedPropertyOpportunityInfo();
        winPossibilityInfo.setLabel("winPossibility");
        winPossibilityInfo.setValue("winPossibility");
        winPossibilityInfo.setOpportunityId(primaryOpportunityId);
        // Objects.toString with a null default keeps a missing win possibility as null rather than
        // text.
        winPossibilityInfo.setResultLabel(Objects.toString(primaryOpportunity.getWinPossibility(), null));
        winPossibilityInfo.setResultValue(Objects.toString(primaryOpportunity.getWinPossibility(), null));
        checkedPropertyOpportunityInfoList.add(winPossibilityInfo);
    }


    /**
     * <p>
     * 商机产品的去重和迁移
     * </p>
     *
     * @param mergeOpportunityIdList    除主商机外所有商机id
     * @param primaryOpportunityId      主商机id
     * @param totalOpportunityIdList    【除主商机外所有商机id】+【主商机id】
     */
    private void mergeOpportunityProduct(List<Long> mergeOpportunityIdList, Long primaryOpportunityId, List<Long> totalOpportunityIdList) {
        // selectDuplicateId receives both id lists and returns product rows to drop; those are
        // soft-deleted and excluded from the move, and all other products of the merged
        // opportunities move to the primary.
        List<Long> opportunityProductIdList = opportunityProductService.selectDuplicateId(totalOpportunityIdList, mergeOpportunityIdList);
        LambdaUpdateWrapper<OpportunityProduct> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        // The move condition is built first but run last, after the soft delete, so the notIn can
        // still be added to it when duplicates exist.
        lambdaUpdateWrapper.set(OpportunityProduct::getOpportunityId, primaryOpportunityId).in(OpportunityProduct::getOpportunityId, mergeOpportunityIdList);
        if (CollectionUtil.isNotEmpty(opportunityProductIdList)) {
            opportunityProductService.update(new LambdaUpdateWrapper<OpportunityProduct>().set(OpportunityProduct::getDelFlag, "1").in(OpportunityProduct::getId, opportunityProductIdList));
            lambdaUpdateWrapper.notIn(OpportunityProduct::getId, opportunityProductIdList);
        }
        opportunityProductService.update(lambdaUpdateWrapper);
    }

    /**
     * <p>
     * 竞争对手去重和迁移
     * </p>
     *
     * @param mergeOpportunityIdList   除主商机外所有商机id
     * @param primaryOpportunityId     主商机id
     */
    private void mergeCompetitorAnalysis(List<Long> mergeOpportunityIdList, Long primaryOpportunityId) {
        // Competitor ids already active on the primary decide the split: merged rows naming one of
        // them are soft-deleted where they are, the rest move over. E.g. primary has competitors 1
        // and 2 and a merged opportunity has 2 and 3: row 2 is deleted, row 3 moves.
        List<Long> primaryCompetitorIdList = competitorAnalysisService.listObjs(new LambdaQueryWrapper<CompetitorAnalysis>()
                .select(CompetitorAnalysis::getCompetitorId).eq(CompetitorAnalysis::getOpportunityId, primaryOpportunityId)
                .eq(CompetitorAnalysis::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        //主商机已有竞争对手
        if (CollectionUtil.isNotEmpty(primaryCompetitorIdList)) {
            //删除保留主商机相关信息 分解为两部
            //第一步逻辑删除重复的数据 重复数据为两者都有的竞争对手
            competitorAnalysisService.update(new LambdaUpdateWrapper<CompetitorAnalysis>()
                    .set(CompetitorAnalysis::getDelFlag, "1")
                    .in(CompetitorAnalysis::getOpportunityId, mergeOpportunityIdList)
                    .in(CompetitorAnalysis::getCompetitorId, primaryCompetitorIdList));
            //第二步 更新商机id
            competitorAnalysisService.update(new LambdaUpdateWrapper<CompetitorAnalysis>()
                    .set(CompetitorAnalysis::getOpportunityId, primaryOpportunityId)
                    .in(CompetitorAnalysis::getOpportunityId, mergeOpportunityIdList)
                    .notIn(CompetitorAnalysis::getCompetitorId, primaryCompetitorIdList));
        } else {
            //主商机无竞争对手 直接迁移
            competitorAnalysisService.update(new LambdaUpdateWrapper<CompetitorAnalysis>()
                    .set(CompetitorAnalysis::getOpportunityId, primaryOpportunityId)
                    .in(CompetitorAnalysis::getOpportunityId, mergeOpportunityIdList));
        }
    }

    /**
     * <p>
     * 联系人的【关系角色】去重
     * </p>
     *
     * @param checkedCustomerId         勾选客户Id
     * @param primaryOpportunityId      主商机id
     * @param totalOpportunityIdList    【除主商机外所有商机id】+【主商机id】
     */
    private void mergeContactCharacter(Long checkedCustomerId, Long primaryOpportunityId, List<Long> totalOpportunityIdList) {
        //按勾选客户处理
        if (ToolUtil.isNotEmpty(checkedCustomerId)) {
            // Role rows are read with the chosen customer and all ids before every role row of
            // those opportunities, the primary's included, is soft-deleted; then for each contact
            // the row with the latest changeTime is revived and moved to the primary. E.g. a
            // contact with roles changed at two times keeps only the later row.
            List<ContactCharacterEntity> contactCharacterEntityList = contactCharacterService.selectContactCharacter(checkedCustomerId, totalOpportunityIdList);
            contactCharacterService.update(new LambdaUpdateWrapper<ContactCharacterEntity>().set(ContactCharacterEntity::getDelFlag, "1").in(ContactCharacterEntity::getOpportunityId, totalOpportunityIdList));
            if (CollectionUtil.isNotEmpty(contactCharacterEntityList)) {
                //各取联系人最新的角色保存在主商机内
                List<Long> idList = contactCharacterEntityList.stream()
                        .collect(Collectors.groupingBy(ContactCharacterEntity::getContactId))
                        .values().stream()
                        .map(list -> list.stream()
                                .max(Comparator.comparing(ContactCharacterEntity::getChangeTime))
                                .orElse(null))
                        .filter(Objects::nonNull)
                        .map(ContactCharacterEntity::getId)
                        .collect(Collectors.toList());
                contactCharacterService.update(new LambdaUpdateWrapper<ContactCharacterEntity>()
                        .set(ContactCharacterEntity::getDelFlag, "0")
                        .set(ContactCharacterEntity::getOpportunityId, primaryOpportunityId).in(ContactCharacterEntity::getId, idList));
            }
        } else {
            // Without a chosen customer, every role row of the merged opportunities, primary
            // included, is soft-deleted and none is revived.
            contactCharacterService.update(new LambdaUpdateWrapper<ContactCharacterEntity>().set(ContactCharacterEntity::getDelFlag, "1").in(ContactCharacterEntity::getOpportunityId, totalOpportunityIdList));
        }
    }

    /**
     * <p>
     * 迁移商机阶段变更记录
     * </p>
     *
     * @param primaryOpportunityId              主商机id
     * @param checkedPropertyOpportunityInfoMap 额外勾选字段
     */
    private void mergeStageRecord(Long primaryOpportunityId, Map<String, List<CheckedPropertyOpportunityInfo>> checkedPropertyOpportunityInfoMap) {
        // Only when the chosen stage came from another opportunity are the primary's stage records
        // soft-deleted and that opportunity's records repointed to the primary, so the history
        // matches the chosen stage. When the primary's own stage is kept nothing changes, and
        // records of other merged opportunities stay where they are.
        CheckedPropertyOpportunityInfo customerStageIdInfo = checkedPropertyOpportunityInfoMap.get("customerStageId").get(0);
        if (!primaryOpportunityId.equals(customerStageIdInfo.getOpportunityId())) {
            stageRecordService.update(new LambdaUpdateWrapper<StageRecord>().set(StageRecord::getDelFlag,"1").eq(StageRecord::getOpportunityId, primaryOpportunityId));
            stageRecordService.update(new LambdaUpdateWrapper<StageRecord>().set(StageRecord::getOpportunityId,primaryOpportunityId).eq(StageRecord::getOpportunityId, customerStageIdInfo.getOpportunityId()));
        }
    }
}
