package com.garnedor.crm.core.leads.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordRelationAPIVo;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private LeadsMapper leadsMapper;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private ContactMapper contactMapper;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CustomerService customerService;
	
    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private CommonService commonService;

    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;

    @Resource
    private FocusMapper focusMapper;

    /**
     * 线索转换
     */
    @Transactional
    @Override
    public boolean leadsMerge(OpportunityEntityDto opportunityEntityDto) {
        OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
        assert opportunityEntity != null;
        // 线索信息
        LeadsDto dto = new LeadsDto();
        // 当前时间
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        String userDeptName = user.getDeptName();
        // 查询用户所属分公司或事业部id
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        // 查询当前用户所在分公司或事业部下面所有的部门
        List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);

        // 线索id
        String leadsId = opportunityEntity.getLeadsId();
        // 是否创建商机
        boolean isOpportunity = opportunityEntity.isOpportunity();
        // 联系人负责人
        Long chargePersonId = user.getUserId();
        // 联系人负责人名称
        String chargePersonName = user.getUserName();
        // 手机号码
        String mobilePhone = opportunityEntity.getMobilePhone().replace(" ", "");

        dto.setLeadsId(Long.valueOf(leadsId));
        dto.setDelFlag("0");
        Leads leads = getById(Long.valueOf(leadsId));
        // 线索不存在、已转换或已放弃转换时不再处理
        if (leads == null || "4".equals(leads.getState()) || "7".equals(leads.getState())) {
            return false;
        }
        // 如果转商机则改为已转换，否则为放弃转换
        if (isOpportunity) {
            dto.setState("4");
        } else {
            dto.setState("7");
        }
        dto.setChangeTime(date);
        dto.setChangePerson(userId.toString());
        dto.setChangePersonName(userName);
        // 转换状态修改
        leadsMapper.updateLeadsState(dto);
        boolean isNewTeamMember = false;
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        if (opportunityEntity.isTeamMeber()) {
            // 移入团队成员时，查询线索的团队成员
            teamMeberEntityList = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessId, leads.getLeadsId()).eq(TeamMeberEntity::getDelFlag, "0"));
            // 修改负责人是否存在团队成员表，若不存在，则默认新增为负责人，操作类型为1
            isNewTeamMember = updateTeamMeberInfo(leads.getChargePersonId(), teamMeberEntityList, isNewTeamMember);
        }

