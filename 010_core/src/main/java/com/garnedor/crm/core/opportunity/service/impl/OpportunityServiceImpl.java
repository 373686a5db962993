package com.garnedor.crm.core.opportunity.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.CrmOpportunityProduct1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityAssociativeQueryDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.IOpportunityAssociativeQueryService;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityFromAbnormalService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.dao.StageProcessMapper;
import com.garnedor.crm.core.opportunitystage.service.IStageCrossingService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.opportunitystage.service.IStageTaskOpptyRelationService;
import com.garnedor.crm.core.oppotunityrequirement.dao.OpportunityRequirementMapper;
import com.garnedor.crm.core.oppotunityrequirement.service.IOpportunityRequirementService;
import com.garnedor.crm.core.partner.service.WeChatMessageService;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.service.ISysRoleResourceService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.workflow.manage.engine.service.InstanceEngineApiService;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * Service behind the opportunity list, the keyword association query and the opportunity analysis
 * list. Each list query applies two permission scopes, one for opportunities and one for marketing
 * campaigns.
 */
@Service
@Slf4j
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private OpportunityProductMapper opportunityProductMapper;
    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ImGroupMemberService imGroupMemberService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ContactCharacterService contactCharacterService;
    @Resource
    private CrmOpportunityProduct1Service crmOpportunityProduct1Service;
    @Resource
    private OpportunityProductService opportunityProductService2;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private CustomerService customerService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private CommonService commonService;
    @Resource
    private FocusService focusService;
    @Resource
    private FocusMapper focusMapper;
    @Resource
    private ITaskAPIService taskAPIService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private ProductService productService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private ContactService contactService;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private WeChatMessageService weChatMessageService;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private IOpportunityAssociativeQueryService opportunityAssociativeQueryService;
    @Resource
    private CustomerMapper customerMapper;
    @Resource
    private ILabelService labelService;
    @Resource
    private InstanceEngineApiService instanceEngineApiService;
    @Resource
    private IStageRecordService stageRecordService;
    @Resource
    private IQuotationApiService quotationApiService;
    @Resource
    private IStageProcessService stageProcessService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private IStageTaskOpptyRelationService stageTaskOpptyRelationService;
    @Resource
    private OpportunityStageMapper opportunityStageMapper;
    @Resource
    private IStageCrossingService stageCrossingService;
    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Resource
    private ISysRoleResourceService sysRoleResourceService;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private StageProcessMapper stageProcessMapper;
    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;
    @Resource
    private IUserBoService userBoService;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private MarketingActivityService marketingActivityService;
    @Resource
    private IDataRightBoService dataRightBoService;
    @Resource
    private IOpportunityRequirementService opportunityRequirementService;
    @Resource
    private OpportunityRequirementMapper opportunityRequirementMapper;
    @Resource
    private ITradeApiService tradeApiService;
    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;
    @Resource
    private OpportunityFromAbnormalService opportunityFromAbnormalService;

    /**
     * Builds the paged opportunity list. Category filters become product ids, saved scene
     * conditions are combined with the caller's own conditions, and the total amount is attached
     * to the first record of the first page only. If no rows are found, the page is returned
     * without records being set.
     */
    @Override
    public Page<OpportunityEntity> selectCrmOpportunityList(OpportunityDto dto) {
        // 处理产品分类
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            // Every product id under the selected categories is added to the product filter as a
            // string, so a category selection widens the product filter and never narrows it. The
            // dto's existing product list is modified in place.
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                if(dto.getProducts() != null) {
                    dto.getProducts().addAll(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    dto.setProducts(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                }
            }
        }
        // Both permission scopes come from here and are passed to the list query and to the amount
        // query, so the two queries count the same rows.
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        // 获取查询条件列表
        List<OpportunityDto> queryDtoList = this.getOpportunityDtoList(dto);
        Page<OpportunityEntity> page = dto.getPage();

        // 离职
        if("离职".equals(dto.getOpportunityScreening())){
            // "离职" is not a real screening value. It is cleared here, and the id of the organ with
            // that alias is passed on instead.
            dto.setOpportunityScreening("");
            SysStru dimissionStru =  commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }
        // Stage names are passed in dictionary sort order, not in the order they are stored.
        List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
        List<String> stageNames = dicSingles.stream()
                .sorted(Comparator.comparingInt(DicSingle::getSort))
                .map(DicSingle::getLabel)
                .collect(Collectors.toList());
        // All three flags are set so the lookup returns the start, end and win stage ids together,
        // for use by both the list query and the amount query.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageEnd(true);
        stageTypeDto.setStageWin(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<OpportunityEntity> list = opportunityMapper.selectCrmOpportunityListPermission(
                page,
                dto.getCurrentUserId(),
                queryDtoList,
                opportunityPermissionDto,
                campaignPermissionDto,
                dto.getTimeOrder(),
                stageNames,
                stageSelectDto
        );

        if (list.size() > 0) {
            String oppAmount = "0.00";
            // The total amount is queried only for page 1. Later pages carry "0.00", so the caller
            // has to keep the page-1 total.
            if(page.getCurrent() == 1){
                oppAmount = opportunityMapper.selectCrmOpportunityListAmount(
                        dto.getCurrentUserId(),
                        queryDtoList,
                        opportunityPermissionDto,
                        campaignPermissionDto,
                        stageSelectDto);
            }
            // The total is stored on the first record of the page and not on the page itself.
            list.get(0).setOpportunityTotalAmount(oppAmount);
            page.setRecords(list);
        }
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
            list.forEach(opportunity -> opportunity.setLabelName(CrmLabelUtil.getLabelName(labelList,opportunity.getLabelId())));
            // For view "0", record content is cleared from every row.
            if (("0").equals(dto.getOpportunityView())) {
                for (OpportunityEntity opportunityEntity : list) {
                    opportunityEntity.setRecordContent(null);
                }
            }
        }
        return page;
    }

    /**
     * 关联查询定义
     * @param dto dto
     * @return 响应结果
     */
    @Override
    public List<AssociativeQueryVo> associativeQueryNew(OpportunityAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        // Stays null when the request has no nested dto, so no screening is applied.
        String queryScreening = null;
        if (dto.getDto() != null){
            queryScreening = dto.getDto().getOpportunityScreening();
        }
        // The opportunity adapter handles the module-specific part of the shared association
        // query.
        IAssociativeQueryAdapterService adapterService = opportunityAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        // The keyword is defined as a single-option input named "input_5Data" with no dictionary
        // behind it.
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService,associativeKeyword);
    }

    /**
     * 获取业务机会查询条件
     * @param opportunityDto 查询条件
     * @return list<OpportunityDto>
     */
    private List<OpportunityDto> getOpportunityDtoList(OpportunityDto opportunityDto) {
        List<OpportunityDto> queryDtoList = new ArrayList<>();
        // 判断列表视图
        String view = opportunityDto.getOpportunityView();
        // An empty view or "preview" skips the saved-scene lookup, and only the caller's own
        // conditions are used.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            // Any other view must be numeric. This parse is outside the try, so a non-numeric view
            // throws NumberFormatException to the caller.
            long opportunityView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, opportunityView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "opportunity");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes whose isSystem is "0" add saved conditions. Other scenes add nothing
                // here.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if(StringUtil.isNotBlank(query)){
                            // The scene query must be JSON with a "queryValue" entry that itself
                            // holds an OpportunityDto as JSON. If that entry is missing, the null
                            // dereference is caught below and rethrown.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            OpportunityDto queryDto = JSONObject.parseObject(queryValue, OpportunityDto.class);
                            queryDto.setOpportunityView(String.valueOf(opportunityView));

                            // 合并用户选择的阶段进行查询
                            List<Long> opportunityStages = new ArrayList<>();
                            // The merge lookup runs only when customer stage ids are present.
                            // Process ids are included only alongside them, and process ids on
                            // their own trigger no lookup.
                            if (ToolUtil.isNotEmpty(queryDto.getStageProcessIds())) {
                                if (ToolUtil.isNotEmpty(queryDto.getCustomerStageIds())) {
                                    opportunityStages = opportunityStageMapper.selectNameMergeListByStageId(queryDto.getStageProcessIds(), queryDto.getCustomerStageIds());
                                }
                            } else {
                                if (ToolUtil.isNotEmpty(queryDto.getCustomerStageIds())) {
                                    opportunityStages = opportunityStageMapper.selectNameMergeListByStageId(null, queryDto.getCustomerStageIds());
                                }
                            }
                            // Customer stage ids are replaced only when the merge returns
                            // something. Otherwise the saved ids are kept as they are.
                            if (ToolUtil.isNotEmpty(opportunityStages)) {
                                List<String> opportunityStagesStr = opportunityStages.stream().map(String::valueOf).collect(Collectors.toList());
                                queryDto.setCustomerStageIds(opportunityStagesStr);
                            }
                            // The saved scene condition goes first, so the list holds either one
                            // entry or two.
                            queryDtoList.add(opportunityQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        // Any failure while reading the saved scene is rethrown unchecked, which
                        // fails the whole list query instead of dropping the scene.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The caller's own condition is always the last entry.
        queryDtoList.add(opportunityQueryCondition(opportunityDto));
        return queryDtoList;
    }

    /**
     * Paged list for opportunity analysis, filtered by customer stage, period, departments and
     * products, with a product amount for each row.
     */
    @Override
    public Page<OpportunityEntity> selectOpportunityAnalysisList(OpportunityDto dto) {
        // Without a customer stage id, a new empty Page is returned instead of the page from the
        // dto.
        if(ToolUtil.isEmpty(dto.getCustomerStageId())){
            return new Page<>();
        }
        Page<OpportunityEntity> page = dto.getPage();
        // Permissions come from the logged-in user, not from an id carried in the dto.
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        if(StringUtil.isNotBlank(dto.getEndTime())){
            // endTime holds a period value that is converted into start and end dates. If the
            // conversion returns null, any dates already on the dto are kept.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getEndTime());
            if(dateConvertVo != null){
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
        }

        // 如果选择了部门，包含部门和他的下级
        if(CollectionUtil.isNotEmpty(dto.getDeptIds())){
            // Department ids arrive as strings and must be numeric. A non-numeric id throws
            // NumberFormatException.
            List<Long> deptIds = dto.getDeptIds().stream().map(Long::valueOf).collect(Collectors.toList());

            // The result includes each selected department together with its subordinate
            // departments, and it replaces the original selection.
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            List<String> deptIdsToString = deptIds.stream().map(String::valueOf).collect(Collectors.toList());
            dto.setDeptIds(deptIdsToString);
        }

        // Forced to "0" so deleted opportunities are always excluded, whatever the caller sent.
        dto.setDelFlag("0");

        List<OpportunityEntity> list = opportunityMapper.selectOpportunityAnalysisList(page,
                dto,
                opportunityPermissionDto,
                campaignPermissionDto);
        if (CollectionUtil.isNotEmpty(list)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
            for (OpportunityEntity opportunityEntity : list) {
                // One amount query runs per row, limited to the products in the filter. A page of
                // 20 rows issues 20 extra queries.
                opportunityEntity.setProductAmount(opportunityProductMapper.getOpportunityAmount(opportunityEntity.getOpportunityId(), dto.getProducts()));
                opportunityEntity.setLabelName(CrmLabelUtil.getLabelName(labelList, opportunityEntity.getLabelId()));
            }

        }
        // Records are set even when the list is empty, unlike the main list method.
        page.setRecords(list);

        return page;
    }

}
