/*
 * Serves opportunity data to other modules through IOpportunityAPIService, covering lookups,
 * lists, updates, detail views for contracts and profiles, and a twelve-month sales KPI report.
 * Most methods build MyBatis-Plus wrappers or call mapper queries, then copy OpportunityEntity
 * rows into OpportunityAPIVo with BeanUtil. The KPI path starts in getKPI, which resolves
 * departments and picks a mapper query per check index. getScore then groups rows per object,
 * countFull lays them out as one value per month with zero-filled gaps, and countGroupByDateType
 * folds the months into the chosen cycle. Undeleted rows are matched with delFlag "0" and win
 * stages with stage type "20".
 */
package com.garnedor.crm.core.opportunity.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.dto.SalesKPIRuleDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.vo.ContactCharacterApiVo;
import com.garnedor.crm.core.api.opportunity.vo.NewAdditionCountVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityCompetitorVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityCreatorVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityInfoVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.opportunity.vo.SOBCFollowerVo;
import com.garnedor.crm.core.api.opportunity.vo.SOBCProductVo;
import com.garnedor.crm.core.api.opportunity.vo.SalesKPIScopeVo;
import com.garnedor.crm.core.api.opportunity.vo.SelectOppoInfoByContractIdVo;
import com.garnedor.crm.core.api.product.vo.ProductSellPriceApiVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.contract.model.CrmContractProduct;
import com.garnedor.crm.core.contract.service.CrmContractService;
import com.garnedor.crm.core.contract.vo.CrmContractVo;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.external.dao.OpportunityApiMapper;
import com.garnedor.crm.core.opportunity.external.dao.OpportunitySalesKPIMapper;
import com.garnedor.crm.core.opportunity.external.dto.OpptyAPIDto;
import com.garnedor.crm.core.opportunity.external.util.SalesKPIEnum;
import com.garnedor.crm.core.opportunity.external.vo.SalesKPIVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.GlobalOpportunityService;
import com.garnedor.crm.core.opportunity.service.IOpportunityPermissionService;
import com.garnedor.crm.core.opportunity.service.IOpportunitySelectService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityVo;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.mongodb.lang.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机 服务实现类
 * </p>
 */
@Service
public class OpportunityAPIServiceImpl implements IOpportunityAPIService {

    @Resource
    private OpportunityStageMapper opportunityStageMapper;
    @Resource
    private OpportunitySalesKPIMapper opportunitySalesKPIMapper;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private CommonService commonService;
    @Resource
    private ISysStruService struService;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;

    @Resource
    private ContactCharacterService contactCharacterService;

    @Resource
    private CompetitorAnalysisService competitorAnalysisService;
    @Resource
    private OpportunityApiMapper opportunityApiMapper;

    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IOpportunityPermissionService opportunityPermissionService;

    @Resource
    private IOpportunitySelectService opportunitySelectService;

    @Resource
    private GlobalOpportunityService globalOpportunityService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;

    @Resource
    private CrmContractService contractService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private ILabelService labelService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 查询商机所有阶段
     * @return
     */
    @Override
    public ApiResponse<List<OpportunityStageVo>> getOpportunityStage() {
        // Returns the standard stage list exactly as the stage mapper gives it, wrapped in a
        // successful ApiResponse, with no filtering or mapping here.
        List<OpportunityStageVo> list = opportunityStageMapper.selectStandardOpportunityStage();
        return ApiResponse.success(list);
    }

    /**
     * 根据传入的条件参数查询销售KPI数据
     * @param dto 条件参数
     * @return 销售KPI数据
     */
    @Override
    public ApiResponse<List<SalesKPIScopeVo>> getKPI(SalesKPIRuleDto dto) {
        // 结束时间就是查询月数加上初始时间一共12个月
        dto.setEndDate(dto.getAnalyseDate().plusMonths(11).with(TemporalAdjusters.lastDayOfMonth()));
        // 开始时间
        LocalDate startTime = dto.getAnalyseDate();
        // 结果集合
        List<SalesKPIScopeVo> kpiScopeVoList = new ArrayList<>();
        // The endDate set above is the last day of the eleventh month after analyseDate, so the
        // window spans twelve calendar months. For example, an analyseDate in March yields the
        // last day of February of the next year, and countFull pads every series up to that bound.
        List<SalesKPIVo> list = new ArrayList<>();
        // winList is only filled by successDataProcessor, which keeps rows from win stages apart
        // from the others until their scores are added together.
        List<SalesKPIVo> winList = new ArrayList<>();
        // With no objects to check, the method returns null instead of an empty success response,
        // after endDate has already been written into dto.
        if (CollectionUtil.isEmpty(dto.getCheckObjectList())) {
            return null;
        }
        // departments and deptCidsList stay index-aligned: entry i of deptCidsList is the organ id
        // list for department i, and every per-department loop below relies on this.
        List<Long> departments = new ArrayList<>();
        List<List<Long>> deptCidsList = new ArrayList<>();
        List<SysStru> struList = new ArrayList<>();
        // Check object type "1" means the ids in checkObjectList are department ids. Any other
        // value is handled as charge persons, which the existing comments and getScore's user
        // lookup both reflect.
        if ("1".equals(dto.getCheckObjectType())) {
            // Loads only the departments that exist as SysStru rows. struList then serves as the
            // source of department ids and aliases for the rest of the report.
            struList = struService.list(new LambdaQueryWrapper<SysStru>().in(SysStru::getId,
                    dto.getCheckObjectList()));
            List<Long> struIdList = struList.stream().map(SysStru::getId).collect(Collectors.toList());
            // Parses the requested ids and removes those with no SysStru row. remove(int) drops by
            // position, and the i-- makes the loop re-check the element that shifted into slot i.
            // For example, [5, 9, 7] with 9 missing becomes [5, 7], and 7 is still examined.
            departments = dto.getCheckObjectList().stream().map(Long::parseLong).collect(Collectors.toList());
            for (int i = 0; i < departments.size(); i++) {
                if (!struIdList.contains(departments.get(i))) {
                    departments.remove(i);
                    i--;
                }
            }
            // Writes the pruned ids back into dto, so getScore adds placeholders only for
            // departments that exist. Its struList lookup by id then always finds a row.
            dto.setCheckObjectList(departments.stream().map(Object::toString).collect(Collectors.toList()));
            if (ToolUtil.isNotEmpty(departments)) {
                for (Long deptId : departments) {
                    // Each department gets its own call with a one-element list. The id list
                    // returned by getOrganByParentIdContainsParent is what the KPI queries receive
                    // as the department scope.
                    List<Long> organByParentIdContainsParent = organUserBoService.getOrganByParentIdContainsParent(
                            Collections.singletonList(deptId));
                    deptCidsList.add(organByParentIdContainsParent);
                }
            }
        }

        // All three follow-up and lead-record indexes run the same selectCustomerFollowupKPI query
        // with the same dto. The dto carries checkIndex alongside the date range and objects.
        if (SalesKPIEnum.CUSTOMER_FOLLOWUP.getId().equals(dto.getCheckIndex())
                || SalesKPIEnum.BUSINESS_OPPORTUNITY_FOLLOWUP.getId().equals(dto.getCheckIndex())
                || SalesKPIEnum.NEW_LEADS_RECORD.getId().equals(dto.getCheckIndex())) {
            if ("1".equals(dto.getCheckObjectType())) {
                // Queries once per department with that department's organ id list, then stamps
                // the rows so all of them are attributed to the department.
                for (int i = 0; i < deptCidsList.size(); i++) {
                    Long deptId = departments.get(i);
                    List<SalesKPIVo> listTemp = opportunitySalesKPIMapper.selectCustomerFollowupKPI(dto,
                            deptCidsList.get(i));
                    // get(0) depends on the pruning above: every id left in departments has a
                    // matching SysStru row in struList.
                    SysStru stru = struList.stream()
                            .filter(sysStru -> deptId.equals(sysStru.getId())).collect(Collectors.toList()).get(0);
                    // Overwrites each row's object id and name with the department's. getScore
                    // groups by objectID, so rows from the department's sub-organs merge into one
                    // series.
                    listTemp.forEach(t -> {
                        t.setObjectID(stru.getId());
                        t.setObjectName(stru.getOrganAlias());
                    });
                    list.addAll(listTemp);
                }
                // 按负责人查询
            } else {
                // In person mode the organ list is null and the rows keep the objectID the query
                // returns. That id is compared with the requested person ids in getScore.
                list = opportunitySalesKPIMapper.selectCustomerFollowupKPI(dto, null);
            }
            // 计算结果
            getScore(list, startTime, dto, kpiScopeVoList, struList);
            // 新建商机数
        } else if (SalesKPIEnum.NEW_BUSINESS_OPPORTUNITIES.getId().equals(dto.getCheckIndex())) {
            //按部门查询
            if ("1".equals(dto.getCheckObjectType())) {
                // Same per-department pattern as the follow-up branch, using
                // selectNewOpportunitiesNumber for newly created opportunities.
                for (int i = 0; i < deptCidsList.size(); i++) {
                    // 各个部门商机数量
                    List<SalesKPIVo> listTemp = opportunitySalesKPIMapper.selectNewOpportunitiesNumber(dto,
                            deptCidsList.get(i));
                    Long deptId = departments.get(i);
                    // The lookup succeeds for the same reason as in the follow-up branch:
                    // departments was pruned to ids present in struList.
                    SysStru stru = struList.stream().filter(sysStru -> deptId.equals(sysStru.getId())).collect(Collectors.toList()).get(0);
                    listTemp.forEach(t -> {
                        t.setObjectID(stru.getId());
                        t.setObjectName(stru.getOrganAlias());
                    });
                    list.addAll(listTemp);
                }
                // 按负责人查询
            } else {
                list = opportunitySalesKPIMapper.selectNewOpportunitiesNumber(dto, null);
            }
            // 计算结果
            getScore(list, startTime, dto, kpiScopeVoList, struList);
            // 业务商机金额
        } else if (SalesKPIEnum.BUSINESS_OPPORTUNITY_AMOUNT.getId().equals(dto.getCheckIndex())) {
            // Amount, volume, revenue and completed-count indexes go through successDataProcessor.
            // It queries win and non-win stages separately and scores into kpiScopeVoList itself,
            // so no getScore call follows here.
            successDataProcessor(dto, deptCidsList, departments, struList, startTime, list, winList, kpiScopeVoList,
                    dto.getCheckIndex());
            // 产品销售量
        } else if (SalesKPIEnum.PRODUCT_SALES_VOLUME.getId().equals(dto.getCheckIndex())) {
            successDataProcessor(dto, deptCidsList, departments, struList, startTime, list, winList, kpiScopeVoList,
                    dto.getCheckIndex());
            // 产品销售额
        } else if (SalesKPIEnum.PRODUCT_SALES_REVENUE.getId().equals(dto.getCheckIndex())) {
            successDataProcessor(dto, deptCidsList, departments, struList, startTime, list, winList, kpiScopeVoList,
                    dto.getCheckIndex());
            // 合同金额
        } else if (SalesKPIEnum.CONTRACT_AMOUNT.getId().equals(dto.getCheckIndex())) {
            // 回款金额
        } else if (SalesKPIEnum.RECEIVED_PAYMENTS.getId().equals(dto.getCheckIndex())) {
            // 完成的商机数量
        } else if (SalesKPIEnum.COMPLETED_OPPORTUNITY_AMOUNT.getId().equals(dto.getCheckIndex())) {
            successDataProcessor(dto, deptCidsList, departments, struList, startTime, list, winList, kpiScopeVoList,
                    dto.getCheckIndex());
            // 新建客户数
        } else if (SalesKPIEnum.NEW_CUSTOMER.getId().equals(dto.getCheckIndex())) {
            // 按部门查询
            if ("1".equals(dto.getCheckObjectType())) {
                // New-customer counts follow the same per-department pattern with
                // selectNewCustomerNumber.
                for (int i = 0; i < deptCidsList.size(); i++) {
                    // 各个部门客户数量
                    List<SalesKPIVo> listTemp = opportunitySalesKPIMapper.selectNewCustomerNumber(dto,
                            deptCidsList.get(i));
                    Long deptId = departments.get(i);
                    SysStru stru = struList.stream().filter(sysStru -> deptId.equals(sysStru.getId())).collect(Collectors.toList()).get(0);
                    listTemp.forEach(t -> {
                        t.setObjectID(stru.getId());
                        t.setObjectName(stru.getOrganAlias());
                    });
                    list.addAll(listTemp);
                }
                // 按负责人查询
            } else {
                list = opportunitySalesKPIMapper.selectNewCustomerNumber(dto, null);
            }
            // 计算结果
            getScore(list, startTime, dto, kpiScopeVoList, struList);
            // 新建线索数
        } else if (SalesKPIEnum.NEW_LEADS.getId().equals(dto.getCheckIndex())) {
            // 按部门查询
            if ("1".equals(dto.getCheckObjectType())) {
                // New-lead counts follow the same per-department pattern with
                // selectNewLeadsNumber.
                for (int i = 0; i < deptCidsList.size(); i++) {
                    // 各个部门线索数量
                    List<SalesKPIVo> listTemp = opportunitySalesKPIMapper.selectNewLeadsNumber(dto,
                            deptCidsList.get(i));
                    Long deptId = departments.get(i);
                    SysStru stru = struList.stream().filter(sysStru -> deptId.equals(sysStru.getId())).collect(Collectors.toList()).get(0);
                    listTemp.forEach(t -> {
                        t.setObjectID(stru.getId());
                        t.setObjectName(stru.getOrganAlias());
                    });
                    list.addAll(listTemp);
                }
                // 按负责人查询
            } else {
                list = opportunitySalesKPIMapper.selectNewLeadsNumber(dto, null);
            }
            // 计算结果
            getScore(list, startTime, dto, kpiScopeVoList, struList);
        }

        // Each entry in kpiScopeVoList carries one object id, its name and a score series whose
        // length depends on checkCycle: 1, 2, 4 or 12 values.
        return ApiResponse.success(kpiScopeVoList);
    }

