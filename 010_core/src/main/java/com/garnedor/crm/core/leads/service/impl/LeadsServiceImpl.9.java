package com.garnedor.crm.core.leads.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadConvertDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.dto.OpportunityProductDto;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunityproduct.vo.OpportunityProductVo;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 线索管理服务实现类
 * </p>
 *
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {


    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CustomerService customerService;

    @Resource
    private ContactService contactService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;

    @Resource
    private OpportunityProductService opportunityProductService2;

    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    @Resource
    private OpportunityProductMapper opportunityProductMapper;


    /*记录商机从旧阶段到关闭阶段的阶段流转*/
    @Resource
    private IStageRecordService stageRecordService;
    /*获取商机流程的阶段列表*/
    @Resource
    private OpportunityStageService opportunityStageService;


    @Override
    public List<OpportunityProductVo> selectLeadsProducts(Long opportunityId){

        OpportunityProductDto dto = new OpportunityProductDto();
        dto.setOpportunityId(opportunityId);
        dto.setDelFlag("0");
        List<OpportunityProduct> list = opportunityProductMapper.selectCrmOpportunityProductList(null, dto);

        return BeanUtil.copy(list, OpportunityProductVo.class);
    }

    @Transactional
    @Override
    public LeadConvertDto leadConvert(LeadConvertDto convertDto) {
        OpportunityEntity opportunityEntity = opportunityService.getById(convertDto.getOpportunityId());
        if (opportunityEntity == null || "1".equals(opportunityEntity.getDelFlag())) {
            throw new BaseException("当前商机不存在");
        }
        if ("6".equals(opportunityEntity.getState())) {
            throw new BaseException("当前商机已废弃");
        }
        if (opportunityEntity.getCustomerId() != null) {
            throw new BaseException("当前商机信息已确认");
        }
        //首次创建时间固化
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        //属性默认值
        defaultValue(convertDto);
        Long customerId = null;
        String customerName = null;
        Long contactId = null;
        Long opportunityId = convertDto.getOpportunityId();

        String oldOpptyStageName = "";
        String newOpptyStageName = "";


        if (convertDto.getAddCustomer()) {
            customerId = Long.valueOf(CommonUtills.generateAssignId());

            CustomerEntity customerEntity = convertDto.getCustomerEntity();
            customerName = customerEntity.getCustomerName();
            customerEntity.setCustomerId(customerId);

            // 设置默认值
            // 填写了负责人时以其为客户归属人/部门，否则用当前用户
            Long customerChargePersonId = customerEntity.getChargePersonId();
            String customerChargePersonName = customerEntity.getChargePersonName();
            if (customerChargePersonId != null && customerChargePersonName != null) {
                SecurityUser customerChargeUser = new SecurityUser();
                customerChargeUser.setUserId(customerChargePersonId);
                customerChargeUser.setUserName(customerChargePersonName);
                customerChargeUser.setDeptId(customerEntity.getOwnDepartment());
                customerChargeUser.setDeptName(customerEntity.getOwnDepartmentName());
                defaultCustomer(customerEntity, date, customerChargeUser);
            } else {
                defaultCustomer(customerEntity, date, user);
            }

            customerService.save(customerEntity);

            customerService.checkProvinceDept(user, customerEntity, date);


            // 客户创建操作记录
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setSourceType("5");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", opportunityId);
            sourceDescriptionJSON.put("sourceBusinessName", opportunityEntity.getOpportunityName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.CUSTOMER, customerId, customerEntity.getCustomerName(), date, false, null);

            convertDto.setCustomerEntity(customerEntity);
        } else {
            customerId = convertDto.getCustomerEntity().getCustomerId();
            CustomerEntity customerEntity = customerService.getById(customerId);
            convertDto.setCustomerEntity(customerEntity);

            customerName = customerEntity.getCustomerName();
        }
        if (convertDto.getAddContact()) {
            contactId = Long.valueOf(CommonUtills.generateAssignId());
            ContactEntity contactEntity = convertDto.getContactEntity();
            contactEntity.setContactId(contactId);
            contactEntity.setCustomerId(customerId);
            contactEntity.setCustomerName(customerName);

            // 设置默认值
            // 填写了负责人时以其为联系人归属人/部门，否则用当前用户
            Long contactChargePersonId = contactEntity.getChargePersonId();
            String contactChargePersonName = contactEntity.getChargePersonName();
            if (contactChargePersonId != null && contactChargePersonName != null) {
                SecurityUser contactChargeUser = new SecurityUser();
                contactChargeUser.setUserId(contactChargePersonId);
                contactChargeUser.setUserName(contactChargePersonName);
                contactChargeUser.setDeptId(contactEntity.getOwnDepartment());
                contactChargeUser.setDeptName(contactEntity.getOwnDepartmentName());
                defaultContact(contactEntity, date, contactChargeUser);
            } else {
                defaultContact(contactEntity, date, user);
            }


            contactService.save(contactEntity);
            // 联系人创建操作记录
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setSourceType("5");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", opportunityId);
            sourceDescriptionJSON.put("sourceBusinessName", opportunityEntity.getOpportunityName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.CONTACT, contactId, contactEntity.getContactName(), date, false, null);
        } else {
            contactId = convertDto.getContactEntity().getContactId();
            convertDto.setContactEntity(contactService.getById(contactId));
        }

        OpportunityEntity opportunityEntityNew = new OpportunityEntity();
        //不转商机时，将商机流转至关闭阶段
        if (!convertDto.getOpportunity()) {
            //列出商机对应所有阶段
            List<OpportunityStage> stageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                    .eq(OpportunityStage::getStageProcessId, opportunityEntity.getStageProcessId())
                    .eq(OpportunityStage::getDelFlag, "0"));
            //流程至关闭阶段
            OpportunityStage convertStage = stageList.stream().filter(os -> "23".equals(os.getStageType())).findFirst().orElse(null);
            //获取阶段的名称和id的映射关系
            Map<Long, String> stageNameMap = stageList.stream().collect(Collectors.toMap(OpportunityStage::getCustomerStageId, OpportunityStage::getCustomerStageName));
            //商机流转到关闭阶段
            for (OpportunityStage os : stageList) {
                if ("23".equals(os.getStageType())) {
                    opportunityEntityNew.setCustomerStageId(String.valueOf(os.getCustomerStageId()));

                    break;
                }
            }
            //关闭
            opportunityEntityNew.setState("7");
            //旧阶段
            Long stageId = Long.parseLong(opportunityEntity.getCustomerStageId());
            oldOpptyStageName = stageNameMap.get(stageId);
            //商机阶段流程记录
            StageRecord stageRecord = new StageRecord();
            //商机id
            stageRecord.setOpportunityId(opportunityEntity.getOpportunityId());
            //旧阶段id
            stageRecord.setBeforeStageId(stageId);
            //旧阶段名称
            stageRecord.setBeforeStageName(oldOpptyStageName);
            Long closeStage = convertStage.getCustomerStageId();
            //新阶段名称
            newOpptyStageName = stageNameMap.get(closeStage);
            //新阶段id
            stageRecord.setAfterStageId(closeStage);
            //新阶段名称
            stageRecord.setAfterStageName(newOpptyStageName);
            //进入时间
            stageRecord.setEntryTime(LocalDateTime.now());
            //删除标记
            stageRecord.setDelFlag("0");
            //新增阶段记录并更新离开时间
            stageRecordService.insertRecordAndUpdateLeaveTime(stageRecord);

        } else {
            opportunityEntityNew = BeanUtil.copy(convertDto.getOpportunityEntityDto(), OpportunityEntity.class);
            assert opportunityEntityNew != null;

            if (CollectionUtil.isNotEmpty(convertDto.getOpportunityEntityDto().getProductList())) {
                for (OpportunityProduct product : convertDto.getOpportunityEntityDto().getProductList()) {
                    product.setOpportunityId(opportunityEntity.getOpportunityId());
                    product.setOpportunityName(opportunityEntity.getOpportunityName());
                    if (ToolUtil.isEmpty(product.getStandardPrice()) && ToolUtil.isNotEmpty(product.getProductPrice()))
                        product.setStandardPrice(product.getProductPrice());
                }
                opportunityProductService2.saveOpportunityProduct(convertDto.getOpportunityEntityDto().getProductList(), false, false);
            }

            convertDto.setOpportunityEntityDto(BeanUtil.copy(opportunityEntityNew, OpportunityEntityDto.class));
        }


        //更新商机
        opportunityEntityNew.setOpportunityId(opportunityId);
        opportunityEntityNew.setCustomerId(customerId);
        defaultOpportunity(opportunityEntityNew, date, user);

        //客户阶段完成时间
        opportunityEntityNew.setStageFinishTime(date);

        opportunityService.updateById(opportunityEntityNew);

        convertLeadRecord(opportunityEntity.getOpportunityId(), opportunityEntity.getOpportunityName(), customerId, contactId, date);
        //未转商机且有阶段变更时，记录阶段变更操作
        if (!convertDto.getOpportunity() && !"".equals(oldOpptyStageName) && !"".equals(newOpptyStageName)) {
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
            operateRecordAPIVo.setContactName(oldOpptyStageName);
            operateRecordAPIVo.setRecordContent(newOpptyStageName);
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId, opportunityEntity.getOpportunityName(), LocalDateTime.now(), false, null);
        }
        //创建跟进记录与客户关联
        List<TrackRecordRelationAPIVo> recordRelationList = getLeadRelationRecord(opportunityId, customerId);
        trackRecordRelationAPIService.saveBatch(recordRelationList);

        convertLeadAddTeamMember(convertDto, opportunityEntity, customerId, contactId, date, user);

        convertLeadToJqxMessage(convertDto, opportunityEntity, user, date);
        return convertDto;
    }

    /**
     * 设置转商机参数的默认属性值
     */
    private void defaultValue(LeadConvertDto convertDto) {
        if (convertDto.getAddCustomer() == null) {
            convertDto.setAddCustomer(false);
        }
        if (convertDto.getAddContact() == null) {
            convertDto.setAddContact(false);
        }
        if (convertDto.getTeamMeber() == null) {
            convertDto.setTeamMeber(false);
        }
        if (convertDto.getRecordToOpportunity() == null) {
            // 默认记录到商机上
            convertDto.setRecordToOpportunity(true);
        }
    }


    /**
     * 客户默认值
     *
     * @param customerEntity
     * @param date
     * @param user->            需要设置的客户归属人/部门
     */
    @Override
    public void defaultCustomer(CustomerEntity customerEntity, LocalDateTime date, SecurityUser user) {
        SecurityUser changeUser = BaseSecurityUtil.getUser();

        customerEntity.setTelephone(customerEntity.getTelephone().replaceAll(" ", ""));

        customerEntity.setCreatePerson(changeUser.getUserId());
        customerEntity.setCreatePersonName(changeUser.getUserName());
        customerEntity.setCreateTime(date);
        customerEntity.setDelFlag("0");
        customerEntity.setDisableRepeat("0");
        customerEntity.setChargePersonId(user.getUserId());

        customerEntity.setChargePersonName(user.getUserName());


        customerEntity.setCreateDepartment(changeUser.getDeptId());
        customerEntity.setCreateDepartmentName(changeUser.getDeptName());

        customerEntity.setOwnDepartment(user.getDeptId());
        customerEntity.setOwnDepartmentName(user.getDeptName());
        customerEntity.setChangePerson(changeUser.getUserId());
        customerEntity.setChangePersonName(changeUser.getUserName());
        customerEntity.setChangeTime(date);
        if (ToolUtil.isEmpty(customerEntity.getProvince())) {
            customerEntity.setProvince(null);
        }
        if (ToolUtil.isEmpty(customerEntity.getCity())) {
            customerEntity.setCity(null);
        }
        if (ToolUtil.isEmpty(customerEntity.getCounty())) {
            customerEntity.setCounty(null);
        }


        // 区域标签，格式：省/市/区县
        StringBuilder sb = new StringBuilder();
//        省
        if (ToolUtil.isEmpty(customerEntity.getProvince())) {
            customerEntity.setProvince(null);
        } else {
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getProvince()));
            if (ToolUtil.isNotEmpty(province)) {
                sb.append(province.getName());
            }
        }
