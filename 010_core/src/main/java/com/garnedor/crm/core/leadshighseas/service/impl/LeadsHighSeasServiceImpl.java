/*
 * Implements the lead "high seas" pool service on MyBatis-Plus. It lists pools for the current
 * user, saves a pool with its permission rows, and shows a pool's detail. It also creates leads,
 * hands unowned opportunities to a new owner with notifications, and deletes leads or takes them
 * out of pools. Permission rows live in CrmHighSeasPermission, keyed by the pool id as business
 * id. Business type "0" marks visibility rows and "1" marks manager rows; insertHighSeas writes
 * them and selHighSeasDetail reads them back through getPermissionName. Most writes take the
 * acting user from BaseSecurityUtil and stamp the change person and time.
 */
package com.garnedor.crm.core.leadshighseas.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leadshighseas.dao.HighSeasPermissionMapper;
import com.garnedor.crm.core.leadshighseas.dao.LeadsHighSeasMapper;
import com.garnedor.crm.core.leadshighseas.dto.LeadsHighSeasDto;
import com.garnedor.crm.core.leadshighseas.model.CrmHighSeasPermission;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasModel;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasRelation;
import com.garnedor.crm.core.leadshighseas.service.HighSeasPermissionService;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasRelationService;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.product.dao.ProductManagerMapper;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 公海 服务实现类
 * </p>
 *
 */
@Service
public class LeadsHighSeasServiceImpl extends ServiceImpl<LeadsHighSeasMapper, LeadsHighSeasModel> implements LeadsHighSeasService {

    /**
     * Mapper for pool rows and the custom lead and pool SQL. ServiceImpl also reaches the same
     * table through this.save, this.updateById and this.list.
     */
    @Resource
    private LeadsHighSeasMapper leadsHighSeasMapper;
    @Resource
    private LeadsMapper leadsMapper;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private LeadsHighSeasRelationService leadsHighSeasRelationService;
    @Resource
    private LeadsService leadsService;
    @Resource
    private CommonService commonService;
    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private ProductManagerMapper productManagerMapper;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private CustomerService customerService;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private ISysStruService sysStruService;
    @Resource
    private ISysUsersService sysUsersService;
    /**
     * Service over CrmHighSeasPermission rows, used for the bulk remove, saveBatch and list calls.
     * The mapper below is used only for selectPermissionVo in the detail view.
     */
    @Resource
    private HighSeasPermissionService highSeasPermissionService;
    @Resource
    private HighSeasPermissionMapper highSeasPermissionMapper;

