/*
 * Manages agent (代理商) records on top of MyBatis-Plus's ServiceImpl. It handles permission-filtered
 * list and export queries, detail views with related counts, single and batch access checks, and
 * create, update and soft-delete with operate-log entries that record field changes. It also
 * covers ownership transfer, duplicate checks, department reassignment and invoicing data. The
 * list paths share one sequence: agentOperate picks the permission DTOs, then getAgentDtoList
 * merges any saved view conditions with the request through agentQueryCondition, and the mapper
 * receives both. agentQueryCondition mutates the request dto in place, and callers read
 * currentUserId from it afterwards, so it must run before that read. The literal "17" marks agent
 * rows in team-member, track-record, task, focus and IM tables; "18" marks agent contacts.
 */
package com.garnedor.crm.agent.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentDataRightModuleService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.agent.constant.AgentAuthorizationConstant;
import com.garnedor.crm.agent.constant.AgentConstant;
import com.garnedor.crm.agent.constant.AgentEditConstant;
import com.garnedor.crm.agent.dao.AgentMapper;
import com.garnedor.crm.agent.dto.AgentAssociativeQueryDto;
import com.garnedor.crm.agent.dto.AgentContactDto;
import com.garnedor.crm.agent.dto.AgentDto;
import com.garnedor.crm.agent.dto.AgentFinancialInfoDto;
import com.garnedor.crm.agent.dto.AgentSelectPermissionDto;
import com.garnedor.crm.agent.dto.CheckAgentCompanyDto;
import com.garnedor.crm.agent.dto.CheckDuplicateAgentDto;
import com.garnedor.crm.agent.model.AgentAuthorizationEntity;
import com.garnedor.crm.agent.model.AgentContactEntity;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.agent.service.IAgentAssociativeQueryService;
import com.garnedor.crm.agent.service.IAgentAuthorizationService;
import com.garnedor.crm.agent.service.IAgentContactService;
import com.garnedor.crm.agent.service.IAgentService;
import com.garnedor.crm.agent.vo.AgentVo;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.util.CrmLabelUtil;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.financialinfo.entity.FinancialInfoEntity;
import com.garnedor.crm.core.financialinfo.service.IFinancialInfoService;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * The inherited ServiceImpl supplies getById, list, count, update, saveOrUpdate and
 * updateBatchById against AgentMapper. The methods below call these through `this` for
 * single-table work and use the injected mapper for its custom SQL.
 */
@Service
public class AgentServiceImpl extends ServiceImpl<AgentMapper, AgentEntity> implements IAgentService {
    /**
     * Custom SQL used here: the two list queries, the operable-id lookup, the product-manager
     * count, contact matching and the batch charge-person update.
     */
    @Resource
    private AgentMapper agentMapper;

    /**
     * Holds saved list views; getAgentDtoList reads a scene by id with module "agent" to merge its
     * stored query conditions.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    /**
     * Resolves province, city and county ids to names when addAgent and updateAgent build the
     * region label.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private IAgentContactService agentContactService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private FocusService focusService;

    /**
     * Batch team-member statements used only by agentTransferBatch: soft delete, charge-flag
     * update and the lookup of existing memberships.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private ImGroupMemberService imGroupMemberService;

    @Resource
    private IAgentAuthorizationService agentAuthorizationService;

    @Resource
    private IAgentAssociativeQueryService agentAssociativeQueryService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private CustomerService customerService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    
    @Resource
    private ILabelService labelService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private IFinancialInfoService financialInfoService;

    /**
     * Provides the agent data-right PermissionDto, either for a given user or for the current
     * user.
     */
    @Resource
    private IAgentDataRightModuleService agentDataRightModuleService;

    @Resource
    private ITeamMemberApiService teamMemberApiService;

