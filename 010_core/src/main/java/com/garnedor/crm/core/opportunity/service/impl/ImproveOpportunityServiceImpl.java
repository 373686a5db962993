/*
 * Completes conversion flows between CRM records: it finishes an opportunity by attaching a
 * customer, products and a contact role, creates a customer with its first contact from a lead or
 * an opportunity, and adds a contact under a customer or an opportunity. Every public method is
 * transactional. Each one loads the source record and treats delFlag "1" as missing, stamps the
 * current time and logged-in user, saves through the injected services and writes operate-log
 * entries. Customer and contact creation both go through improveCreateContact. Team members of the
 * source record can be copied onto the new records, and the creator is added when not already
 * among them.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.CrmOpportunityProduct1Service;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.ImproveCreateContactDto;
import com.garnedor.crm.core.opportunity.dto.ImproveCreateCustomerDto;
import com.garnedor.crm.core.opportunity.dto.ImproveOpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.ImproveOpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A Spring service built on the MyBatis-Plus ServiceImpl over the opportunity mapper. Most
 * persistence goes through the injected mappers and services rather than the inherited methods.
 */
@Service
public class ImproveOpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements ImproveOpportunityService {

    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ContactCharacterService contactCharacterService;
    @Resource
    private CrmOpportunityProduct1Service crmOpportunityProduct1Service;
    /**
     * Used by improveOpportunity to save the opportunity's product list.
     */
    @Resource
    private OpportunityProductService opportunityProductService2;
    @Resource
    private CustomerService customerService;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private CommonService commonService;
    @Resource
    private LeadsService leadsService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private ContactService contactService;
    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;
    @Resource
    private IOrganUserBoService organUserBoService;



    /**
     * Loads the stored opportunity and builds a new entity from the dto, carrying the customer's
     * id and name. It then saves products, the contact role and the opportunity. A contact is
     * created from the stored contact fields if the customer lacks one with that phone. Finally it
     * logs the conversion and links the opportunity's system records to the customer. It returns
     * true or throws.
     */
    @Override
    @Transactional
    public Boolean improveOpportunity(ImproveOpportunityDto dto) {
        // 根据传参 获取商机老数据
        OpportunityEntity opportunityOld = opportunityMapper.selectById(dto.getOpportunityEntityDto().getOpportunityId());
        // The null check comes first so a missing row raises the business error instead of a
        // NullPointerException.
        if (opportunityOld == null || "1".equals(opportunityOld.getDelFlag())) {
            throw new BaseException("当前商机不存在");
        }
        // 获取商机新数据
        OpportunityEntityDto opportunityEntityDto = dto.getOpportunityEntityDto();
        // 获取客户数据
        CustomerEntity customer = dto.getCustomer();
        // 获取联系人角色数据
        ContactCharacterEntity contactCharacter = dto.getContactCharacter();
        // 将客户id赋给商机新数据
        opportunityEntityDto.setCustomerId(customer.getCustomerId());
        // dto.getCustomer() must be non-null, since its id and name are read here without a check.
        opportunityEntityDto.setCustomerName(customer.getCustomerName());
        // The copy runs after the customer id and name are set, so the new entity carries them.
        OpportunityEntity opportunityNew = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
        // The assert only runs when JVM assertions are enabled, so in normal runs a null copy is
        // not caught here.
        assert opportunityNew != null;

        // 商机产品保存或更新 无需判断是否有OpportunityProductId
        if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
            for (OpportunityProduct product : opportunityEntityDto.getProductList()) {
                // Products take the id and name from the stored row, not the dto. If the dto
                // renames the opportunity, the products keep the old name.
                product.setOpportunityId(opportunityOld.getOpportunityId());
                product.setOpportunityName(opportunityOld.getOpportunityName());
                // 如果结算价为空 则赋默认价格为结算价
                if (ToolUtil.isEmpty(product.getStandardPrice()) && ToolUtil.isNotEmpty(product.getProductPrice())) {
                    product.setStandardPrice(product.getProductPrice());
                }
            }
            // Only called for a non-empty list, so a null or empty list leaves products untouched
            // by this method.
            opportunityProductService2.saveOpportunityProduct(opportunityEntityDto.getProductList(), false, true);
        }

        // 对联系人角色新增属性赋值
        contactCharacter.setOpportunityId(String.valueOf(opportunityEntityDto.getOpportunityId()));
        contactCharacter.setOpportunityName(opportunityNew.getOpportunityName());
        // A fresh id is generated on every call, overwriting any id sent in the dto's contact
        // role.
        contactCharacter.setId(Long.valueOf(CommonUtills.generateAssignId()));

        //获取当前时间和登录用户
        LocalDateTime date = LocalDateTime.now();
        // The user must be present, since its id and name are read below without a check.
        SecurityUser user = BaseSecurityUtil.getUser();