//        客户表

        CustomerDto customerDto = new CustomerDto();
        // 联系人姓名
        String name = opportunityEntity.getContactName();
        // 客户名称作为公司名称
        String companyName = opportunityEntity.getCustomerName();
        // 性别
        String sex = leads.getSex();
        // 职位
        String position = leads.getPosition();
        // 邮箱
        String email = leads.getEmail();
        // 线索来源
        String origin = leads.getLeadsOrigin();
        // 省
        String province = leads.getProvince();
        // 市
        String city = leads.getCity();
        // 县
        String county = leads.getCounty();
        // 地址
        String address = leads.getAddressDetail();
        // 备注
        String remark = leads.getRemark();
        // 所属部门ID
        Long deptId = leads.getOwnDepartment();
        // 所属部门名称
        String deptName = leads.getOwnDepartmentName();
        // 固定电话
        String phone = leads.getTelephone();
        // 部门
        String contactDepartment = leads.getContactDepartment();

        customerDto.setCustomerName(opportunityEntity.getCustomerName());
        List<CustomerEntity> customerList;
        // 按客户名称查询客户
        if (ToolUtil.isNotEmpty(deptIds)) {
            customerList = customerMapper.selectList(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getCustomerName, opportunityEntity.getCustomerName()).in(CustomerEntity::getOwnDepartment, deptIds).orderByDesc(CustomerEntity::getTrackTime));
        } else {
            customerList = customerMapper.selectList(new LambdaQueryWrapper<CustomerEntity>().eq(CustomerEntity::getCustomerName, opportunityEntity.getCustomerName()).orderByDesc(CustomerEntity::getTrackTime));
        }
        CustomerEntity customer = customerList.get(0);
        customer.setCustomerName(opportunityEntity.getCustomerName());
        customer.setCustomerType(opportunityEntity.getCustomerType());
        customer.setCustLevel(opportunityEntity.getCustLevel());
        customer.setChangePerson(userId);
        customer.setChangePersonName(userName);
        customer.setChangeTime(date);
        customer.setCustomerOrigin(opportunityEntity.getCustomerOrigin());
        customer.setCustomerReferredName(opportunityEntity.getCustomerReferredName());
        customerService.saveOrUpdate(customer);
        // 添加团队成员
        long teamCount = teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, customer.getCustomerId()).eq(TeamMeberEntity::getPersonId, userId).eq(TeamMeberEntity::getDelFlag, "0"));
        // 如果团队成员不存在则添加
        if (teamCount == 0) {
            // 编辑成员类型和业务类型
            teamMeberService.insertTeamMember(userName, userId, customer.getCustomerId(), "1", "0", date, "1");
        }
        if (opportunityEntity.isTeamMeber()) {
            // 转换时，线索的团队成员在客户的团队成员表已存在的不会移入
            List<Long> customerPersonId = teamMeberMapper.selectPersonIdByBusinessId(customer.getCustomerId(), "0", null);
            List<TeamMeberEntity> teamMeberEntityList1 = new ArrayList<>();
            for (TeamMeberEntity list : teamMeberEntityList) {
                if (!customerPersonId.contains(list.getPersonId())) {
                    teamMeberEntityList1.add(list);
                }
            }
            if (CollectionUtil.isNotEmpty(teamMeberEntityList1)) {
                for (TeamMeberEntity list : teamMeberEntityList1) {
                    addTeamMember(list, customer.getCustomerId(), "1", date);
                }
                teamMeberService.saveBatch(teamMeberEntityList1);
            }
        }

//        联系人表
        List<ContactEntity> contactList = contactMapper.selectList(new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getCustomerId, customer.getCustomerId()).eq(ContactEntity::getMobilePhone, mobilePhone.replace(" ", "")).eq(ContactEntity::getDelFlag, "0").orderByDesc(ContactEntity::getCreateTime));
        ContactEntity contact = new ContactEntity();
        // 联系人如果不存在，则创建,否则更新
        if (CollectionUtil.isEmpty(contactList)) {
            contact.setContactId(Long.valueOf(CommonUtills.generateAssignId()));
            contact.setContactName(name);
            contact.setCustomerId(customer.getCustomerId());
            contact.setCustomerName(companyName);
            contact.setSex(sex);
            contact.setPosition(position);
            contact.setMobilePhone(mobilePhone);
            contact.setEmail(email);
            contact.setChargePersonId(chargePersonId);
            contact.setChargePersonName(chargePersonName);
            contact.setProvince(province);
            contact.setCity(city);
            contact.setCounty(county);
            contact.setAddressDetail(address);
            contact.setRemark(remark);
            contact.setCreatePerson(userId);
            contact.setCreatePersonName(userName);
            contact.setCreateTime(date);
            contact.setChangePerson(userId);
            contact.setChangePersonName(userName);
            contact.setChangeTime(date);
            contact.setOwnDepartment(deptId);
            contact.setOwnDepartmentName(deptName);
            contact.setDelFlag("0");
            // 固话
            contact.setTelephone(phone);
            contact.setDepartment(contactDepartment);
            contactMapper.insertCrmContact(contact);
            if (opportunityEntity.isTeamMeber()) {
                for (TeamMeberEntity list : teamMeberEntityList) {
                    addTeamMember(list, contact.getContactId(), "3", date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
                // 联系人为新增，负责人没有被勾选，就同步创建一条负责人是否移入团队成员为否的数据，编辑成员类型和业务类型；
                if (isNewTeamMember) {
                    teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(), contact.getContactId(), "1", "1", date, "3");
                }
            } else {
                teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(), contact.getContactId(), "1", "1", date, "3");
            }
        } else {
            contact = contactList.get(0);
            // 若存在，则更新
            contact.setContactName(name);
            contact.setChangePerson(userId);
            contact.setChangePersonName(userName);
            contact.setChangeTime(date);
            contactMapper.updateById(contact);
            // 添加团队成员
            long teamCount2 = teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, contact.getContactId()).eq(TeamMeberEntity::getPersonId, userId).eq(TeamMeberEntity::getDelFlag, "0"));
            // 如果团队成员不存在则添加
            if (teamCount2 == 0) {
                //编辑成员类型和业务类型
                teamMeberService.insertTeamMember(userName, userId, contact.getContactId(), "1", "0", date, "3");
            }
            if (opportunityEntity.isTeamMeber()) {
                // 转换时，线索的团队成员在联系人的团队成员表已存在的不会移入
                List<Long> contactPersonId = teamMeberMapper.selectPersonIdByBusinessId(contact.getContactId(), "0", null);
                List<TeamMeberEntity> teamMeberEntityList2 = new ArrayList<>();
                for (TeamMeberEntity list : teamMeberEntityList) {
                    if (!contactPersonId.contains(list.getPersonId())) {
                        teamMeberEntityList2.add(list);
                    }
                }
                if (CollectionUtil.isNotEmpty(teamMeberEntityList2)) {
                    for (TeamMeberEntity list : teamMeberEntityList2) {
                        addTeamMember(list, contact.getContactId(), "3", date);
                    }
                    teamMeberService.saveBatch(teamMeberEntityList2);
                }
            }
        }
