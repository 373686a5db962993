package com.garnedor.crm.core.leads.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.leads.service.ILeadDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.businessprocess.service.IBusinessProcessService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.impl.CrmOpportunityProduct1ServiceImpl;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskTaskService;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dao.PoolCustomerMapper;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dao.LeadsOriginMapper;
import com.garnedor.crm.core.leads.dto.LeadsAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.CrmDeptRegionRelationService;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleMemberService;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleService;
import com.garnedor.crm.core.leads.service.CrmProductAssignedRecordService;
import com.garnedor.crm.core.leads.service.LeadsAssociativeQueryService;
import com.garnedor.crm.core.leads.service.LeadsOriginClaimService;
import com.garnedor.crm.core.leads.service.LeadsOriginService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leadshighseas.dao.LeadsHighSeasRelationMapper;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasRelationService;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasService;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.marketingactivity.service.SourceMarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.workflow.task.datasync.config.SnowflakeIDGenerator;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Lead list and keyword-suggestion service. List queries are built from the request's filters and,
 * for a user-defined scene, from that scene's saved filters as well.
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    private static final Logger logger = LoggerFactory.getLogger(LeadsServiceImpl.class);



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
    private ContactService contactService;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private LeadsHighSeasService leadsHighSeasService;

    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * <p>
     * 商机产品表
     * </p>
     *
     */
    @Resource
    private CrmOpportunityProduct1ServiceImpl opportunityProduct1;

    @Resource
    private LeadsHighSeasRelationService leadsHighSeasRelationService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private CommonService commonService;

    @Resource
    private ISysStruService struService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private MarketingActivityService marketingActivityService;

    @Resource
    private SourceMarketingActivityService sourceMarketingActivityService;

    @Resource
    private ProductService productService;

    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private OpportunityProductService opportunityProductService;

    @Resource
    private FocusMapper focusMapper;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private OpportunityProductService opportunityProductService2;

    @Resource
    private ProductMapper productMapper;

    /**
     * 线索公海与线索关系表
     */
    @Resource
    private LeadsHighSeasRelationMapper leadsHighSeasRelationMapper;

    /**
    * 区域服务
    */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    @Resource
    private AttachmentManagerService attachmentManagerService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private CrmProductAssignRuleService productAssignRuleService;

    @Resource
    private CrmProductAssignRuleMemberService productAssignRuleMemberService;

    @Resource
    private CrmDeptRegionRelationService deptRegionRelationService;

    @Resource
    private CrmProductAssignedRecordService productAssignedRecordService;

    @Autowired
    private SnowflakeIDGenerator idGenerator;

    @Resource
    private ImGroupMemberService imGroupMemberService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private LeadsOriginMapper leadsOriginMapper;

    @Resource
    private LeadsOriginClaimService leadsOriginClaimService;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private LeadsOriginService leadsOriginService;

    @Resource
    private CrmSceneMapper crmSceneMapper;

    @Resource
    private LeadsAssociativeQueryService leadsAssociativeQueryService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private ILabelService labelService;

    @Resource
    private CrmOpportunityTaskTaskService crmOpportunityTaskTaskService;

    @Resource
    private IBusinessProcessService businessProcessService;

    @Resource
    private OpportunityProductMapper opportunityProductMapper;

    @Resource
    private IStageRecordService stageRecordService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private ICrmBaseConfigBoService  crmBaseConfigBoService;

    @Resource
    private IStageProcessService stageProcessService;
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    @Resource
    private IAgentApiService iAgentApiService;

    @Resource
    private PoolCustomerMapper poolCustomerMapper;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private ILeadDataRightModuleService leadDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    @Resource
    private ITeamMemberApiService teamMemberApiService;

    @Resource
    private ISysDicRefService dicRefService;

    @Resource
    private IFileImportAPIService fileImportAPIService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Returns one page of leads. Each row also gets its latest track record and its label name.
     */
    @Override
    public Page<Leads> selectCrmLeadsList(LeadsDto dto) {
        // Must run first, because it changes dto in place. It defaults an empty view to "1" and
        // fills currentUserId, and both are read below.
        List<LeadsDto> queryDtoList = getLeadsDtoList(dto);
        PermissionDto leadsPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Role-based data permissions are fetched only for view "1", which includes a request that
        // came with no view. Any other view passes empty PermissionDto objects.
        if ("1".equals(dto.getLeadsView())){
            leadsPermissionDto = leadDataRightModuleService.getUserRolePermission(user);
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        Page<Leads> page = dto.getPage();
        List<Leads> list = leadsMapper.selectCrmLeadList(page, dto.getCurrentUserId(), queryDtoList, leadsPermissionDto,campaignPermissionDto, dto.getTimeOrder());
        if (CollectionUtil.isNotEmpty(list)){
            // Fetched once for the whole page, so each row only needs a lookup in this list.
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());
            list.forEach(leads -> {
                // The list comes in descending order, so element 0 is taken as the latest record.
                // Leads with no record keep their recordType and recordContent unchanged.
                List<TrackRecordAPIVo> recordList = trackRecordAPIService.listOrderByDesc(leads.getLeadsId());
                if(recordList != null && recordList.size() > 0){
                    leads.setRecordType(recordList.get(0).getRecordType());
                    leads.setRecordContent(recordList.get(0).getRecordContent());
                }
                leads.setLabelName(CrmLabelUtil.getLabelName(labelList, leads.getLabelId()));
            });
        }
        page.setRecords(list);
        return page;
    }

    /**
     * Builds one or two condition sets. A user-defined scene's saved query comes first, and the
     * request's own conditions are always added last.
     */
    private List<LeadsDto> getLeadsDtoList(LeadsDto leadsDto){
        List<LeadsDto> queryDtoList = new ArrayList<>();
        // 条件组合
        String view = leadsDto.getLeadsView();
        // Any view other than empty or "preview" must be numeric. Built-in view codes such as "2"
        // are also looked up as scene ids here. A non-numeric value throws NumberFormatException.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)){
            long opportunityView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, opportunityView);
            lambdaQueryWrapper.eq(CrmScene::getModule,"leads");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only non-system scenes ("0") add a saved query. System scenes fall through and
                // just use the request conditions.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // A query without a "queryValue" key fails here. Every parse error is
                            // rethrown unchecked, so the whole list call fails rather than
                            // ignoring the scene.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            LeadsDto queryDto = JSONObject.parseObject(queryValue, LeadsDto.class);
                            // Stores the parsed number as the view, so a value like "007" becomes
                            // "7" before the view codes below are matched.
                            queryDto.setLeadsView(String.valueOf(opportunityView));
                            queryDtoList.add(leadsPrivateQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        queryDtoList.add(leadsPrivateQueryCondition(leadsDto));
        return queryDtoList;
    }

    /**
     * Normalises one condition set in place and returns the same object. Values the client sent
     * for state, delFlag and currentUserId may be overwritten.
     */
    private LeadsDto leadsPrivateQueryCondition(LeadsDto dto){
        LocalDateTime date = LocalDateTime.now();
        // An empty view means view "1". The permission check in selectCrmLeadsList relies on this
        // default.
        if (StringUtil.isEmpty(dto.getLeadsView())) {
            dto.setLeadsView("1");
        }
        if (ToolUtil.isNotEmpty(dto.getLeadsScreening())) {
            // Escapes LIKE wildcards with "/" so they match literally. For example, "50%_off"
            // becomes "50/%/_off".
            dto.setLeadsScreening(dto.getLeadsScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        //负责人
        List<String> userIds = new ArrayList<>();
        // Client ids are converted with translateUserId before they are used as charge-person
        // filters.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransUserIds(userIds);
        }
        //负责部门
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            // Each department is expanded through the organisation tree, and the results are
            // collected into one flat list. Ids are not de-duplicated, so overlapping departments
            // can repeat entries.
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }
        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIdsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIdsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransCreateDepartmentIds(cdpIds);
        }
        String leadsView = dto.getLeadsView();
        // View "2" limits the list to leads in the current user's charge.
        if ("2".equals(leadsView)) {
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        // Views "4", "5", "6" and "8" each force a fixed state and replace any state filter sent
        // by the client.
        if ("4".equals(leadsView)) {
            dto.setState("4");
        }
        if ("5".equals(leadsView)) {
            dto.setState("6");
        }
        if ("6".equals(leadsView)) {
            dto.setState("1");
        }
        if ("8".equals(leadsView)) {
            dto.setState("7");
        }
        // Deleted leads are always excluded, whatever the client sent.
        dto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Leads> list = null;
        dto.setCurrentUserId(user.getUserId());
        //处理创建时间的开始日期结束日期
        if (!"".equals(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (ToolUtil.isNotEmpty(dateConvertVo)) {
                // The returned dates must be in ISO yyyy-MM-dd form, or LocalDate.parse throws.
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if(CollectionUtil.isNotEmpty(dto.getProvinces())){
            // Province 99 expands the filter with the ids from selectOtherProvince. The original
            // entries, 99 included, stay in the list. If that query returns nothing, the filter is
            // left as sent.
            if(dto.getProvinces().contains(99L)){
                List<Long> otherProvinceIds = commonMapper.selectOtherProvince();
                if(CollectionUtil.isNotEmpty(otherProvinceIds)){
                    otherProvinceIds.addAll(dto.getProvinces());
                    dto.setProvinces(otherProvinceIds);
                }
            }
        }
        // Uses the single timestamp taken when this method started, so all time-based conditions
        // in one set share the same "now".
        CommonUtills.inviteLeadsOverdueFollowTime(dto,date);
        return dto;
    }


    /**
     * Keyword suggestions for leads. They are delegated to the common associative-query service,
     * with the lead adapter and a fixed keyword descriptor.
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(LeadsAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        // A request without a nested dto is allowed. The screening text is then passed as null.
        if(dto.getDto() != null){
            queryScreening = dto.getDto().getLeadsScreening();
        }
        IAssociativeQueryAdapterService adapterService = leadsAssociativeQueryService;

        // 针对自定义标签的字段，需要默认传入labelName、dataName、dictTypeName、isMultiOption四个属性
        // 保持固定，获取的label中文名的key需要特殊处理，需要添加labelName的key
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        // These four values are fixed, and the descriptor uses them to label and read the keyword
        // field.
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_7Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);

        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

}