        // 保存商机的变更时间与变更人信息
        opportunityNew.setChangeTime(date);
        opportunityNew.setChangePerson(user.getUserId());
        opportunityNew.setChangePersonName(user.getUserName());

        // 保存或更新联系人角色数据
        contactCharacterService.addContactCharacter(contactCharacter);

        // 保存或更新商机数据
        opportunityService.saveOrUpdate(opportunityNew);

        //如果同时包含联系人名称、手机号与客户，且该客户下没有此手机号的联系人，则新建联系人
        if (ToolUtil.isNotEmpty(opportunityOld.getName()) && ToolUtil.isNotEmpty(opportunityOld.getMobilePhone()) && ToolUtil.isNotEmpty(opportunityNew.getCustomerId()) ) {
            //手机号去空格
            opportunityOld.setMobilePhone(opportunityOld.getMobilePhone().replace(" ",""));
            // Matches only non-deleted ("0") contacts of this customer whose phone equals the
            // space-stripped value. Example: a stored "12 34" is looked up as "1234".
            List<ContactEntity> contactList = contactService.list(
                    new LambdaQueryWrapper<ContactEntity>()
                            .eq(ContactEntity::getDelFlag, "0")
                            .eq(ContactEntity::getCustomerId,opportunityNew.getCustomerId())
                            .eq(ContactEntity::getMobilePhone,opportunityOld.getMobilePhone())
            );

            // When no match exists, a contact is built from the stored opportunity's contact
            // fields and bound to the new customer id and name.
            if (CollectionUtil.isEmpty(contactList)) {
                ContactEntity contact = new ContactEntity();
                contact.setContactName(opportunityOld.getName());
                contact.setDepartment(opportunityOld.getContactDepartment());
                contact.setPosition(opportunityOld.getPosition());
                contact.setMobilePhone(opportunityOld.getMobilePhone());
                contact.setSex(opportunityOld.getSex());
                contact.setTelephone(opportunityOld.getTelephone());
                contact.setEmail(opportunityOld.getEmail());
                contact.setCustomerId(opportunityNew.getCustomerId());
                contact.setCustomerName(opportunityNew.getCustomerName());
                contactService.saveCrmContact(contact);
            }
        }

        // 保存动态 “转化为"记录”
        improveOppRecord(
                opportunityNew.getOpportunityId(),
                opportunityNew.getOpportunityName(),
                customer.getCustomerId(),
                HussarUtils.isNotEmpty(contactCharacter.getContactId()) ? Long.valueOf(contactCharacter.getContactId()) : null,
                date
        );
        // 复制商机的系统动态到客户里面
        List<TrackRecordRelationAPIVo> recordRelationList = getRelationRecord(opportunityOld.getOpportunityId(), customer.getCustomerId());
        // Called even when the list is empty.
        trackRecordRelationAPIService.saveBatch(recordRelationList);