    /**
     * Marketing-activity data rights; agents linked to a campaign can also be visible through the
     * campaign's department scope.
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * Supplies the button resources granted to a role set; agentOperateBatch uses it as the
     * fallback check for editing.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    @Resource
    private MarketingActivityService marketingActivityService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Returns one page of agents for the list screen. The view defaults to "1" before agentOperate
     * runs, so an unset view still loads the user's role permissions instead of the empty ones.
     * The merged conditions, time order, current user and both permission DTOs then go to
     * selectAgentListCountAgent. Label names are resolved only for the rows returned.
     */
    @Override
    public Page<AgentEntity> selectAgentPageList(AgentDto dto) {

        // This default also makes getAgentDtoList treat "1" as a scene id and look up a saved
        // scene with that id.
        if (StringUtil.isEmpty(dto.getAgentView())) {
            dto.setAgentView("1");
        }

        // 代理商列表数据权限
        AgentSelectPermissionDto agentSelectPermissionDto = agentOperate(dto);
        // Either DTO may be a bare new PermissionDto when the view skips role permissions (empty,
        // "0", "2" or "10").
        PermissionDto agentPermissionDto = agentSelectPermissionDto.getAgentPermissionDto();
        PermissionDto campaignPermissionDto = agentSelectPermissionDto.getCampaignPermissionDto();

        //固定视图保存的查询条件
        List<AgentDto> agentDtoList = getAgentDtoList(dto);

        // The request's Page is passed to the mapper and then receives the returned rows as its
        // records, so the caller gets back the same object it sent.
        Page<AgentEntity> page = dto.getPage();

        // dto.getCurrentUserId() only has a value here because agentQueryCondition set it on this
        // same dto inside getAgentDtoList; swapping the two calls would pass a stale or null user
        // id.
        List<AgentEntity> list = agentMapper.selectAgentListCountAgent(agentDtoList, page, dto.getTimeOrder(), dto.getCurrentUserId(), agentPermissionDto, campaignPermissionDto);
        page.setRecords(list);
        // Labels are loaded once per call and only when there are rows. Each row's labelId is then
        // turned into a display name by CrmLabelUtil against that single list.
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.AGENT.getModuleId());
            list.forEach(agentEntity -> {
                agentEntity.setLabelName(CrmLabelUtil.getLabelName(labelList, agentEntity.getLabelId()));
            });
        }
        return page;
    }

    /**
     * Builds the detail view for one agent. It returns null when the current user may not view it,
     * or when the record is missing or soft-deleted. Otherwise it copies the entity and adds
     * counts of contacts, opportunities, customers, files, team members and tasks, plus the focus
     * flag and invoicing info.
     */
    @Override
    public AgentVo agentDetails(Long agentId) {
        // The permission check runs first, and its own getById call is repeated below. A denial
        // returns null before any counting is done.
        OperateVo operateVo = isOperate(agentId);
        if (!operateVo.getViewOperate()) {
            return null;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        AgentEntity agentEntity = this.getById(agentId);
        // delFlag "1" marks a soft-deleted agent; callers cannot tell this case apart from a
        // permission denial, since both return null.
        if (agentEntity == null || "1".equals(agentEntity.getDelFlag())) {
            return null;
        }
        AgentVo agentVo = BeanUtil.copy(agentEntity, AgentVo.class);
        // The label comes from the "security_level" dictionary only for a positive level. Null,
        // zero or negative levels show as an empty label rather than a dictionary lookup.
        if (HussarUtils.isNotEmpty(agentEntity.getSecurityLevel()) && agentEntity.getSecurityLevel() > 0) {
            agentVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", agentEntity.getSecurityLevel() + ""));
        } else {
            agentVo.setSecurityLevelLabel("");
        }
        assert agentVo != null;
        agentVo.setSigningStartTime(agentEntity.getSigningStartTime());
        agentVo.setSigningEndTime(agentEntity.getSigningEndTime());

        // 合作伙伴数
        if (AgentConstant.NATURE_COMPANY.equals(agentEntity.getAgentNature())) {
            // Contacts are counted only for company agents. For any other nature contactAmount
            // stays whatever the bean copy left in it.
            long agentContactAmount = agentContactService.selectAgentContactCountNoPermission(agentId);
            agentVo.setContactAmount(agentContactAmount);
        }
        //商机数
        long totalOpportunity = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getAgentId, agentId).eq(OpportunityEntity::getDelFlag, "0"));
        // Both this count and the customer count below include only rows with delFlag "0" that
        // reference the agent through their agentId column.
        agentVo.setOpportunityTotalAmount(totalOpportunity);
        //客户数
        long totalCustomer = customerService.count(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getAgentId, agentId).eq(CustomerEntity::getDelFlag, "0"));
        agentVo.setCustomerTotalAmount(totalCustomer);
        //未关闭的商机数
        agentVo.setOpportunityUnfinishedAmount(0L);
        //附件数
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(agentVo.getAgentId().toString()), Collections.singletonList("17"), null, "0");
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(agentVo.getAgentId());
        if (CollectionUtil.isNotEmpty(recordList)) {
            for (TrackRecordAPIVo record : recordList) {
                businessIds.add(record.getRecordId());
            }
        }
        List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(agentId);
        if (CollectionUtil.isNotEmpty(fileRecordIds)) {
            businessIds.addAll(fileRecordIds);
        }

        FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
        fileInfoAPIDto.setBusinessIds(businessIds);
        // The user's security level is passed only when set, so countFile can leave out files
        // classified above it; with no level the DTO keeps its default.
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            fileInfoAPIDto.setSecurityLevel(userSecurityLevel);
        }
        agentVo.setFileInfoAmount(fileInfoAPIService.countFile(fileInfoAPIDto));// 附件和跟踪记录的附件总数
        //团队成员数
        agentVo.setTeamMemberAmount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, agentVo.getAgentId())
                .eq(TeamMeberEntity::getBusinessType, "17")
                .ne(TeamMeberEntity::getDelFlag, "1")));
        //任务数
        agentVo.setCharacterAmount(taskAPIService.selectTaskCount("17", agentId));
        agentVo.setScheduleAmount(0L);//关联日程
        //是否关注
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().eq(FocusEntity::getBusinessId, agentVo.getAgentId()).eq(FocusEntity::getBusinessType, "17").eq(FocusEntity::getCreatePersion, user.getUserId()));
        // Focus is per user: true when the current user has created at least one focus row of type
        // "17" for this agent.
        agentVo.setFocus(focusCount > 0);
        // 开票信息默认关联代理商id
        FinancialInfoEntity financialInfoEntity = financialInfoService.getOne(new LambdaUpdateWrapper<FinancialInfoEntity>().eq(FinancialInfoEntity::getBusinessId, agentId).eq(FinancialInfoEntity::getBusinessType, "2"));
        // Business type "2" ties the invoicing row to an agent (addAgent creates it). MyBatis-Plus
        // getOne expects at most one match, and null is stored when none exists.
        agentVo.setFinancialInfoEntity(financialInfoEntity);
        return agentVo;
    }


    /**
     * Replaces the coded fields of a view object in place with display labels: level, origin,
     * nature, cooperative nature, signing status and type from their dictionaries, and trade
     * through the trade API. Blank fields are left untouched.
     */
    private void setCustomerDic(AgentVo agentVo) {
        if (StringUtil.isNotBlank(agentVo.getAgentLevel())) {
            agentVo.setAgentLevel(sysDicRefService.getDictLabel("agent_rank", agentVo.getAgentLevel()));
        }
        if (StringUtil.isNotBlank(agentVo.getAgentOrigin())) {
            agentVo.setAgentOrigin(sysDicRefService.getDictLabel("customer_source", agentVo.getAgentOrigin()));
        }
        if (StringUtil.isNotBlank(agentVo.getAgentTrade())) {
            agentVo.setAgentTrade(tradeApiService.getTradeName(agentVo.getAgentTrade()));
        }
        if (StringUtil.isNotBlank(agentVo.getAgentNature())) {
            agentVo.setAgentNature(sysDicRefService.getDictLabel("agent_nature", agentVo.getAgentNature()));
        }
        if (StringUtil.isNotBlank(agentVo.getCooperativeNature())) {
            agentVo.setCooperativeNature(sysDicRefService.getDictLabel("agent_cooperative_attribute", agentVo.getCooperativeNature()));
        }
        if (StringUtil.isNotBlank(agentVo.getSigningStatus())) {
            agentVo.setSigningStatus(sysDicRefService.getDictLabel("agent_sign_status", agentVo.getSigningStatus()));
        }
        if (StringUtil.isNotBlank(agentVo.getAgentType())) {
            agentVo.setAgentType(sysDicRefService.getDictLabel("agent_type", agentVo.getAgentType()));
        }
    }

    /**
     * Chooses the permission scope for list queries. A null dto, or a view that is empty, "0", "2"
     * or "10", gets two freshly constructed PermissionDtos without any role lookup. Every other
     * view loads the current user's agent and marketing-activity role permissions.
     */
    private AgentSelectPermissionDto agentOperate(AgentDto dto) {
        AgentSelectPermissionDto agentSelectPermissionDto = new AgentSelectPermissionDto();
        PermissionDto agentPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        if (dto != null) {
            String agentView = dto.getAgentView();
            // The negated isNotEmpty is simply the empty-view test; these four cases take the
            // early return.
            if (!StringUtil.isNotEmpty(agentView) || "2".equals(agentView) || "10".equals(agentView) || "0".equals(agentView)) {
                agentSelectPermissionDto.setAgentPermissionDto(agentPermissionDto);
                agentSelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
                return agentSelectPermissionDto;
            }
        } else {
            agentSelectPermissionDto.setAgentPermissionDto(agentPermissionDto);
            agentSelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
            return agentSelectPermissionDto;
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        // The same user is used for both lookups, so the agent and campaign scopes describe one
        // person.
        agentPermissionDto = agentDataRightModuleService.getUserRolePermission(user);

        // 市场活动数据权限
        campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        agentSelectPermissionDto.setAgentPermissionDto(agentPermissionDto);
        agentSelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
        return agentSelectPermissionDto;
    }

    /**
     * 判断当前用户是否具有操作权限
     *
     * @param agentId
     * @return
     */
    @Override
    public OperateVo isOperate(Long agentId) {
        // The rules below are tried in order and the first one that grants view returns at once. A
        // security-level mismatch denies before any rule, including being the charge person. Only
        // the charge-person rule sets editOperate here; the team-member service may set it too,
        // and the later rules grant view only.
        OperateVo operateVo = new OperateVo();
        // 基本信息
        AgentEntity agentEntity = this.getById(agentId);
        // For a missing or soft-deleted agent the fresh OperateVo is returned untouched, so
        // agentDetails then sees a denied view.
        if (agentEntity == null || "1".equals(agentEntity.getDelFlag())) {
            return operateVo;
        }

        SecurityUser user = BaseSecurityUtil.getUser();

        // 查看权限
        // 查看权限1： 密级大于当前用户
        if (HussarUtils.isNotEmpty(user.getSecurityLevel())) {
            // The check applies only when the user has a level. A user at level 2 is denied an
            // agent at level 3, while an agent with no level passes.
            if (agentEntity.getSecurityLevel() != null && user.getSecurityLevel() < agentEntity.getSecurityLevel()) {
                return operateVo;
            }
        }

        // 查看权限2：负责人
        if (Objects.equals(agentEntity.getChargePerson(), user.getUserId())) {
            // The charge person gets view and edit together.
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }

        // 查看权限3：团队成员
        teamMemberApiService.teamMemberOperate(agentId, user, operateVo, "17");
        // teamMemberOperate fills the operateVo in place for team rows of type "17". Any view it
        // grants ends the check with whatever edit value it set.
        if (operateVo.getViewOperate()) {
            return operateVo;
        }

        // 查看权限4：产品经理
        Integer count = agentMapper.getProductManagerByAgentId(agentId, "0", user.getUserId());
        // Being a product manager on the agent grants view but not edit.
        if (count > 0) {
            operateVo.setViewOperate(true);
            return operateVo;
        }

        // 查看权限5：代理商数据权限
        // 不设置权限-所有人可操作  或者  设置权限-有权限范围内的人员
        PermissionDto agentPermissionDto = agentDataRightModuleService.getCurrentUserRolePermissions();
        // A null department list means no restriction and grants view. Unlike the campaign check
        // below, an empty but non-null list grants nothing here.
        if(agentPermissionDto.getPermissionDeptIds() == null || agentPermissionDto.getPermissionDeptIds().contains(agentEntity.getOwnDepartment())){
            operateVo.setViewOperate(true);
            return operateVo ;
        }

        // Only agents created from a marketing activity can be opened through campaign rights.
        if (agentEntity.getCampaignId() != null) {
            // 查看权限6：当代理商来在市场活动，需要有市场活动权限
            // 查看权限6.1：当前用户为市场活动团队成员
            List<Long> campaignTeamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>().select(TeamMeberEntity::getPersonId).eq(TeamMeberEntity::getBusinessId, agentEntity.getCampaignId()).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getBusinessType, "5"),
                    s -> (Long) s);
            // The listObjs query selects only personId, cast to Long, for a non-deleted team row
            // of the campaign (business type "5") that belongs to this user. Any hit grants view.
            if (CollectionUtil.isNotEmpty(campaignTeamMemberIdList)) {
                operateVo.setViewOperate(true);
                return operateVo;
            }

            // 查看权限6.2：当前用户为市场活动数据权限范围内
            MarketingActivityEntity marketingActivityEntity = marketingActivityService.getById(agentEntity.getCampaignId());
            // A missing campaign record stops the campaign route and falls through to a denial.
            if (marketingActivityEntity != null) {
                // 市场活动数据权限
                PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
                // 不设置权限-所有人可操作  或者  设置权限-有权限范围内的人员
                if(CollectionUtil.isEmpty(campaignPermissionDto.getPermissionDeptIds()) || campaignPermissionDto.getPermissionDeptIds().contains(marketingActivityEntity.getOwnDepartment())){
                    operateVo.setViewOperate(true);
                    return operateVo ;
                }
            }
        }

        // Reached when no rule granted view; the result keeps its defaults.
        return operateVo;
    }

    /**
     * 判断当前用户是否具有操作权限-批量化
     *
     * @param user              用户
     * @param agentEntityList  需要判断的数据集合
     * @param resourcePath      对于前端提供的权限资源标识串
     * @return
     */
    @Override
    public Map<Long, Boolean> agentOperateBatch(SecurityUser user, List<AgentEntity> agentEntityList, String resourcePath) {
        // Decides, per agent, whether the user may perform the action named by resourcePath. Every
        // id starts as false. Ids outside the mapper's operable set stay false. Among the rest,
        // team membership decides through modifyPower "1", and only non-members fall back to the
        // role's button resources. For ids [1, 2, 3] with operable [1, 3], a team row on 1 with
        // modifyPower "1", and "agent_edit" granted, the result is {1: true, 2: false, 3: true}.
        List<Long> agentIdList = agentEntityList.stream().map(AgentEntity::getAgentId).collect(Collectors.toList());

        // 返回结果
        Map<Long, Boolean> resultMap = new HashMap<>();

        //代理商数据权限
        PermissionDto agentPermissionDto = agentDataRightModuleService.getUserRolePermission(user);

        // 市场活动数据权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // 当前用户所有可查看的代理商
        List<Long> operateAgentIdList  = agentMapper.selectAgentIdOperate(agentPermissionDto, campaignPermissionDto, agentIdList);

        // Pre-filling guarantees that every requested id has an entry; later puts overwrite it.
        // The returned value of put is discarded.
        agentIdList.forEach(id -> {
            Boolean b = resultMap.put(id, false);
        });

        // 需要判断的数据集合 中 有权限可操作的数据
        agentIdList.retainAll(operateAgentIdList);

        //#region 有权限即可查看，有修改权限的可以编辑
        List<TeamMeberEntity> teamList = agentIdList.isEmpty() ? new ArrayList<>() : teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .in(TeamMeberEntity::getBusinessId, agentIdList)
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getBusinessType, "17"));
        // The team query above is skipped for an empty id list. Agents where the user is a member
        // are recorded here and then removed, so the resource check runs only for the remaining
        // ids.
        Set<Long> existingAgentIds = new HashSet<>();
        if (CollectionUtil.isNotEmpty(teamList)) {
            teamList.forEach(team -> {
                existingAgentIds.add(team.getBusinessId());
                // A team member without modifyPower "1" gets false even if their role would pass
                // the resource check, because membership takes precedence.
                resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
            });
            // 剩余没有的判断按钮资源
            agentIdList.removeAll(existingAgentIds);
        }
        //#endregion

        //#region 判断资源权限
        if (!agentIdList.isEmpty()) {
            // Resources are read from the fixed list page path for the user's roles, not from
            // resourcePath. Only the first element's comma-separated permission string is used;
            // for "agent_edit,agent_delete" and resourcePath "agent_edit", every remaining id gets
            // true.
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/agent/agentList", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            // With no resources, or a null permission string, the set stays empty and every
            // remaining id gets false.
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }

            // The test does not depend on the agent id, so all remaining ids get the same answer.
            for (Long agentId : agentIdList) {
                try {
                    if(resourceSet.contains(resourcePath)){
                        resultMap.put(agentId, true);
                    } else {
                        resultMap.put(agentId, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put(agentId, false);
                }
            }
        }
        //#endregion

        return resultMap;
    }


    /**
     * Produces the condition list that the mapper combines: at most one entry from a saved scene,
     * followed by the request itself. For a view other than "preview", the scene with that id in
     * module "agent" is loaded, and a user scene (isSystem "0") adds its stored query. For view
     * "42" with a saved user scene the result is [savedDto, requestDto]; for a system scene or no
     * match it is [requestDto].
     */
    private List<AgentDto> getAgentDtoList(AgentDto dto) {
        List<AgentDto> queryDtoList = new ArrayList<>();
        String view = dto.getAgentView();

        // 如果是固定视图，则获取以前保存的查询条件与这次的查询条件合并后查询
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            // The view is parsed outside the try, so a non-numeric view other than "preview"
            // throws NumberFormatException to the caller.
            long agentView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, agentView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "agent");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // System scenes add no stored conditions; only the request dto is used for them.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The stored JSON must carry a "queryValue" key whose value is itself
                            // the JSON text of an AgentDto. A missing key fails on toString and is
                            // rethrown below.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            AgentDto queryDto = JSONObject.parseObject(queryValue, AgentDto.class);
                            // The saved dto keeps the scene id as its view, so agentQueryCondition
                            // does not reset it to "1" and the "2" own-charge rule applies only
                            // when the scene id is "2".
                            queryDto.setAgentView(String.valueOf(agentView));
                            queryDtoList.add(agentQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        // Any parse failure aborts the whole list query instead of silently
                        // dropping the saved conditions.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The request dto is normalised last and in place; this is where the caller's
        // currentUserId, delFlag and date thresholds get set.
        queryDtoList.add(agentQueryCondition(dto));
        return queryDtoList;
    }

    /**
     * Normalises one dto in place and returns that same instance. It translates user and
     * department ids, fixes the base filters, turns the created-time flag into dates, computes the
     * follow-up thresholds and expands parent trades. The current user is read once from the
     * security context.
     */
    private AgentDto agentQueryCondition(AgentDto dto) {


        // Callers may pass a dto with no view; the default keeps the "2" test below and later
        // readers consistent.
        if (StringUtil.isEmpty(dto.getAgentView())) {
            dto.setAgentView("1");
        }
        SecurityUser user = BaseSecurityUtil.getUser();

        // 代理商名字筛选
        if (ToolUtil.isNotEmpty(dto.getAgentScreening())) {
            // Each % and _ gets a '/' prefix, so "50%_off" becomes "50/%/_off"; they match
            // literally when the LIKE clause uses '/' as its escape character.
            dto.setAgentScreening(dto.getAgentScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        String agentView = dto.getAgentView();

        // 数组转化
        // 代理商负责人
        List<String> userIds = new ArrayList<>();
        // Raw ids are translated one by one through translateUserId into transChargePersonIds; the
        // original list is left as received. Team-member ids below follow the same pattern.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        // 团队成员
        List<String> teamMemberIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0) {
            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }
        // 所属部门
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each department id is translated, then expanded by selectOpportunityTissueTreeUserId
        // into a list of ids. All lists are flattened into transOwnDepartmentIds with no
        // deduplication.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }

        // 负责人是自己
        if ("2".equals(agentView)) {
            // View "2" narrows the list to agents charged to the current user, using getId()
            // rather than getUserId().
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }

        // [公共]基础筛选条件
        dto.setDelFlag("0");

        // Callers read this back from the same dto after getAgentDtoList returns.
        dto.setCurrentUserId(user.getUserId());

        // 创建时间
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            // Flag "6" is skipped, so its start and end dates stay as the request sent them. For
            // other flags IndexUtil supplies both dates; a null result leaves them unchanged.
            // LocalDate.parse needs ISO yyyy-MM-dd text.
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // 最后跟进时间
        // 获取当前日期
        LocalDate now = LocalDate.now();
        // 减去7天
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 减去15天
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 减去30天
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        // These are cut-off dates for the last-follow-up filters: for today D they hold D−7, D−15
        // and D−30 days. They are recomputed on every call, so saved scenes always use the current
        // day.
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);

        // 处理parentTrades
        if (CollectionUtil.isNotEmpty(dto.getParentTrades())) {
            // Parent trades are expanded to their child trade ids and merged with any explicit
            // trades, keeping first-seen order. Explicit [A] with a parent whose children are [A,
            // B] gives [A, B].
            List<TradeApiVo> childTrades = tradeApiService.childrenList(dto.getParentTrades());
            List<String> trades=dto.getTrades();
            if(trades==null){
                trades=new ArrayList<>();
            }
            // When the dto already holds a trades list, addAll appends to that same list before
            // the distinct copy replaces it.
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades=trades.stream().distinct().collect(Collectors.toList());
            dto.setTrades(trades);
        }
        return dto;
    }


    /**
     * 代理商的新增
     *
     * @param agentEntity
     * @return
     */
    @Override
    @Transactional
    public String addAgent(AgentEntity agentEntity) {
        // 查库，判断是否存在，存在则抛异常
        if (agentNameExists(agentEntity.getAgentName()) || agentNameExists(agentEntity.getAgentName().replace(" ", ""))) {
            // The name is checked as given and again with spaces removed, against non-deleted
            // agents in the user's sibling departments (see agentNameExists). A hit on either,
            // such as "Acme Co" against an existing "AcmeCo", aborts before anything is written.
            throw new BaseException("代理商名称已存在");
        }

        // Owning department is taken from the current user whether or not an id was supplied.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long agentId = agentEntity.getAgentId();
        agentEntity.setOwnDepartment(user.getDeptId());
        agentEntity.setOwnDepartmentName(user.getDeptName());
        // Spring's isEmpty(Object) treats a null id as empty. Only then is the record treated as
        // new: an id is generated and the creator, charge person, departments, delFlag "0" and
        // default authorization types are set.
        if (StringUtils.isEmpty(agentId)) {
            agentId = Long.valueOf(CommonUtills.generateAssignId());
            agentEntity.setAgentId(agentId);
            // On this path the telephone must be non-null, because spaces are stripped without a
            // null check.
            agentEntity.setTelephone(agentEntity.getTelephone().replaceAll(" ", ""));
            agentEntity.setCreatePerson(user.getUserId());
            agentEntity.setCreatePersonName(user.getUserName());
            agentEntity.setCreateTime(date);
            agentEntity.setDelFlag("0");
            agentEntity.setChargePerson(user.getUserId());
            agentEntity.setChargePersonName(user.getUserName());
            agentEntity.setOwnDepartment(user.getDeptId());
            agentEntity.setOwnDepartmentName(user.getDeptName());
            agentEntity.setCreateDepartment(user.getDeptId());
            agentEntity.setCreateDepartmentName(user.getDeptName());
            // 未传授权方式时，默认全部授权
            agentEntity.setProductAuthorizationType(agentEntity.getProductAuthorizationType() == null ? "1" : agentEntity.getProductAuthorizationType());
            agentEntity.setCustomerAuthorizationType(agentEntity.getCustomerAuthorizationType() == null ? "1" : agentEntity.getCustomerAuthorizationType());
            agentEntity.setAreaAuthorizationType(agentEntity.getAreaAuthorizationType() == null ? "1" : agentEntity.getAreaAuthorizationType());
            agentEntity.setIndustryAuthorizationType(agentEntity.getIndustryAuthorizationType() == null ? "1" : agentEntity.getIndustryAuthorizationType());
        }
        agentEntity.setChangePerson(user.getUserId());
        agentEntity.setChangePersonName(user.getUserName());
        agentEntity.setChangeTime(date);

        //地址拼接
        StringBuilder sb = new StringBuilder();
        // The region label is joined from province, city and county names with "/", and blank ids
        // are stored as null. Province and city only gives "Zhejiang/Hangzhou"; a city without a
        // province gives "/Hangzhou". Ids that do not resolve add nothing.
        if (ToolUtil.isEmpty(agentEntity.getProvince())) {
            agentEntity.setProvince(null);
        } else {
            // Region ids are stored as text and parsed here; non-numeric text throws
            // NumberFormatException, which rolls back the transaction.
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(agentEntity.getProvince()));
            if (ToolUtil.isNotEmpty(province)) {
                sb.append(province.getName());
            }
        }
        if (ToolUtil.isEmpty(agentEntity.getCity())) {
            agentEntity.setCity(null);
        } else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(agentEntity.getCity()));
            if (ToolUtil.isNotEmpty(city)) {
                sb.append("/").append(city.getName());
            }
        }
        if (ToolUtil.isEmpty(agentEntity.getCounty())) {
            agentEntity.setCounty(null);
        } else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(agentEntity.getCounty()));
            if (ToolUtil.isNotEmpty(county)) {
                sb.append("/").append(county.getName());
            }
        }
        // The label is stored whole, so list and detail screens can show it without looking up
        // regions again.
        agentEntity.setRegionLabel(sb.toString());

        // saveOrUpdate inserts when the id is new to the table and updates otherwise, so an agent
        // id supplied by the client can also reach an existing row.
        this.saveOrUpdate(agentEntity);

        // 开票信息默认关联代理商id
        FinancialInfoEntity financialInfo = new FinancialInfoEntity();
        // An empty invoicing row of type "2" is created for every agent saved here, including when
        // the caller supplied an id. agentDetails and updateAgentFinancialInfo look it up by
        // business id.
        financialInfo.setBusinessType("2");
        financialInfo.setFinancialInfoId(Long.parseLong(CommonUtills.generateAssignId()));
        financialInfo.setBusinessId(agentId);
        financialInfoService.save(financialInfo);

        // 操作记录-创建
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.AGENT, agentId, agentEntity.getAgentName(), date, false, Arrays.asList(agentId));

        //添加代理商团队成员
        teamMeberService.insertTeamMember(agentEntity.getChargePersonName(), agentEntity.getChargePerson(), agentId, "1", "1", date,"17");

        // The id is returned as text so the caller can open the new record.
        return agentId.toString();
    }

    /**
     * Saves an edited agent inside one transaction. It reads the stored record, keeps a company
     * agent from becoming a person agent, rebuilds the region label and writes a change log
     * against the stored values. It then saves, clears address parts the form emptied, and pushes
     * the agent's security level to its files and tasks.
     */
    @Override
    @Transactional
    public ApiResponse<String> updateAgent(AgentEntity agentEntity) {
        // The stored record is read before any write so that agentSaveTrackRecord compares against
        // persisted values. The agent must exist, since the next line dereferences it.
        AgentEntity oldAgent = this.getById(agentEntity.getAgentId());
        // 不允许由企业代理商转换为个人代理商
        if (AgentConstant.NATURE_COMPANY.equals(oldAgent.getAgentNature()) && AgentConstant.NATURE_PERSON.equals(agentEntity.getAgentNature())) {
            // A company-to-person change is quietly reverted to company instead of being rejected;
            // person-to-company passes through.
            agentEntity.setAgentNature(AgentConstant.NATURE_COMPANY);
        }


        // Any exception in this block is printed and replaced by a generic HussarException, so the
        // caller sees only the failure message.
        try {
            // Telephone must be non-null here, because spaces are removed without a check.
            agentEntity.setTelephone(agentEntity.getTelephone().replace(" ", ""));
            // Under MyBatis-Plus's default not-null field strategy the entity update skips null
            // fields, so nulling trackTime leaves the stored value as it was. The same behaviour
            // is why cleared address parts need the explicit wrapper below.
            agentEntity.setTrackTime(null);// 下次跟进时间：编辑时不修改

            //地址拼接
            StringBuilder sb = new StringBuilder();
            if (ToolUtil.isEmpty(agentEntity.getProvince())) {
                agentEntity.setProvince(null);
            } else {
                SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(agentEntity.getProvince()));
                if (ToolUtil.isNotEmpty(province)) {
                    sb.append(province.getName());
                }
            }
            if (ToolUtil.isEmpty(agentEntity.getCity())) {
                agentEntity.setCity(null);
            } else {
                SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(agentEntity.getCity()));
                if (ToolUtil.isNotEmpty(city)) {
                    sb.append("/").append(city.getName());
                }
            }
            if (ToolUtil.isEmpty(agentEntity.getCounty())) {
                agentEntity.setCounty(null);
            } else {
                SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(agentEntity.getCounty()));
                if (ToolUtil.isNotEmpty(county)) {
                    sb.append("/").append(county.getName());
                }
            }
            // regionLabel is set before the change log is written, so an address change is logged
            // as the joined label.
            agentEntity.setRegionLabel(sb.toString());

            //*********************操作记录
            agentSaveTrackRecord(oldAgent, agentEntity);

            // The log is written before the save, against the old record read at the start.
            this.saveOrUpdate(agentEntity);
            //将表单中的空字段进行清空
            LambdaUpdateWrapper<AgentEntity> updateWrapper = new LambdaUpdateWrapper<AgentEntity>().eq(AgentEntity::getAgentId, agentEntity.getAgentId());
            boolean nullFlag = false;
            if (agentEntity.getProvince() == null) {
                updateWrapper.set(AgentEntity::getProvince, null);
                nullFlag = true;
            }
            if (agentEntity.getCity() == null) {
                updateWrapper.set(AgentEntity::getCity, null);
                nullFlag = true;
            }
            if (agentEntity.getCounty() == null) {
                updateWrapper.set(AgentEntity::getCounty, null);
                nullFlag = true;
            }
            if (nullFlag) {
                this.update(updateWrapper);
            }
            // 调整密级时，相关的去除，已添加的文件修改密级
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(agentEntity.getAgentId(), agentEntity.getSecurityLevel());
            // Files above the new level are removed, and task and track-record files take the new
            // level. This runs after the save so the related data follows what was stored.
            taskAPIService.updateTaskSecurityLevel(agentEntity.getAgentId(), agentEntity.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(agentEntity.getAgentId(), agentEntity.getSecurityLevel());
            //*********************页面操作跳转代理商ID
            return ApiResponse.success(String.valueOf(agentEntity.getAgentId()), "");
        } catch (Exception e) {
            e.printStackTrace();
            // The generic message is used for both add and edit failures.
            throw new HussarException("新增或修改失败");
        }
    }

    /**
     * Soft-deletes a batch of agents only when none of them has business data. It refuses if any
     * non-deleted opportunity names one as partner or any non-deleted contact belongs to one. On
     * success it soft-deletes the agents and their type "17" team rows, deletes their track
     * records, and removes files on the agents and on their system-produced records.
     */
    @Override
    @Transactional
    public Boolean deleteAgentByIds(List<String> agentIds) {
        // Both counts stay 0 for a null or empty list, so such input goes straight to the delete
        // branch.
        Long optCount = 0L, conCount = 0L;
        if (CollectionUtil.isNotEmpty(agentIds)) {
            optCount = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getPartner, agentIds).eq(OpportunityEntity::getDelFlag, "0"));
            conCount = agentContactService.count(new LambdaQueryWrapper<AgentContactEntity>().in(AgentContactEntity::getAgentId, agentIds).eq(AgentContactEntity::getDelFlag, "0"));
        }
        // Either a linked opportunity or a linked contact blocks the whole batch, not just the
        // agent it belongs to.
        if (optCount <= 0 && conCount <= 0) {//伙伴和联系人没有 方可删除
            // Deletion is soft, through delFlag "1", so the rows remain for history.
            this.update(new LambdaUpdateWrapper<AgentEntity>().in(AgentEntity::getAgentId, agentIds).set(AgentEntity::getDelFlag, "1"));
            teamMeberService.update(new LambdaUpdateWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessType, "17").in(TeamMeberEntity::getBusinessId, agentIds).set(TeamMeberEntity::getDelFlag, "1"));
            //***************删除操作记录
            List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(agentIds, Collections.singletonList("17"), Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
            // Ids of system-produced track records are collected before the records are deleted,
            // so the files attached to them can be removed as well.
            List<Long> recordIds = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(trackRecordList)) {
                recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
            }
            // The business type id and flag "1" tell the track-record service which records of
            // these agents to delete.
            trackRecordAPIService.deleteBatchByIds(agentIds, CrmBusinessTypeEnum.AGENT.getId(), "1");

            //*****************删除文件夹以及文件
            List<Long> lids = agentIds.stream().map(Long::parseLong).collect(Collectors.toList());
            // Agent ids arrive as text and are parsed for the file service; a non-numeric id
            // throws and rolls back every step above.
            if (CollectionUtil.isNotEmpty(recordIds)) {
                lids.addAll(recordIds);
            }
            fileInfoAPIService.deleteFileInfoByIds(null, lids);

            return true;
        } else {
            // Thrown when any agent in the batch still has opportunities or contacts.
            throw new BaseException("代理商已产生业务数据，不允许删除");
        }
    }

    /**
     * Compares the stored agent with the edited one field by field and writes at most one change
     * log for the edit. Each changed field adds a {field, fieldName} entry to changeField and its
     * old and new values to before/after under that field key. Coded fields are logged as their
     * dictionary or trade labels.
     */
    private void agentSaveTrackRecord(AgentEntity oldAgent, AgentEntity newAgent) {
        boolean changeFlag = false;
        LocalDateTime date = LocalDateTime.now();
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        {
            //代理商
            String oldAgentName = oldAgent.getAgentName();
            String newAgentName = newAgent.getAgentName();
            // Rule shared by every block: no change when both sides are empty, or when the old
            // value is non-empty and equal to the new one. "Acme" → "Acme" or null → "" is no
            // change; null → "Acme" or "Acme" → "" is a change.
            if ((ToolUtil.isEmpty(oldAgentName) && ToolUtil.isEmpty(newAgentName))
                    || (!ToolUtil.isEmpty(oldAgentName) && oldAgentName.equals(newAgentName))) {
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.AGENT_NAME.getField());
                field.put("fieldName", AgentEditConstant.AGENT_NAME.getName());
                changeField.add(field);
                before.put(AgentEditConstant.AGENT_NAME.getField(), oldAgentName);
                after.put(AgentEditConstant.AGENT_NAME.getField(), newAgentName);
                changeFlag = true;
            }
        }
        {
            //企业代理商
            if (AgentConstant.NATURE_PERSON.equals(newAgent.getAgentNature())) {// 个人代理商才有企业代理商
                // Only person agents have an affiliated company field, so it is compared only when
                // the edited record is a person agent.
                String oldAgentCompany = oldAgent.getAgentCompany();
                String newAgentCompany = newAgent.getAgentCompany();
                if ((ToolUtil.isEmpty(oldAgentCompany) && ToolUtil.isEmpty(newAgentCompany))
                        || (!ToolUtil.isEmpty(oldAgentCompany) && oldAgentCompany.equals(newAgentCompany))) {
                    // 无变更
                } else {
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", AgentEditConstant.AGENT_COMPANY.getField());
                    field.put("fieldName", AgentEditConstant.AGENT_COMPANY.getName());
                    changeField.add(field);
                    before.put(AgentEditConstant.AGENT_COMPANY.getField(), oldAgentCompany);
                    after.put(AgentEditConstant.AGENT_COMPANY.getField(), newAgentCompany);
                    changeFlag = true;
                }
            }
        }
        {
            //性质
            String oldAgentNature = oldAgent.getAgentNature();
            String newAgentNature = newAgent.getAgentNature();
            if ((ToolUtil.isEmpty(oldAgentNature) && ToolUtil.isEmpty(newAgentNature))
                    || (!ToolUtil.isEmpty(oldAgentNature) && oldAgentNature.equals(newAgentNature))) {
                // 无变更
            } else {
                // Codes are swapped for labels from the "agent_nature" dictionary. A code not
                // found there logs as "", and the loop stops once both labels are found.
                List<DicSingle> list = sysDicRefService.getDictByType("agent_nature");
                String oldNature = "";
                String newNature = "";
                boolean dicFlag1 = true, dicFlag2 = true;
                for (DicSingle dicSingle : list) {
                    // The else-if lets one dictionary entry fill only one side. The blocks for
                    // trade, level, origin and signing status use the same pattern, while the type
                    // block below uses two separate ifs.
                    if (dicFlag1 && dicSingle.getValue().equals(oldAgentNature)) {
                        oldNature = dicSingle.getLabel();
                        dicFlag1 = false;
                    } else if (dicFlag2 && dicSingle.getValue().equals(newAgentNature)) {
                        newNature = dicSingle.getLabel();
                        dicFlag2 = false;
                    }
                    if (!dicFlag1 && !dicFlag2) {
                        break;
                    }
                }
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.AGENT_NATURE.getField());
                field.put("fieldName", AgentEditConstant.AGENT_NATURE.getName());
                changeField.add(field);
                before.put(AgentEditConstant.AGENT_NATURE.getField(), oldNature);
                after.put(AgentEditConstant.AGENT_NATURE.getField(), newNature);
                changeFlag = true;
            }
        }
        {
            //代理商类型
            String oldAgentType = oldAgent.getAgentType();
            String newAgentType = newAgent.getAgentType();
            if ((ToolUtil.isEmpty(oldAgentType) && ToolUtil.isEmpty(newAgentType))
                    || (!ToolUtil.isEmpty(oldAgentType) && oldAgentType.equals(newAgentType))) {
                // 无变更
            } else {
                // Agent types use the "agent_type" dictionary; each side is matched independently
                // and the loop ends once both labels are set.
                List<DicSingle> list = sysDicRefService.getDictByType("agent_type");
                String oldType = "";
                String newType = "";
                boolean dicFlag1 = true, dicFlag2 = true;
                for (DicSingle dicSingle : list) {
                    if (dicFlag1 && dicSingle.getValue().equals(oldAgentType)) {
                        oldType = dicSingle.getLabel();
                        dicFlag1 = false;
                    }
                    if (dicFlag2 && dicSingle.getValue().equals(newAgentType)) {
                        newType = dicSingle.getLabel();
                        dicFlag2 = false;
                    }
                    if (!dicFlag1 && !dicFlag2) {
                        break;
                    }
                }

                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.AGENT_TYPE.getField());
                field.put("fieldName", AgentEditConstant.AGENT_TYPE.getName());
                changeField.add(field);
                before.put(AgentEditConstant.AGENT_TYPE.getField(), oldType);
                after.put(AgentEditConstant.AGENT_TYPE.getField(), newType);
                changeFlag = true;
            }
        }
        {
            //合作属性
            String oldCooperativeNature = oldAgent.getCooperativeNature();
            String newCooperativeNature = newAgent.getCooperativeNature();
            if ((ToolUtil.isEmpty(oldCooperativeNature) && ToolUtil.isEmpty(newCooperativeNature))
                    || (!ToolUtil.isEmpty(oldCooperativeNature) && oldCooperativeNature.equals(newCooperativeNature))) {
                // 无变更
            } else {
                // Cooperative nature holds comma-separated codes. Labels are collected in
                // dictionary order and joined with a full-width comma. With entries 1→A, 2→B, 3→C,
                // old "3,1" logs as "A，C".
                List<String> newCooperativeNatureList = new ArrayList<>();
                List<String> oldCooperativeNatureList = new ArrayList<>();
                if (ToolUtil.isNotEmpty(oldCooperativeNature)) {
                    oldCooperativeNatureList = Arrays.asList(oldCooperativeNature.split(","));
                }
                if (ToolUtil.isNotEmpty(newCooperativeNature)) {
                    newCooperativeNatureList = Arrays.asList(newCooperativeNature.split(","));
                }
                List<DicSingle> list = sysDicRefService.getDictByType("agent_cooperative_attribute");
                StringBuilder oldCN = new StringBuilder();
                StringBuilder newCN = new StringBuilder();
                // Because the output follows dictionary order, "1,3" and "3,1" produce the same
                // label text, though the raw strings differ and so count as a change.
                for (DicSingle dicSingle : list) {
                    if (oldCooperativeNatureList.contains(dicSingle.getValue())) {
                        if (oldCN.length() > 0) {
                            oldCN.append("，");
                        }
                        oldCN.append(dicSingle.getLabel());
                    }
                    if (newCooperativeNatureList.contains(dicSingle.getValue())) {
                        if (newCN.length() > 0){
                            newCN.append("，");
                        }
                        newCN.append(dicSingle.getLabel());
                    }
                }

                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.COOPERATIVE_NATURE.getField());
                field.put("fieldName", AgentEditConstant.COOPERATIVE_NATURE.getName());
                changeField.add(field);
                before.put(AgentEditConstant.COOPERATIVE_NATURE.getField(), oldCN.toString());
                after.put(AgentEditConstant.COOPERATIVE_NATURE.getField(), newCN.toString());

                changeFlag = true;
            }
        }
        {
            //行业
            String oldAgentTrade = oldAgent.getAgentTrade();
            String newAgentTrade = newAgent.getAgentTrade();
            if ((ToolUtil.isEmpty(oldAgentTrade) && ToolUtil.isEmpty(newAgentTrade))
                    || (!ToolUtil.isEmpty(oldAgentTrade) && oldAgentTrade.equals(newAgentTrade))) {
                // 无变更
            } else {
                // Trades are matched against the flat child-trade list, and the trade name is
                // logged instead of the id.
                List<TradeApiVo> tradeApiVos = tradeApiService.childrenList();
                String oldTrade = "";
                String newTrade = "";
                boolean dicFlag1 = true, dicFlag2 = true;
                for (TradeApiVo tradeApiVo : tradeApiVos) {
                    if (dicFlag1 && tradeApiVo.getId().equals(oldAgentTrade)) {
                        oldTrade = tradeApiVo.getName();
                        dicFlag1 = false;
                    } else if (dicFlag2 && tradeApiVo.getId().equals(newAgentTrade)) {
                        newTrade = tradeApiVo.getName();
                        dicFlag2 = false;
                    }
                    if (!dicFlag1 && !dicFlag2) {
                        break;
                    }
                }
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.AGENT_TRADE.getField());
                field.put("fieldName", AgentEditConstant.AGENT_TRADE.getName());
                changeField.add(field);
                before.put(AgentEditConstant.AGENT_TRADE.getField(), oldTrade);
                after.put(AgentEditConstant.AGENT_TRADE.getField(), newTrade);
                changeFlag = true;
            }
        }
        {
            //级别
            String oldAgentLevel = oldAgent.getAgentLevel();
            String newAgentLevel = newAgent.getAgentLevel();
            if ((ToolUtil.isEmpty(oldAgentLevel) && ToolUtil.isEmpty(newAgentLevel))
                    || (!ToolUtil.isEmpty(oldAgentLevel) && oldAgentLevel.equals(newAgentLevel))) {
                // 无变更
            } else {
                List<DicSingle> list = sysDicRefService.getDictByType("agent_rank");
                String oldLevel = "";
                String newLevel = "";
                boolean dicFlag1 = true, dicFlag2 = true;
                for (DicSingle dicSingle : list) {
                    if (dicFlag1 && dicSingle.getValue().equals(oldAgentLevel)) {
                        oldLevel = dicSingle.getLabel();
                        dicFlag1 = false;
                    } else if (dicFlag2 && dicSingle.getValue().equals(newAgentLevel)) {
                        newLevel = dicSingle.getLabel();
                        dicFlag2 = false;
                    }
                    if (!dicFlag1 && !dicFlag2) {
                        break;
                    }
                }
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.AGENT_LEVEL.getField());
                field.put("fieldName", AgentEditConstant.AGENT_LEVEL.getName());
                changeField.add(field);
                before.put(AgentEditConstant.AGENT_LEVEL.getField(), oldLevel);
                after.put(AgentEditConstant.AGENT_LEVEL.getField(), newLevel);
                changeFlag = true;
            }
        }
        {
            //来源
            String oldAgentOrigin = oldAgent.getAgentOrigin();
            String newAgentOrigin = newAgent.getAgentOrigin();
            if ((ToolUtil.isEmpty(oldAgentOrigin) && ToolUtil.isEmpty(newAgentOrigin))
                    || (!ToolUtil.isEmpty(oldAgentOrigin) && oldAgentOrigin.equals(newAgentOrigin))) {
                // 无变更
            } else {
                List<DicSingle> list = sysDicRefService.getDictByType("customer_source");
                String oldOrigin = "";
                String newOrigin = "";
                boolean dicFlag1 = true, dicFlag2 = true;
                for (DicSingle dicSingle : list) {
                    if (dicFlag1 && dicSingle.getValue().equals(oldAgentOrigin)) {
                        oldOrigin = dicSingle.getLabel();
                        dicFlag1 = false;
                    } else if (dicFlag2 && dicSingle.getValue().equals(newAgentOrigin)) {
                        newOrigin = dicSingle.getLabel();
                        dicFlag2 = false;
                    }
                    if (!dicFlag1 && !dicFlag2) {
                        break;
                    }
                }
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.AGENT_ORIGIN.getField());
                field.put("fieldName", AgentEditConstant.AGENT_ORIGIN.getName());
                changeField.add(field);
                before.put(AgentEditConstant.AGENT_ORIGIN.getField(), oldOrigin);
                after.put(AgentEditConstant.AGENT_ORIGIN.getField(), newOrigin);
                changeFlag = true;
            }
        }
        {
            //来源市场活动
            String oldCampaignId = String.valueOf(oldAgent.getCampaignId());
            // String.valueOf on a null Long gives the text "null", so two missing ids compare
            // equal, and a missing id against 5 compares "null" with "5" and counts as a change.
            String newCampaignId = String.valueOf(newAgent.getCampaignId());
            String oldCampaignName = oldAgent.getCampaignName();
            String newCampaignName = newAgent.getCampaignName();
            // The campaign counts as changed when either the id or the name differs. Both name and
            // id are then logged, the id under its own key.
            if (((ToolUtil.isEmpty(oldCampaignId) && ToolUtil.isEmpty(newCampaignId))
                    || (!ToolUtil.isEmpty(oldCampaignId) && oldCampaignId.equals(newCampaignId)))
                    && ((ToolUtil.isEmpty(oldCampaignName) && ToolUtil.isEmpty(newCampaignName))
                    || (!ToolUtil.isEmpty(oldCampaignName) && oldCampaignName.equals(newCampaignName)))){
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.CAMPAIGN_NAME.getField());
                field.put("fieldName", AgentEditConstant.CAMPAIGN_NAME.getName());
                changeField.add(field);
                before.put(AgentEditConstant.CAMPAIGN_NAME.getField(), oldCampaignName);
                after.put(AgentEditConstant.CAMPAIGN_NAME.getField(), newCampaignName);
                before.put(AgentEditConstant.CAMPAIGN_ID.getField(), oldCampaignId);
                after.put(AgentEditConstant.CAMPAIGN_ID.getField(), newCampaignId);
                changeFlag = true;
            }
        }
        {
            //签约状态
            String oldSigningStatus = oldAgent.getSigningStatus();
            String newSigningStatus = newAgent.getSigningStatus();
            if ((ToolUtil.isEmpty(oldSigningStatus) && ToolUtil.isEmpty(newSigningStatus))
                    || (!ToolUtil.isEmpty(oldSigningStatus) && oldSigningStatus.equals(newSigningStatus))) {
                // 无变更
            } else {
                List<DicSingle> list = sysDicRefService.getDictByType("agent_sign_status");
                String oldStatus = "";
                String newStatus = "";
                boolean dicFlag1 = true, dicFlag2 = true;
                for (DicSingle dicSingle : list) {
                    if (dicFlag1 && dicSingle.getValue().equals(oldSigningStatus)) {
                        oldStatus = dicSingle.getLabel();
                        dicFlag1 = false;
                    } else if (dicFlag2 && dicSingle.getValue().equals(newSigningStatus)) {
                        newStatus = dicSingle.getLabel();
                        dicFlag2 = false;
                    }
                    if (!dicFlag1 && !dicFlag2) {
                        break;
                    }
                }
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.SIGNING_STATUS.getField());
                field.put("fieldName", AgentEditConstant.SIGNING_STATUS.getName());
                changeField.add(field);
                before.put(AgentEditConstant.SIGNING_STATUS.getField(), oldStatus);
                after.put(AgentEditConstant.SIGNING_STATUS.getField(), newStatus);
                changeFlag = true;
            }
        }
        {
            //联络电话
            String oldTelephone = oldAgent.getTelephone();
            String newTelephone = newAgent.getTelephone();
            if ((ToolUtil.isEmpty(oldTelephone) && ToolUtil.isEmpty(newTelephone))
                    || (!ToolUtil.isEmpty(oldTelephone) && oldTelephone.equals(newTelephone))) {
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.PHONE_NUMBER.getField());
                field.put("fieldName", AgentEditConstant.PHONE_NUMBER.getName());
                changeField.add(field);
                before.put(AgentEditConstant.PHONE_NUMBER.getField(), oldTelephone);
                after.put(AgentEditConstant.PHONE_NUMBER.getField(), newTelephone);
                changeFlag = true;
            }

        }
        {
            //签约开始时间
            String oldSigningStartTime = null;
            String newSigningStartTime = null;
            // Dates are compared as yyyy-MM-dd text, so only the date part decides whether the
            // value changed.
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            if (ToolUtil.isNotEmpty(oldAgent.getSigningStartTime())) {
                oldSigningStartTime = df.format(oldAgent.getSigningStartTime());
            }
            if (ToolUtil.isNotEmpty(newAgent.getSigningStartTime())) {
                newSigningStartTime = df.format(newAgent.getSigningStartTime());
            }
            if ((ToolUtil.isEmpty(oldSigningStartTime) && ToolUtil.isEmpty(newSigningStartTime))
                    || (!ToolUtil.isEmpty(oldSigningStartTime) && oldSigningStartTime.equals(newSigningStartTime))) {
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.SIGNING_START_TIME.getField());
                field.put("fieldName", AgentEditConstant.SIGNING_START_TIME.getName());
                changeField.add(field);
                before.put(AgentEditConstant.SIGNING_START_TIME.getField(), oldSigningStartTime);
                after.put(AgentEditConstant.SIGNING_START_TIME.getField(), newSigningStartTime);
                changeFlag = true;
            }
        }
        {
            //签约结束时间
            String oldSigningEndTime = null;
            String newSigningEndTime = null;
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            if (ToolUtil.isNotEmpty(oldAgent.getSigningEndTime())) {
                oldSigningEndTime = df.format(oldAgent.getSigningEndTime());
            }
            if (ToolUtil.isNotEmpty(newAgent.getSigningEndTime())) {
                newSigningEndTime = df.format(newAgent.getSigningEndTime());
            }
            if ((ToolUtil.isEmpty(oldSigningEndTime) && ToolUtil.isEmpty(newSigningEndTime))
                    || (!ToolUtil.isEmpty(oldSigningEndTime) && oldSigningEndTime.equals(newSigningEndTime))) {
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.SIGNING_END_TIME.getField());
                field.put("fieldName", AgentEditConstant.SIGNING_END_TIME.getName());
                changeField.add(field);
                before.put(AgentEditConstant.SIGNING_END_TIME.getField(), oldSigningEndTime);
                after.put(AgentEditConstant.SIGNING_END_TIME.getField(), newSigningEndTime);
                changeFlag = true;
            }
        }
        {
            //地址
            String oldRegionLabel = oldAgent.getRegionLabel();
            String newRegionLabel = newAgent.getRegionLabel();
            if ((ToolUtil.isEmpty(oldRegionLabel) && ToolUtil.isEmpty(newRegionLabel))
                    || (!ToolUtil.isEmpty(oldRegionLabel) && oldRegionLabel.equals(newRegionLabel))) {
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.REGION_LABEL.getField());
                field.put("fieldName", AgentEditConstant.REGION_LABEL.getName());
                changeField.add(field);
                before.put(AgentEditConstant.REGION_LABEL.getField(), oldRegionLabel);
                after.put(AgentEditConstant.REGION_LABEL.getField(), newRegionLabel);
                changeFlag = true;
            }
        }
        {
            //详细地址
            String oldAddressDetail = oldAgent.getAddressDetail();
            String newAddressDetail = newAgent.getAddressDetail();
            if ((ToolUtil.isEmpty(oldAddressDetail) && ToolUtil.isEmpty(newAddressDetail))
                    || (!ToolUtil.isEmpty(oldAddressDetail) && oldAddressDetail.equals(newAddressDetail))) {
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.ADDRESS_DETAIL.getField());
                field.put("fieldName", AgentEditConstant.ADDRESS_DETAIL.getName());
                changeField.add(field);
                before.put(AgentEditConstant.ADDRESS_DETAIL.getField(), oldAddressDetail);
                after.put(AgentEditConstant.ADDRESS_DETAIL.getField(), newAddressDetail);
                changeFlag = true;
            }
        }
        {
            //备注
            String oldRemark = oldAgent.getRemark();
            String newRemark = newAgent.getRemark();
            if ((ToolUtil.isEmpty(oldRemark) && ToolUtil.isEmpty(newRemark))
                    || (!ToolUtil.isEmpty(oldRemark) && oldRemark.equals(newRemark))) {
                // 无变更
            } else {
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.REMARK.getField());
                field.put("fieldName", AgentEditConstant.REMARK.getName());
                changeField.add(field);
                before.put(AgentEditConstant.REMARK.getField(), oldRemark);
                after.put(AgentEditConstant.REMARK.getField(), newRemark);
                changeFlag = true;
            }
        }
        {
            //密级
            Integer oldSecurityLevel = oldAgent.getSecurityLevel();
            Integer newSecurityLevel = newAgent.getSecurityLevel();
            // Integer levels are compared with equals. Their labels are looked up separately
            // below, since old and new may point to the same dictionary list.
            if ((ToolUtil.isEmpty(oldSecurityLevel) && ToolUtil.isEmpty(newSecurityLevel))
                    || (!ToolUtil.isEmpty(oldSecurityLevel) && oldSecurityLevel.equals(newSecurityLevel))) {
                // 无变更
            } else {
                List<DicSingle> list = sysDicRefService.getDictByType("security_level");
                String oldLabel = "";
                String newLabel = "";
                for (DicSingle dicSingle : list) {
                    // The null guard keeps a cleared level from being dereferenced; it is logged
                    // as an empty label.
                    if (oldSecurityLevel != null && dicSingle.getValue().equals(oldSecurityLevel.toString())) {
                        oldLabel = dicSingle.getLabel();
                        break;
                    }
                }
                for (DicSingle dicSingle : list) {
                    if (newSecurityLevel != null && dicSingle.getValue().equals(newSecurityLevel.toString())) {
                        newLabel = dicSingle.getLabel();
                        break;
                    }
                }
                Map<String, Object> field = new HashMap<>();
                field.put("field", AgentEditConstant.SECURITY_LEVEL.getField());
                field.put("fieldName", AgentEditConstant.SECURITY_LEVEL.getName());
                changeField.add(field);
                before.put(AgentEditConstant.SECURITY_LEVEL.getField(), oldLabel);
                after.put(AgentEditConstant.SECURITY_LEVEL.getField(), newLabel);
                changeFlag = true;
            }
        }
        // Nothing is written when no field changed, so saving an unchanged form adds no log entry.
        if (changeFlag) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            // The record is built from the three JSON strings as a change-type entry and stored
            // against the edited agent's id and name.
            OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            trackRecord.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.AGENT, newAgent.getAgentId(), newAgent.getAgentName(), date, false, Arrays.asList(newAgent.getAgentId()));
        }
    }

    /**
     * Moves a batch of agents to one new charge person inside one transaction. The new person,
     * keepFlag and the contact flags are read from the first dto and apply to all. Agents the user
     * cannot edit are skipped, and agents already held by the new person count as done. For the
     * rest it updates owners, optionally transfers contacts and adjusts team membership. It then
     * logs the transfer, notifies both owners and moves IM group admin rights.
     */
    @Override
    @Transactional
    public TransferBatchResultVo agentTransferBatch(List<AgentDto> dtos) {
        TransferBatchResultVo resultVo = new TransferBatchResultVo();

        // 接收参数
        int dtoSize = dtos.size();// 接收参数总条数

        //移入失败的数量
        int noPermissionNum = 0;
        // These counters and the number of agents actually moved make up the success/failure
        // message; any shortfall not explained by permission has no reason text.
        int alreadyChargePersonNum = 0;// 已是新负责人不需要移的条数

        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();

        // 取值不变
        String keepFlag = dtos.get(0).getKeepFlag();

        // 移入人取值
        LocalDateTime date = LocalDateTime.now();
        //获取当前用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // The acting user's getId() is recorded as changePerson on each moved agent.
        String userId = user.getId().toString(); // 用户id
        String userName = user.getUserName(); // 用户姓名
        // 移入人Id
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        // The new charge person's department becomes each moved agent's owning department and is
        // named in the old owner's notice.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        String newOwnDepartment = mapDepartment.getDepartmentId().toString();// 新负责人所属部门ID


        String newOwnDepartmentName = mapDepartment.getDepartmentName();// 新负责人所属部门Name
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        //#region 判断代理商权限 可编辑
        // 找出所有代理商数据
        List<Long> agentIdList = dtos.stream().map(AgentDto::getAgentId).collect(Collectors.toList());
        // Only agents present in the table are loaded, so the permission map below covers only
        // those ids.
        List<AgentEntity> agentEntityList = this.listByIds(agentIdList);

        // 判断权限
        List<Long> excludeAgentIdList = new ArrayList<>();
        // The "agent_edit" resource is checked for non-members. Every false entry counts as a
        // permission failure and removes that agent from the batch.
        Map<Long, Boolean> operateFlagMap = agentOperateBatch(user, agentEntityList, "agent_edit");
        for (Map.Entry<Long, Boolean> entry : operateFlagMap.entrySet()) {
            if (!entry.getValue()) {
                excludeAgentIdList.add(entry.getKey());
                noPermissionNum++;
            }
        }

        // The list is re-filtered once per excluded id, leaving only editable agents in dtos.
        for (Long excludeAgentId : excludeAgentIdList) {
            dtos = dtos.stream().filter(agent -> !agent.getAgentId().equals(excludeAgentId)).collect(Collectors.toList());
        }
        //#endregion

        // 找出所有代理商数据
        agentIdList = dtos.stream().map(AgentDto::getAgentId).collect(Collectors.toList());
        // The guard avoids calling listByIds with an empty id list when every agent was excluded.
        if (ToolUtil.isNotEmpty(agentIdList)) {
            agentEntityList = this.listByIds(agentIdList);
        } else {
            agentEntityList = new ArrayList<>();
        }
        // 验证移入人
        // 新负责人和旧负责人一致，则不需要修改数据
        List<AgentDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        for (AgentDto dto : dtos) {
            // Each remaining dto must match a loaded agent; get() throws NoSuchElementException
            // for an id missing from the table.
            AgentEntity agentEntity = agentEntityList.stream().filter(object -> Objects.equals(object.getAgentId(), dto.getAgentId())).findFirst().get();
            // The stored owner replaces whatever old-owner values the client sent. When the stored
            // owner is null, the dto's own values are kept.
            if (agentEntity.getChargePerson() != null) {
                dto.setOldChargePersonId(String.valueOf(agentEntity.getChargePerson()));
                dto.setOldChargePersonName(agentEntity.getChargePersonName());
            }
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // An agent counts as already transferred only when both the id and the name match the
            // new owner, and it skips every update below.
            if (newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName)) {// 已是新负责人
                alreadyChargePersonNum++;
                continue;
            }
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setNewChargePersonName(newChargePersonName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dtoList.add(dto);
            //修改团队成员信息-移除原负责人，添加新负责人
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(dto.getAgentId());
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        // Success means every requested agent was moved or already owned. For 5 requests with 1
        // denied and 1 already owned: 3 + 1 = 4 ≠ 5, giving "转移成功4条，失败1条。失败原因：无权限".
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {// 移入成功的数量 加上 已是新负责人的数量
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            List<String> msgList = new ArrayList<>();
            // For a single agent the message is only the permission reason, and it is empty when
            // the failure had another cause.
            if (dtoSize == 1) {
                if (noPermissionNum != 0) {
                    msgList.add("转移失败。失败原因：无权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", dtoList.size() + alreadyChargePersonNum, dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionNum != 0) {
                    msg = msg + "无权限";
                }
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }


        // When nothing needs moving the result is returned before any write, message or group
        // change.
        if (dtoList.isEmpty()) {
            return resultVo;
        }

        // 是否移入代理商联系人
        String contactFlag = dtoList.get(0).getContactFlag();
        // As with keepFlag, the contact flags from the first moved dto apply to the whole batch.
        String keepContactFlag = dtoList.get(0).getKeepContactFlag();
        agentIdList = dtoList.stream().map(AgentDto::getAgentId).collect(Collectors.toList());
        // Only with contactFlag "1" are the non-deleted contacts of all moved agents handed to the
        // contact transfer, with the same new owner and keepContactFlag.
        if ("1".equals(contactFlag)) {
            List<AgentContactEntity> agentContactEntityList = agentContactService.list(new LambdaQueryWrapper<AgentContactEntity>()
                    .in(AgentContactEntity::getAgentId, agentIdList)
                    .eq(AgentContactEntity::getDelFlag, "0"));
            if (CollectionUtil.isNotEmpty(agentContactEntityList)) {
                List<AgentContactDto> transferAgentContactList = new ArrayList<>();
                for (AgentContactEntity agentContactEntity : agentContactEntityList) {
                    Long agentContactId = agentContactEntity.getAgentContactId();// 代理商联系人Id
                    AgentContactDto agentContactDto = new AgentContactDto();
                    agentContactDto.setAgentContactId(agentContactId);
                    agentContactDto.setAgentContactName(agentContactEntity.getAgentContactName());
                    agentContactDto.setOldChargePersonId(agentContactEntity.getChargePersonId() == null ? null : agentContactEntity.getChargePersonId().toString());
                    agentContactDto.setOldChargePersonName(agentContactEntity.getChargePersonName());
                    agentContactDto.setNewChargePersonId(newChargePersonId);
                    agentContactDto.setNewChargePersonName(newChargePersonName);
                    agentContactDto.setKeepFlag(keepContactFlag);
                    transferAgentContactList.add(agentContactDto);
                }
                //***********转移代理商联系人
                if (CollectionUtil.isNotEmpty(transferAgentContactList)) {
                    TransferBatchResultVo agentContactResultVo = agentContactService.agentContactTransferBatch(transferAgentContactList);
                    // A contact failure marks the whole result as failed. Existing messages get
                    // the "代理商：" prefix and the contact messages are appended with "代理商联系人：". On
                    // success a contact success line is appended instead.
                    if (ToolUtil.isNotEmpty(agentContactResultVo) && !agentContactResultVo.getTransferResult()) {
                        //处理返回结果
                        resultVo.setTransferResult(false);
                        if (CollectionUtil.isNotEmpty(resultVo.getMsgList())) {
                            resultVo.setMsgList(resultVo.getMsgList().stream().map(msg1 -> "代理商：" + msg1).collect(Collectors.toList()));
                        }
                        if (CollectionUtil.isNotEmpty(agentContactResultVo.getMsgList())) {
                            resultVo.getMsgList().addAll(agentContactResultVo.getMsgList().stream().map(msg1 -> "代理商联系人：" + msg1).collect(Collectors.toList()));
                        }
                    } else {
                        String msg = "代理商联系人：转移成功";
                        resultVo.getMsgList().add(msg);
                    }
                }
            }
        }
        //***************************转移代理商表负责人
        agentMapper.updateChargePersonBatch(dtoList);

        //**************************处理团队成员
        //是否保留为原负责人的参与人
        if ("0".equals(keepFlag)) {
            // 移除原负责人 指将原负责人移出团队成员
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            // keepFlag "0" soft-deletes the old owners' team rows; "1" keeps them as plain members
            // with role "6" and no modify power. Any other value leaves those rows as they were.
            for (AgentDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getAgentId());
                teamMeberEntity.setDelFlag("1");// 逻辑删除
                // The old owner id is parsed with Long.valueOf, so an agent without a previous
                // owner makes this throw NumberFormatException.
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        }
        // 保留原负责人则将其作为参与人
        else if ("1".equals(keepFlag)) {
            // Demoted owners keep their team rows, and modifyPower is cleared, so
            // agentOperateBatch no longer grants them editing through membership.
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (AgentDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getAgentId());
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntity.setIsCharge("0"); // 否负责人
                teamMeberEntity.setMemberRole("6"); // 成员
                teamMeberEntity.setModifyPower(null); // 不需要修改权限了
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }

        // 添加新负责人为团队成员
        // 编辑新负责人为负责人
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        // Agents are split by whether the new owner already has a team row. Existing rows are
        // promoted to owner; agents without one get a new owner row.
        List<AgentDto> insertMemberDtoList = new ArrayList<>();
        List<AgentDto> updateChargeDtoList = new ArrayList<>();
        for (AgentDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                // The column comes back as a map value under "BUSINESS_ID" and is compared with
                // equals. It matches only when that value is a Long like the agent id.
                if (map.get("BUSINESS_ID").equals(dto.getAgentId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        // Promoted rows get the owner flag, no member role and modify power "1", the same state
        // addAgent gives a creator.
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (AgentDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getAgentId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1"); // 是负责人
                teamMeberEntity.setMemberRole(null); // 无成员角色
                teamMeberEntity.setModifyPower("1"); // 新负责人有编辑权限
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // Insertions share the first dto's change time, which is the same date value set on every
        // moved dto.
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(AgentDto::getAgentId).collect(Collectors.toList()), "1", "1", insertMemberDtoList.get(0).getChangeTime(),"17");
        }

        //***************************转移操作记录
        // 原负责人名称集合
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        // The two lists are built in dtoList order, because addTrackRecordBatch pairs them by
        // index.
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (AgentDto dto : dtoList) {
            longOldChargePersonIdList.add(Long.valueOf(Long.parseLong(dto.getOldChargePersonId())));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        //添加多个业务记录
        this.addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);


        // For each moved agent, both owners get a push message and a unified message, and an IM
        // group admin change is queued. The queued changes are sent together after the loop.
        for (AgentDto dto : dtoList) {
            String agentName = dto.getAgentName();// 代理商名称
            Long agentId = dto.getAgentId();
            //************************消息发送
            String oldChargePersonId = dto.getOldChargePersonId();
            //-------------发给新负责人
            String title = user.getUserName() + "将代理商负责人转移给你";
            String content = "代理商【" + agentName + "】，请及时跟进";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sy/yddsy", null, Arrays.asList(dto.getNewChargePersonId()));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The link puts the agent id inside literal double quotes, e.g. the CRM base URL
            // followed by /crm/agentDetails?row="123".
            String unifyWebUrl = new StringBuilder()
                    .append(unifyProperties.getCrmUrl())
                    .append("/crm/agentDetails?row=")
                    .append("\"").append(dto.getAgentId()).append("\"")
                    .toString();

            String contentUnify = "【转移提醒】" + userName + " 将代理商负责人转移给你，代理商【" + agentName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, dto.getNewChargePersonId(), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);

            //----------------发给旧负责人
            String oldTitle = userName + "转移了您负责的代理商";
            String oldContent = "代理商名称【" + agentName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";

            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent, "/crm/sy/yddsy", null, Arrays.asList(oldChargePersonId));

            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify = "【转移提醒】" + userName + "将您负责的代理商【" + agentName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, date, user, oldChargePersonId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(oldAddSysMessageType);

            //**********************转移群负责人
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("17");
            crmTeamAdminInfoDto.setBusinessId(agentId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // All group admin changes go in one call, each carrying its own old owner and keepFlag.
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }

    /**
     * Writes one transfer log per agent in a single batch save. oldChargePersonIdList and
     * oldChargePersonNameList must be index-aligned with dtoList and at least as long. All entries
     * share one timestamp and the current user as creator.
     */
    @Override
    public void addTrackRecordBatch(List<AgentDto> dtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName) {
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            AgentDto dto = dtoList.get(i);
            OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
            trackRecord.setContactId(Long.valueOf(newChargePersonId));
            trackRecord.setContactName(newChargePersonName);
            trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // The old owner id is set only when present; the old owner name is copied as is.
            if (HussarUtils.isNotEmpty(oldChargePersonIdList.get(i))) {// 给操作记录补充旧负责人Id
                trackRecord.setOldContactId(oldChargePersonIdList.get(i));
            }
            trackRecord.setOldContactName(oldChargePersonNameList.get(i));
            trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            trackRecord.setBusinessType(CrmBusinessTypeEnum.AGENT.getId());
            trackRecord.setTypeId(dto.getAgentId());
            trackRecord.setBusinessName(dto.getAgentName());
            trackRecord.setCreatePerson(user.getUserId());
            trackRecord.setCreatePersonName(user.getUserName());
            trackRecord.setCreateTime(date);
            trackRecord.setChangePerson(user.getUserId());
            trackRecord.setChangeTime(date);
            trackRecord.setChangePersonName(user.getUserName());
            trackRecord.setDelflag("0");
            if (trackRecord.getProduceType() == null) {
                trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(trackRecord);
        }
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
    }

    /**
     * Creates or updates an agent contact unless it clashes with a person agent. An exact clash
     * returns {"result": "1"}; a fuzzy match from selectAgentByContact returns {"result": "2",
     * "agentName": first match's name}. Otherwise the contact is saved, logged and given its
     * charge person as a team member of type "18", and {"result": "success"} is returned.
     */
    @Override
    public Map<String, String> saveAgentContact(AgentContactDto agentContactDto) {
        // The contact must belong to an agent; without one nothing is checked or saved.
        if (ToolUtil.isEmpty(agentContactDto.getAgentId())) {
            throw new HussarException("新建失败");
        }
        Map<String, String> result = new HashMap<>();
        // An exact clash means a person agent (nature "2") whose name equals the contact name and
        // whose telephone equals the contact's mobile number.
        AgentEntity agentEntity = this.getOne(new LambdaQueryWrapper<AgentEntity>().eq(AgentEntity::getAgentName, agentContactDto.getAgentContactName()).eq(AgentEntity::getAgentNature, "2").eq(AgentEntity::getTelephone, agentContactDto.getMobilePhone()));
        if (ToolUtil.isNotEmpty(agentEntity)) {// 完全匹配 返回值为1
            result.put("result", "1");
            return result;
        }
        // Only the first fuzzy match is reported, by name.
        List<AgentEntity> list = agentMapper.selectAgentByContact(agentContactDto);// 模糊匹配
        if (ToolUtil.isNotEmpty(list)) {// 模糊匹配 返回值为2
            result.put("result", "2");
            result.put("agentName", list.get(0).getAgentName());
            return result;
        }
        //********************保存并修改代理商联系人实体
        LocalDateTime date = LocalDateTime.now();
        AgentContactEntity agentContactEntity = new AgentContactEntity();
        // Properties are copied by matching names and types, so the id, agentId and other fields
        // come straight from the request.
        BeanUtils.copyProperties(agentContactDto, agentContactEntity);
        SecurityUser user = BaseSecurityUtil.getUser();
        // Empty strings are stored as null for these two fields.
        if (org.apache.commons.lang3.StringUtils.isEmpty(agentContactEntity.getOwnUnit())) {
            agentContactEntity.setOwnUnit(null);
        }
        if (org.apache.commons.lang3.StringUtils.isEmpty(agentContactEntity.getOrderNumber())) {
            agentContactEntity.setOrderNumber(null);
        }
        // A missing id marks a new contact. An update keeps the stored creator and charge person,
        // but its owning department is still reset to the current user's.
        Long contactId = agentContactEntity.getAgentContactId();
        agentContactEntity.setOwnDepartment(user.getDeptId());
        agentContactEntity.setOwnDepartmentName(user.getDeptName());
        // On this path the mobile number must be non-null, since spaces are stripped without a
        // check; the telephone is optional.
        if (ToolUtil.isEmpty(contactId)) {// 新增
            contactId = Long.valueOf(CommonUtills.generateAssignId());
            agentContactEntity.setAgentContactId(contactId);
            agentContactEntity.setDelFlag("0");
            agentContactEntity.setMobilePhone(agentContactEntity.getMobilePhone().replace(" ", ""));
            if (ToolUtil.isNotEmpty(agentContactEntity.getTelephone())) {
                agentContactEntity.setTelephone(agentContactEntity.getTelephone().replace(" ", ""));
            }
            agentContactEntity.setCreatePerson(user.getUserId());
            agentContactEntity.setCreatePersonName(user.getUserName());
            agentContactEntity.setCreateTime(date);
            agentContactEntity.setChargePersonId(user.getUserId());
            agentContactEntity.setChargePersonName(user.getUserName());
            agentContactEntity.setOwnDepartment(user.getDeptId());
            agentContactEntity.setOwnDepartmentName(user.getDeptName());
        }
        agentContactEntity.setChangePerson(user.getUserId());
        agentContactEntity.setChangePersonName(user.getUserName());
        agentContactEntity.setChangeTime(date);
        // The log and team-member steps below also run for updates, so an update adds another
        // creation entry and another team row.
        agentContactService.saveOrUpdate(agentContactEntity);

        // 操作记录-创建
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.AGENT_CONTACT, contactId, agentContactEntity.getAgentContactName(), date, false, Arrays.asList(contactId, agentContactEntity.getAgentId()));

        //添加代理商联系人团队成员
        teamMeberService.insertTeamMember(agentContactEntity.getChargePersonName(), agentContactEntity.getChargePersonId(), contactId, "1", "1", date,"18");

        // "success" is the value callers test, beside the "1" and "2" clash codes.
        result.put("result", "success");


        return result;
    }

    /**
     * Same flow as selectAgentPageList, including the "1" default and the required order of
     * agentOperate and getAgentDtoList. It calls the selectMyAgentList mapper query and does not
     * fill label names.
     */
    @Override
    public Page<AgentEntity> selectMyAgentList(AgentDto dto) {
        if (StringUtil.isEmpty(dto.getAgentView())) {
            dto.setAgentView("1");
        }

        // 代理商列表数据权限
        AgentSelectPermissionDto agentSelectPermissionDto = agentOperate(dto);
        PermissionDto agentPermissionDto = agentSelectPermissionDto.getAgentPermissionDto();
        PermissionDto campaignPermissionDto = agentSelectPermissionDto.getCampaignPermissionDto();

        // currentUserId is read below only after this call has set it on dto.
        List<AgentDto> agentDtoList = getAgentDtoList(dto);
        Page<AgentEntity> page = dto.getPage();
        List<AgentEntity> list = agentMapper.selectMyAgentList(agentDtoList, page, dto.getTimeOrder(), dto.getCurrentUserId(), agentPermissionDto, campaignPermissionDto);
        page.setRecords(list);
        return page;
    }

    /**
     * Exports every matching agent to an Excel sheet named "代理商". Unlike the page queries, it
     * applies no default view before agentOperate, so an empty view uses the empty permission DTOs
     * and skips the saved-scene lookup. A null Page asks the mapper for all rows, which are
     * translated to display labels before writing.
     */
    @Override
    public String agentExport(HttpServletResponse response, AgentDto dto) {
        // 代理商列表数据权限
        AgentSelectPermissionDto agentSelectPermissionDto = agentOperate(dto);
        PermissionDto agentPermissionDto = agentSelectPermissionDto.getAgentPermissionDto();
        PermissionDto campaignPermissionDto = agentSelectPermissionDto.getCampaignPermissionDto();

        List<AgentDto> dtoList = getAgentDtoList(dto);
        // The dto's currentUserId is available here because getAgentDtoList has just set it.
        List<AgentEntity> list = agentMapper.selectMyAgentList(dtoList, null, dto.getTimeOrder(), dto.getCurrentUserId(), agentPermissionDto, campaignPermissionDto);
        this.dictionaryTranslate(list);
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "代理商", AgentEntity.class);
        return "导出成功";
    }

    /**
     * Replaces codes with display text in place, for export. The dictionaries and the trade list
     * are loaded once. Multi-valued codes are translated per agent, origin and trade as single
     * values, the creation date is formatted, and the latest track record is looked up. The
     * track-record lookup is one service call per agent, so cost grows with the row count.
     */
    @Override
    public void dictionaryTranslate(List<AgentEntity> agentEntityList) {
        List<DicVo> agentTypes = sysDicRefService.getDicListByType("agent_type");
        List<DicVo> agentOrigins = sysDicRefService.getDicListByType("customer_source");
        List<TradeApiVo> trades = tradeApiService.childrenList();
        List<DicVo> natures = sysDicRefService.getDicListByType("agent_nature");
        List<DicVo> cooperativeAttributeList = sysDicRefService.getDicListByType("agent_cooperative_attribute");
        List<DicVo> signStatusList = sysDicRefService.getDicListByType("agent_sign_status");

        for (AgentEntity agent : agentEntityList) {
            String[] typeArray;
            // Labels follow dictionary order and unknown codes are dropped. For entries 1→A, 2→B,
            // the value "2,1,9" becomes "A,B".
            if (ToolUtil.isNotEmpty(agent.getAgentType())) {// 代理商类型
                typeArray = agent.getAgentType().split(",");
                List<String> typeList = Arrays.asList(typeArray);
                List<String> translateTypes = new LinkedList<>();
                for (DicVo dicVo : agentTypes) {
                    if (typeList.contains(dicVo.getValue())) {
                        translateTypes.add(dicVo.getLabel());
                    }
                }
                String agentType = StringUtil.join(translateTypes, ",");
                agent.setAgentType(agentType);
            }
            if (ToolUtil.isNotEmpty(agent.getAgentNature())) {// 性质
                typeArray = agent.getAgentNature().split(",");
                List<String> natureList = Arrays.asList(typeArray);
                List<String> translateNatures = new LinkedList<>();
                for (DicVo dicVo : natures) {
                    if (natureList.contains(dicVo.getValue())) {
                        translateNatures.add(dicVo.getLabel());
                    }
                }
                String agentNatures = StringUtil.join(translateNatures, ",");
                agent.setAgentNature(agentNatures);
            }
            if (ToolUtil.isNotEmpty(agent.getCooperativeNature())) {// 合作属性
                typeArray = agent.getCooperativeNature().split(",");
                List<String> cnList = Arrays.asList(typeArray);
                List<String> translateCNList = new LinkedList<>();
                for (DicVo dicVo : cooperativeAttributeList) {
                    if (cnList.contains(dicVo.getValue())) {
                        translateCNList.add(dicVo.getLabel());
                    }
                }
                String agentType = StringUtil.join(translateCNList, ",");
                agent.setCooperativeNature(agentType);
            }
            if (ToolUtil.isNotEmpty(agent.getSigningStatus())) {// 签约状态
                typeArray = agent.getSigningStatus().split(",");
                List<String> statusList = Arrays.asList(typeArray);
                List<String> translateStatus = new LinkedList<>();
                for (DicVo dicVo : signStatusList) {
                    if (statusList.contains(dicVo.getValue())) {
                        translateStatus.add(dicVo.getLabel());
                    }
                }
                String signStatus = StringUtil.join(translateStatus, ",");
                agent.setSigningStatus(signStatus);
            }
            // Origin is a single code replaced by its label; the loop keeps going after a match
            // instead of breaking.
            if (ToolUtil.isNotEmpty(agent.getAgentOrigin())) {// 来源
                for (DicVo dicVo : agentOrigins) {
                    if (agent.getAgentOrigin().equals(dicVo.getValue())) {
                        agent.setAgentOrigin(dicVo.getLabel());
                    }
                }
            }
            // createTime must be non-null for every exported agent, because it is formatted
            // without a check.
            agent.setCreateDate(agent.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            if (ToolUtil.isNotEmpty(agent.getAgentTrade())) {// 行业
                for (TradeApiVo tradeApiVo : trades) {
                    if (agent.getAgentTrade().equals(tradeApiVo.getId())) {
                        agent.setAgentTrade(tradeApiVo.getName());
                    }
                }
            }
            // When a track record exists, its creation date and content fill the last-follow-up
            // columns; otherwise they stay empty.
            TrackRecordAPIVo trackRecord = trackRecordAPIService.selectTrackRecordContentByTypeId(agent.getAgentId());
            if (ToolUtil.isNotEmpty(trackRecord)) {// 最后跟进信息翻译
                agent.setLastTrackTime(trackRecord.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
                agent.setLastTrackRecord(trackRecord.getRecordContent());
            }
        }
    }

    /**
     * Checks whether an agent being entered duplicates an existing one and returns a CheckRepeat.
     * repeatType "1" blocks saving; "2" warns but allows it. For company agents, an exact name
     * match blocks, and for manual input a fuzzy name match warns. For person agents, a matching
     * contact or a person agent with the same name and number blocks. An empty name, or any other
     * nature, passes.
     */
    @Override
    public ApiResponse<CheckRepeat> selectAgentRepeat(CheckDuplicateAgentDto dto) {
        // 名称为空通过验证
        if (HussarUtils.isEmpty(dto.getAgentName())) {
            // Each result uses a double-brace anonymous subclass of CheckRepeat, so the returned
            // object's class is that subclass, not CheckRepeat itself.
            return ApiResponse.success(new CheckRepeat() {
                {
                    setToastMsg("");
                    setAllowSaving(true);
                }
            });
        }

        // 企业代理商，有相同的名称时不准保存
        if (AgentConstant.NATURE_COMPANY.equals(dto.getAgentNature())) {
            // 精确查询-企业名称
            long countAccurate;
            // When editing, the agent's own id is excluded so that saving unchanged data is not
            // reported as a duplicate.
            if (HussarUtils.isNotEmpty(dto.getAgentId())) {
                countAccurate = this.count(new LambdaQueryWrapper<AgentEntity>().eq(AgentEntity::getAgentName, dto.getAgentName()).eq(AgentEntity::getDelFlag, "0").eq(AgentEntity::getAgentNature, dto.getAgentNature()).ne(AgentEntity::getAgentId, dto.getAgentId()));
            } else {
                countAccurate = this.count(new LambdaQueryWrapper<AgentEntity>().eq(AgentEntity::getAgentName, dto.getAgentName()).eq(AgentEntity::getAgentNature, dto.getAgentNature()).eq(AgentEntity::getDelFlag, "0"));
            }

            // Any exact match of the same nature among non-deleted agents blocks the save.
            if (countAccurate > 0) {
                return ApiResponse.success(new CheckRepeat() {
                    {
                        setToastMsg("该代理商已存在，不允许重复录入");
                        setRepeatType("1");
                        setAllowSaving(false);
                    }
                });
            } else {
                // 手工录入时需进行模糊查询
                if (dto.getManualInput() != null && dto.getManualInput()) {
                    // 模糊查询-名字
                    long countFuzzy;
                    // The fuzzy check runs only when manualInput is true, and LIKE matches the
                    // name anywhere in stored names, so "Acme" also hits "Acme Trading".
                    if (HussarUtils.isNotEmpty(dto.getAgentId())) {
                        countFuzzy = this.count(new LambdaQueryWrapper<AgentEntity>().like(AgentEntity::getAgentName, dto.getAgentName()).eq(AgentEntity::getDelFlag, "0").eq(AgentEntity::getAgentNature, dto.getAgentNature()).ne(AgentEntity::getAgentId, dto.getAgentId()));
                    } else {
                        countFuzzy = this.count(new LambdaQueryWrapper<AgentEntity>().like(AgentEntity::getAgentName, dto.getAgentName()).eq(AgentEntity::getAgentNature, dto.getAgentNature()).eq(AgentEntity::getDelFlag, "0"));
                    }

                    // A fuzzy hit is only a warning; allowSaving stays true.
                    if (countFuzzy > 0) {
                        return ApiResponse.success(new CheckRepeat() {
                            {
                                setToastMsg("该代理商疑似存在");
                                setRepeatType("2");
                                setAllowSaving(true);
                            }
                        });
                    }
                }
            }
        }

        // 个人代理商，有相同的名称和手机时不允许保存
        else if (AgentConstant.NATURE_PERSON.equals(dto.getAgentNature())) {
            // 验证是否已存在于代理商的联系人中
            List<AgentContactEntity> agentContactList = agentContactService.list(new LambdaQueryWrapper<AgentContactEntity>()
                    .eq(AgentContactEntity::getAgentContactName, dto.getAgentName())
                    .eq(AgentContactEntity::getMobilePhone, dto.getMobilePhone())
                    .eq(AgentContactEntity::getDelFlag, "0")
            );

            // Contacts are matched on name and mobile number across all agents; the first match's
            // agent name is put in the message.
            if (!agentContactList.isEmpty()) {
                String agentName = agentContactList.get(0).getAgentName();
                return ApiResponse.success(new CheckRepeat() {
                    {
                        setToastMsg("该人员已在【" + agentName + "】代理商的联系人中存在，不允许重复");
                        setRepeatType("1");
                        setAllowSaving(false);
                    }
                });
            }

            // 验证是否已作为个人代理商存在
            long countAgent = this.count(new LambdaQueryWrapper<AgentEntity>()
                    .eq(AgentEntity::getAgentName, dto.getAgentName())
                    .eq(AgentEntity::getDelFlag, "0")
                    .eq(AgentEntity::getAgentNature, dto.getAgentNature())
                    .eq(AgentEntity::getTelephone, dto.getMobilePhone())
                    .ne(HussarUtils.isNotEmpty(dto.getAgentId()), AgentEntity::getAgentId, dto.getAgentId())
            );

            // The conditional ne excludes the agent's own id only when editing, in one query; the
            // company branch uses two separate queries for the same purpose.
            if (countAgent > 0) {
                return ApiResponse.success(new CheckRepeat() {
                    {
                        setToastMsg("该人员已是个人代理商，不允许重复");
                        setRepeatType("1");
                        setAllowSaving(false);
                    }
                });
            }
        }

        // 以上验证未命中，则代理商没有重复可以保存
        return ApiResponse.success(new CheckRepeat() {
            {
                setToastMsg("");
                setAllowSaving(true);
            }
        });
    }

    /**
     * Checks whether a company name is already a non-deleted company agent (nature "1"); a match
     * blocks saving with repeatType "1". An empty name passes.
     */
    @Override
    public ApiResponse<CheckRepeat> selectAgentCompanyRepeat(CheckAgentCompanyDto dto) {
        // 名称为空通过验证
        if (HussarUtils.isEmpty(dto.getCompanyName())) {
            return ApiResponse.success(new CheckRepeat() {
                {
                    setToastMsg("");
                    setAllowSaving(true);
                }
            });
        }

        // Names are compared exactly; the agent being edited is excluded just below.
        LambdaQueryWrapper<AgentEntity> wrapper = new LambdaQueryWrapper<AgentEntity>()
                .eq(AgentEntity::getAgentName, dto.getCompanyName())
                .eq(AgentEntity::getAgentNature, "1")
                .eq(AgentEntity::getDelFlag, "0");

        if (HussarUtils.isNotEmpty(dto.getAgentId())) {
            wrapper.ne(AgentEntity::getAgentId, dto.getAgentId());
        }

        long count = this.count(wrapper);
        if (count > 0) {
            return ApiResponse.success(new CheckRepeat() {
                {
                    setToastMsg("该企业已是企业代理商，不允许创建");
                    setRepeatType("1");
                    setAllowSaving(false);
                }
            });
        }

        // 以上验证未命中，则代理商没有重复可以保存
        return ApiResponse.success(new CheckRepeat() {
            {
                setToastMsg("");
                setAllowSaving(true);
            }
        });
    }

    /**
     * Lists company agents whose names contain the given name, newest first, excluding the agent
     * being edited. When repeatType is "1", exact-name matches are moved to the top. For "Acme"
     * with exact [Acme] and fuzzy [Acme Ltd, Acme], the result is [Acme, Acme Ltd].
     */
    @Override
    public ApiResponse<List<AgentEntity>> selectAgentRepeatList(CheckDuplicateAgentDto dto) {
        // 在企业代理商中根据名称模糊搜索
        LambdaQueryWrapper<AgentEntity> wrapper = new LambdaQueryWrapper<AgentEntity>()
                .like(AgentEntity::getAgentName, dto.getAgentName())
                .eq(AgentEntity::getAgentNature, "1")
                .eq(AgentEntity::getDelFlag, "0")
                .orderByDesc(AgentEntity::getCreateTime);

        if (HussarUtils.isNotEmpty(dto.getAgentId())) {
            wrapper.ne(AgentEntity::getAgentId, dto.getAgentId());
        }

        List<AgentEntity> listFuzzy = this.list(wrapper);

        // Other repeat types return only the fuzzy list, in creation order.
        if ("1".equals(dto.getRepeatType())) {
            // 会有重复数据，则获取名称一样的数据。排在最上面
            LambdaQueryWrapper<AgentEntity> wrapper2 = new LambdaQueryWrapper<AgentEntity>()
                    .eq(AgentEntity::getAgentName, dto.getAgentName())
                    .eq(AgentEntity::getAgentNature, "1")
                    .eq(AgentEntity::getDelFlag, "0")
                    .orderByDesc(AgentEntity::getCreateTime);

            if (HussarUtils.isNotEmpty(dto.getAgentId())) {
                wrapper2.ne(AgentEntity::getAgentId, dto.getAgentId());
            }
            List<AgentEntity> listAccurate = this.list(wrapper2);
            // 去除重复到的数据
            listFuzzy.removeIf(e -> listAccurate.stream().map(AgentEntity::getAgentId).collect(Collectors.toList()).contains(e.getAgentId()));
            listAccurate.addAll(listFuzzy);
            return ApiResponse.success(listAccurate);
        }

        return ApiResponse.success(listFuzzy);
    }

    /**
     * Changes one authorization item's type for one agent and logs the switch. Missing stored
     * types count as "1", matching addAgent's default. Nothing is written unless the item is
     * recognised and the type actually changes. Switching to all-authorization also soft-deletes
     * that item's partial authorization rows.
     */
    @Override
    @Transactional
    public ApiResponse<String> updateAuthorizationType(AgentDto dto) {
        LambdaUpdateWrapper<AgentEntity> updateWrapper = new LambdaUpdateWrapper<AgentEntity>().eq(AgentEntity::getAgentId, dto.getAgentId());
        LambdaUpdateWrapper<AgentAuthorizationEntity> updateAuthorizationWrapper = new LambdaUpdateWrapper<AgentAuthorizationEntity>().eq(AgentAuthorizationEntity::getAgentId, dto.getAgentId());
        boolean changeFlag = false;
        LocalDateTime date = LocalDateTime.now();
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        Map<String, Object> field = new HashMap<>();

        AgentEntity oldAgent = this.getById(dto.getAgentId());
        // The defaults are applied only to the in-memory copy so that the comparisons below have a
        // value; they are not written back.
        oldAgent.setProductAuthorizationType(oldAgent.getProductAuthorizationType() == null ? "1" : oldAgent.getProductAuthorizationType());
        oldAgent.setCustomerAuthorizationType(oldAgent.getCustomerAuthorizationType() == null ? "1" : oldAgent.getCustomerAuthorizationType());
        oldAgent.setAreaAuthorizationType(oldAgent.getAreaAuthorizationType() == null ? "1" : oldAgent.getAreaAuthorizationType());
        oldAgent.setIndustryAuthorizationType(oldAgent.getIndustryAuthorizationType() == null ? "1" : oldAgent.getIndustryAuthorizationType());

        // Only one item per call is handled, chosen by authorizationItem. authorizationType must
        // be non-null whenever the item matches, because it is the receiver of equals.
        if (AgentAuthorizationConstant.PRODUCT.equals(dto.getAuthorizationItem()) && !dto.getAuthorizationType().equals(oldAgent.getProductAuthorizationType())) {
            updateWrapper.set(AgentEntity::getProductAuthorizationType, dto.getAuthorizationType());
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {// 切换到全部授权，删除部分授权中的数据
                updateAuthorizationWrapper.eq(AgentAuthorizationEntity::getAuthorizationType, AgentAuthorizationConstant.PRODUCT).set(AgentAuthorizationEntity::getDelFlag, "1");
            }
            field.put("field", AgentEditConstant.PRODUCT_AUTHORIZATION_TYPE.getField());
            field.put("fieldName", AgentEditConstant.PRODUCT_AUTHORIZATION_TYPE.getName());
            changeField.add(field);
            String oldAuthorizationName, newAuthorizationName;
            // Only two states are logged, so the old label is simply the opposite of the new one
            // rather than looked up.
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {
                oldAuthorizationName = "部分授权";
                newAuthorizationName = "全部授权";
            } else {
                oldAuthorizationName = "全部授权";
                newAuthorizationName = "部分授权";
            }
            before.put(AgentEditConstant.PRODUCT_AUTHORIZATION_TYPE.getField(), oldAuthorizationName);
            after.put(AgentEditConstant.PRODUCT_AUTHORIZATION_TYPE.getField(), newAuthorizationName);
            changeFlag = true;
        } else if (AgentAuthorizationConstant.CUSTOMER.equals(dto.getAuthorizationItem()) && !dto.getAuthorizationType().equals(oldAgent.getCustomerAuthorizationType())) {
            updateWrapper.set(AgentEntity::getCustomerAuthorizationType, dto.getAuthorizationType());
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {// 切换到全部授权，删除部分授权中的数据
                updateAuthorizationWrapper.eq(AgentAuthorizationEntity::getAuthorizationType, AgentAuthorizationConstant.CUSTOMER).set(AgentAuthorizationEntity::getDelFlag, "1");
            }
            field.put("field", AgentEditConstant.CUSTOMER_AUTHORIZATION_TYPE.getField());
            field.put("fieldName", AgentEditConstant.CUSTOMER_AUTHORIZATION_TYPE.getName());
            changeField.add(field);
            String oldAuthorizationName, newAuthorizationName;
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {
                oldAuthorizationName = "部分授权";
                newAuthorizationName = "全部授权";
            } else {
                oldAuthorizationName = "全部授权";
                newAuthorizationName = "部分授权";
            }
            before.put(AgentEditConstant.CUSTOMER_AUTHORIZATION_TYPE.getField(), oldAuthorizationName);
            after.put(AgentEditConstant.CUSTOMER_AUTHORIZATION_TYPE.getField(), newAuthorizationName);
            changeFlag = true;
        } else if (AgentAuthorizationConstant.AREA.equals(dto.getAuthorizationItem()) && !dto.getAuthorizationType().equals(oldAgent.getAreaAuthorizationType())) {
            updateWrapper.set(AgentEntity::getAreaAuthorizationType, dto.getAuthorizationType());
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {// 切换到全部授权，删除部分授权中的数据
                updateAuthorizationWrapper.eq(AgentAuthorizationEntity::getAuthorizationType, AgentAuthorizationConstant.AREA).set(AgentAuthorizationEntity::getDelFlag, "1");
            }
            field.put("field", AgentEditConstant.AREA_AUTHORIZATION_TYPE.getField());
            field.put("fieldName", AgentEditConstant.AREA_AUTHORIZATION_TYPE.getName());
            changeField.add(field);
            String oldAuthorizationName, newAuthorizationName;
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {
                oldAuthorizationName = "部分授权";
                newAuthorizationName = "全部授权";
            } else {
                oldAuthorizationName = "全部授权";
                newAuthorizationName = "部分授权";
            }
            before.put(AgentEditConstant.AREA_AUTHORIZATION_TYPE.getField(), oldAuthorizationName);
            after.put(AgentEditConstant.AREA_AUTHORIZATION_TYPE.getField(), newAuthorizationName);
            changeFlag = true;
        } else if (AgentAuthorizationConstant.INDUSTRY.equals(dto.getAuthorizationItem()) && !dto.getAuthorizationType().equals(oldAgent.getIndustryAuthorizationType())) {
            updateWrapper.set(AgentEntity::getIndustryAuthorizationType, dto.getAuthorizationType());
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {// 切换到全部授权，删除部分授权中的数据
                updateAuthorizationWrapper.eq(AgentAuthorizationEntity::getAuthorizationType, AgentAuthorizationConstant.INDUSTRY).set(AgentAuthorizationEntity::getDelFlag, "1");
            }
            field.put("field", AgentEditConstant.INDUSTRY_AUTHORIZATION_TYPE.getField());
            field.put("fieldName", AgentEditConstant.INDUSTRY_AUTHORIZATION_TYPE.getName());
            changeField.add(field);
            String oldAuthorizationName, newAuthorizationName;
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {
                oldAuthorizationName = "部分授权";
                newAuthorizationName = "全部授权";
            } else {
                oldAuthorizationName = "全部授权";
                newAuthorizationName = "部分授权";
            }
            before.put(AgentEditConstant.INDUSTRY_AUTHORIZATION_TYPE.getField(), oldAuthorizationName);
            after.put(AgentEditConstant.INDUSTRY_AUTHORIZATION_TYPE.getField(), newAuthorizationName);
            changeFlag = true;
        }

        // The authorization-row wrapper gets its item filter and delFlag set only in the
        // all-authorization branches, so it is used only in that case.
        if (changeFlag) {
            this.update(updateWrapper);
            if (AgentConstant.AUTHORIZATION_TYPE_ALL.equals(dto.getAuthorizationType())) {
                agentAuthorizationService.update(updateAuthorizationWrapper);
            }
        }

        // The log is stored against the agent id and name of the record read above.
        if (changeFlag) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            trackRecord.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.AGENT, oldAgent.getAgentId(), oldAgent.getAgentName(), date, false, Arrays.asList(oldAgent.getAgentId()));
        }

        return ApiResponse.success();
    }

    /**
     * Runs the shared associative (suggestion) search for agents. It passes the keyword, the
     * list's current name filter, the agent adapter service and a keyword item descriptor.
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(AgentAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();// 获取搜索关键字
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getAgentScreening();// 获取筛选器中的筛选条件
        }
        // The injected agent associative service is passed as the adapter the shared search calls
        // back into.
        IAssociativeQueryAdapterService adapterService = agentAssociativeQueryService;
        // ES搜索项参数itemClass
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("jxd_29Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * 根据名称查询同级下是否存在
     *
     * @return boolean
     */
    public boolean agentNameExists(String name) {
        // A blank name never counts as existing, so the second check in addAgent on an all-space
        // name does no query.
        if (StringUtil.isEmpty(name)) {
            return false;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The department structure cache is used to find the parent of the user's department and
        // all departments under that parent, i.e. the user's siblings.
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        //获取同级部门
        Long parentId = DataPermission.getParentIdByDeptId(struList, (user.getDeptId()));
        List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, (parentId));
        // When the parent has no departments listed, the search falls back to the user's own
        // department alone.
        if (CollectionUtil.isEmpty(deptIds)) {
            deptIds.add(user.getDeptId().toString());
        }
        IAgentService agentService = SpringUtils.getBean(IAgentService.class);
        // Only non-deleted agents with exactly this name in those departments count, so the same
        // name can exist under another parent.
        long count = agentService.count(new LambdaQueryWrapper<AgentEntity>().eq(AgentEntity::getAgentName, name).eq(AgentEntity::getDelFlag, "0").in(AgentEntity::getOwnDepartment, deptIds));
        return count > 0;
    }

    /**
     * Moves the listed agents to one department. A log entry is written for each agent whose
     * department actually changes, then every listed id gets the new department and change audit
     * fields in one update. Without a department or ids it returns a "参数错误" failure and does
     * nothing.
     */
    @Override
    public ApiResponse<String> agentChangeDeptBatch(DeptChangeBatchDto dto) {
        // 判断参数是否正常
        if (HussarUtils.isNotEmpty(dto.getOwnDepartment()) && CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            // The agents are loaded only to compare old and new values; the update below uses the
            // requested ids directly.
            List<AgentEntity> agentList = this.list(new LambdaQueryWrapper<AgentEntity>().in(AgentEntity::getAgentId, dto.getObjectIdList()));

            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            String newOwnDeptName = dto.getOwnDepartmentName();
            Long newOwnDeptId = dto.getOwnDepartment();
            boolean changeFlag = false;
            for (AgentEntity agent : agentList) {
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // 处理所属部门
                if (!dto.getOwnDepartmentName().equals(agent.getOwnDepartmentName())) {
                    // An agent reaches this point only when its department name differs from the
                    // new one. The check below also compares ids, so a name that differs only in
                    // being empty can still count as unchanged.
                    String oldOwnDeptName = agent.getOwnDepartmentName();
                    Long oldOwnDeptId = agent.getOwnDepartment();
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                            || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName))) && ((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId))
                            || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        // 无变更
                    } else {
                        Map<String, Object> field = new HashMap<>();
                        field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                        field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                        changeField.add(field);
                        before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                        after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                        before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                        after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);

                        String changeFieldStr = JSON.toJSONString(changeField);
                        changeFlag = true;
                        //*********************生产操作记录
                        String oldJson = JSON.toJSONString(before);
                        String newJson = JSON.toJSONString(after);

                        String businessName = "";
                        CrmBusinessTypeEnum typeEnum = null;

                        businessName = agent.getAgentName();
                        typeEnum = CrmBusinessTypeEnum.AGENT;
                        // Department moves are logged as their own record type and reuse the
                        // opportunity constants for the field keys.
                        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                        operateRecordDO.setChangeBefore(oldJson);
                        operateRecordDO.setChangeAfter(newJson);
                        operateRecordDO.setChangeField(changeFieldStr);
                        operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                        operateRecordDO.setBusinessType(typeEnum.getId());
                        operateRecordDO.setTypeId(agent.getAgentId());
                        operateRecordDO.setBusinessName(businessName);
                        operateRecordDO.setCreatePerson(user.getUserId());
                        operateRecordDO.setCreatePersonName(user.getUserName());
                        operateRecordDO.setCreateTime(date);
                        operateRecordDO.setChangePerson(user.getUserId());
                        operateRecordDO.setChangeTime(date);
                        operateRecordDO.setChangePersonName(user.getUserName());
                        operateRecordDO.setDelflag("0");
                        operateRecordDO.setChangeBatch(1);
                        operateRecordDOList.add(operateRecordDO);
                    }
                }
            }

            // 调整数据
            this.update(new LambdaUpdateWrapper<AgentEntity>().in(AgentEntity::getAgentId, dto.getObjectIdList())
                    .set(AgentEntity::getOwnDepartment, dto.getOwnDepartment())
                    .set(AgentEntity::getOwnDepartmentName, dto.getOwnDepartmentName())
                    .set(AgentEntity::getChangeTime, date)
                    .set(AgentEntity::getChangePerson, user.getUserId())
                    .set(AgentEntity::getChangePersonName, user.getUserName()));

            // 操作记录
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        } else {
            return ApiResponse.fail("参数错误");
        }
    }

    /**
     * Aligns each listed agent's department with its charge person's current department. If any
     * agent has no charge person, it throws before anything changes. A log entry is written and
     * the entity updated for each agent that moves, then all loaded agents are written back.
     * Without ids it returns a "参数错误" failure.
     */
    @Override
    public ApiResponse<String> agentChangeDeptByChargePersonBatch(DeptChangeBatchDto dto) {
        if (CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<AgentEntity> agentList = this.list(new LambdaQueryWrapper<AgentEntity>().in(AgentEntity::getAgentId, dto.getObjectIdList()));
            for (AgentEntity agent : agentList) {
                // The whole batch is rejected when any agent lacks a charge person, so no agent is
                // moved partially.
                if (ToolUtil.isEmpty(agent.getChargePerson())) {
                    throw new HussarException("代理商负责人不存在！");
                }
            }
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            // The mapper returns one row per charge person, keyed by column names; the next loop
            // reads USER_ID, DEPARTMENT_ID and ORGAN_ALIAS.
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(agentList.stream().map(AgentEntity::getChargePerson).collect(Collectors.toList()));
            boolean changeFlag = false;
            for (AgentEntity agentEntity : agentList) {
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // 处理所属部门
                Map<String, Object> userMap = userInfoList.stream().filter(map -> map.get("USER_ID").equals(agentEntity.getChargePerson())).collect(Collectors.toList()).get(0);
                // Each charge person must have a row, because get(0) throws otherwise. The casts
                // need DEPARTMENT_ID as a Long and ORGAN_ALIAS as a String.
                Long newOwnDeptId = (Long) userMap.get("DEPARTMENT_ID");
                String newOwnDeptName = (String) userMap.get("ORGAN_ALIAS");
                // The department name from the mapper must be non-null, since it is the receiver
                // of equals.
                if (!newOwnDeptName.equals(agentEntity.getOwnDepartmentName())) {
                    String oldOwnDeptName = agentEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = agentEntity.getOwnDepartment();
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                            || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName))) && ((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId))
                            || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        // 无变更
                    } else {
                        Map<String, Object> field = new HashMap<>();
                        field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                        field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                        changeField.add(field);
                        before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                        after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                        before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                        after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                        String changeFieldStr = JSON.toJSONString(changeField);
                        changeFlag = true;
                        //*********************生产操作记录
                        String oldJson = JSON.toJSONString(before);
                        String newJson = JSON.toJSONString(after);
                        String businessName = "";
                        CrmBusinessTypeEnum typeEnum = null;
                        businessName = agentEntity.getAgentName();
                        typeEnum = CrmBusinessTypeEnum.AGENT;
                        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                        operateRecordDO.setChangeBefore(oldJson);
                        operateRecordDO.setChangeAfter(newJson);
                        operateRecordDO.setChangeField(changeFieldStr);
                        operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                        operateRecordDO.setBusinessType(typeEnum.getId());
                        operateRecordDO.setTypeId(agentEntity.getAgentId());
                        operateRecordDO.setBusinessName(businessName);
                        operateRecordDO.setCreatePerson(user.getUserId());
                        operateRecordDO.setCreatePersonName(user.getUserName());
                        operateRecordDO.setCreateTime(date);
                        operateRecordDO.setChangePerson(user.getUserId());
                        operateRecordDO.setChangeTime(date);
                        operateRecordDO.setChangePersonName(user.getUserName());
                        operateRecordDO.setDelflag("0");
                        operateRecordDO.setChangeBatch(1);
                        operateRecordDOList.add(operateRecordDO);
                        // Only moved agents get new department and audit values; updateBatchById
                        // below still writes every loaded agent, and unchanged ones are rewritten
                        // with their own values.
                        agentEntity.setOwnDepartment(newOwnDeptId);
                        agentEntity.setOwnDepartmentName(newOwnDeptName);
                        agentEntity.setChangeTime(date);
                        agentEntity.setChangePerson(user.getUserId());
                        agentEntity.setChangePersonName(user.getUserName());
                    }
                }
            }
            // 调整数据
            this.updateBatchById(agentList);
            // 操作记录
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        } else {
            return ApiResponse.fail("参数错误");
        }
    }

    /**
     * Saves an agent's contact phone and invoicing details in one transaction, with one combined
     * change log. Phone changes are compared against the agent; tax number, bank, account and
     * billing address against the stored type "2" invoicing row. Each table is written only when
     * one of its own fields changed, and nothing is logged when neither did.
     */
    @Override
    @Transactional
    public ApiResponse<String> updateAgentFinancialInfo(AgentFinancialInfoDto dto) {
        // MyBatis-Plus getOne expects at most one invoicing row per agent; the agent itself must
        // exist, since its fields are read below.
        FinancialInfoEntity oldFinancialInfo = financialInfoService.getOne(new LambdaUpdateWrapper<FinancialInfoEntity>().eq(FinancialInfoEntity::getBusinessId, dto.getAgentId()).eq(FinancialInfoEntity::getBusinessType, "2"));
        AgentEntity oldAgent = this.getById(dto.getAgentId());
        FinancialInfoEntity newFinancialInfo = new FinancialInfoEntity();
        // Without a stored row, comparisons run against an empty entity, so every non-empty value
        // counts as a change, and a new id is generated for the row to be inserted.
        if (oldFinancialInfo == null) {
            oldFinancialInfo = new FinancialInfoEntity();
            newFinancialInfo.setFinancialInfoId(Long.parseLong(CommonUtills.generateAssignId()));
        } else {
            newFinancialInfo.setFinancialInfoId(oldFinancialInfo.getFinancialInfoId());
        }

        // The replacement row is built entirely from the request, so all four invoicing fields
        // take their values from dto.
        newFinancialInfo.setBusinessType("2");
        newFinancialInfo.setBusinessId(dto.getAgentId());
        newFinancialInfo.setTin(dto.getTin());
        newFinancialInfo.setBankName(dto.getBankName());
        newFinancialInfo.setBankAccount(dto.getBankAccount());
        newFinancialInfo.setBillingAddress(dto.getBillingAddress());

        LocalDateTime date = LocalDateTime.now();

        boolean agentChangeFlag = false;
        boolean financialInfoChangeFlag = false;
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();

        // 联络电话
        String oldTelephone = oldAgent.getTelephone();
        String newTelephone = dto.getTelephone();
        if ((ToolUtil.isEmpty(oldTelephone) && ToolUtil.isEmpty(newTelephone))
                || (!ToolUtil.isEmpty(oldTelephone) && oldTelephone.equals(newTelephone))) {
            // 无变更
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgentEditConstant.PHONE_NUMBER.getField());
            field.put("fieldName", AgentEditConstant.PHONE_NUMBER.getName());
            changeField.add(field);
            before.put(AgentEditConstant.PHONE_NUMBER.getField(), oldTelephone);
            after.put(AgentEditConstant.PHONE_NUMBER.getField(), newTelephone);
            agentChangeFlag = true;
        }

        // 开票地址
        String oldBillingAddress = oldFinancialInfo.getBillingAddress();
        String newBillingAddress = newFinancialInfo.getBillingAddress();
        if ((ToolUtil.isEmpty(oldBillingAddress) && ToolUtil.isEmpty(newBillingAddress))
                || (!ToolUtil.isEmpty(oldBillingAddress) && oldBillingAddress.equals(newBillingAddress))) {
            // 无变更
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgentEditConstant.AGENT_BILLING_ADDRESS.getField());
            field.put("fieldName", AgentEditConstant.AGENT_BILLING_ADDRESS.getName());
            changeField.add(field);
            before.put(AgentEditConstant.AGENT_BILLING_ADDRESS.getField(), oldBillingAddress);
            after.put(AgentEditConstant.AGENT_BILLING_ADDRESS.getField(), newBillingAddress);
            financialInfoChangeFlag = true;
        }

        // 纳税人识别号
        String oldTIN = oldFinancialInfo.getTin();
        String newTIN = newFinancialInfo.getTin();
        if ((ToolUtil.isEmpty(oldTIN) && ToolUtil.isEmpty(newTIN))
                || (!ToolUtil.isEmpty(oldTIN) && oldTIN.equals(newTIN))) {
            // 无变更
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgentEditConstant.AGENT_TIN.getField());
            field.put("fieldName", AgentEditConstant.AGENT_TIN.getName());
            changeField.add(field);
            before.put(AgentEditConstant.AGENT_TIN.getField(), oldTIN);
            after.put(AgentEditConstant.AGENT_TIN.getField(), newTIN);
            financialInfoChangeFlag = true;
        }

        // 开户行
        String oldBank = oldFinancialInfo.getBankName();
        String newBank = newFinancialInfo.getBankName();
        if ((ToolUtil.isEmpty(oldBank) && ToolUtil.isEmpty(newBank))
                || (!ToolUtil.isEmpty(oldBank) && oldBank.equals(newBank))) {
            // 无变更
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgentEditConstant.AGENT_BANK.getField());
            field.put("fieldName", AgentEditConstant.AGENT_BANK.getName());
            changeField.add(field);
            before.put(AgentEditConstant.AGENT_BANK.getField(), oldBank);
            after.put(AgentEditConstant.AGENT_BANK.getField(), newBank);
            financialInfoChangeFlag = true;
        }

        // 银行账户
        String oldBankAccount = oldFinancialInfo.getBankAccount();
        String newBankAccount = newFinancialInfo.getBankAccount();
        if ((ToolUtil.isEmpty(oldBankAccount) && ToolUtil.isEmpty(newBankAccount))
                || (!ToolUtil.isEmpty(oldBankAccount) && oldBankAccount.equals(newBankAccount))) {
            // 无变更
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgentEditConstant.AGENT_BANK_ACCOUNT.getField());
            field.put("fieldName", AgentEditConstant.AGENT_BANK_ACCOUNT.getName());
            changeField.add(field);
            before.put(AgentEditConstant.AGENT_BANK_ACCOUNT.getField(), oldBankAccount);
            after.put(AgentEditConstant.AGENT_BANK_ACCOUNT.getField(), newBankAccount);
            financialInfoChangeFlag = true;
        }

        // One log covers both tables, because their changes share the same changeField and
        // before/after maps.
        if (agentChangeFlag || financialInfoChangeFlag) {
            if (agentChangeFlag) {
                oldAgent.setTelephone(dto.getTelephone());
                // The full agent record read above is written back with only the telephone
                // changed.
                this.updateById(oldAgent);
            }
            if (financialInfoChangeFlag) {
                financialInfoService.saveOrUpdate(newFinancialInfo);
            }

            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            operateRecordDO.setChangeBatch(1);

            // The log uses the agent's stored name and the requested agent id.
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.AGENT, dto.getAgentId(), oldAgent.getAgentName(), date, false, Collections.singletonList(dto.getAgentId()));
        }
        return ApiResponse.success("保存成功");
    }

    /**
     * Looks up non-deleted agents by exact name and returns only id and name. Names that match
     * several agents produce one entry each; names with no match are left out.
     */
    @Override
    public List<AgentApiVo> selectAgentListByNames(List<String> agentNameList) {
        List<AgentEntity> agentEntityList = this.list(new LambdaQueryWrapper<AgentEntity>()
                .in(AgentEntity::getAgentName, agentNameList)
                .eq(AgentEntity::getDelFlag, "0")
        );
        List<AgentApiVo> agentApiVos = new ArrayList<>();
        for (AgentEntity agent : agentEntityList) {
            AgentApiVo agentApiVo = new AgentApiVo();
            agentApiVo.setAgentId(agent.getAgentId());
            agentApiVo.setAgentName(agent.getAgentName());
            agentApiVos.add(agentApiVo);
        }
        return agentApiVos;
    }
}
