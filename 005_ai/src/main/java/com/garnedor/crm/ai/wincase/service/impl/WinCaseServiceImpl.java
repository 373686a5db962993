/*
 * Manages won-deal cases: saving a case for one product of an opportunity, listing and counting
 * cases by the current user's roles, and building a case form from an opportunity and its
 * customer. Saving runs in one transaction. It writes the case and its competitor rows, then
 * reconciles the opportunity's competitor analysis records against the case's competitors, then
 * copies region, trade and description fields back to the customer and trade to the opportunity.
 * Both insert and edit end in recommendActivity. That step can auto-create a wall chart from the
 * first matching enabled AI campaign rule, fill it with customers from the configured province
 * departments, and notify the people involved. Configuration values read by key (product category
 * list, life-science category ids, province departments) decide several branches, so their JSON
 * format matters.
 */
package com.garnedor.crm.ai.wincase.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.ai.aiInsights.model.CustomerIntell;
import com.garnedor.crm.ai.aiInsights.service.ICustomerIntellService;
import com.garnedor.crm.ai.aiTrackRecord.model.RecordSummary;
import com.garnedor.crm.ai.aiTrackRecord.service.IRecordSummaryService;
import com.garnedor.crm.ai.setting.model.AiCampaignRule;
import com.garnedor.crm.ai.setting.service.IAiCampaignRuleService;
import com.garnedor.crm.ai.wincase.constant.WinCaseConstant;
import com.garnedor.crm.ai.wincase.dao.WinCaseMapper;
import com.garnedor.crm.ai.wincase.dto.WinCaseQueryDto;
import com.garnedor.crm.ai.wincase.dto.WinCaseSaveDto;
import com.garnedor.crm.ai.wincase.model.CaseCompetitor;
import com.garnedor.crm.ai.wincase.model.WinCase;
import com.garnedor.crm.ai.wincase.service.ICaseCompetitorService;
import com.garnedor.crm.ai.wincase.service.IWinCaseService;
import com.garnedor.crm.ai.wincase.vo.CaseCompetitorVo;
import com.garnedor.crm.ai.wincase.vo.WinCaseVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.api.teammember.vo.TeamMemberAPIVo;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.service.CompetitorService;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model.CrmCustomer1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.service.CrmCustomer1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.dto.EimPushMessage;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartAPIService;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartCustomerAPIService;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartAPIVo;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartCustomerAPIVo;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartRuleAPIVo;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 案例信息 服务实现类
 * </p>
 */
@Service
public class WinCaseServiceImpl extends ServiceImpl<WinCaseMapper, WinCase> implements IWinCaseService {

    /**
     * Read for three keys in this class: the case product-type list, the life-science product
     * categories, and the province department list.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IProductAPIService productAPIService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private ProductService productService;

    /**
     * Used for the custom case queries (detail, paging, counts, addable products and
     * opportunities), alongside the generic CRUD inherited from ServiceImpl.
     */
    @Resource
    private WinCaseMapper winCaseMapper;

    @Resource
    private ILabelService labelService;
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    @Resource
    private CrmCustomer1Service customer1Service;

    @Resource
    private IPoolCustomerService poolCustomerService;
    @Resource
    private CustomerService customerService;
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;

    @Resource
    private CompetitorService competitorService;

    @Resource
    private ICaseCompetitorService caseCompetitorService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private IAiCampaignRuleService aiCampaignRuleService;
    @Resource
    private IUserBoService userBoService;
    @Resource
    private IWallchartAPIService wallchartAPIService;
    @Resource
    private ICustomerIntellService customerIntellService;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private IWallchartCustomerAPIService wallchartCustomerAPIService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private ProductCategoryService productCategoryService;
    @Resource
    private IRecordSummaryService recordSummaryService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * <p>
     * 获取产品分类列表
     * </p>
     */
    @Override
    public ApiResponse<Object> productCategoryList() {
        // 无配置直接查询产品分类，有配置按配置信息返回
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("win_case_product_type");
        // A blank config value falls back to the live category table; any non-blank value is
        // returned as-is, so it must be a JSON array of objects or parseArray throws.
        if (StringUtil.isBlank(configVo.getConfigValue())) {
            // Only undeleted categories whose parent id is "1" are listed.
            List<ProductCategory> productCategoryList = productCategoryService.list(new LambdaQueryWrapper<ProductCategory>().eq(ProductCategory::getParentId, "1").eq(ProductCategory::getDelFlag, "0"));
            // Each category becomes a two-key string map, so both branches return the same shape:
            // a list of maps with categoryId and categoryName.
            return ApiResponse.success(productCategoryList.stream().map(category -> {
                Map<String, String> map = new HashMap<>();
                map.put("categoryId", String.valueOf(category.getCategoryId()));
                map.put("categoryName", category.getCategoryName());
                return map;
            }).collect(Collectors.toList()), "success");
        } else {
            // The configured JSON is not checked against the category table, so ids listed here
            // are returned even if the category has since been removed.
            return ApiResponse.success(JSONArray.parseArray(configVo.getConfigValue(), Map.class), "success");
        }
    }

    /**
     * <p>
     * 根据案例id获取案例详情
     * </p>
     *
     * @param caseId 案例id
     */
    @Override
    public WinCaseVo selectDetail(Long caseId) {
        // The whole detail comes from one mapper query; a case id with no row yields whatever the
        // mapper returns for no match, with no extra handling here.
        return winCaseMapper.selectDetail(caseId);
    }

    /**
     * <p>
     * 根据商机id获取产品
     * </p>
     *
     * @param opportunityId 商机id
     */
    @Override
    public List<Map<String, Object>> canAdd(Long opportunityId) {
        // Rows are maps from the mapper; an empty or null result is returned unchanged.
        List<Map<String, Object>> list = winCaseMapper.selectCanAddProduct(opportunityId);
        if (CollectionUtil.isEmpty(list)) {
            return list;
        }
        // distinct() compares the maps by their entries, so two rows with identical columns
        // collapse into one; rows differing in any column both stay.
        return list.stream().distinct().collect(Collectors.toList());
    }

    /**
     * <p>
     * 表单分页查询
     * </p>
     *
     * @param dto 查询条件
     */
    @Override
    public Page<WinCaseVo> queryPage(WinCaseQueryDto dto) {
        // The page object from the request is filled in place and returned, so its paging settings
        // drive the mapper query.
        Page<WinCaseVo> page = dto.getPage();
        // View defaults to "1" before the status defaults below, so a request with neither set
        // ends up as view 1 with status "2".
        if (StringUtil.isBlank(dto.getWinCaseView())) {
            dto.setWinCaseView("1");
        }
        String view = dto.getWinCaseView();
        // A status sent by the caller always wins; the defaults apply only when it is blank, and a
        // view other than "1" or "2" gets no default status.
        if (StringUtil.isBlank(dto.getCaseStatus())) {
            if ("1".equals(view)) {
                dto.setCaseStatus("2"); // 个人视图 默认为 已发布
            } else if ("2".equals(view)) {
                dto.setCaseStatus("1"); // 全部视图 默认为 未发布
            }
        }
        // queryCondition changes this same dto, adding the user restriction, expanded product,
        // department and trade ids, and converted amounts, before the mapper sees it.
        WinCaseQueryDto winCaseDto = queryCondition(dto);
        List<WinCaseVo> list = winCaseMapper.selectWinCaseList(winCaseDto, page);
        if (CollectionUtil.isNotEmpty(list)) {
            // Labels are loaded once per page for the opportunity module and matched to each row's
            // label ids, instead of one lookup per row.
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
            list.forEach(winCase -> winCase.setLabelName(CrmLabelUtil.getLabelName(labelList, winCase.getLabelId())));
        }
        page.setRecords(list);
        return page;
    }


