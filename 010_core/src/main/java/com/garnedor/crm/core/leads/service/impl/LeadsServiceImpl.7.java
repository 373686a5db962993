package com.garnedor.crm.core.leads.service.impl;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.dto.TianYanChaDto;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.AddLeadsSendMsgDto;
import com.garnedor.crm.core.leads.model.CrmDeptRegionRelation;
import com.garnedor.crm.core.leads.model.CrmProductAssignRuleMember;
import com.garnedor.crm.core.leads.model.CrmProductAssignedRecord;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.CrmDeptRegionRelationService;
import com.garnedor.crm.core.leads.service.CrmProductAssignedRecordService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leads.vo.CrmProductAssignRuleVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 线索信息表 服务实现类
 * </p>
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads>implements LeadsService {
    @Resource
    private LeadsMapper leadsMapper;
    // 日志业务处理
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private CommonService commonService;
    @Resource
    private ISysStruService struService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private ProductService productService;
    // 商机产品关联Service
    @Resource
    private OpportunityProductService opportunityProductService;
    // 部门事业部关系Service
    @Resource
    private CrmDeptRegionRelationService deptRegionRelationService;
    // 分配记录接口
    @Resource
    private CrmProductAssignedRecordService productAssignedRecordService;
    // 基本配置
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    // 商机阶段
    @Resource
    private IStageProcessService stageProcessService;

    @Resource
    private ITradeApiService tradeApiService;
    /**
     * 官网线索数据插入crm
     * @param leads 官网线索实体
     * @return 结果
     */
    @Override
    @Transactional
    public Boolean addLeads(Leads leads) {
        // Runs in one transaction, so an exception anywhere below rolls back the opportunity, its
        // products, team members, logs and the assignment record together.
        String companyName = leads.getCompanyName();
        // 1.客户名称为空时抛出异常
        if (StringUtil.isBlank(companyName)) {
            throw new BaseException("客户名称不能为空");
        }
        // The trimmed name is written back to leads because the message data later reads
        // leads.getCompanyName().
        companyName = companyName.trim();
        leads.setCompanyName(companyName);
        OpportunityEntity opportunityEntity = BeanUtil.copy(leads, OpportunityEntity.class);
        assert opportunityEntity != null;
        // The opportunity name briefly holds the leads name so the product query can match a
        // product by that name or by the copied product id.
        opportunityEntity.setOpportunityName(leads.getLeadsName());
        //自动分配时，需要发送的消息
        List<AddLeadsSendMsgDto>addLeadsSendMsgDtoList = new ArrayList<>();
        // The id is generated up front so team members, logs and messages can refer to it before
        // the opportunity is saved.
        Long opportunityId = Long.valueOf(CommonUtills.generateAssignId());
        // 产品
        List<Product> productList = productService.list(new LambdaQueryWrapper<Product>()
                .and(wrapper -> wrapper.eq(Product::getProductName, opportunityEntity.getOpportunityName()).or().eq(Product::getProductId, opportunityEntity.getProductId()))
                .eq(Product::getDelFlag, "0"));
        // 2.当官网渠道为空时，需要默认创建人
        Map<String, String> creator = JSON.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("official_web_creator").getConfigValue(), Map.class);
        // 创建人部门
        Map<String, String> dept = JSON.parseObject(crmBaseConfigBoService.getCrmBaseConfigByKey("official_web_department").getConfigValue(), Map.class);
        // The creator comes from the official_web_creator config, but a lead user tied to the
        // first matched product takes precedence. It stays null when neither gives an id.
        Long createUserId = null;
        if (HussarUtils.isNotEmpty(creator.get("id"))){
            createUserId = Long.valueOf(creator.get("id"));
        }
        if (CollectionUtil.isNotEmpty(productList)) {
            Long productId = productList.get(0).getProductId();
            Long userId = leadsMapper.selectLeadsUser(productId);
            if (ToolUtil.isNotEmpty(userId)) {
                createUserId = userId;
            }
        }

        UserInfoVo userInfoVo = commonMapper.getUserInfo(createUserId);
        // When no user is found, an empty UserInfoVo stands in, so the creator, department and log
        // user fields below are null.
        if (ToolUtil.isEmpty(userInfoVo)) {
            userInfoVo = new UserInfoVo();
        }
        // 3.通过天眼查获取公司信息基本的简称，地址等信息
        CompanyBaseInfo companyBaseInfo = null;
        String opportunityName = null;
        if (StringUtil.isNotEmpty(companyName)){
            TianYanChaDto tianYanChaDto = new TianYanChaDto();
            tianYanChaDto.setSearchKey(companyName);
            // Lookup failures are only printed, so the lead is still stored without company data.
            try {
                companyBaseInfo = commonService.getBaseInfoByTianyancha(tianYanChaDto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (companyBaseInfo != null && StringUtil.isNotEmpty(companyBaseInfo.getAlias())) {
            // 天眼查获取的公司简称
            opportunityName = companyBaseInfo.getAlias();
            // The trade is set only when the lookup returned an alias.
            opportunityEntity.setTrade(tradeApiService.getIdByName(companyBaseInfo.getIndustry()));
        }
        // 公司简称为空时
        if (StringUtil.isEmpty(opportunityName)) {
            // 简化公司名称
            opportunityName = commonService.companySimplify(companyName);
        }
        // 4.商机名称以[官网]公司简称-产品简称方式给出名称
        opportunityName = "[官网]" + opportunityName + "-";
        // For example, alias "ABC" and product short name "X" give "[官网]ABC-X". Without a matched
        // product, the leads name follows the dash.
        if (productList != null && productList.size() > 0) {
            opportunityName += productList.get(0).getShortName();
        } else {
            opportunityName += leads.getLeadsName();
        }
        // 规范商机名称
        opportunityEntity.setOpportunityName(opportunityName);
        if (StringUtil.isNotBlank(opportunityEntity.getMobilePhone())) {
            // Only plain spaces are removed from the phone number.
            opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ", ""));
        }
        LocalDateTime date = LocalDateTime.now();
        // 默认流程
        StageProcessEntity defaultProcess = stageProcessService.list(new LambdaQueryWrapper<StageProcessEntity>()
                        .eq(StageProcessEntity::getDelFlag, "0")
                        .eq(StageProcessEntity::getIsDefault, "1"))
                .get(0);
        // At least one undeleted default stage process must exist. With none, the get(0) above
        // throws and the insert rolls back.
        opportunityEntity.setStageProcessId(defaultProcess.getStageProcessId());
        // Customer demand takes the copied remark, and the remark is replaced by the lead's
        // customer needs.
        opportunityEntity.setCustomerDemand(opportunityEntity.getRemark());
        opportunityEntity.setRemark(leads.getCustomerNeeds());
        opportunityEntity.setCustomerName(opportunityEntity.getCompanyName());
        opportunityEntity.setOpportunityId(opportunityId);
        opportunityEntity.setCreatePerson(userInfoVo.getUserId());
        opportunityEntity.setCreatePersonName(creator.get("name"));
        opportunityEntity.setOwnDepartment(userInfoVo.getStruId());
        opportunityEntity.setOwnDepartmentName(userInfoVo.getStruName());
        // No charge person at first; one is set only when the rule branch below assigns it.
        opportunityEntity.setChargePersonId(null);
        opportunityEntity.setChargePersonName(null);
        opportunityEntity.setCreateDepartment(userInfoVo.getStruId());
        opportunityEntity.setCreateDepartmentName(userInfoVo.getStruName());
        opportunityEntity.setCreateTime(date);
        opportunityEntity.setChangeTime(date);
        opportunityEntity.setChangePersonName(creator.get("name"));
        opportunityEntity.setChangePerson(userInfoVo.getUserId());
        opportunityEntity.setDelFlag("0");
        opportunityEntity.setFindTime(date);
        // Unassigned state. It becomes "1" once a charge person is set, and that value later
        // decides what the assignment record stores.
        opportunityEntity.setState("5");
        opportunityEntity.setCustomerGroupId(11111L);
        opportunityEntity.setCustomerStageId("0");
        opportunityEntity.setImportance("1");
        opportunityEntity.setOpopportunityType("1");
        opportunityEntity.setOpopportunityFrom("5"); // 线索来源
        opportunityEntity.setOpportunityAmount("0.00");

        List<OpportunityProduct> opportunityProductList = new ArrayList<>();
        // The product list filled here drives everything below. Its first product selects the
        // assignment rules; an empty list sends the lead to the abnormal data handlers.
        setCampaignAndProduct(opportunityEntity, opportunityProductList);

        List<OperateRecordAPIVo> operateRecordDOS = new ArrayList<>();
        OperateRecordAPIVo trackRecord = getOperateLog(
                userInfoVo,
                date,
                opportunityId,
                opportunityName,
                RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId(),
                null,
                null);
        operateRecordDOS.add(trackRecord);
        OpportunityUtil.singleOpportunityNo(opportunityEntity);
        opportunityEntity.setConsultationMethods("1");
        if (HussarUtils.isNotEmpty(companyBaseInfo)) {
            opportunityEntity.setAddressDetail(companyBaseInfo.getRegLocation());
            // Region ids are stored as strings, and a null id stays null.
            opportunityEntity.setProvince(companyBaseInfo.getProvinceId() == null ? null : String.valueOf(companyBaseInfo.getProvinceId()));
            opportunityEntity.setCity(companyBaseInfo.getCityId() == null ? null : String.valueOf(companyBaseInfo.getCityId()));
            opportunityEntity.setCounty(companyBaseInfo.getDistrictId() == null ? null : String.valueOf(companyBaseInfo.getDistrictId()));
            // Builds a label such as "A/B/C" from province, city and district. Missing parts are
            // skipped, so province "A" with city "B" gives "A/B".
            StringBuilder sb = new StringBuilder();
            if (HussarUtils.isNotEmpty(companyBaseInfo.getProvince())) {
                sb.append(companyBaseInfo.getProvince());
            }
            if (HussarUtils.isNotEmpty(companyBaseInfo.getCity())) {
                sb.append("/").append(companyBaseInfo.getCity());
            }
            if (HussarUtils.isNotEmpty(companyBaseInfo.getDistrict())) {
                sb.append("/").append(companyBaseInfo.getDistrict());
            }
            if (HussarUtils.isNotEmpty(sb)) {
                opportunityEntity.setRegionLabel(sb.toString());
            }
        } else {
            // 天眼查未获取到数据 则客户名称设置为传入的名称
            companyBaseInfo = new CompanyBaseInfo();
            companyBaseInfo.setName(companyName);
        }
        // 产品分配规则
        List<CrmProductAssignRuleVo> productAssignRuleVoList = new ArrayList<>();
        // 分配结果
        String getRuleResult = "";

        //发送消息时用到的一些报到
        // 关键字名称
        StringBuilder customerNameKeyWord = new StringBuilder();
        // 分配池名称
        String opptyPoolName = "";
        // customerNameKeyWord is passed in so autoAssignLead can fill it. It is read only in the
        // abnormal handler messages.
        if (opportunityProductList.size() > 0) {
            Map<String, Object> resultMap = autoAssignLead(opportunityProductList.get(0).getProductId(), companyBaseInfo,customerNameKeyWord,opportunityEntity);
            getRuleResult = (String) resultMap.get("resultMsg");
            productAssignRuleVoList = (List<CrmProductAssignRuleVo>) resultMap.get("ruleVoList");
            opptyPoolName = (String) resultMap.get("poolName");
        } else if (ToolUtil.isEmpty(opportunityProductList)) {
            // 未关联产品时可设置为默认值
            getRuleResult = "1";
        }
        List<TeamMeberEntity> teamMeberEntities = new ArrayList<>();
        Long regioniId = null;
        // Only result "0" with at least one rule assigns people. Any other result, including "1"
        // for no product, goes to the abnormal handlers.
        if (getRuleResult.equals("0") && HussarUtils.isNotEmpty(productAssignRuleVoList)) {
            CrmProductAssignRuleVo productAssignRuleVo = getMatchedRuleVo(productAssignRuleVoList, companyBaseInfo.getProvinceId());
            UserInfoVo chargePersonVo = null;
            List<CrmDeptRegionRelation> deptRegionRelations = deptRegionRelationService.list(new LambdaQueryWrapper<CrmDeptRegionRelation>()
                    .eq(CrmDeptRegionRelation::getRegioniId, companyBaseInfo.getProvinceId()));
            CrmDeptRegionRelation deptRegionRelation = null;
            if (CollectionUtil.isNotEmpty(deptRegionRelations)) {
                // Several departments may cover one province. The code picks one that did not get
                // the most recent assignment, so departments take turns. With several such
                // departments, the last one in the list wins.
                if (deptRegionRelations.size() > 1) {
                    // 遍历查出分配记录表最近的一次用于分配记录的部门id
                    ArrayList<Long> deptIds = new ArrayList<>();
                    for (CrmDeptRegionRelation relation : deptRegionRelations) {
                        deptIds.add(relation.getDeptId());
                    }
                    List<CrmProductAssignedRecord> recordList = productAssignedRecordService.list(new LambdaQueryWrapper<CrmProductAssignedRecord>()
                            .in(CrmProductAssignedRecord::getAssignDeptId, deptIds)
                            .orderByDesc(CrmProductAssignedRecord::getCreateTime)
                            .last(" limit 1 "));
                    if (CollectionUtil.isNotEmpty(recordList)) {
                        for (CrmDeptRegionRelation relation : deptRegionRelations) {
                            if (!String.valueOf(relation.getDeptId()).equals(String.valueOf(recordList.get(0).getAssignDeptId()))) {
                                deptRegionRelation = relation;
                            }
                        }
                    } else {
                        // Without any assignment history, the first department is used.
                        deptRegionRelation = deptRegionRelations.get(0);
                    }
                } else {
                    deptRegionRelation = deptRegionRelations.get(0);
                }
                SysStru sysStru = struService.getById(deptRegionRelation.getDeptId());
                // Flag "0": the region's charge person becomes owner, but only if the department
                // exists. Flag "1": the region's charge person joins the team with role "5", and
                // the rule's charge person becomes owner below.
                if (HussarUtils.isNotEmpty(sysStru) && "0".equals(productAssignRuleVo.getDefaultFlag())) {
                    chargePersonVo = commonMapper.getUserInfo(deptRegionRelation.getChargePersonId());
                    opportunityEntity.setOwnDepartment(chargePersonVo.getStruId());
                    opportunityEntity.setOwnDepartmentName(chargePersonVo.getStruName());
                    opportunityEntity.setChargePersonId(deptRegionRelation.getChargePersonId());
                    opportunityEntity.setChargePersonName(deptRegionRelation.getChargePersonName());
                    opportunityEntity.setAllocatePersonName("系统");
                    opportunityEntity.setAllocateTime(date);
                    // 线索状态
                    opportunityEntity.setState("1");
                } else if ("1".equals(productAssignRuleVo.getDefaultFlag())) {
                    CrmProductAssignRuleMember assignRuleMember = new CrmProductAssignRuleMember();
                    assignRuleMember.setMemberId(deptRegionRelation.getChargePersonId());
                    assignRuleMember.setMemberRole("5");
                    productAssignRuleVo.getMemberList().add(assignRuleMember);
                }
                // The region id is kept only when a region relation was found. It is recorded only
                // for assigned (state "1") opportunities.
                regioniId = deptRegionRelation.getRegioniId();
            }

            // Flags "1" and "2" make the rule's charge person the owner. Flag "3" adds that person
            // as a role "8" team member and leaves the state at "5".
            if ("1".equals(productAssignRuleVo.getDefaultFlag()) || "2".equals(productAssignRuleVo.getDefaultFlag())) {
                chargePersonVo = commonMapper.getUserInfo(productAssignRuleVo.getChargePersonId());
                opportunityEntity.setOwnDepartment(chargePersonVo.getStruId());
                opportunityEntity.setOwnDepartmentName(chargePersonVo.getStruName());
                opportunityEntity.setChargePersonId(productAssignRuleVo.getChargePersonId());
                opportunityEntity.setChargePersonName(productAssignRuleVo.getChargePersonName());
                opportunityEntity.setAllocatePersonName("系统");
                opportunityEntity.setAllocateTime(date);
                // 线索状态
                opportunityEntity.setState("1");
            } else if ("3".equals(productAssignRuleVo.getDefaultFlag())) {
                CrmProductAssignRuleMember assignRuleMember = new CrmProductAssignRuleMember();
                assignRuleMember.setMemberId(productAssignRuleVo.getChargePersonId());
                assignRuleMember.setMemberRole("8");
                productAssignRuleVo.getMemberList().add(assignRuleMember);
                //不设置负责人，负责人作为团队成员接收通知
            }
            // Set only by flags "0" (with an existing department), "1" and "2". The owner joins
            // the team with role "6", and the message uses type "7".
            if (chargePersonVo != null) {
                TeamMeberEntity chargeTeamMeberEntity = getTeamMeberEntity(chargePersonVo, date, opportunityId, "1", "1", "6");
                teamMeberEntities.add(chargeTeamMeberEntity);
                OperateRecordAPIVo operateLog = getOperateLog(
                        userInfoVo,
                        date,
                        opportunityId,
                        opportunityName,
                        RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId(),
                        chargePersonVo.getUserId(),
                        chargePersonVo.getUserName());
                operateRecordDOS.add(operateLog);
                //消息数据
                AddLeadsSendMsgDto addLeadsSendMsgDto = new AddLeadsSendMsgDto(opportunityName,
                        leads.getCompanyName(),
                        opportunityId,
                        date,
                        String.valueOf(chargePersonVo.getUserId()),
                        "7",
                        getRuleResult,null,null);
                addLeadsSendMsgDtoList.add(addLeadsSendMsgDto);

            }
            if (HussarUtils.isNotEmpty(productAssignRuleVo.getMemberList())) {
                for (CrmProductAssignRuleMember ruleMember : productAssignRuleVo.getMemberList()) {
                    UserInfoVo teamMemberPersonVo = commonMapper.getUserInfo(ruleMember.getMemberId());
                    // Members whose user lookup returns nothing get no team entry, log or message.
                    if (teamMemberPersonVo != null) {
                        TeamMeberEntity teamMeberEntity2 = getTeamMeberEntity(teamMemberPersonVo, date, opportunityId, "0", "1", ruleMember.getMemberRole());
                        teamMeberEntities.add(teamMeberEntity2);
                        OperateRecordAPIVo operateLog = getOperateLog(
                                userInfoVo,
                                date,
                                opportunityId,
                                opportunityName,
                                RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId(),
                                teamMemberPersonVo.getUserId(),
                                teamMemberPersonVo.getUserName());
                        operateRecordDOS.add(operateLog);
                        AddLeadsSendMsgDto addLeadsSendMsgDto = new AddLeadsSendMsgDto
                                (opportunityName, leads.getCompanyName(), opportunityId, date, String.valueOf(teamMemberPersonVo.getUserId()), "6",
                                getRuleResult,null,null);
                        addLeadsSendMsgDtoList.add(addLeadsSendMsgDto);
                    }
                }
            }

        } else {
            //如果没有关联产品或者匹配不到任何规则，发消息给异常数据处理人
            String[] abnormalHandlerId = crmBaseConfigBoService.getCrmBaseConfigByKey("abnormal_data_handler").getConfigValue().split(",");
            // Keying by id drops repeated ids, so each handler is added once.
            Map<Long,UserInfoVo> userInfoVoMap= new HashMap<>();
            for (String id : abnormalHandlerId) {
                userInfoVoMap.put(Long.parseLong(id),commonMapper.getUserInfo(Long.parseLong(id)));
            }
            for (Map.Entry<Long, UserInfoVo> entry : userInfoVoMap.entrySet()) {
                TeamMeberEntity teamMeberEntity =getTeamMeberEntity(entry.getValue(), date, opportunityId, "0", "1", "8") ;
                teamMeberEntities.add(teamMeberEntity);
                // In these logs, each handler is recorded as both operator and target.
                OperateRecordAPIVo operateLog = getOperateLog(
                        entry.getValue(),
                        date,
                        opportunityId,
                        opportunityName,
                        RecordProductTypeEnum.PRODUCE_TEAM_MEMBER.getId(),
                        entry.getValue().getUserId(),
                        entry.getValue().getUserName());
                operateRecordDOS.add(operateLog);
                AddLeadsSendMsgDto addLeadsSendMsgDto = new AddLeadsSendMsgDto
                        (opportunityName, leads.getCompanyName(),
                                opportunityId, date, String.valueOf(entry.getValue().getUserId()), "6",getRuleResult,customerNameKeyWord.toString(),opptyPoolName);
                addLeadsSendMsgDtoList.add(addLeadsSendMsgDto);
            }

        }

        // The opportunity is saved first; the products, logs and team members written next refer
        // to its id.
        opportunityService.save(opportunityEntity);
        if (opportunityProductList.size() > 0) {

            opportunityProductService.saveBatch(opportunityProductList);
        }
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOS);
        teamMeberService.saveBatch(teamMeberEntities);
        CrmProductAssignedRecord assignedRecord = new CrmProductAssignedRecord();
        // An assigned opportunity records its charge person and region. Otherwise the creator is
        // recorded as the assignee.
        if ("1".equals(opportunityEntity.getState())) {
            assignedRecord.setAssignUserId(opportunityEntity.getChargePersonId());
            assignedRecord.setAssignUserName(opportunityEntity.getChargePersonName());
            assignedRecord.setAssignRegionId(regioniId);
        } else {
            assignedRecord.setAssignUserId(userInfoVo.getUserId());
            assignedRecord.setAssignUserName(userInfoVo.getUserName());
        }
        if (opportunityProductList.size() > 0) {
            assignedRecord.setProductId(opportunityProductList.get(0).getProductId());
        }
        // This department is what the department rotation above reads from the latest record on
        // the next lead.
        assignedRecord.setAssignDeptId(opportunityEntity.getOwnDepartment());
        productAssignedRecordService.save(assignedRecord);
        // Messages are sent only after every record has been saved.
        addLeadSendMessage(addLeadsSendMsgDtoList);
        return true;

    }

}
