package com.garnedor.crm.core.leads.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.leads.service.ILeadDataRightModuleService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasRelation;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasRelationService;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 线索 服务实现类
 *
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private LeadsMapper leadsMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private LeadsHighSeasRelationService leadsHighSeasRelationService;

    @Resource
    private FocusMapper focusMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private IStageRecordService stageRecordService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private ILeadDataRightModuleService leadDataRightModuleService;

    @Resource
    private ITeamMemberApiService teamMemberApiService;

    /**
     * 线索管理导出
     *
     * @param response
     * @param leadsDto
     * @return
     */
    @Override
    public String leadsExport(HttpServletResponse response, LeadsDto leadsDto) {
        // distinguish 为 1 时不按视图设置查询条件
        String leadsView = leadsDto.getLeadsView();
        String distinguish = leadsDto.getDistinguish() == null ? "" : leadsDto.getDistinguish();
        if (!distinguish.equals("1")){
            DateConvertVo dateConvertVo = null;
            if ("1".equals(leadsView)){
                dateConvertVo = CommonUtills.getWeekDate();
                leadsDto.setState("4");
            }
            if ("2".equals(leadsView)){

                dateConvertVo = CommonUtills.getMonthDay();
                //当月
                leadsDto.setState("4");

            }
            if ("4".equals(leadsView)){
                dateConvertVo = CommonUtills.getYearDay();
                //当年
                leadsDto.setState("4");
            }
            if (dateConvertVo != null){
                leadsDto.setStartDate(dateConvertVo.getStartDate());
                leadsDto.setEndDate(dateConvertVo.getEndDate());
            }
            if ("2".equals(leadsView)){
                SecurityUser securityUser = BaseSecurityUtil.getUser();
                // 添加负责人ID
                leadsDto.setChargePersonId(String.valueOf(securityUser.getId()));
                leadsDto.setState("4");
            }
            if ("1".equals(leadsView)){
                leadsDto.setState("4");
            }
            if ("4".equals(leadsView)){
                leadsDto.setState("4");
            }
            if (null == leadsView || "".equals(leadsView)){
                leadsDto.setState("4");
            }
        }


        leadsDto.setDelFlag("0");
        List<Leads> list=leadsMapper.selectCrmLeadsListExport(leadsDto, null);
        WriteExcel excel=new WriteExcel();
        excel.writeBigExcel(response, list, "线索", Leads.class);
        return "导出成功";
    }

    /**
     * 线索模板导出
     *
     * @param response
     * @return
     */
    @Override
    public String leadsExportTemplate(HttpServletResponse response) {
        List<Leads> list=new ArrayList<>();
        WriteExcel excel=new WriteExcel();
        excel.writeBigExcel(response, list, "线索模板", Leads.class);
        return "导出模板成功";
    }

    /**
     * 将线索加入公海
     *
     * @param dto
     * @return
     */
    @Override
    public boolean updateLeadsByHighSeasId(LeadsDto dto) {
        if (CollectionUtil.isEmpty(dto.getLeadsIds())){
            throw new BaseException("线索不能为空");
        }
        if (StringUtil.isEmpty(dto.getHighSeasId())){
            throw new BaseException("公海不能为空");
        }
        if (dto.getLeadsIds().size() == 1){
            long count = leadsHighSeasRelationService.count(new LambdaQueryWrapper<LeadsHighSeasRelation>()
                    .eq(LeadsHighSeasRelation::getHighSeasId, dto.getHighSeasId())
                    .eq(LeadsHighSeasRelation::getLeadId, dto.getLeadsIds().get(0)));
            if (count > 0){
                throw new BaseException("线索已存在");
            }
        }
        List<LeadsHighSeasRelation> relationList = new ArrayList<>();
        for (String leadId : dto.getLeadsIds()) {
            long count = leadsHighSeasRelationService.count(new LambdaQueryWrapper<LeadsHighSeasRelation>()
                    .eq(LeadsHighSeasRelation::getHighSeasId, dto.getHighSeasId())
                    .eq(LeadsHighSeasRelation::getLeadId, leadId));
            if (count == 0){
                LeadsHighSeasRelation relation = new LeadsHighSeasRelation();
                relation.setLeadId(Long.valueOf(leadId));
                relation.setHighSeasId(Long.valueOf(dto.getHighSeasId()));
                relationList.add(relation);
            }
        }
        if (relationList.size() == 0){
            throw new BaseException("线索均已存在");
        }
        leadsHighSeasRelationService.saveBatch(relationList);
        return true;
    }

    /**
     * 废弃商机
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional
    public boolean abandonedLeads(OpportunityDto dto){

        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        OpportunityEntity opportunity = opportunityService.getById(dto.getOpportunityId());
        if (opportunity == null) {
            throw new BaseException("商机不存在");
        }
        if ("6".equals(opportunity.getState())) {
            throw new BaseException("商机当前已废弃，无需重复操作");
        }
        Long stageId = Long.parseLong(opportunity.getCustomerStageId());
        // 废弃后阶段变为完成阶段
        opportunity.setStageFinishTime(date);
        opportunity.setState("6");

        opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageProcessId, dto.getStageProcessId())
                .eq(OpportunityStage::getStageType, "22")
                .eq(OpportunityStage::getDelFlag, "0"));

        opportunity.setChangePerson(user.getUserId());
        opportunity.setChangePersonName(user.getUserName());
        opportunity.setChangeTime(date);
        opportunity.setAbandonedReason(dto.getAbandonedReason());   //废弃原因
        opportunity.setAbandonedDescribe(dto.getAbandonedDescribe());   //废弃描述
        opportunityService.updateById(opportunity);

        // 查询关注人
        List<String> focusId = focusMapper.selectCreateId("2", opportunity.getOpportunityId());
        String createPersonId = String.valueOf(opportunity.getCreatePerson());
        // 消息推送
        String title = user.getUserName() + "将您提交的商机废弃";
        String content = "您提交的商机【" + opportunity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName()
                + "废弃，废弃原因：" + opportunity.getAbandonedDescribe();
        String url = "/crm/sj/sjxq/xxzl";
        String dataId = opportunity.getOpportunityId().toString();
        EimPushUtil.pushJqxArticleMessage(title,content,url,dataId, Arrays.asList(String.valueOf(opportunity.getCreatePerson())));

        // unify消息通知
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        String webUrl = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(opportunity.getOpportunityId()).append("\"").toString();
        String contentUnify = "【商机阶段变更】"+ user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe() ;
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(opportunity.getCreatePerson()), user.getUserName(), webUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);

        // 关注人中去掉创建人，不重复推送
        focusId.removeIf(item -> item.contains(createPersonId));

        if (CollectionUtil.isNotEmpty(focusId)) {
            // 消息推送
            String title4 = user.getUserName() + "将商机废弃";
            String content4 = "商机【" + opportunity.getOpportunityName() + "】已废弃，废弃原因：" + opportunity.getAbandonedDescribe();
            String url4 = "/crm/sj/sjxq/xxzl";
            String dataId4 = String.valueOf(opportunity.getOpportunityId());
            EimPushUtil.pushJqxArticleMessage(title4,content4,url4,dataId4,focusId);

            // unify消息通知
            AddSysMessageType addSysMessageType4 = new AddSysMessageType();
            String userIdToString = StringUtil.join(focusId, ",");
            String webUrl4 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(opportunity.getOpportunityId()).append("\"").toString();
            String contentUnify1 = "【商机阶段变更】"+ user.getUserName() + "将商机【" + opportunity.getOpportunityName() + "】废弃，废弃原因：" + opportunity.getAbandonedDescribe() ;
            UnifyUtil.defaultMessage(addSysMessageType4, contentUnify1, date, user, userIdToString, user.getUserName(), webUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);
        }

        // 记录废弃操作日志
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setContactId(Long.valueOf(dto.getAbandonedReason()));
        if (ToolUtil.isNotEmpty(dto.getAbandonedReason())){
            operateRecordDO.setContactName(leadsMapper.selectAbandonedReason(dto.getAbandonedReason()));
        }
        operateRecordDO.setRecordContent(dto.getAbandonedDescribe());
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, dto.getOpportunityId(), dto.getOpportunityName(), date,false, Arrays.asList(dto.getOpportunityId()));

        //修改商机阶段流转时间
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageProcessId, dto.getStageProcessId())
                .eq(OpportunityStage::getDelFlag, "0"));

        //获取阶段id和名称对应的map
        Map<Long, String> opportunityStageMap = opportunityStageList.stream()
                .collect(Collectors.toMap(OpportunityStage::getCustomerStageId, OpportunityStage::getCustomerStageName));

        //插入阶段记录并修改上一条数据的离开时间
        StageRecord stageRecord = new StageRecord();
        stageRecord.setOpportunityId(opportunity.getOpportunityId());
        stageRecord.setBeforeStageId(stageId);
        stageRecord.setBeforeStageName(opportunityStageMap.get(stageId));
        stageRecord.setAfterStageId(Long.valueOf(dto.getCustomerStageId()));
        stageRecord.setAfterStageName(opportunityStageMap.get(Long.valueOf(dto.getCustomerStageId())));
        stageRecord.setEntryTime(LocalDateTime.now());
        stageRecord.setDelFlag("0");
        stageRecordService.insertRecordAndUpdateLeaveTime(stageRecord);
        return true;
    }

    /**
     * 线索 是否可操作
     *
     * @param id 线索ID
     * @return 当前用户对此数据的查看和编辑权限
     */
    @Override
    public OperateVo isOperate(Long id) {
        OperateVo operateVo = new OperateVo();
        // 验空
        if (id == null) {
            return operateVo;
        }
        Leads leads = this.getById(id);
        // 验空
        if (leads == null || "1".equals(leads.getDelFlag())) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // 判断密级
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && (user.getSecurityLevel()) < (leads.getSecurityLevel())) {
            return operateVo;
        }
        if (Objects.equals(leads.getChargePersonId(),user.getUserId())) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        // 查看成员操作
        teamMemberApiService.teamMemberOperate(leads.getLeadsId(), user, operateVo, "4");

        if (!operateVo.getViewOperate()) {
            if (HussarUtils.isNotEmpty(leads.getProductId())) {
                List<String> productIdList = Arrays.asList(leads.getProductId().split(","));
                // 查询成员是否包含当前用户
                List<Long> teamMeberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                        .select(TeamMeberEntity::getPersonId)
                        .eq(TeamMeberEntity::getPersonId, user.getUserId())
                        .eq(TeamMeberEntity::getDelFlag, "0")
                        .in(TeamMeberEntity::getBusinessId, productIdList)
                        .eq(TeamMeberEntity::getBusinessType, "10"), obj -> (Long) obj);
                if (teamMeberIdList.contains(user.getUserId())) {operateVo.setViewOperate(true);}
            }
            if (!operateVo.getViewOperate()) {
                PermissionDto leadsPermissionDto = leadDataRightModuleService.getUserRolePermission(user);
                if (leadsPermissionDto.getPermissionDeptIds() == null || leadsPermissionDto.getPermissionDeptIds().contains(leads.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
                }
            }
            if (!operateVo.getViewOperate()) {
                List<Long> campaignTeamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                                .select(TeamMeberEntity::getPersonId)
                                .eq(TeamMeberEntity::getBusinessId, leads.getCampaignId())
                                .eq(TeamMeberEntity::getDelFlag, "0")
                                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                                .eq(TeamMeberEntity::getBusinessType, "5"),
                        obj -> (Long) obj);
                if (CollectionUtil.isNotEmpty(campaignTeamMemberIdList)){operateVo.setViewOperate(true);}
            }
        }
        return operateVo;
    }
}