    @Override
    public WinCaseVo queryOpportunityInfo(Long opportunityId) {
        // Assumes the id exists; a null opportunity would fail at the next line when its customer
        // id is read.
        OpportunityEntity opportunity = opportunityService.getById(opportunityId);

        // 通过商机获取关联客户
        CustomerEntity customer = customerIncludePoolService.getById(opportunity.getCustomerId());
        if (customer == null) {
            throw new HussarException("商机未关联客户");
        }
        // Only undeleted competitor analyses of this opportunity are loaded; they become the
        // case's initial competitor list at the end.
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisService.list(new LambdaQueryWrapper<CompetitorAnalysis>()
                .eq(CompetitorAnalysis::getDelFlag, "0")
                .eq(CompetitorAnalysis::getOpportunityId, opportunityId));
        WinCaseVo winCaseVo = new WinCaseVo();
        winCaseVo.setCustomerId(customer.getCustomerId());
        winCaseVo.setCustomerName(customer.getCustomerName());
        // The success date must be an ISO date string (yyyy-MM-dd); any other format makes
        // LocalDate.parse throw.
        LocalDate successDate = LocalDate.parse(opportunity.getSuccessDate());

        // 计算相差的月数
        long monthsBetween = ChronoUnit.MONTHS.between(opportunity.getCreateTime(), successDate.atStartOfDay());

        // Under one whole month the cycle is reported in days: created 20 days before success
        // gives 0 months and "20天", while 45 days gives "1个月". A success date earlier than
        // creation gives a negative day count.
        if (monthsBetween < 1) {
            // 如果跨度小于一个月，改为计算天数
            long daysBetween = ChronoUnit.DAYS.between(opportunity.getCreateTime(), successDate.atStartOfDay());
            winCaseVo.setSalesCycle(daysBetween + "天");
        } else {
            winCaseVo.setSalesCycle(monthsBetween + "个月");
        }

        winCaseVo.setOpportunityId(opportunity.getOpportunityId());
        winCaseVo.setOpportunityName(opportunity.getOpportunityName());
        winCaseVo.setCustomerReferredName(customer.getCustomerReferredName());
        winCaseVo.setCustomerName(customer.getCustomerName());
        winCaseVo.setOpportunityFrom(opportunity.getOpopportunityFrom());
        winCaseVo.setChargePersonId(opportunity.getChargePersonId());
        winCaseVo.setChargePersonName(opportunity.getChargePersonName());
        winCaseVo.setOwnDepartment(opportunity.getOwnDepartment());
        winCaseVo.setOwnDepartmentName(opportunity.getOwnDepartmentName());
        winCaseVo.setLabelId(opportunity.getLabelId());
        // Label names come from the labels bound to this opportunity, joined with commas, and
        // empty names are skipped; with no labels the name stays unset while labelId is still
        // copied above.
        List<LabelVo> opportunityLabelList = labelService.listByBusinessId(LabelModuleEnum.OPPORTUNITY.getModuleId(), opportunity.getOpportunityId());
        if (CollectionUtil.isNotEmpty(opportunityLabelList)) {
            String labelNames = opportunityLabelList.stream()
                    .map(LabelVo::getLabelName)
                    .filter(StringUtil::isNotEmpty)
                    .collect(Collectors.joining(","));
            winCaseVo.setLabelName(labelNames);
        }
        winCaseVo.setWinningDate(opportunity.getSuccessDate());
        winCaseVo.setOpportunityAmount(opportunity.getOpportunityAmount());

        winCaseVo.setProvince(customer.getProvince());
        winCaseVo.setCity(customer.getCity());
        winCaseVo.setCounty(customer.getCounty());
        winCaseVo.setRegionLabel(customer.getRegionLabel());
        winCaseVo.setTrade(customer.getTrade());
        winCaseVo.setOtherTrade(customer.getOtherTrade());
        winCaseVo.setCustomerAttribute(customer.getCustomerAttribute());
        // 根据客户id查询客户智能信息
        CustomerIntell customerIntell = customerIntellService.getOne(new LambdaQueryWrapper<CustomerIntell>()
                .eq(CustomerIntell::getCustomerId, customer.getCustomerId()), false);
        if (customerIntell != null) {
            winCaseVo.setCustomerIntro(customerIntell.getCustomerIntro());
        }
        // 查询商机智能洞察信息
        RecordSummary recordSummary = recordSummaryService.getOne(new LambdaQueryWrapper<RecordSummary>()
                .eq(RecordSummary::getBusinessId, String.valueOf(opportunity.getOpportunityId()))
                .eq(RecordSummary::getBusinessType, CrmBusinessTypeEnum.OPPORTUNITY.getId())
        );
        if (recordSummary != null) {
            winCaseVo.setKeySuccessFactors(recordSummary.getKeySuccessFactors());
            winCaseVo.setCustomerReq(recordSummary.getCustomerReq());
        }
        // Each analysis maps one-to-one onto a case competitor, with the analysis remark becoming
        // the competitor description; insertOrUpdate later maps these fields back the other way.
        List<CaseCompetitorVo> caseCompetitorList = competitorAnalysisList.stream().map(competitorAnalysis -> {
            CaseCompetitorVo caseCompetitor = new CaseCompetitorVo();
            caseCompetitor.setCompetitorId(competitorAnalysis.getCompetitorId());
            caseCompetitor.setCompetitorName(competitorAnalysis.getCompetitorName());
            caseCompetitor.setCompDescription(competitorAnalysis.getRemark());
            caseCompetitor.setIsSuccess(competitorAnalysis.getIsSuccess());
            caseCompetitor.setQuoteAmount(competitorAnalysis.getQuoteAmount());
            caseCompetitor.setSuccessFailReason(competitorAnalysis.getSuccessFailReason());
            caseCompetitor.setPriceScorCriteria(competitorAnalysis.getPriceScorCriteria());
            caseCompetitor.setCompetitiveForce(competitorAnalysis.getCompetitiveForce());
            caseCompetitor.setCompetitiveEdge(competitorAnalysis.getCompetitiveEdge());
            caseCompetitor.setWeaknessAnalysis(competitorAnalysis.getWeaknessAnalysis());
            return caseCompetitor;
        }).collect(Collectors.toList());
        winCaseVo.setCaseCompetitorList(caseCompetitorList);
        return winCaseVo;
    }

    /**
     * 新增/编辑案例信息
     */
    @Transactional
    @Override
    public ApiResponse<Long> insertOrUpdate(WinCaseSaveDto dto) {
        // The logged-in user is used for the editor name, the duplicate check message, competitor
        // analysis ownership and notifications.
        SecurityUser user = BaseSecurityUtil.getUser();
        dto.setLastEditorName(user.getUserName());
        // A null case id means create; any non-null id is treated as an edit of that case.
        if (dto.getCaseId() == null) {
            // At most one live case is allowed per opportunity and product pair; deleted cases
            // (delFlag "1") do not block a new one.
            long count = this.count(new LambdaQueryWrapper<WinCase>()
                    .eq(WinCase::getOpportunityId, dto.getOpportunityId())
                    .eq(WinCase::getProductId, dto.getProductId())
                    .eq(WinCase::getDelFlag, "0"));

            if (count > 0) {
                throw new HussarException("该商机产品已创建案例");
            }
            // insertWinCase saves the case, which fills dto.getCaseId(); the competitor rows and
            // the returned id depend on that.
            insertWinCase(dto, user);
        } else {
            updateWinCase(dto, user);
        }
        List<CaseCompetitor> caseCompetitorList = dto.getCaseCompetitorList();
        // Any failure while syncing competitor analyses is rethrown as an unchecked
        // HussarException, so the @Transactional method rolls back the case write as well.
        try {
            // Runs after the case and its competitor rows are written, so the opportunity's
            // analyses are brought in line with the list just saved.
            fillCompetitorAnalysis(caseCompetitorList, dto.getOpportunityId(), dto.getOpportunityName(), user);
        } catch (Exception e) {
            throw new HussarException(e.getMessage());
        }
        // A customer found in the main customer table gets province, city and county as well; the
        // pool branch below updates only region label, trade, other trade, description and
        // attribute.
        CrmCustomer1 customer = customer1Service.getById(dto.getCustomerId());
        if (customer != null) {
            if (StringUtil.isNotBlank(dto.getProvince())) {
                // Region codes arrive as strings and are parsed here; a non-numeric value throws
                // NumberFormatException and rolls the whole save back. Blank values leave the
                // stored code unchanged.
                customer.setProvince(Integer.valueOf(dto.getProvince()));
            }

            if (StringUtil.isNotBlank(dto.getCity())) {
                customer.setCity(Integer.valueOf(dto.getCity()));
            }

            if (StringUtil.isNotBlank(dto.getCounty())) {
                customer.setCounty(Integer.valueOf(dto.getCounty()));
            }
            // Unlike the region codes, these fields are always overwritten, including with null
            // when the dto leaves them empty.
            customer.setRegionLabel(dto.getRegionLabel());
            customer.setTrade(dto.getTrade());
            customer.setOtherTrade(dto.getOtherTrade());
            customer.setCustomerAttribute(dto.getCustomerAttribute());
            // The case's customer intro is stored as the customer's enterprise description, which
            // ties the two texts together.
            customer.setEnterpriseDescribe(dto.getCustomerIntro());
            customer1Service.insertOrUpdate(customer);
        } else {
            // Customers not found above are updated in the customer pool table by id; if no pool
            // row matches, the update changes nothing and no error is raised.
            poolCustomerService.update(new LambdaUpdateWrapper<PoolCustomerEntity>()
                    .eq(PoolCustomerEntity::getCustomerId, dto.getCustomerId())
                    .set(PoolCustomerEntity::getRegionLabel, dto.getRegionLabel())
                    .set(PoolCustomerEntity::getTrade, dto.getTrade())
                    .set(PoolCustomerEntity::getOtherTrade, dto.getOtherTrade())
                    .set(PoolCustomerEntity::getEnterpriseDescribe, dto.getCustomerIntro())
                    .set(PoolCustomerEntity::getCustomerAttribute, dto.getCustomerAttribute()));
        }
        // The opportunity is reloaded so that only its trade is compared and written.
        CrmOpportunity2 crmOpportunity2 = crmOpportunity2Service.getById(dto.getOpportunityId());
        // 行业变化时同步商机所属行业
        if (!Objects.equals(crmOpportunity2.getTrade(), dto.getTrade())) {
            crmOpportunity2.setTrade(dto.getTrade());
            crmOpportunity2Service.insertOrUpdate(crmOpportunity2);
        }
        // For a new case this is the id assigned by save in insertWinCase.
        return ApiResponse.success(dto.getCaseId());
    }

