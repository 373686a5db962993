package com.garnedor.crm.core.leads.service.impl;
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
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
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
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * CRM-线索 服务实现类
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
    private OpportunityService opportunityService;

    @Resource
    private CustomerService customerService;

    @Resource
    private ContactService contactService;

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
     * @param opportunityEntityDto 商机Dto
     * @return boolean
     */
    @Transactional
    @Override
    public boolean leadsChange(OpportunityEntityDto opportunityEntityDto) {

        OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto,OpportunityEntity.class);
        assert opportunityEntity != null;

        LeadsDto dto = new LeadsDto();

        LocalDateTime date = LocalDateTime.now();

        //登录人信息
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        String userDeptName = user.getDeptName();

        // 从用户输入获取线索id
        String leadsId = opportunityEntity.getLeadsId();
        //是否创建商机
        boolean isOpportunity = opportunityEntity.isOpportunity();
        Long chargePersonId = user.getUserId();
        String chargePersonName = user.getUserName();
        String mobilePhone = opportunityEntity.getMobilePhone().replace(" ","");
        dto.setLeadsId(Long.valueOf(leadsId));
        dto.setDelFlag("0");
        Leads leads =this.getById(Long.valueOf(leadsId));
        if (null == leads ||"4".equals(leads.getState())||"7".equals( leads.getState())) {
            return false;
        }else {
            if (isOpportunity) {
                //转成客户,商机
                dto.setState("4");
            } else {
                //转成客户
                dto.setState("7");
            }
            dto.setChangeTime(date);
            dto.setChangePerson(userId.toString());
            dto.setChangePersonName(userName);
            //更新线索状态
            leadsMapper.updateLeadsState(dto);
            boolean isNewTeamMember = false;
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            //线索的团队成员处理
            if (opportunityEntity.isTeamMeber()) {
                //查询线索的团队成员
                teamMeberEntityList=teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>()
                        .eq(TeamMeberEntity::getBusinessId,leadsId)
                        .eq(TeamMeberEntity::getDelFlag,"0"));
                isNewTeamMember = updateTeamMeberInfo(leads.getChargePersonId(), teamMeberEntityList, isNewTeamMember);
            }


            CustomerEntity customer = new CustomerEntity();
            ContactEntity contact = new ContactEntity();
            //联系人名称
            String name =  opportunityEntity.getContactName();
            String companyName = opportunityEntity.getCustomerName();
            String sex = leads.getSex();
            String position = leads.getPosition();
            String phone = leads.getTelephone();
            String email = leads.getEmail();
            String trade = leads.getTrade();
            Long campaignId = leads.getCampaignId();
            String campaignName = leads.getCampaignName();
            String origin = leads.getLeadsOrigin();
            String province =leads.getProvince();
            String city = leads.getCity();
            String county = leads.getCounty();
            String address = leads.getAddressDetail();
            String remark = leads.getRemark();
            Long deptId = leads.getOwnDepartment();
            String deptName =leads.getOwnDepartmentName();
            //所属部门
            String contactDepartment = leads.getContactDepartment();
            //客户实体
            customer.setCustomerId(Long.valueOf(CommonUtills.generateAssignId()));
            customer.setCustomerName(companyName);
            customer.setTelephone(phone);
            customer.setTrade(trade);
            customer.setCampaignId(campaignId);
            customer.setCampaignName(campaignName);
            customer.setCustomerOrigin(origin);
            customer.setChargePersonId(chargePersonId);
            customer.setChargePersonName(chargePersonName);
            customer.setProvince(province);
            customer.setCity(city);
            customer.setCounty(county);
            customer.setAddressDetail(address);
            customer.setCustomerType(opportunityEntity.getCustomerType());
            customer.setCustLevel(opportunityEntity.getCustLevel());
            customer.setRemark(remark);
            customer.setCreatePerson(userId);
            customer.setCreatePersonName(userName);
            customer.setCreateTime(date);
            customer.setChangePerson(userId);
            customer.setChangePersonName(userName);
            customer.setChangeTime(date);
            customer.setOwnDepartment(deptId);
            customer.setOwnDepartmentName(deptName);
            customer.setCustomerReferredName(opportunityEntity.getCustomerReferredName());
            customer.setCustomerOrigin(opportunityEntity.getCustomerOrigin());
            customer.setDelFlag("0");
            customerService.saveOrUpdate(customer);

            //存储客户团队成员
            if (opportunityEntity.isTeamMeber()) {
                //更新团队成员的业务Id
                for (TeamMeberEntity teamMeber : teamMeberEntityList) {
                    addTeamMember(teamMeber,customer.getCustomerId(), "1",date);
                }
                //批量存储团队成员
                teamMeberService.saveBatch(teamMeberEntityList);
                //负责人不在团队成员里面添加负责人
                if (isNewTeamMember) {
                    teamMeberService.insertTeamMember(customer.getChargePersonName(), customer.getChargePersonId(),customer.getCustomerId(), "1", "1", date,"1");
                }
            } else {
                //负责人自动加入团队(自动添加)
                teamMeberService.insertTeamMember(customer.getChargePersonName(), customer.getChargePersonId(),customer.getCustomerId(), "1", "1", date,"1");
            }

            //联系人实体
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
            contact.setTelephone(phone);
            contact.setDepartment(contactDepartment);
            contactService.saveOrUpdate(contact);

            //存储联系人团队成员(自动添加)
            if (opportunityEntity.isTeamMeber()) {
                //更新团队成员的业务Id
                for (TeamMeberEntity teamMeber : teamMeberEntityList) {
                    addTeamMember(teamMeber,contact.getContactId(), "3",date);
                }
                //批量存储团队成员
                teamMeberService.saveBatch(teamMeberEntityList);
                //负责人不在团队成员里面添加负责人
                if (isNewTeamMember) {
                    teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(),contact.getContactId(), "1", "1", date,"3");
                }
            } else {
                //负责人自动加入团队(自动添加)
                teamMeberService.insertTeamMember(contact.getChargePersonName(), contact.getChargePersonId(),contact.getContactId(), "1", "1", date,"3");
            }

            List<Long> recordTypeId = new ArrayList<>();
            recordTypeId.add(Long.valueOf(leadsId));
            recordTypeId.add(customer.getCustomerId());
            recordTypeId.add(contact.getContactId());
            //创建商机时候的关联对象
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
                opportunityEntity.setCustomerGroupId(CommonConstant.standard_group);
                opportunityEntity.setOriginLeads(Long.valueOf(leadsId));
                opportunityEntity.setCustomerBudget("0");
                if (ToolUtil.isEmpty(opportunityEntity.getOpportunityAmount())) {
                    opportunityEntity.setOpportunityAmount("0");
                }

                boolean saved = opportunityService.saveOrUpdate(opportunityEntity);
                if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
                    this.saveOpprtunityProduct(opportunityEntityDto, date, user, opportunityEntity);
                }
                if (!saved) {
                    return false;
                }

                //如果是新增商机默认自动团队成员id
                if (opportunityEntity.isTeamMeber()) {
                    //更新团队成员的业务Id
                    for (TeamMeberEntity teamMeber : teamMeberEntityList) {
                        addTeamMember(teamMeber,opportunityEntity.getOpportunityId(), "2",date);
                    }
                    //批量存储团队成员
                    teamMeberService.saveBatch(teamMeberEntityList);
                    //负责人不在团队成员里面添加负责人
                    if (isNewTeamMember) {
                        teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(),opportunityEntity.getOpportunityId(), "1", "1", date,"2");
                    }
                } else {
                    //负责人自动加入团队(自动添加)
                    teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(),opportunityEntity.getOpportunityId(), "1", "1", date,"2");
                }

                recordTypeId.add(opportunityEntity.getOpportunityId());
                opportunityId = opportunityEntity.getOpportunityId();
                opportunityName = opportunityEntity.getOpportunityName();
            }

            //线索的业务Id改变
            leadsMapper.updateLeadsCustomerId(opportunityId,opportunityName,customer.getCustomerId(),customer.getCustomerName(),leadsId,name,mobilePhone);

            //添加操作记录
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setConvertCustomerId(customer.getCustomerId());
            operateRecordDO.setConvertCustomerName(customer.getCustomerName());
            operateRecordDO.setConvertContactId(contact.getContactId());
            operateRecordDO.setConvertContactName(contact.getContactName());
            operateRecordDO.setConvertOpporId(opportunityId);
            operateRecordDO.setConvertOpporName(opportunityName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS,
                    Long.valueOf(opportunityId), leads.getLeadsName(), date, false,
                    recordTypeId);

            //查询线索下的跟进记录
            List<String> produceTypes = new ArrayList<>();
            produceTypes.add(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            produceTypes.add(RecordProductTypeEnum.PRODUCE_SYSTEM.getId());
            List<TrackRecordAPIVo> recordList = trackRecordAPIService.list(Collections.singletonList(leadsId), null, produceTypes, "0");

            //批量关联跟进记录
            List<TrackRecordRelationAPIVo> relationList = new ArrayList<>();
            for (TrackRecordAPIVo trackRecord : recordList) {
                TrackRecordRelationAPIVo trackRecordRelation = new TrackRecordRelationAPIVo();
                trackRecordRelation.setRecordId(trackRecord.getRecordId());
                trackRecordRelation.setTypeId(customer.getCustomerId());
                relationList.add(trackRecordRelation);
                if (isOpportunity) {
                    //创建商机时
                    TrackRecordRelationAPIVo trackRecordRelation2 = new TrackRecordRelationAPIVo();
                    if (RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId().equals(trackRecord.getProduceType())) {
                        trackRecordRelation2.setRecordId(trackRecord.getRecordId());
                        trackRecordRelation2.setTypeId(opportunityId);
                        relationList.add(trackRecordRelation2);
                        continue;
                    }
                    if (opportunityEntityDto.getRecordToOpportunity() != null && opportunityEntityDto.getRecordToOpportunity()) {
                        trackRecordRelation2.setRecordId(trackRecord.getRecordId());
                        trackRecordRelation2.setTypeId(opportunityId);
                        relationList.add(trackRecordRelation2);
                    }
                }
            }
            trackRecordRelationAPIService.saveBatch(relationList);

            //消息通知
            List<String> focusId = focusMapper.selectCreateId("4", leads.getLeadsId());
            commonService.getRoleNameByUser_Id(leads.getCreatePerson());
            String createPersonId = String.valueOf(leads.getCreatePerson());
            //  填写人不收消息
            focusId.removeIf(item -> item.contains(createPersonId));
            String title1 = userName + "将您提交的线索转换成客户";
            String content1 = "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成客户【" + customer.getCustomerName() + "】";
            EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/kh/khxq", customer.getCustomerId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
            String title2 = userName + "将您提交的线索转换成联系人";
            String content2 = "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成联系人【" + contact.getContactName() + "】";
            EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/lxr/lxrxq", contact.getContactId().toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
            if (isOpportunity) {
                //商机提示
                String title3 = userName + "将您提交的线索转换成商机";
                String content3 = "您提交的线索【" + leads.getLeadsName() + "】已由" + userDeptName + "的" + userName + "转换成商机【" + opportunityName + "】";
                EimPushUtil.pushJqxArticleMessage(title3, content3, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(String.valueOf(leads.getCreatePerson())));
            }
            if (ToolUtil.isNotEmpty(focusId)) {
                String title4 = userName + "将线索转换成客户";
                String content4 = "线索【" + leads.getLeadsName() + "】转换为客户【" + customer.getCustomerName() + "】";
                EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/kh/khxq", String.valueOf(customer.getCustomerId()), focusId);
                if (isOpportunity) {
                    //商机提示
                    String title3 = userName + "将线索转换成商机";
                    String content3 = "线索【" + leads.getLeadsName() + "】转换为商机【" + opportunityName + "】";
                    EimPushUtil.pushJqxArticleMessage(title3, content3, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityId), focusId);
                }
            }
        }

        return true;
    }

}
