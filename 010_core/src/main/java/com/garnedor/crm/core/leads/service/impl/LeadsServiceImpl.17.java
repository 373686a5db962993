package com.garnedor.crm.core.leads.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.core.businessprocess.dto.BusinessProcessDto;
import com.garnedor.crm.core.businessprocess.service.IBusinessProcessService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskFlowIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskIncrementTable;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityProduct;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskTaskService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.dto.ImproveOpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for leads; converts a lead into an opportunity, either directly or through the reporting
 * approval flow.
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private ContactService contactService;
    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private FocusMapper focusMapper;
    @Resource
    private OpportunityProductService opportunityProductService2;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private CrmOpportunityTaskTaskService crmOpportunityTaskTaskService;
    @Resource
    private IBusinessProcessService businessProcessService;

    @Override
    @Transactional
    public Long convertOpportunity(ImproveOpportunityDto dto) {
        Long leadsId = dto.getLeadsId();
        Leads leads = this.getById(leadsId);
        if (leads == null) {
            throw new BaseException("转换线索不存在");
        }
        if ("4".equals(leads.getState()) || "7".equals(leads.getState())) {
            throw new BaseException("该线索已转换");
        }
        String leadsName = leads.getLeadsName();
        // One timestamp is shared by the opportunity, lead, logs, team members and messages so
        // they all carry the same time.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        OpportunityEntityDto opportunityEntityDto = dto.getOpportunityEntityDto();
        CustomerEntity customer = dto.getCustomer();

        // The customer must be non-null. It is used as given and not created here.
        Long customerId = customer.getCustomerId();
        String customerName = customer.getCustomerName();

        BusinessProcessDto businessProcessDto = new BusinessProcessDto();
        businessProcessDto.setProcessKey("opportunity_reporting");
        // A null process, an empty state or state "0" means approval is off and the else branch
        // saves the opportunity directly.
        String processReportState = ToolUtil.isNotEmpty(businessProcessService.selectBusinessProcess(businessProcessDto))
                ? businessProcessService.selectBusinessProcess(businessProcessDto).getState() : null;
        // 启用上报审批
        if (!ToolUtil.isEmpty(processReportState) && !"0".equals(processReportState)) {
            CrmOpportunityTaskTaskIncrementTable form = BeanUtil.copy(opportunityEntityDto,
                    CrmOpportunityTaskTaskIncrementTable.class);
            OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
            Long opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setOriginLeads(leadsId);
            opportunityEntity.setCustomerId(customerId);
            opportunityEntity.setCustomerName(customerName);
            // 初始化默认值
            this.defaultOpportunityEntity(opportunityEntity, date, user, null);
            form = BeanUtil.copy(opportunityEntity, CrmOpportunityTaskTaskIncrementTable.class);
            // From here on opportunityId is the id given to the submitted form. The lead, logs,
            // team members and relations below use this id, while opportunityEntity keeps the id
            // set before.
            opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            form.setOpportunityId(opportunityId);
            form.setDelFlag("0");
            form.setCreateTime(date);
            form.setCreatePerson(user.getUserId());
            form.setCreatePersonName(user.getUserName());
            form.setCreateDepartment(user.getDeptId());
            form.setCreateDepartmentName(user.getDeptName());
            // The form is always submitted in state "5" with no charge person or own department,
            // whatever the defaults above set.
            form.setState("5");
            form.setChargePersonId(null);
            form.setChargePersonName(null);
            form.setOwnDepartment(null);
            form.setOwnDepartmentName(null);
            // An end time containing ":" must match "yyyy-MM-dd HH:mm:ss". Otherwise it must be
            // "yyyy-MM-dd" and becomes midnight of that day. Any other shape throws
            // DateTimeParseException, which rolls the whole conversion back.
            if(ToolUtil.isNotEmpty(opportunityEntity.getEndTime())){
                LocalDateTime endTime;
                if(opportunityEntity.getEndTime().contains(":")){
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    endTime = LocalDateTime.parse(opportunityEntity.getEndTime(), formatter);
                }else{
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                    endTime = LocalDate.parse(opportunityEntity.getEndTime(), formatter).atStartOfDay();
                }
                form.setOppEndTime(endTime);
            }

            Increment<CrmOpportunityProduct> opportunityProductIncrement = new Increment<>();
            form.setCrmOpportunityProduct(opportunityProductIncrement);

            Increment<CrmOpportunityProduct> crmOpportunityProductIncrement = new Increment<>();
            List<OpportunityProduct> opportunityProductList = opportunityEntityDto.getProductList();
            List<CrmOpportunityProduct> crmOpportunityProductList = new ArrayList<>();
            // The product list must be non-null on this path. An empty list submits an empty add
            // set.
            for (OpportunityProduct opportunityProduct : opportunityProductList) {
                CrmOpportunityProduct crmOpportunityProduct = BeanUtil.copy(opportunityProduct, CrmOpportunityProduct.class);
                // Standard price falls back to product price only when it is empty and a product
                // price exists.
                if (ToolUtil.isEmpty(crmOpportunityProduct.getStandardPrice()) && ToolUtil.isNotEmpty(opportunityProduct.getProductPrice())) {
                    crmOpportunityProduct.setStandardPrice(Double.valueOf(opportunityProduct.getProductPrice()));
                }
                crmOpportunityProductList.add(crmOpportunityProduct);
            }
            crmOpportunityProductIncrement.setAdd(crmOpportunityProductList);
            form.setCrmOpportunityProduct(crmOpportunityProductIncrement);

            CrmOpportunityTaskTaskFlowIncrementDTO flowDto = new CrmOpportunityTaskTaskFlowIncrementDTO();
            flowDto.setTaskId("");
            // Same process key as the one checked for approval above.
            flowDto.setProcessDefinitionKey("opportunity_reporting");
            flowDto.setFormdata(form);
            crmOpportunityTaskTaskService.flowFormSubmitPlus(flowDto);

            // A contact is synced only when name, mobile and customer are all present.
            if (ToolUtil.isNotEmpty(opportunityEntity.getName()) && ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())
                    && ToolUtil.isNotEmpty(opportunityEntity.getCustomerId())) {
                // Spaces are stripped before the lookup so the duplicate check and the saved
                // contact use the same number.
                opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ", ""));
                // 校验联系人手机号是否已存在，存在则不保存
                List<ContactEntity> contactList = this.contactService.list(
                        new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getDelFlag, "0")
                                .eq(ContactEntity::getCustomerId, opportunityEntity.getCustomerId())
                                .eq(ContactEntity::getMobilePhone, opportunityEntity.getMobilePhone()));
                // A non-deleted contact with the same customer and mobile already exists, so no
                // second one is saved.
                if (CollectionUtil.isEmpty(contactList)) {
                    ContactEntity contact = getDefaultContactEntity(opportunityEntity);
                    contactService.saveCrmContact(contact);
                }
            }
            // 更新线索转化信息
            updateLeadsInfo(leads, customer, opportunityEntity, date, user);
            // These run after updateLeadsInfo on purpose: they overwrite its transformation
            // fields, and on this path the opportunity id differs from the one updateLeadsInfo
            // wrote.
            leads.setTransformationCustomerId(customerId);
            leads.setTransformationCustomerName(customerName);
            leads.setTransformationOpportunityId(opportunityId);
            leads.settOName(opportunityEntity.getOpportunityName());
            this.updateById(leads);
            // 保存操作记录
            List<Long> typeIdList = new ArrayList<>(Collections.singletonList(opportunityId));
            typeIdList.add(customerId);
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setSourceType("2");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leadsId);
            // The lead is re-read after updateById. Its name is not changed by the conversion.
            sourceDescriptionJSON.put("sourceBusinessName", this.getById(leadsId).getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY,
                    opportunityId, opportunityEntity.getOpportunityName(), date, false, typeIdList, user);
            // 保存跟踪记录
            convertLeadRecord(leadsId, leadsName, customerId, null, opportunityId, date);
            // 保存团队成员
            convertLeadTeamMember(user, date, leads, opportunityEntity, dto.getTeamMeber());
            // 保存跟踪记录关联关系
            List<TrackRecordRelationAPIVo> recordRelationList = getLeadRelationRecord(leadsId, customerId,
                    true, opportunityId, dto.getGetRecordToOpportunity());

            trackRecordRelationAPIService.saveBatch(recordRelationList);

            // Messages go out on a separate thread outside the transaction. They neither delay nor
            // roll back the conversion, and may be sent before it commits.
            Thread thread =
                    new Thread(() -> this.convertLeadMessage(opportunityEntity, leads, user, date));
            thread.start();
            return opportunityId;
        } else {
            OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
            assert opportunityEntity != null;
            Long opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setOriginLeads(leadsId);
            opportunityEntity.setCustomerId(customerId);
            opportunityEntity.setCustomerName(customerName);
            // 初始化默认值
            this.defaultOpportunityEntity(opportunityEntity, date, user, null);
            this.opportunityService.save(opportunityEntity);
            this.opportunityProductService.update(new LambdaUpdateWrapper<OpportunityProduct>()
                    .eq(OpportunityProduct::getOpportunityId, opportunityId)
                    .set(OpportunityProduct::getDelFlag, "1"));
            // 添加产品
            if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
                for (OpportunityProduct product : opportunityEntityDto.getProductList()) {
                    // Clearing the id makes each product insert as a new row under the new
                    // opportunity. This mutates the list in the incoming dto.
                    product.setId(null);
                    product.setOpportunityId(opportunityEntity.getOpportunityId());
                    product.setOpportunityName(opportunityEntity.getOpportunityName());
                    // Same fallback as the approval path, without the Double conversion.
                    if (ToolUtil.isEmpty(product.getStandardPrice()) && ToolUtil.isNotEmpty(product.getProductPrice())) {
                        product.setStandardPrice(product.getProductPrice());
                    }
                }
                this.opportunityProductService2.saveOpportunityProduct(opportunityEntityDto.getProductList(), false, false);
            }
            if (ToolUtil.isNotEmpty(opportunityEntity.getName()) && ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())
                    && ToolUtil.isNotEmpty(opportunityEntity.getCustomerId())) {
                opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ", ""));
                // 校验联系人手机号是否已存在，存在则不保存
                List<ContactEntity> contactList = this.contactService.list(
                        new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getDelFlag, "0")
                                .eq(ContactEntity::getCustomerId, opportunityEntity.getCustomerId())
                                .eq(ContactEntity::getMobilePhone, opportunityEntity.getMobilePhone()));
                if (CollectionUtil.isEmpty(contactList)) {
                    ContactEntity contact = getDefaultContactEntity(opportunityEntity);
                    contactService.saveCrmContact(contact);
                }
            }
            //更新转化信息
            updateLeadsInfo(leads, customer, opportunityEntity, date, user);
            // Must follow updateLeadsInfo, since these values replace the ones it set.
            leads.setTransformationCustomerId(customerId);
            leads.setTransformationCustomerName(customerName);
            leads.setTransformationOpportunityId(opportunityId);
            leads.settOName(opportunityEntity.getOpportunityName());
            this.updateById(leads);
            // 保存操作记录
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setSourceType("2");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leadsId);
            sourceDescriptionJSON.put("sourceBusinessName", this.getById(leadsId).getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId,
                    opportunityEntity.getOpportunityName(), date, false, null);
            // 保存跟踪记录
            convertLeadRecord(leadsId, leadsName, customerId, null, opportunityId, date);
            // 保存团队成员
            convertLeadTeamMember(user, date, leads, opportunityEntity, dto.getTeamMeber());
            // 保存跟踪记录关联关系
            List<TrackRecordRelationAPIVo> recordRelationList = getLeadRelationRecord(leadsId, customerId,
                    true, opportunityId, dto.getGetRecordToOpportunity());
            trackRecordRelationAPIService.saveBatch(recordRelationList);

            Thread thread =
                    new Thread(() -> this.convertLeadMessage(opportunityEntity, leads, user, date));
            thread.start();
            return opportunityId;
        }
    }

    /**
     * Builds an unsaved contact from the contact fields carried on the opportunity.
     */
    private ContactEntity getDefaultContactEntity(OpportunityEntity opportunityEntity) {
        //同步联系人信息
        ContactEntity contact = new ContactEntity();
        contact.setContactName(opportunityEntity.getName());
        contact.setDepartment(opportunityEntity.getContactDepartment());
        contact.setPosition(opportunityEntity.getPosition());
        contact.setMobilePhone(opportunityEntity.getMobilePhone());
        contact.setSex(opportunityEntity.getSex());
        contact.setTelephone(opportunityEntity.getTelephone());
        contact.setEmail(opportunityEntity.getEmail());
        contact.setCustomerId(opportunityEntity.getCustomerId());
        contact.setCustomerName(opportunityEntity.getCustomerName());
        return contact;
    }


    /**
     * 将线索标记为已转换，并写入转换后的客户、商机及变更人信息
     */
    private void updateLeadsInfo(Leads leads, CustomerEntity customer, OpportunityEntity opportunity,
                                 LocalDateTime date, SecurityUser user) {
        leads.setCompanyName(customer.getCustomerName());
        leads.setCustomerId(customer.getCustomerId());
        leads.setTransformationCustomerId(customer.getCustomerId());
        leads.setTransformationCustomerName(customer.getCustomerName());
        leads.setTransformationOpportunityId(opportunity.getOpportunityId());
        leads.setChangePerson(user.getId());
        leads.setChangePersonName(user.getUserName());
        leads.setChangeTime(date);
        leads.setState("4");
    }

    /**
     * Notifies the lead's creator and its followers. Every exception is caught and printed, so
     * nothing reaches the caller or the transaction.
     */
    private void convertLeadMessage(OpportunityEntity opportunity, Leads leads, SecurityUser user, LocalDateTime date) {
        try {
            List<String> focusId = this.focusMapper.selectCreateId("4", leads.getLeadsId());
            Long createPerson = leads.getCreatePerson();
            String createPersonId = String.valueOf(createPerson);
            // The creator is dropped from the followers because the creator gets the separate
            // message below.
            focusId.removeIf(item -> item.contains(createPersonId));
            String leadsName = leads.getLeadsName();
            String title3 = user.getUserName() + "将您提交的线索转换成商机";
            String content3 = "您提交的线索【" + leadsName + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成商机【" + opportunity.getOpportunityName() + "】";
            EimPushUtil.pushJqxArticleMessage(title3, content3,
                    "/crm/sj/sjxq/xxzl", opportunity.getOpportunityId().toString(), Collections.singletonList(String.valueOf(leads.getCreatePerson())));
            AddSysMessageType addSysMessageType3 = new AddSysMessageType();
            // The id is wrapped in double quotes. For id 123 this gives crmUrl +
            // "/crm/businessDetails?row=\"123\"".
            String unifyWebUrl3 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            UnifyUtil.defaultMessage(addSysMessageType3, content3, date, user,
                    String.valueOf(leads.getCreatePerson()), user.getUserName(), unifyWebUrl3, "");
            UnifyUtil.sendMessage(addSysMessageType3);
            // The converting user is dropped from the followers only after the creator message has
            // been sent.
            focusId.removeIf(item -> item.contains(user.getUserId().toString()));
            // 推送到关注人
            if (ToolUtil.isNotEmpty(focusId)) {
                String title5 = user.getUserName() + "将您关注的线索转换成商机";
                String content5 = "线索【" + leadsName + "】转换为商机【" + opportunity.getOpportunityName() + "】";
                EimPushUtil.pushJqxArticleMessage(title5, content5,
                        "/crm/sj/sjxq/xxzl", String.valueOf(opportunity.getOpportunityId()), focusId);
                // 站内信推送到关注人
                AddSysMessageType addSysMessageType5 = new AddSysMessageType();
                // Followers go to the in-site message as one comma-joined string, e.g. "11,12".
                String pushPersonIds = StringUtil.join(focusId, ",");
                String unifyWebUrl5 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
                UnifyUtil.defaultMessage(addSysMessageType5, content5, date, user, pushPersonIds, user.getUserName(), unifyWebUrl5, "");
                UnifyUtil.sendMessage(addSysMessageType5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将线索的团队成员带入商机；未带入或有新成员时把当前用户加为负责人
     */
    private void convertLeadTeamMember(SecurityUser user, LocalDateTime date,Leads leads, OpportunityEntity opportunity, boolean teamMber) {
        boolean isNewTeamMember = false;
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        if (teamMber) {
            teamMeberEntityList = this.teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessId, leads.getLeadsId())
                    .eq(TeamMeberEntity::getDelFlag, "0"));
            // The returned flag decides below whether the current user is also added.
            isNewTeamMember = this.updateTeamMeberInfo(leads, teamMeberEntityList, isNewTeamMember);
        }
        // An empty member list skips saveBatch.
        if (teamMeberEntityList.size() > 0) {
            for (TeamMeberEntity list : teamMeberEntityList) {
                // Each copied member is re-pointed at the new opportunity with type "2" before the
                // batch save.
                addTeamMember(list, opportunity.getOpportunityId(), "2", date);
            }
            this.teamMeberService.saveBatch(teamMeberEntityList);
        }
        // The current user is added when members were not carried over or updateTeamMeberInfo
        // returned true.
        if (isNewTeamMember || !teamMber) {
            this.teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(),
                    opportunity.getOpportunityId(), "1", "1", date, "2");
        }

    }



}