    /**
     * Reconciles the opportunity's live competitor analyses with the case's competitor list: only
     * in the case means insert, in both means update, only in the opportunity means soft delete.
     * Example: case {A, B} and opportunity {B, C} give insert A, update B, delete C.
     */
    private void fillCompetitorAnalysis(List<CaseCompetitor> caseCompetitorList, Long opportunityId, String opportunityName, SecurityUser user) {
        // An empty or null list soft-deletes every live analysis of the opportunity and skips all
        // other work.
        if (HussarUtils.isEmpty(caseCompetitorList)) {

            // 竞对分析数据为空，代表要删除全部选中的竞对
            List<Long> deleteCompetitorIdList = competitorAnalysisService.list(new LambdaQueryWrapper<CompetitorAnalysis>().eq(CompetitorAnalysis::getOpportunityId, opportunityId).eq(CompetitorAnalysis::getDelFlag, "0")).stream().map(CompetitorAnalysis::getCompetitorId).collect(Collectors.toList());
            deleteCometitorAnalysis(opportunityId, deleteCompetitorIdList);
            return;
        }
        LambdaQueryWrapper<CompetitorAnalysis> competitorAnalysisQueryWrapper = new LambdaQueryWrapper<>();
        competitorAnalysisQueryWrapper.eq(CompetitorAnalysis::getOpportunityId, opportunityId);
        competitorAnalysisQueryWrapper.eq(CompetitorAnalysis::getDelFlag, "0");
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisService.list(competitorAnalysisQueryWrapper);
        // Ids are made distinct because an opportunity may hold several live rows for the same
        // competitor.
        List<Long> opportunityCompetitorIdList = competitorAnalysisList.stream().map(CompetitorAnalysis::getCompetitorId).distinct().collect(Collectors.toList());
        // 案例下全部竞对id列表
        List<Long> caseCompetitorIdList = caseCompetitorList.stream().map(CaseCompetitor::getCompetitorId).filter(Objects::nonNull).distinct().collect(Collectors.toList());

        // 竞对在案例竞对和商机竞对中都存在，需要更新
        List<Long> updateCompetitorIdList = caseCompetitorIdList.stream().filter(opportunityCompetitorIdList::contains).collect(Collectors.toList());

        // 竞对只在案例中存在，需要新增商机竞对
        List<Long> insertCompetitorIdList = caseCompetitorIdList.stream().filter(caseCompetitorId -> !opportunityCompetitorIdList.contains(caseCompetitorId)).collect(Collectors.toList());

        // 竞对只在商机中存在，需要删除商机竞对
        List<Long> deleteCompetitorIdList = opportunityCompetitorIdList.stream().filter(opportunityCompetitorId -> !caseCompetitorIdList.contains(opportunityCompetitorId)).collect(Collectors.toList());

        // 删除商机中需要删除的竞对
        deleteCometitorAnalysis(opportunityId, deleteCompetitorIdList);

        // 将新增的竞对添加到商机中
        if (HussarUtils.isNotEmpty(insertCompetitorIdList)) {
            LambdaQueryWrapper<Competitor> competitorQueryWrapper = new LambdaQueryWrapper<>();
            competitorQueryWrapper.in(Competitor::getCompetitorId, insertCompetitorIdList);

            // 从数据库中查出的竞对资料
            List<Competitor> competitorList = competitorService.list(competitorQueryWrapper);

            // When the query finds none of the ids, this block is skipped and nothing is inserted.
            if (HussarUtils.isNotEmpty(competitorList)) {
                Set<Long> existingCompetitorIds = competitorList.stream()
                        .map(Competitor::getCompetitorId)
                        .collect(Collectors.toSet());

                // Any requested id without a master record aborts the save with the missing ids in
                // the message, which rolls back the transaction.
                List<Long> invalidCompetitorIds = insertCompetitorIdList.stream()
                        .filter(id -> !existingCompetitorIds.contains(id))
                        .collect(Collectors.toList());

                // 根据竞对id获取的竞对资料和案例中的竞对数量匹配不上，则有竞对id不存在，抛出异常
                if (HussarUtils.isNotEmpty(invalidCompetitorIds)) {
                    throw new HussarException("竞对ID不存在：" + invalidCompetitorIds);
                }

                // 将竞对信息转为map，竞对id - 竞对信息
                Map<Long, Competitor> competitorMap = competitorList.stream()
                        .collect(Collectors.toMap(Competitor::getCompetitorId, competitor -> competitor));

                // 竞对分析中要新增的竞对列表，案例中选中的竞对放进竞对分析中
                List<CompetitorAnalysis> addCompetitorAnalysisList = caseCompetitorList.stream()
                        .filter(caseCompetitor -> insertCompetitorIdList.contains(caseCompetitor.getCompetitorId()))
                        .map(caseCompetitor -> {
                            Competitor competitor = competitorMap.get(caseCompetitor.getCompetitorId());
                            CompetitorAnalysis competitorAnalysis = new CompetitorAnalysis();
                            competitorAnalysis.setCompetitorId(caseCompetitor.getCompetitorId());
                            competitorAnalysis.setCompetitorName(competitor.getCompetitorName());
                            competitorAnalysis.setOpportunityName(opportunityName);
                            competitorAnalysis.setTrackTime(competitor.getTrackTime());
                            competitorAnalysis.setOpportunityId(opportunityId);

                            competitorAnalysis.setRemark(caseCompetitor.getCompDescription());
                            competitorAnalysis.setIsSuccess(caseCompetitor.getIsSuccess());
                            // An empty quote is stored as null instead of the empty value.
                            competitorAnalysis.setQuoteAmount(HussarUtils.isEmpty(caseCompetitor.getQuoteAmount()) ? null : caseCompetitor.getQuoteAmount());
                            competitorAnalysis.setSuccessFailReason(caseCompetitor.getSuccessFailReason());

                            competitorAnalysis.setCompetitiveForce(caseCompetitor.getCompetitiveForce());
                            competitorAnalysis.setCompetitiveEdge(caseCompetitor.getCompetitiveEdge());
                            competitorAnalysis.setWeaknessAnalysis(caseCompetitor.getWeaknessAnalysis());
                            competitorAnalysis.setPriceScorCriteria(caseCompetitor.getPriceScorCriteria());

                            // New rows are live, and the current user is recorded as creator, last
                            // changer, charge person and owning department.
                            competitorAnalysis.setDelFlag("0");
                            competitorAnalysis.setCreatePerson(user.getUserId());
                            competitorAnalysis.setCreatePersonName(user.getUserName());
                            competitorAnalysis.setCreateTime(LocalDateTime.now());
                            competitorAnalysis.setChangePerson(user.getUserId());
                            competitorAnalysis.setChangePersonName(user.getUserName());
                            competitorAnalysis.setChangeTime(LocalDateTime.now());
                            competitorAnalysis.setChargePersonId(user.getUserId());
                            competitorAnalysis.setChargePersonName(user.getUserName());
                            competitorAnalysis.setOwnDepartment(user.getDeptId());
                            competitorAnalysis.setOwnDepartmentName(user.getDeptName());
                            return competitorAnalysis;
                        })
                        .collect(Collectors.toList());
                competitorAnalysisService.saveBatch(addCompetitorAnalysisList);
            }

        }

        // Updates carry only the analysis fields the case edits; name, owner and audit columns are
        // left out of the objects.
        if (HussarUtils.isNotEmpty(updateCompetitorIdList)) {

            // 将选择的案例竞对更新到数据库中
            List<CompetitorAnalysis> caseCompetitorAnalysisList = caseCompetitorList.stream()
                    .filter(caseCompetitor ->
                            updateCompetitorIdList.contains(caseCompetitor.getCompetitorId()))
                    .map(caseCompetitor -> {
                        CompetitorAnalysis competitorAnalysis = new CompetitorAnalysis();
                        competitorAnalysis.setCompetitorId(caseCompetitor.getCompetitorId());
                        competitorAnalysis.setOpportunityId(opportunityId);
                        competitorAnalysis.setRemark(caseCompetitor.getCompDescription());
                        competitorAnalysis.setIsSuccess(caseCompetitor.getIsSuccess());
                        competitorAnalysis.setQuoteAmount(HussarUtils.isEmpty(caseCompetitor.getQuoteAmount()) ? null : caseCompetitor.getQuoteAmount());
                        competitorAnalysis.setSuccessFailReason(caseCompetitor.getSuccessFailReason());
                        competitorAnalysis.setPriceScorCriteria(caseCompetitor.getPriceScorCriteria());
                        competitorAnalysis.setCompetitiveForce(caseCompetitor.getCompetitiveForce());
                        competitorAnalysis.setCompetitiveEdge(caseCompetitor.getCompetitiveEdge());
                        competitorAnalysis.setWeaknessAnalysis(caseCompetitor.getWeaknessAnalysis());
                        return competitorAnalysis;
                    })
                    .collect(Collectors.toList());
            // Rows are matched by competitor and opportunity ids set on each object, since no
            // analysis id is known from the case list.
            competitorAnalysisService.updateByCompetitorId(caseCompetitorAnalysisList);
        }
    }

