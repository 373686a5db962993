/*
 * Merges several CRM leads into one primary lead, and supplies the data the merge screen shows
 * before that. getList parses a comma-separated id string, and toMergeVo enriches each lead with
 * dictionary labels, tag and team-member option lists, converted customer and opportunity names,
 * and a region string. merge adds system-decided properties to the user's choices and turns them
 * into a per-lead property map plus one field map for the primary lead. It then saves a merge
 * record and per-lead snapshots, updates the primary lead, soft-deletes the other leads, reassigns
 * team members and related records, logs the merge and sends notifications. All of merge runs
 * inside one Spring transaction.
 */
package com.garnedor.crm.core.leads.service.impl;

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
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.leads.constant.LeadsEditConstant;
import com.garnedor.crm.core.leads.dao.LeadsMergeMapper;
import com.garnedor.crm.core.leads.dto.CheckedPropertyLeadsInfo;
import com.garnedor.crm.core.leads.dto.LeadsMergeDto;
import com.garnedor.crm.core.leads.dto.PrimaryLeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.model.LeadsMergeInfo;
import com.garnedor.crm.core.leads.model.LeadsMergeRecord;
import com.garnedor.crm.core.leads.service.ILeadsMergeInfoService;
import com.garnedor.crm.core.leads.service.ILeadsMergeRecordService;
import com.garnedor.crm.core.leads.service.ILeadsMergeService;
import com.garnedor.crm.core.leads.vo.LeadsMergeVo;
import com.garnedor.crm.core.leads.vo.LeadsRelationInfoVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.PushMessageEnum;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 线索合并实现类
 *
 */
@Service
public class LeadsMergeServiceImpl implements ILeadsMergeService {

    /**
     * Concrete lead service, used for reads by id, the primary-lead updateById and the bulk soft
     * delete of the merged leads.
     */
    @Resource
    private LeadsServiceImpl leadsService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ILabelService labelService;
    @Resource
    private CustomerService customerService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private ILeadsMergeRecordService leadsMergeRecordService;
    /**
     * Mapper for the four relation lookups and for moving and pruning team-member rows during a
     * merge.
     */
    @Resource
    private LeadsMergeMapper leadsMergeMapper;
    /**
     * Stores one snapshot row per merged lead; merge fills it in a single saveBatch call.
     */
    @Resource
    private ILeadsMergeInfoService leadsMergeInfoService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private TaskService taskService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * 根据线索ID集合获取线索信息
     *
     * @param leadsIds 要合并的线索ID集合
     * @return 合并线索列表
     */
    @Override
    public List<LeadsMergeVo> getList(String leadsIds) {
        // A blank id string is rejected before splitting, so the parse below always gets at least
        // one token.
        if (StringUtil.isBlank(leadsIds)) {
            throw new HussarCoreException("参数缺失");
        }
        // Each comma token goes through Long.parseLong. A non-numeric or empty token, such as the
        // middle of "1,,2", throws NumberFormatException.
        List<Long> leadsIdList = Arrays.asList(leadsIds.split(",")).stream().map(Long::parseLong).collect(Collectors.toList());
        // Ids with no matching row are dropped quietly. An error is raised only when none of the
        // ids match.
        List<Leads> leadsList = leadsService.listByIds(leadsIdList);
        if (CollectionUtil.isEmpty(leadsList)) {
            throw new HussarCoreException("没有对应的线索信息");
        }
        return toMergeVo(leadsList);
    }