    /**
     * Fills a PermissionDto with the user id and the ids of every ancestor department of the
     * user's department, then lets the mapper run the paged query. The same Page object comes back
     * with its records set to the mapper's list.
     */
    @Override
    public Page<LeadsHighSeasModel> selectCrmLeadsHighSeasList(LeadsHighSeasDto dto) {
        Page<LeadsHighSeasModel> page = dto.getPage();
        PermissionDto permissionDto = new PermissionDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        permissionDto.setPermissionUserId(user.getUserId());
        // The user's department must exist: a null result fails at the next line.
        SysStru sysStru = sysStruService.getById(user.getDeptId());
        List<String> struList = new ArrayList<>();
        // The ancestor path is trimmed of one leading and one trailing slash and then split. For
        // example, "/1/23/456/" becomes "1/23/456" and then ["1","23","456"].
        if(ToolUtil.isNotEmpty(sysStru.getStruFid())){
            //部门的上级路径
            String struPidStr = sysStru.getStruFid();
            //去除首尾的/
            if(struPidStr.startsWith("/")) {
                struPidStr =  struPidStr.replaceFirst("/", "");
            }
            if (struPidStr.endsWith("/")) {
                struPidStr = struPidStr.substring(0, struPidStr.length() - 1);
            }
            String[] struPidArr = struPidStr.split("/");
            List<String> asList= Arrays.asList(struPidArr);
            struList.addAll(asList);
        }else{
            // With no ancestor path, the permission scope is the single fixed id 100001.
            struList.add("100001");
        }
        // Every segment must be numeric: an empty segment (from "//" in the path) or text makes
        // parseLong throw NumberFormatException.
        List<Long> struLongList = struList.stream().map(Long::parseLong).collect(Collectors.toList());
        permissionDto.setPermissionDeptIds(struLongList);
        if (ToolUtil.isNotEmpty(dto.getSeasScreening())) {
            // Puts a "/" before each "%" and "_" in the screening text. For example, "50%_a"
            // becomes "50/%/_a".
            dto.setSeasScreening(dto.getSeasScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        // Overwrites whatever delete flag the caller sent, so this filter value is always "1"
        // here.
        dto.setDelFlag("1");
        List<LeadsHighSeasModel> list = leadsHighSeasMapper.selectCrmLeadsHighSeasList(dto,page,permissionDto);
        // The mapper also receives the page, so paging values come from it, and the returned list
        // becomes the page's records.
        page.setRecords(list);
        return page;
    }

    /**
     * 根据公海id集合逻辑删除crm_leads_highseas表数据
     * @param ids 公海id集合
     * @return 是否删除成功
     */
    @Override
    public Boolean updateDelFlagByHighSeasIds(List<String> ids) {
        // The mapper's affected-row count is ignored, so this returns true even when no id
        // matched.
        leadsHighSeasMapper.updateDelFlagByHighSeasIds(ids, "1");
        return true;
    }

    /**
     * 查询公海数量
     */
    @Override
    public List<Map<String,Object>> selectCrmLeadsHighSeasSum(LeadsHighSeasDto dto) {
        // Passes null as the mapper's second argument, so the count query runs on the dto alone.
        return leadsHighSeasMapper.selectCrmLeadsHighSeasSum(dto,null);
    }
    /**
     * Creates or updates a pool and rewrites its permission rows in one HussarTransactional unit.
     * A pool that already has an id gets only the change stamp and updateById. A new pool also
     * gets creator and owning-department fields from the current user before save.
     */
    @Override
    @HussarTransactional
    public Boolean insertHighSeas(LeadsHighSeasModel dto) {
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        dto.setChangeTime(date);
        dto.setChangePerson(user.getUserId());
        dto.setChangePersonName(user.getUserName());
        if (ToolUtil.isNotEmpty(dto.getHighSeasId())) {
            this.updateById(dto);
        } else {
            dto.setCreateTime(date);
            dto.setCreatePerson(user.getUserId());
            dto.setCreatePersonName(user.getUserName());
            dto.setOwnDepartment(user.getDeptId());
            dto.setOwnDepartmentName(user.getDeptName());
            // MyBatis-Plus save writes the generated id back into dto. The permission rows below
            // use dto.getHighSeasId(), so they need that id.
            this.save(dto);
            if(ToolUtil.isEmpty(dto.getManagerList())){
                CrmHighSeasPermission permission=new CrmHighSeasPermission();
                // With no managers given, the creator becomes the sole manager as a user-type
                // ("9") row, the type that getPermissionName lists as a person.
                permission.setStruType("9");
                permission.setStruId(user.getUserId());
                dto.setManagerList(Arrays.asList(permission));
            }
        }
        //修改关联部门和人员
        highSeasPermissionService.remove(new LambdaQueryWrapper<CrmHighSeasPermission>().eq(CrmHighSeasPermission::getBusinessType, "0")
                .eq(CrmHighSeasPermission::getBusinessId, dto.getHighSeasId()));
        // All visibility rows ("0") were deleted just above. New ones are saved only when
        // visibleRange is not "1" and a list is given, so range "1" or an empty list leaves the
        // pool with no visibility rows.
        if(!"1".equals(dto.getVisibleRange()) && ToolUtil.isNotEmpty(dto.getVisibleList())){
            for (CrmHighSeasPermission permission:dto.getVisibleList()){
                permission.setBusinessId(dto.getHighSeasId());
                permission.setBusinessType("0");
            }
            highSeasPermissionService.saveBatch(dto.getVisibleList());
        }
        if(ToolUtil.isNotEmpty(dto.getManagerList())){
            for (CrmHighSeasPermission permission:dto.getManagerList()){
                permission.setBusinessId(dto.getHighSeasId());
                permission.setBusinessType("1");
            }
            // Manager rows ("1") are deleted only inside this branch. An update sent with an empty
            // manager list therefore keeps the old managers.
            highSeasPermissionService.remove(new LambdaQueryWrapper<CrmHighSeasPermission>().eq(CrmHighSeasPermission::getBusinessType, "1")
                    .eq(CrmHighSeasPermission::getBusinessId, dto.getHighSeasId()));
            highSeasPermissionService.saveBatch(dto.getManagerList());
        }
        return true;
    }

    /**
     * Loads a pool and adds readable visibility and manager names plus the raw permission lists.
     * The visibility branch tests the visibleRange of the request dto, not of the loaded row.
     */
    @Override
    public LeadsHighSeasModel selHighSeasDetail(LeadsHighSeasModel dto) {
        // A pool id with no row gives null here, and the setters below then throw
        // NullPointerException.
        LeadsHighSeasModel leadsHighSeasModel=leadsHighSeasMapper.selHighSeasDetail(dto);
        if("1".equals(dto.getVisibleRange())){
            leadsHighSeasModel.setVisibleNames("全部");
        }else{
            leadsHighSeasModel.setVisibleNames(getPermissionName(dto.getHighSeasId(),"0"));
            List<CrmHighSeasPermission> permissions=highSeasPermissionMapper.selectPermissionVo(dto.getHighSeasId(),"0");
            leadsHighSeasModel.setVisibleList(permissions);
        }
        // Manager names come from the type "1" rows, with any occurrence of the text "人员："
        // removed.
        leadsHighSeasModel.setManagerNames(getPermissionName(dto.getHighSeasId(),"1").replace("人员：",""));
        List<CrmHighSeasPermission> permissions=highSeasPermissionMapper.selectPermissionVo(dto.getHighSeasId(),"1");
        leadsHighSeasModel.setManagerList(permissions);
        return leadsHighSeasModel;
    }

    /**
     * Saves a lead and returns its id. A lead without an id gets a generated id, phone numbers
     * with spaces removed, and creator, owner and charge person set to the current user, with
     * state "1" and delFlag "0". Every call stamps the change fields and rebuilds the region
     * label.
     */
    @Override
    @Transactional
    public Long insertLeads(Leads dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long leadId = dto.getLeadsId();
        LeadsHighSeasRelation relation = null;
        if (dto.getLeadsId() == null) {
            leadId = Long.valueOf(CommonUtills.generateAssignId());
            dto.setLeadsId(leadId);
            dto.setMobilePhone(dto.getMobilePhone() == null ? null : dto.getMobilePhone().replace(" ", ""));
            dto.setTelephone(dto.getTelephone() == null ? null : dto.getTelephone().replace(" ", ""));
            dto.setDelFlag("0");
            dto.setCreatePerson(user.getUserId());
            dto.setCreatePersonName(user.getUserName());
            dto.setCreateTime(date);
            dto.setCreateDepartment(user.getDeptId());
            dto.setCreateDepartmentName(user.getDeptName());
            dto.setState("1");
            dto.setChargePersonId(user.getUserId());
            dto.setChargePersonName(user.getUserName());
            dto.setOwnDepartment(user.getDeptId());
            dto.setOwnDepartmentName(user.getDeptName());
            dto.setOwnDepartment(user.getDeptId());
            dto.setOwnDepartmentName(user.getDeptName());
        }
        dto.setChangePerson(user.getUserId());
        dto.setChangePersonName(user.getUserName());
        dto.setChangeTime(date);
        StringBuilder sb=new StringBuilder();
        // Blank region ids are stored as null. A non-blank id must be numeric because Long.valueOf
        // throws otherwise.
        if(ToolUtil.isEmpty(dto.getProvince())){
            dto.setProvince(null);
        }else{
            SysRegion province=(SysRegion) iHussarBaseRegionService.getById(Long.valueOf(dto.getProvince()));
            if(ToolUtil.isNotEmpty(province)){
                sb.append(province.getName());
            }
        }
        if(ToolUtil.isEmpty(dto.getCity())){
            dto.setCity(null);
        }else{
            // Names are joined with "/" only before city and county. For example, province
            // Zhejiang and city Hangzhou with no county give "Zhejiang/Hangzhou", while a city
            // found without a province gives "/Hangzhou".
            SysRegion city=(SysRegion) iHussarBaseRegionService.getById(Long.valueOf(dto.getCity()));
            if(ToolUtil.isNotEmpty(city)){
                sb.append("/"+city.getName());
            }
        }
        if(ToolUtil.isEmpty(dto.getCounty())){
            dto.setCounty(null);
        }else{
            SysRegion county=(SysRegion) iHussarBaseRegionService.getById(Long.valueOf(dto.getCounty()));
            if(ToolUtil.isNotEmpty(county)){
                sb.append("/"+county.getName());
            }
        }
        dto.setRegionLabel(sb.toString());
        // The mapper's insertLeads runs whether the lead id was generated here or sent in.
        leadsHighSeasMapper.insertLeads(dto);
        // productId is comma-separated: "12,34" becomes [12, 34]. For each product team row whose
        // personId has not been seen yet, one push message goes to that row's managerId, so a
        // person listed twice triggers one message.
        if (ToolUtil.isNotEmpty(dto.getProductId())) {
            List<String> productIds = Arrays.asList(dto.getProductId().split(","));
            List<Long> businessIds = productIds.stream().map(Long::valueOf).collect(Collectors.toList());
            List<Map<String,Object>> productManagers = teamMeberMapper.selectProductTeamMemberByBusinessId(businessIds,"0");
            List<String> list = new ArrayList<>();
            for(int i =0;i<productManagers.size();i++){
                if(!list.contains(String.valueOf(productManagers.get(i).get("personId")))){
                    list.add(String.valueOf(productManagers.get(i).get("personId")));
                    //发送金企信
                    String title = "【" + productManagers.get(i).get("shortName") + "】线索提醒";
                    String content = user.getDeptName()+"-"+user.getUserName()+"将产品【" + productManagers.get(i).get("shortName") + "】关联到线索【" + dto.getLeadsName() + "】";
                    EimPushUtil.pushJqxArticleMessage(title, content, "/crm/schd/xsxq", String.valueOf(dto.getLeadsId()), Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));
                }

            }
        }

        // Records the charge person as a team member of the lead. For an existing lead this is
        // whatever charge person the dto carries.
        teamMeberService.insertTeamMember(dto.getChargePersonName(), dto.getChargePersonId(), leadId, "1", "1", date, "4");
        // Writes the creation entry to the operation log, with no extra record details and the
        // lead id as the only related id.
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.LEADS, leadId, dto.getLeadsName(), date, false, Arrays.asList(leadId));
        return leadId;
    }