    /**
     * Splits the requested stages into win and non-win stages, runs the checkIndex query for each
     * group with flag "1" for wins and "0" for the rest, scores both, and adds the win scores into
     * the matching non-win series. dto.getStageIds() must be non-null because it is iterated
     * directly.
     */
    private void successDataProcessor(SalesKPIRuleDto dto,
                                      List<List<Long>> deptCidsList, List<Long> departments,
                                      List<SysStru> struList,
                                      LocalDate startTime,
                                      List<SalesKPIVo> list, List<SalesKPIVo> winList,
                                      List<SalesKPIScopeVo> kpiScopeVoList,
                                      String checkIndex) {
        // winDto is a property copy taken before dto's stage list is narrowed below, so both
        // queries start from the same date range and objects.
        SalesKPIRuleDto winDto = new SalesKPIRuleDto();
        BeanUtil.copyProperties(dto, winDto);
        List<String> stageIds = dto.getStageIds();
        // 判断是否包含赢单的阶段
        boolean winFlag = false;
        // Win stages are undeleted stages of type "20", taken as customerStageId values.
        // selectWinByCustomerIdAndTime uses the same condition.
        List<Long> allWinStageList = opportunityStageMapper.selectList(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageType, "20").eq(OpportunityStage::getDelFlag, "0"))
                .stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        List<String> winStageIdList = new ArrayList<>();
        // Keeps the requested stage ids that are win stages, in request order. Ids are compared as
        // strings because dto holds stage ids as strings.
        for (String stageId : stageIds) {
            for (Long winStageId : allWinStageList) {
                if (winStageId.toString().equals(stageId)) {
                    winStageIdList.add(stageId);
                    break;
                }
            }
        }
        // tempStage holds the requested stages that are not win stages. These go into the "0"
        // query.
        List<String> tempStage = new ArrayList<>();
        for (String stageId : stageIds) {
            if (!winStageIdList.contains(stageId)) {
                tempStage.add(stageId);
            }
        }
        stageIds = tempStage;