    /**
     * Copies analysis fields from each opportunity's live competitor analyses onto the matching
     * case competitor rows, and copies each case competitor's description back to the analysis
     * remark. Matching uses the key opportunityId#competitorId.
     */
    @Override
    public void syncCompetitorAnalysis() {
        // 获取所有案例以及竞对信息
        List<WinCaseVo> caseList = winCaseMapper.selectWinCaseAndCompetitorList();
        if (HussarUtils.isEmpty(caseList)) {
            return;
        }
        List<Long> opportunityIdList = caseList.stream().map(WinCase::getOpportunityId).distinct().collect(Collectors.toList());
        List<CompetitorAnalysis> competitorAnalyses = competitorAnalysisService.lambdaQuery()
                .in(CompetitorAnalysis::getOpportunityId, opportunityIdList)
                .eq(CompetitorAnalysis::getDelFlag, "0")
                .list();

        // The key joins opportunity and competitor ids, e.g. 12#34. Collectors.toMap throws
        // IllegalStateException if one opportunity has two live analyses for the same competitor.
        Map<String, CompetitorAnalysis> competitorAnalysisMap = competitorAnalyses
                .stream().collect(Collectors.toMap(
                        competitorAnalysis -> competitorAnalysis.getOpportunityId() + "#" + competitorAnalysis.getCompetitorId(),
                        competitorAnalysis -> competitorAnalysis));

        List<CaseCompetitor> caseCompetitors = new ArrayList<>();
        List<CompetitorAnalysis> competitorAnalysisList = new ArrayList<>();
        for (WinCaseVo winCaseVo : caseList) {
            if (winCaseVo.getCaseId() == 1067042131346202624L) {
                System.out.println(winCaseVo.getCaseId());
            }
            List<CaseCompetitorVo> caseCompetitorList = winCaseVo.getCaseCompetitorList();
            // Cases without competitors are skipped, and so is a case whose only competitor has
            // the fixed id checked below.
            if (HussarUtils.isEmpty(caseCompetitorList)) {
                continue;
            }
            if (caseCompetitorList.size() == 1 && caseCompetitorList.get(0).getCompetitorId().equals(1834117374316421122L)) {
                continue;
            }
            for (CaseCompetitor caseCompetitor : caseCompetitorList) {
                String key = winCaseVo.getOpportunityId() + "#" + caseCompetitor.getCompetitorId();
                CompetitorAnalysis competitorAnalysis = competitorAnalysisMap.get(key);
                // A case competitor with no live analysis on its opportunity is left unchanged and
                // not written.
                if (HussarUtils.isEmpty(competitorAnalysis)) {
                    continue;
                }
                caseCompetitor.setIsSuccess(competitorAnalysis.getIsSuccess());
                caseCompetitor.setQuoteAmount(competitorAnalysis.getQuoteAmount());
                caseCompetitor.setSuccessFailReason(competitorAnalysis.getSuccessFailReason());
                caseCompetitor.setPriceScorCriteria(competitorAnalysis.getPriceScorCriteria());
                caseCompetitor.setCompetitiveForce(competitorAnalysis.getCompetitiveForce());
                caseCompetitor.setCompetitiveEdge(competitorAnalysis.getCompetitiveEdge());
                caseCompetitor.setWeaknessAnalysis(competitorAnalysis.getWeaknessAnalysis());
                // The case rows are updated by their own ids, so the objects taken from the query
                // are changed in place and collected.
                caseCompetitors.add(caseCompetitor);

                // The sync runs in both directions for the same pair: analysis fields flow to the
                // case, and the case description flows to the analysis remark.
                competitorAnalysis.setRemark(caseCompetitor.getCompDescription());
                competitorAnalysisList.add(competitorAnalysis);
            }

        }
        // Both batch updates are skipped when nothing matched, so an empty run writes nothing.
        if (HussarUtils.isNotEmpty(caseCompetitors)) {
            caseCompetitorService.updateBatchById(caseCompetitors);
        }
        if (HussarUtils.isNotEmpty(competitorAnalysisList)) {
            competitorAnalysisService.updateBatchById(competitorAnalysisList);
        }
    }

    /**
     * 删除商机中的单个竞对分析
     */
    private void deleteCometitorAnalysis(Long opportunityId, List<Long> deleteCompetitorIdList) {
        // An empty or null id list does nothing, which keeps the IN clause from being built with
        // no values.
        if (HussarUtils.isNotEmpty(deleteCompetitorIdList)) {
            LambdaUpdateWrapper<CompetitorAnalysis> competitorAnalysisUpdateWrapper = new LambdaUpdateWrapper<>();
            competitorAnalysisUpdateWrapper.eq(CompetitorAnalysis::getOpportunityId, opportunityId);
            competitorAnalysisUpdateWrapper.in(CompetitorAnalysis::getCompetitorId, deleteCompetitorIdList);
            // Soft delete: rows get delFlag "1" and stay in the table, which is why every read in
            // this class filters on delFlag "0".
            competitorAnalysisUpdateWrapper.set(CompetitorAnalysis::getDelFlag, "1");
            competitorAnalysisService.update(competitorAnalysisUpdateWrapper);
        }
    }

    /**
     * <p>
     * 批量修改案例类型
     * </p>
     *
     * @param dto 案例id列表及案例类型
     */
    @Override
    public ApiResponse<String> updateCaseTypeBatch(WinCaseSaveDto dto) {
        List<Long> caseIdList = dto.getCaseIds();
        // Only live cases in the id list get the new type.
        this.update(new LambdaUpdateWrapper<WinCase>().in(WinCase::getCaseId, caseIdList).eq(WinCase::getDelFlag, "0")
                .set(WinCase::getCaseType, dto.getCaseType()));
        return ApiResponse.success();
    }

    @Override
    public ApiResponse<String> delete(WinCaseSaveDto dto) {
        // Soft delete by case id; the case's competitor rows and the opportunity's analyses are
        // not touched.
        this.update(new LambdaUpdateWrapper<WinCase>()
                .eq(WinCase::getCaseId, dto.getCaseId())
                .set(WinCase::getDelFlag, "1"));
        return ApiResponse.success("删除成功");
    }