    /**
     * Gives each listed opportunity to one new charge person, read from the first dto. The list
     * must not be empty, since get(0) throws on an empty list. Each item is checked, updated,
     * added to the team, logged, and announced to both the new owner and the creator.
     */
    @Override
    @Transactional
    public Boolean leadDistribute(List<OpportunityDto> dtos) {
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // The change person is taken from user.getId(), while insertHighSeas and insertLeads use
        // getUserId().
        String userId = user.getId().toString();
        String userName = user.getUserName();
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        Long newOwnDepartment = dtos.get(0).getNewOwnDeptId();
        String newOwnDepartmentName = dtos.get(0).getNewOwnDeptName();
        // When no target department is given, it is looked up from the new charge person's own
        // department.
        if (newOwnDepartment == null) {
            PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
            newOwnDepartment = mapDepartment.getDepartmentId();
            newOwnDepartmentName = mapDepartment.getDepartmentName();
        }
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        // Loaded once and used only for the customer permission check on each opportunity.
        SecurityUser newChargePerson = commonMapper.selectSecurityByUserId(Long.valueOf(newChargePersonId));
        for (OpportunityDto dto : dtos) {
            OpportunityEntity opportunity = opportunityMapper.selectById(dto.getOpportunityId());
            // The opportunity must exist, since a null result throws here. One that already has a
            // charge person stops the whole call with a BaseException.
            if (ToolUtil.isNotEmpty(opportunity.getChargePersonId())){
                throw new BaseException("该商机已分配");
            }
            /**
             * 判断商机关联的是否时例外客户
             */
            if(StringUtil.isNotBlank(opportunity.getCustomerName())){
                // Looks for customers with the opportunity's customer name, delFlag "0" and
                // disableRepeat "1", oldest first. Only the earliest match is checked.
                List<CustomerEntity> customerEntityList = customerService.list(new LambdaQueryWrapper<CustomerEntity>()
                        .eq(CustomerEntity::getCustomerName, opportunity.getCustomerName())
                        .eq(CustomerEntity::getDelFlag, "0")
                        .eq(CustomerEntity::getDisableRepeat, "1")
                        .orderByAsc(CustomerEntity::getCreateTime));
                if(CollectionUtil.isNotEmpty(customerEntityList)){
                    CustomerEntity customer = customerEntityList.get(0);
                    // The new charge person must pass the "customer_edit" check on that customer,
                    // or the distribution is refused.
                    Boolean customerOperate = customerService.editCustomerOperate(customer,newChargePerson,"customer_edit");
                    if(!customerOperate){
                        throw new BaseException("该商机为例外客户下的商机，请选择有权限的人员");
                    }
                }
            }
            String keepFlag = dto.getKeepFlag();
            String opportunityName = dto.getOpportunityName();
            Long opportunityId = dto.getOpportunityId();
            // The dto itself is changed to carry the change stamp, the new department, state "1"
            // and the translated charge person id before the update.
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setState("1");
            dto.setNewChargePersonId(newChargePersonId);
            opportunityMapper.updateOpportunity(dto);
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(opportunityId);
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            // Looks for a live team row for the new person. If none exists, one is inserted as
            // charge member; otherwise the existing row is marked as charge.
            List<TeamMeberEntity> list = teamMeberMapper.selectTeamMeberList(null, teamMeberDto);
            if(list.size() ==0){
                teamMeberService.insertTeamMember(newChargePersonName, Long.parseLong(newChargePersonId), opportunityId, "1", "1", date, "2");
            }else{
                teamMeberMapper.updateIsCharge(newChargePersonId,opportunityId,"1",null,"1");
            }
            // The log entry records the new charge person as its contact, with the distribute
            // produce type.
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setDelflag("0");
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId, opportunityName, LocalDateTime.now(), false, Arrays.asList(opportunityId));
            //商机分配金企信
            String title1 = userName + "将商机分配给你";
            // The new owner gets a push message and a system message. The detail link wraps the id
            // in double quotes: id 42 gives row="42".
            String content1 = opportunity.getOpportunityName() + "【" + opportunity.getCustomerName() + "】，请及时跟进";
            EimPushUtil.pushJqxArticleMessage(title1,content1,"/crm/sj/sjxq/xxzl",opportunityId.toString(), Arrays.asList(newChargePersonId));

            AddSysMessageType addSysMessageType1=new AddSysMessageType();
            String unifyWebUrl1=unifyProperties.getCrmUrl()+"/crm/businessDetails?row="+"\""+opportunity.getOpportunityId()+"\"";
            String contentUnify="【分配提醒】"+userName+" 将商机/线索分配给你，商机/线索名称【"+opportunityName+"】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType1, contentUnify , date, user, newChargePersonId, userName, unifyWebUrl1, "");
            UnifyUtil.sendMessage(addSysMessageType1);

            ///商机分配得金企信（给创建人发送）
            List<String> roleName = commonService.getRoleNameByUser_Id(opportunity.getCreatePerson());
            // The creator's message uses newOwnDepartmentName and this dto's own
            // newChargePersonName, while the team row above uses the name from the first dto.
            String title2 = userName + "将您提交的商机分配";
            String content2 = "您提交的商机【" + opportunity.getOpportunityName() + "】已分配至" + newOwnDepartmentName + "的" + dto.getNewChargePersonName() + "进行跟进";
            EimPushUtil.pushJqxArticleMessage(title2,content2,"/crm/sj/sjxq/xxzl",opportunityId.toString(), Arrays.asList(String.valueOf(opportunity.getCreatePerson())));

            //商机分配的统一消息（给创建人发送）
            AddSysMessageType addSysMessageType2=new AddSysMessageType();
            String unifyWebUrl2=unifyProperties.getCrmUrl()+"/crm/businessDetails?row="+"\""+opportunity.getOpportunityId()+"\"";
            // The system message to the creator reuses content2 and the same detail-link form as
            // the owner's message.
            UnifyUtil.defaultMessage(addSysMessageType2, content2 , date, user, String.valueOf(opportunity.getCreatePerson()), userName, unifyWebUrl2, "");
            UnifyUtil.sendMessage(addSysMessageType2);
        }
        // Reached only when every opportunity passes its checks.
        return true;
    }

    /**
     * Deletes a lead through the mapper and then lowers the counters of the pools the lead belongs
     * to. It returns 1 only when at least one pool was updated. Rows deleted with no pool update,
     * for example when the dto has no highSeasId, still return 0.
     */
    @Override
    public Integer delLeads(Leads dto) {
        Integer returnNum =0;
        //根据线索id查询线索信息
        LeadsDto newLeads= new LeadsDto();
        newLeads.setLeadsId(dto.getLeadsId());
        // The lead is read before the delete so that its comma-separated pool ids are captured.
        Leads leads= leadsMapper.selLeadsDetail(newLeads);
        //删除线索同时更新公海数据
        Integer num=leadsHighSeasMapper.delLeads(dto);
        boolean isTrue = false;
        if (num > 0) {
            String highSeasId =  dto.getHighSeasId();
            //线索所属的公海id，逗号分隔
            String newHighSeasId =  leads == null ? null : leads.getHighSeasId();
            if (ToolUtil.isNotEmpty(highSeasId) && ToolUtil.isNotEmpty(newHighSeasId)) {
                // Pool ids come from the stored lead, not from the dto: "5,7" updates pools 5 and
                // 7. Each id must be numeric.
                String[] high = newHighSeasId.split(",");
                for (int i = 0; i < high.length; i++) {
                    LeadsHighSeasModel leadsHighSeasModel= new LeadsHighSeasModel();
                    leadsHighSeasModel.setHighSeasId(Long.valueOf(high[i]));
                    // Each listed pool must exist, since a null detail throws on the next line.
                    LeadsHighSeasModel leadsHighSeasModel2 =leadsHighSeasMapper.selHighSeasDetail(leadsHighSeasModel);
                    String leadsNumber =leadsHighSeasModel2.getLeadsNumber();
                    String leadsUnassigned = leadsHighSeasModel2.getLeadsUnassigned();
                    if(ToolUtil.isNotEmpty(leadsNumber)){
                        // Counts are stored as strings: "10" becomes "9". A blank count is reset
                        // to "0" instead of being decremented, and a non-numeric count throws
                        // NumberFormatException.
                        leadsNumber= String.valueOf(Integer.parseInt(leadsNumber)-1);
                    }else{
                        leadsNumber="0";
                    }
                    if(ToolUtil.isNotEmpty(leadsUnassigned)){
                        leadsUnassigned= String.valueOf(Integer.parseInt(leadsUnassigned)-1);
                    }else{
                        leadsUnassigned="0";
                    }
                    leadsHighSeasModel.setLeadsNumber(leadsNumber);
                    leadsHighSeasModel.setLeadsUnassigned(leadsUnassigned);
                    leadsHighSeasMapper.updateHighSeas(leadsHighSeasModel);
                    isTrue =true;
                }
            }
        }
        if(isTrue){
            returnNum = 1;
        }
        return returnNum;
    }




    @Override
    public Integer removeLeads(LeadsDto dto) {
        // Calls the mapper once per lead id for the same pool and returns the sum of the affected
        // counts. An empty id list returns 0.
        String highSeasId =  dto.getHighSeasId();
        Integer num=0;
        for (String leadsId : dto.getLeadsIds()) {
            num += leadsHighSeasMapper.removeLeads(leadsId,highSeasId);
        }
        return num;
    }

    /**
     * Joins the elements of arr that differ from lead with commas. For example, ["3","5","3","8"]
     * with lead "3" gives "5,8", and an array where every element matches gives "". lead must not
     * be null.
     */
    public String remove(String[] arr, String lead) {
        String result = "";
        for (int i = 0; i < arr.length; i++) {
            if (!lead.equals(arr[i])) {
                result += arr[i] + ",";
            }
        }
        if (ToolUtil.isNotEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Builds a relation placing the lead in a pool owned by the parent of the user's department
     * and having delFlag "2". It falls back to CommonConstant.DEFAULT_HIGN_SEAS when no such pool
     * exists. As a side effect it sets the dto's owning department to the user's department.
     */
    private LeadsHighSeasRelation getLeadsHighSeasRelation(Long leadId, Leads dto, Integer sales) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LeadsHighSeasRelation relation = new LeadsHighSeasRelation();
        relation.setLeadId(leadId);
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        //部门pid
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        // The query has no ordering, so with several matching pools, which one comes first depends
        // on the database.
        List<LeadsHighSeasModel> highSeas = this.list(new LambdaQueryWrapper<LeadsHighSeasModel>()
                .eq(LeadsHighSeasModel::getOwnDepartment, parentId)
                .eq(LeadsHighSeasModel::getDelFlag, "2")
        );
        if (CollectionUtil.isNotEmpty(highSeas)) {
            relation.setHighSeasId(highSeas.get(0).getHighSeasId());
        } else {
            relation.setHighSeasId(CommonConstant.DEFAULT_HIGN_SEAS);
        }

        dto.setOwnDepartment(user.getDeptId());
        dto.setOwnDepartmentName(user.getDeptName());

        return relation;
    }
    /**
     * Builds a readable list of names for one pool and business type: department names, then user
     * names. For example, "Sales、Support；Alice、Bob". It returns "" when no rows exist.
     */
    private String getPermissionName(Long seasId, String businessType){
        String permissionName="";
        List<CrmHighSeasPermission> permissionList=highSeasPermissionService.list(new LambdaQueryWrapper<CrmHighSeasPermission>().eq(CrmHighSeasPermission::getBusinessId, seasId)
                .eq(CrmHighSeasPermission::getBusinessType, businessType));
        if(ToolUtil.isNotEmpty(permissionList)){
            StringBuilder deptName=new StringBuilder();
            // Rows of type "1" or "2" are departments. They are looked up in SysStru limited to
            // structure types 1 and 2 and ordered by struOrder, so ids not found there are left
            // out. A row with a null struType throws NullPointerException in these filters.
            List<Long> deptPermissionList=permissionList.stream().filter(permission -> permission.getStruType().equals("2")||permission.getStruType().equals("1")).map(CrmHighSeasPermission::getStruId).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(deptPermissionList)) {
                List<SysStru> sysStruList = sysStruService.list(new LambdaQueryWrapper<SysStru>().in(SysStru::getId, deptPermissionList)
                        .in(SysStru::getStruType, Arrays.asList(1, 2)).orderByAsc(SysStru::getStruOrder));
                for (SysStru sysStru : sysStruList) {
                    deptName.append("、").append(sysStru.getOrganAlias());
                }
            }
            StringBuilder userName=new StringBuilder();
            // Rows of type "9" are users, named in userOrder order.
            List<Long> userPermissionList=permissionList.stream().filter(permission -> permission.getStruType().equals("9")).map(CrmHighSeasPermission::getStruId).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(userPermissionList)) {
                List<SysUsers> sysUsersList = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().in(SysUsers::getId, userPermissionList).orderByAsc(SysUsers::getUserOrder));
                for (SysUsers sysUsers : sysUsersList) {
                    userName.append("、").append(sysUsers.getUserName());
                }
            }
            if(deptName.length()>0) {
                // substring(1) drops the leading "、" that each append puts before a name.
                permissionName = deptName.substring(1);
            }
            if(userName.length()>0) {
                if(permissionName.length()>0) {
                    // The full-width semicolon is added only when both departments and users are
                    // present.
                    permissionName+="；";
                }
                permissionName += userName.substring(1);
            }
        }
        return permissionName;
    }

}