        return true;
    }



    /**
     * Writes a transformation log for the opportunity. The id list holds the opportunity and
     * customer, plus the contact when present. Example: with a contact, three ids are passed;
     * without one, two.
     */
    private void improveOppRecord(Long opportunityId, String opportunityName, Long customerId, Long contactId,
                                       LocalDateTime date) {
        List<Long> typeIds = new ArrayList<>();
        typeIds.add(opportunityId);
        typeIds.add(customerId);

        if (HussarUtils.isNotEmpty(contactId)) {
            typeIds.add(contactId);
        }
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setConvertCustomerId(customerId);
        if (HussarUtils.isNotEmpty(contactId)) {
            operateRecordDO.setConvertContactId(contactId);
        }
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId, opportunityName, date, false, typeIds);
    }


    /**
     * Fetches the opportunity's system-type track records. For each one it builds a relation with
     * the same record id and the customer as type id. The records themselves are not copied, only
     * linked, one relation per record.
     */
    private List<TrackRecordRelationAPIVo> getRelationRecord(Long opportunityId, Long customerId) {
        List<TrackRecordRelationAPIVo> relationList = new ArrayList<>();
        // 查询商机的全部系统跟进动态
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(String.valueOf(opportunityId)), null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        for (TrackRecordAPIVo list : recordList) {
            TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
            trackRecordRelation.setRecordId(list.getRecordId());
            trackRecordRelation.setTypeId(customerId);
            relationList.add(trackRecordRelation);
        }
        return relationList;
    }

    /**
     * Creates a customer and its first contact from a lead or an opportunity. A non-empty leadsId
     * takes precedence over opportunityId. The chosen id becomes businessId, whose team members
     * may be copied onto both new records.
     */
    @Override
    @Transactional
    public CustomerEntity improveCustomerContact(ImproveCreateCustomerDto dto) {
        // 校验是否存在当前线索
        Long businessId;
        // 有老线索id就是老线索转客户 没有就是老商机转客户
        if ( HussarUtils.isNotEmpty(dto.getLeadsId())) {
            Leads leads = leadsService.getById(dto.getLeadsId());
            if (leads == null || "1".equals(leads.getDelFlag())) {
                throw new BaseException("当前线索不存在");
            }
            // Besides deleted leads, a lead in state "6" is rejected with the "abandoned" error.
            if ("6".equals(leads.getState())) {
                throw new BaseException("当前线索已废弃");
            }
            businessId = dto.getLeadsId();
        }
        else {
            // 校验是否存在当前商机
            OpportunityEntity opportunity = opportunityService.getById(dto.getOpportunityId());
            if (opportunity == null || "1".equals(opportunity.getDelFlag())) {
                throw new BaseException("当前商机不存在");
            }
            if ("6".equals(opportunity.getState())) {
                throw new BaseException("当前商机已废弃");
            }
            businessId = dto.getOpportunityId();
        }

        //获取当前时间
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();

        //新建id
        Long customerId = null;
        Long contactId = null;

        user.getUserId();
        user.getUserName();
        // 生成客户id
        customerId = Long.valueOf(CommonUtills.generateAssignId());

        CustomerEntity customerEntity = dto.getCustomer();
        // 设置客户id
        customerEntity.setCustomerId(customerId);

        // 客户负责人
        Long customerChargePersonId = customerEntity.getChargePersonId();
        String customerChargePersonName = customerEntity.getChargePersonName();
        // Both charge-person id and name must be set to use them; otherwise the logged-in user is
        // the default. Example: id set but name null falls back to the current user.
        if (customerChargePersonId != null && customerChargePersonName != null) {
            SecurityUser customerChargeUser = new SecurityUser();
            customerChargeUser.setUserId(customerChargePersonId);
            customerChargeUser.setUserName(customerChargePersonName);
            customerChargeUser.setDeptId(customerEntity.getOwnDepartment());
            customerChargeUser.setDeptName(customerEntity.getOwnDepartmentName());
            leadsService.defaultCustomer(customerEntity, date, customerChargeUser);
        } else {
            leadsService.defaultCustomer(customerEntity, date, user);
        }
        // Saved before checkProvinceDept and the log, which use the generated id.
        // checkProvinceDept gets the logged-in user even when another charge person was chosen.
        customerService.save(customerEntity);


        // 新建客户 更新客户省份与部门信息
        customerService.checkProvinceDept(user, customerEntity,date);

        // 保存创建动态
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CUSTOMER, customerId, customerEntity.getCustomerName(), date, false, Arrays.asList(customerId));

        // 创建联系人
        ContactEntity contact = improveCreateContact(dto.getContact(), customerId, date, user);
        contactId = contact.getContactId();


        boolean isNewTeamMember = false;

        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        // getTeamMember() is unboxed, so it must be non-null.
        if (dto.getTeamMember()) {
            // 加入原线索或商机的成员到客户和联系人
            teamMeberEntityList = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, businessId).eq(TeamMeberEntity::getDelFlag, "0"));
            List<Long> personIds = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
            // Example: source members are users A and B and the current user is C. C is not in the
            // list, so C is added separately to the customer and the contact.
            if (!personIds.contains(user.getUserId())) {
                // 当前用户是新增成员
                isNewTeamMember = true;
            }
        }


        // 如果团队成员列表不为空
        if (!teamMeberEntityList.isEmpty()) {
            // 遍历团队成员
            for (TeamMeberEntity list : teamMeberEntityList) {
                // 将团队成员关联到新客户
                leadsService.addTeamMember(list, customerId, "1", date);
            }
            // 将团队成员列表保存到数据库中
            teamMeberService.saveBatch(teamMeberEntityList);
        }

        // 当前用户不在原团队成员中 或者不复制团队成员时 创建者成为客户团队成员
        if (isNewTeamMember || !dto.getTeamMember()) {
            // 将当前登录用户作为客户团队成员添加
            teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), customerId, "1", "0", date, "1");
        }

        // The same member objects, already saved once for the customer, are passed again with the
        // contact id and type "3" and saved as a second batch. With copying off the list is still
        // empty, so only the creator insertion below applies.
        if (!teamMeberEntityList.isEmpty()) {
            for (TeamMeberEntity list : teamMeberEntityList) {
                leadsService.addTeamMember(list, contactId, "3", date);
            }
            // 将团队成员列表保存到数据库中
            teamMeberService.saveBatch(teamMeberEntityList);
        }

        // 当前用户不在原团队成员中 或者不复制团队成员时 创建者成为联系人团队成员
        if (isNewTeamMember || !dto.getTeamMember()) {
            // 将当前登录用户作为联系人团队成员添加
            teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), contactId, "1","0", date, "3");
        }

        // Returns the dto's customer object, now holding the generated id and defaults; the
        // contact is not returned.
        return customerEntity;
    }

    /**
     * Generates the contact's id, binds it to the given customer and applies defaults. The stated
     * charge person is used when both id and name are set, otherwise the given user. It saves the
     * contact and logs its creation against the contact and customer. Calls from this class are
     * self-invocations, so they run in the caller's transaction.
     */
    @Transactional
    public ContactEntity improveCreateContact(ContactEntity contact, Long customerId, LocalDateTime date, SecurityUser user) {
        // 联系人id
        Long contactId = Long.valueOf(CommonUtills.generateAssignId());
        // Any id already on the passed contact is overwritten.
        contact.setContactId(contactId);

        // 设置客户id
        contact.setCustomerId(customerId);

        // 负责人和责任人部门
        Long contactChargePersonId = contact.getChargePersonId();
        String contactChargePersonName = contact.getChargePersonName();
        if (contactChargePersonId != null && contactChargePersonName != null) {
            SecurityUser contactChargeUser = new SecurityUser();
            contactChargeUser.setUserId(contactChargePersonId);
            contactChargeUser.setUserName(contactChargePersonName);
            contactChargeUser.setDeptId(contact.getOwnDepartment());
            contactChargeUser.setDeptName(contact.getOwnDepartmentName());
            leadsService.defaultContact(contact, date, contactChargeUser);
        } else {
            leadsService.defaultContact(contact, date, user);
        }

        // Saved before the log so the log refers to a stored contact id.
        contactService.save(contact);
        // 保存创建动态
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTACT, contactId, contact.getContactName(), date, false, Arrays.asList(contactId, contact.getCustomerId()));
        return contact;
    }

    /**
     * Adds a contact under a customer, or under an opportunity when opportunityId is set. Team
     * members of whichever record was checked can be copied onto the contact.
     */
    @Override
    @Transactional
    public ContactEntity createContact(ImproveCreateContactDto dto) {
        // 所属业务id（客户或商机）
        Long businessId = null;
        ContactEntity contact = null;
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Without an opportunity id, the customer is validated and becomes the source of team
        // members.
        if (HussarUtils.isEmpty(dto.getOpportunityId())) {
            CustomerEntity customer = customerService.getById(dto.getCustomerId());
            if (HussarUtils.isEmpty(customer) || "1".equals(customer.getDelFlag())) {
                throw new BaseException("当前客户不存在");
            }
            // 创建联系人
            contact = improveCreateContact(dto.getContact(), dto.getCustomerId(), date, user);
            businessId = customer.getCustomerId();
        }
        else {
            // 校验是否存在当前商机
            OpportunityEntity opportunity = opportunityMapper.selectById(dto.getOpportunityId());
            if (HussarUtils.isEmpty(opportunity) || "1".equals(opportunity.getDelFlag())) {
                throw new BaseException("当前商机不存在");
            }
            // 创建联系人
            contact = improveCreateContact(dto.getContact(), dto.getCustomerId(), date, user);
            businessId = opportunity.getOpportunityId();
        }
        boolean isNewTeamMember = false;

        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        // getTeamMember() is unboxed here as well and must be non-null.
        if (dto.getTeamMember()) {
            // 查询团队成员列表
            teamMeberEntityList = teamMeberMapper.selectList(
                    new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, businessId).eq(TeamMeberEntity::getDelFlag, "0")
            );
            List<Long> personIds = teamMeberEntityList.stream()
                    .map(TeamMeberEntity::getPersonId)
                    .collect(Collectors.toList());
            // The creator counts as new only when copying is on and the user is absent from the
            // source members.
            if (!personIds.contains(user.getUserId())) {
                // 当前用户是新增成员
                isNewTeamMember = true;
            }
        }

        // 如果团队成员列表不为空
        if (!teamMeberEntityList.isEmpty()) {
            for (TeamMeberEntity list : teamMeberEntityList) {
                leadsService.addTeamMember(list, contact.getContactId(), "3", date);
            }
            // The two creator insertions that follow are mutually exclusive. A new member under
            // copying gets "0" as fifth argument; with copying off it gets "1".
            teamMeberService.saveBatch(teamMeberEntityList);
        }

        // 如果当前登录用户不在原有团队成员列表中
        if (isNewTeamMember) {
            // 将当前登录用户添加为联系人团队成员
            teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), contact.getContactId(),"1", "0", date, "3");
        }

        // 不复制团队成员时
        if (!dto.getTeamMember()) {
            // 将当前登录用户作为联系人团队成员添加
            teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), contact.getContactId(), "1", "1", date, "3");
        }

        return contact;
    }
}