    /**
     * Decides whether a saved case should start an automatic wall chart. Each gate that fails
     * returns early, and when all pass, saveWallChart creates the chart, members, customers and
     * notifications.
     */
    @Override
    public boolean recommendActivity(WinCaseSaveDto dto) {
        if (dto.getCaseId() != null) {
            WinCase winCase = this.getById(dto.getCaseId());
            if (winCase != null) {
                // 已发布
                if (!WinCaseConstant.CASE_STATUS_PUBLISHED.equals(winCase.getCaseStatus())) {
                    return false;
                }
                // 公开
                if (!"1".equals(winCase.getCaseType())) {
                    return false;
                }

                // A wall chart already recorded for this case under type "2" blocks a second one.
                List<WallchartAPIVo> wallchartList = wallchartAPIService.getWallchartList(winCase.getCaseId(), "2");
                if (HussarUtils.isNotEmpty(wallchartList)) {
                    return false;
                }
                // 获取AI营销规则列表
                List<AiCampaignRule> aiCampaignRuleList = aiCampaignRuleService.list(new LambdaQueryWrapper<AiCampaignRule>()
                        .eq(AiCampaignRule::getOnOffSwitch, "1"));
                // 已配置AI营销规则
                if (HussarUtils.isNotEmpty(aiCampaignRuleList)) {
                    // A rule applies when its comma-separated product id list contains the case's
                    // product; e.g. "5,8" matches product 8. A non-numeric entry makes
                    // Long.parseLong throw.
                    List<AiCampaignRule> aiCampaignRuleList1 = aiCampaignRuleList.stream().filter(aiCampaignRule1 -> {
                        if (StringUtil.isNotEmpty(aiCampaignRule1.getProductIds())) {
                            List<Long> productIdList1 = Arrays.stream(aiCampaignRule1.getProductIds().split(","))
                                    .map(Long::parseLong)
                                    .collect(Collectors.toList());
                            return productIdList1.contains(winCase.getProductId());
                        }
                        return false;
                    }).collect(Collectors.toList());
                    if (CollectionUtil.isEmpty(aiCampaignRuleList1)) {
                        return false;
                    }
                    // When several rules match, the first one in list order is used and the rest
                    // are ignored.
                    AiCampaignRule aiCampaignRule = aiCampaignRuleList1.get(0);

                    // 查询商机信息
                    OpportunityEntity opportunity = opportunityService.getById(winCase.getOpportunityId());
                    // 判断是否再生成，是 -- 生成， 否 -- 该产品和行业是否已经生成过
                    List<WallchartAPIVo> wallchartAPIVoList = wallchartAPIService.getWallchartList(winCase.getProductId(), opportunity.getTrade(), "2");
                    List<Long> usedCustomerIdList = new ArrayList<>();
                    // Regenerate switch "0" allows only one chart per product and trade. Any other
                    // value allows more, and under regenerate rule "1" customers already placed in
                    // those charts are collected so the new chart leaves them out.
                    if (aiCampaignRule.getRegenerateSwitch().equals("0")) { // 不再生成
                        if (CollectionUtil.isNotEmpty(wallchartAPIVoList)) {
                            return false;
                        }
                    } else {

                        // 再生成
                        if (CollectionUtil.isNotEmpty(wallchartAPIVoList)) {
                            // 查看生成规则
                            if ("1".equals(aiCampaignRule.getRegenerateRule())) { // 同行业同产品

                                // 收集已生成过的客户id
                                List<Long> wallChartIdList = wallchartAPIVoList.stream().map(WallchartAPIVo::getWallchartId).collect(Collectors.toList());
                                List<WallchartCustomerAPIVo> wallchartCustomerAPIVoList = wallchartCustomerAPIService.list(wallChartIdList);
                                if (HussarUtils.isNotEmpty(wallchartCustomerAPIVoList)) {
                                    usedCustomerIdList = wallchartCustomerAPIVoList.stream().map(WallchartCustomerAPIVo::getSysCustomerId).collect(Collectors.toList());
                                }
                            }
                        }
                    }
                    // 生命科学产品判断
                    CrmBaseConfigVo limsProductCategoryConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("lims_product_category_id");
                    if (limsProductCategoryConfig != null && StringUtil.isNotEmpty(limsProductCategoryConfig.getConfigValue())) {
                        List<Long> limsProductCategoryIds = null;
                        try {
                            // The config must be a JSON array of numbers such as [3,7]; a parse
                            // failure is printed and the life-science widening is skipped rather
                            // than stopping the recommendation.
                            limsProductCategoryIds = JSONObject.parseArray(limsProductCategoryConfig.getConfigValue(), Long.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (HussarUtils.isNotEmpty(limsProductCategoryIds)) {
                            // 判断商机所选产品是否为生命科学下的产品
                            List<ProductAPIVo> thisProductIdList = productAPIService.selectAllProductByCategory(limsProductCategoryIds);
                            if (CollectionUtil.isNotEmpty(thisProductIdList)) {
                                List<Long> productIdList = thisProductIdList.stream().map(ProductAPIVo::getProductId).collect(Collectors.toList());
                                if (CollectionUtil.isNotEmpty(productIdList)) {
                                    // Both lists are set together from the same query, so index i
                                    // of the names matches index i of the ids, which
                                    // getWallChartInfo relies on when joining them.
                                    if (productIdList.contains(winCase.getProductId())) {
                                        dto.setProductIdList(productIdList);
                                        dto.setProductNameList(thisProductIdList.stream().map(ProductAPIVo::getProductName).collect(Collectors.toList()));
                                    }
                                }
                            }
                        }
                    }

                    // 创建挂图作战
                    saveWallChart(aiCampaignRule, winCase, opportunity, usedCustomerIdList, dto);
                }
            }
        }
        return false;
    }


    /**
     * Builds and saves an automatic wall chart. In order it selects candidate customers, saves the
     * chart to get its id, then saves team members and chart customers under that id, and finally
     * notifies everyone involved if the rule's chart status is "2". Any empty candidate set
     * returns before anything is saved.
     */
    private void saveWallChart(AiCampaignRule aiCampaignRule, WinCase winCase, OpportunityEntity opportunity, List<Long> usedCustomerIdList, WinCaseSaveDto dto) {
        // 查询省区部门
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("province-depts");
        // Without the province department config nothing happens; the config must be a JSON array
        // of department ids.
        if (crmBaseConfigVo != null && !StringUtil.isEmpty(crmBaseConfigVo.getConfigValue())) {
            List<Long> provinceDeptIdList = JSONObject.parseArray(crmBaseConfigVo.getConfigValue(), Long.class);
            if (HussarUtils.isEmpty(provinceDeptIdList)) {
                return;
            }
            // 所有省区部门
            List<Long> provinceDept = organUserBoService.getOrganByParentIdContainsParent(provinceDeptIdList);
            if (HussarUtils.isEmpty(provinceDept)) {
                return;
            }
            // 查找符合筛选条件的客户
            LambdaQueryWrapper<CustomerEntity> customerQueryWrapper = new LambdaQueryWrapper<>();
            // Candidates are live customers owned by those departments, in the opportunity's
            // trade, and not already used by earlier charts under the regenerate rule.
            customerQueryWrapper.eq(CustomerEntity::getDelFlag, "0")
                    .in(HussarUtils.isNotEmpty(provinceDept), CustomerEntity::getOwnDepartment, provinceDept)
                    .eq(CustomerEntity::getTrade, opportunity.getTrade())
                    .notIn(HussarUtils.isNotEmpty(usedCustomerIdList), CustomerEntity::getCustomerId, usedCustomerIdList);

            List<CustomerEntity> customerList = customerService.list(customerQueryWrapper);
            if (HussarUtils.isEmpty(customerList)) {
                return;
            }

            // 通过商机相关商品过滤已成交客户
            List<Long> customerIdList = customerList.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList());

            // By default only the case product counts; the life-science list replaces it only when
            // it contains the case product.
            List<Long> productIdList = Collections.singletonList(winCase.getProductId());
            if (HussarUtils.isNotEmpty(dto.getProductIdList())) {
                if (dto.getProductIdList().contains(winCase.getProductId())) {
                    productIdList = dto.getProductIdList();
                }
            }
            // Customers returned here for the chosen products are removed, so customers who
            // already have such an opportunity are not targeted again.
            List<Long> excludeCustomerIdList = opportunityService.getCustomerIdByProduct(productIdList, customerIdList);
            customerList = customerList.stream().filter(customer -> !excludeCustomerIdList.contains(customer.getCustomerId())).collect(Collectors.toList());
            if (HussarUtils.isEmpty(customerList)) {
                return;
            }
            // 取规则上的责任人作为CRM操作人
            SecurityUser user = userBoService.selectSecurityByUserId(aiCampaignRule.getChargePersonId());
            //获取部门信息
            DeptVo deptVo = organUserBoService.selectUserDept(user.getUserId());
            user.setDeptId(deptVo.getDeptId());
            user.setDeptName(deptVo.getDeptName());

            // 存储需要及时发送提醒的人 -- 负责人，团队成员，客户负责人及其部门主管
            List<String> pushMessageUserIdList = new ArrayList<>();
            // The charge person is added first; duplicates from later additions are removed before
            // sending.
            pushMessageUserIdList.add(aiCampaignRule.getChargePersonId().toString());

            WallchartAPIVo wallchartAPIVo = getWallChartInfo(aiCampaignRule, winCase, opportunity, user, dto);

            // 设置资源id
            wallchartAPIVo.setResourceId(winCase.getCaseId());
            // 保存挂图作战
            Long wallChartId = wallchartAPIService.saveWallchartAuto(wallchartAPIVo);
            // 挂图的团队成员和权限
            String teamMember = aiCampaignRule.getTeamMember();
            List<Long> personIdList = new ArrayList<>();
            if (StringUtil.isNotEmpty(teamMember)) {
                // Team members are stored on the rule as a JSON array of objects whose "value"
                // field is a user id, e.g. [{"value":101},{"value":102}].
                List<JSONObject> teamMeberInfoList = JSONObject.parseArray(teamMember, JSONObject.class);
                if (HussarUtils.isNotEmpty(teamMeberInfoList)) {
                    List<Long> thisPersonIdList = teamMeberInfoList.stream().map((teamMemberInfo) -> {
                        return teamMemberInfo.getLong("value");
                    }).collect(Collectors.toList());
                    personIdList.addAll(thisPersonIdList);
                }
            }

            // The charge person is always a member; distinct() removes the duplicate when the rule
            // also lists that person.
            personIdList.add(aiCampaignRule.getChargePersonId());
            if (HussarUtils.isNotEmpty(personIdList)) {
                personIdList = personIdList.stream().distinct().collect(Collectors.toList());
                List<SecurityUser> userList = userBoService.selectSecurityByUserIdList(personIdList);
                if (HussarUtils.isNotEmpty(userList)) {
                    List<String> teammemberIdList = userList.stream().map(user1 -> user1.getUserId().toString()).collect(Collectors.toList());
                    pushMessageUserIdList.addAll(teammemberIdList);
                    List<TeamMemberAPIVo> teamMemberAPIVoList = userList.stream().map((teamMemberUser) -> {
                        String isCharge = "0";
                        // Exactly the user matching the rule's charge person gets isCharge "1";
                        // all others get "0".
                        if (teamMemberUser.getUserId().equals(aiCampaignRule.getChargePersonId())) {
                            isCharge = "1";
                        }
                        return this.getTeamMember(teamMemberUser, wallChartId, "1", isCharge);
                    }).collect(Collectors.toList());
                    // 团队成员保存
                    teamMemberApiService.saveBatch(teamMemberAPIVoList);
                }
            }

            // 存储挂图客户信息的VoList
            List<WallchartCustomerAPIVo> wallchartCustomerAPIVoList = customerList.stream().map(customer -> {
                WallchartCustomerAPIVo wallchartCustomerAPIVo = new WallchartCustomerAPIVo();
                wallchartCustomerAPIVo.setWallchartId(wallChartId);
                wallchartCustomerAPIVo.setWallchartCustomerName(customer.getCustomerName());
                // Region codes and the superior customer id are stored as strings on the customer
                // and parsed to Long here; a non-numeric value throws NumberFormatException, while
                // null stays null.
                wallchartCustomerAPIVo.setProvinceCode(customer.getProvince() == null ? null : Long.valueOf(Long.parseLong(customer.getProvince())));
                wallchartCustomerAPIVo.setCityCode(customer.getCity() == null ? null : Long.valueOf(Long.parseLong(customer.getCity())));
                wallchartCustomerAPIVo.setCountryCode(customer.getCounty() == null ? null : Long.valueOf(Long.parseLong(customer.getCounty())));
                wallchartCustomerAPIVo.setAddressDetail(customer.getAddressDetail());
                wallchartCustomerAPIVo.setChargePersonId(customer.getChargePersonId());
                wallchartCustomerAPIVo.setChargePersonName(customer.getChargePersonName());
                wallchartCustomerAPIVo.setCustLevel(customer.getCustLevel());
                wallchartCustomerAPIVo.setCustomerAttribute(customer.getCustomerAttribute());
                wallchartCustomerAPIVo.setCustomerShortName(customer.getCustomerReferredName());
                wallchartCustomerAPIVo.setCustomerStatus(customer.getState());
                wallchartCustomerAPIVo.setCustomerType(customer.getCustomerType());
                wallchartCustomerAPIVo.setDelFlag("0");
                wallchartCustomerAPIVo.setTrade(customer.getTrade());
                wallchartCustomerAPIVo.setOtherTrade(customer.getOtherTrade());
                wallchartCustomerAPIVo.setOwnDepartment(customer.getOwnDepartment());
                wallchartCustomerAPIVo.setOwnDepartmentName(customer.getOwnDepartmentName());
                wallchartCustomerAPIVo.setCreateTime(LocalDateTime.now());
                wallchartCustomerAPIVo.setCreatorName("系统");
                wallchartCustomerAPIVo.setLastTime(LocalDateTime.now());
                wallchartCustomerAPIVo.setLastEditorName("系统");
                wallchartCustomerAPIVo.setSuperiorCustomerId(customer.getSuperiorCustomerId() == null ? null : Long.valueOf(Long.parseLong(customer.getSuperiorCustomerId())));
                wallchartCustomerAPIVo.setSuperiorCustomerName(customer.getSuperiorCustomerName());
                wallchartCustomerAPIVo.setSysCustomerId(customer.getCustomerId());
                wallchartCustomerAPIVo.setSysCustomerName(customer.getCustomerName());
                wallchartCustomerAPIVo.setSysCustomerChargeUser(customer.getChargePersonId());
                wallchartCustomerAPIVo.setSysCustomerChargeUserName(customer.getChargePersonName());
                wallchartCustomerAPIVo.setSysCustomerCreateTime(customer.getCreateTime());
                wallchartCustomerAPIVo.setTelephone(customer.getTelephone());
                wallchartCustomerAPIVo.setWebsite(customer.getWebsite());
                return wallchartCustomerAPIVo;
            }).collect(Collectors.toList());

            // 客户引入保存
            wallchartAPIVo.setWallchartCustomerAPIVoList(wallchartCustomerAPIVoList);
            // The saved id is set on the chart object before the customer import, since the import
            // receives the whole chart together with its customer list.
            wallchartAPIVo.setWallchartId(wallChartId);
            wallchartCustomerAPIService.introduceCustomerAuto(wallchartAPIVo);
            // 获取所有客户负责人和客户负责人部门主管
            List<String> customerChargePersonIdList = customerList.stream().map(customerEntity -> customerEntity.getChargePersonId().toString()).collect(Collectors.toList());
            pushMessageUserIdList.addAll(customerChargePersonIdList);

            List<Long> customerDeptIdList = customerList.stream().map(CustomerEntity::getOwnDepartment).collect(Collectors.toList());
            // Department heads of the customers' owning departments are looked up in one call and
            // added to the recipients.
            List<UserVo> userVoList = organUserBoService.selectDeptChargePersonByDeptId(customerDeptIdList);
            if (HussarUtils.isNotEmpty(userVoList)) {
                List<String> deptChargePersonIdList = userVoList.stream().map(userVo -> userVo.getId().toString()).collect(Collectors.toList());
                pushMessageUserIdList.addAll(deptChargePersonIdList);
            }
            // distinct() keeps the first occurrence, so one user who is charge person, team member
            // and customer owner gets a single message.
            pushMessageUserIdList = pushMessageUserIdList.stream().distinct().collect(Collectors.toList());

            // Notifications go out only when the rule creates the chart with status "2"; other
            // statuses save silently.
            if ("2".equals(aiCampaignRule.getWallchartStatus())) {
                // 发送EIM消息以及统一待办
                String title = "系统发布了新的挂图作战";
                String content = "挂图作战名称【" + wallchartAPIVo.getWallchartName() + "】。";
                String contentUnify = "【发布挂图提醒】系统发布了新的挂图作战【" + wallchartAPIVo.getWallchartName() + "】。";

                List<EimPushMessage> eimPushMessageList = new ArrayList<>();
                // One EIM message goes to all recipients at once, with the chart id as its
                // business id.
                EimPushMessage eimPushMessage = new EimPushMessage(title, content, "/crm/gt/gtzz/xxzl", wallChartId.toString(), pushMessageUserIdList);
                eimPushMessageList.add(eimPushMessage);
                if (CollectionUtil.isNotEmpty(eimPushMessageList)) {
                    eimPushMessageList.forEach(message ->
                            EimPushUtil.pushJqxArticleMessage(message.getTitle(),
                                    message.getContent(),
                                    message.getUrl(),
                                    message.getBid(),
                                    message.getSendUsers()));
                }
                // 待办
                List<AddSysMessageType> addSysMessageTypeList = new ArrayList<>();
                // The to-do link opens the chart detail page with the chart id as the row
                // parameter.
                String unifyWebUrl = new StringBuilder()
                        .append(unifyProperties.getCrmUrl())
                        .append("/crm/wallchart/wallDetails")
                        .append("?row=").append(wallChartId)
                        .toString();

                StringBuilder receiveUserIds = new StringBuilder();
                // Recipients are split into to-dos of at most 50 ids each. For 120 recipients,
                // batches close at i+1 = 50, 100 and 120, giving three to-dos of 50, 50 and 20
                // users.
                for (int i = 0; i < pushMessageUserIdList.size(); i++) {
                    String userId = pushMessageUserIdList.get(i);
                    receiveUserIds.append(userId).append(",");
                    if ((i + 1) % 50 == 0 || i + 1 == pushMessageUserIdList.size()) {
                        // 每50人生成一条待办
                        receiveUserIds.deleteCharAt(receiveUserIds.length() - 1);
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        addSysMessageType.setBusinessAddress(unifyWebUrl);
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, LocalDateTime.now(), user, receiveUserIds.toString(), user.getUserName(), unifyWebUrl, "");
                        addSysMessageTypeList.add(addSysMessageType);
                        receiveUserIds.setLength(0);
                    }
                }
                if (CollectionUtil.isNotEmpty(addSysMessageTypeList)) {
                    for (AddSysMessageType messageType : addSysMessageTypeList) {
                        UnifyUtil.sendMessage(messageType);
                    }
                }
            }
        }
    }