//        市
        if (ToolUtil.isEmpty(customerEntity.getCity())) {
            customerEntity.setCity(null);
        } else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCity()));
            if (ToolUtil.isNotEmpty(city)) {
                sb.append("/").append(city.getName());
            }
        }
//        区县
        if (ToolUtil.isEmpty(customerEntity.getCounty())) {
            customerEntity.setCounty(null);
        } else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCounty()));
            if (ToolUtil.isNotEmpty(county)) {
                sb.append("/").append(county.getName());
            }
        }


        customerEntity.setRegionLabel(sb.toString());


    }


    @Override
    public void defaultContact(ContactEntity contactEntity, LocalDateTime date, SecurityUser user) {
        SecurityUser changeUser = BaseSecurityUtil.getUser();

        contactEntity.setDelFlag("0");
        if (StringUtil.isNotBlank(contactEntity.getMobilePhone())) {
            contactEntity.setMobilePhone(contactEntity.getMobilePhone().replace(" ", ""));
        }
        if (StringUtil.isNotBlank(contactEntity.getTelephone())) {
            contactEntity.setTelephone(contactEntity.getTelephone().replace(" ", ""));
        }

        contactEntity.setCreatePerson(changeUser.getUserId());
        contactEntity.setCreatePersonName(changeUser.getUserName());
        contactEntity.setCreateTime(date);
        contactEntity.setChargePersonId(user.getUserId());
        contactEntity.setChargePersonName(user.getUserName());
        contactEntity.setOwnDepartment(user.getDeptId());
        contactEntity.setOwnDepartmentName(user.getDeptName());
        contactEntity.setCreateDepartment(changeUser.getDeptId());
        contactEntity.setCreateDepartmentName(changeUser.getDeptName());
        contactEntity.setChangePerson(changeUser.getUserId());
        contactEntity.setChangePersonName(changeUser.getUserName());
        contactEntity.setChangeTime(date);
        contactEntity.setDelFlag("0");
        contactEntity.setCounty(null);
        contactEntity.setProvince(null);
        contactEntity.setCity(null);
    }


    @Override
    public void defaultOpportunity(OpportunityEntity opportunityEntity, LocalDateTime date, SecurityUser user) {
        //编辑时间固化
        opportunityEntity.setChangeTime(date);

        opportunityEntity.setChangePerson(user.getUserId());
        opportunityEntity.setChangePersonName(user.getUserName());

        opportunityEntity.setTrackTime(null);
    }


    /**
     * 更新线索
     *
     * @param leads
     * @param customerId
     * @param contactId
     * @param date
     */
    private void updateConvertLead(LeadConvertDto convertDto, Leads leads, Long customerId, Long contactId, Long opportunityId, LocalDateTime date, SecurityUser user) {
        if (convertDto.getOpportunity()) {
            leads.setState("4");
            leads.setTransformationOpportunityId(opportunityId);
        } else {
            leads.setState("7");
        }
        if (convertDto.getAddCustomer()) {
            leads.setCompanyName(convertDto.getCustomerEntity().getCustomerName());
        }
        if (convertDto.getAddContact()) {
            if (StringUtil.isNotBlank(convertDto.getContactEntity().getContactName())) {
                leads.setName(convertDto.getContactEntity().getContactName());
            }
            if (StringUtil.isNotBlank(convertDto.getContactEntity().getMobilePhone())) {
                leads.setMobilePhone(convertDto.getContactEntity().getMobilePhone().replace(" ", ""));
            }
        }
        leads.setTransformationCustomerId(customerId);

        leads.setChangeTime(date);
        leads.setChangePerson(user.getUserId());
        leads.setChangePersonName(user.getUserName());

        updateById(leads);
    }

    /**
     * 添加转化得商机操作记录
     *
     * @param opportunityId
     * @param opportunityName
     * @param customerId
     * @param contactId
     * @param date
     */
    @Override
    public void convertLeadRecord(Long opportunityId, String opportunityName, Long customerId, Long contactId, LocalDateTime date) {

        List<Long> typeIds = new ArrayList<Long>();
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



    @Override
    public List<TrackRecordRelationAPIVo> getLeadRelationRecord(Long opportunityId, Long customerId) {
        List<TrackRecordRelationAPIVo> relationList;
        List<String> produceTypes;
        relationList = new ArrayList<>();
        produceTypes = new ArrayList<>();
        //自动生成和系统生成的跟进记录
        produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
        List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(String.valueOf(opportunityId)), null, produceTypes, "0");
        for (TrackRecordAPIVo list : recordList) {
            TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
            trackRecordRelation.setRecordId(list.getRecordId());
            trackRecordRelation.setTypeId(customerId);
            relationList.add(trackRecordRelation);
        }
        return relationList;
    }




}