//       商机表
        List<Long> recordTypeId = new ArrayList<>();
        recordTypeId.add(Long.valueOf(leadsId));
        //存放添加活动记录使用
        recordTypeId.add(customer.getCustomerId());
        recordTypeId.add(contact.getContactId());
        Long opportunityId = null;
        String opportunityName = null;
        if (isOpportunity) {
            opportunityEntity.setOpportunityId(Long.parseLong(CommonUtills.generateAssignId()));
            opportunityEntity.setCustomerId(customer.getCustomerId());
            opportunityEntity.setCreateTime(date);
            opportunityEntity.setCreatePerson(user.getId());
            opportunityEntity.setCreatePersonName(userName);
            opportunityEntity.setChangeTime(date);
            opportunityEntity.setChargePersonId(user.getId());
            opportunityEntity.setChargePersonName(userName);
            opportunityEntity.setChangePerson(user.getId());
            opportunityEntity.setChangePersonName(userName);
            opportunityEntity.setOwnDepartment(deptId);
            opportunityEntity.setOwnDepartmentName(deptName);
            opportunityEntity.setOpopportunityFrom(origin);
            opportunityEntity.setCustomerBudget("0");
            opportunityEntity.setCustomerGroupId(CommonConstant.standard_group);
            opportunityEntity.setOriginLeads(Long.valueOf(leadsId));
            if (ToolUtil.isEmpty(opportunityEntity.getOpportunityAmount())) {
                opportunityEntity.setOpportunityAmount("0");
            }
            boolean saved = opportunityService.saveOrUpdate(opportunityEntity);
            //商机产品表信息的维护
            if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
                saveOpprtunityProduct(opportunityEntityDto, date, user, opportunityEntity);
            }
            if (!saved) {
                return false;
            }
            if (opportunityEntity.isTeamMeber()) {
                for (TeamMeberEntity list : teamMeberEntityList) {
                    addTeamMember(list, opportunityEntity.getOpportunityId(), "2", date);
                }
                teamMeberService.saveBatch(teamMeberEntityList);
                // 商机为新增，负责人没有被勾选，就同步创建一条负责人是否移入团队成员为否的数据，编辑成员类型和业务类型
                if (isNewTeamMember) {
                    teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(), opportunityEntity.getOpportunityId(), "1", "1", date, "2");
                }
            } else {
                teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(), opportunityEntity.getOpportunityId(), "1", "1", date, "2");
            }
            //将businessId放入到集合中，保存活动记录
            recordTypeId.add(opportunityEntity.getOpportunityId());
            opportunityId = opportunityEntity.getOpportunityId();
            opportunityName = opportunityEntity.getOpportunityName();
        }

        // 线索表信息维护
        leadsMapper.updateLeadsCustomerId(opportunityId, opportunityName, customer.getCustomerId(), customer.getCustomerName(), leadsId, name, mobilePhone);

        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setConvertCustomerId(customer.getCustomerId());
        operateRecordDO.setConvertCustomerName(customer.getCustomerName());
        operateRecordDO.setConvertContactId(contact.getContactId());
        operateRecordDO.setConvertContactName(contact.getContactName());
        operateRecordDO.setConvertOpporId(opportunityId);
        operateRecordDO.setConvertOpporName(opportunityName);
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
        //保存操作记录
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS, Long.valueOf(leadsId), leads.getLeadsName(), date, false, recordTypeId);
        // 线索下的活动记录关联到商机
        if (isOpportunity && opportunityEntityDto.getRecordToOpportunity() != null && opportunityEntityDto.getRecordToOpportunity()) {
            List<String> produceTypes = new ArrayList<>();
            produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
            List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(leadsId), null, produceTypes, "0");
            TrackRecordRelationAPIVo trackRecordRelation;
            List<TrackRecordRelationAPIVo> relationList = new ArrayList<>();
            for (TrackRecordAPIVo list : recordList) {
                trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(list.getRecordId());
                trackRecordRelation.setTypeId(opportunityId);
                relationList.add(trackRecordRelation);
            }
            trackRecordRelationAPIService.saveBatch(relationList);
        }
        // 消息模块
        // 查询线索的关注者
        List<String> focusId = focusMapper.selectCreateId("4", leads.getLeadsId());
        commonService.getRoleNameByUser_Id(leads.getCreatePerson());
        String createPersonId = String.valueOf(leads.getCreatePerson());
        focusId.removeIf(item -> item.contains(createPersonId));

        String msgTitle1 = userName + "将您提交的线索转换成客户";
        String msgContent1 = userName + "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成客户【" + customer.getCustomerName() + "】";
        EimPushUtil.pushJqxArticleMessage(msgTitle1, msgContent1, "/crm/kh/khxq", customer.getCustomerId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));


        String msgTitle = userName + "将您提交的线索转换成联系人";
        String msgContent = "将您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成联系人【" + contact.getContactName() + "】";
        EimPushUtil.pushJqxArticleMessage(msgTitle, msgContent, "/crm/lxr/lxrxq", contact.getContactId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));

        if (isOpportunity) {
            String msgTitle2 = userName + "将您提交的线索转换成商机";
            String msgContent2 = "将您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成商机【" + opportunityName + "】";
            EimPushUtil.pushJqxArticleMessage(msgTitle2, msgContent2, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
        }
        // 通知关注人
        String msgTitle3 = userName + "将线索转换成客户";
        String msgContent3 = "线索【" + leads.getLeadsName() + "】转换为客户【" + customer.getCustomerName() + "】";
        EimPushUtil.pushJqxArticleMessage(msgTitle3, msgContent3, "/crm/kh/khxq", String.valueOf(customer.getCustomerId()), focusId);

        if (isOpportunity) {
            String msgTitle4 = userName + "将线索转换成商机";
            String msgContent4 = "线索【" + leads.getLeadsName() + "】转换为商机【" + opportunityName + "】";
            EimPushUtil.pushJqxArticleMessage(msgTitle4, msgContent4, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityId), focusId);
        }
        return true;
    }

    /**
     * 查询重复次数
     */
    @Override
    public Integer selectRepeatNumber(LeadsDto dto) {
        int crmLeads = leadsMapper.selectRepeatNumber(dto);
        return crmLeads;
    }

}