    /**
     * Builds the unsaved wall chart and its rule from the AI campaign rule. The #{opportunityName}
     * placeholder in name, short name and target is replaced with the opportunity name, e.g.
     * "#{opportunityName}推广" with "X项目" gives "X项目推广", and null texts become "".
     */
    @NotNull
    private WallchartAPIVo getWallChartInfo(AiCampaignRule aiCampaignRule, WinCase winCase, OpportunityEntity opportunity, SecurityUser user, WinCaseSaveDto dto) {
        WallchartAPIVo wallchartAPIVo = new WallchartAPIVo();
        LocalDateTime now = LocalDateTime.now();
        wallchartAPIVo.setDelFlag("0");
        wallchartAPIVo.setCreateTime(now);
        wallchartAPIVo.setLastTime(now);
        String wallchartName = aiCampaignRule.getWallchartName() == null ? "" : aiCampaignRule.getWallchartName().replaceAll("#\\{opportunityName}", opportunity.getOpportunityName());
        String wallchartShortName = aiCampaignRule.getWallchartShortName() == null ? "" : aiCampaignRule.getWallchartShortName().replaceAll("#\\{opportunityName}", opportunity.getOpportunityName());
        wallchartAPIVo.setWallchartName(wallchartName);
        wallchartAPIVo.setWallchartShortName(wallchartShortName);
        // The chart's industry comes from the case dto, while customer selection in saveWallChart
        // uses the opportunity's trade.
        wallchartAPIVo.setIndustryCodes(dto.getTrade());
        String productIds = null;
        String productNames = null;
        // With a life-science list the chart lists every product in it, joined with commas;
        // otherwise only the case product.
        if (HussarUtils.isNotEmpty(dto.getProductIdList())) {
            productIds = dto.getProductIdList().stream().map(Object::toString).collect(Collectors.joining(","));
            productNames = dto.getProductNameList().stream().map(Object::toString).collect(Collectors.joining(","));
        } else {
            productIds = winCase.getProductId().toString();
            productNames = winCase.getProductName();
        }
        wallchartAPIVo.setProductIds(productIds);
        wallchartAPIVo.setProductNames(productNames);
        wallchartAPIVo.setWallchartStartDate(LocalDate.now());
        // The end date is today plus the rule's day count; a non-numeric count throws
        // NumberFormatException.
        wallchartAPIVo.setWallchartEndDate(LocalDate.now().plusDays(Integer.parseInt(aiCampaignRule.getWallchartDays())));
        wallchartAPIVo.setWallchartType(aiCampaignRule.getWallchartType());
        // 设置状态
        wallchartAPIVo.setWallchartStatus(aiCampaignRule.getWallchartStatus());
        // Rates are cut to whole numbers (85.6 becomes 85); a missing rate makes intValue throw,
        // and the catch stores null instead.
        try {
            wallchartAPIVo.setPlanConnectRate(new BigDecimal(aiCampaignRule.getPlanConnectRate().intValue()));
        } catch (Exception e) {
            wallchartAPIVo.setPlanConnectRate(null);
        }
        try {
            wallchartAPIVo.setPlanSignRate(new BigDecimal(aiCampaignRule.getPlanSignRate().intValue()));
        } catch (Exception e) {
            wallchartAPIVo.setPlanSignRate(null);
        }
        String wallchartTarget = aiCampaignRule.getWallchartTarget() == null ? "" : aiCampaignRule.getWallchartTarget().replaceAll("#\\{opportunityName}", opportunity.getOpportunityName());
        wallchartAPIVo.setWallchartTarget(wallchartTarget);
        //负责人赋值
        wallchartAPIVo.setChargePersonId(aiCampaignRule.getChargePersonId());
        // The charge person id comes from the rule, and name, department and tenant come from the
        // operator user loaded from that same id in saveWallChart.
        wallchartAPIVo.setChargePersonName(user.getUserName());
        wallchartAPIVo.setOwnDepartment(user.getDeptId());
        wallchartAPIVo.setOwnDepartmentName(user.getDeptName());
        wallchartAPIVo.setOwnUnit(user.getTenantId());
        wallchartAPIVo.setOwnUnitName(user.getTenantName());
        wallchartAPIVo.setCreateTime(now);
        wallchartAPIVo.setLastTime(now);
        wallchartAPIVo.setDelFlag("0");
        wallchartAPIVo.setCreatorName("系统");
        wallchartAPIVo.setLastEditorName("系统");

        // 设置引入范围
        String appliedRangeContent = aiCampaignRule.getAppliedRangeContent();
        // The applied range is stored both as comma-joined values, e.g.
        // [{"value":"3"},{"value":"7"}] becomes "3,7", and as the raw JSON on the chart rule
        // below.
        if (StringUtil.isNotEmpty(appliedRangeContent)) {
            String result = JSONArray.parseArray(appliedRangeContent).stream()
                    .map(obj -> ((JSONObject) obj).get("value").toString())
                    .collect(Collectors.joining(","));
            wallchartAPIVo.setAppliedRange(result);
        }

        // 挂图规则
        WallchartRuleAPIVo wallchartRule = new WallchartRuleAPIVo();
        wallchartRule.setWallchartShowType("1,2");
        // 展示状态
        String showCustomerStatus = aiCampaignRule.getShowCustomerStatus();
        // Statuses 4 and 0 are appended to a configured list, e.g. "1,2" becomes "1,2,4,0"; an
        // empty setting is passed on unchanged.
        if (StringUtil.isNotEmpty(showCustomerStatus)) {
            showCustomerStatus = showCustomerStatus + ",4,0";
        }
        wallchartRule.setShowCustomerStatus(showCustomerStatus);
        wallchartRule.setConnectRule(aiCampaignRule.getConnectRule());
        wallchartRule.setFollowRule(aiCampaignRule.getFollowRule());
        wallchartRule.setOpportunityStage(aiCampaignRule.getOpportunityStage());
        wallchartRule.setSignRule(aiCampaignRule.getSignRule());
        wallchartRule.setStatisticsBeforeStart(aiCampaignRule.getStatisticsBeforeStart());
        wallchartRule.setRelationType("1");

        wallchartRule.setCustomerPermission(aiCampaignRule.getCustomerPermission());
        wallchartRule.setDelFlag("0");
        wallchartRule.setCreateTime(now);
        wallchartRule.setCreatorName("系统");
        wallchartRule.setCreateDepartment(user.getDeptId());
        wallchartRule.setCreateDepartmentName(user.getDeptName());
        wallchartRule.setOwnUnit(user.getTenantId());
        wallchartRule.setOwnUnitName(user.getTenantName());
        wallchartRule.setAppliedRangeContent(aiCampaignRule.getAppliedRangeContent());


        wallchartAPIVo.setWallchartRuleAPIVo(wallchartRule);
        return wallchartAPIVo;
    }