        // Only when at least one win stage was requested does winDto switch to the win stages with
        // analyseDateType "2" while dto is narrowed to the rest. Otherwise dto keeps its stages
        // unchanged and no win query runs.
        if (CollectionUtil.isNotEmpty(winStageIdList)) {
            winDto.setStageIds(winStageIdList);
            winDto.setAnalyseDateType("2");
            winFlag = true;
            dto.setStageIds(stageIds);
        }
        List<SalesKPIVo> winListTemp = new ArrayList<>();
        List<SalesKPIScopeVo> kpiScopeVoListWin = new ArrayList<>();
        // Department mode: every department is queried separately and stamped with its own id and
        // alias. Win rows accumulate in winList and the others in list.
        if ("1".equals(dto.getCheckObjectType())) {
            List<SalesKPIScopeVo> kpiScopeVoListWinTemp = new ArrayList<>();
            for (int i = 0; i < deptCidsList.size(); i++) {
                Long deptId = departments.get(i);
                SysStru stru = struList.stream().filter(sysStru -> deptId.equals(sysStru.getId())).collect(Collectors.toList()).get(0);
                // The win query for this department uses winDto and flag "1", and its rows get the
                // same department stamping as the non-win rows.
                if (winFlag) {
                    if (SalesKPIEnum.BUSINESS_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                        winListTemp = opportunitySalesKPIMapper.selectAmount(winDto, deptCidsList.get(i), "1");
                    } else if (SalesKPIEnum.PRODUCT_SALES_VOLUME.getId().equals(checkIndex)) {
                        // 产品销售量
                        winListTemp = opportunitySalesKPIMapper.selectVolume(winDto, deptCidsList.get(i), "1");
                    } else if (SalesKPIEnum.PRODUCT_SALES_REVENUE.getId().equals(checkIndex)) {
                        // 产品销售额
                        winListTemp = opportunitySalesKPIMapper.selectProductSalesRevenue(winDto, deptCidsList.get(i), "1");
                    } else if (SalesKPIEnum.COMPLETED_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                        winListTemp = opportunitySalesKPIMapper.selectCompletedOpportunitiesNumber(winDto, deptCidsList.get(i), "1");
                    }
                    winListTemp.forEach(t -> {
                        t.setObjectID(stru.getId());
                        t.setObjectName(stru.getOrganAlias());
                    });
                    winList.addAll(winListTemp);
                }
                List<SalesKPIVo> listTemp = new ArrayList<>();
                // The non-win query is skipped when every requested stage was a win stage.
                // listTemp then stays empty, and the department's non-win series becomes a zero
                // placeholder in getScore.
                if (CollectionUtil.isNotEmpty(dto.getStageIds())) {
                    if (SalesKPIEnum.BUSINESS_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                        listTemp = opportunitySalesKPIMapper.selectAmount(dto, deptCidsList.get(i), "0");
                    } else if (SalesKPIEnum.PRODUCT_SALES_VOLUME.getId().equals(checkIndex)) {
                        // 各个部门产品销售量
                        listTemp = opportunitySalesKPIMapper.selectVolume(dto, deptCidsList.get(i), "0");
                    } else if (SalesKPIEnum.PRODUCT_SALES_REVENUE.getId().equals(checkIndex)) {
                        // 各个部门产品销售额
                        listTemp = opportunitySalesKPIMapper.selectProductSalesRevenue(dto, deptCidsList.get(i), "0");
                    } else if (SalesKPIEnum.COMPLETED_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                        listTemp = opportunitySalesKPIMapper.selectCompletedOpportunitiesNumber(dto, deptCidsList.get(i), "0");
                    }
                }
                listTemp.forEach(t -> {
                    t.setObjectID(stru.getId());
                    t.setObjectName(stru.getOrganAlias());
                });
                list.addAll(listTemp);
            }
            // Scores the accumulated win rows once after the loop. When there was no win stage,
            // winList is empty and getScore adds zero placeholders, so the merge below adds zeros.
            getScore(winList, startTime, dto, kpiScopeVoListWinTemp, struList);
            kpiScopeVoListWin.addAll(kpiScopeVoListWinTemp);
        } else {
            // Person mode: one query per stage group with a null organ list. Win rows are scored
            // only when win stages were requested.
            if (winFlag) {
                if (SalesKPIEnum.BUSINESS_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                    winList = opportunitySalesKPIMapper.selectAmount(winDto, null, "1");
                } else if (SalesKPIEnum.PRODUCT_SALES_VOLUME.getId().equals(checkIndex)) {
                    // 产品销售量
                    winList = opportunitySalesKPIMapper.selectVolume(winDto, null, "1");
                } else if (SalesKPIEnum.PRODUCT_SALES_REVENUE.getId().equals(checkIndex)) {
                    // 产品销售额
                    winList = opportunitySalesKPIMapper.selectProductSalesRevenue(winDto, null, "1");
                } else if (SalesKPIEnum.COMPLETED_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                    winList = opportunitySalesKPIMapper.selectCompletedOpportunitiesNumber(winDto, null, "1");
                }
                getScore(winList, startTime, dto, kpiScopeVoListWin, struList);
            }
            if (CollectionUtil.isNotEmpty(dto.getStageIds())) {
                if (SalesKPIEnum.BUSINESS_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                    list = opportunitySalesKPIMapper.selectAmount(dto, null, "0");
                } else if (SalesKPIEnum.PRODUCT_SALES_VOLUME.getId().equals(checkIndex)) {
                    // 产品销售量
                    list = opportunitySalesKPIMapper.selectVolume(dto, null, "0");
                } else if (SalesKPIEnum.PRODUCT_SALES_REVENUE.getId().equals(checkIndex)) {
                    // 产品销售额
                    list = opportunitySalesKPIMapper.selectProductSalesRevenue(dto, null, "0");
                } else if (SalesKPIEnum.COMPLETED_OPPORTUNITY_AMOUNT.getId().equals(checkIndex)) {
                    list = opportunitySalesKPIMapper.selectCompletedOpportunitiesNumber(dto, null, "0");
                }
            }
        }
        // Scores the non-win rows into the caller's list. Requested objects with no rows get zero
        // series here, so every object has an entry that win scores can merge into.
        getScore(list, startTime, dto, kpiScopeVoList, struList);
        // Adds win scores to the non-win series position by position for the same objectId. Both
        // series were built with the same checkCycle, so their lengths match. For example, [1, 2]
        // plus a win series of [3, 0] gives [4, 2].
        if (CollectionUtil.isNotEmpty(kpiScopeVoListWin)) {
            for (SalesKPIScopeVo vo : kpiScopeVoList) {
                for (SalesKPIScopeVo vo1 : kpiScopeVoListWin) {
                    if (vo.getObjectId().equals(vo1.getObjectId())) {
                        vo.setKPIScore(IntStream.range(0, vo.getKPIScore().size())
                                .mapToObj(i -> {
                                    BigDecimal sum = vo.getKPIScore().get(i);
                                    sum = sum.add(vo1.getKPIScore().get(i));
                                    return sum;
                                }).collect(Collectors.toList()));
                        break;
                    }
                }
            }
        }
    }

    // 补全其中月份值为0的情况
    private void countFull(Map<Long, List<SalesKPIVo>> map, LocalDate time,
                           SalesKPIRuleDto dto,
                           List<SalesKPIScopeVo> kpiScopeVoList) {
        // Builds one score series per object from its monthly rows. Each row adds one slot, so a
        // series has one value per month only when each month appears at most once per object.
        for (Map.Entry<Long, List<SalesKPIVo>> entry : map.entrySet()) {
            // Every object starts again from analyseDate. The cursor only moves forward, which
            // assumes each group's rows are in ascending month order; groupingBy keeps the list's
            // encounter order.
            LocalDate startTime = time;
            List<SalesKPIVo> tempList = entry.getValue();
            List<BigDecimal> scoreList = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                // dateGroup must be in "yyyy-MM" form and is taken as the first day of that month.
                // Any other shape fails to parse.
                LocalDate tempDate = YearMonth.parse(tempList.get(i).getDateGroup(), DateTimeFormatter.ofPattern("yyyy-MM")).atDay(1);
                // Adds a zero for each month before this row's month. Only year and month are
                // compared, so the day in analyseDate does not matter. With a cursor at month 1
                // and rows for months 3 and 5, the series becomes 0, 0, c3, 0, c5.
                while (tempDate.getYear() > startTime.getYear()
                        || (tempDate.getYear() == startTime.getYear()
                        && tempDate.getMonth().compareTo(startTime.getMonth()) > 0)) {
                    scoreList.add(BigDecimal.valueOf(0.00));
                    startTime = startTime.plusMonths(1);
                }
                scoreList.add(new BigDecimal(tempList.get(i).getCount()));
                startTime = startTime.plusMonths(1);
                // After the last row, zeros are added while the cursor is before endDate. Because
                // endDate is the last day of the twelfth month, a cursor on that month still
                // counts, which gives twelve values from a first-of-month start.
                if (i == tempList.size() - 1) {
                    while (startTime.isBefore(dto.getEndDate())) {
                        scoreList.add(BigDecimal.valueOf(0));
                        startTime = startTime.plusMonths(1);
                    }
                }
            }
            SalesKPIScopeVo scopeVo = new SalesKPIScopeVo();
            scopeVo.setKPIScore(scoreList);
            // The object id and name come from the group's first row. In department mode getKPI
            // and successDataProcessor have already stamped them.
            scopeVo.setObjectId(tempList.get(0).getObjectID());
            scopeVo.setObjectName(tempList.get(0).getObjectName());
            kpiScopeVoList.add(scopeVo);
        }
    }

    /**
     * Folds the twelve monthly values: cycle "1" gives one yearly total, "2" gives two sums of six
     * months and "3" gives four sums of three months. Other values leave the series unchanged, and
     * getScore skips the call for "4".
     */
    private void countGroupByDateType(String checkCycle, List<SalesKPIScopeVo> kpiScopeVoList) {
        if ("1".equals(checkCycle)) {
            for (SalesKPIScopeVo vo : kpiScopeVoList) {
                vo.setKPIScore(Collections.singletonList(vo.getKPIScore().stream()
                        .reduce(BigDecimal.ZERO, BigDecimal::add)));
            }
        } else if ("2".equals(checkCycle)) {
            for (SalesKPIScopeVo vo : kpiScopeVoList) {
                List<BigDecimal> scoreList = vo.getKPIScore();
                List<BigDecimal> list = new ArrayList<>();
                // With twelve values, start positions 0 and 6 both pass the i < 7 check, so months
                // 0 to 5 and 6 to 11 each become one sum.
                for (int i = 0; i < scoreList.size(); i += 6) {
                    BigDecimal score = new BigDecimal(0.00);
                    if (i < 7) {
                        for (int j = i; j < i + 6 && j < scoreList.size(); j++) {
                            score = score.add(scoreList.get(j));
                        }
                    }
                    list.add(score);
                }
                vo.setKPIScore(list);
            }
        } else if ("3".equals(checkCycle)) {
            for (SalesKPIScopeVo vo : kpiScopeVoList) {
                List<BigDecimal> scoreList = vo.getKPIScore();
                List<BigDecimal> list = new ArrayList<>();
                // With twelve values, start positions 0, 3, 6 and 9 all pass the i < 10 check,
                // which gives the four quarterly sums.
                for (int i = 0; i < scoreList.size(); i += 3) {
                    BigDecimal score = new BigDecimal(0.00);
                    if (i < 10) {
                        for (int j = i; j < i + 3 && j < scoreList.size(); j++) {
                            score = score.add(scoreList.get(j));
                        }
                    }
                    list.add(score);
                }
                vo.setKPIScore(list);
            }
        }
    }

    // 获取结果
    private void getScore(List<SalesKPIVo> list, LocalDate startTime, SalesKPIRuleDto dto, List<SalesKPIScopeVo> kpiScopeVoList, List<SysStru> struList) {
        // Groups by objectID only when rows exist. The whole kpiScopeVoList is then regrouped, so
        // every caller passes a list that holds no series folded by an earlier call.
        if (HussarUtils.isNotEmpty(list)) {
            Map<Long, List<SalesKPIVo>> map = list.stream().collect(Collectors.groupingBy(SalesKPIVo::getObjectID));
            countFull(map, startTime, dto, kpiScopeVoList);
            if (!"4".equals(dto.getCheckCycle())) {
                countGroupByDateType(dto.getCheckCycle(), kpiScopeVoList);
            }
        }
        // For persons, the user names come from one batched user lookup. The map is only used for
        // requested ids that returned no rows.
        Map<Long, SysUsers> userMap = new HashMap<>();
        if ("2".equals(dto.getCheckObjectType())) {
            userMap = hussarBaseUserBoService.getUserInfo(dto.getCheckObjectList()
                    .stream().map(Long::parseLong).collect(Collectors.toList()));
        }
        // Every requested id missing from the rows gets a zero series, so each requested object
        // appears in the result. Ids must parse as longs. The department lookup finds its row
        // because getKPI pruned checkObjectList to existing departments.
        for (String id : dto.getCheckObjectList()) {
            if (!list.stream().map(SalesKPIVo::getObjectID).collect(Collectors.toList()).contains(Long.parseLong(id))) {
                String name = null;
                if ("1".equals(dto.getCheckObjectType())) {
                    name = struList.stream().filter(sysStru -> id.equals(sysStru.getId().toString())).collect(Collectors.toList()).get(0).getOrganAlias();
                } else {
                    if (userMap != null) {
                        SysUsers user = userMap.get(Long.parseLong(id));
                        if (user != null) {
                            name = user.getUserName();
                        }
                    }
                }
                String finalName;
                // An unknown user or an alias of null becomes an empty name instead of null.
                if (name != null) {
                    finalName = name;
                } else {
                    finalName = "";
                }
                // An anonymous subclass with an instance initializer fills the placeholder. Its
                // length matches what countGroupByDateType yields per cycle: 1 for "1", 2 for "2",
                // 4 for "3", and 12 for "4" or any other value.
                kpiScopeVoList.add(new SalesKPIScopeVo() {{
                    setObjectId(Long.parseLong(id));
                    setObjectName(finalName);
                    int length;
                    switch (dto.getCheckCycle()) {
                        case "1":
                            length = 1;
                            break;
                        case "2":
                            length = 2;
                            break;
                        case "3":
                            length = 4;
                            break;
                        default:
                            length = 12;
                            break;
                    }
                    setKPIScore(Collections.nCopies(length, new BigDecimal(0)));
                }});
            }
        }
    }
    /**
     * 根据用户id查询其有权限的商机分页数据
     * @param body
     * @return
     */
    @Override
    public ApiResponse<Object> selectOpportunityListByPermission(Map<String, Object> body) {
        // Both a missing userId and an unknown user make the method return null, not an error
        // response.
        Long userId = null;
        if (HussarUtils.isNotEmpty(body.get("userId"))) {
            userId = HussarUtils.toLong(body.get("userId"));
            // IUserBoService is fetched from the Spring context at call time rather than injected
            // like the other services.
            IUserBoService userBoService = SpringUtils.getBean(IUserBoService.class);
            SecurityUser user = userBoService.selectSecurityByUserId(userId);
            if (user==null) {
                return null;
            }
            // current and size are read from the body with HussarUtils.toLong and copied into the
            // MyBatis-Plus page that the mapper fills.
            long current = HussarUtils.toLong(body.get("current"));
            long size = HussarUtils.toLong(body.get("size"));
            // Opportunity and campaign permissions are resolved separately for the user and both
            // go to the query, which narrows rows by them.
            PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
            PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
            Page<OpportunityAPIVo> page = new Page<>();
            page.setCurrent(current);
            page.setSize(size);
            String name = HussarUtils.toStr(body.get("name"));
            // Prefixes every % and _ in the search name with / before it reaches the mapper query.
            name = name.replaceAll("%","/%").replaceAll("_","/_");
            Page<OpportunityAPIVo> opportunityAPIVoList = opportunityMapper.selectIdAndNameByPermission(page, opportunityPermissionDto,campaignPermissionDto,name);
            return ApiResponse.success(opportunityAPIVoList);
        }
        return null;
    }

    /**
     * 根据商机id获取信息
     * @param id
     * @return
     */
    @Override
    public OpportunityAPIVo selectOneOverride(Long id) {
        // Looks first in the main opportunity table for an undeleted row and falls back to the
        // opportunity pool table. The pool row is copied into OpportunityEntity so both sources
        // return the same shape.
        OpportunityEntity opportunity = opportunityMapper.selectOne(new LambdaQueryWrapper<OpportunityEntity>()
                        .eq(OpportunityEntity::getOpportunityId,id).eq(OpportunityEntity::getDelFlag,"0"));
        if (opportunity==null) {
            opportunity = BeanUtil.copy(opportunityPoolOppoService.getOne(new LambdaQueryWrapper<OpportunityPoolOppo>()
                    .eq(OpportunityPoolOppo::getOpportunityId,id)
                    .eq(OpportunityPoolOppo::getDelFlag,"0")), OpportunityEntity.class);
        }
        return BeanUtil.copy(opportunity, OpportunityAPIVo.class);
    }

    @Override
    public List<OpportunityAPIVo> selectListIfNullAll(List<Long> ids,OpportunityStatisticsDto dto) {
        // Selection and filtering are left to opportunitySelectService; only the entity-to-VO copy
        // happens here.
        List<OpportunityEntity> opportunityEntityList = opportunitySelectService.selectListIfNullAll(ids,dto);
        return BeanUtil.copy(opportunityEntityList,OpportunityAPIVo.class);
    }

    @Override
    public Page<OpportunityAPIVo> selectListIfNullAll(List<Long> ids,OpportunityStatisticsDto dto,Page<OpportunityAPIVo> page) {
        // The caller's page is of OpportunityAPIVo, so size and current move into a page of
        // entities for the query. Records and total are copied back afterwards.
        Page<OpportunityEntity> opportunityEntityPage = new Page();
        opportunityEntityPage.setSize(page.getSize());
        opportunityEntityPage.setCurrent(page.getCurrent());
        Page<OpportunityEntity> opportunityPage = opportunitySelectService.selectListIfNullAll(ids,dto,opportunityEntityPage);
        // When the service returns null, the caller's page comes back with its records and total
        // unchanged.
        if (opportunityPage != null) {
            page.setRecords(BeanUtil.copy(opportunityPage.getRecords(), OpportunityAPIVo.class));
            page.setTotal(opportunityPage.getTotal());
        }
        return page;
    }
    /**
     * 批量获取商机数据
     * @param ids
     * @return
     */
    @Override
    public List<OpportunityAPIVo> selectList(List<Long> ids) {
        // An empty or null id list returns null without querying.
        if (CollectionUtil.isEmpty(ids)) {
            return null;
        }
        LambdaQueryWrapper<OpportunityEntity> lambdaQueryWrapper = new LambdaQueryWrapper<OpportunityEntity>();
        // Only undeleted rows among the given ids are returned, so the result can be shorter than
        // ids.
        lambdaQueryWrapper.in(OpportunityEntity::getOpportunityId,ids).eq(OpportunityEntity::getDelFlag,"0");
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectList(lambdaQueryWrapper);
        return BeanUtil.copy(opportunityEntityList,OpportunityAPIVo.class);
    }

    /**
     * 商机列表查询
     * @param opportunityQueryDto
     * @return
     */
    @Override
    public Page<OpportunityAPIVo> selectList(OpportunityQueryDto opportunityQueryDto) {
        // Delegates the whole paged query, filters included, to OpportunityService.
        return opportunityService.selectList(opportunityQueryDto);
    }

    /**
     * 根据商机id自定义更新
     * @param opportunityId 商机id
     * @param endTime 预计成交时间
     * @param opportunityAmount 预计成交金额
     * @param opportunityWinRate 赢率
     */

    @Override
    public void update(Long opportunityId, String endTime, String opportunityAmount, String opportunityWinRate) {
        // Matches only the undeleted row with this id. Each of the three fields is set only when
        // its argument is non-empty, so blank arguments leave stored values as they are.
        LambdaUpdateWrapper<OpportunityEntity> wrapper = new LambdaUpdateWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getOpportunityId,opportunityId).eq(OpportunityEntity::getDelFlag,"0");
        if (HussarUtils.isNotEmpty(endTime)) {
            wrapper.set(OpportunityEntity::getEndTime,endTime);
        }
        if (HussarUtils.isNotEmpty(opportunityAmount)) {
            wrapper.set(OpportunityEntity::getOpportunityAmount,opportunityAmount);
        }
        if (HussarUtils.isNotEmpty(opportunityWinRate)) {
            wrapper.set(OpportunityEntity::getOpportunityWinRate,opportunityWinRate);
        }
        opportunityService.update(wrapper);
    }

    /**
     * 获得商机数据
     * @param id
     * @return
     */
    @Override
    public OpportunityAPIVo getById(Long id) {
        // Reads by primary key through getById with no delFlag condition here, then copies the
        // entity into the API view.
        return BeanUtil.copy(opportunityService.getById(id),OpportunityAPIVo.class);
    }

    /**
     * 更新商机数据
     * @param opportunityEntity
     */
    @Override
    public void updateById(OpportunityAPIVo opportunityEntity) {
        // Copies the view back into an entity and updates by id through OpportunityService.
        opportunityService.updateById(BeanUtil.copy(opportunityEntity,OpportunityEntity.class));
    }
    /**
     * 查询商机产品经理
     *
     * @param opportunityId 商机id
     * @param delFlagNo
     * @param productId
     * @return 产品经理名称列表
     */
    @Override
    public List<String> opportunityProductManagerList(Long opportunityId, String delFlagNo, Long productId) {
        // Passes the opportunity, the delete flag value and the product straight to the mapper
        // query, which returns names.
        return opportunityMapper.opportunityProductManagerList(opportunityId, delFlagNo, productId);
    }

    @Override
    public List<OpportunityAPIVo> selectByCustomerIdAndStageAndTime(List<Long> customerIdList, List<Long> productId, String stageDicValue, LocalDateTime startTime, LocalDateTime endTime) {
        // An empty or null customer list returns null without querying.
        if (CollectionUtil.isEmpty(customerIdList)) {
            return null;
        }
        List<String> stageNameValues = new ArrayList<>();
        // Keeps every opportunity_stage dictionary value numerically at or above stageDicValue.
        // With values 1 to 6 and stageDicValue "3", it keeps 3, 4, 5 and 6. Values must parse as
        // longs.
        List<DicVo> dicVoList = sysDicRefService.getDicListByType("opportunity_stage");
        for (DicVo dicVo : dicVoList) {
            if (Long.parseLong(dicVo.getValue()) >= Long.parseLong(stageDicValue) ) {
                stageNameValues.add(dicVo.getValue());
            }
        }
        // Turns the kept dictionary values into the customerStageId of every stage row carrying
        // one of them, across all stage processes.
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().in(OpportunityStage::getStageNameValue, stageNameValues));
        List<Long> stageIds = opportunityStageList.stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // Customers, products, stage ids and the time range all go to a single mapper query.
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectByCustomerIdAndStageAndTime(customerIdList,productId, stageIds, startTime, endTime);
        return BeanUtil.copy(opportunityEntityList, OpportunityAPIVo.class);
    }

    @Override
    public List<OpportunityAPIVo> selectWinByCustomerIdAndTime(List<Long> customerIdList, List<Long> productId, LocalDateTime startTime, LocalDateTime endTime) {
        // An empty or null customer list returns null without querying.
        if (CollectionUtil.isEmpty(customerIdList)) {
            return null;
        }
        // Win stages are undeleted stages of type "20", the same rule successDataProcessor uses.
        List<Long> winStages =
                opportunityStageMapper.selectList(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageType,"20").eq(OpportunityStage::getDelFlag,"0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // The mapper already returns OpportunityAPIVo, so no copy is needed.
        return opportunityMapper.selectWinByCustomerIdAndTime(customerIdList, productId, winStages, startTime, endTime);
    }

    @Override
    public Map<Long, Integer> selectOpportunityAmountByCustomerId(List<Long> customerIdList) {
        // An empty or null customer list returns null, not an empty map.
        if (CollectionUtil.isEmpty(customerIdList)) {
            return null;
        }
        Map<Long, Integer> result = new HashMap<>();
        // Each row holds a customer id and a count. Customers without opportunities do not appear
        // in the result.
        List<Map<String, Object>> mapList = opportunityMapper.selectCountByCustomerId(customerIdList);
        if (CollectionUtil.isNotEmpty(mapList)) {
            for (Map<String, Object> map : mapList) {
                // Both columns are cast to Long, so the query must yield Long values. The count is
                // narrowed to int.
                result.put((Long) map.get("CUSTOMER_ID"), ((Long) map.get("COUNT")).intValue());
            }
        }
        return result;
    }

    /**
     * 根据责任人查询商机
     *
     * @param userIdList
     * @return
     */
    @Override
    public List<OpportunityAPIVo> selectByChargePersonIdList(List<Long> userIdList) {
        // Asks the stage process service only for abandoned stages, which are then excluded.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandon(true);
        List<Long> stageAbandon = stageProcessApiService.getStageIdByType(stageTypeDto).getStageAbandon();
        // The conditional notIn adds the stage filter only when abandoned stages exist, so an
        // empty list does not produce a NOT IN with nothing in it.
        List<OpportunityEntity> list = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                .in(OpportunityEntity::getChargePersonId,userIdList)
                .eq(OpportunityEntity::getDelFlag,"0")
                .notIn(CollectionUtil.isNotEmpty(stageAbandon), OpportunityEntity::getCustomerStageId,stageAbandon)
        );
        // No matching opportunities gives null rather than an empty list.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        List<OpportunityAPIVo> voList = BeanUtil.copy(list, OpportunityAPIVo.class);
        List<Long> oppoIdList = list.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList());
        FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
        fileInfoAPIDto.setBusinessIds(oppoIdList);
        // Files are looked up for all the opportunities in one call. A null file list is treated
        // as no attachments.
        List<FileInfoAPIVo> fileInfoList = fileInfoAPIService.selectFileInfoList(fileInfoAPIDto);
        List<Long> fileOppoIdList = fileInfoList == null ? new ArrayList<>() : fileInfoList.stream().map(FileInfoAPIVo::getBusinessId).collect(Collectors.toList());
        // Contact characters keep the opportunity id as a string, so it is parsed to Long before
        // the contains checks below.
        List<Long> contactCharacterOppoIdList = contactCharacterService.list(new LambdaQueryWrapper<ContactCharacterEntity>()
                .in(ContactCharacterEntity::getOpportunityId,oppoIdList)
                .eq(ContactCharacterEntity::getDelFlag,"0")
        ).stream().map(contactCharacterEntity -> Long.parseLong(contactCharacterEntity.getOpportunityId())).collect(Collectors.toList());

        // Undeleted competitor analyses mark which opportunities have competitor data.
        List<Long> competitorOppoId = competitorAnalysisService.list(new LambdaQueryWrapper<CompetitorAnalysis>()
                .in(CompetitorAnalysis::getOpportunityId,oppoIdList)
                .eq(CompetitorAnalysis::getDelFlag,"0")
        ).stream().map(CompetitorAnalysis::getOpportunityId).collect(Collectors.toList());

        // Each view gets three flags from the id lists above: attachment present, contact
        // character present and competitor present.
        for (OpportunityAPIVo vo : voList) {
            vo.setAnnexExist(fileOppoIdList.contains(vo.getOpportunityId()));
            vo.setContactCharacterExist(contactCharacterOppoIdList.contains(vo.getOpportunityId()));
            vo.setCompetitorExist(competitorOppoId.contains(vo.getOpportunityId()));
        }
        return voList;
    }

    /**
     * 无代码 查询商机列表
     *
     * @param page
     * @return
     */
    @Override
    public List<OpportunityAPIVo> selectOpportunityListForNoCode(Page<OpportunityAPIVo> page) {
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Takes only the win stage ids from the stage process service.
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();

        // The "stage_config" setting must be a comma-separated list of numbers. A missing config
        // or a non-numeric entry makes this line throw.
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());

        // The department scope is the organ id list from getOrganByParentIdContainsParent for the
        // fixed organ id in the call.
        List<Long> deptList = organUserBoService.getOrganByParentIdContainsParent(Arrays.asList(100058L));
        List<OpportunityAPIVo> opportunityAPIVoList = opportunityApiMapper.selectOpportunityListForNoCode(page, deptList, stageWin, tqkgList);
        List<DicVo> dicList = sysDicRefService.getDicListByType("leads_state");
        for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
            // Looks up the state's label in the leads_state dictionary and uses an empty string
            // when no entry matches.
            String stateLabel = ToolUtil.isNotEmpty(dicList.stream().filter(dic -> dic.getValue().equals(opportunityAPIVo.getState())).collect(Collectors.toList())) ? dicList.stream().filter(dic -> dic.getValue().equals(opportunityAPIVo.getState())).collect(Collectors.toList()).get(0).getLabel() : "";
            opportunityAPIVo.setStateLabel(stateLabel);
        }
        return opportunityAPIVoList;
    }

    /**
     * 无代码 查询产品预估售价列表 维度 产品
     * @param page
     * @return
     */
    @Override
    public Page<ProductSellPriceApiVo> selectProductSellPriceListNoCode(Page<ProductSellPriceApiVo> page) {
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Uses the same win stages, stage_config list and department scope as
        // selectOpportunityListForNoCode.
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        CrmBaseConfigVo tqkg = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        List<Long> tqkgList = Arrays.stream(tqkg.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());

        List<Long> deptList = organUserBoService.getOrganByParentIdContainsParent(Arrays.asList(100058L));
        List<ProductSellPriceApiVo> list  = opportunityApiMapper.selectProductSellPriceListNoCode(page,deptList,stageWin,tqkgList);
        // The mapper fills the page's paging through the page argument, and the returned rows are
        // set as its records.
        page.setRecords(list);
        return page;
    }

    /**
     * 无代码 查询产品预估售价列表 维度 季度产品
     *
     * @param page
     * @return
     */
    @Override
    public Page<ProductSellPriceApiVo> selectProductSellPriceListQuarterNoCode(Page<ProductSellPriceApiVo> page) {
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // The quarterly variant passes win stages and the department scope, without the
        // stage_config list.
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        List<Long> deptList = organUserBoService.getOrganByParentIdContainsParent(Arrays.asList(100058L));
        List<ProductSellPriceApiVo> list  = opportunityApiMapper.selectProductSellPriceListQuarterNoCode(page,deptList,stageWin);
        page.setRecords(list);
        return page;
    }

    /**
     * 查询今日新增的销售机会
     *
     * @param userId    用户ID
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @return
     */
    @Override
    public NewAdditionCountVo getSaleCountToday(Long userId, String startTime, String endTime) {
        // Passes the user and the time range through unchanged; the mapper does the counting.
        return opportunityApiMapper.getSaleCountToday(userId, startTime, endTime);
    }

    @Override
    public List<Long> getOpportunityIdList(@Nullable Long userId) {
        // Permission resolution is left entirely to IOpportunityPermissionService with the given
        // user id, which may be null.
        return opportunityPermissionService.getOpportunityIdListByPermission(userId);
    }

    @Override
    public List<Long> getOpportunityIdList() {
        // The no-argument form passes null as the user id to the same permission lookup.
        return opportunityPermissionService.getOpportunityIdListByPermission(null);
    }

    /**
     * 根据条件获取到商机的分页信息
     *
     * @param map  条件
     * @param page 分页信息
     * @return 分页数据
     */
    @Override
    public Object selectCrmOpportunityListNoPermission(Map<String, Object> map, Page<OpportunityAPIVo> page) {
        // 分页
        Page<OpportunityEntity> entityPage = new Page<>();
        // A null page sets entityPage to null, so the mapper runs unpaged and the method returns a
        // plain list instead of a page.
        if (ToolUtil.isNotEmpty(page)) {
            entityPage.setSize(page.getSize());
            entityPage.setCurrent(page.getCurrent());
        } else {
            entityPage = null;
        }
        List<OpportunityDto> dtoList = new ArrayList<>();
        // The condition map is copied into one OpportunityDto. Only undeleted rows are searched,
        // and the view defaults to "excludeProcessing".
        OpportunityDto dto = BeanUtil.copy(map,OpportunityDto.class);
        dto.setDelFlag("0");
        if (ToolUtil.isEmpty(dto.getOpportunityView())) {
            dto.setOpportunityView("excludeProcessing");
        }
        dtoList.add(dto);
        String timeOrder = (String) map.get("timeOrder");
        LocalDate now = LocalDate.now();
        // The three fields are set to today minus 7, 15 and 30 days; the fields keep the names
        // they have.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        for (OpportunityDto opportunityDto : dtoList) {
            opportunityDto.setSevenDaysLater(sevenDaysLater);
            opportunityDto.setFifteenDaysLater(fifteenDaysLater);
            opportunityDto.setThirtyDaysLater(thirtyDaysLater);
            // The customer profile search key is passed through CommonUtills.escapeLike before it
            // reaches the query's LIKE.
            opportunityDto.setSearchKeyCustomerProfile(CommonUtills.escapeLike(opportunityDto.getSearchKeyCustomerProfile()));
        }

        // Empty PermissionDto objects stand in for both permission inputs, which matches the
        // method's no-permission role.
        List<OpportunityEntity> list = opportunityMapper.selectCrmOpportunityListPermission(entityPage,
                null, dtoList, new PermissionDto(),
                new PermissionDto(), timeOrder, null, null);
        List<OpportunityAPIVo> voList = BeanUtil.copy(list, OpportunityAPIVo.class);
        if (ToolUtil.isNotEmpty(page)) {
            // Copies entityPage, whose paging the mapper filled in, into a new Page and sets the
            // converted records on it.
            page = BeanUtil.copy(entityPage, Page.class);
            page.setRecords(voList);
            return page;
        }
        return voList;
    }

    /**
     * 根据客户id 获得商机信息
     *
     * @param customerId 客户id
     * @return
     */
    @Override
    public List<OpportunityAPIVo> selectOpportunityByCustomer(Long customerId) {
        OpportunityDto opportunityDto = new OpportunityDto();
        // customerId must not be null because toString is called on it directly.
        opportunityDto.setCustomerId(customerId.toString());
        // The listing is delegated to GlobalOpportunityService with false as its flag argument.
        List<OpportunityEntity> opportunityEntityList = globalOpportunityService.selectCrmOpportunityListNoPage(opportunityDto,false);
        if (CollectionUtil.isNotEmpty(opportunityEntityList)) {
            // Returns copied views when any exist and null otherwise, not an empty list.
            return BeanUtil.copyProperties(opportunityEntityList,OpportunityAPIVo.class);
        }
        return null;
    }

    /**
     * 根据客户id列表 获得所有商机信息
     *
     * @param customerIdList
     * @return
     */
    @Override
    public List<OpportunityAPIVo> selectOpportunityByCustomerIdList(List<Long> customerIdList) {
        // Returns every undeleted opportunity of the given customers with no paging or permission
        // filter.
        List<OpportunityEntity> opportunityEntityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                .in(OpportunityEntity::getCustomerId, customerIdList)
                .eq(OpportunityEntity::getDelFlag,"0"));
        return BeanUtil.copy(opportunityEntityList,OpportunityAPIVo.class);
    }

    /**
     * 获得画像用的商机信息
     *
     * @param map
     * @return
     */
    @Override
    public List<OpportunityAPIVo> selectOpptyPortraitUsedList(Map<String, Object> map) {
        OpptyAPIDto dto = BeanUtil.copy(map,OpptyAPIDto.class);
        // The assert only runs when the JVM has assertions enabled with -ea.
        assert dto != null;
        // Only undeleted opportunities are considered for the portrait.
        dto.setDelFlag("0");
        List<OpportunityEntity> list = opportunityMapper.selectOpptyPortraitUsedList(dto);
        List<OpportunityAPIVo> voList = BeanUtil.copy(list,OpportunityAPIVo.class);
        // Always returns a list: an empty one when nothing matches.
        if (HussarUtils.isNotEmpty(voList)) {
            return voList;
        }
        return new ArrayList<>();
    }

    /**
     * 修改商机数据
     *
     * @param opptyList
     */
    @Override
    public void saveOrUpdateBatch(List<OpportunityAPIVo> opptyList) {
        // Copies each view into an entity and updates rows by id through updateBatchById.
        opportunityService.updateBatchById(BeanUtil.copy(opptyList,OpportunityEntity.class));
    }

    /**
     * 查询商机阶段
     * @return
     */
    @Override
    public List<OpportunityStageVo> getOpportunityStageForSalesKpi() {
        // The "sales_kpi_stage" setting must be a comma-separated list of numbers. A missing
        // config or a non-numeric entry makes this line throw.
        CrmBaseConfigVo config = crmBaseConfigBoService.getCrmBaseConfigByKey("sales_kpi_stage");
        List<Long> stageList = Arrays.stream(config.getConfigValue().split(",")).map(Long::parseLong).collect(Collectors.toList());
        return opportunityStageMapper.getOpportunityStageForSalesKpi(stageList);
    }

    /**
     * 编辑商机
     */
    @Override
    public void editOpportunity(Map<String,Object> paramMap,Long opportunityId) {
        // The existing record is loaded first so that mapToEntity overlays only the keys in
        // paramMap before insertOrUpdate saves it.
        CrmOpportunity2 opportunity = crmOpportunity2Service.getById(opportunityId);
        opportunityService.mapToEntity(paramMap,opportunity);
        crmOpportunity2Service.insertOrUpdate(opportunity);
    }

    /**
     * 根据条件查询商机信息（看板用）
     */
    @Override
    public List<OpportunityAPIVo> selectOpportunityForWallChart(Page<OpportunityAPIVo> page, OpportunityQueryNoPageDto queryDto) {
        // Pass-through to OpportunityService for the wall chart list with paging.
        return opportunityService.selectOpportunityForWallChart(page,queryDto);
    }

    /**
     * 根据条件查询商机数量（看板用）
     */
    @Override
    public Integer selectOpportunityCountForWallChart(OpportunityQueryNoPageDto queryDto) {
        // Pass-through to OpportunityService for the wall chart count, using the same query DTO
        // shape as the list.
        return opportunityService.selectOpportunityCountForWallChart(queryDto);
    }

    @Override
    public SelectOppoInfoByContractIdVo selectOpportunityInfoByContractId(String yyzcContractId) {


        // The contract found by the external contract id supplies the opportunity id and product
        // list that everything below depends on.
        CrmContractVo contractVo = contractService.selectContractProductListByYyzcContractId(yyzcContractId);

        // Track records are read for the contract's opportunity with type "2" and later become the
        // follower rows.
        List<TrackRecordViewAPIVo> recordList = trackRecordAPIService.getTrackRecordDetailsBatch(Collections.singletonList(contractVo.getOpportunityId()),"2");
        OpportunityEntity opportunity = opportunityService.getById(contractVo.getOpportunityId());
        // The creator's department name and id come from the user info of the opportunity's
        // creator.
        UserInfoVo userInfo = commonService.getUserInfo(opportunity.getCreatePerson());

        SelectOppoInfoByContractIdVo vo = new SelectOppoInfoByContractIdVo();
        vo.setOpportunityId(opportunity.getOpportunityId());
        vo.setOpportunityName(opportunity.getOpportunityName());

        List<SOBCProductVo> productVoList = new ArrayList<>();
        List<OpportunityCreatorVo> creatorVoList = new ArrayList<>();
        // Each contract product yields one product row and one creator row. Product ids are stored
        // as strings and parsed to Long.
        for (CrmContractProduct product : contractVo.getContractProductList()) {
            SOBCProductVo productVo = new SOBCProductVo();
            productVo.setProductId(Long.parseLong(product.getProductId()));
            productVo.setProductName(product.getProductName());
            productVo.setProductEffeValue(product.getThisSignAmount());
            productVo.setProductDepartment(product.getOwnDepartmentName());
            productVoList.add(productVo);

            // 商机创建人
            OpportunityCreatorVo creator = new OpportunityCreatorVo();
            creator.setProductId(Long.parseLong(product.getProductId()));
            creator.setFinderName(opportunity.getCreatePersonName());
            creator.setFinderDepartment(userInfo.getStruName());
            creator.setFinderId(opportunity.getCreatePerson());
            creator.setFinderDepartmentId(userInfo.getStruId());
            creator.setProductName(product.getProductName());
            creator.setProductEffeValue(product.getThisSignAmount());
            creatorVoList.add(creator);
        }
        vo.setProductList(productVoList);
        vo.setCreatorList(creatorVoList);

        List<SOBCFollowerVo> followerVoList = new ArrayList<>();
        // Holds follower names already used, so each distinct record creator is listed once per
        // product. Records by A, B and A with two products give four follower rows.
        Set<String> createPersonNameSet = new HashSet<>();
        for (TrackRecordViewAPIVo record : recordList) {
            if (createPersonNameSet.contains(record.getCreatePersonName())) {
                continue;
            }
            for (SOBCProductVo productVo : productVoList) {
                SOBCFollowerVo followerVo = new SOBCFollowerVo();
                followerVo.setProductId(productVo.getProductId());
                followerVo.setProductName(productVo.getProductName());
                followerVo.setProductEffeValue(productVo.getProductEffeValue());
                followerVo.setFollowerName(record.getCreatePersonName());
                followerVo.setFollowerId(record.getCreatePerson());
                followerVo.setFollowerDepartment(record.getDepartmentName());
                followerVo.setFollowerDepartmentId(record.getDepartmentId());
                followerVoList.add(followerVo);
                // The name is added inside the product loop. With no products, nothing is added
                // and no follower rows are created.
                createPersonNameSet.add(record.getCreatePersonName());
            }
        }
        vo.setFollowerList(followerVoList);

        return vo;
    }

    /**
     * 根据商机ID查询商机信息
     * @param opportunityId
     * @return
     */
    @Override
    public OpportunityInfoVo selectOpportunityInfoById(Long opportunityId) {
        OpportunityInfoVo resultVo = new OpportunityInfoVo();
        // Looks the opportunity up by id without a delFlag condition, and returns null when it
        // does not exist.
        OpportunityEntity opportunity = opportunityService.getOne(new LambdaQueryWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getOpportunityId, opportunityId));
        if (ToolUtil.isEmpty(opportunity)) {
            return null;
        }
        // Loads the undeleted stages of the opportunity's own stage process to place its current
        // stage in order.
        List<OpportunityStage> stageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageProcessId, opportunity.getStageProcessId()).eq(OpportunityStage::getDelFlag, "0"));


        // The current stage must be among those stages, since get() on an empty Optional throws.
        // The current stage id is a string, so the stage's id is converted before comparing.
        OpportunityStage os = stageList.stream().filter(opportunityStage -> opportunity.getCustomerStageId().equals(String.valueOf(opportunityStage.getCustomerStageId()))).findFirst().get();
        // The stage whose stage dictionary value is "3" is the technical exchange stage named in
        // the comment below, if the process has one.
        OpportunityStage jsjlStage = stageList.stream().filter(opportunityStage -> "3".equals(opportunityStage.getStageNameValue())).findFirst().orElse(null);

        if (jsjlStage != null) {
            // Compares order numbers parsed as ints: a technical exchange stage at order 3 with a
            // current stage at order 5 gives "1", and a current stage at order 2 gives "2".
            if (Integer.parseInt(jsjlStage.getOrderNumber()) <= Integer.parseInt(os.getOrderNumber())) {
                resultVo.setAfterTechnicalExchange("1");
            } else {
                resultVo.setAfterTechnicalExchange("2");
            }
        } else {
            // 流程中没有技术交流阶段时，按阶段字典值判断
            if (Integer.parseInt("3") <= Integer.parseInt(os.getStageNameValue())) {
                // Here the literal 3 is compared with the current stage's dictionary value, so
                // value 4 gives "1" and value 2 gives "2".
                resultVo.setAfterTechnicalExchange("1");
            } else {
                resultVo.setAfterTechnicalExchange("2");
            }
        }



        resultVo.setOpportunityId(opportunityId);
        resultVo.setOpportunityName(opportunity.getOpportunityName());
        // Removes every "/" from the region label; the label must not be null.
        resultVo.setRegionLabel(opportunity.getRegionLabel().replaceAll("/",""));
        // With a customer id, the customer, its trade and its labels come from the customer
        // record, which includes pooled customers. Without one, they come from the opportunity's
        // own fields.
        if (ToolUtil.isNotEmpty(opportunity.getCustomerId())) {
            resultVo.setCustomerId(opportunity.getCustomerId());
            CustomerIncludePool customerEntity = customerIncludePoolService.getOne(new LambdaQueryWrapper<CustomerIncludePool>().eq(CustomerEntity::getCustomerId, opportunity.getCustomerId())
                    .eq(CustomerEntity::getDelFlag, "0"));
            if (ToolUtil.isNotEmpty(customerEntity)) {
                resultVo.setCustomerName(customerEntity.getCustomerName());
                // The customer attribute value is turned into its customer_type dictionary label.
                // Without a match, the label stays unset.
                List<DicVo> customerTypes = sysDicRefService.getDicListByType("customer_type");
                if (ToolUtil.isNotEmpty(customerEntity.getCustomerAttribute())) {
                    List<DicVo> temp = customerTypes.stream()
                            .filter(a -> a.getValue().equals(customerEntity.getCustomerAttribute()))
                            .collect(Collectors.toList());
                    if (ToolUtil.isNotEmpty(temp) && ToolUtil.isNotEmpty(temp.get(0))) {
                        resultVo.setCustomerAttribute(temp.get(0).getLabel());
                    }
                }
                // An "other" trade is shown as "其他/" plus the free text and takes priority over
                // the trade code's name.
                if (ToolUtil.isNotEmpty(customerEntity.getOtherTrade())) {
                    resultVo.setTrade("其他/" + customerEntity.getOtherTrade());
                } else if (ToolUtil.isNotEmpty(customerEntity.getTrade())) {
                    resultVo.setTrade(tradeApiService.getTradeName(customerEntity.getTrade()));
                }
                if (ToolUtil.isNotEmpty(customerEntity.getLabelId())) {
                    resultVo.setLabelId(customerEntity.getLabelId());
                    // Label ids are comma-separated. Empty pieces are dropped before parsing, so a
                    // trailing comma does not break Long.valueOf.
                    List<LabelVo> labelVos = labelService.listByIds(Arrays.stream(customerEntity.getLabelId().split(",")).filter(HussarUtils::isNotEmpty)
                            .map(Long::valueOf)
                            .collect(Collectors.toList()));
                    if (ToolUtil.isNotEmpty(labelVos)) {
                        resultVo.setLabelName(labelVos.stream().map(LabelVo::getLabelName).collect(Collectors.toList()));
                    }
                }
                // AI tags are appended to both the label id string and the label name list, so the
                // result shows manual labels first and AI tags after.
                if (ToolUtil.isNotEmpty(customerEntity.getAiTags())) {
                    if (HussarUtils.isNotEmpty(resultVo.getLabelId())) {
                        resultVo.setLabelId(resultVo.getLabelId() + "," + customerEntity.getAiTags());
                    } else {
                        resultVo.setLabelId(customerEntity.getAiTags());
                    }
                    // These ids are parsed without the empty-piece filter used for labelId, so
                    // every piece must be numeric.
                    List<LabelVo> labelVos = labelService.listByIds(Arrays.stream(customerEntity.getAiTags().split(","))
                            .map(Long::valueOf).collect(Collectors.toList()));
                    if (ToolUtil.isNotEmpty(labelVos)) {
                        // When manual labels were found, their list is extended in place;
                        // otherwise the AI tag names become the list.
                        if (resultVo.getLabelName() != null) {
                            resultVo.getLabelName().addAll(labelVos.stream().map(LabelVo::getLabelName).collect(Collectors.toList()));
                        } else {
                            resultVo.setLabelName(labelVos.stream().map(LabelVo::getLabelName).collect(Collectors.toList()));
                        }
                    }

                }
                if (HussarUtils.isNotEmpty(customerEntity.getCustLevel())) {
                    // The customer level code is turned into its label in the customer_level
                    // dictionary.
                    String customerLevel = sysDicRefService.getDictLabel("customer_level", customerEntity.getCustLevel());
                    resultVo.setCustomerLevel(customerLevel);
                }
            }
        } else {
            resultVo.setCustomerName(opportunity.getCustomerName());
            if (ToolUtil.isNotEmpty(opportunity.getOtherTrade())) {
                resultVo.setTrade("其他/" + opportunity.getOtherTrade());
            } else if (ToolUtil.isNotEmpty(opportunity.getTrade())) {
                resultVo.setTrade(tradeApiService.getTradeName(opportunity.getTrade()));
            }
            if (HussarUtils.isNotEmpty(opportunity.getLabelId())) {
                resultVo.setLabelId(opportunity.getLabelId());
                // The opportunity's own label ids are parsed without an empty-piece filter, so
                // every piece must be numeric.
                List<LabelVo> labelVos = labelService.listByIds(Arrays.stream(opportunity.getLabelId().split(",")).map(Long::valueOf).collect(Collectors.toList()));
                if (ToolUtil.isNotEmpty(labelVos)) {
                    resultVo.setLabelName(labelVos.stream().map(LabelVo::getLabelName).collect(Collectors.toList()));
                }
            }
        }
        // The stage is looked up again by customerStageId alone, among undeleted stages, to get
        // its display name and dictionary value.
        OpportunityStage stage = opportunityStageMapper.selectOne(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getCustomerStageId, opportunity.getCustomerStageId())
                .eq(OpportunityStage::getDelFlag, "0"));
        if (stage != null) {
            resultVo.setStage(stage.getCustomerStageName());
        }
        List<Long> trackRecordViewAPIVos = new ArrayList<>();
        // Only the number of related record ids is kept, as recordCount.
        trackRecordViewAPIVos = trackRecordAPIService.selectRelationRecordIds(opportunityId);
        resultVo.setRecordCount(trackRecordViewAPIVos.size());
        List<DicVo> dicList = sysDicRefService.getDicListByType("opportunity_win_rate");
        // The win rate code is turned into its first matching opportunity_win_rate dictionary
        // label. No match leaves winRate unset.
        List<String> labelList = dicList.stream().filter(a -> a.getValue().equals(opportunity.getOpportunityWinRate())).map(DicVo::getLabel).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(labelList)){
            resultVo.setWinRate(labelList.get(0));
        }
        if (stage != null) {
            // Stage dictionary values 3, 4 and 5 map to a quotation attribute with the same value
            // and a fixed label. Any other stage leaves both unset.
            switch (stage.getStageNameValue()) {
                case "3":
                    resultVo.setQuotationAttribute("3");
                    resultVo.setQuotationAttributeLabel("初步交流报价");
                    break;
                case "4":
                    resultVo.setQuotationAttribute("4");
                    resultVo.setQuotationAttributeLabel("商务谈判报价");
                    break;
                case "5":
                    resultVo.setQuotationAttribute("5");
                    resultVo.setQuotationAttributeLabel("投标报价");
                    break;
                default:
                    break;
            }
        }
        if (ToolUtil.isNotEmpty(opportunity.getCustomerBudget())){
            // The customer budget is stored as a string and must parse as a double.
            resultVo.setBudget(Double.parseDouble(opportunity.getCustomerBudget()));
        }
        List<OpportunityCompetitorVo> competitorVoList = new ArrayList<>();
        // Competitor rows come newest change first, and only undeleted ones are included.
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisService.list(new LambdaQueryWrapper<CompetitorAnalysis>()
                .eq(CompetitorAnalysis::getOpportunityId, opportunityId)
                .eq(CompetitorAnalysis::getDelFlag, "0")
                .orderByDesc(CompetitorAnalysis::getChangeTime));
        if (ToolUtil.isNotEmpty(competitorAnalysisList)) {
            for (CompetitorAnalysis competitorAnalysis : competitorAnalysisList) {
                OpportunityCompetitorVo vo = new OpportunityCompetitorVo();
                vo.setId(competitorAnalysis.getId());
                vo.setCompetitorId(competitorAnalysis.getCompetitorId());
                vo.setCompetitorName(competitorAnalysis.getCompetitorName());
                vo.setIsWinTheBid(competitorAnalysis.getIsSuccess());
                if (ToolUtil.isNotEmpty(competitorAnalysis.getQuoteAmount())){
                    vo.setQuotationAmount(competitorAnalysis.getQuoteAmount());
                }
                competitorVoList.add(vo);
            }
        }
        resultVo.setCompetitorList(competitorVoList);
        // Team members with role "2" on this opportunity become the pre-sale users. USER_id
        // carries the same ids as a comma-joined string, or "" when there are none.
        List<Long> userList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, opportunityId)
                        .eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getMemberRole, "2"))
                .stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
        resultVo.setPreSaleUserIds(userList);
        if(CollectionUtil.isEmpty(userList)){
            resultVo.setUSER_id("");
        }else{
            resultVo.setUSER_id(userList.stream().map(String::valueOf).collect(Collectors.joining(",")));
        }
        resultVo.setImportanceValue(opportunity.getImportance());
        if (HussarUtils.isNotEmpty(resultVo.getImportanceValue())) {
            // The importance value is shown with "星" appended, so a value of 3 becomes "3星".
            resultVo.setImportanceLabel(resultVo.getImportanceValue() + "星");
        }
        resultVo.setIsProjectApprovalValue(opportunity.getIsProjectApproval());
        if (HussarUtils.isNotEmpty(resultVo.getIsProjectApprovalValue())) {
            // Only "1" reads as "是"; any other non-empty value shows "否".
            resultVo.setIsProjectApprovalLabel("1".equals(resultVo.getIsProjectApprovalValue()) ? "是" : "否");
        }
        return resultVo;
    }

    @Override
    public List<ContactCharacterApiVo> selectContactCharacterInfoByOpportunityId(Long opportunityId) {
        // Pass-through to the mapper's contact character query for one opportunity.
        return opportunityMapper.selectContactCharacterInfoByOpportunityId(opportunityId);
    }

    @Override
    public List<ContactAPIVo> selectCustomerContactInfoByOpportunityId(Long opportunityId, String keyword) {
        // The keyword goes to the mapper unchanged, with no escaping here.
        return opportunityMapper.selectCustomerContactInfoByOpportunityId(opportunityId,keyword);
    }

    @Override
    public List<OpportunityAPIVo> selectOpportunityListByIndustryAndProduct(String trade, Long productId, Long productCategoryId,String opportunityType) {
        List<OpportunityVo> list = opportunityMapper.selectOpportunityListByIndustryAndProduct(trade,productId,productCategoryId,opportunityType);
        // The mapper returns OpportunityVo rows, which are copied into the API view.
        return HussarUtils.copyProperties(list,OpportunityAPIVo.class);
    }

    @Override
    public List<OpportunityAPIVo> selectOpportunityListByRegionAndProduct(String province, String city, Long productId, Long productCategoryId,String opportunityType) {
        List<OpportunityVo> list = opportunityMapper.selectOpportunityListByRegionAndProduct(province,city,productId,productCategoryId,opportunityType);
        // Same as the industry variant, but filtered by province and city.
        return HussarUtils.copyProperties(list,OpportunityAPIVo.class);
    }

    /**
     * 根据 商机主键集合 获取 商机主键集合
     *
     * @param businessIds
     * @return
     */
    @Override
    public List<Long> getOpportunityIdList(List<Long> businessIds) {
        // An empty or null id list gives an empty list without querying.
        if (CollectionUtil.isEmpty(businessIds)) {
            return new ArrayList<>();
        }
        // Selects only the id column of undeleted rows among the given ids, so the result is the
        // subset of businessIds that are live opportunities. Each value is cast to Long.
        return opportunityService.listObjs(
                new LambdaQueryWrapper<OpportunityEntity>()
                        .select(OpportunityEntity::getOpportunityId)
                        .in(OpportunityEntity::getOpportunityId, businessIds)
                        .eq(OpportunityEntity::getDelFlag, "0"),
                s -> (Long) s);
    }


}