    /**
     * 转换合并对象
     *
     * @param leadsList 要合并的线索列表
     * @return 合并线索列表
     */
    private List<LeadsMergeVo> toMergeVo(List<Leads> leadsList) {
        // All five dictionaries are loaded once, before the loop, so each per-lead label lookup
        // below is a plain map get keyed by the stored code.
        LinkedHashMap<String, Object> leadsOriginDictMap = sysDicRefService.getDictMapByType("leads_source");
        LinkedHashMap<String, Object> leadsLevelDictMap = sysDicRefService.getDictMapByType("leads_level");
        LinkedHashMap<String, Object> tradeDictMap = sysDicRefService.getDictMapByType("industry");
        LinkedHashMap<String, Object> leadsStateDictMap = sysDicRefService.getDictMapByType("leads_state_private");
        LinkedHashMap<String, Object> sexDictMap = sysDicRefService.getDictMapByType("sex");
        List<Long> leadsIdList = new ArrayList<>();
        List<Long> labelIdList = new ArrayList<>();
        // The first pass only gathers every lead id and label id. This lets team members and
        // labels be fetched with one query each instead of one query per lead.
        for (Leads leads : leadsList) {
            String labelId = leads.getLabelId();
            if (StringUtil.isNotBlank(labelId)) {
                List<Long> labelIds = Arrays.asList(labelId.split(",")).stream().map(Long::parseLong).collect(Collectors.toList());
                labelIdList.addAll(labelIds);
            }
            leadsIdList.add(leads.getLeadsId());
        }

        // Only team-member rows whose delFlag is "0" are loaded, so soft-deleted memberships never
        // appear as options.
        List<TeamMeberEntity> teamMeberEntityList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .in(TeamMeberEntity::getBusinessId, leadsIdList)
                .eq(TeamMeberEntity::getDelFlag, "0"));
        //读取标签信息
        Map<Long, Object> labelInfoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(labelIdList)) {
            List<LabelVo> labelVoList = labelService.listByIds(labelIdList);
            if (CollectionUtil.isNotEmpty(labelVoList)) {
                // Maps label id to label name. Collectors.toMap throws on a repeated key or a null
                // value, so each returned label must have a distinct id and a name.
                labelInfoMap = labelVoList.stream().collect(Collectors.toMap(LabelVo::getLabelId, LabelVo::getLabelName));
            }
        }
        List<LeadsMergeVo> leadsMergeVoList = new ArrayList<>();
        for (Leads leads : leadsList) {
            LeadsMergeVo leadsMergeVo = new LeadsMergeVo();
            BeanUtil.copyProperties(leads, leadsMergeVo);
            String labelId = leads.getLabelId();
            List<Map<String, Object>> labelList = new ArrayList<>();
            if (StringUtil.isNotBlank(labelId)) {
                // Ids in the stored label string that have no loaded label are skipped. For
                // example, "3,7" with only label 3 known gives one entry, {label: name of 3,
                // value: "3"}.
                String[] labelIdArray = labelId.split(",");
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
            // Each label entry carries "label" and "value" keys; getMultipleChoiceValue later
            // matches the chosen ids against "value".
            leadsMergeVo.setLabelList(labelList);

            //查询团队成员
            List<Map<String, Object>> teamMemberList = new ArrayList<>();
            // Memberships are matched by scanning the whole member list for each lead, which costs
            // leads × members comparisons.
            for (TeamMeberEntity teamMeberEntity : teamMeberEntityList) {
                if (teamMeberEntity.getBusinessId().equals(leads.getLeadsId())) {
                    Map<String, Object> teamMeberMap = new HashMap<>();
                    // "value" holds the membership row id and "personId" the person.
                    // updateTeamMemberInfo groups by personId and writes back by "value", and
                    // merge reads personId to build the notification recipient list.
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
            leadsMergeVo.setTeamNumberList(teamMemberList);

            //线索来源
            Object leadsOrigin = leadsOriginDictMap.get(leads.getLeadsOrigin());
            // An unknown or null code leaves the label unset. The raw code still arrives through
            // the earlier property copy.
            if (leadsOrigin != null) {
                leadsMergeVo.setLeadsOriginLabel(leadsOrigin.toString());
            }
            //线索等级
            Object leadsLevel = leadsLevelDictMap.get(leads.getLevelNew());
            if (leadsLevel != null) {
                leadsMergeVo.setLevelNewLabel(leadsLevel.toString());
            }
            //所属行业
            Object trade = tradeDictMap.get(leads.getTrade());
            if (trade != null) {
                leadsMergeVo.setTradeLabel(trade.toString());
            }
            //线索状态
            Object state = leadsStateDictMap.get(leads.getState());
            if (state != null) {
                leadsMergeVo.setStateLabel(state.toString());
            }
            //性别
            Object sex = sexDictMap.get(leads.getSex());
            if (sex != null) {
                leadsMergeVo.setSexLabel(sex.toString());
            }
            //转换的客户
            Long transformationCustomerId = leads.getTransformationCustomerId();
            // Looked up once per lead. When no customer is found, both the name and the copied id
            // are cleared, so the view object never keeps an id without a matching customer.
            CustomerEntity customerEntity = customerService.getById(transformationCustomerId);
            if (ToolUtil.isNotEmpty(customerEntity)) {
                leadsMergeVo.setTransformationCustomerName(customerEntity.getCustomerName());
            } else {
                leadsMergeVo.setTransformationCustomerName(null);
                leadsMergeVo.setTransformationCustomerId(null);
            }
            //转换的商机
            Long transformationOpportunityId = leads.getTransformationOpportunityId();
            // Same rule as the customer: a missing opportunity clears both its name and its id.
            OpportunityEntity opportunity = opportunityService.getById(transformationOpportunityId);
            if (ToolUtil.isNotEmpty(opportunity)) {
                leadsMergeVo.setTransformationOpportunityName(opportunity.getOpportunityName());
            } else {
                leadsMergeVo.setTransformationOpportunityName(null);
                leadsMergeVo.setTransformationOpportunityId(null);
            }
            //地区 省市县
            if (StringUtil.isNotBlank(leads.getProvince())) {
                StringBuilder sb = new StringBuilder();
                sb.append(leads.getProvince());
                if (StringUtil.isNotBlank(leads.getCity())) {
                    sb.append("/").append(leads.getCity());
                    if (StringUtil.isNotBlank(leads.getCounty())) {
                        sb.append("/").append(leads.getCounty());
                    }
                }
                leadsMergeVo.setRegion(sb.toString());
            }
            leadsMergeVoList.add(leadsMergeVo);
        }
        return leadsMergeVoList;
    }

    /**
     * 线索合并
     *
     * @param dto 线索合并信息
     * @return 合并结果
     */
    @Override
    @Transactional
    public Boolean merge(LeadsMergeDto dto) {
        // Only the primary lead is checked up front. The chosen properties and the lead list are
        // read without further checks later on.
        if (ToolUtil.isEmpty(dto.getPrimaryLeads())) {
            throw new HussarCoreException("参数缺失");
        }
        // Merging zero or one lead changes nothing and reports success, so no merge record is
        // written.
        if (dto.getLeadsList().size() <= 1) {
            return true;
        }
        PrimaryLeadsDto primaryDto = dto.getPrimaryLeads();
        Long primaryLeadsId = primaryDto.getPrimaryLeadsId();
        String primaryLeadsName = primaryDto.getPrimaryLeadsName();
        LeadsMergeRecord leadsMergeRecord = new LeadsMergeRecord();
        leadsMergeRecord.setLeadsId(primaryLeadsId);
        leadsMergeRecord.setLeadsName(primaryLeadsName);
        // The record is saved first so that its generated mergeRecordId can be read inside the
        // loop below and stamped onto every snapshot.
        leadsMergeRecordService.save(leadsMergeRecord);

        List<LeadsMergeVo> leadsMergeVoList = dto.getLeadsList();
        // Collects property name to chosen value for the primary lead. It is filled by
        // checkedPropertyToMap and converted into a Leads entity further down.
        Map<String, Object> leadsMap = new HashMap<>();
        //选中的线索属性
        List<CheckedPropertyLeadsInfo> checkedPropertyLeadsInfoList = primaryDto.getCheckedPropertyLeadsInfoList();
        //补充页面未选择、由系统确定的属性
        putCheckedPropertyLeadsInfo(primaryLeadsId, checkedPropertyLeadsInfoList, dto.getLeadsList());
        // Keyed by lead id as a string; each inner map holds the property names chosen from that
        // lead. It also fills leadsMap as a side effect.
        Map<String, Map<String, String>> checkPropertyMap = checkedPropertyToMap(checkedPropertyLeadsInfoList, leadsMap);
        //查询跟进记录、附件、操作记录、任务关联关系
        List<Long> mergeLeadsId = leadsMergeVoList.stream().map(LeadsMergeVo::getLeadsId).collect(Collectors.toList());
        Map<String, List<LeadsRelationInfoVo>> relationRecordMap = new HashMap<>();
        Map<String, List<LeadsRelationInfoVo>> relationFileMap = new HashMap<>();
        Map<String, List<LeadsRelationInfoVo>> relationOperationMap = new HashMap<>();
        Map<String, List<LeadsRelationInfoVo>> relationTasKMap = new HashMap<>();
        // The id list includes the primary lead. Each of the four relation result sets is grouped
        // by lead id string, which is the key getRelationIds uses.
        if (CollectionUtil.isNotEmpty(mergeLeadsId)) {
            List<LeadsRelationInfoVo> relationRecordList = leadsMergeMapper.selectRelationRecord(mergeLeadsId);
            relationRecordMap = relationRecordList.stream().collect(Collectors.groupingBy(LeadsRelationInfoVo::getLeadsId));
            List<LeadsRelationInfoVo> relationFileList = leadsMergeMapper.selectRelationFile(mergeLeadsId);
            relationFileMap = relationFileList.stream().collect(Collectors.groupingBy(LeadsRelationInfoVo::getLeadsId));
            List<LeadsRelationInfoVo> relationOperationList = leadsMergeMapper.selectRelationOperation(mergeLeadsId);
            relationOperationMap = relationOperationList.stream().collect(Collectors.groupingBy(LeadsRelationInfoVo::getLeadsId));
            List<LeadsRelationInfoVo> relationTaskList = leadsMergeMapper.selectRelationTask(mergeLeadsId);
            relationTasKMap = relationTaskList.stream().collect(Collectors.groupingBy(LeadsRelationInfoVo::getLeadsId));
        }
        //被合并线索ID集合
        List<Long> deleteLeadsIdList = new ArrayList<>();
        //线索合并信息
        List<LeadsMergeInfo> leadsMergeInfoList = new ArrayList<>();
        //选中的团队成员
        List<Map<String, Object>> checkedTeamMember = new ArrayList<>();
        //所有的线索人员id，用来推送消息
        Set<String> users = new HashSet<>();
        // Read inside the loop only after saving, so it holds the id generated for
        // leadsMergeRecord.
        Long leadsMergeRecordId = null;
        for (LeadsMergeVo leadsMergeVo : leadsMergeVoList) {
            Long leadsId = leadsMergeVo.getLeadsId();
            // Every lead except the primary is marked for soft delete and for moving its related
            // records.
            if (!leadsId.equals(primaryDto.getPrimaryLeadsId())) {
                deleteLeadsIdList.add(leadsId);
            }
            // Collects the charge person and all team-member person ids of every lead as strings.
            // The Set removes a person who appears on several leads.
            users.add(String.valueOf(leadsMergeVo.getChargePersonId()));
            users.addAll(leadsMergeVo.getTeamNumberList().stream().map(teamNumber -> teamNumber.get("personId").toString()).collect(Collectors.toList()));
            LeadsMergeInfo leadsMergeInfo = new LeadsMergeInfo();
            leadsMergeInfo.setLeadsId(leadsId);
            leadsMergeInfo.setOldRecordIds(getRelationIds(relationRecordMap, leadsId));
            leadsMergeInfo.setOldFileInfoIds(getRelationIds(relationFileMap, leadsId));
            leadsMergeInfo.setOldOperationIds(getRelationIds(relationOperationMap, leadsId));
            leadsMergeInfo.setOldTaskIds(getRelationIds(relationTasKMap, leadsId));
            leadsMergeInfo.setTeamMember(getRelationIds(relationTasKMap, leadsId));

            // A lead from which nothing was chosen gets no snapshot row. It is still in the delete
            // list and its people still receive notifications.
            Map<String, String> checkedProperyByLeadsMap = checkPropertyMap.get(String.valueOf(leadsId));
            if (CollectionUtil.isEmpty(checkedProperyByLeadsMap)) {
                continue;
            }
            try {
                leadsMergeRecordId = leadsMergeRecord.getMergeRecordId();
                // Reflection can throw the checked IllegalAccessException. Wrapping it unchecked
                // lets Spring's default rule roll back the whole transaction.
                makeLeadsMergeInfo(leadsMergeVo, checkedProperyByLeadsMap, leadsMergeInfo, checkedTeamMember);
                // Set after the reflective pass, which skips this field.
                leadsMergeInfo.setMergeRecordId(leadsMergeRecordId);
                leadsMergeInfoList.add(leadsMergeInfo);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // All snapshots are stored in one batch before the primary lead is overwritten.
        leadsMergeInfoService.saveBatch(leadsMergeInfoList);

        // A fastjson round trip binds each leadsMap key to the matching Leads property. Keys with
        // no matching property are dropped, and string values are converted to the property types.
        Leads leads = JSONObject.parseObject(JSONObject.toJSONString(leadsMap), Leads.class);
        leads.setLeadsId(primaryLeadsId);
        // Properties that are absent stay null. Under MyBatis-Plus's default field strategy, null
        // properties are left out of the update, so the primary lead keeps those columns.
        leadsService.updateById(leads);

        // Requires the chosen properties to include a chargePersonId, because its value comes from
        // leadsMap. The same merged values give the "department-name" text used in the
        // notification.
        String primaryChargePersonId = leads.getChargePersonId().toString();
        String primaryChargePerson = leads.getOwnDepartmentName() + "-" + leads.getChargePersonName();
        //变更团队成员
        updateTeamMemberInfo(checkedTeamMember, primaryLeadsId, primaryChargePersonId, deleteLeadsIdList);
        //变更被合并的线索
        leadsService.update(new LambdaUpdateWrapper<Leads>().in(Leads::getLeadsId, deleteLeadsIdList).set(Leads::getDelFlag, "1"));

        //转移被合并线索的跟进记录、附件、操作记录、任务到主线索
        trackRecordAPIService.mergeTrackRecord(deleteLeadsIdList, primaryLeadsId);
        fileInfoAPIService.mergeFileInfo(deleteLeadsIdList, primaryLeadsId);
        operateRecordAPIService.mergeOperateRecord(deleteLeadsIdList, primaryLeadsId);
        taskService.mergeTask(deleteLeadsIdList, primaryLeadsId);
        //线索合并操作记录
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // Writes one operation log of the merge type against the primary lead. The content is left
        // null.
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_MERGE.getId());
        operateRecordDO.setRecordContent(null);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(primaryLeadsId);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS, primaryLeadsId, primaryLeadsName, LocalDateTime.now(), false,businessIds);


        //推送合并后的线索设置给相关的员工，内容说明配置了哪些团队成员
        //没有需要通知的人员则直接返回
        if (CollectionUtil.isEmpty(users)) {
            return true;
        }

        String teamMemberInfo = null;
        // Groups the chosen team members by department name to build text such as
        // "A-Li、Wang;B-Zhao". Names are de-duplicated within each department. The department order
        // follows HashMap key order.
        Map<String, List<Map<String, Object>>> checkedTeamMemberMap = checkedTeamMember.stream().collect(Collectors.groupingBy(teamMember -> teamMember.get("departmentName").toString()));
        if (CollectionUtil.isNotEmpty(checkedTeamMember)) {
            for (String departmentName : checkedTeamMemberMap.keySet()) {
                Set<String> teamMemberNameSet = new HashSet<>();
                String teamMemberInfoByDepartment = null;
                List<Map<String, Object>> checkedTeamMemberList = checkedTeamMemberMap.get(departmentName);
                for (Map<String, Object> checkedTeamMemberInfo : checkedTeamMemberList) {
                    String teamMemberName = checkedTeamMemberInfo.get("label").toString();
                    // A repeated name in the same department is added once, because Set.add
                    // returns false for it.
                    if (StringUtil.isNotEmpty(teamMemberName) && teamMemberNameSet.add(teamMemberName)) {
                        if (StringUtil.isNotEmpty(teamMemberInfoByDepartment)) {
                            teamMemberInfoByDepartment = teamMemberInfoByDepartment + "、" + checkedTeamMemberInfo.get("label");
                        } else {
                            teamMemberInfoByDepartment = departmentName + "-" + checkedTeamMemberInfo.get("label");
                        }
                    }
                }
                // Department parts are joined with ";". The first part becomes the initial text.
                if (StringUtil.isNotEmpty(teamMemberInfo)) {
                    teamMemberInfo = teamMemberInfo + ";" + teamMemberInfoByDepartment;
                } else {
                    teamMemberInfo = teamMemberInfoByDepartment;
                }
            }
        }

        //发信息
        SecurityUser user = BaseSecurityUtil.getUser();
        String title = "【CRM】线索合并提醒";
        String content = user.getDeptName() + "-" + user.getUserName() + "对【" + primaryLeadsName + "】进行了合并处理，合并后线索负责人为：" + primaryChargePerson + "，团队成员包含：" + teamMemberInfo;
        String userIds = null;
        List<String> userList = new ArrayList<>(users);
        // Joins the recipient ids with commas, for example ["5","9"] gives "5,9". The order
        // follows the HashSet.
        for (String userId : userList) {
            if (StringUtil.isNotEmpty(userIds)) {
                userIds = userIds + "," + userId;
            } else {
                userIds = userId;
            }
        }
        //移动端推送
        String businessId = String.valueOf(primaryLeadsId);
        // The mobile push takes the recipient list, while the unified message below takes the
        // comma-joined string.
        EimPushUtil.pushJqxArticleMessage(title, content, PushMessageEnum.LEADS.getMobile(), businessId, userList);
        //统一消息
        String contentUnify = "【线索合并】" + content;
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        // The link is the configured CRM base URL, then the lead path from PushMessageEnum, then
        // the primary lead id wrapped in double quotes.
        String unifyWebUrl = unifyProperties.getCrmUrl() + PushMessageEnum.LEADS.getUnify() + "\"" + businessId + "\"";
        addSysMessageType.setBusinessAddress(unifyWebUrl);
        LocalDateTime date = LocalDateTime.now();
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIds, user.getUserName(), unifyWebUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);
        return true;
    }

    /**
     * Appends property entries the page does not let the user choose. Most of them come from the
     * primary lead, read fresh from the database. Creator unit and owner unit come from the lead
     * chosen for the creator and the charge person.
     */
    private void putCheckedPropertyLeadsInfo(Long primaryLeadsId, List<CheckedPropertyLeadsInfo> checkedPropertyLeadsInfoList, List<LeadsMergeVo> leadsMergeVoList) {
        Leads primaryLeads = leadsService.getById(primaryLeadsId);
        // Grouped by property name. The lookups below need entries for transformationCustomerId,
        // transformationOpportunityId, createPerson and chargePersonId to be present, and they use
        // the first entry of each.
        Map<String, List<CheckedPropertyLeadsInfo>> checkedPropertyLeadsInfoMap = checkedPropertyLeadsInfoList.stream().collect(Collectors.groupingBy(CheckedPropertyLeadsInfo::getValue));

        List<Long> leadsId = leadsMergeVoList.stream().map(LeadsMergeVo::getLeadsId).collect(Collectors.toList());

        //线索状态
        long trackRecordCount = trackRecordAPIService.countTrackRecordByTypeIds(leadsId);
        CheckedPropertyLeadsInfo stateInfo = new CheckedPropertyLeadsInfo();
        stateInfo.setLabel("stateLabel");
        stateInfo.setValue("state");
        stateInfo.setLeadsId(primaryLeadsId);
        List<CheckedPropertyLeadsInfo> transCustomerList = checkedPropertyLeadsInfoMap.get("transformationCustomerId");
        List<CheckedPropertyLeadsInfo> transOpportunityList = checkedPropertyLeadsInfoMap.get("transformationOpportunityId");
        // The state is decided in this order: customer and opportunity both chosen gives the
        // changed state; only a customer gives closed; an abandoned primary lead gives abandoned;
        // any tracking record gives following; otherwise it is unprocessed. For example, no
        // conversions, a primary that is not abandoned and 2 tracking records give following.
        if (ToolUtil.isNotEmpty(transCustomerList.get(0).getResultValue()) && CollectionUtil.isNotEmpty(transOpportunityList.get(0).getResultValue())) {
            stateInfo.setResultValue(LeadsEditConstant.LEADS_STATE_CHANGE.getField());
            stateInfo.setResultLabel(LeadsEditConstant.LEADS_STATE_CHANGE.getName());
        } else if (CollectionUtil.isNotEmpty(transCustomerList.get(0).getResultValue())) {
            stateInfo.setResultValue(LeadsEditConstant.LEADS_STATE_CLOSE.getField());
            stateInfo.setResultLabel(LeadsEditConstant.LEADS_STATE_CLOSE.getName());
        } else if (LeadsEditConstant.LEADS_STATE_ABANDON.getField().equals(primaryLeads.getState())) {
            stateInfo.setResultValue(LeadsEditConstant.LEADS_STATE_ABANDON.getField());
            stateInfo.setResultLabel(LeadsEditConstant.LEADS_STATE_ABANDON.getName());
        } else if (trackRecordCount > 0) {
            stateInfo.setResultValue(LeadsEditConstant.LEADS_STATE_FOLLOWING.getField());
            stateInfo.setResultLabel(LeadsEditConstant.LEADS_STATE_FOLLOWING.getName());
        } else {
            stateInfo.setResultValue(LeadsEditConstant.LEADS_STATE_UNPROCESSED.getField());
            stateInfo.setResultLabel(LeadsEditConstant.LEADS_STATE_UNPROCESSED.getName());
        }
        checkedPropertyLeadsInfoList.add(stateInfo);

        // 合作伙伴
        CheckedPropertyLeadsInfo partner = new CheckedPropertyLeadsInfo();
        partner.setLabel("partner");
        partner.setValue("partnerName");
        partner.setLeadsId(primaryLeadsId);
        // Partner name and id come from the primary lead. The id stays null when the primary has
        // no partner.
        partner.setResultLabel(primaryLeads.getPartnerName());
        String partnerId = null;
        if(ToolUtil.isNotEmpty(primaryLeads.getPartner())){
            partnerId = String.valueOf(primaryLeads.getPartner());
        }
        partner.setResultValue(partnerId);
        checkedPropertyLeadsInfoList.add(partner);

        //创建人、创建单位 创建人优先，取创建人对应线索的创建单位
        CheckedPropertyLeadsInfo createPersonInfo = checkedPropertyLeadsInfoMap.get("createPerson").get(0);
        Leads createtLeads = primaryLeads;
        if (!primaryLeadsId.equals(createPersonInfo.getLeadsId())) {
            createtLeads = leadsService.getById(createPersonInfo.getLeadsId());
        }
        CheckedPropertyLeadsInfo createUnit = new CheckedPropertyLeadsInfo();
        createUnit.setLabel("createUnitName");
        createUnit.setValue("createUnit");
        createUnit.setLeadsId(createtLeads.getLeadsId());
        createUnit.setResultLabel(createtLeads.getCreateUnitName());
        createUnit.setResultValue(String.valueOf(createtLeads.getCreateUnit()));
        checkedPropertyLeadsInfoList.add(createUnit);

        //负责人、所属单位 负责人优先，取负责人对应线索的所属单位
        CheckedPropertyLeadsInfo chargePersonInfo = checkedPropertyLeadsInfoMap.get("chargePersonId").get(0);
        Leads chargeLeads = primaryLeads;
        if (!primaryLeadsId.equals(chargePersonInfo.getLeadsId())) {
            chargeLeads = leadsService.getById(chargePersonInfo.getLeadsId());
        }
        CheckedPropertyLeadsInfo ownUnit = new CheckedPropertyLeadsInfo();
        ownUnit.setLabel("ownUnitName");
        ownUnit.setValue("ownUnit");
        ownUnit.setLeadsId(chargeLeads.getLeadsId());
        ownUnit.setResultLabel(chargeLeads.getOwnUnitName());
        ownUnit.setResultValue(String.valueOf(chargeLeads.getOwnUnit()));
        checkedPropertyLeadsInfoList.add(ownUnit);

        //放弃原因
        CheckedPropertyLeadsInfo abandonedReason = new CheckedPropertyLeadsInfo();
        abandonedReason.setLabel("abandonedReasonLabel");
        abandonedReason.setValue("abandonedReason");
        abandonedReason.setLeadsId(primaryLeadsId);
        String abandonedReasonLabel = null;
        // The dictionary label is looked up only when the primary lead has a reason code, so the
        // label stays null otherwise.
        if(StringUtil.isNotBlank(primaryLeads.getAbandonedPeason())){
            abandonedReasonLabel = sysDicRefService.getDictLabel("abandon_reason", primaryLeads.getAbandonedPeason());
        }
        abandonedReason.setResultLabel(abandonedReasonLabel);
        abandonedReason.setResultValue(primaryLeads.getAbandonedPeason());
        checkedPropertyLeadsInfoList.add(abandonedReason);

        //放弃详情
        CheckedPropertyLeadsInfo abandonedDescribe = new CheckedPropertyLeadsInfo();
        abandonedDescribe.setLabel("abandonedDescribe");
        abandonedDescribe.setValue("abandonedDescribe");
        abandonedDescribe.setLeadsId(primaryLeadsId);
        abandonedDescribe.setResultLabel(primaryLeads.getAbandonedDescribe());
        abandonedDescribe.setResultValue(primaryLeads.getAbandonedDescribe());
        checkedPropertyLeadsInfoList.add(abandonedDescribe);

        //来源线索
        CheckedPropertyLeadsInfo originLeads = new CheckedPropertyLeadsInfo();
        originLeads.setLabel("originLeads");
        originLeads.setValue("originLeads");
        originLeads.setLeadsId(primaryLeadsId);
        // Origin lead, claim, high-seas, customer and order fields are all taken from the primary
        // lead without a choice.
        originLeads.setResultLabel(String.valueOf(primaryLeads.getOriginLeads()));
        originLeads.setResultValue(String.valueOf(primaryLeads.getOriginLeads()));
        checkedPropertyLeadsInfoList.add(originLeads);

        //认领方式
        CheckedPropertyLeadsInfo claimType = new CheckedPropertyLeadsInfo();
        claimType.setLabel("claimType");
        claimType.setValue("claimType");
        claimType.setLeadsId(primaryLeadsId);
        claimType.setResultLabel(primaryLeads.getClaimType());
        claimType.setResultValue(primaryLeads.getClaimType());
        checkedPropertyLeadsInfoList.add(claimType);

        //认领人
        CheckedPropertyLeadsInfo claimPerson = new CheckedPropertyLeadsInfo();
        claimPerson.setLabel("claimPersonName");
        claimPerson.setValue("claimPerson");
        claimPerson.setLeadsId(primaryLeadsId);
        claimPerson.setResultLabel(primaryLeads.getClaimPersonName());
        claimPerson.setResultValue(String.valueOf(primaryLeads.getClaimPerson()));
        checkedPropertyLeadsInfoList.add(claimPerson);

        //认领时间
        CheckedPropertyLeadsInfo claimTimeInfo = new CheckedPropertyLeadsInfo();
        claimTimeInfo.setLabel("claimTime");
        claimTimeInfo.setValue("claimTime");
        claimTimeInfo.setLeadsId(primaryLeadsId);
        String claimTimeToString = null;
        LocalDateTime claimTime = primaryLeads.getClaimTime();
        if( ToolUtil.isNotEmpty(claimTime)){
            // The claim time is formatted as "yyyy-MM-dd HH:mm:ss" text, so fastjson can parse it
            // back into the LocalDateTime property of Leads.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            claimTimeToString = claimTime.format(formatter);
        }
        claimTimeInfo.setResultLabel(claimTimeToString);
        claimTimeInfo.setResultValue(claimTimeToString);
        checkedPropertyLeadsInfoList.add(claimTimeInfo);

        //来自公海id
        CheckedPropertyLeadsInfo highSeas = new CheckedPropertyLeadsInfo();
        highSeas.setLabel("highSeasId");
        highSeas.setValue("highSeasId");
        highSeas.setLeadsId(primaryLeadsId);
        highSeas.setResultLabel(primaryLeads.getHighSeasId());
        highSeas.setResultValue(primaryLeads.getHighSeasId());
        checkedPropertyLeadsInfoList.add(highSeas);

        //放入理由
        CheckedPropertyLeadsInfo putSeasReasons = new CheckedPropertyLeadsInfo();
        putSeasReasons.setLabel("putSeasReasons");
        putSeasReasons.setValue("putSeasReasons");
        putSeasReasons.setLeadsId(primaryLeadsId);
        putSeasReasons.setResultLabel(primaryLeads.getPutSeasReasons());
        putSeasReasons.setResultValue(primaryLeads.getPutSeasReasons());
        checkedPropertyLeadsInfoList.add(putSeasReasons);

        //放入详情
        CheckedPropertyLeadsInfo putSeasReasonsDetails = new CheckedPropertyLeadsInfo();
        putSeasReasonsDetails.setLabel("putSeasReasonsDetails");
        putSeasReasonsDetails.setValue("putSeasReasonsDetails");
        putSeasReasonsDetails.setLeadsId(primaryLeadsId);
        putSeasReasonsDetails.setResultLabel(primaryLeads.getPutSeasReasonsDetails());
        putSeasReasonsDetails.setResultValue(primaryLeads.getPutSeasReasonsDetails());
        checkedPropertyLeadsInfoList.add(putSeasReasonsDetails);

        //客户id
        CheckedPropertyLeadsInfo customerIdInfo = new CheckedPropertyLeadsInfo();
        customerIdInfo.setLabel("customerId");
        customerIdInfo.setValue("customerId");
        customerIdInfo.setLeadsId(primaryLeadsId);
        customerIdInfo.setResultLabel(String.valueOf(primaryLeads.getCustomerId()));
        customerIdInfo.setResultValue(String.valueOf(primaryLeads.getCustomerId()));
        checkedPropertyLeadsInfoList.add(customerIdInfo);

        //订单号
        CheckedPropertyLeadsInfo orderNumberInfo = new CheckedPropertyLeadsInfo();
        orderNumberInfo.setLabel("orderNumber");
        orderNumberInfo.setValue("orderNumber");
        orderNumberInfo.setLeadsId(primaryLeadsId);
        orderNumberInfo.setResultLabel(String.valueOf(primaryLeads.getOrderNumber()));
        orderNumberInfo.setResultValue(String.valueOf(primaryLeads.getOrderNumber()));
        checkedPropertyLeadsInfoList.add(orderNumberInfo);
    }

    /**
     * 属性转换
     *
     * @param checkedPropertyLeadsInfoList 转入的参数
     * @param leadsMap                     参数转换成leadsMap
     * @return 返回线索ID 是主键 属性是值
     */
    private Map<String, Map<String, String>> checkedPropertyToMap(List<CheckedPropertyLeadsInfo> checkedPropertyLeadsInfoList, Map<String, Object> leadsMap) {
        // Returns lead id to (property name to value) and fills leadsMap with the merged values
        // for the primary lead. Label and team-member entries carry many results, each tagged with
        // its own lead id. Every other entry stands for one property taken from one lead.
        Map<String, Map<String, String>> checkedPropertyMap = new HashMap<>();
        for (CheckedPropertyLeadsInfo checkedPropertyLeadsInfo : checkedPropertyLeadsInfoList) {
            String value = checkedPropertyLeadsInfo.getValue();
            if ("labelList".equals(value) || "teamNumberList".equals(value)) {
                // Each result entry adds to the map of its own lead, so one multi-select property
                // can spread over several leads.
                List<Map<String, Object>> resultList = checkedPropertyLeadsInfo.getResult();
                for (Map<String, Object> result : resultList) {
                    String leadsId = result.get("leadsId").toString();
                    String valueList = result.get("value").toString();
                    Map<String, String> checkedPropertyLeadsMap = checkedPropertyMap.get(leadsId);
                    if (CollectionUtil.isEmpty(checkedPropertyLeadsMap)) {
                        checkedPropertyLeadsMap = new HashMap<>();
                    }
                    // If the same lead appears twice under one property, the later value replaces
                    // the earlier one.
                    checkedPropertyLeadsMap.put(value, valueList);
                    if ("labelList".equals(value)) {
                        //实体类存放属性不同 需要转换一下
                        Object labelIdValue = leadsMap.get("labelId");
                        if (ToolUtil.isNotEmpty(labelIdValue)) {
                            valueList = labelIdValue + "," + valueList;
                        }
                        leadsMap.put("labelId", valueList);
                        checkedPropertyLeadsMap.put("labelId", valueList);
                    }
                    if ("teamNumberList".equals(value)) {
                        //团队成员
                        checkedPropertyLeadsMap.put("teamMember", valueList);
                    }
                    checkedPropertyMap.put(leadsId, checkedPropertyLeadsMap);
                }
            } else {
                // A single-value property belongs to the lead it was chosen from. Its code goes
                // under the value key and its display text under the label key.
                String leadsId = checkedPropertyLeadsInfo.getLeadsId().toString();
                Map<String, String> checkedPropertyByLeadsMap = checkedPropertyMap.get(leadsId);
                if (CollectionUtil.isEmpty(checkedPropertyByLeadsMap)) {
                    checkedPropertyByLeadsMap = new HashMap<>();
                }
                String label = checkedPropertyLeadsInfo.getLabel();
                String resultValue = checkedPropertyLeadsInfo.getResultValue();
                String resultLabel = checkedPropertyLeadsInfo.getResultLabel();
                if (StringUtil.isNotEmpty(value)) {
                    checkedPropertyByLeadsMap.put(value, resultValue);
                    // These three ids are put in as Long so they bind as numbers. A blank value
                    // drops to the final else and is stored as the raw string.
                    if("checkedPersonId".equals(value) && StringUtil.isNotBlank(resultValue)){
                        leadsMap.put(value, Long.valueOf(resultValue));
                    } else if ("campaignId".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        leadsMap.put(value, Long.valueOf(resultValue));
                    } else if ("ownDepartment".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        leadsMap.put(value, Long.valueOf(resultValue));
                    } else if ("region".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        // The region text is split back into columns, for example "A/B" sets
                        // province A and city B and leaves county unset. "region" itself is not
                        // put into leadsMap.
                        String[] region = resultValue.split("/");
                        if (region.length > 0) {
                            leadsMap.put("province", region[0]);
                            if (region.length > 1) {
                                leadsMap.put("city", region[1]);
                                if (region.length > 2) {
                                    leadsMap.put("county", region[2]);
                                }
                            }
                        }
                    } else {
                        leadsMap.put(value, resultValue);
                    }
                }
                // The display text is stored under its own key in both maps. leadsMap keys that
                // match no Leads property are ignored during the JSON conversion.
                if (StringUtil.isNotEmpty(label)) {
                    checkedPropertyByLeadsMap.put(label, resultLabel);
                    leadsMap.put(label, resultLabel);
                }
                checkedPropertyMap.put(leadsId, checkedPropertyByLeadsMap);
            }
        }
        Object labelIds = leadsMap.get("labelId");
        if (ToolUtil.isNotEmpty(labelIds)) {
            // distinct keeps the first occurrence in its original order, so the merged label
            // string lists each id once.
            List<String> labelIdList = Arrays.stream(String.valueOf(labelIds).split(",")).distinct().collect(Collectors.toList());
            String labelIdToString = StringUtil.join(labelIdList, ",");
            leadsMap.put("labelId", labelIdToString);
        }
        return checkedPropertyMap;
    }

    /**
     * 获取关联信息ID
     *
     * @param relationMap 按线索ID分组的关联信息
     * @param leadsId     需要获取ID的线索ID
     * @return 关联ID的JSON字符串
     */
    private String getRelationIds(Map<String, List<LeadsRelationInfoVo>> relationMap, long leadsId) {
        // The grouping keys are strings, so the numeric id is turned into text with + "". The
        // result is a JSON array of relation ids, such as ["5","9"], or null when the lead has
        // none.
        List<LeadsRelationInfoVo> relationList = relationMap.get(leadsId + "");
        if (CollectionUtil.isNotEmpty(relationList)) {
            List<String> relationIdList = relationList.stream().map(LeadsRelationInfoVo::getRelationId).collect(Collectors.toList());
            return JSONObject.toJSONString(relationIdList);
        }
        return null;
    }

    /**
     * 存储合并信息的原属性
     *
     * @param leadsMergeVo            原线索属性
     * @param checkedProperyByLeadsMap 被选中的线索属性
     * @param leadsMergeInfo          合并线索中属性的变化
     * @param checkedTeamMember       选中的团队成员，包含对应线索的相关信息
     * @throws IllegalAccessException 反射异常
     */
    private void makeLeadsMergeInfo(LeadsMergeVo leadsMergeVo, Map<String, String> checkedProperyByLeadsMap, LeadsMergeInfo leadsMergeInfo, List<Map<String, Object>> checkedTeamMember) throws IllegalAccessException {
        //源内容储存，选中属性追加的内容，是否是单选框，内容的标签
        BeanUtil.copyProperties(leadsMergeVo, leadsMergeInfo);
        Long chargePersonId = leadsMergeVo.getChargePersonId();
        // These three Long ids are stored as text on the snapshot only when positive. Otherwise
        // the field keeps what the property copy left.
        if (chargePersonId != null && chargePersonId > 0) {
            leadsMergeInfo.setChargePersonId(String.valueOf(chargePersonId));
        }
        Long campaignId = leadsMergeVo.getCampaignId();
        if (campaignId != null && campaignId > 0) {
            leadsMergeInfo.setCampaignId(String.valueOf(campaignId));
        }
        Long ownDepartment = leadsMergeVo.getOwnDepartment();
        if (ownDepartment != null && ownDepartment > 0) {
            leadsMergeInfo.setOwnDepartment(String.valueOf(ownDepartment));
        }
        Class<?> clazz = leadsMergeInfo.getClass();
        // getDeclaredFields covers only fields declared on LeadsMergeInfo itself, not inherited
        // ones. setAccessible lets private fields be read and written.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            String value = checkedProperyByLeadsMap.get(fieldName);
            //标签、团队成员为多选，其他属性均为单选
            if ("mergeInfoId".equals(fieldName)
                    || "mergeRecordId".equals(fieldName)
                    || "leadsId".equals(fieldName)) {
                continue;
            } else if ("labelId".equals(fieldName)) {
                List<Map<String, Object>> labelList = leadsMergeVo.getLabelList();
                String labelValue = getMultipleChoiceValue(labelList, value, null);
                field.set(leadsMergeInfo, labelValue);
            } else if ("teamMember".equals(fieldName)) {
                List<Map<String, Object>> teamNumberList = leadsMergeVo.getTeamNumberList();
                String teamMemberValue = getMultipleChoiceValue(teamNumberList, value, checkedTeamMember);
                field.set(leadsMergeInfo, teamMemberValue);
            } else {
                // Every other field becomes JSON holding value, checked, isRadio "1" and, for four
                // dictionary fields, the display label. For example, trade chosen as "IT" gives
                // {"checked":"1","isRadio":"1","label":…,"value":"IT"}. fastjson leaves out null
                // entries by default.
                Map<String, String> properyMap = new HashMap<>();
                //数据字典获取label
                switch (fieldName){
                    case "trade":
                        properyMap.put("label", leadsMergeVo.getTradeLabel());
                        break;
                    case "sex":
                        properyMap.put("label", leadsMergeVo.getSexLabel());
                        break;
                    case "levelNew":
                        properyMap.put("label", leadsMergeVo.getLevelNewLabel());
                        break;
                    case "leadsOrigin":
                        properyMap.put("label", leadsMergeVo.getLeadsOriginLabel());
                        break;
                    default:
                }
                // containsKey marks a property as chosen even when its chosen value is null.
                if (checkedProperyByLeadsMap.containsKey(fieldName)) {
                    properyMap.put("value", value);
                    properyMap.put("checked", "1");
                } else {
                    //未选中的关联记录字段保持原值
                    if (fieldName.startsWith("old")) {
                        continue;
                    }
                    properyMap.put("checked" , "0");
                    // An unchosen field records the lead's current value as text, as the property
                    // copy left it.
                    properyMap.put("value", field.get(leadsMergeInfo) == null ? null : field.get(leadsMergeInfo).toString());
                }
                properyMap.put("isRadio", "1");
                String propertyValue = JSONObject.toJSONString(properyMap);
                field.set(leadsMergeInfo, propertyValue);
            }
        }
    }

    /**
     * 获取被选中的多选框属性结果
     *
     * @param multipleChoiceList 全部的属性内容
     * @param value              被选中的属性内容 用逗号分割
     * @param checkedTeamMember  收集被选中项的列表，可为null
     * @return 标记选中状态后的属性内容JSON
     */
    private String getMultipleChoiceValue(List<Map<String, Object>> multipleChoiceList, String value, List<Map<String, Object>> checkedTeamMember) {
        // The chosen ids are split on commas and compared with each option's "value" as strings.
        // For example, "3,8" against options 3 and 5 marks 3 with "1" and 5 with "0".
        List<String> checkedList = null;
        if (StringUtil.isNotEmpty(value)) {
            checkedList = Arrays.stream(value.split(",")).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(multipleChoiceList)) {
            // The option maps are changed in place, so maps added to checkedTeamMember also carry
            // the checked and isRadio keys.
            for (Map<String, Object> labelMap : multipleChoiceList) {
                String multipleChoiceValue = labelMap.get("value").toString();
                if (checkedList != null && CollectionUtil.isNotEmpty(checkedList) && checkedList.contains(multipleChoiceValue)) {
                    if (checkedTeamMember != null) {
                        checkedTeamMember.add(labelMap);
                    }
                    labelMap.put("checked", "1");
                } else {
                    labelMap.put("checked", "0");
                }
                labelMap.put("isRadio", "0");
            }
        }
        return JSONObject.toJSONString(multipleChoiceList);
    }

    /**
     * 处理团队成员
     *
     * @param checkedTeamMember     选中的团队成员
     * @param primaryLeadsId        主线索ID
     * @param primaryChargePersonId 主线索的合并后的线索负责人ID
     * @param deleteLeadsIdList     删除的线索IdList
     */
    private void updateTeamMemberInfo(List<Map<String, Object>> checkedTeamMember, Long primaryLeadsId, String primaryChargePersonId, List<Long> deleteLeadsIdList) {
        // One membership row is kept per person. It is picked from that person's entries across
        // all merged leads and then pointed at the primary lead.
        Map<String, List<Map<String, Object>>> checkedTeamMemberMap = checkedTeamMember.stream().collect(Collectors.groupingBy(teamMember -> teamMember.get("personId").toString()));
        List<Long> teamMemberIdList = new ArrayList<>();
        List<TeamMeberEntity> teamMemberEntityList = new ArrayList<>();
        for (String personId : checkedTeamMemberMap.keySet()) {
            List<Map<String, Object>> checkedTeamMemberList = checkedTeamMemberMap.get(personId);
            //合并后的负责人，优先取原负责人身份的团队成员记录
            if (personId.equals(primaryChargePersonId)) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                if (CollectionUtil.isEmpty(checkedTeamMemberList)) {
                    throw new HussarCoreException("团队成员中应该包含负责人信息");
                }
                Map<String, Object> chargePersonTeamMember = checkedTeamMemberList.get(0);
                if (checkedTeamMemberList.size() > 1) {
                    for (Map<String, Object> teamMemberMap : checkedTeamMemberList) {
                        if("1".equals(teamMemberMap.get("isCharge").toString())){
                            chargePersonTeamMember = teamMemberMap;
                            break;
                        }
                    }
                }
                Long teamMemberId = Long.parseLong(chargePersonTeamMember.get("value").toString());
                // Only the id and the business id are set, so the update moves that row to the
                // primary lead. Under the default null-skipping strategy its other columns stay as
                // they were.
                teamMeberEntity.setTeamMeberId(teamMemberId);
                teamMeberEntity.setBusinessId(primaryLeadsId);
                teamMemberEntityList.add(teamMeberEntity);
                teamMemberIdList.add(teamMemberId);
            } else {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                // For any other person, the first entry is the default pick, and missing
                // modifyPower reads as "0" because the toString failure is caught.
                Map<String, Object> teamMember = checkedTeamMemberList.get(0);
                String modifyPower;
                try {
                    modifyPower = teamMember.get("modifyPower").toString();
                } catch (Exception e) {
                    modifyPower = "0";
                }
                if (CollectionUtil.isNotEmpty(checkedTeamMemberList)) {
                    for (Map<String, Object> teamMemberMap : checkedTeamMemberList) {
                        // An entry that was the charge person on another lead is kept but demoted:
                        // edit power "1", isCharge "0" and role "6" are written, and the search
                        // stops.
                        if("1".equals(teamMemberMap.get("isCharge").toString())){
                            teamMember = teamMemberMap;
                            teamMeberEntity.setModifyPower("1");
                            teamMeberEntity.setIsCharge("0");
                            teamMeberEntity.setMemberRole("6");
                            break;
                        }
                        String thisModifyPower;
                        try {
                            thisModifyPower = teamMemberMap.get("modifyPower").toString();
                        } catch (Exception e) {
                            thisModifyPower = "0";
                        }
                        //修改权限高往上取
                        if (!thisModifyPower.equals(modifyPower) && "1".equals(thisModifyPower)) {
                            teamMember = teamMemberMap;
                        }
                    }
                }
                Long teamMemberId = Long.parseLong(teamMember.get("value").toString());
                teamMeberEntity.setTeamMeberId(teamMemberId);
                teamMeberEntity.setBusinessId(primaryLeadsId);
                teamMemberEntityList.add(teamMeberEntity);
                teamMemberIdList.add(teamMemberId);
            }
        }
        //将被合并对象的团队成员转到主线索下
        leadsMergeMapper.updateTeamMemberRelationId(deleteLeadsIdList, primaryLeadsId);
        //覆盖主线索的团队成员信息
        teamMeberService.updateBatchById(teamMemberEntityList);
        //删除不需要展示的团队成员信息
        if (CollectionUtil.isNotEmpty(teamMemberIdList)) {
            // Skipped when no member was chosen, so the primary lead's members are not pruned
            // against an empty id list.
            leadsMergeMapper.deleteNoCheckedTeamMember(teamMemberIdList, primaryLeadsId);
        }
    }
}