    /**
     * Builds an unsaved team member record for one user on a business object with a newly
     * generated member id.
     */
    public TeamMemberAPIVo getTeamMember(SecurityUser user, Long businessId, String modifyPower, String isCharge) {
        LocalDateTime date = LocalDateTime.now();
        TeamMemberAPIVo teamMemberAPIVo = new TeamMemberAPIVo();
        teamMemberAPIVo.setTeamMeberId(Long.valueOf(CommonUtills.generateAssignId()));
        teamMemberAPIVo.setTeamMeberName(user.getUserName());
        teamMemberAPIVo.setPersonId(user.getUserId());
        teamMemberAPIVo.setBusinessId(businessId);
        // Business type "14" is fixed here, so every member built by this method is tied to that
        // type.
        teamMemberAPIVo.setBusinessType("14");
        teamMemberAPIVo.setModifyPower(modifyPower);
        teamMemberAPIVo.setIsCharge(isCharge);
        teamMemberAPIVo.setModifyPower(modifyPower);
        teamMemberAPIVo.setCreatePersonName("系统");
        teamMemberAPIVo.setCreateTime(date);
        // Only non-charge members get role "6"; the charge person's role is left unset.
        if ("0".equals(isCharge)) {
            teamMemberAPIVo.setMemberRole("6");
        }
        teamMemberAPIVo.setOwnDepartment(user.getDeptId());
        teamMemberAPIVo.setOwnDepartmentName(user.getDeptName());
        teamMemberAPIVo.setUpdateTime(date);
        teamMemberAPIVo.setUpdatePersonName("系统");
        teamMemberAPIVo.setDelFlag("0");
        return teamMemberAPIVo;
    }

