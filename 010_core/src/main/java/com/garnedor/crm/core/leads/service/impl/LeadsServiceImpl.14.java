package com.garnedor.crm.core.leads.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadConvertDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 线索 服务实现类
 * </p>
 *
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private LeadsMapper leadsMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private FocusMapper focusMapper;

    @Resource
    private UnifyProperties unifyProperties;




    /**
     * Fills the audit and ownership fields of an opportunity created from a lead. The current user
     * becomes creator, charge person and owning department. The change fields repeat the create
     * values, so creation and last change start out identical.
     */
    private void defaultOpportunityEntity(OpportunityEntity opportunityEntity, LocalDateTime date, SecurityUser user, SysStru unit) {
        opportunityEntity.setDelFlag("0");
        opportunityEntity.setState("1");
        opportunityEntity.setCreateTime(date);
        opportunityEntity.setCreateDepartment(user.getDeptId());
        opportunityEntity.setCreateDepartmentName(user.getDeptName());
        opportunityEntity.setCreatePerson(user.getUserId());
        opportunityEntity.setCreatePersonName(user.getUserName());
        opportunityEntity.setChargePersonId(user.getUserId());
        opportunityEntity.setChargePersonName(user.getUserName());
        opportunityEntity.setOwnDepartment(user.getDeptId());
        opportunityEntity.setOwnDepartmentName(user.getDeptName());
        opportunityEntity.setDelFlag("0");
        opportunityEntity.setChangeTime(date);
        opportunityEntity.setChangePerson(user.getUserId());
        opportunityEntity.setChangePersonName(user.getUserName());
        OpportunityUtil.singleOpportunityNo(opportunityEntity);
    }


    /**
     * Builds the transformation log for a lead conversion. typeIds always starts with the lead and
     * then gains each created record whose id is not null, so the log is linked to all of them.
     * For lead 10, customer 20, no contact and opportunity 30, typeIds is [10, 20, 30].
     */
    private void convertLeadRecord(Long leadId, String leadName, Long customerId, Long contactId, Long opportunityId, LocalDateTime date) {
        List<Long> typeIds = new ArrayList<>();
        typeIds.add(leadId);
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        if (customerId != null) {
            typeIds.add(customerId);
            operateRecordDO.setConvertCustomerId(customerId);
        }
        if (contactId != null) {
            typeIds.add(contactId);
            operateRecordDO.setConvertContactId(contactId);
        }
        if (opportunityId != null) {
            operateRecordDO.setConvertOpporId(opportunityId);
            typeIds.add(opportunityId);
        }
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS, leadId, leadName, date, false, typeIds);
    }

    /**
     * 关联线索在跟记录
     *
     * @param leadId            线索ID
     * @param customerId        客户ID
     * @param customerFlag      客户是否新增 true false
     * @param opportunityId     商机ID
     * @param opportunityFlag   商机是否新增
     */
    private List<TrackRecordRelationAPIVo> getLeadRelationRecord(Long leadId, Long customerId, boolean customerFlag, Long opportunityId, boolean opportunityFlag){
        // For every automatic or system track record of the lead, adds one relation to the
        // customer when customerFlag is set and one to the opportunity when opportunityFlag is
        // set. For example, 3 records with both flags give 6 relations. With neither flag, or with
        // no records, the list is empty and the ids are never read.
        List<TrackRecordRelationAPIVo> relationList = new ArrayList<>();
        List<String> produceTypes = new ArrayList<>();
        produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(String.valueOf(leadId)), null, produceTypes, "0");
        for(TrackRecordAPIVo list : recordList){
            if(customerFlag){
                TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(list.getRecordId());
                trackRecordRelation.setTypeId(customerId);
                relationList.add(trackRecordRelation);
            }
            if(opportunityFlag){
                TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(list.getRecordId());
                trackRecordRelation.setTypeId(opportunityId);
                relationList.add(trackRecordRelation);
            }
        }
        return relationList;
    }

    /**
     * 构建线索转换时的团队成员数据
     * @param convertDto         线索转换
     * @param leads              线索entity
     * @param customerId         客户id
     * @param contactId          联系人id
     * @param opportunityId      商机id
     * @param date               时间
     * @param user               操作人
     */
    private void convertLeadAddTeamMember(LeadConvertDto convertDto, Leads leads, Long customerId, Long contactId, Long opportunityId, LocalDateTime date, SecurityUser user) {
        // isNewTeamMember stays false unless the lead's team is carried over and
        // updateTeamMeberInfo finds the current user outside it.
        boolean isNewTeamMember = false;
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        if(convertDto.getTeamMeber()){
            // Only members of the lead with delFlag "0" are copied. When team members are not
            // carried over, the list stays empty and each target below gets only the current user.
            teamMeberEntityList = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, leads.getLeadsId()).eq(TeamMeberEntity::getDelFlag, "0"));
            isNewTeamMember = updateTeamMeberInfo(leads,teamMeberEntityList,isNewTeamMember);
        }
        // 团队成员+客户
        if(convertDto.getAddCustomer()){
            // The same member list is reused for the customer ("1"), the contact ("3") and the
            // opportunity ("2"). Each pass re-targets the list with addTeamMember and saves it
            // again.
            if(teamMeberEntityList.size()>0){
                for (TeamMeberEntity list : teamMeberEntityList){
                    addTeamMember(list,customerId,"1",date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
            }
            // The current user is inserted as charge member when they were not on the lead's team,
            // or when no team was carried over.
            if(isNewTeamMember || !convertDto.getTeamMeber() ){
                teamMeberService.insertTeamMember(user.getUserName(),user.getUserId(),customerId,"1","1",date,"1");
            }
        }
        // 团队成员+联系人
        if(convertDto.getAddContact()){
            if(teamMeberEntityList.size()>0){
                for (TeamMeberEntity list : teamMeberEntityList){
                    addTeamMember(list,contactId,"3",date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
            }
            if(isNewTeamMember || !convertDto.getTeamMeber() ){
                teamMeberService.insertTeamMember(user.getUserName(),user.getUserId(),contactId,"1","1",date,"3");
            }
        }
        // 团队成员+商机
        if(convertDto.getOpportunity() && convertDto.getAddOpportunity()){
            if(teamMeberEntityList.size()>0){
                for (TeamMeberEntity list : teamMeberEntityList){
                    addTeamMember(list,opportunityId,"2",date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
            }
            if(isNewTeamMember || !convertDto.getTeamMeber() ){
                teamMeberService.insertTeamMember(user.getUserName(),user.getUserId(),opportunityId,"1","1",date,"2");
            }
        }
    }


    /**
     * 转换客户消息推送
     * @param convertDto
     * @param leads
     * @param user
     * @param date
     */
    private void convertLeadToJqxMessage(LeadConvertDto convertDto,Leads leads,SecurityUser user,LocalDateTime date) {
        // All pushes sit in one try block. Any exception is printed and swallowed, so a failed
        // notification never reaches the caller, but every push after the failing one is skipped.
        try {
            // These are the followers of the lead. The creator is removed from them because the
            // creator gets the separate "您提交的线索" messages below.
            List<String> focusId = focusMapper.selectCreateId("4", leads.getLeadsId());
            String createPersonId = String.valueOf(leads.getCreatePerson());
            // 过滤掉转为客户的线索的创建者
            focusId.removeIf(item -> item.contains(createPersonId));
            // The labelled blocks only scope each message's variables; nothing breaks out of them.
            sendMessage1:{
                String title1 = user.getUserName() + "将您提交的线索转换成客户";
                String content1 = "您提交的线索【" + leads.getLeadsName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
                //移动端
                EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/kh/khxq", convertDto.getCustomerEntity().getCustomerId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
                //PC端
                AddSysMessageType addSysMessageType1 = new AddSysMessageType();
                // The id is wrapped in double quotes inside the row parameter. For example,
                // customer 42 gives <crmUrl>/crm/clientDetails?row="42".
                String unifyWebUrl1 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clientDetails?row=").append("\"").append(convertDto.getCustomerEntity().getCustomerId()).append("\"").toString();
                UnifyUtil.defaultMessage(addSysMessageType1,content1, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl1, "");
                UnifyUtil.sendMessage(addSysMessageType1);
            }
            // The customer and contact messages are sent unconditionally, so both entities and
            // their ids must be set on the dto. Only the opportunity message checks
            // getOpportunity.
            sendMessage2:{
                String title2 = user.getUserName() + "将您提交的线索转换成联系人";
                String content2 = "您提交的线索【" + leads.getLeadsName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成联系人【" + convertDto.getContactEntity().getContactName() + "】";
                // 移动端
                EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
                // PC端
                AddSysMessageType addSysMessageType2 = new AddSysMessageType();
                String unifyWebUrl2 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/contactDetails?row=").append("\"").append(convertDto.getContactEntity().getContactId()).append("\"").toString();
                UnifyUtil.defaultMessage(addSysMessageType2,content2, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl2, "");
                UnifyUtil.sendMessage(addSysMessageType2);
            }
            sendMessage3:{
                if (convertDto.getOpportunity()) {
                    String title3 = user.getUserName() + "将您提交的线索转换成商机";
                    String content3 = "您提交的线索【" + leads.getLeadsName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成商机【" + convertDto.getOpportunityEntityDto().getOpportunityName() + "】";
                    // 移动端
                    EimPushUtil.pushJqxArticleMessage(title3, content3, "/crm/sj/sjxq/xxzl", convertDto.getOpportunityEntityDto().getOpportunityId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
                    // PC端
                    AddSysMessageType addSysMessageType3 = new AddSysMessageType();
                    String unifyWebUrl3 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(convertDto.getOpportunityEntityDto().getOpportunityId()).append("\"").toString();
                    UnifyUtil.defaultMessage(addSysMessageType3,content3, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl3, "");
                    UnifyUtil.sendMessage(addSysMessageType3);
                }
            }
            // 推送给关注人：
            // 过滤掉当前转化人
            focusId.removeIf(item -> item.contains(user.getUserId().toString()));
            // Followers are messaged only if anyone remains after the creator and the converting
            // user have been removed.
            if (ToolUtil.isNotEmpty(focusId)) {
                sendMessage4:{
                    String title4 = user.getUserName() + "将您关注的线索转换成客户";
                    String content4 = "线索【" + leads.getLeadsName() + "】转换为客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
                    //移动端
                    EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/kh/khxq", String.valueOf(convertDto.getCustomerEntity().getCustomerId()), focusId);
                    //PC端
                    AddSysMessageType addSysMessageType4 = new AddSysMessageType();
                    String unifyWebUrl4 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clientDetails?row=").append("\"").append(convertDto.getCustomerEntity().getCustomerId()).append("\"").toString();
                    UnifyUtil.defaultMessage(addSysMessageType4,content4, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl4, "");
                    UnifyUtil.sendMessage(addSysMessageType4);
                }
                sendMessage6:{
                    String title6 = user.getUserName() + "将您关注的线索转换成联系人";
                    String content6 = "线索【" + leads.getLeadsName() + "】转换为联系人【" + convertDto.getContactEntity().getContactName() + "】";
                    //移动端
                    EimPushUtil.pushJqxArticleMessage(title6, content6, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), focusId);
                    // PC端
                    AddSysMessageType addSysMessageType6 = new AddSysMessageType();
                    String unifyWebUrl6 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/contactDetails?row=").append("\"").append(convertDto.getContactEntity().getContactId()).append("\"").toString();
                    UnifyUtil.defaultMessage(addSysMessageType6,content6, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl6, "");
                    UnifyUtil.sendMessage(addSysMessageType6);
                }
                sendMessage5:{
                    if (convertDto.getOpportunity()) {
                        String title5 = user.getUserName() + "将您关注的线索转换成商机";
                        String content5 = "线索【" + leads.getLeadsName() + "】转换为商机【" + convertDto.getOpportunityEntityDto().getOpportunityName() + "】";
                        // 移动端
                        EimPushUtil.pushJqxArticleMessage(title5, content5, "/crm/sj/sjxq/xxzl", String.valueOf(convertDto.getOpportunityEntityDto().getOpportunityId()), focusId);
                        // PC端
                        AddSysMessageType addSysMessageType5 = new AddSysMessageType();
                        String unifyWebUrl5 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/businessDetails?row=").append("\"").append(convertDto.getOpportunityEntityDto().getOpportunityId()).append("\"").toString();
                        UnifyUtil.defaultMessage(addSysMessageType5,content5, date, user, String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl5, "");
                        UnifyUtil.sendMessage(addSysMessageType5);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改团队成员
     * @param leads                 线索entity
     * @param teamMeberEntityList   团队成员List
     * @param isNewTeamMember       是否新增团队乘员
     * @return
     */
    public boolean updateTeamMeberInfo(Leads leads,List<TeamMeberEntity> teamMeberEntityList,boolean isNewTeamMember){
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // Nothing changes when the current user already is the lead's charge person, and the flag
        // passed in is returned as is. getChargePersonId and each member's getIsCharge must be
        // non-null here.
        if(!leads.getChargePersonId().equals(userId)){
            List<Long> personIds = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
            // If the current user is already a member, the old charge member is demoted to role
            // "6" and the user is promoted in the same pass. The demotion check runs first, so an
            // entry that is both ends up as charge with a null role.
            if(personIds.contains(userId)){
                for(TeamMeberEntity list : teamMeberEntityList){
                    if(list.getIsCharge().equals("1")){
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                    if(list.getPersonId().equals(userId)){
                        list.setIsCharge("1");
                        list.setMemberRole(null);
                    }
                }
            }else{
                // If the current user is not on the team, every charge member is demoted, and the
                // returned true tells the caller to insert the user as the new charge member.
                isNewTeamMember = true;
                for(TeamMeberEntity list : teamMeberEntityList){
                    if(list.getIsCharge().equals("1")){
                        list.setMemberRole("6");
                        list.setIsCharge("0");
                    }
                }
            }
        }
        return isNewTeamMember;
    }

    /**
     * 废弃线索
     *
     * @param leadsDtoList /
     * @return /
     */
    @Override
    @Transactional
    public boolean abandonedLeads(List<LeadsDto> leadsDtoList) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // A null or empty selection is rejected before anything is read.
        if (CollectionUtil.isEmpty(leadsDtoList)){
            throw new BaseException("至少选择一条线索");
        }
        // Null or empty ids are dropped. Ids with no matching row are simply absent from
        // leadsList.
        List<Long> leadsIdList = leadsDtoList.stream().map(LeadsDto::getLeadsId).filter(ToolUtil::isNotEmpty).collect(Collectors.toList());

        // The reason and description of the first entry are applied to every selected lead.
        LeadsDto dto= leadsDtoList.get(0);

        // 线索废弃
        List<Leads> leadsList = leadsMapper.selectBatchIds(leadsIdList);
        // All leads are checked before any is changed. One abandoned (6), converted (4) or
        // customer-only (7) lead rejects the whole batch with no updates.
        for (Leads leads : leadsList) {
            String leadsState = leads.getState();
            if ("6".equals(leadsState)) {
                throw new BaseException("选中项不能包含“已废弃”的线索");
            }
            if ("4".equals(leadsState)) {
                throw new BaseException("选中项不能包含“已转换”的线索");
            }
            if ("7".equals(leadsState)) {
                throw new BaseException("选中项不能包含“只转客户”的线索");
            }
        }
        for (Leads leads : leadsList) {
            leads.setState("6");
            leads.setChangePerson(user.getUserId());
            leads.setChangePersonName(user.getUserName());
            leads.setChangeTime(date);
            leads.setAbandonedPeason(dto.getAbandonedReason());
            leads.setAbandonedDescribe(dto.getAbandonedDescribe());
        }

        updateBatchById(leadsList);

        // Notifications and logs run per lead after the batch update. An unchecked exception here
        // rolls back that update through @Transactional.
        for (Leads leads : leadsList) {
            // The charge person of each lead is the only recipient.
            List<String> senderId = Collections.singletonList(String.valueOf(leads.getChargePersonId()));
            String title4 = user.getUserName() + "将线索废弃";
            String content4 = "线索【" + leads.getLeadsName() + "】已废弃，废弃原因：" + leads.getAbandonedDescribe() ;
            //移动端
            EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(leads.getLeadsId()), senderId);
            //PC端
            AddSysMessageType addSysMessageType4 = new AddSysMessageType();
            String userIdToString = StringUtil.join(senderId,",");
            String unifyWebUrl4 = new StringBuilder().append(unifyProperties.getCrmUrl()).append("/crm/clueDetails?row=").append("\"").append(leads.getLeadsId()).append("\"").toString();
            UnifyUtil.defaultMessage(addSysMessageType4,content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);

            OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
            if(ToolUtil.isNotEmpty(dto.getAbandonedReason())){
                // The abandoned reason must be a numeric id string. Otherwise Long.valueOf throws
                // NumberFormatException, which rolls back the whole abandonment.
                trackRecord.setContactId(Long.valueOf(dto.getAbandonedReason()));
                trackRecord.setContactName(leadsMapper.selectAbandonedReason(dto.getAbandonedReason()));
            }
            trackRecord.setRecordContent(dto.getAbandonedDescribe());
            trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId());
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.LEADS, leads.getLeadsId(), leads.getLeadsName(), date, true,Collections.singletonList(leads.getLeadsId()));
        }
        return true;
    }
}
