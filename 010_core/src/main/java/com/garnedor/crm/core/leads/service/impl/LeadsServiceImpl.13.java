package com.garnedor.crm.core.leads.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadConvertDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {
    @Resource
    private CommonService commonService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private CustomerService customerService;
    @Resource
    private ContactService contactService;
    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private OpportunityProductService opportunityProductService2;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ILabelService labelService;
    @Resource
    private CommonMapper commonMapper;

    /**
     * 将当前用户加入到团队成员
     *
     * @param securityUser 当前用户
     * @param now          当前时间
     * @param leadsId      线索id
     * @return 团队成员
     */
    private TeamMeberEntity leadsSeaSaveTeamMember(SecurityUser securityUser, LocalDateTime now, long leadsId) {
        // 团队成员
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberName(securityUser.getUserName());
        teamMeberEntity.setPersonId(securityUser.getUserId());
        teamMeberEntity.setBusinessId(leadsId);
        teamMeberEntity.setBusinessType("4");
        teamMeberEntity.setModifyPower("1");
        teamMeberEntity.setIsCharge("1");
        teamMeberEntity.setCreatePerson(securityUser.getUserId());
        teamMeberEntity.setCreatePersonName(securityUser.getUserName());
        teamMeberEntity.setCreateTime(now);
        if ("0".equals(teamMeberEntity.getIsCharge())) {
            if ("4".equals(teamMeberEntity.getBusinessType())) {
                teamMeberEntity.setMemberRole("7");
            } else {
                teamMeberEntity.setMemberRole("6");
            }
        }
        teamMeberEntity.setOwnDepartment(securityUser.getDeptId());
        teamMeberEntity.setOwnDepartmentName(securityUser.getDeptName());
        teamMeberEntity.setUpdatePerson(securityUser.getUserId());
        teamMeberEntity.setUpdateTime(now);
        teamMeberEntity.setUpdatePersonName(securityUser.getUserName());
        teamMeberEntity.setDelFlag("0");
        return teamMeberEntity;
    }

    /**
     * 生成线索操作记录
     *
     * @param securityUser 当前用户
     * @param now          当前时间
     * @param leadsId      线索id
     * @param name         线索名称
     * @return 操作记录
     */
    private OperateRecordAPIVo leadsSeaSaveTrackRecord(SecurityUser securityUser, LocalDateTime now, long leadsId, String name) {
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.LEADS_ORIGIN.getId());
        operateRecordDO.setTypeId(leadsId);
        operateRecordDO.setBusinessName(name);
        operateRecordDO.setCreatePerson(securityUser.getUserId());
        operateRecordDO.setCreatePersonName(securityUser.getUserName());
        operateRecordDO.setCreateTime(now);
        operateRecordDO.setChangePerson(securityUser.getUserId());
        operateRecordDO.setChangeTime(now);
        operateRecordDO.setChangePersonName(securityUser.getUserName());
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        return operateRecordDO;
    }

    private LeadsDto leadsQueryCondition(LeadsDto leadsDto) {
        String view = leadsDto.getLeadsView();
        // 按视图设置查询条件
        if ("2".equals(view)) {
            leadsDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        if ("3".equals(view)) {
            leadsDto.setState("5");
        }
        if ("4".equals(view)) {
            leadsDto.setState("4");
        }
        if ("5".equals(view)) {
            leadsDto.setState("6");
        }
        if ("6".equals(view)) {
            leadsDto.setState("1");
        }
        if ("8".equals(view)) {
            leadsDto.setState("7");
        }
        leadsDto.setDelFlag("0");
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        leadsDto.setCurrentUserId(securityUser.getUserId());
        if ("1".equals(leadsDto.getCreateTimeFlag()) || "2".equals(leadsDto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(leadsDto.getCreateTimeFlag());
            leadsDto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
            leadsDto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
        }
        // 选中 99 时追加其他省份
        if (CollectionUtil.isNotEmpty(leadsDto.getProvinces()) && leadsDto.getProvinces().contains(99L)) {
            List<Long> list = commonMapper.selectOtherProvince();
            if (CollectionUtil.isNotEmpty(list)) {
                list.addAll(leadsDto.getProvinces());
                leadsDto.setProvinces(list);
            }
        }
        return leadsDto;
    }

    /**
     * 进行字典转换
     *
     * @param list 进行字典转换
     * @return leads类
     */
    private List<LeadsOrigin> dictionaryTranslate(List<LeadsOrigin> list) {

        // 线索级别
        List<DicVo> dicLeadsLevel = sysDicRefService.getDicListByType("leads_level");
        // 线索状态
        List<DicVo> dicLeadsState = sysDicRefService.getDicListByType("leads_state");
        // 线索来源
        List<DicVo> dicLeadsSource = sysDicRefService.getDicListByType("leads_source");

        // 获取二级部门
        commonService.getAllSecondStru();
        // 当前有权限部门
        DataPermission.getStruCache();
        // 获取标签
        List<LabelVo> label = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());

        for (LeadsOrigin leads : list) {

            if (ToolUtil.isNotEmpty(leads.getLevelNew())) {
                for (DicVo dicVo : dicLeadsLevel) {
                    if (leads.getLevelNew().equals(dicVo.getValue())) {
                        leads.setLevelNew(dicVo.getLabel());
                        break;
                    }
                }
            }

            if (ToolUtil.isNotEmpty(leads.getState())) {
                for (DicVo dicVo : dicLeadsState) {
                    if (leads.getState().equals(dicVo.getValue())) {
                        leads.setState(dicVo.getLabel());
                        break;
                    }
                }
            }

            if (ToolUtil.isNotEmpty(leads.getLeadsOrigin())) {
                for (DicVo dicVo : dicLeadsSource) {
                    if (leads.getLeadsOrigin().equals(dicVo.getValue())) {
                        leads.setLeadsOrigin(dicVo.getLabel());
                        break;
                    }
                }
            }
            // 发现日期格式转换
            if (ToolUtil.isNotEmpty(leads.getFindTime())) {
                leads.setFindDate(leads.getFindTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }
            leads.setLabelName(CrmLabelUtil.getLabelName(label, leads.getLabelId()));

        }

        return list;
    }

    /**
     * 线索转换
     *
     * @param convertDto 转换参数
     * @return 转换结果
     */
    @Override
    @Transactional
    public LeadConvertDto convertCustomer(LeadConvertDto convertDto) {

        Leads leads = this.getById(convertDto.getLeadId());
        if (leads == null) {
            throw new BaseException("转换线索不存在");
        }

        if ("4".equals(leads.getState()) || "7".equals(leads.getState())) {
            throw new BaseException("该线索已转换");
        }
        // 当前时间
        LocalDateTime nowDate = LocalDateTime.now();

        SecurityUser currentUser = BaseSecurityUtil.getUser();

        // 获取默认值
        this.defaultValueLeads(convertDto);

        // 1、是否生成客户
        Long customerId = null;
        Long contactId = null;
        Long opportunityId = null;

        String customerName;
        if (convertDto.getAddCustomer()) {
            customerId = Long.valueOf(CommonUtills.generateAssignId());
            CustomerEntity customerEntity = convertDto.getCustomerEntity();
            customerEntity.setCustomerId(customerId);
            Long chargePersonId = customerEntity.getChargePersonId();
            String chargePersonName = customerEntity.getChargePersonName();
            if (chargePersonId != null && chargePersonName != null) {
                SecurityUser user = new SecurityUser();
                user.setUserId(chargePersonId);
                user.setUserName(chargePersonName);
                user.setDeptId(customerEntity.getOwnDepartment());
                user.setDeptName(customerEntity.getOwnDepartmentName());
                this.defaultCustomer(customerEntity, nowDate, user);
            } else {
                this.defaultCustomer(customerEntity, nowDate, currentUser);
            }
            customerService.save(customerEntity);
            customerService.checkProvinceDept(currentUser, customerEntity, nowDate);
            convertDto.setCustomerEntity(customerEntity);
            customerName = customerEntity.getCustomerName();

            // 新增客户日志
            OperateRecordAPIVo operateRecordAPIVoRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVoRecordAPIVo.setSourceType("3");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leads.getLeadsId());
            sourceDescriptionJSON.put("sourceBusinessName", leads.getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVoRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVoRecordAPIVo, CrmBusinessTypeEnum.CUSTOMER, customerId, customerName, nowDate, false, null);
        } else {
            CustomerEntity entity = (CustomerEntity) customerService.getById(convertDto.getCustomerEntity().getCustomerId());
            if (ToolUtil.isEmpty(entity)) {
                throw new BaseException("所选客户不存在");
            }
            convertDto.setCustomerEntity(entity);
            customerId = entity.getCustomerId();
            customerName = entity.getCustomerName();
        }

        // 2、是否生成联系人
        if (convertDto.getAddContact()) {
            contactId = Long.valueOf(CommonUtills.generateAssignId());
            // 联系人
            ContactEntity contactEntity = convertDto.getContactEntity();
            contactEntity.setContactId(contactId);
            contactEntity.setCustomerId(customerId);
            contactEntity.setCustomerName(customerName);

            Long chargePersonId = contactEntity.getChargePersonId();
            String chargePersonName = contactEntity.getChargePersonName();
            if (chargePersonId != null && chargePersonName != null) {
                SecurityUser user = new SecurityUser();
                user.setUserId(chargePersonId);
                user.setUserName(chargePersonName);
                user.setDeptId(contactEntity.getOwnDepartment());
                user.setDeptName(contactEntity.getOwnDepartmentName());
                this.defaultContact(contactEntity, nowDate, user);
            } else {
                this.defaultContact(contactEntity, nowDate, currentUser);
            }
            contactService.save(contactEntity);

            // 新增联系人日志
            OperateRecordAPIVo operateRecordAPIVoRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVoRecordAPIVo.setSourceType("3");
            JSONObject sourceDescriptionJSON = new JSONObject();
            sourceDescriptionJSON.put("sourceBusinessId", leads.getLeadsId());
            sourceDescriptionJSON.put("sourceBusinessName", leads.getLeadsName());
            sourceDescriptionJSON.put("sourceBusinessType", CrmBusinessTypeEnum.LEADS.getId());
            operateRecordAPIVoRecordAPIVo.setSourceDescription(JSONObject.toJSONString(sourceDescriptionJSON));
            operateRecordAPIService.saveOperateLog(operateRecordAPIVoRecordAPIVo, CrmBusinessTypeEnum.CONTACT, contactId, contactEntity.getContactName(), nowDate, false, null);
        }

        // 3、是否生成商机
        if (convertDto.getOpportunity() && convertDto.getAddOpportunity()) {
            opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            OpportunityEntity opportunityEntity = BeanUtil.copy(convertDto.getOpportunityEntityDto(), OpportunityEntity.class);
            assert opportunityEntity != null;
            customerId = convertDto.getOpportunityEntityDto().getCustomerId();

            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setCustomerId(customerId);
            opportunityEntity.setOriginLeads(leads.getLeadsId());

            // 转换默认值
            this.defaultOpportunityEntity(opportunityEntity, nowDate, currentUser, null);

            // 插入商机数据
            opportunityService.save(opportunityEntity);
            if (CollectionUtil.isNotEmpty(convertDto.getOpportunityEntityDto().getProductList())) {
                for (OpportunityProduct product : convertDto.getOpportunityEntityDto().getProductList()) {
                    product.setOpportunityId(opportunityEntity.getOpportunityId());
                    product.setOpportunityName(opportunityEntity.getOpportunityName());
                    product.setStandardPrice(product.getProductPrice());
                    if (StringUtil.isEmpty(product.getSellPrice())) {
                        product.setSellPrice("0.00");
                    }
                    if (StringUtil.isEmpty(product.getDiscount())) {
                        product.setDiscount("100");
                    }
                    if (StringUtil.isEmpty(product.getProductNumber())) {
                        product.setProductNumber("1");
                    }
                    if (StringUtil.isEmpty(product.getProductSubtotal())) {
                        product.setProductSubtotal("0.00");
                    }
                    if (StringUtil.isEmpty(product.getTotalPrice())) {
                        product.setTotalPrice("0.00");
                    }
                }
                opportunityProductService2.saveOpportunityProduct(convertDto.getOpportunityEntityDto().getProductList(), false, false);
            }
            convertDto.setOpportunityEntityDto(BeanUtil.copy(opportunityEntity, OpportunityEntityDto.class));
        } else if (convertDto.getOpportunity()) {
            opportunityId = convertDto.getOpportunityEntityDto().getOpportunityId();
            OpportunityEntity opportunityEntity = opportunityService.getById(opportunityId);
            convertDto.setOpportunityEntityDto(BeanUtil.copy(opportunityEntity, OpportunityEntityDto.class));
        }

        // 更新线索信息
        this.updateConvertLead(convertDto, leads, customerId, contactId, opportunityId, nowDate, currentUser);

        // 插入线索转换信息记录
        this.convertLeadRecord(leads.getLeadsId(), leads.getLeadsName(), customerId, contactId, convertDto.getOpportunity() ? opportunityId : null, nowDate);

        // 4、生成跟踪记录/关联 商机选中才关联
        List<TrackRecordRelationAPIVo> records = this.getLeadRelationRecord(leads.getLeadsId(), customerId,
                convertDto.getRecordToCustomer(), opportunityId, convertDto.getRecordToOpportunity() && convertDto.getOpportunity());
        trackRecordRelationAPIService.saveBatch(records);

        // 5、是否生成团队成员
        this.convertLeadAddTeamMember(convertDto, leads, customerId, contactId, opportunityId, nowDate, currentUser);
        // 异步处理线索转换消息
        Thread convertLeadToJqxMessage = new Thread(() -> {
            this.convertLeadToJqxMessage(convertDto, leads, currentUser, nowDate);
        });
        convertLeadToJqxMessage.start();

        return convertDto;
    }

    /**
     * 设置默认参数
     *
     * @param convertDto 转换参数
     */
    private void defaultValueLeads(LeadConvertDto convertDto) {
        if (convertDto.getAddCustomer() == null) {
            convertDto.setAddCustomer(false);
        }
        if (convertDto.getAddContact() == null) {
            convertDto.setAddContact(false);
        }
        if (convertDto.getOpportunity() == null) {
            convertDto.setOpportunity(false);
        }
        if (convertDto.getAddOpportunity() == null) {
            convertDto.setAddOpportunity(false);
        }
        if (convertDto.getTeamMeber() == null) {
            convertDto.setTeamMeber(false);
        }
        if (convertDto.getRecordToOpportunity() == null) {
            convertDto.setRecordToOpportunity(true);
        }
    }

    /**
     * 客户默认值填充
     *
     * @param customerEntity 客户实体
     * @param nowDate        日期
     * @param creator        创建人
     * @param unit           所属部门
     */
    private void defaultCustomer(CustomerEntity customerEntity,
                                 LocalDateTime nowDate,
                                 SecurityUser creator,
                                 SysStru unit) {
        customerEntity.setTelephone(
                customerEntity.getTelephone().replaceAll(" ", ""));
        customerEntity.setCreatePerson(creator.getUserId());
        customerEntity.setCreatePersonName(creator.getUserName());
        customerEntity.setCreateTime(nowDate);
        customerEntity.setDelFlag("0");
        customerEntity.setChargePersonId(creator.getUserId());
        customerEntity.setChargePersonName(creator.getUserName());
        customerEntity.setCreateDepartment(creator.getDeptId());
        customerEntity.setCreateDepartmentName(creator.getDeptName());
        customerEntity.setOwnDepartment(creator.getDeptId());
        customerEntity.setOwnDepartmentName(creator.getDeptName());
        customerEntity.setChangePerson(creator.getUserId());
        customerEntity.setChangePersonName(creator.getUserName());
        customerEntity.setChangeTime(nowDate);
        StringBuilder regionLabel = new StringBuilder();
        // 省
        if (ToolUtil.isEmpty(customerEntity.getProvince())) {
            customerEntity.setProvince(null);
        } else {
            SysRegion sysRegion = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getProvince()));
            if (ToolUtil.isNotEmpty(sysRegion)) {
                regionLabel.append(sysRegion.getName());
            }
        }
        // 市
        if (ToolUtil.isEmpty(customerEntity.getCity())) {
            customerEntity.setCity(null);
        } else {
            SysRegion sysRegion = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCity()));
            if (ToolUtil.isNotEmpty(sysRegion)) {
                regionLabel.append("/").append(sysRegion.getName());
            }
        }
        //县区
        if (ToolUtil.isEmpty(customerEntity.getCounty())) {
            customerEntity.setCounty(null);
        } else {
            SysRegion sysRegion = iHussarBaseRegionService.getById(Long.valueOf(customerEntity.getCounty()));
            if (ToolUtil.isNotEmpty(sysRegion)) {
                regionLabel.append("/").append(sysRegion.getName());
            }
        }
        // 客户地址
        if (ToolUtil.isEmpty(customerEntity.getRegionLabel())) {
            customerEntity.setRegionLabel(null);
        } else {
            customerEntity.setRegionLabel(regionLabel.toString());
        }
    }

}