    @Override
    public ApiResponse<Page<OpportunityEntity>> opportunityList(OpportunityDto dto) {
        List<Long> opportunityIds = new ArrayList<>();
        // Type "1" and type "2" each load a different id list from the mapper; any other type
        // passes an empty list.
        if ("1".equals(dto.getType())) {
            // 不可查询
            opportunityIds = winCaseMapper.selectCantSelectOpportunity();
        } else if ("2".equals(dto.getType())) {
            opportunityIds = winCaseMapper.selectCantAddOpportunity();
        }
        Page page = dto.getPage();
        // Keyword, page and the id list go to the opportunity service, which applies the current
        // user's permission; the raw Page type comes from the dto.
        Page<OpportunityEntity> opportunityEntityList = opportunityService.selectWinProductSaleOpportunityByPermission(dto.getKeyword(), page, opportunityIds);
        return ApiResponse.success(opportunityEntityList);
    }

    /**
     * <p>
     * 新增案例
     * </p>
     */
    private void insertWinCase(WinCaseSaveDto dto, SecurityUser user) {
        dto.setCreatorName(user.getUserName());
        // MyBatis-Plus save fills the generated case id into the dto, which the competitor rows
        // and later steps read.
        this.save(dto);
        List<CaseCompetitor> caseCompetitorList = dto.getCaseCompetitorList();
        if (caseCompetitorList != null) {
            caseCompetitorList.forEach(caseCompetitor -> {
                caseCompetitor.setCaseId(dto.getCaseId());
                // Empty quotes are stored as null, the same rule used for competitor analyses.
                caseCompetitor.setQuoteAmount(HussarUtils.isEmpty(caseCompetitor.getQuoteAmount()) ? null : caseCompetitor.getQuoteAmount());
            });
        }
        // Called even when the list is null.
        caseCompetitorService.saveBatch(caseCompetitorList);

        // 如果是未发布状态，向营销经理发送待办
        if (WinCaseConstant.CASE_STATUS_UNPUBLISHED.equals(dto.getCaseStatus())) {
            // Unpublished new cases notify every user holding the marketing manager role, except
            // the creator.
            List<UserVo> userVoList = organUserBoService.getUserByRoles(Collections.singletonList(crmProperties.getRoles().getMarketingManager()));
            // 去除自己
            userVoList.removeIf(userVo -> user.getUserId().equals(userVo.getId()));
            // eim消息发送 -- 发送列表
            List<String> msgPushIdList = userVoList.stream().map(UserVo::getId).map(String::valueOf).collect(Collectors.toList());
            // The case type code is turned into its dictionary label for the message text.
            String caseType = sysDicRefService.getDictLabel("case_type", dto.getCaseType());
            String title = "新增案例提醒";
            String content = user.getUserName() + "新增了案例，案例类型：" + caseType + "，商机名称：" + dto.getOpportunityName() + "，请及时完善并发布案例。";
            //发送EIM消息
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sy/yddsy", String.valueOf(dto.getCaseId()), msgPushIdList);

            // 统一待办必要传参
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String unifyWebUrl = new StringBuilder()
                    .append(unifyProperties.getCrmUrl())
                    .append("/crm/caseBaseManage/optCaseBaseManage")
                    .append("\"").append(dto.getCaseId()).append("\"")
                    .toString();

            String contentUnify = "【新增案例提醒】" + user.getUserName() + "新增了案例，案例类型：" + caseType + "，商机名称：" + dto.getOpportunityName() + "，请及时完善并发布案例。";
            // 发送统一待办
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, LocalDateTime.now(), user, String.join(",", msgPushIdList), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

        // 在创建和编辑的时候推荐活动
        this.recommendActivity(dto);
    }

    /**
     * <p>
     * 编辑案例
     * </p>
     */
    private void updateWinCase(WinCaseSaveDto dto, SecurityUser user) {
        // Edits replace competitor rows wholesale: all rows of the case are removed, then the
        // submitted list is inserted, so rows left out of the dto disappear.
        this.updateById(dto);
        caseCompetitorService.remove(new LambdaQueryWrapper<CaseCompetitor>().eq(CaseCompetitor::getCaseId, dto.getCaseId()));
        List<CaseCompetitor> caseCompetitorList = dto.getCaseCompetitorList();
        if (caseCompetitorList != null) {
            for (CaseCompetitor competitor : caseCompetitorList) {
                // Rows that already carry a case id keep it; new rows are attached to this case.
                if (competitor.getCaseId() == null) {
                    competitor.setCaseId(dto.getCaseId());
                }
                competitor.setQuoteAmount(HussarUtils.isEmpty(competitor.getQuoteAmount()) ? null : competitor.getQuoteAmount());
            }
        }
        caseCompetitorService.saveBatch(caseCompetitorList);

        // 在创建和编辑的时候推荐活动
        this.recommendActivity(dto);
    }

    /**
     * <p>
     * 封装查询条件
     * </p>
     */
    private WinCaseQueryDto queryCondition(WinCaseQueryDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        List<String> roles = Arrays.asList(crmProperties.getRoles().getMarketingManager(), crmProperties.getRoles().getSysOps(), crmProperties.getRoles().getSalesManager());
        // Holders of marketing manager, operations or sales manager roles get a null user id, so
        // the mapper is not given a user to filter by; everyone else is limited by their own id.
        if (user.getRolesList().stream().map(String::valueOf).anyMatch(roles::contains)) {
            dto.setCurrentUserId(null);
        } else {
            dto.setCurrentUserId(user.getUserId());
        }
        // 产品多选分类查询
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            // Selected categories are expanded to product ids and merged into any product ids
            // already chosen.
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                if (dto.getProductIds() != null) {
                    dto.getProductIds().addAll(pids);
                } else {
                    dto.setProductIds(pids);
                }
            }
        }

        if (ToolUtil.isNotEmpty(dto.getKeyword())) {
            // Prefixes each % and _ with /, e.g. 50%_off becomes 50/%/_off, so a LIKE query using
            // / as its escape character matches them literally.
            dto.setKeyword(dto.getKeyword().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        List<Long> departments = dto.getOwnDepartments();
        List<Long> odpIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(departments)) {
            for (Long odpId : departments) {
                // Each selected department is translated and expanded to a tree of ids, and all
                // results are collected into odpIds, which replaces the dto's department list.
                String odpIsTemp = CommonUtills.translateDepId(String.valueOf(odpId));
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (!idsTemp.isEmpty()) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(Long.valueOf(idsTemp.get(i)));
                    }
                }
                dto.setOwnDepartments(odpIds);
            }
        }
        // 成交时间筛选项，传递规则flag，构造start开始时间和end结束时间
        if (ToolUtil.isNotEmpty(dto.getWinningDateFlag()) && !"6".equals(dto.getWinningDateFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getWinningDateFlag());
            if (dateConvertVo != null) {
                dto.setWinningDateStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setWinningDateEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // 一级行业id转二级
        if (CollectionUtil.isNotEmpty(dto.getParentTrades())) {
            // First-level trade ids are expanded to their child ids, merged with trades already
            // chosen, and made distinct.
            List<TradeApiVo> childTrades = tradeApiService.childrenList(dto.getParentTrades());
            List<String> trades = dto.getTrades();
            if (trades == null) {
                trades = new ArrayList<>();
            }
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            dto.setTrades(trades);
        }

        // 商机金额单位由万-》元
        if (dto.getOpportunityAmountMin() != null) {
            // The amount is multiplied in place, e.g. 5 becomes 50000; calling this twice on the
            // same dto would multiply again.
            dto.setOpportunityAmountMin(dto.getOpportunityAmountMin() * 10000);
        }
        if (dto.getOpportunityAmountMax() != null) {
            dto.setOpportunityAmountMax(dto.getOpportunityAmountMax() * 10000);
        }
        return dto;
    }

    @Override
    public Map<String, Object> getWinCaseCount() {
        SecurityUser user = BaseSecurityUtil.getUser();
        List<String> roles = Arrays.asList(crmProperties.getRoles().getMarketingManager(), crmProperties.getRoles().getSysOps(), crmProperties.getRoles().getSalesManager());
        Long currentUserId = null;
        // The same role rule as queryCondition: only users holding none of the three roles are
        // limited to their own cases.
        if (user.getRolesList().stream().map(String::valueOf).noneMatch(roles::contains)) {
            currentUserId = user.getUserId();
        }
        List<Map<String, Object>> list = winCaseMapper.getWinCaseCount(currentUserId);
        Map<String, Object> resultMap = new HashMap<>();
        Long countAll = 0L;
        for (Map<String, Object> map : list) {
            // Each row is one status with its count. Status "1" fills unpublished and "2" fills
            // published, and a status with no row leaves its key absent.
            if ("1".equals(map.get("CASE_STATUS"))) {
                resultMap.put("unpublished", map.get("COUNT"));
            } else if ("2".equals(map.get("CASE_STATUS"))) {
                resultMap.put("published", map.get("COUNT"));
            }
            // Every row adds to the total, including statuses other than 1 and 2; rows (1, 3) and
            // (2, 5) give all = 8. COUNT must come back as a Long or the cast throws.
            countAll += (Long) map.get("COUNT");
        }
        resultMap.put("all", countAll);
        return resultMap;
    }

}
