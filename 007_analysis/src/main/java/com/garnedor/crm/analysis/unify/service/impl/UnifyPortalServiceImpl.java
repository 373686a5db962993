/*
 * Builds sales-portal statistics over opportunities, products and contracts: province and product
 * totals, funnel stages, weighted forecasts, follow-up counts, period increases, an Excel funnel
 * table, paged lists and product trees. Most methods resolve the user, expand category filters
 * into product ids, turn a time range code into bounds, look up stage ids by type, fetch data
 * permissions, query a mapper and then merge, weight, sort or total the rows in memory. The
 * request dto is changed in place, so callers see the adjusted filters. A per-user cache of
 * visible opportunity ids links the contract amount and penetration methods.
 */
package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.unify.dao.OpportunityAnalysisMapper;
import com.garnedor.crm.analysis.unify.dao.PortalStatisticsMapper;
import com.garnedor.crm.analysis.unify.service.OpportunityAndAnalysisService;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo2;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.contract.service.CrmContractService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service.CrmOpportunityStage1Service;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunitySuccessRateMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.IOpportunityPermissionService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.service.ProductTypeAService;
import com.garnedor.crm.core.scene.service.CrmSceneService;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.unify.vo.PortalProvinceVo;
import com.garnedor.crm.core.unify.vo.PortalProvinceVo2;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.analysis.unify.vo.PortalFunnelVo;
import com.garnedor.crm.analysis.unify.vo.PortalProductSaleVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;
import com.garnedor.crm.core.index.vo.SalesFunnelVo;
import com.garnedor.crm.core.index.vo.SalesOpportunityProductCountVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.unify.vo.PortalProductVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.vo.DicVo;
import java.util.Arrays;
import java.util.Collections;
import com.garnedor.crm.analysis.unify.vo.OpportunityProductAmountVo;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import java.util.HashSet;
import java.util.Set;
import com.garnedor.crm.analysis.unify.dto.IncreaseStatisticsDto;
import com.garnedor.crm.analysis.unify.dto.TimeRangeDto;
import com.garnedor.crm.analysis.unify.vo.PortalIncreaseVo;
import com.garnedor.crm.analysis.utils.ChainUtil;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.index.vo.SalesCountVo;
import com.garnedor.crm.core.unify.vo.OpportunityIncreaseVo;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import java.text.DecimalFormat;
import java.time.LocalDate;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.core.opportunity.model.SuccessRateModelOne;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.model.ProductTypeA;
import com.garnedor.crm.core.unify.vo.ExcelProductVo;
import com.garnedor.crm.core.unify.vo.ExcelStageVo;
import java.util.Collection;
import java.util.stream.Stream;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import java.io.Serializable;
import java.util.Iterator;
import com.garnedor.crm.analysis.unify.vo.ProductAnalysisTreeVo;
import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.utils.ProductCategoryUtils;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import java.util.TreeSet;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import com.garnedor.crm.analysis.unify.dto.UnifyPortalAnalysisDto;
import com.garnedor.crm.analysis.unify.vo.PortalProductAmountVo;
import com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo;
import com.garnedor.crm.analysis.unify.vo.SigningAmountVo;
import com.garnedor.crm.core.contract.model.CrmContractProduct;
import com.garnedor.crm.core.contract.vo.CrmContractVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import java.time.LocalDateTime;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;
import com.garnedor.crm.analysis.unify.dto.ProductPenetrateDto;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import java.util.LinkedHashMap;
import com.garnedor.crm.analysis.unify.dto.ProductSalesForecastDto;
import com.garnedor.crm.analysis.unify.vo.ExistingAmountSearchVo;
import com.garnedor.crm.analysis.unify.vo.ProductSalesForecastVo;
import com.garnedor.crm.analysis.unify.vo.ProductSuccessRateVo;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.temporal.ChronoUnit;
import java.time.YearMonth;

/**
 * Keeps no request data in fields. Everything one call needs travels in its dto, its locals or the
 * injected collaborators below, so methods affect each other only through the dto they are handed
 * and the one cache entry of opportunity ids.
 */
@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {



    /**
     * Mapper behind most portal queries here: province rows, product lists, paged opportunity and
     * product lists, stage rows for the Excel table, and the per-product amounts that the Excel
     * table weights.
     */
    @Resource
    private UnifyPortalMapper unifyPortalMapper;



    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private ProductTypeAService productTypeAService;

    @Resource
    private CustomerService customerService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private CrmSceneService crmSceneService;

    /**
     * Despite its name this field holds a service, not an entity. getAllCustomerStage reads the
     * stage table through it.
     */
    @Resource
    private CrmOpportunityStage1Service crmOpportunityStage1;

    @Resource
    private ProductMapper productMapper;

    /**
     * Mapper for the amount rows that funnelForecastAmount weights, and for the product and
     * category rows that the tree-building methods assemble.
     */
    @Resource
    private OpportunityAnalysisMapper opportunityAnalysisMapper;

    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;

    @Resource
    ProductCategoryService productCategoryService;

    @Resource
    private IStageProcessService stageProcessService;

    @Resource
    private OpportunityAndAnalysisService opportunityAndAnalysisService;

    /**
     * Key-value configuration read by key. The keys used here are success_rate_config (JSON
     * settings for both win-rate models), stage_config (comma-separated stage ids),
     * amount_display, special_treatment_category and marketing_manager_product.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IUserBoService iUserBoService;

    @Resource
    private IOpportunityPermissionService opportunityPermissionService;

    /**
     * Mapper for the contract amount, unsigned amount, penetration, existing pipeline and sales
     * forecast list queries.
     */
    @Resource
    private PortalStatisticsMapper portalStatisticsMapper;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private CrmContractService crmContractService;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Resource
    private ISysStruService struService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private ProductService productService;

    /**
     * Raw count queries that getProductSuccessRate turns into per-product conversion rates and
     * daily opportunity averages.
     */
    @Resource
    private OpportunitySuccessRateMapper opportunitySuccessRateMapper;





    /**
     * Province view of won opportunities. It resolves the user, lets UnifyUtil.currentUserProvince
     * fill the permitted departments, queries amount and count per province for win stages, and
     * then lays those figures onto the full province list for those departments. Without permitted
     * departments an empty result object comes back, with no province list and no totals.
     */
    @Override
    public PortalProvinceSaleVo provinceCount(SalesStatisticsDto dto) {
        //账号
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            // An account name overrides the current user id. The first user with that account
            // wins, and an unknown account leaves the id that was passed in unchanged.
            List<SysUsers> listUser = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(listUser) && listUser.size() > 0) {
                dto.setCurrentUserId(listUser.get(0).getId());
            }
        }
        // Created before the early exit, so every return path hands back this object, possibly
        // empty.
        PortalProvinceSaleVo portalProvinceSaleVo = new PortalProvinceSaleVo();
        //查询维度
        dto.setChooseType("1");
        //用户机构判断
        UnifyUtil.currentUserProvince(dto);
        //是否排序
        if (dto.getRanking()==null){
            // Ranking defaults to off, in which case the province list keeps the order the
            // province query returns it in.
            dto.setRanking(false);
        }
        //根据数量等进行排序
        if (dto.getChooseQuery()==null){
            // The sort key defaults to "2", which the ranking step below treats as amount; "1"
            // sorts by count instead.
            dto.setChooseQuery("2");
        }
        // Stops before any stage or time lookup when the user has no permitted departments, so no
        // query runs at all for such users.
        if ("1".equals(dto.getChooseType()) && CollectionUtil.isEmpty(dto.getPermissionDeptIds())) {
            return portalProvinceSaleVo;
        }
        //查询时间
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            // Only a non-empty range code is resolved. Otherwise whatever start and end the dto
            // already holds is passed on to the query.
            IndexUtil.getCurrentTimeRange(dto);
        }
        //赢单进度
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Win stage ids across all processes from the stage API. The province query counts only
        // opportunities sitting in these stages.
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        dto.setDelFlag("0");
        //赢单阶段
        dto.setWinStateIds(winStageIdList);
        //统计省份销售数据
        List<PortalProvinceVo> provinceAmountVos = unifyPortalMapper.selectProvinceVo(dto);
        //设置所有
        portalProvinceSaleVo.setProvince(provinceAmountVos);
        //设置总计数量
        if (CollectionUtil.isNotEmpty(provinceAmountVos)) {
            // Totals are taken from the aggregated query rows before they are merged into the
            // province list, so the header figures do not depend on the merge or the ranking
            // below.
            portalProvinceSaleVo.setTotalAmount(provinceAmountVos.stream().mapToDouble(PortalProvinceVo::getOpportunityAmount).sum());
            portalProvinceSaleVo.setTotalCount(provinceAmountVos.stream().mapToInt(PortalProvinceVo::getOpportunityCount).sum());
            if ("1".equals(dto.getChooseType())) {
                // Every province within the permitted departments gets a row, including provinces
                // with no matching figures; those keep the values this query returned for them.
                List<PortalProvinceVo> portalProvinceVos = unifyPortalMapper.selectProvinceList(dto.getPermissionDeptIds());
                for (PortalProvinceVo portalProvince : portalProvinceVos) {
                    for (PortalProvinceVo provinceAmount : provinceAmountVos) {
                        // Province ids are compared with equals, so both sides must be the same
                        // boxed type. The first matching row is copied and the inner scan stops.
                        if (portalProvince.getProvinceId().equals(provinceAmount.getProvinceId())) {
                            // A null figure on the matched row becomes 0, so a matched province
                            // never carries a null amount or count.
                            portalProvince.setOpportunityAmount(provinceAmount.getOpportunityAmount() == null ? 0D : provinceAmount.getOpportunityAmount());
                            portalProvince.setOpportunityCount(provinceAmount.getOpportunityCount() == null ? 0 : provinceAmount.getOpportunityCount());
                            break;
                        }
                    }
                    // Strips two fixed suffix markers from the display name, so "A省区（筹）" is shown
                    // as "A". The replacement runs for every province, matched or not.
                    portalProvince.setProvinceName(portalProvince.getProvinceName().replace("省区", "").replace("（筹）", ""));
                }
                //判断是否需要排序
                if (dto.getRanking() && "2".equals(dto.getChooseQuery())){
                    //按照商机总金额降序排列
                    portalProvinceVos = portalProvinceVos.stream()
                            .sorted(Comparator.comparing(PortalProvinceVo::getOpportunityAmount).reversed())
                            .collect(Collectors.toList());
                }else if (dto.getRanking() && "1".equals(dto.getChooseQuery())){
                    //按照商机总数降序排列
                    portalProvinceVos = portalProvinceVos.stream()
                            .sorted(Comparator.comparing(PortalProvinceVo::getOpportunityCount).reversed())
                            .collect(Collectors.toList());
                }
                // The merged and possibly sorted list replaces the raw query rows only on the
                // province dimension; on any other dimension the raw rows set earlier stay in
                // place.
                portalProvinceSaleVo.setProvince(portalProvinceVos);
            }
        }
        return portalProvinceSaleVo;
    }

    /**
     * 获取销售阶段
     */
    @Override
    public List<CrmOpportunityStage1> getAllCustomerStage() {
        // Undeleted stages in ascending order number. The arguments to orderBy mean the clause is
        // applied and sorts ascending.
        return crmOpportunityStage1.list(new LambdaQueryWrapper<CrmOpportunityStage1>()
                .eq(CrmOpportunityStage1::getDelFlag, "0")
                .orderBy(true, true, CrmOpportunityStage1::getOrderNumber));
    }

    /**
     * 销售管理数据统计查询
     *
     * @param dto 销售管理数据统计查询条件
     * @return 返回销售管理数据统计数据
     */
    @Override
    public List<PortalProvinceSaleVo2> provinceCount2(SalesStatisticsDto dto) {

        // Category filters are turned into product ids first, so the province query and its
        // product condition see the combined product list.
        this.setProductIdByCategory(dto);

        //账号
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> listUser = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(listUser) && listUser.size() > 0) {
                dto.setCurrentUserId(listUser.get(0).getId());
            }
        }

        //查询维度
        dto.setChooseType("1");
        //用户机构判断
        UnifyUtil.currentUserProvince(dto);
        //是否排序
        if (dto.getRanking()==null){
            dto.setRanking(false);
        }
        //根据数量等进行排序
        if (dto.getChooseQuery()==null){
            dto.setChooseQuery("2");
        }
        // No permitted departments gives an empty list rather than null, so callers can iterate
        // the result without a check.
        if ("1".equals(dto.getChooseType()) && CollectionUtil.isEmpty(dto.getPermissionDeptIds())) {
            return new ArrayList<>();
        }
        //查询时间
        if (StringUtil.isNotBlank(dto.getTimeRange())) {
            DateConvertVo dateConvertVo;
            // CrmDateUtils.getCurrentTime maps the code to a start and end. A null result leaves
            // any bounds already on the dto untouched.
            dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        dto.setDelFlag("0");
        // Stage types "00", "10" and "20" select ongoing and won stages, the same split the
        // forecast method uses. Lost and other stage types are never counted here.
        List<String> stageTypes = new ArrayList<>();
        stageTypes.add("00");
        stageTypes.add("10");
        stageTypes.add("20");
        List<Long> stageProcessIds = new ArrayList<>();
        // Without a process id, stages of every published, undeleted process are included.
        // listObjs reads the selected column and converts each value through toString to Long.
        if(ToolUtil.isEmpty(dto.getStageProcessId())) {
            stageProcessIds = stageProcessService.listObjs(new LambdaQueryWrapper<StageProcessEntity>().select(StageProcessEntity::getStageProcessId)
                            .eq(StageProcessEntity::getDelFlag, "0")
                            .eq(StageProcessEntity::getPublishStatus, "1"),
                    s -> Long.valueOf(s.toString()));
        }else {
            stageProcessIds.add(dto.getStageProcessId());
        }
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .in(OpportunityStage::getStageProcessId, stageProcessIds)
                .in(OpportunityStage::getStageType, stageTypes)
                .eq(OpportunityStage::getDelFlag, "0"));
        List<PortalProvinceSaleVo2> portalProvinceSaleList = new ArrayList<>();
        // No matching stages means nothing to count, so an empty list is returned before the
        // province query runs.
        if(CollectionUtil.isEmpty(opportunityStageList)){
            return portalProvinceSaleList;
        }
        // The stage ids are handed to the mapper through the dto, which therefore still holds them
        // after the call returns.
        List<Long> stageIds = opportunityStageList.stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setStageIds(stageIds);
        //统计省份销售数据
        List<PortalProvinceVo2> provinceAmountVos = unifyPortalMapper.selectProvinceVo2(dto);
        // No figures at all returns an empty list instead of provinces filled with zeros.
        if(CollectionUtil.isEmpty(provinceAmountVos)){
            return new ArrayList<>();
        }

        // One entry per permitted province. Each entry gets every selected stage, zero-filled
        // where the query returned nothing for that province and stage.
        List<PortalProvinceVo> portalProvinceVos = unifyPortalMapper.selectProvinceList(dto.getPermissionDeptIds());
        for(PortalProvinceVo provinceVo : portalProvinceVos){
            PortalProvinceSaleVo2 province = new PortalProvinceSaleVo2();
            province.setProvinceId(provinceVo.getProvinceId());
            province.setProvinceName(provinceVo.getProvinceName());
            List<PortalProvinceVo2> ppvList = new ArrayList<>();
            // Keyed by stage name, so stages of different processes that share a name fold into
            // one entry per province.
            Map<String, PortalProvinceVo2> portalProvinceVo2Map = new HashMap<>();
            for(int j = 0 ; j < opportunityStageList.size() ; j ++){
                OpportunityStage stage = opportunityStageList.get(j);
                PortalProvinceVo2 provinceVo2 = new PortalProvinceVo2();
                provinceVo2.setProvinceId(provinceVo.getProvinceId());
                provinceVo2.setProvinceName(provinceVo.getProvinceName());
                provinceVo2.setCustomerStageId(String.valueOf(stage.getCustomerStageId()));
                provinceVo2.setCustomerStageName(stage.getCustomerStageName());
                provinceVo2.setStageType(stage.getStageType());
                provinceVo2.setOpportunityAmount(0D);
                provinceVo2.setOpportunityCount(0);
                for (int k = 0; k < provinceAmountVos.size(); k++) {
                    PortalProvinceVo2 pro = provinceAmountVos.get(k);
                    // Stage ids are compared as text because the query rows carry the stage id as
                    // a String while the stage entity holds a Long.
                    if(provinceVo.getProvinceId().equals(pro.getProvinceId()) && String.valueOf(stage.getCustomerStageId()).equals(pro.getCustomerStageId())){
                        provinceVo2.setOpportunityAmount(pro.getOpportunityAmount());
                        provinceVo2.setOpportunityCount(pro.getOpportunityCount());
                        // The matched row is removed from the shared result list, so it cannot be
                        // matched again for another province or stage.
                        provinceAmountVos.remove(k);
                    }
                }
                // Merging example: stage ids 11 and 27 share a name, with amounts 100 and 50 and
                // counts 2 and 1. The entry ends with id "11,27", amount 150 and count 3.
                PortalProvinceVo2 portalProvinceVo = portalProvinceVo2Map.get(provinceVo2.getCustomerStageName());
                if(ToolUtil.isEmpty(portalProvinceVo)){
                    portalProvinceVo2Map.put(provinceVo2.getCustomerStageName(), provinceVo2);
                }else {
                    portalProvinceVo.setOpportunityAmount(portalProvinceVo.getOpportunityAmount() + provinceVo2.getOpportunityAmount());
                    portalProvinceVo.setOpportunityCount(portalProvinceVo.getOpportunityCount() + provinceVo2.getOpportunityCount());
                    portalProvinceVo.setCustomerStageId(portalProvinceVo.getCustomerStageId() + "," + provinceVo2.getCustomerStageId());
                    portalProvinceVo2Map.put(portalProvinceVo.getCustomerStageName(), portalProvinceVo);
                }
            }
            // The stage dictionary is read once per province. It fixes the output order of stages,
            // and stage names missing from the dictionary are dropped from that province's list.
            List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
            for (DicSingle dicSingle : dicSingles ){
                PortalProvinceVo2 portalProvinceVo2 = portalProvinceVo2Map.get(dicSingle.getLabel());
                if (ToolUtil.isNotEmpty(portalProvinceVo2)){
                    ppvList.add(portalProvinceVo2);
                }
            }
            province.setStageList(ppvList);
            portalProvinceSaleList.add(province);
        }
        return portalProvinceSaleList;
    }



    /**
     * Product view. For each product, opportunity count and amount are split between province
     * companies and other departments, summed into header totals, and the product list is sorted
     * by amount or count. When either query returns nothing, the product list is returned as the
     * mapper gave it, without totals or sorting.
     */
    @Override
    public PortalProductSaleVo productCount(SalesStatisticsDto dto) {
        //查询用户权限
        SecurityUser user;
        if (ToolUtil.isNotEmpty(dto.getCurrentUserId())){
            // The security user is resolved from the id present on entry, before the account name
            // lookup below, so permissions follow that user even if the account name points at
            // someone else.
            user = iUserBoService.selectSecurityByUserId(dto.getCurrentUserId());
        }else{
            user = BaseSecurityUtil.getUser();
        }
        //产品性质筛选--》转换为产品id
        setProductIdByCategory(dto);
        //账号赋值
        if(ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())){
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users) && users.size()>0){
                dto.setCurrentUserId(users.get(0).getId());
            }
        }
        PortalProductSaleVo portalProductSaleVo = new PortalProductSaleVo();
        //成交阶段id
        List<Long> successStageIds =opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .eq(OpportunityStage::getStageType, "20")
                .eq(OpportunityStage::getDelFlag, "0"),t -> Long.valueOf(t.toString()));
        dto.setSuccessStageIds(successStageIds);
        dto.setDelFlag("0");
        //根据时间和范围 设置开始时间
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        //获取权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        //筛选默认
        if(StringUtil.isBlank(dto.getChooseQuery())){
            dto.setChooseQuery("2");
        }
        //计算各数据结果
        //获取全部指标
        user.getRolesList();
        // Products to report on. Their counts and amounts are filled in from the second query,
        // matched by product id.
        List<PortalProductVo> productList= unifyPortalMapper.selectProductList(dto);
        //查询所有省公司id
        List<Long> provinceIdList = commonMapper.selectAllProvinceStruId();
        String provinceIdStr = CollectionUtil.join(provinceIdList, ",");
        //赋值省公司id
        dto.setProvinceIdStr(provinceIdStr);
        //查询商机的产品覆盖数和产品金额
        List<SalesOpportunityProductCountVo> productAmountAndCountList = unifyPortalMapper.selectOpportunityAmountAndCount(dto,opportunityPermissionDto,campaignPermissionDto);
        if(ToolUtil.isNotEmpty(productList) && ToolUtil.isNotEmpty(productAmountAndCountList)){
            //表头数据
            int bgTotalCount = 0;
            double bgTotalAmount = 0;
            int provinceTotalCount = 0;
            double provinceTotalAmount = 0;
            //产品数据入参
            for (PortalProductVo productVo : productList) {
                // These flags let the inner scan stop as soon as both department types have been
                // found for the current product.
                boolean bgFlag = false;
                boolean provinceFlag = false;
                //各个产品的数据
                for (SalesOpportunityProductCountVo countVo : productAmountAndCountList) {
                    //省公司
                    if(String.valueOf(productVo.getProductId()).equals(String.valueOf(countVo.getProductId())) && "1".equals(countVo.getDeptType())){
                        productVo.setProvinceCount(countVo.getProductCount());
                        productVo.setProvinceAmount(countVo.getProductAmount());
                        provinceFlag = true;
                    }else if (String.valueOf(productVo.getProductId()).equals(String.valueOf(countVo.getProductId())) && "0".equals(countVo.getDeptType())) {
                        productVo.setBgCount(countVo.getProductCount());
                        productVo.setBgAmount(countVo.getProductAmount());
                        bgFlag = true;
                    }
                    if (bgFlag && provinceFlag){
                        break;
                    }
                }
                //赋值当前柱状图的金额和数量
                productVo.setTotalCount(productVo.getBgCount()+productVo.getProvinceCount());
                productVo.setTotalAmount(productVo.getBgAmount()+productVo.getProvinceAmount());
                //当前所有产品的数据
                bgTotalCount = bgTotalCount + productVo.getBgCount();
                bgTotalAmount = bgTotalAmount + productVo.getBgAmount();
                provinceTotalCount = provinceTotalCount + productVo.getProvinceCount();
                provinceTotalAmount = provinceTotalAmount + productVo.getProvinceAmount();
            }
            //赋值各类部数据
            portalProductSaleVo.setBgTotalCount(bgTotalCount);
            portalProductSaleVo.setBgTotalAmount(bgTotalAmount);
            portalProductSaleVo.setProvinceTotalCount(provinceTotalCount);
            portalProductSaleVo.setProvinceTotalAmount(provinceTotalAmount);
            // Choice "2" sorts by total amount; any other value sorts by total count. Both sorts
            // are descending.
            if("2".equals(dto.getChooseQuery())) {
                //根据金额降序排列
                productList = productList.stream().sorted(Comparator.comparing(PortalProductVo::getTotalAmount).reversed()).collect(Collectors.toList());
            }else{
                //根据数量降序排列
                productList = productList.stream().sorted(Comparator.comparing(PortalProductVo::getTotalCount).reversed()).collect(Collectors.toList());
            }
        }
        //赋值各个产品数据
        portalProductSaleVo.setProduct(productList);
        return portalProductSaleVo;
    }

    /**
     * Funnel chart. It builds an OpportunityDto from the request filters, gets per-stage rows from
     * the analysis service by amount or by product count, merges stages that share a name and
     * orders them by the stage dictionary. When no stage ids apply, the result object is returned
     * without a funnel.
     */
    @Override
    public PortalFunnelVo funnel(SalesStatisticsDto dto) {
        //产品性质筛选--》转换为产品id
        setProductIdByCategory(dto);
        //账号赋值
        if(ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())){
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users) && users.size()>0){
                dto.setCurrentUserId(users.get(0).getId());
            }
        }else{
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        //构造商机筛选条件
        OpportunityDto funnelDto = new OpportunityDto();
        //设置返回vo
        PortalFunnelVo funnelVo = new PortalFunnelVo();
        //赋值商机查询条件
        funnelDto.setIsPending(dto.getIsPending());
        //初始化我的商机
        funnelDto.setOpportunityView("1");
        funnelDto.setDelFlag("0");
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            // The range code itself is passed on as endTime. Only code "6" also copies the
            // explicit start and end dates from the request.
            funnelDto.setEndTime(dto.getTimeRange());
            if ("6".equals(dto.getTimeRange())) {
                funnelDto.setStartDate(dto.getStartTime());
                funnelDto.setEndDate(dto.getEndTime());
            }
        }
        //商机范围筛选--》部门
        if(dto.getDeptIds()!=null && !dto.getDeptIds().isEmpty()){
            List<String> deptList = new ArrayList<>();
            for(Long deptId:dto.getDeptIds()){
                deptList.add(deptId.toString());
            }
            funnelDto.setOwnDepartments(deptList);
        }
        //商机范围筛选--》选择人员
        if(dto.getUserIds()!=null && !dto.getUserIds().isEmpty()){
            List<String> userList = new ArrayList<>();
            for(Long userId:dto.getUserIds()){
                userList.add(userId.toString());
            }
            funnelDto.setChargePersonIds(userList);
        }
        //商机范围筛选--》产品
        if(dto.getProducts()!=null && !dto.getProducts().isEmpty()){
            List<String> productList = new ArrayList<>();
            for(Long productId:dto.getProducts()){
                productList.add(productId.toString());
            }
            funnelDto.setProducts(productList);
        }
        //设置查询阶段
        List<Map<String, Object>> oppoFunnelList = new ArrayList<>(16);
        List<Long> stageIds = new ArrayList<>();
        //阶段流程不为空，根据阶段流程转换阶段ids
        if(ToolUtil.isNotEmpty(dto.getStageProcessId())){
            StageMergeListDto stageMergeListDto = new StageMergeListDto();
            stageMergeListDto.setModuleId(Long.valueOf("2"));
            stageMergeListDto.setStageProcessId(Collections.singletonList(dto.getStageProcessId()));
            //未合并的商机阶段
            stageMergeListDto.setMerge(false);
            stageMergeListDto.setStageTypeList(Arrays.asList("00", "10", "20"));
            List<StageMergeListVo> onGoingStages = stageProcessService.getStageMergeListByModule(stageMergeListDto);
            stageIds = onGoingStages.stream().map(StageMergeListVo::getStageId).map(Long::valueOf).collect(Collectors.toList());
        }else{
            //ids转换为Long类型
            stageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                    .select(OpportunityStage::getCustomerStageId)
                    .in(OpportunityStage::getStageType, Arrays.asList("00", "10", "20"))
                    .eq(OpportunityStage::getDelFlag,"0"),s -> Long.valueOf(s.toString()));

        }
        // No stages means no funnel; the result object goes back with its funnel left unset.
        if (CollectionUtil.isEmpty(stageIds)) {
            return funnelVo;
        }
        //赋值各个阶段ids
        funnelDto.setStageIds(stageIds);
        //赋值市场活动ids
        funnelDto.setCampaignIds(dto.getCampaignIds());
        //赋值商机来源ids
        funnelDto.setOpportunityFroms(dto.getOpportunityFroms());
        // Choice "1" sums opportunity amounts and "2" counts products. Any other value leaves the
        // row list empty, which yields an empty funnel.
        if("1".equals(dto.getFunnelChoose())){
            //商机金额合计--漏斗图
            oppoFunnelList = opportunityAndAnalysisService.selectCrmOpportunityFunnelCount(funnelDto);
        }else if("2".equals(dto.getFunnelChoose())){
            //商机产品数合计--漏斗图
            oppoFunnelList = opportunityAndAnalysisService.selectCrmOpportunityFunnelProductCount(funnelDto);
        }
        List<SalesFunnelVo> funnelList = new ArrayList<>(16);
        //赋值
        for (Map<String, Object> map : oppoFunnelList) {
            // Each row map is converted to SalesFunnelVo through a fastjson round trip, so the map
            // keys must match that class's property names.
            SalesFunnelVo salesFunnelVo = JSONObject.parseObject(JSONObject.toJSONString(map), SalesFunnelVo.class);
            funnelList.add(salesFunnelVo);
        }
        //获得机会阶段的排序
        List<DicVo> dicList = sysDicRefService.getDicListByType("salesProcess_StageList");
        // 合并具有相同 stageName 的数据
        Map<String, SalesFunnelVo> mergedMap = new HashMap<>();
        // Merging example: stage ids "3" and "9" share a name, with counts 2 and 4 and amounts
        // "100" and "50.5". The merged row has id "3,9", count 6 and amount "150.5". Amounts are
        // parsed as doubles, so a missing or non-numeric amount throws.
        for (SalesFunnelVo vo : funnelList) {
            String stageName = vo.getStageName();
            if (mergedMap.containsKey(stageName)) {
                // 合并相同阶段名称的数据
                SalesFunnelVo existingVo = mergedMap.get(stageName);
                existingVo.setStageId(existingVo.getStageId() + "," + vo.getStageId());
                existingVo.setOpportunityCount(existingVo.getOpportunityCount() + vo.getOpportunityCount());
                existingVo.setOpportunityAmount(String.valueOf(Double.parseDouble(existingVo.getOpportunityAmount()) + Double.parseDouble(vo.getOpportunityAmount())));
            } else {
                // 添加新的阶段名称数据
                mergedMap.put(stageName, new SalesFunnelVo(vo.getStageId(), stageName, vo.getOpportunityCount(), vo.getOpportunityAmount()));
            }
        }
        // 设置合并后的funnelList
        funnelList = new ArrayList<>();
        // Only stage names found in the dictionary are kept, in dictionary order; merged stages
        // with any other name are dropped.
        for (DicVo dicVo : dicList) {
            if(mergedMap.get(dicVo.getLabel())!=null) {
                funnelList.add(mergedMap.get(dicVo.getLabel()));
            }
        }
        funnelVo.setFunnel(funnelList);
        return funnelVo;
    }


    /**
     * Returns the weighted sum as a string. Funnel choice "1" weights opportunity amounts and "2"
     * weights product sell prices. Success rate model "1" uses configured rates per stage, or per
     * product and stage; model "2" uses the dictionary rate for each opportunity's win-rate value.
     */
    @Override
    public String funnelForecastAmount(SalesStatisticsDto dto) {
        // Category filters become product ids first. The resulting product list then decides both
        // which rates are loaded and whether the per-opportunity branch below is taken.
        this.setProductIdByCategory(dto);
        // The mapper queries read salesStatisticsDto, so the time range goes onto it, while the
        // stage id lists below are set on dto.
        SalesStatisticsDto salesStatisticsDto = this.salesStatisticsDtoHandling(dto);

        if (StringUtil.isNotBlank(dto.getTimeRange())) {
            //得到时间范围
            salesStatisticsDto.setTimeRange(dto.getTimeRange());
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(
                    salesStatisticsDto.getTimeRange());
            if (dateConvertVo != null) {
                salesStatisticsDto.setStartTime(dateConvertVo.getStartDate());
                salesStatisticsDto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        List<Long> stageProcessIds = new ArrayList<>();
        // Without a stage process id, all published, undeleted processes are included.
        if(ToolUtil.isEmpty(dto.getStageProcessId())){
           stageProcessIds = stageProcessService.listObjs(
                    new LambdaQueryWrapper<StageProcessEntity>().select(StageProcessEntity::getStageProcessId)
                            .eq(StageProcessEntity::getDelFlag, "0").eq(StageProcessEntity::getPublishStatus, "1")
                    , s -> Long.valueOf(s.toString()));
        }else{
            stageProcessIds.add(dto.getStageProcessId());
        }


        List<Long> stageIds = new ArrayList<>();

        // Stage types "00" and "10" count as ongoing and "20" as won. Only these stages enter the
        // forecast.
        List<Long> ongoingStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>().select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageType, Arrays.asList("00", "10")).in(OpportunityStage::getStageProcessId, stageProcessIds).eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>().select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageType, Arrays.asList("20")).in(OpportunityStage::getStageProcessId, stageProcessIds).eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        StageTypeDto stageTypeDto =new StageTypeDto();
        stageTypeDto .setStageAbandonConvert(true);
        stageTypeDto .setStageLose(true);
        StageSelectDto  stageSelectDto= stageProcessApiService.getStageIdByType(stageTypeDto);
        List<Long> loseStageIds=stageSelectDto.getStageLose();
        // The lost-stage list also holds abandoned-conversion stages, and addAll writes into the
        // list returned for lost stages.
        loseStageIds.addAll(stageSelectDto.getStageAbandonConvert());
        // These lists go onto the dto because the product branch below reads the won stages
        // through dto.getSuccessStageIds rather than the local list.
        dto.setOngoingStageIds(ongoingStageIds);
        dto.setSuccessStageIds(successStageIds);
        stageIds.addAll(ongoingStageIds);
        stageIds.addAll(successStageIds);
        // With neither ongoing nor won stages, the result is "0.00" and no amounts are queried.
        if (CollectionUtil.isEmpty(stageIds)) {
            return "0.00";
        }
        dto.setStageIds(stageIds);
        // Opportunity ids from the API service limit both amount queries below; only opportunities
        // in this list are weighted.
        List<Long> opportuntiyIdList = opportunityAPIService.getOpportunityIdList();
        Map<String, SuccessRateVo> successRateVoMap = new HashMap<>();
        Map<String, Integer> successRateDicMap = new HashMap<>();
        // The success_rate_config JSON holds both models. modelOneConfig and modelTwoConfig are
        // read right away, so both must be present in the stored value.
        String configStr = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        OpportunitySuccessRateConfig rateConfig = HussarUtils.readJson(configStr, OpportunitySuccessRateConfig.class);
        boolean  productStageSRateFlag = false;
        // 模式1下是否包含赢单
        boolean modelOneIncludeWin="1".equals(rateConfig.getModelOneConfig().getIncludeWin());
        // 模式2下是否包含赢单
        boolean modelTwoIncludeWin="1".equals(rateConfig.getModelTwoConfig().getIncludeWin());
            // A success rate model other than "1" or "2" leaves both rate maps empty, and the
            // stage loop below then adds nothing.
            if("1".equals(dto.getSuccessRateModel())){
                //模式1成功率
                productStageSRateFlag="2".equals(rateConfig.getModelOneConfig().getDistinguishProduct());
                List<SuccessRateVo>  successRateVoList =new ArrayList<>();
                if(productStageSRateFlag){
                    // Per-product rates are fetched only for the requested products; without
                    // per-product rates, stage-only rates are loaded with a null product filter.
                    successRateVoList=opportunitySuccessRateAPIService.getSuccessRate(dto.getProducts(), stageIds);
                }else{
                    successRateVoList=opportunitySuccessRateAPIService.getSuccessRate(null, stageIds);
                }
                // Keys join the product id and stage id strings with no separator. For example,
                // product 12 at stage 34 gives "1234", a stage-only rate gives "34", and a rate
                // with neither gives "key". On duplicate keys the first rate is kept.
                successRateVoMap = successRateVoList
                        .stream()
                        .collect(Collectors.toMap(successRateVo1 -> {
                            Long productId = successRateVo1.getProductId();
                            Long stageId1 = successRateVo1.getStageId();
                            String key = "";
                            if (productId != null) {
                                key += productId.toString();
                            }
                            if (stageId1 != null) {
                                key += stageId1.toString();
                            }
                            if (StringUtil.isEmpty(key)) {
                                return "key";
                            }
                            return key;
                        }, successRateVo1 -> successRateVo1, (key1, key2) -> key1));
            }
            if("2".equals(dto.getSuccessRateModel())){
                //模式2成功率
                List<SuccessRateDic> successRateDics = rateConfig.getModelTwoConfig().getSuccessRateDic();
                // Collectors.toMap without a merge function throws on duplicate dictionary values,
                // so each value must appear only once.
                successRateDicMap = successRateDics
                        .stream()
                        .collect(Collectors.toMap(SuccessRateDic::getValue, SuccessRateDic::getSuccessRateValue));
            }
        List<OpportunityProductAmountVo> list;
         // The opportunity-level query is used only for funnel "1" with no product filter. Every
         // other case reads product rows, which the per-opportunity branch below needs.
         if ("1".equals(dto.getFunnelChoose()) && CollectionUtil.isEmpty(dto.getProducts())) {
             list=opportunityAnalysisMapper.selectOpportunityAmount(salesStatisticsDto, opportuntiyIdList);
         }else{
             list=opportunityAnalysisMapper.selectOpportunityProductAmount(salesStatisticsDto, opportuntiyIdList);
         }
        if (CollectionUtil.isEmpty(list)) {
            // No rows gives null, while the no-stage case above gives "0.00", so callers must
            // handle both.
            return null;
        }
        // Collectors.groupingBy throws on a null key, so every row must carry a stage id.
        Map<Long, List<OpportunityProductAmountVo>> stageListMap = list
                .stream().collect(Collectors.groupingBy(OpportunityProductAmountVo::getCustomerStageId));
        // Running forecast, added to stage by stage and opportunity by opportunity.
        Double forecastAmount = 0D;
        List<Long> productIdList=dto.getProducts();
        for (Long stageId : stageListMap.keySet()) {
            List<OpportunityProductAmountVo> opportunityProductAmountVoList = stageListMap.get(stageId);
            if (CollectionUtil.isEmpty(opportunityProductAmountVoList)) {
                continue;
            }
            // Without a product filter, mode 1 weights each stage's total and mode 2 weights each
            // row. Product filters take the per-opportunity branch below.
            if(CollectionUtil.isEmpty(productIdList)){
                // The rate starts at 0 for every stage, so in mode 1 a lost or abandoned stage
                // adds nothing.
                Double rate = 0D;
                // 模式一
                if ("1".equals(dto.getSuccessRateModel())) {
                    try {
                        // Won stages count in full only when mode 1 includes wins. Lost and
                        // abandoned stages keep rate 0, and any other stage without a configured
                        // rate is skipped.
                        if (successStageIds.contains(stageId)) {
                            if (rateConfig.getModelOneConfig() != null && modelOneIncludeWin) {
                                rate = 1D;
                            } else {
                                rate = 0D;
                            }
                        } else if (!loseStageIds.contains(stageId)) {
                            // Only rates stored without a product id match this stage-only key.
                            SuccessRateVo successRateVo = successRateVoMap.get(stageId.toString());
                            if (successRateVo == null || StringUtil.isEmpty(successRateVo.getSuccessRate())) {
                                continue;
                            }
                            // 成功率计算
                            rate = Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100;
                        }
                        double sumStageAmount = 0D;
                        if ("1".equals(dto.getFunnelChoose())) {
                            Set<Long> opportunityIds = new HashSet<>();
                            for (OpportunityProductAmountVo opportunityProductAmountVo : opportunityProductAmountVoList) {
                                if (opportunityProductAmountVo.getOpportunityAmount() != null) {
                                    sumStageAmount += opportunityProductAmountVo.getOpportunityAmount();
                                }
                            }
                        }
                        if ("2".equals(dto.getFunnelChoose())) {
                            for (OpportunityProductAmountVo opportunityProductAmountVo : opportunityProductAmountVoList) {
                                if (opportunityProductAmountVo.getSellPrice() != null) {
                                    sumStageAmount += opportunityProductAmountVo.getSellPrice();
                                }
                            }
                        }
                        // For example, amounts 1000 and 500 at "40%" add 600.
                        forecastAmount += sumStageAmount * rate;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // 模式二
                if ("2".equals(dto.getSuccessRateModel())) {
                    // 2.1如果设置包含赢单，则赢单预计成交金额为商机金额
                    if (successStageIds.contains(stageId)) {
                        // In mode 2 a won stage adds its full amounts only when wins are included;
                        // otherwise it adds nothing.
                        if (rateConfig.getModelTwoConfig() != null && modelTwoIncludeWin) {
                            for (OpportunityProductAmountVo opa : stageListMap.get(stageId)) {
                                Double sumStageAmount  = 0D;
                                if ("1".equals(dto.getFunnelChoose())) {
                                    if(opa.getOpportunityAmount() != null){
                                        sumStageAmount += opa.getOpportunityAmount();
                                    }
                                }else if("2".equals(dto.getFunnelChoose())) {
                                    if(opa.getSellPrice() != null){
                                        sumStageAmount += opa.getSellPrice();
                                    }
                                }
                                forecastAmount += sumStageAmount;
                            }
                        }
                        continue;
                        // 2.2赢率值根据配置中赢单概率
                    } else if (loseStageIds.contains(stageId)) {
                        // 流失为0，continue跳过
                        continue;
                    } else {
                        for (OpportunityProductAmountVo opa : stageListMap.get(stageId)) {
                            // The mode 2 dictionary is keyed by the opportunity's win-rate value,
                            // so an entry of 60 gives 0.6.
                            if (successRateDicMap.containsKey(opa.getOpportunityWinRate())) {
                                rate = Double.valueOf(successRateDicMap.get(opa.getOpportunityWinRate())) / 100;
                            }
                            Double sumStageAmount  = 0D;
                            if ("1".equals(dto.getFunnelChoose())) {
                                if(opa.getOpportunityAmount() != null){
                                    sumStageAmount += opa.getOpportunityAmount();
                                }

                            } else if("2".equals(dto.getFunnelChoose())) {
                                if(opa.getSellPrice() != null){
                                    sumStageAmount += opa.getSellPrice();
                                }
                            }
                            forecastAmount += sumStageAmount * rate;
                        }
                        continue;
                    }
                }
                // A success rate model other than "1" or "2" leaves the stage out.
                continue;
            }
            // 分阶段/商机的产品
            Map<Long, List<OpportunityProductAmountVo>> productAmountMap = opportunityProductAmountVoList
                    .stream().collect(Collectors.groupingBy(OpportunityProductAmountVo::getOpportunityId));
            // 商机金额
            if ("1".equals(dto.getFunnelChoose())) {
                // Each opportunity's product rows are weighted one by one and the weighted sum is
                // then averaged over its rows, as the example further down shows.
                for (Long key : productAmountMap.keySet()) {
                    List<OpportunityProductAmountVo> opportunityProductAmountVos = productAmountMap.get(key);
                    if (CollectionUtil.isEmpty(opportunityProductAmountVos)) {
                        continue;
                    }
                    Double sumOpportuntyAmount = 0D;
                    for (OpportunityProductAmountVo amountVo : opportunityProductAmountVos) {
                        // The lookup key must match the map keys built above: product id then
                        // stage id with no separator when rates are split by product, or the stage
                        // id alone otherwise.
                        String mapKey = null;
                        if(productStageSRateFlag){
                            mapKey = amountVo.getProductId().toString()+
                                    amountVo.getCustomerStageId().toString();
                        }else{
                            mapKey =amountVo.getCustomerStageId().toString();
                        }
                        SuccessRateVo productRateVo = successRateVoMap.get(mapKey);
                        try {
                            Double productRate = 0D;
                            // 成功阶段,为1
                            if (dto.getSuccessStageIds().contains(stageId)) {
                                if ("1".equals(dto.getSuccessRateModel()) &&
                                        modelOneIncludeWin) {
                                    productRate = 1D;
                                } else if ("2".equals(dto.getSuccessRateModel()) &&
                                        modelTwoIncludeWin) {
                                    productRate = 1D;
                                } else {
                                    productRate = 0D;
                                }
                            } else {
                                if ("1".equals(dto.getSuccessRateModel())) {
                                    // Missing, empty or "--" rates leave the row out of the sum.
                                    if (productRateVo == null||StringUtil.isEmpty(productRateVo.getSuccessRate())
                                            || "--".equals(productRateVo.getSuccessRate())) {
                                        continue;
                                    }
                                    productRate = Double.parseDouble(productRateVo.getSuccessRate().replace("%", "")) / 100;
                                } else if ("2".equals(dto.getSuccessRateModel())) {
                                    // A win-rate value missing from the dictionary fails on
                                    // unboxing, and the catch drops that row.
                                    productRate = Double.valueOf(successRateDicMap.get(amountVo.getOpportunityWinRate())) / 100;
                                }
                            }
                            // A null opportunity amount adds 0 for that row but still counts
                            // toward the divisor of the average below.
                            sumOpportuntyAmount += amountVo.getOpportunityAmount() == null ? 0 : (amountVo.getOpportunityAmount() * productRate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Weighted row amounts of one opportunity are averaged over its rows. An
                    // amount of 1000 on two product rows rated 50% and 30% adds (500 + 300) / 2 =
                    // 400, not 800.
                    forecastAmount += sumOpportuntyAmount / opportunityProductAmountVos.size();
                }
            }
            // 产品金额
            if ("2".equals(dto.getFunnelChoose())) {
                // Product prices are weighted row by row and added straight to the forecast,
                // without the per-opportunity averaging used for opportunity amounts.
                for (Long key : productAmountMap.keySet()) {
                    List<OpportunityProductAmountVo> opportunityProductAmountVos = productAmountMap.get(key);
                    if (CollectionUtil.isEmpty(opportunityProductAmountVos)) {
                        continue;
                    }
                    for (OpportunityProductAmountVo amountVo : opportunityProductAmountVos) {
                        String mapKey = null;
                        if(productStageSRateFlag){
                            mapKey = amountVo.getProductId().toString()+
                                    amountVo.getCustomerStageId().toString();
                        }else{
                            mapKey =amountVo.getCustomerStageId().toString();
                        }
                        SuccessRateVo rateVo = successRateVoMap.get(mapKey);
                        try {
                            Double productRate = 0D;
                            if (dto.getSuccessStageIds().contains(stageId)) {
                                if ("1".equals(dto.getSuccessRateModel()) &&
                                        modelOneIncludeWin) {
                                    productRate = 1D;
                                } else if ("2".equals(dto.getSuccessRateModel()) &&
                                        modelTwoIncludeWin) {
                                    productRate = 1D;
                                } else {
                                    productRate = 0D;
                                }
                            } else {
                                if ("1".equals(dto.getSuccessRateModel())) {
                                    if (rateVo == null||StringUtil.isEmpty(rateVo.getSuccessRate())
                                            || "--".equals(rateVo.getSuccessRate())) {
                                        continue;
                                    }
                                    // 成功率计算
                                    productRate = Double.parseDouble(rateVo.getSuccessRate().replace("%", "")) / 100;
                                } else if ("2".equals(dto.getSuccessRateModel())) {
                                    productRate = Double.valueOf(successRateDicMap.get(amountVo.getOpportunityWinRate())) / 100;
                                }
                            }
                            // A null sell price throws here, and the catch drops the row.
                            forecastAmount += amountVo.getSellPrice() * productRate;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Double.toString formatting means 600 comes back as "600.0", not in the two-decimal form
        // of the no-stage result.
        return forecastAmount.toString();
    }

    /**
     * 销售助手
     *
     * @param dto 销售统计dto
     * @return 结果
     */
    @Override
    public Map<String, String> salesHelper(SalesStatisticsDto dto) {
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>()
                    .eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(users) && users.size() > 0) {
                dto.setCurrentUserId(users.get(0).getId());
            }
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        // 获取结果
        Map<String, String> salesHelperMap = new HashMap<>(16);
        // 停滞跟进
        OpportunityDto oppDto1 = initOppoParam();
        // Each count builds a fresh query dto from initOppoParam, so a filter set for one count
        // never carries over into the next.
        oppDto1.setStates(new ArrayList<>(Arrays.asList("1")));
        int stayFollow = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto1);
        salesHelperMap.put("stayFollow", String.valueOf(stayFollow));
        // 7天-15天
        OpportunityDto oppDto2 = initOppoParam();
        // Overdue follow-up bands "1", "2" and "3" correspond to the 7–15 day, 15–30 day and
        // over-30 day labels above.
        oppDto2.setOverdueFollow("1");
        int sevenfifteen = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto2);
        salesHelperMap.put("sevenfifteen", String.valueOf(sevenfifteen));
        // 15天-30天
        OpportunityDto oppDto3 = initOppoParam();
        oppDto3.setOverdueFollow("2");
        int fifteenthirty = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto3);
        salesHelperMap.put("fifteenthirty", String.valueOf(fifteenthirty));
        // 30天以上
        OpportunityDto oppDto4 = initOppoParam();
        oppDto4.setOverdueFollow("3");
        int thirtyAbove = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto4);
        salesHelperMap.put("thirtyAbove", String.valueOf(thirtyAbove));
        // 商机异常之跟进超时
        OpportunityDto oppyAbnormalOverdueDto = initOppoParam();
        // The three opportunity abnormality counts each set one flag to "1" on top of the shared
        // defaults.
        oppyAbnormalOverdueDto.setOpportunityAbnormalOverdue("1");
        int oppAbnormalOverdue = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppyAbnormalOverdueDto);
        salesHelperMap.put("oppAbnormalOverdue", String.valueOf(oppAbnormalOverdue));
        // 赢单异常
        OpportunityDto oppAbnormalWinDto = initOppoParam();
        oppAbnormalWinDto.setOpportunityAbnormalWin("1");
        int oppAbnormalWin = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppAbnormalWinDto);
        salesHelperMap.put("oppAbnormalWin", String.valueOf(oppAbnormalWin));
        // 商机信息异常
        OpportunityDto oppAbnormalInfoDto = initOppoParam();
        oppAbnormalInfoDto.setOpportunityAbnormalInfo("1");
        int oppAbnormalInfo = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppAbnormalInfoDto);
        salesHelperMap.put("oppAbnormalInfo", String.valueOf(oppAbnormalInfo));
        // 客户信息异常
        CustomerDto custAbnormalInfoDto = initCutomerParam();
        custAbnormalInfoDto.setCustomerAbnormalInfo("1");
        // The customer count runs through the customer service with its own base filter from
        // initCutomerParam.
        int custAbnormalInfo = customerService.selectCustomerListCount(custAbnormalInfoDto);
        salesHelperMap.put("custAbnormalInfo", String.valueOf(custAbnormalInfo));
        return salesHelperMap;
    }

    /**
     * 初始化商机查询参数
     *
     * @return OpportunityDto
     */
    private OpportunityDto initOppoParam() {
        // Shared defaults for every sales helper count: opportunity view "1", win money 0, time
        // order "6", mobile "1", select type "2" and abandon flag "1". A new object is returned on
        // each call, so callers may change it freely.
        OpportunityDto oppDto = new OpportunityDto();
        oppDto.setOpportunityView("1");
        oppDto.setWinMoney(0d);
        oppDto.setTimeOrder("6");
        oppDto.setIsMobile("1");
        oppDto.setSelectType("2");
        oppDto.setAbandonOpportunity("1");
        return oppDto;
    }

    /**
     * 初始化客户查询参数
     *
     * @return CustomerDto
     */
    private CustomerDto initCutomerParam() {
        // Customer counts only need the view set to "1". A new object is returned on each call.
        CustomerDto customerDto = new CustomerDto();
        customerDto.setCustomerView("1");
        return customerDto;
    }

    /**
     * 首页增量统计 商机数、商机金额、产品容量、产品金额
     *
     * @param dto 增量统计dto
     * @return PortalIncreaseVo
     */
    @Override
    public PortalIncreaseVo increase(SalesStatisticsDto dto) {
        setProductIdByCategory(dto);
        List<Long> userRoles;
        // Roles come from the user named by the account if one is given, otherwise from the
        // logged-in user. An unknown account leaves currentUserId as passed, and that id is looked
        // up instead.
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(users) && !users.isEmpty()) {
                dto.setCurrentUserId(users.get(0).getId());
            }
            SecurityUser user = iUserBoService.selectSecurityByUserId(dto.getCurrentUserId());
            userRoles = user.getRolesList();
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            userRoles = user.getRolesList();
        }
        dto.setDelFlag("0");
        // Range bounds are resolved once here. Today's date is also set whenever a range code is
        // present, for ranges that reach up to now.
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
            // 针对近一段时间添加今日
            dto.setDate(DateUtil.today());
        }

        // Flags the request when the user holds UnifyUtil.specialRoleId, as the text "1" or "0"
        // that the query reads.
        dto.setSpecialRole(userRoles.contains(UnifyUtil.specialRoleId) ? "1" : "0");
        // 查询子部门
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            // Sub-departments are appended to the request's own list, which must be mutable.
            // increaseByTimeRanges passes the same dto for every range, so these additions build
            // up across those calls.
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        // 初始化
        PortalIncreaseVo increaseVo = new PortalIncreaseVo();
        // Without stage ids nothing is counted, and all four figures of the result stay unset.
        if (CollectionUtil.isEmpty(dto.getStageIds())) {
            return increaseVo;
        }
        // 根据内阶段主键查询内阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.listByIds(dto.getStageIds());
        // 商机类型默认值
        List<String> stageTypes = new ArrayList<>();
        // 内阶段不为空时
        if (ToolUtil.isNotEmpty(opportunityStageList)) {
            // 商机阶段列表
            stageTypes = opportunityStageList.stream().map(OpportunityStage::getStageType).distinct().collect(Collectors.toList());
        }
        dto.setStageTypes(stageTypes);
        // Current-period figures. setPortalIncreaseVo wraps each of them as text with its unit.
        OpportunityIncreaseVo opportunityIncreaseVo = opportunityAndAnalysisService.getOpportunity(dto);
        setPortalIncreaseVo(increaseVo, opportunityIncreaseVo);

        // Range codes for which a previous-period comparison is computed; other codes get no
        // comparison.
        List<String> timeRangeList = new ArrayList<>();
        timeRangeList.add("1");
        timeRangeList.add("11");
        timeRangeList.add("2");
        timeRangeList.add("12");
        timeRangeList.add("4");
        timeRangeList.add("7");
        // The comparison runs only when every selected stage is of won type "20" and the range
        // code is one of those listed above.
        if (dto.getStageTypes().size() == 1 && "20".equals(dto.getStageTypes().get(0)) && StringUtil.isNotEmpty(dto.getTimeRange()) && timeRangeList.contains(dto.getTimeRange())) {
            // Previous-period bounds overwrite the dto's start and end, so the caller's dto leaves
            // with the earlier period set.
            DateConvertVo dateConvertVo = CrmDateUtils.initLastBeginEndDateByTimeRange(dto.getTimeRange(), "1");
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());

                OpportunityIncreaseVo lastOpportunityIncreaseVo = opportunityAndAnalysisService.getOpportunity(dto);

                // 赋值
                ChainUtil.getSalesCountVo(increaseVo.getOpportunityCount(), (long) opportunityIncreaseVo.getOpportunityCount().intValue(), (long) lastOpportunityIncreaseVo.getOpportunityCount().intValue());
                ChainUtil.getSalesCountVoForDouble(increaseVo.getOpportunityAmount(), opportunityIncreaseVo.getOpportunityAmount(), lastOpportunityIncreaseVo.getOpportunityAmount());
                ChainUtil.getSalesCountVo(increaseVo.getProductCount(), (long) opportunityIncreaseVo.getProductCount().intValue(), (long) lastOpportunityIncreaseVo.getProductCount().intValue());
                ChainUtil.getSalesCountVoForDouble(increaseVo.getProductAmount(), opportunityIncreaseVo.getProductAmount(), lastOpportunityIncreaseVo.getProductAmount());
            }
        }

        //保留两位小数
        SalesCountVo opportunityAmountNew = increaseVo.getOpportunityAmount();
        // Amount totals are text. A null or "0.0" total becomes "0.00"; any other total is parsed
        // and reformatted with two decimals, so "12.3" becomes "12.30".
        if (opportunityAmountNew.getTotal() != null && !"0.0".equals(opportunityAmountNew.getTotal())) {
            DecimalFormat df = new DecimalFormat("0.00");
            opportunityAmountNew.setTotal(df.format(Double.parseDouble(opportunityAmountNew.getTotal())));
        } else {
            opportunityAmountNew.setTotal("0.00");
        }
        increaseVo.setOpportunityAmount(opportunityAmountNew);
        // The product amount gets the same two-decimal treatment as the opportunity amount above.
        SalesCountVo productAmountNew = increaseVo.getProductAmount();
        if (productAmountNew.getTotal() != null && !"0.0".equals(productAmountNew.getTotal())) {
            DecimalFormat df = new DecimalFormat("0.00");
            productAmountNew.setTotal(df.format(Double.parseDouble(productAmountNew.getTotal())));
        } else {
            productAmountNew.setTotal("0.00");
        }
        increaseVo.setProductAmount(productAmountNew);
        return increaseVo;
    }

    /**
     * 根据时间参数组获取增量统计
     * 首页增量统计 商机数、商机金额、产品容量、产品金额
     *
     * @param dto 增量统计dto
     * @return PortalIncreaseVo
     */
    @Override
    public List<PortalIncreaseVo> increaseByTimeRanges(IncreaseStatisticsDto dto) {
        // One dto is reused for every range. Each pass overwrites its range codes and, when given,
        // its bounds before calling increase.
        List<TimeRangeDto> timeRangeDtoList = dto.getTimeRangeDtoList();
        List<PortalIncreaseVo> portalIncreaseVoList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(timeRangeDtoList)) {
            for (TimeRangeDto timeRangeDto : timeRangeDtoList) {
                String timeRange = timeRangeDto.getTimeRange();
                // Entries without a range code are skipped and produce no result.
                if (StringUtil.isEmpty(timeRange)) {
                    continue;
                }
                dto.setTimeRange(timeRange);
                dto.setSuccessTimeRange(timeRange);
                String startTime = timeRangeDto.getStartTime();
                // Bounds are set only when present, so a range without them reuses the previous
                // entry's values. LocalDate.parse needs ISO text such as yyyy-MM-dd.
                if (StringUtil.isNotEmpty(startTime)) {
                    dto.setStartTime(startTime);
                    dto.setSuccessStartDate(LocalDate.parse(startTime));
                }
                String endTime = timeRangeDto.getEndTime();
                if (StringUtil.isNotEmpty(endTime)) {
                    dto.setEndTime(endTime);
                    dto.setSuccessEndDate(LocalDate.parse(endTime));
                }
                // 原参数，单个时间参数
                PortalIncreaseVo portalIncreaseVo = this.increase(dto);
                // Each result is tagged with the range code that produced it, in input order.
                portalIncreaseVo.setTimeRange(timeRange);
                portalIncreaseVoList.add(portalIncreaseVo);
            }
        } else {
            // 原参数，无时间参数
            PortalIncreaseVo portalIncreaseVo = this.increase(dto);
            portalIncreaseVoList.add(portalIncreaseVo);
        }
        return portalIncreaseVoList;
    }


    /**
     * Excel产品维度下载
     *
     * @param dto 查询条件
     * @return List<ExcelStageVo>
     */
    @Override
    public List<ExcelStageVo> funnelExcel(SalesStatisticsDto dto) {

        // 根据产品分类设置产品条件
        setProductIdByCategory(dto);

        // 获取用户角色信息
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        // Several steps below change dto in place, so the caller sees the adjusted filters.
        List<Long> roleIdList = securityUser.getRolesList();

        //只查询有效数据
        dto.setDelFlag("0");

        //获取查询时间
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            // Resolves the selected range into dto before any query reads it.
            IndexUtil.getCurrentTimeRange(dto);
        }

        //存放销售阶段信息
        List<ExcelStageVo> excelStageVoList = new ArrayList<>();


        //获取商机的数据权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();

        //获取营销活动的数据权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(securityUser);


        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            //获取部门及下级部门
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            // Sub-departments are added to the request's own list. That list must be mutable, and
            // the change is seen by every later query that reads dto.
            dto.getDeptIds().addAll(deptIds);
        }

        //查询产品ID，按显示顺序排序
        List<Long> productTypeAIds = productTypeAService.listObjs(new LambdaQueryWrapper<ProductTypeA>().select(ProductTypeA::getProductId).orderByAsc(ProductTypeA::getShowOrder), o -> Long.valueOf(o.toString()));

        // Roles are checked in a fixed order: product manager, then sales general manager, then
        // salesman. A user holding several roles gets the first matching branch. Role ids come
        // from configuration as text and must parse as Long.
        List<Long> productIdList;

        //返回产品
        if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getProductManager()))) {
            //产品经理
            productIdList = productMapper.getProductByUserIdOrder(securityUser.getUserId());
        } else if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesGM()))) {
            //销售总经理
            productIdList = productTypeAIds;
        } else if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesman()))) {
            //销售人员
            // 默认权限,根据所有数据权限范围获取运营的产品
            List<Long> productOperateIds = unifyPortalMapper.selectOperateProductId(dto, opportunityPermissionDto, campaignPermissionDto);
            // A salesman with no operated products gets the initialized stage list instead of
            // null.
            if (CollectionUtil.isEmpty(productOperateIds)) {
                //初始化销售列表
                return initializeExcelStageVoList(excelStageVoList, dto.getStageIds(), dto.getStageProcessId());
            }
            // Walks backwards so that removing by index does not shift entries not yet checked.
            // What remains are the ordered product type ids this salesman operates.
            for (int i = productTypeAIds.size() - 1; i >= 0; i--) {
                if (!productOperateIds.contains(productTypeAIds.get(i))) {
                    productTypeAIds.remove(i);
                }
            }
            // Ordered ids come first, then operated products that have no product type entry.
            // distinct keeps the first occurrence, so show order is preserved.
            productIdList = Stream.of(productTypeAIds, productOperateIds)
                    .flatMap(Collection::stream) // flatMap 将每个子集合转换为流
                    .distinct()                 // distinct 去除重复元素
                    .collect(Collectors.toList());// collect 收集结果
        } else {
            //默认返回所有产品
            productIdList = productTypeAIds;
        }
        // When no products are visible, the method returns null rather than an empty list.
        if (CollectionUtil.isEmpty(productIdList)) {
            return null;
        }

        // Tree nodes that become the table's product columns, either chosen products or the
        // role-based tree.
        List<ProductTreeVo> productTreeVoList = new ArrayList<>();
        List<Long> products = dto.getProducts();
        //如果搜索条件中有产品信息
        if (ToolUtil.isNotEmpty(products)) {
            //用搜索条件中的产品覆盖
            productIdList = products;
            // Products chosen in the search replace the role-based list and are shown flat, each
            // as a leaf of tree type "2".
            List<Product> products1 = productMapper.selectBatchIds(products);
            for (Product vo : products1) {
                ProductTreeVo voTemp = new ProductTreeVo();
                voTemp.setTreeType("2");
                voTemp.setId(vo.getProductId());
                voTemp.setName(vo.getShortName());
                if (HussarUtils.isNotEmpty(vo.getOrderNumber())) {
                    // orderNumber is text, and a non-numeric value throws NumberFormatException.
                    voTemp.setShowOrder(Integer.parseInt(vo.getOrderNumber()));
                }

                productTreeVoList.add(voTemp);
            }

        } else {
            //根据产品ID获取产品树
            productTreeVoList = getProductTreeByProductIds(productIdList, null);
        }

        //有产品分类筛选  树状结构用产品分类筛选过后的
        Long categoryId = dto.getProductCategoryId();

        // The category filter rebuilds the tree only when no products were chosen explicitly.
        if (ToolUtil.isNotEmpty(categoryId) && ToolUtil.isEmpty(products)) {
            // Rebuilt with the category, so only that category's subtree remains in the table.
            productTreeVoList = getProductTreeByProductIds(productIdList, categoryId);
        }


        // Stage rows for the table. Rows of different processes may share a name and are merged
        // into one row further down.
        excelStageVoList = unifyPortalMapper.selectStageVoList(dto);

        //特殊处理
        productTreeVoList = specialTreatment(productTreeVoList, roleIdList);
        //搜索条件出现的产品id
        List<Long> SearchProductIds = new ArrayList<>();
        // When the tree is empty, nothing is computed and the method returns null.
        if (ToolUtil.isNotEmpty(productTreeVoList)) {

            //获取未筛选products前的所有筛选产品IDlist
            SearchProductIds = getProductListByTree(productTreeVoList, productIdList);


            // Both models' settings come from one success_rate_config JSON. modelOneConfig,
            // modelTwoConfig, modelsInUse and the model two dictionary are all read, so they must
            // all be present.
            CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config");
            OpportunitySuccessRateConfig successRateConfig = HussarUtils.readJson(configVo.getConfigValue(), OpportunitySuccessRateConfig.class);
            // 当前模型二是否包含赢单
            boolean modelTwoIncludeWin = "1".equals(successRateConfig.getModelTwoConfig().getIncludeWin());
            // 当前模型一是否包含赢单
            boolean modelOneIncludeWin = "1".equals(successRateConfig.getModelOneConfig().getIncludeWin());
            //当前配置使用的赢率模型
            List<String> modelSwitch = Arrays.asList(successRateConfig.getModelsInUse().split(","));

            //存放赢率，key为产品ID与阶段ID拼接
            Map<String, SuccessRateVo> successRateVoMap = new HashMap<>();

            // 模型二赢率字典 key为字典值 V为具体赢率
            Map<String, Double> successRateModelTwoMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(Collectors.toMap(
                    SuccessRateDic::getValue, e -> Double.valueOf(e.getSuccessRateValue().intValue()) / 100));

            //获取赢单、输单及放弃阶段信息
            StageTypeDto stageTypeDto = new StageTypeDto();
            // One call returns the win, lose and abandon-convert stage ids, each as its own list.
            stageTypeDto.setStageAbandonConvert(true);
            stageTypeDto.setStageLose(true);
            stageTypeDto.setStageWin(true);
            StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
            List<Long> winStageList = stageSelectDto.getStageWin();
            List<Long> loseStage = stageSelectDto.getStageLose();
            // Abandoned-convert stages are treated as lost, so model two leaves them out as well.
            loseStage.addAll(stageSelectDto.getStageAbandonConvert());


            //该模型一是否区分产品
            SuccessRateModelOne modelOne = successRateConfig.getModelOneConfig();
            // "2" means model one rates are looked up per product and stage. Any other value uses
            // stage-only rates.
            boolean productStageSRateFlag = "2".equals(modelOne.getDistinguishProduct());


            // Model one rates are loaded only when model one is in use. Otherwise the map stays
            // empty.
            if (modelSwitch.contains("1")) {
                //查询赢率结果，区分产品时按产品查询
                List<SuccessRateVo> successRateVoList;
                // Per-product rates are limited to the products found in the tree search;
                // stage-only rates are read with a null product filter instead.
                if (productStageSRateFlag) {
                    successRateVoList = opportunitySuccessRateAPIService.getSuccessRateByProduct(SearchProductIds, dto.getStageIds());
                } else {
                    successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, dto.getStageIds());
                }

                //将赢率转为MAP,方便之后查找
                if (CollectionUtil.isNotEmpty(successRateVoList)) {


                    // The key is the product id then the stage id with no separator, e.g. "730"
                    // for product 7 and stage 30. A row without a product id is keyed by its stage
                    // id alone, which is the form looked up when rates are not split by product. A
                    // row with neither id maps to "key". On duplicate keys the first row wins.
                    successRateVoMap = successRateVoList.stream().collect(Collectors.toMap(successRateVo -> {
                        Long thisProductId = successRateVo.getProductId();
                        Long stageId = successRateVo.getStageId();
                        String key = "";
                        if (thisProductId != null) {
                            key = key + thisProductId.toString();
                        }
                        if (stageId != null) {
                            key = key + stageId.toString();
                        }
                        if (StringUtil.isEmpty(key)) {
                            return "key";
                        }
                        return key;
                    }, successRateVo -> successRateVo, (key1, key2) -> key1));
                }

            }

            //存放产品总金额
            Map<Long, Double> productSubtotalMap = new HashMap<>();
            //存放预测产品总金额
            Map<Long, Double> forecastProductSubtotalMapModel1 = new HashMap<>();
            // Model two totals are kept apart from model one, so each forecast summary row sums
            // only its own model.
            Map<Long, Double> forecastProductSubtotalMapModel2 = new HashMap<>();

            //保存产品金额使用,快速索引用
            Map<String, ExcelProductVo> stageNameGroupedMaps = new HashMap<>();

            //保存总金额使用,快速索引用使用
            Map<String, ExcelProductVo> excelProductMaps = new HashMap<>();
            //按阶段分组
            List<ExcelProductVo> excelProductVos = unifyPortalMapper.funnelExcelProduct(dto, SearchProductIds, "1", opportunityPermissionDto, campaignPermissionDto);

            // The key is the product id followed directly by the stage id text, e.g. product 12 in
            // stage 345 gives "12345". The summing loops build keys the same way. The mapper must
            // return at most one row per product and stage, because Collectors.toMap without a
            // merge function throws IllegalStateException on a duplicate key.
            Map<String, ExcelProductVo> excelProductMap = excelProductVos.stream()
                    .collect(Collectors.toMap(
                            e -> {
                                Long thisProductId = e.getProductId();
                                String stageId = String.valueOf(e.getCustomerStageId());
                                return thisProductId + stageId;
                            },
                            e -> e
                    ));
            // excelProductMaps is the copy used for lookups while summing; the map built above is
            // not read again.
            excelProductMaps.putAll(excelProductMap);


            Map<Long, List<ExcelProductVo>> listMap = new HashMap<>();
            // Model two rows are grouped by product so that each node scans only its own rows.
            if (modelSwitch.contains("2")) {
                List<ExcelProductVo> excelProductVos2 = unifyPortalMapper.funnelExcelProduct(dto, SearchProductIds, "2", opportunityPermissionDto, campaignPermissionDto);
                // Rows are grouped by product; groupingBy throws if any row has a null product id.
                listMap = excelProductVos2.stream().collect(Collectors.groupingBy(ExcelProductVo::getProductId));
            }
            //汇总金额
            for (ExcelStageVo excelStageVo : excelStageVoList) {
                // Stage name drives the merged per-name entries, while the stage id drives the
                // amount and rate lookups.
                String stageName = excelStageVo.getCustomerStageName();
                //阶段小计初始化
                Double subtotal = 0.0;

                // Every tree node is visited for every stage row, so work grows with stages times
                // nodes.
                for (ProductTreeVo productTreeVo : productTreeVoList) {

                    Long id = productTreeVo.getId();
                    List<Long> childList = productTreeVo.getAllChildIdsList();
                    // Entries are keyed by stage name and tree node id, e.g. "Negotiation,5", not
                    // by stage id. Stage rows that share a name therefore feed the same entry for
                    // a node.
                    ExcelProductVo excelProductVo = stageNameGroupedMaps.get(excelStageVo.getCustomerStageName() + "," + id);
                    if (ToolUtil.isEmpty(excelProductVo)) {
                        excelProductVo = new ExcelProductVo();
                        excelProductVo.setAmount(0.0);
                    }
                    // Node details are rewritten on each visit, so the stored entry reflects the
                    // tree node rather than the stage row.
                    excelProductVo.setProductId(id);
                    excelProductVo.setProductName(productTreeVo.getName());
                    excelProductVo.setProductCategoryId(productTreeVo.getProductCategoryId());
                    excelProductVo.setChildIdsList(childList);
                    //重置产品阶段的金额和小计
                    Double amount = 0.0;
                    // mergeAmount starts from the stored entry, so it builds up over every stage
                    // row with the same name, while amount holds only this row. Example: two
                    // same-named rows with 100 and 50 for product 5 leave 150 in the entry, and
                    // add 100 and 50 to their own subtotals.
                    Double mergeAmount = excelProductVo.getAmount();
                    Double forecastAmountModel1 = 0.0;
                    Double forecastAmountModel2 = 0.0;


                    //是不是叶子结点
                    if ("1".equals(productTreeVo.getTreeType())) {
                        //如果是分支节点
                        excelProductVo.setIsNextLevel(1);
                        // A category node reports its own id as its category id, together with its
                        // own name as the category name.
                        excelProductVo.setProductCategoryId(id);
                        excelProductVo.setProductCategoryName(productTreeVo.getName());
                        //获取该阶段产品总金额
                        for (Long productId : childList) {

                            // A Long plus the String stage id is string concatenation, giving the
                            // same key form as the amount and rate maps. A category node sums over
                            // every product id in its subtree.
                            ExcelProductVo excelProduct = excelProductMaps.get(productId + excelStageVo.getCustomerStageId());
                            if (excelProduct != null) {
                                amount += excelProduct.getAmount();
                                mergeAmount += excelProduct.getAmount();
                            }
                            // Each child product starts at rate 0 and gets its own rate from the
                            // rules below.
                            double rate = 0.0;
                            //启用模型一时需要考虑模型一条件
                            if (modelSwitch.contains("1") && excelProduct != null) {
                                SuccessRateVo successRateVo;
                                if (productStageSRateFlag) {
                                    successRateVo = successRateVoMap.get(productId + excelStageVo.getCustomerStageId());
                                } else {
                                    successRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                                }

                                // Rows in a win stage get rate 1 only when model one includes
                                // wins, otherwise 0. The configured stage rate is never used for
                                // them.
                                if (winStageList.contains(excelProduct.getCustomerStageId())) {
                                    if (modelOneIncludeWin) {
                                        rate = 1;
                                    }
                                } else if (HussarUtils.isNotEmpty(successRateVo)) {
                                    // Rates arrive as percent text, e.g. "35%" becomes 0.35. A
                                    // value that is not numeric once the percent sign is removed
                                    // throws NumberFormatException.
                                    rate = Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100;
                                } else {
                                    //不区分产品模式下根据赢率等于null的行进行查询
                                    SuccessRateVo aLLSuccessRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                                    // With no product-specific rate, fall back to the rate keyed
                                    // by stage id alone.
                                    if (ToolUtil.isNotEmpty(aLLSuccessRateVo)) {
                                        rate = Double.parseDouble(aLLSuccessRateVo.getSuccessRate().replace("%", "")) / 100;
                                    }
                                }


                                // Example: an amount of 1000 at rate 0.35 adds 350 to the node's
                                // model one forecast.
                                forecastAmountModel1 += excelProduct.getAmount() * rate;
                            }
                            //启用模型二时需要考虑模型二条件
                            if (modelSwitch.contains("2")) {
                                // getOrDefault gives an empty list when the product has no model
                                // two rows or when model two is not in use.
                                for (ExcelProductVo vo : listMap.getOrDefault(productId, Collections.emptyList())) {
                                    // The stage id is compared as text because the stage row holds
                                    // it as a String.
                                    if (String.valueOf(vo.getCustomerStageId()).equals(excelStageVo.getCustomerStageId())) {
                                        // Lost and abandoned stages add nothing to model two. Win
                                        // stages add the full amount only when model two includes
                                        // wins. Other stages are weighted by the dictionary rate
                                        // for the opportunity's own win rate, and a value missing
                                        // from the dictionary adds nothing.
                                        if (!loseStage.contains(vo.getCustomerStageId())) {
                                            if (winStageList.contains(vo.getCustomerStageId()) && modelTwoIncludeWin) {
                                                forecastAmountModel2 += vo.getAmount();
                                            } else if (!winStageList.contains(vo.getCustomerStageId()) && successRateModelTwoMap.get(vo.getOpportunityWinRate()) != null) {
                                                // Dictionary rates are whole percentages, because
                                                // intValue drops any fraction before dividing: 37.5
                                                // becomes 0.37 and 40 becomes 0.4. Two dictionary
                                                // entries with the same value make toMap throw.
                                                forecastAmountModel2 += vo.getAmount() * successRateModelTwoMap.get(vo.getOpportunityWinRate());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Leaf node: a single product, looked up with the same product-then-stage
                        // key as the category branch.
                        excelProductVo.setIsNextLevel(2);
                        ExcelProductVo excelProduct = excelProductMaps.get(id + excelStageVo.getCustomerStageId());
                        boolean amountAddFlag = false;
                        // For a leaf, the model one amount is counted only while model one is in
                        // use. amountAddFlag then stops the model two rows from adding the same
                        // amount again. With model one off, the amount comes from the model two
                        // rows.
                        if (modelSwitch.contains("1") && HussarUtils.isNotEmpty(excelProduct)) {
                            amount += excelProduct.getAmount();
                            mergeAmount += excelProduct.getAmount();
                            amountAddFlag = true;
                            SuccessRateVo successRateVo;
                            if (productStageSRateFlag) {
                                successRateVo = successRateVoMap.get(id + excelStageVo.getCustomerStageId());
                            } else {
                                successRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                            }
                            double rate = 0.0;

                            if (winStageList.contains(excelProduct.getCustomerStageId())) {
                                if (modelOneIncludeWin) {
                                    rate = 1;
                                }
                            } else if (HussarUtils.isNotEmpty(successRateVo)) {
                                rate = Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100;
                            } else {
                                //不区分产品模式下根据赢率等于null的行进行查询
                                SuccessRateVo aLLSuccessRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                                if (ToolUtil.isNotEmpty(aLLSuccessRateVo)) {
                                    rate = Double.parseDouble(aLLSuccessRateVo.getSuccessRate().replace("%", "")) / 100;
                                }
                            }
                            // Same rate rules as for category nodes, applied to the leaf's own
                            // amount.
                            forecastAmountModel1 += excelProduct.getAmount() * rate;
                        }
                        if (modelSwitch.contains("2")) {
                            for (ExcelProductVo vo : listMap.getOrDefault(id, Collections.emptyList())) {
                                if (String.valueOf(vo.getCustomerStageId()).equals(excelStageVo.getCustomerStageId())) {
                                    if (!amountAddFlag) {
                                        amount += vo.getAmount();
                                        mergeAmount += vo.getAmount();
                                    }
                                    if (!loseStage.contains(vo.getCustomerStageId())) {
                                        if (winStageList.contains(vo.getCustomerStageId()) && modelTwoIncludeWin) {
                                            forecastAmountModel2 += vo.getAmount();
                                        } else if (!winStageList.contains(vo.getCustomerStageId()) && successRateModelTwoMap.get(vo.getOpportunityWinRate()) != null) {
                                            forecastAmountModel2 += vo.getAmount() * successRateModelTwoMap.get(vo.getOpportunityWinRate());
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // The stored amount is the running total for this stage name, not just this
                    // row.
                    excelProductVo.setAmount(mergeAmount);
                    stageNameGroupedMaps.put(stageName + "," + id, excelProductVo);
                    // Stage subtotals and product totals use only this row's amount, so each row
                    // is counted once.
                    subtotal += amount;

                    //统计产品总计
                    Double productSubtotal = productSubtotalMap.get(id);
                    // Product totals add up every stage row, including each row of a repeated
                    // stage name.
                    if (HussarUtils.isEmpty(productSubtotal)) {
                        // The first stage row for this node starts its total; later rows add to
                        // it.
                        productSubtotalMap.put(id, amount);
                    } else {
                        productSubtotalMap.put(id, productSubtotal + amount);
                    }

                    //统计产品预测总计
                    Double forecastProductSubtotal = forecastProductSubtotalMapModel1.get(id);
                    Double forecastProductSubtotal2 = forecastProductSubtotalMapModel2.get(id);

                    // Forecast totals per node follow the same start-then-add pattern, once for
                    // each model.
                    if (HussarUtils.isEmpty(forecastProductSubtotal)) {
                        forecastProductSubtotalMapModel1.put(id, forecastAmountModel1);
                    } else {
                        forecastProductSubtotalMapModel1.put(id, forecastProductSubtotal + forecastAmountModel1);
                    }
                    if (HussarUtils.isEmpty(forecastProductSubtotal2)) {
                        forecastProductSubtotalMapModel2.put(id, forecastAmountModel2);
                    } else {
                        forecastProductSubtotalMapModel2.put(id, forecastProductSubtotal2 + forecastAmountModel2);
                    }

                }
                //放入阶段小记
                excelStageVo.setSubtotal(subtotal);
            }

            //现在已经有了所有数据   开始组合数据
            //汇总InfoList重复阶段，将阶段ID进行拼接。
            excelStageVoList = excelStageVoList.stream()
                    .collect(Collectors.groupingBy(ExcelStageVo::getCustomerStageName)).entrySet().stream()
                    .map(entry -> {
                        // Stage rows with the same name are merged into one row: their ids are
                        // joined with commas, e.g. "11,27", and their subtotals are summed.
                        // groupingBy does not keep the stage order, so the list is sorted
                        // afterwards. With a stage process, the first row's order number is used.
                        String stageName = entry.getKey();
                        // Stage rows that share this name, in the order groupingBy collected them.
                        List<ExcelStageVo> excelStageVos = entry.getValue();
                        // 处理重复的customerStageId，进行拼接
                        String stageId = excelStageVos.stream()
                                .map(ExcelStageVo::getCustomerStageId)
                                .collect(Collectors.joining(","));
                        // 使用 mapToDouble 将 subtotal 取出并求和
                        Double subtotal = excelStageVos.stream()
                                .mapToDouble(ExcelStageVo::getSubtotal)
                                .sum();

                        ExcelStageVo excelStageVo = new ExcelStageVo();

                        excelStageVo.setCustomerStageId(stageId);
                        excelStageVo.setCustomerStageName(stageName);
                        excelStageVo.setSubtotal(subtotal);
                        // Without a process id the merged row gets no order number; the dictionary
                        // sort below orders it instead.
                        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
                            String orderNumber = excelStageVos.get(0).getOrderNumber();
                            excelStageVo.setOrderNumber(orderNumber);

                        }
                        return excelStageVo;
                    })
                    .collect(Collectors.toList());


            //汇总excelProduct
            for (ExcelStageVo excelStageVo : excelStageVoList) {
                // Each merged stage gets one entry per tree node that has one, in tree order,
                // taken from the per-name map filled above.
                String stageName = excelStageVo.getCustomerStageName();
                List<ExcelProductVo> excelProductVoList = new ArrayList<>();
                for (ProductTreeVo productTreeVo : productTreeVoList) {
                    Long productId = productTreeVo.getId();
                    // Nodes with no entry for this stage name are left out.
                    ExcelProductVo excelProductVo = stageNameGroupedMaps.get(stageName + "," + productId);
                    if (ToolUtil.isNotEmpty(excelProductVo)) {
                        excelProductVoList.add(excelProductVo);
                    }
                }
                excelStageVo.setExcelProductVoList(excelProductVoList);
            }


            //排序
            if (ToolUtil.isEmpty(dto.getStageProcessId())) {
                // Without a stage process, stages are ordered by the dictionary sort for their
                // label, and names not in the dictionary go last. Duplicate labels in the
                // dictionary make toMap throw.
                List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
                Map<String, Integer> sortMap = dicSingles.stream().collect(Collectors.toMap(DicSingle::getLabel, DicSingle::getSort));

                // Stage names missing from the dictionary sort as Integer.MAX_VALUE and therefore
                // end up last.
                excelStageVoList = excelStageVoList.stream()
                        .sorted(Comparator.comparingInt(vo -> sortMap.getOrDefault(vo.getCustomerStageName(), Integer.MAX_VALUE)))
                        .collect(Collectors.toList());

            } else {
                // With a process id, rows sort by orderNumber compared as text, so "10" comes
                // before "9".
                excelStageVoList.sort(Comparator.comparing(ExcelStageVo::getOrderNumber));
            }


            //获得总计金额和预测总计金额

            /**
             * 添加总计，预计总计
             */
            List<ExcelProductVo> productSubtotalList = new ArrayList<>();
            // Three parallel lists, one per summary row, each holding one entry per tree node in
            // tree order.
            List<ExcelProductVo> forecastProductSubtotalList = new ArrayList<>();
            List<ExcelProductVo> forecastProductSubtotalList2 = new ArrayList<>();
            for (ProductTreeVo productTreeVo : productTreeVoList) {
                Long id = productTreeVo.getId();
                ExcelProductVo excelProductVo = new ExcelProductVo();
                excelProductVo.setProductId(id);
                excelProductVo.setProductName(productTreeVo.getName());
                excelProductVo.setProductCategoryId(productTreeVo.getProductCategoryId());
                // 1 marks a category node and 2 a product, matching the flags set while summing.
                excelProductVo.setIsNextLevel("1".equals(productTreeVo.getTreeType()) ? 1 : 2);
                // Actual total for this node, added up over all stage rows.
                Double amount = productSubtotalMap.get(id);
                excelProductVo.setAmount(amount);
                productSubtotalList.add(excelProductVo);
                ExcelProductVo excelProductVo2 = new ExcelProductVo();
                excelProductVo2.setProductId(id);
                excelProductVo2.setProductName(productTreeVo.getName());
                excelProductVo2.setProductCategoryId(productTreeVo.getProductCategoryId());
                excelProductVo2.setIsNextLevel("1".equals(productTreeVo.getTreeType()) ? 1 : 2);
                // Model one forecast total for this node.
                Double forecastAmount = forecastProductSubtotalMapModel1.get(id);
                excelProductVo2.setAmount(forecastAmount);
                forecastProductSubtotalList.add(excelProductVo2);
                ExcelProductVo excelProductVo3 = new ExcelProductVo();
                excelProductVo3.setProductId(id);
                excelProductVo3.setProductName(productTreeVo.getName());
                excelProductVo3.setProductCategoryId(productTreeVo.getProductCategoryId());
                excelProductVo3.setIsNextLevel("1".equals(productTreeVo.getTreeType()) ? 1 : 2);
                // Model two forecast total for this node.
                Double forecastAmount2 = forecastProductSubtotalMapModel2.get(id);
                excelProductVo3.setAmount(forecastAmount2);
                forecastProductSubtotalList2.add(excelProductVo3);
            }

            // Summary rows carry a fixed label and no stage id.
            ExcelStageVo totalStageVo = new ExcelStageVo();
            totalStageVo.setCustomerStageName("产品金额小计");

            totalStageVo.setExcelProductVoList(productSubtotalList);
            // The row subtotal is the sum over the listed tree nodes.
            Double subtotal1 = productSubtotalList.stream().mapToDouble(ExcelProductVo::getAmount).sum();
            totalStageVo.setSubtotal(subtotal1);

            // The three summary rows are appended after sorting, so they always stay at the end in
            // this order: total, model one forecast, model two forecast.
            excelStageVoList.add(totalStageVo);

            ExcelStageVo forecastStageVo = new ExcelStageVo();
            forecastStageVo.setCustomerStageName("产品金额预测（模型一：按商机阶段赢率）");

            forecastStageVo.setExcelProductVoList(forecastProductSubtotalList);
            Double subtotal2 = forecastProductSubtotalList.stream().mapToDouble(ExcelProductVo::getAmount).sum();
            forecastStageVo.setSubtotal(subtotal2);

            excelStageVoList.add(forecastStageVo);

            ExcelStageVo forecastStageVo2 = new ExcelStageVo();
            forecastStageVo2.setCustomerStageName("产品金额预测（模型二：按单条商机赢率）");

            forecastStageVo2.setExcelProductVoList(forecastProductSubtotalList2);
            Double subtotal3 = forecastProductSubtotalList2.stream().mapToDouble(ExcelProductVo::getAmount).sum();
            forecastStageVo2.setSubtotal(subtotal3);

            excelStageVoList.add(forecastStageVo2);
            return excelStageVoList;


        }

        // Reached when the product tree is empty after special treatment.
        return null;

    }



    /**
     * <p>销售机会列表</p>
     *
     * @param dto dto
     * @return Page<OpportunityEntity>
     */
    @Override
    public Page<OpportunityEntity> saleOpportunityList(SalesStatisticsDto dto) {
        // 根据产品分类属性填充产品id集合
        this.setProductIdByCategory(dto);
        // The caller's stage selection is saved here because salesStatisticsDtoHandling replaces
        // the dto's stage ids; it is put back below.
        List<Long> stageIds = dto.getStageIds();
        // Page defaults to page 1 with 10 rows when the dto leaves them out.
        Page<OpportunityEntity> page = this.pageHandling(dto);
        // 处理商机列表查询条件
        SalesStatisticsDto salesStatisticsDto = salesStatisticsDtoHandling(dto);
        // 获取当前登陆人权限范围
        SecurityUser user = BaseSecurityUtil.getUser();
        //商机权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        //市场活动权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // 根据时间筛选结束日期
        if (StringUtil.isNotBlank(dto.getTimeRange())) {
            // salesStatisticsDtoHandling returns the object it was given, so salesStatisticsDto
            // and dto are one instance and every setter on either affects both.
            salesStatisticsDto.setTimeRange(dto.getTimeRange());
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(salesStatisticsDto.getTimeRange());
            if (dateConvertVo != null) {
                salesStatisticsDto.setStartTime(dateConvertVo.getStartDate());
                salesStatisticsDto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        // Restores the original stage selection over the win and configured stages chosen during
        // handling.
        salesStatisticsDto.setStageIds(stageIds);
        // 查询阶段对应枚举并赋值
        if (ToolUtil.isNotEmpty(dto.getCustomerStageId())) {
            // A single chosen stage passes its stage type on to the query through the dto.
            OpportunityStage opportunityStage = opportunityStageService.getById(dto.getCustomerStageId());
            dto.setStageType(opportunityStage.getStageType());
        }
        List<OpportunityEntity> list;
        // 判断筛选的阶段id中是否包含赢单阶段id
        List<Long> stageWin = new ArrayList<>();
        // Set to '1' when any selected stage is a win stage, otherwise left at '0'.
        char winStageFlag = '0';
        // Win stages are looked up only in analysis mode and only when stages were selected.
        if (ToolUtil.isNotEmpty(dto.getRequestFlags()) && CollectionUtil.isNotEmpty(stageIds)) {
            StageTypeDto stageTypeDto = new StageTypeDto();
            stageTypeDto.setStageWin(true);
            stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
            for (Long stageId : stageIds) {
                if (stageWin.contains(stageId)) {
                    winStageFlag = '1';
                    break;
                }
            }
        }
        if (ToolUtil.isNotEmpty(dto.getRequestFlags())) {//分析模式
            // Dimension "1" treats the selected rows as departments, so their sub-departments are
            // appended to that same list.
            if ("1".equals(dto.getDimension()) && CollectionUtil.isNotEmpty(dto.getSelectRowIds())) {
                List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getSelectRowIds());
                dto.getSelectRowIds().addAll(deptIds);
            }
            // 成功时间筛选条件
            if ("2".equals(dto.getRequestFlags()) && StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
                DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(salesStatisticsDto.getSuccessTimeRange());
                if (dateConvertVo != null) {
                    salesStatisticsDto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                    salesStatisticsDto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
                }
            }
            // The search key is escaped for LIKE matching before it reaches either query.
            salesStatisticsDto.setSearchKey(CommonUtills.escapeLike(salesStatisticsDto.getSearchKey()));
            list = unifyPortalMapper.saleOpportunityListAnalysis(salesStatisticsDto, page,opportunityPermissionDto,campaignPermissionDto);
        } else {
            salesStatisticsDto.setSearchKey(CommonUtills.escapeLike(salesStatisticsDto.getSearchKey()));
            list = unifyPortalMapper.saleOpportunityList(salesStatisticsDto, page, winStageFlag, stageWin,opportunityPermissionDto,campaignPermissionDto);
        }
        page.setRecords(list);
        return page;
    }

    /**
     * 处理分页参数
     *
     * @param dto dto
     */
    private Page<OpportunityEntity> pageHandling(SalesStatisticsDto dto) {
        // Builds a MyBatis-Plus page from the dto: current defaults to 1 and size to 10, and both
        // pass through intValue before being widened back to long.
        Page<OpportunityEntity> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        return page;
    }


    /**
     * <p>处理SalesStatisticsDto</p>
     *
     * @param dto dto
     * @return SalesStatisticsDto
     */
    private SalesStatisticsDto salesStatisticsDtoHandling(SalesStatisticsDto dto) {
        // Normalises the dto for opportunity list queries and returns the same object: marks rows
        // undeleted, resolves the creation and time ranges, expands departments and chooses stage
        // ids.
        dto.setDelFlag("0");
        //处理创建时间
        if (ToolUtil.isEmpty(dto.getRequestFlags())) {
            if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
                IndexUtil.getCurrentTimeRange(dto);
            }
        } else if ("1".equals(dto.getRequestFlags()) && ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        // A creation-time code fills beginTime and finalTime; a null conversion leaves them as
        // they were.
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setBeginTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
        //处理所属部门
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        //处理赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        // stage_config is a comma-separated list of stage ids. A blank or non-numeric entry makes
        // Long.valueOf throw NumberFormatException.
        String projectStr = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config").getConfigValue();
        List<Long> tqkgStageIdList = Arrays.stream(projectStr.split(",")).map(Long::valueOf).collect(Collectors.toList());
        // Applies only when no single stage was chosen. A selection of just 1 means win stages,
        // just 2 means the configured stages, and anything else, including no selection, means
        // both. For example [2] becomes the stage_config ids.
        if (ToolUtil.isEmpty(dto.getCustomerStageId())) {
            //只选择一个阶段：赢单阶段或配置的阶段
            if (ToolUtil.isNotEmpty(dto.getStageIds()) && dto.getStageIds().size() == 1 && "1".equals(String.valueOf(dto.getStageIds().get(0)))) {
                dto.setStageIds(winStageIdList);
            } else if (ToolUtil.isNotEmpty(dto.getStageIds()) && dto.getStageIds().size() == 1 && "2".equals(String.valueOf(dto.getStageIds().get(0)))) {
                dto.setStageIds(tqkgStageIdList);
            } else {
                List<Long> list = new ArrayList<>();
                list.addAll(winStageIdList);
                list.addAll(tqkgStageIdList);
                dto.setStageIds(list);
            }
        }
        // An explicit list of customer stage ids clears both other stage filters, so only that
        // list narrows the query.
        if (ToolUtil.isNotEmpty(dto.getCustomerStageIds())) {
            dto.setStageIds(null);
            dto.setCustomerStageId(null);
        }
        return dto;
    }

    /**
     * <p>处理SalesStatisticsDto</p>
     *
     * @param dto dto
     * @return SalesStatisticsDto
     */
    private SalesStatisticsDto salesStatisticsDtoProvince(SalesStatisticsDto dto) {
        // Same time, creation-time and department handling as salesStatisticsDtoHandling, without
        // the stage rules. It returns the object it was given.
        dto.setDelFlag("0");
        //处理创建时间
        if (ToolUtil.isEmpty(dto.getRequestFlags())) {
            if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
                IndexUtil.getCurrentTimeRange(dto);
            }
        } else if ("1".equals(dto.getRequestFlags()) && ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setBeginTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
        //处理所属部门
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        return dto;
    }

    private void setPortalIncreaseVo(PortalIncreaseVo increaseVo, OpportunityIncreaseVo opportunityIncreaseVo) {
        // Wraps the four figures as text with their unit labels. String.valueOf turns a null
        // figure into the text "null".
        SalesCountVo opportunityCount = new SalesCountVo();
        opportunityCount.setMeasure("个");
        opportunityCount.setTotal(String.valueOf(opportunityIncreaseVo.getOpportunityCount()));
        increaseVo.setOpportunityCount(opportunityCount);
        SalesCountVo opportunityAmount = new SalesCountVo();
        opportunityAmount.setTotal(String.valueOf(opportunityIncreaseVo.getOpportunityAmount()));
        opportunityAmount.setMeasure("万元");
        increaseVo.setOpportunityAmount(opportunityAmount);
        SalesCountVo productCount = new SalesCountVo();
        productCount.setTotal(String.valueOf(opportunityIncreaseVo.getProductCount()));
        productCount.setMeasure("套");
        increaseVo.setProductCount(productCount);
        SalesCountVo productAmount = new SalesCountVo();
        productAmount.setTotal(String.valueOf(opportunityIncreaseVo.getProductAmount()));
        productAmount.setMeasure("万元");
        increaseVo.setProductAmount(productAmount);
    }


    /**
     * <p>销售产品列表</p>
     *
     * @param dto dto
     * @return Page<OpportunityEntityVo>
     */
    @Override
    public Page<OpportunityEntityVo> saleProductList(SalesStatisticsDto dto) {
        // Paged product rows of opportunities. Analysis mode uses its own query, while the other
        // path also receives the win stage ids as text.
        this.setProductIdByCategory(dto);
        Page<OpportunityEntityVo> page = new Page<>();
        //分页设置
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        // Any non-empty range code is resolved here, with or without a request flag.
        if (ToolUtil.isEmpty(dto.getRequestFlags())) {
            if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
                IndexUtil.getCurrentTimeRange(dto);
            }
        } else if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag())) {
            //获取创建时间
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setBeginTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        //处理赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Win stage ids are turned into strings for the non-analysis query.
        List<String> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin()
                .stream().map(String::valueOf).collect(Collectors.toList());
        // An explicit customer stage id list clears the other stage filters.
        if (ToolUtil.isNotEmpty(dto.getCustomerStageIds())) {
            dto.setStageIds(null);
            dto.setCustomerStageId(null);
        }
        // Permissions come from the current user's roles, not from a user named in the request.
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        List<OpportunityEntityVo> saleProductList;
        if (ToolUtil.isNotEmpty(dto.getRequestFlags())) {
            saleProductList = unifyPortalMapper.saleProductListAnalysis(dto, page,opportunityPermissionDto,campaignPermissionDto);
        } else {
            saleProductList = unifyPortalMapper.saleProductList(dto, page, stageWin,opportunityPermissionDto,campaignPermissionDto);
        }
        page.setRecords(saleProductList);
        return page;
    }

    /**
     * 漏斗营销导出产品列表
     *
     * @param dto dto
     * @return Page<OpportunityEntityVo>
     */
    @Override
    public Page<OpportunityEntityVo> funnelExcelProductList(SalesStatisticsDto dto) {
        // Paged product rows for the funnel export, always through the non-analysis product query.
        this.setProductIdByCategory(dto);
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>()
                    .eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users)&&users.size()>0){
                dto.setCurrentUserId(users.get(0).getId());
            }
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        Page<OpportunityEntityVo> page = new Page<>();
        //分页设置
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        //处理赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Win stage ids go to the query as text.
        List<String> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin()
                .stream().map(String::valueOf).collect(Collectors.toList());
        //商机权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        //市场活动权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        List<OpportunityEntityVo> saleProductList = unifyPortalMapper.saleProductList(dto, page, stageWin,opportunityPermissionDto,campaignPermissionDto);
        page.setRecords(saleProductList);
        return page;
    }

    /**
     * 根据产品分类属性填充产品id集合
     *
     * @param dto 包含产品id集合和产品分类id集合
     */
    private void setProductIdByCategory(SalesStatisticsDto dto) {
        // 查询产品分类下的所有产品id
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            // Products of the chosen categories are appended to the dto's product list, which must
            // then be mutable. No duplicate check is made, and without an existing list the
            // category products become the list.
            List<Long> pids = this.productService.selectAllProductIdByCategory(dto.getCategoryIds());
            // 如果产品分类下所有产品id不为空，添加至产品id集合中
            if (CollectionUtil.isNotEmpty(pids)) {
                if (dto.getProducts() != null) {
                    dto.getProducts().addAll(pids);
                } else {
                    dto.setProducts(pids);
                }
            }
        }
    }


    /**
     * <p>
     * 产品看板统计
     * </p>
     */
    @Override
    public Page<OpportunityEntityVo> productList(String permissions, SalesStatisticsDto dto) {

        // Page number and size are taken as given, defaulting to 1 and 10.
        Page<OpportunityEntityVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize());
        } else {
            page.setSize(10);
        }

        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>()
                    .eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(users) && users.size() > 0) {
                dto.setCurrentUserId(users.get(0).getId());
            }
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }

        // Won stages are every undeleted stage of type "20" in any process.
        List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .eq(OpportunityStage::getStageType, "20")
                .eq(OpportunityStage::getDelFlag, "0"), t -> Long.valueOf(t.toString()));

        dto.setSuccessStageIds(successStageIds);
        dto.setDelFlag("0");

        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }

        // 数据权限过滤
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        if (StringUtil.isBlank(dto.getChooseQuery())) {
            dto.setChooseQuery("2");
        }

        SecurityUser userCurr = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        userCurr.getRolesList();
        // All province organisation ids are joined into one comma-separated string for the query.
        List<Long> provinceIdList = commonMapper.selectAllProvinceStruId();
        String provinceIdStr = CollectionUtil.join(provinceIdList, ",");
        dto.setProvinceIdStr(provinceIdStr);

        // The permissions string from the caller is passed through to the query unchanged.
        List<OpportunityEntityVo> opportunityEntityVoList = unifyPortalMapper.getProductList(page, dto, opportunityPermissionDto, campaignPermissionDto, permissions);
        page.setRecords(opportunityEntityVoList);
        return page;
    }

    @Override
    public Page<OpportunityEntity> provincialSalesAnalysisList(SalesStatisticsDto dto) {
        this.setProductIdByCategory(dto);

        Page<OpportunityEntity> page = pageHandling(dto);
        // Holds the same list object that salesStatisticsDtoProvince extends. Restoring it undoes
        // any replacement of the list made in between but keeps the added sub-departments.
        List<Long> deptIds = dto.getDeptIds();
        // Returns the dto itself, so salesStatisticsDto and dto are the same instance from here
        // on.
        SalesStatisticsDto salesStatisticsDto = salesStatisticsDtoProvince(dto);
        UnifyUtil.currentUserProvince(salesStatisticsDto);
        dto.setDeptIds(deptIds);
        // 时间转换
        if (StringUtil.isNotBlank(dto.getTimeRange())) {
            // This conversion runs after currentUserProvince, so these bounds are the ones the
            // query sees.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        salesStatisticsDto.setSearchKey(CommonUtills.escapeLike(salesStatisticsDto.getSearchKey()));
        List<OpportunityEntity> list = unifyPortalMapper.provincialSalesAnalysisList(salesStatisticsDto, page);
        page.setRecords(list);
        return page;
    }

    @Override
    @Transactional
    public boolean addOrUpdateScene(CrmSceneDto dto) {
        // One saved scene per module and creator. An existing scene is updated through the same
        // condition; otherwise a new one is saved. getOne expects at most one matching row.
        String module = dto.getModule();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<CrmScene>()
                .eq(CrmScene::getModule, module)
                .eq(HussarBaseEntity::getCreator, userId);
        CrmScene crmScene = crmSceneService.getOne(lambdaQueryWrapper);
        CrmScene scene = new CrmScene();
        // All matching properties are copied from the request into a new entity, which is used for
        // either the update or the insert.
        BeanUtils.copyProperties(dto, scene);
        if (HussarUtils.isNotEmpty(crmScene)) {
            return crmSceneService.update(scene, lambdaQueryWrapper);
        }
        return crmSceneService.save(scene);
    }

    @Override
    @Transactional
    public boolean deleteScene(String module) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<CrmScene>()
                .eq(CrmScene::getModule, module)
                .eq(HussarBaseEntity::getCreator, userId);
        // Removes only the current user's scene for this module and reports whether a row was
        // removed.
        return crmSceneService.remove(lambdaQueryWrapper);
    }

    @Override
    public CrmSceneVo getScene(String module) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        CrmScene crmScene = crmSceneService.getOne(new LambdaQueryWrapper<CrmScene>()
                .eq(CrmScene::getModule, module)
                .eq(HussarBaseEntity::getCreator, userId));

        CrmSceneVo crmSceneVo = new CrmSceneVo();
        // Without a saved scene an empty vo comes back rather than null.
        if (crmScene != null) {
            BeanUtils.copyProperties(crmScene, crmSceneVo);
        }

        return crmSceneVo;
    }

    @Override
    public List<ProductAnalysisTreeVo> getProductTreeVoListByProductIds() {
        List<ProductAnalysisTreeVo> productAnalysisTrees = new ArrayList<>();
        // Loads every product and category row, since both filters are null.
        productAnalysisTrees = opportunityAnalysisMapper.getProductTreeVoListByProductIds(null, null);
        List<ProductAnalysisTreeVo> productAnalysisTrees2 = new ArrayList<>();
        if (ToolUtil.isNotEmpty(productAnalysisTrees)) {
            for (ProductAnalysisTreeVo vo : productAnalysisTrees) {
                // Category rows under a non-root parent are lifted to their top-level category,
                // the one whose parent id is 1.
                if ("1".equals(vo.getTreeType()) && vo.getParentId() != 1) {
                    this.getSuperiorProductCategory(vo);
                }
            }
            // Folds the lifted rows into one node per category that holds all of its product ids.
            productAnalysisTrees2 = this.mergeProductTreeVo(productAnalysisTrees);
        }
        return productAnalysisTrees2;
    }

    @Override
    public List<ProductAnalysisTreeVo> getProductTreeVoListByParentCategoryId(Long categoryId) {
        List<ProductAnalysisTreeVo> productTreeVoList = new ArrayList<>();
        // Products directly in this category come back from the query and are all marked as tree
        // type "2".
        productTreeVoList = opportunityAnalysisMapper.getProductTreeVoListByProductIds(null,
                Collections.singletonList(categoryId));
        productTreeVoList.forEach(item -> item.setTreeType("2"));
        List<ProductAnalysisTreeVo> productTreeVoListTemp2 = new ArrayList<>();

        // Direct, undeleted sub-categories become category nodes built below.
        List<ProductCategory> productCategoriesTemp = productCategoryService.list(new LambdaQueryWrapper<ProductCategory>()
                .eq(ProductCategory::getParentId, categoryId)
                .eq(ProductCategory::getDelFlag, "0"));
        if (ToolUtil.isNotEmpty(productCategoriesTemp)) {
            List<Long> categoryIdsTemp = productCategoriesTemp.stream().map(ProductCategory::getCategoryId).collect(Collectors.toList());
            productTreeVoListTemp2 = this.getProductTreeVoListByCategoryIds(categoryIdsTemp);
        }
        // Product nodes come first in the result, then sub-category nodes.
        productTreeVoList.addAll(productTreeVoListTemp2);

        return productTreeVoList;
    }

    private List<ProductAnalysisTreeVo> getProductTreeVoListByCategoryIds(List<Long> categoryIds) {
        List<ProductAnalysisTreeVo> result = new ArrayList<>();
        for (Long categoryId : categoryIds) {
            ProductCategory productCategory = productCategoryService.getById(categoryId);
            //获取下级产品分类节点
            List<Long> idsTemp = new ArrayList<>();
            // All category ids in this category's subtree, used to gather every product below it.
            List<Long> productCategoryIds = ProductCategoryUtils.getProductCategoryIdsByParentId(Collections.singletonList(categoryId), idsTemp);
            // 获取这些分类下的产品节点
            List<ProductAnalysisTreeVo> list = new ArrayList<>();
            list = opportunityAnalysisMapper.getProductTreeVoListByProductIds(null, productCategoryIds);
            List<Long> idList = new ArrayList<>();
            idList = list.stream().map(ProductAnalysisTreeVo::getProductId).collect(Collectors.toList());

            ProductAnalysisTreeVo vo = new ProductAnalysisTreeVo();
            vo.setProductCategoryId(categoryId);
            // getById must find the category, because its fields are read here.
            vo.setProductCategoryName(productCategory.getCategoryName());
            vo.setTreeType("1");
            vo.setIsLeaf(productCategory.getIsLeaf());
            vo.setParentId(productCategory.getParentId());
            vo.setOrders(productCategory.getShowOrder());

            // The product id list stays unset when the subtree holds no products.
            if (ToolUtil.isNotEmpty(idList)) {
                vo.setProductNodeIdList(idList);
            }
            result.add(vo);
        }
        return result;
    }

    private void getSuperiorProductCategory(ProductAnalysisTreeVo vo) {
        // Climbs one parent per call and overwrites vo with that parent's data until the parent id
        // is 1. Category 30 under 20 under 1 ends as category 20 with parent 1. Each step loads
        // the parent by id, which must exist.
        if (ToolUtil.isNotEmpty(vo.getProductCategoryId()) && vo.getProductCategoryId() != 1) {
            Long parentId = vo.getParentId();
            if (parentId != 1) {
                ProductCategory productCategoryParent = productCategoryService.getById(parentId);
                String parentProductCategoryName = productCategoryParent.getCategoryName();
                String parentIsLeaf = productCategoryParent.getIsLeaf();
                Long parentParentId = productCategoryParent.getParentId();
                Integer parentOrders = productCategoryParent.getShowOrder();

                vo.setProductCategoryId(parentId);
                vo.setProductCategoryName(parentProductCategoryName);
                vo.setIsLeaf(parentIsLeaf);
                vo.setParentId(parentParentId);
                vo.setOrders(parentOrders);
                getSuperiorProductCategory(vo);
            }
        }
    }

    private List<ProductAnalysisTreeVo> mergeProductTreeVo(List<ProductAnalysisTreeVo> productAnalysisTrees) {
        // Category rows are separated from product rows. Each category row is rebuilt with the
        // product ids of every row sharing its category id.
        List<ProductAnalysisTreeVo> productAnalysisTreeVos = productAnalysisTrees.stream()
                .filter(p -> "1".equals(p.getTreeType())).collect(Collectors.toList());
        List<ProductAnalysisTreeVo> productAnalysisTreeVosResult = productAnalysisTrees.stream()
                .filter(p -> !"1".equals(p.getTreeType())).collect(Collectors.toList());

        List<ProductAnalysisTreeVo> productAnalysisTreeVosResultTemp = new ArrayList<>();
        for (ProductAnalysisTreeVo vo : productAnalysisTreeVos) {
            ProductAnalysisTreeVo vo1 = new ProductAnalysisTreeVo();
            List<Long> nodeIds = new ArrayList<>();
            for (ProductAnalysisTreeVo voTemp : productAnalysisTreeVos) {
                if (vo.getProductCategoryId().equals(voTemp.getProductCategoryId())) {
                    nodeIds.add(vo.getProductId());
                    nodeIds.add(voTemp.getProductId());
                }
            }
            vo1.setProductCategoryId(vo.getProductCategoryId());
            vo1.setProductCategoryName(vo.getProductCategoryName());
            vo1.setTreeType("1");
            vo1.setIsLeaf(vo.getIsLeaf());
            vo1.setParentId(vo.getParentId());
            vo1.setOrders(vo.getOrders());
            // distinct drops the repeats added while pairing rows.
            List<Long> nodeIdsResult = nodeIds.stream().distinct().collect(Collectors.toList());
            vo1.setProductNodeIdList(nodeIdsResult);
            productAnalysisTreeVosResultTemp.add(vo1);
        }

        //根据productCategoryId去重
        Set<ProductAnalysisTreeVo> productAnalysisTreeVosResultTempSet =
                new TreeSet<>(Comparator.comparing(ProductAnalysisTreeVo::getProductCategoryId));
        // A TreeSet ordered by category id keeps the first rebuilt node per id and drops the rest.
        productAnalysisTreeVosResultTempSet.addAll(productAnalysisTreeVosResultTemp);

        // The result is the product rows followed by one node per category, ascending by category
        // id.
        productAnalysisTreeVosResult.addAll(new ArrayList<>(productAnalysisTreeVosResultTempSet));
        return productAnalysisTreeVosResult;
    }

    // 查询范围内的产品树及产品ID
    private class SearchProducts {
        /**
         * Tree nodes shown as the table's rows, in tree order.
         */
        public List<ProductTreeVo> productTreeVoList;
        /**
         * Visible product ids collected from that tree, used as the queries' product filter.
         */
        public List<Long> searchProductIds;

        public SearchProducts(List<ProductTreeVo> productTreeVoList, List<Long> searchProductIds) {
            this.productTreeVoList = productTreeVoList;
            this.searchProductIds = searchProductIds;
        }
    }

    /**
     * @description 获取带层级关系的产品或产品线
     * @param productIdList  需要展示的产品
     * @param categoryId 产品BUID
     * @return java.util.List<com.garnedor.crm.analysis.unify.vo.ProductTreeVo>
     */
    @Override
    public List<ProductTreeVo> getProductTreeByProductIds(List<Long> productIdList, Long categoryId) {
        // 获取产品线列表
        List<ProductTreeVo> productAnalysisTrees = opportunityAnalysisMapper.getProductAndCategoryListByIds(productIdList);
        // 创建一个数组用以存放需要展示产品或产品线
        List<ProductTreeVo> productAnalysisTrees2 = new ArrayList<>();
        // 合并为树形结构
        if (HussarUtils.isNotEmpty(productAnalysisTrees)) {
            // merge links rows to their parents and returns the roots.
            productAnalysisTrees2 = this.merge(productAnalysisTrees);
        }
        // 指定了产品分类时，取该分类下的子树
        if (HussarUtils.isNotEmpty(categoryId)) {
            // When a category is given, the merged tree is discarded and replaced by that
            // category's child list, searched in the list the mapper returned. If the category is
            // not found this yields null, and the method returns null.
            productAnalysisTrees2 = this.getProductTreeByCategoryId(productAnalysisTrees, categoryId);
        }
        // 补全排序号并按排序号排序
        if (HussarUtils.isNotEmpty(productAnalysisTrees2)) {
            productAnalysisTrees2 = productAnalysisTrees2.stream().map(productTreeVo -> {
                if (HussarUtils.isEmpty(productTreeVo.getShowOrder())) {
                    // Products without a show order get 9999 so they sort after the explicitly
                    // ordered ones. The same objects are kept, so the sort below reorders the
                    // caller-visible nodes.
                    productTreeVo.setShowOrder(9999);
                }
                return productTreeVo;
            }).collect(Collectors.toList());
            productAnalysisTrees2.sort(Comparator.comparing(ProductTreeVo::getShowOrder));
            return productAnalysisTrees2;
        }
        return productAnalysisTrees2;
    }

    /**
     * Depth-first search that returns the children of the first node whose id equals categoryId,
     * not the node itself. It returns null when no node matches.
     */
    private List<ProductTreeVo> getProductTreeByCategoryId(List<ProductTreeVo> productTrees, Long categoryId) {
        List<ProductTreeVo> productCategoryTrees = new ArrayList<>();
        for (ProductTreeVo productTreeVo : productTrees) {
            if (categoryId.equals(productTreeVo.getId())) {
                productCategoryTrees = productTreeVo.getChildList();
                return productCategoryTrees;
            }
            List<ProductTreeVo> productChild = productTreeVo.getChildList();
            if (HussarUtils.isNotEmpty(productChild)) {
                productCategoryTrees = this.getProductTreeByCategoryId(productChild, categoryId);
                // An empty result from a subtree counts as not found, so the search moves on to
                // later siblings. A matching node with no children therefore does not stop the
                // search.
                if (HussarUtils.isNotEmpty(productCategoryTrees)) {
                    return productCategoryTrees;
                }
            }
        }
        return null;
    }

    /**
     * @description 获取产品折叠列表
     * @param items 产品或产品线树
     * @param idList 可展示产品ID数据
     * @return java.util.List<java.lang.Long>
     */
    @Override
    public List<Long> getProductListByTree(List<ProductTreeVo> items, List<Long> idList) {
        // Collects, in pre-order, the ids in this subtree that appear in idList. As a side effect,
        // each node's allChildIdsList is set to its visible descendants, excluding itself.
        List<Long> allChildlist = new ArrayList<>();
        // A node missing from idList is not collected itself, but its visible descendants still
        // are. For example, with A(not visible) -> B(visible) -> C(visible), A gets [B, C] and B
        // gets [C].
        for (ProductTreeVo item : items) {
            // 下级产品ID列表
            List<Long> childIdlist = new ArrayList<>();
            // 判断当前产品是否为可展示产品
            if (idList.contains(item.getId())) {
                allChildlist.add(item.getId());
            }
            // 获取下级产品列表
            List<ProductTreeVo> childList = item.getChildList();
            if (HussarUtils.isNotEmpty(childList)) {
                // 获取下级ID集合
                List<Long> childIdList = this.getProductListByTree(childList, idList);
                allChildlist.addAll(childIdList);
                childIdlist.addAll(childIdList);
            }
            item.setAllChildIdsList(childIdlist);
        }
        return allChildlist;
    }

    /**
     * 【合同金额统计-选中产品合同金额】
     * @param dto 合同金额统计-选中产品合同金额-请求实体
     * @return java.util.List<com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo>
     */
    @Override
    public List<ProductContractAmountVo> portalProductContractAmount(UnifyPortalAnalysisDto dto) {
        LocalDateTime date;
        if (dto.getYearNum() == null) {
            date = LocalDateTime.now();
        } else {
            // A requested year is pinned to 1 January 01:01 of that year. Without a year, the
            // current time is used.
            date = LocalDateTime.of(dto.getYearNum().intValue(), 1, 1, 1, 1);
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // A missing user stops the request with an error before any query runs.
        if (HussarUtils.isEmpty(user)) {
            throw new BaseException("当前用户不存在");
        }
        dto.setCurrentUserId(user.getUserId());
        // A fresh statistics dto is passed down and only gets the undeleted flag; the salesman
        // product query reads it.
        SalesStatisticsDto staticsDto = new SalesStatisticsDto();

        return this.getProductContractAmountVos(dto,user,staticsDto,date);
    }

    @Override
    @Nullable
    public List<ProductContractAmountVo> getProductContractAmountVos(UnifyPortalAnalysisDto dto,SecurityUser user,SalesStatisticsDto staticsDto,LocalDateTime date) {
        // 角色
        user.getRolesList();

        staticsDto.setDelFlag("0");
       // 部门名称
        List<String> deptNameList=new ArrayList<>();
        if(CollectionUtil.isNotEmpty(dto.getDeptIds())){
            // 当前部门
            List<Long> deptIds = dto.getDeptIds();
            // 当前及下级部门ID
            deptIds=organUserBoService.getOrganByParentIdContainsParent(deptIds);
            dto.setDeptIds(deptIds);
            // 部门名称
            List<SysStru> struList=struService.getStruByStruIds(deptIds);
            // These names filter contract products by signing department. When no department is
            // requested the list stays empty and no filter is applied.
            deptNameList=struList.stream().map(SysStru::getOrganAlias).collect(Collectors.toList());
        }

        // 获取商机权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        // 获取市场活动权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // 获取产品下所有的线状结构及ID
        SearchProducts searchProducts = this.getResult(dto.getProductCategoryId(), user, staticsDto, opportunityPermissionDto,campaignPermissionDto);
        if (searchProducts == null) {
            // No product scope means no result at all, not an empty table.
            return null;
        }
        // 赢单阶段Id集合
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // Win stage ids for the permission, forecast and unsigned-amount queries.
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        // 提单及跟卡单阶段Id集合
        List<Long> tqkgStageIdList = Arrays.stream(crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config").getConfigValue().split(",")).map(Long::valueOf).collect(Collectors.toList());

        // Opportunity ids the user may see for the searched products, given the win stages.
        List<Long> opportunityIds = opportunityPermissionService.getOpportunityIdListByPermission(user.getUserId(),searchProducts.searchProductIds,winStageIdList);
        if (CollectionUtil.isEmpty(opportunityIds)){
            // An empty list replaces null so that the cache entry and the queries below always
            // receive a list.
            opportunityIds = new ArrayList<>();
        }
        // The visible opportunity ids are cached per user for 24 * 60 * 60 = 86400 time units.
        DefaultCacheUtil.put("permissionOpptyId"+user.getUserId(), opportunityIds, 24 * 60 * 60L);
        // 已签约合同及合同产品
        List<CrmContractVo> contractList = crmContractService.selectContractProductList(date, opportunityIds, dto.getOpportunityFromList());
        // 预测签约
        List<PortalProductAmountVo> list = portalStatisticsMapper.selectPortalProductContractAmount(searchProducts.searchProductIds, winStageIdList, tqkgStageIdList, date, staticsDto, opportunityPermissionDto,campaignPermissionDto, opportunityIds, dto.getDeptIds(),dto.getOpportunityFromList());
        // 未签约
        List<SigningAmountVo> signingProductList = portalStatisticsMapper.selectSigningProductList(searchProducts.searchProductIds, date,winStageIdList, opportunityIds,dto.getDeptIds(),dto.getOpportunityFromList());

        List<ProductContractAmountVo> productContractAmountVoList = new ArrayList<>();
        // Only products returned by the forecast query get a row. Contract or unsigned amounts for
        // any other product are not counted.
        for (PortalProductAmountVo portalProductAmountVo : list) {
            ProductContractAmountVo vo =new ProductContractAmountVo();
            vo.setProductId(portalProductAmountVo.getProductId());
            vo.setProductName(portalProductAmountVo.getProductName());
            // Signed amount for this product, summed across all contracts.
            Double signedContract=0D;
            // 已签约合规
            for (CrmContractVo contractVo : contractList) {
                if (CollectionUtil.isNotEmpty(contractVo.getContractProductList())) {
                    for(CrmContractProduct product: contractVo.getContractProductList()){
                        if (Objects.nonNull(product.getThisSignAmount())
                                // 如果没关联上级部门，则过滤掉
                                && (CollectionUtil.isEmpty(deptNameList) || deptNameList.contains(product.getSignedDeptName()))
                                // 只统计当前产品
                                && (product.getProductId().equals(String.valueOf(vo.getProductId())))) {
                            signedContract+=product.getThisSignAmount();
                        }
                    }
                }
            }
            vo.setSignedContract( signedContract);
            // 赋值未签约合规
            Double temp = 0D;
            for (SigningAmountVo sav : signingProductList) {
                if (vo.getProductId().equals(sav.getProductId())) {
                    // Only positive unsigned amounts are added; zero and negative values are
                    // ignored.
                    if (sav.getSigningAmount() > 0D) {
                        temp += sav.getSigningAmount();
                    }
                }
            }
            vo.setUnsignedContract(temp);
            // This year's amount comes straight from the forecast row.
            vo.setMentionThisYear(portalProductAmountVo.getAmountMention());
            // Earlier years' amount is the all-time amount minus this year's, for example 500 -
            // 200 = 300.
            vo.setPreviousMention(portalProductAmountVo.getAmountMentionAll()-portalProductAmountVo.getAmountMention());
            productContractAmountVoList.add(vo);
        }
        Map<Long, ProductContractAmountVo> productAmountMap = new HashMap<>();
        if(HussarUtils.isNotEmpty(list)){
            // toMap throws IllegalStateException on a duplicate product id, so the forecast query
            // must return each product once.
            productAmountMap = productContractAmountVoList.stream().collect(Collectors.toMap(ProductContractAmountVo::getProductId, portalProductAmountVo1 -> portalProductAmountVo1));
        }

        // This local variable shadows the injected field and is looked up from the Spring context
        // instead.
        ICrmBaseConfigBoService crmBaseConfigBoService= SpringUtils.getBean(ICrmBaseConfigBoService.class);
        // amount_display selects how CommonUtills.transferAmount converts raw amounts for display.
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = configVo.getConfigValue();

        // 合计行
        ProductContractAmountVo total = new ProductContractAmountVo();
        // The total row sums the flat per-product amounts and converts once with amount_display.
        // Because parent rows below include their descendants, the total is not the sum of the
        // tree rows.
        total.setProductName("产品总计");
        // 已签约合规
        Double amountAll1 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getSignedContract).sum();
        // transferAmount returns text, which is parsed back into a double for the total row.
        total.setSignedContract(Double.parseDouble(CommonUtills.transferAmount(amountAll1,amountDisplay)));
        // 未签约合规
        Double amountAll2 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getUnsignedContract).sum();
        total.setUnsignedContract(Double.parseDouble(CommonUtills.transferAmount(amountAll2,amountDisplay)));
        // 本年提单合规
        Double amountAll3 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getMentionThisYear).sum();
        total.setMentionThisYear(Double.parseDouble(CommonUtills.transferAmount(amountAll3,amountDisplay)));
        // 往年提单合规
        Double amountAll4 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getPreviousMention).sum();
        total.setPreviousMention(Double.parseDouble(CommonUtills.transferAmount(amountAll4,amountDisplay)));

        List<ProductContractAmountVo> returnlist = new ArrayList<>();
        // The total row is always first in the result.
        returnlist.add(0,total);
        // One row per top-level node of the tree, in tree order, after the total row.
        for (ProductTreeVo productTreeVo : searchProducts.productTreeVoList) {
            ProductContractAmountVo productAmountVo = new ProductContractAmountVo();
            productAmountVo.setProductId(productTreeVo.getId());
            productAmountVo.setProductName(productTreeVo.getName());

            // This relies on getProductListByTree having filled allChildIdsList for every node in
            // the tree. A null list would fail here.
            List<Long> allChildList = productTreeVo.getAllChildIdsList();
            productAmountVo.setChildProductId(productTreeVo.getAllChildIdsList());
            // The product's own id is removed so that isType reflects only descendants.
            productAmountVo.getChildProductId().remove(productAmountVo.getProductId());

            // 判断产品线是否包含产品
            if (CollectionUtil.isEmpty(productAmountVo.getChildProductId())){
                // 否
                productAmountVo.setIsType("0");
            } else {
                // 是
                productAmountVo.setIsType("1");
            }
            // The product's own id is added back so that its own amounts are summed together with
            // its descendants'.
            allChildList.add(productTreeVo.getId());

            // Raw sums for the node and its descendants, before display conversion.
            Double amount1 = 0D;
            Double amount2 = 0D;
            Double amount3 = 0D;
            Double amount4 = 0D;

            // 汇总当前产品及其下级产品的金额
            for (Long childId : allChildList) {
                ProductContractAmountVo vo = productAmountMap.get(childId);
                if (HussarUtils.isNotEmpty(vo)) {
                    amount1 = amount1 + vo.getSignedContract();
                    amount2 = amount2 + vo.getUnsignedContract();
                    amount3 = amount3 + vo.getMentionThisYear();
                    amount4 = amount4 + vo.getPreviousMention();
                }
            }

            // The amount_display conversion is applied per row after summing. A converted value
            // that is empty or not positive is shown as 0.
            String amount1String = CommonUtills.transferAmount(amount1, amountDisplay);
            String amount2String = CommonUtills.transferAmount(amount2,amountDisplay);
            String amount3String = CommonUtills.transferAmount(amount3,amountDisplay);
            String amount4String = CommonUtills.transferAmount(amount4,amountDisplay);

            // 已签约合规
            if (HussarUtils.isNotEmpty(amount1String) && Double.parseDouble(amount1String)>0D) {
                productAmountVo.setSignedContract(Double.parseDouble(amount1String));
            } else {
                productAmountVo.setSignedContract(0D);
            }
            // 未签约合规
            if (HussarUtils.isNotEmpty(amount2String) && Double.parseDouble(amount2String)>0D) {
                productAmountVo.setUnsignedContract(Double.parseDouble(amount2String));
            } else {
                productAmountVo.setUnsignedContract(0D);
            }
            // 本年提单合规
            if (HussarUtils.isNotEmpty(amount3String) && Double.parseDouble(amount3String)>0D) {
                productAmountVo.setMentionThisYear(Double.parseDouble(amount3String));
            } else {
                productAmountVo.setMentionThisYear(0D);
            }
            // 往年提单合规
            if (HussarUtils.isNotEmpty(amount4String) && Double.parseDouble(amount4String)>0D) {
                productAmountVo.setPreviousMention(Double.parseDouble(amount4String));
            } else {
                productAmountVo.setPreviousMention(0D);
            }
            returnlist.add(productAmountVo);
        }
        return returnlist;
    }

    /**
     * Chooses the products a user may see by role, builds their tree and collects the visible ids.
     * Returns null when nothing is visible.
     */
    @Nullable
    private SearchProducts getResult(Long categoryId, SecurityUser user, SalesStatisticsDto staticsDto, PermissionDto opportunityPermissionDto, PermissionDto campaignPermissionDto) {
        List<Long> productIdList;
        List<Long> roleIdList = user.getRolesList();
        // Product type ids in ascending show order. This list may be trimmed or extended below.
        List<Long> productTypeAIds = productTypeAService.listObjs(new LambdaQueryWrapper<ProductTypeA>().select(ProductTypeA::getProductId)
                .orderByAsc(ProductTypeA::getShowOrder), obj -> Long.valueOf(obj.toString()));
        // 产品线负责人权限
        if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getProductManager()))) {
            productIdList = productMapper.getProductByUserIdOrder(user.getUserId());
        }else if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesGM()))) {
            productIdList = productTypeAIds;
        }else if(roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesman()))){
            // Salesman: products that the user's permitted opportunities and campaigns operate.
            // None means no result.
            List<Long> productOperateIds = unifyPortalMapper.selectOperateProductId(staticsDto,opportunityPermissionDto,campaignPermissionDto);
            if(CollectionUtil.isEmpty(productOperateIds)) {
                return null;
            }
            // Walking backwards keeps the indexes valid while ids the salesman does not operate
            // are removed.
            for (int i = productTypeAIds.size() - 1; i >= 0; i--) {
                Long productId = productTypeAIds.get(i);
                if (!productOperateIds.contains(productId)) {
                    productTypeAIds.remove(i);
                }
            }
            // Ordered ids come first, then the remaining operated ids; distinct keeps the first
            // occurrence.
            productIdList = Stream.of(productTypeAIds, productOperateIds)
                    .flatMap(Collection::stream)
                    .distinct()
                    .collect(Collectors.toList());
        } else {
            productIdList = productTypeAIds;
        }
        // The marketing manager role adds products on top of whichever branch ran above.
        if(roleIdList.contains(Long.valueOf(crmProperties.getRoles().getMarketingManager()))) {
            String configValue = crmBaseConfigBoService.getCrmBaseConfigByKey("marketing_manager_product").getConfigValue();
            // Config JSON with categoryIds and productIds lists; the casts assume those element
            // types.
            Map<String, Object> configMap = JsonUtil.toMap(configValue);
            List<Long> productIds = productService.listObjs(new LambdaQueryWrapper<Product>().
                    select(Product::getProductId).in(Product::getProductCategoryId, (List<String>)configMap.get("categoryIds")).
                    eq(Product::getDelFlag, "0"),(id) -> (Long)id);
            // Added without de-duplication.
            productIdList.addAll(productIds);
            productIdList.addAll((List<Long>) configMap.get("productIds"));
        }
        if(CollectionUtil.isEmpty(productIdList)) {
            return null;
        }
        // The tree is limited to the category when one is given.
        List<ProductTreeVo> productTreeVoList = getProductTreeByProductIds(productIdList, categoryId);
        productTreeVoList = specialTreatment(productTreeVoList, roleIdList);
        if(ToolUtil.isNotEmpty(productTreeVoList)) {
            // Also fills each node's descendant id list, which the contract and forecast tables
            // roll up.
            List<Long> searchProductIds = getProductListByTree(productTreeVoList, productIdList);
            return new SearchProducts(productTreeVoList,searchProductIds);
        }
        return null;
    }

    /**
     * Links flat rows into a tree by parent id and returns the roots. Rows whose parent is not
     * among the rows become roots, and children keep input order because the map is a
     * LinkedHashMap. Rows A (parent 0), B (parent A) and C (parent B) give one root A with child B
     * and grandchild C.
     */
    private List<ProductTreeVo> merge(List<ProductTreeVo> items) {
        List<Long> parentIds = new ArrayList<Long>();

        // 判空
        if (!HussarUtils.isNotEmpty(items)) {
            // Null or empty input gives a new empty list.
            return new ArrayList<ProductTreeVo>();
        }

        // 先转成map存储
        Map<Long, ProductTreeVo> map = new LinkedHashMap<Long, ProductTreeVo>();
        for (ProductTreeVo item : items) {
            // A repeated id keeps the later row in the map.
            map.put(item.getId(), item);
        }

        // 构造父子关系
        for (ProductTreeVo item : items) {
            ProductTreeVo temp = map.get(item.getParentId());
            if (temp != null) {
                List<ProductTreeVo> child = temp.getChildList();
                if (HussarUtils.isEmpty(child)) {
                    child = new ArrayList<ProductTreeVo>();
                    child.add(item);
                    temp.setChildList(child);
                } else {
                    temp.getChildList().add(item);
                }

            } else {
                parentIds.add(item.getId());
            }
        }

        // 只返回结果路径上的父品类
        List<ProductTreeVo> roots = new ArrayList<ProductTreeVo>();
        for (Long parentId : parentIds) {
            ProductTreeVo temp = map.get(parentId);
            if (HussarUtils.isNotEmpty(temp)) {
                roots.add(temp);
            }
        }
        return roots;
    }

    /**
     * For a user holding the role id checked below, top-level nodes whose ids appear in
     * special_treatment_category are replaced by their children. The list is then re-sorted by
     * show order, with missing orders last. The list passed in is changed and returned.
     */
    public List<ProductTreeVo> specialTreatment(List<ProductTreeVo> productTreeVoList, List<Long> roleIdList) {
        List<ProductTreeVo> childProductList = new ArrayList<>();
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("special_treatment_category");
        String categoryIds = crmBaseConfigVo.getConfigValue();
        List<ProductTreeVo> removeList = new ArrayList<>();
        if(roleIdList.contains(862695903377760256L) && HussarUtils.isNotEmpty(productTreeVoList) && productTreeVoList.size() > 0
                && HussarUtils.isNotEmpty(categoryIds)) {
            // The config holds comma-separated ids compared as text with each node's id, so
            // entries must not carry spaces.
            List<String> categoryList = Arrays.asList(categoryIds.split(","));
            for (ProductTreeVo productTreeVo : productTreeVoList) {
                if (categoryList.contains(Long.toString(productTreeVo.getId()))) {
                    List<ProductTreeVo> childList = productTreeVo.getChildList();
                    childProductList.addAll(childList);
                    removeList.add(productTreeVo);
                }
            }
            // Children are appended before their parents are removed.
            productTreeVoList.addAll(childProductList);
            productTreeVoList.removeAll(removeList);
            productTreeVoList.sort(Comparator.comparing(ProductTreeVo::getShowOrder,
                    Comparator.nullsLast(Comparator.naturalOrder())));
        }
        return productTreeVoList;
    }

    @Override
    public Page<OpportunityEntityVo> productContractPenetrate(ProductPenetrateDto dto) {
        // Drill-down page of opportunity product rows behind a contract amount cell, with signed
        // and pending amounts converted for display.
        LocalDateTime dateNow;
        // 签单金额统计
        if (dto.getYearNum() == null) {
            dateNow = LocalDateTime.now();
        }else {
            dateNow = LocalDateTime.of(dto.getYearNum().intValue(), 1, 1, 1,1);
        }

        SecurityUser user;
        // Another user's view can be requested by id; otherwise the logged-in user is used.
        if (dto.getUserId() == null) {
            //当前用户
            user = BaseSecurityUtil.getUser();
        } else {
            //其它用户
            user = iUserBoService.selectSecurityByUserId(dto.getUserId());
        }
        List<String> deptNameList = null;
        // Departments expand to include sub-departments, and their names filter the query.
        if(CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = dto.getDeptIds();
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            dto.setDeptIds(deptIds);
            List<SysStru> struList = struService.getStruByStruIds(deptIds);
            deptNameList = struList.stream()
                    .map(SysStru::getOrganAlias)
                    .collect(Collectors.toList());
        }
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);

        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        // Reuses the opportunity ids cached by getProductContractAmountVos. Without a cache entry
        // they are recomputed from the user's permissions alone.
        List<Long> opportunityIds = (List<Long>) DefaultCacheUtil.get("permissionOpptyId" + user.getUserId());
        if (opportunityIds == null) {
            opportunityIds = opportunityPermissionService.getOpportunityIdListByPermission(user.getUserId());
        }
        List<Long> signedOpptyIds = null;
        List<CrmContractVo> contractVoList = null;
        // Statistic types "1" and "2" need contracts and signed opportunities. For type "1", no
        // signed opportunity means null instead of a page.
        if ("1".equals(dto.getStatisticType()) || "2".equals(dto.getStatisticType())) {
            contractVoList = crmContractService.selectContractProductList(dateNow, opportunityIds, dto.getOpportunityFromList());
            signedOpptyIds = crmContractService.selectOpportunityIdSigned(dateNow, dto.getProductIdList());
            if ("1".equals(dto.getStatisticType()) && CollectionUtil.isEmpty(signedOpptyIds)) {
                return null;
            }
        }

        // The page defaults to 1 and 10.
        Page<OpportunityEntityVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10);
        }
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        List<Long> tqkgStageIdList = Arrays.stream(this.crmBaseConfigBoService.getCrmBaseConfigByKey(
                "stage_config").getConfigValue().split(",")).map(Long::valueOf).collect(Collectors.toList());
        List<OpportunityEntityVo> list = portalStatisticsMapper.productContractPenetrate(dto, opportunityIds,
                signedOpptyIds, page, winStageIdList, tqkgStageIdList, dateNow,
                opportunityPermissionDto,campaignPermissionDto,deptNameList,dto.getOpportunityFromList());
        // The config service is fetched from the Spring context here instead of the injected
        // field.
        ICrmBaseConfigBoService crmBaseConfigBoService = SpringUtils.getBean(ICrmBaseConfigBoService.class);
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = configVo.getConfigValue();
        for (OpportunityEntityVo vo : list) {
            // The opportunity amount is converted in place for display.
            vo.setOpportunityAmount(CommonUtills.transferAmount(vo.getOpportunityAmount(),amountDisplay));
            // 签单金额
            Double signedAmount = 0.0;
            if (contractVoList != null) {
                for (CrmContractVo contractVo : contractVoList) {
                    // 商机信息与合同信息中商机id关联、签单金额与已签产品金额关联
                    if (contractVo.getOpportunityId().equals(vo.getOpportunityId())
                            && CollectionUtil.isNotEmpty(contractVo.getContractProductList())) {
                        for (CrmContractProduct product : contractVo.getContractProductList()) {
                            if (product.getProductId().equals(vo.getProductId())
                                    && Objects.nonNull(product.getThisSignAmount())) {
                                signedAmount += product.getThisSignAmount();
                            }
                        }
                    }
                }
            }
            vo.setSignedAmount(CommonUtills.transferAmount(signedAmount,amountDisplay));
            // 待签金额
            double temp = Double.parseDouble(vo.getProductAccount()) - signedAmount;
            temp = temp < 0 ? 0 : temp;
            vo.setSigningAmount(CommonUtills.transferAmount(temp,amountDisplay));
            vo.setProductAccount(CommonUtills.transferAmount(vo.getProductAccount(),amountDisplay));
        }
        page.setRecords(list);
        return page;
    }

    /**
     * <p>
     * 产品销售预测
     * </p>
     * @param productSalesForecastDto 参数实体类
     * @return 返回结果
     */
    @Override
    public List<ProductSalesForecastVo> productSalesForecast(ProductSalesForecastDto productSalesForecastDto) {
        // Forecast table per product node: existing pipeline by stage group, two weighted pipeline
        // forecasts, a new-opportunity forecast from past conversion, their sums and a total row.
        SecurityUser user = BaseSecurityUtil.getUser();
        // Amounts are stored as strings in this format, and the later passes parse them back.
        DecimalFormat df = new DecimalFormat("0.00");
        //构造预测的时长
        String forecastTimeRange=productSalesForecastDto.getForecastTimeRange();
        LocalDate dateNow = LocalDate.now();
        long days=0;
        if(StringUtil.isNotBlank(forecastTimeRange)){
            // The range code turns into a start and an end date through timeRangeTrans.
            DateStartEndVo dateStartEndVo = timeRangeTrans(forecastTimeRange,dateNow);
            // DAYS.between counts from the start date up to, but not including, the end date, so
            // the 1st to the 31st gives 30. A blank range leaves days at 0, and a reversed range
            // is clamped to 0, so both forecast zero new opportunities.
            days=  ChronoUnit.DAYS.between(dateStartEndVo.getStartDate(),dateStartEndVo.getEndDate());
            if (days<0){
                days=0;
            }
        }
        //构造转化率用的成功时间范围
        String successDateRange=productSalesForecastDto.getEndDateRange();
        // A non-blank success range code narrows the opportunities used for conversion.
        if(StringUtil.isNotBlank(successDateRange)){
            if(StringUtil.isBlank(successDateRange)){
                productSalesForecastDto.setEndDateRange("4");
            }
            // Bounds are set only when the range code is non-blank and resolves. Otherwise any
            // values already on the dto are left as they are.
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(successDateRange);
            if(dateConvertVo != null) {
                productSalesForecastDto.setEndTimeStart(dateConvertVo.getStartDate());
                productSalesForecastDto.setEndTimeEnd(dateConvertVo.getEndDate());
            }
        }

        //构造数据权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        // 获取市场活动数据权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // A null result is passed straight through as null, not as an empty list.
        SearchProducts searchProducts=getResult(productSalesForecastDto.getProductCategoryId(), user, new SalesStatisticsDto(),opportunityPermissionDto,campaignPermissionDto);
        if(searchProducts==null){
            return null;
        }
        //获取树信息
        List<ProductTreeVo> productTreeVoList = searchProducts.productTreeVoList;
        List<Long> searchProductIds = searchProducts.searchProductIds;
        // Produces one result row per tree node, in tree order. Child ids are kept so that amounts
        // for parent nodes can be rolled up.
        List<ProductSalesForecastVo> resultList = productTreeVoList.stream().map(productTreeVo->{
            // isNextLevel is set to 1 for category nodes only; products leave it unset.
            ProductSalesForecastVo productSalesForecastVo = new ProductSalesForecastVo();
            productSalesForecastVo.setProductName(productTreeVo.getName());
            productSalesForecastVo.setProductId(productTreeVo.getId());
            productSalesForecastVo.setChildProductId(productTreeVo.getAllChildIdsList());
            if("1".equals(productTreeVo.getTreeType())){
                productSalesForecastVo.setIsNextLevel("1".equals(productTreeVo.getTreeType()) ? 1 : 2);
            }
            return productSalesForecastVo;
        }).collect(Collectors.toList());



        //现有商机金额

        // 商机阶段查询条件
        LambdaQueryWrapper<OpportunityStage> opportunityStageLambdaQueryWrapper = new LambdaQueryWrapper<OpportunityStage>()
            .eq(OpportunityStage::getDelFlag, "0");
        // Limited to one process when given, otherwise stages of all processes.
        if (productSalesForecastDto.getStageProcessId() != null) {
            opportunityStageLambdaQueryWrapper
                .eq(OpportunityStage::getStageProcessId, productSalesForecastDto.getStageProcessId());
        }
        List<OpportunityStage> opportunityStageList = opportunityStageService
            .list(opportunityStageLambdaQueryWrapper);
        // Ids of stages whose name value is "7". The check at line 250 compares an opportunity's
        // stage id against this list.
        List<Long>  winStageIds= opportunityStageList.stream().filter(t->t.getStageNameValue().equals("7")).
            map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());

        // Stage name values: 1 to 5 following, 6 early start, 7 won.
        List<String> followingStageName = Arrays.asList("1", "2", "3", "4","5");
        List<String> earlyStartStageName = Arrays.asList("6");
        List<String> winStageName = Arrays.asList("7");

        // 移除不在可用阶段名称列表中的元素
        opportunityStageList.removeIf(stage -> !followingStageName.contains(stage.getStageNameValue()) &&
            !earlyStartStageName.contains(stage.getStageNameValue()) && !winStageName.contains(stage.getStageNameValue()));


        // 将查询出来的商机阶段取出来
        Map<Long, String> stageIdToNameMap = opportunityStageList.stream()
            .collect(Collectors.toMap(OpportunityStage::getCustomerStageId,
                OpportunityStage::getStageNameValue));



        // 查询模型二配置信息
        CrmBaseConfigVo successRateConfigInfo = crmBaseConfigBoService
            .getCrmBaseConfigByKey("success_rate_config");
        // The success_rate_config entry must exist. The model-two dictionary and the counting
        // range are both read from it.
        OpportunitySuccessRateConfig successRateConfig = HussarUtils
            .readJson(successRateConfigInfo.getConfigValue(), OpportunitySuccessRateConfig.class);


        // 查询信息获取
        List<ExistingAmountSearchVo> productSalesForecastVoList = portalStatisticsMapper
            .selectExistingAmount(productSalesForecastDto, opportunityPermissionDto, campaignPermissionDto,searchProductIds);

// 使用groupingBy方法对数据进行分组
        Map<Long, Map<Long, List<ExistingAmountSearchVo>>> groupedData = productSalesForecastVoList.stream()
                .collect(Collectors.groupingBy(ExistingAmountSearchVo::getProductId,
                        Collectors.groupingBy(ExistingAmountSearchVo::getStageId)));

        // Stays empty when no rates come back, so every stage rate below is then 0.
        Map<String,SuccessRateVo> successRateVoMap=new HashMap<>();

        //获取成功率
        List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRateByProduct( searchProductIds, opportunityStageList.stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList()));

        // 构造成功率的模型二结果
        Map<String, Double> successRateModelTwoMap = successRateConfig.getModelTwoConfig().getSuccessRateDic()
            .stream().collect(Collectors.toMap(
                SuccessRateDic::getValue,
                (e -> (double) e.getSuccessRateValue().intValue() / 100.0)
            ));

        if(CollectionUtil.isNotEmpty(successRateVoList)){
            // Key is the product id followed directly by the stage id, with no separator, so
            // product 12 and stage 3 give "123"; line 246 must build the key the same way. When
            // keys repeat, the first entry is kept.
            successRateVoMap = successRateVoList.stream().collect(Collectors.toMap(
                successRateVo -> {
                    Long productId = successRateVo.getProductId();
                    Long stageId = successRateVo.getStageId();
                    String key = "";
                    if (productId != null) {
                        key += productId.toString();
                    }
                    if (stageId != null) {
                        key += stageId.toString();
                    }
                    return key;
                },  // key
                successRateVo -> successRateVo, // value
                (key1, key2) -> key1      // 如果有冲突的话，保留第一个
            ));

            }

        //构造预测产值和预测成功金额（阶段成功率）
        for (ProductSalesForecastVo productSalesForecastVo : resultList) {
            // A node without children counts its own product id, so leaf nodes still collect their
            // own data.
            List<Long> childProductIds=productSalesForecastVo.getChildProductId();
            if(CollectionUtil.isEmpty(childProductIds)){
                childProductIds=new ArrayList<>();
                childProductIds.add(productSalesForecastVo.getProductId());
            }
            // Per-node sums over all its products and kept stages.
            Double followingAmount = 0.0;
            Double earlyStartAmount = 0.0;
            Double winAmount = 0.0;
              // 阶段金额乘以对应的阶段成功率
            Double forecastStageRateAmount = 0.0;
            //单个商机金额*模型二成功率
            Double forecastSingleRateAmount = 0.0;
            // Each product under the node adds its rows; products with no rows are skipped.
            for(Long childProductId:childProductIds){
                Map<Long, List<ExistingAmountSearchVo>> stageData = groupedData.get(childProductId);
                if (stageData == null){
                    continue;
                }
                // Walks the kept stages, not the queried rows, so rows in any other stage are
                // ignored.
                for (Map.Entry<Long, String> entry : stageIdToNameMap.entrySet()) {
                    Long stageId = entry.getKey();
                    String stageName = entry.getValue();
                    // Rows for this product in this stage.
                    List<ExistingAmountSearchVo> orDefault = stageData.get(stageId);
                    if (orDefault ==null || orDefault.isEmpty()){
                        continue;
                    }
                    Double totalAmountByStageId = orDefault.stream()
                            .mapToDouble(ExistingAmountSearchVo::getAmount)
                            .sum();

                    // Value 1 to 5 means following, 6 means early start and 7 means won. Every
                    // kept stage also adds to the stage-rate forecast below.
                    if (followingStageName.contains(stageName)) {
                        followingAmount+=totalAmountByStageId;

                    }else if(earlyStartStageName.contains(stageName)){
                        earlyStartAmount+=totalAmountByStageId;
                    }else if(winStageName.contains(stageName)){
                        winAmount+=totalAmountByStageId;
                    }
                    // The product-and-stage rate is tried first, then the stage-only rate.
                    SuccessRateVo successRateVo = successRateVoMap.get(String.valueOf(childProductId) + stageId);
                    if (successRateVo == null) {
                        successRateVo = successRateVoMap.get(String.valueOf(stageId));
                    }
                    // The success rate arrives as a percent string, so "35%" becomes 0.35 and an
                    // amount of 1000 adds 350. Without a product rate the stage-only rate is used,
                    // and with neither the rate is 0.
                    Double rate = successRateVo == null ? 0D : Double.parseDouble(successRateVo.getSuccessRate().replace("%","")) / 100.0;
                    forecastStageRateAmount += totalAmountByStageId *rate;
                    for(ExistingAmountSearchVo sale:orDefault){
                        // Opportunities in a stage with name value "7" count at their full amount.
                        // All others are weighted by the model-two rate for their win-rate value,
                        // and an unknown value weighs 0.
                        if(winStageIds.contains(sale.getStageId())){
                            forecastSingleRateAmount+=sale.getAmount();
                        }else{
                            // Unknown win-rate values weigh 0.
                            Double rate2 = successRateModelTwoMap.getOrDefault(sale.getWinRate(),0.0);

                            forecastSingleRateAmount+=sale.getAmount() * rate2;
                        }
                    }


                }

            }


            // Each amount is stored as text with two decimals.
            productSalesForecastVo.setFollowingAmount(df.format(followingAmount));
            productSalesForecastVo.setEarlyStartAmount(df.format(earlyStartAmount));
            productSalesForecastVo.setWinAmount(df.format(winAmount));
            productSalesForecastVo.setStageWinRateAmount(df.format(forecastStageRateAmount));
            productSalesForecastVo.setSingleWinRateAmount(df.format(forecastSingleRateAmount));

        }

        //构造预测产值和预测成功金额（预测产品数据）
        String jsonConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        // The config is read again here for the counting range.
        OpportunitySuccessRateConfig opportunitySuccessRateConfig = HussarUtils.readJson(jsonConfig, OpportunitySuccessRateConfig.class);
        // Days in the counting range, start included and end excluded.
        long numDays = ChronoUnit.DAYS.between(opportunitySuccessRateConfig.getFutureCountTimeRangeStart(), opportunitySuccessRateConfig.getFutureCountTimeRangeEnd());
        // Conversion figures for the searched products, filtered by process and opportunity
        // sources.
        List<ProductSuccessRateVo> successRateList = getProductSuccessRate(searchProductIds, productSalesForecastDto.getStageProcessId(), productSalesForecastDto.getOpportunityFroms(), opportunitySuccessRateConfig);
        // If a product id appears twice, the first rate entry is kept.
        Map<Long, ProductSuccessRateVo> successRateMap = successRateList.stream().collect(Collectors.toMap(ProductSuccessRateVo::getProductId, e->e, (key1, key2) -> key1));
        for (ProductSalesForecastVo productSalesForecastVo : resultList) {
            ProductSuccessRateVo successRateVo = successRateMap.get(productSalesForecastVo.getProductId());
            // A node with no rate of its own sums the forecasts of its children. Its success rate
            // and average amount stay unset, and TotalDays comes from the configured counting
            // range instead of the product's.
            if(successRateVo==null){
                List<Long> childProductIds=productSalesForecastVo.getChildProductId();
                int allOpportunityCount=0;
                double productAmount=0;
                long opportunityCount=0;
                // A node without its own rate needs its child ids set.
                for (Long childProductId : childProductIds) {
                    ProductSuccessRateVo successRateVo2 = successRateMap.get(childProductId);
                    if(successRateVo2!=null){
                        // The cast truncates toward zero. For example, avgCount 0.15 over 30 days
                        // gives 4.5, which becomes 4, and with avgAmount 2000 and transRate 0.25
                        // this adds 2000*4*0.25 = 2000.
                        int opportunityCount2 = (int) (successRateVo2.getAvgCount() * days);
                        productAmount+=successRateVo2.getAvgAmount() * opportunityCount2 * successRateVo2.getTransRate();
                        // Historical opportunity counts are summed unweighted.
                        opportunityCount+=successRateVo2.getOpportunityCount();
                        allOpportunityCount+=opportunityCount2;
                    }
                }
                productSalesForecastVo.setForecastOpportunityCount(allOpportunityCount);
                productSalesForecastVo.setForecastProductAmount(df.format(productAmount));
                productSalesForecastVo.setTotalOpportunityCount(opportunityCount);
                productSalesForecastVo.setTotalDays(numDays);
                continue;
            }
            // Truncated the same way as in the child branch. The amount on the next line uses this
            // whole-number count, not the unrounded product.
            productSalesForecastVo.setForecastOpportunityCount((int) (successRateVo.getAvgCount() * days));
            productSalesForecastVo.setForecastProductAmount(df.format(productSalesForecastVo.getForecastOpportunityCount() * successRateVo.getAvgAmount() * successRateVo.getTransRate()));
            productSalesForecastVo.setTotalOpportunityCount(successRateVo.getOpportunityCount());
            productSalesForecastVo.setTotalDays(successRateVo.getDays());
            // The pattern "0.##%" shows 0.256 as "25.6%" and 0.25 as "25%".
            productSalesForecastVo.setSuccessTransRate(new DecimalFormat("0.##%").format(successRateVo.getTransRate()));
            // The average amount is rounded half up to two places, so 123.455 becomes 123.46.
            productSalesForecastVo.setAvgAmount(
                BigDecimal.valueOf(successRateVo.getAvgAmount())
                    .setScale(2, RoundingMode.HALF_UP).doubleValue()
            );
        }

        //合计算
        for (ProductSalesForecastVo productSalesForecastVo : resultList) {
            String stageWinRateAmountStr = productSalesForecastVo.getStageWinRateAmount();
            String singleWinRateAmountStr = productSalesForecastVo.getSingleWinRateAmount();
            String forecastProductAmountStr = productSalesForecastVo.getForecastProductAmount();

            // The row total is the pipeline forecast plus the new-opportunity forecast. Both are
            // read back from their two-decimal strings, and a missing value counts as 0.
            double stageWinRateAmount = (stageWinRateAmountStr != null) ? Double.parseDouble(stageWinRateAmountStr) : 0.0;
            double singleWinRateAmount = (singleWinRateAmountStr != null) ? Double.parseDouble(singleWinRateAmountStr) : 0.0;
            double forecastProductAmount = (forecastProductAmountStr != null) ? Double.parseDouble(forecastProductAmountStr) : 0.0;

            // Stage-rate total: a pipeline of 350.00 plus 2000.00 new gives "2350.00".
            productSalesForecastVo.setTotalStageWinRateAmount(
                    df.format(stageWinRateAmount + forecastProductAmount)
            );
            productSalesForecastVo.setTotalSingleWinRateAmount(
                    df.format(singleWinRateAmount + forecastProductAmount)
            );
        }




        //总计：




        ProductSalesForecastVo productSalesForecastVo = new ProductSalesForecastVo();
        // The total row is marked with id -1.
        productSalesForecastVo.setProductName("总计");
        productSalesForecastVo.setProductId(-1L);

// Initialize the accumulator variables to 0
        Double followingAmount = 0.0;
        Double earlyStartAmount = 0.0;
        Double winAmount = 0.0;
        Double stageWinRateAmount = 0.0;
        Double singleWinRateAmount = 0.0;
        Integer forecastOpportunityCount = 0;
        Double forecastProductAmount = 0.0;
        Double totalStageWinRateAmount = 0.0;
        Double totalSingleWinRateAmount = 0.0;

// Iterate through the resultList and sum up the corresponding amounts and counts
        for (ProductSalesForecastVo result : resultList) {
            // Sum up the double amount fields
            followingAmount +=result.getFollowingAmount() !=null? Double.parseDouble(result.getFollowingAmount()) : 0.0;
            // Each row's text amounts are parsed back and added; missing values count as 0.
            earlyStartAmount += result.getEarlyStartAmount() !=null? Double.parseDouble(result.getEarlyStartAmount()) : 0.0;
            winAmount +=result.getWinAmount() !=null? Double.parseDouble(result.getWinAmount()) : 0.0;
            stageWinRateAmount += result.getStageWinRateAmount()!=null?Double.parseDouble(result.getStageWinRateAmount()) : 0.0;
            singleWinRateAmount += result.getSingleWinRateAmount()!=null?Double.parseDouble(result.getSingleWinRateAmount()) : 0.0;

            // Sum up the int count field
            forecastOpportunityCount += (result.getForecastOpportunityCount() != null) ? result.getForecastOpportunityCount() : 0;
            forecastProductAmount += result.getForecastProductAmount() !=null? Double.parseDouble(result.getForecastProductAmount()) : 0.0;
            totalStageWinRateAmount += result.getTotalStageWinRateAmount() !=null? Double.parseDouble(result.getTotalStageWinRateAmount()) : 0.0;
            totalSingleWinRateAmount += result.getTotalSingleWinRateAmount() !=null? Double.parseDouble(result.getTotalSingleWinRateAmount()) : 0.0;
        }

// Set the totals in the sum object
        productSalesForecastVo.setFollowingAmount(df.format(followingAmount));
        productSalesForecastVo.setEarlyStartAmount(df.format(earlyStartAmount));
        productSalesForecastVo.setWinAmount(df.format(winAmount));
        productSalesForecastVo.setStageWinRateAmount(df.format(stageWinRateAmount));
        productSalesForecastVo.setSingleWinRateAmount(df.format(singleWinRateAmount));
        productSalesForecastVo.setForecastOpportunityCount(forecastOpportunityCount);
        productSalesForecastVo.setForecastProductAmount(df.format(forecastProductAmount));
        productSalesForecastVo.setTotalStageWinRateAmount(df.format(totalStageWinRateAmount));
        productSalesForecastVo.setTotalSingleWinRateAmount(df.format(totalSingleWinRateAmount));

        // The total row is appended last.
        resultList.add(productSalesForecastVo);


        return resultList;
    }


    @Override
    public Page<OpportunityEntityVo> productSalesForecastList(ProductSalesForecastDto dto) {

        // Paged opportunities behind one forecast cell: undeleted stages, optionally of one
        // process, filtered to the chosen stage group.
        LambdaQueryWrapper<OpportunityStage> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(OpportunityStage::getDelFlag, "0");

        if (dto.getStageProcessId() != null) {
            lambdaQueryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> stageList = opportunityStageService.list(lambdaQueryWrapper);
        List<String> stageNames = new ArrayList<>();

        // A null stage type throws here; an unmatched value leaves stageNames empty, so every
        // stage is filtered out below.
        switch (dto.getStageType()) {
            case "1":
                stageNames.addAll(Arrays.asList("1", "2", "3", "4", "5"));
                break;
            case "2":
                stageNames.add("6");
                break;
            case "3":
                stageNames.add("7");
                break;
            default:
                break;
        }

        String successDateRange = dto.getEndDateRange();
        if (StringUtil.isNotBlank(successDateRange)) {
            if (StringUtil.isBlank(successDateRange)) {
                dto.setEndDateRange("4");
            }
            // A non-blank success range code sets the end-time window on the dto.
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(successDateRange);
            if(dateConvertVo!=null) {
                dto.setEndTimeStart(dateConvertVo.getStartDate());
                dto.setEndTimeEnd(dateConvertVo.getEndDate());
            }
        }

        // Keeps only stages whose name value is in the chosen group, e.g. type "1" keeps values
        // "1" to "5".
        stageList.removeIf(stage -> !stageNames.contains(stage.getStageNameValue()));
        List<Long> stageIds = stageList.stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // The caller's page object goes to the query as it is.
        Page page = dto.getPage();
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        List<OpportunityEntityVo> opportunityList = portalStatisticsMapper.productSalesForecastList(dto, stageIds, opportunityPermissionDto, campaignPermissionDto, page);
        // The page is passed to the mapper so its total is read only after the query. The result
        // is a new page carrying the same current, size and total.
        Page<OpportunityEntityVo> voPage = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        voPage.setRecords(opportunityList);
        return voPage;
    }

    private List<ProductSuccessRateVo> getProductSuccessRate(List<Long> productIds, Long processId, List<String> opportunityFroms, OpportunitySuccessRateConfig opportunitySuccessRateConfig) {
        // Per-product success and total counts plus success amount. Rows are keyed by PRODUCT_ID
        // below: toMap throws on duplicates, and the cast needs the column returned as Long.
        List<Map<String, Object>> productSuccessRateCountList = opportunitySuccessRateMapper.getProductSuccessRateCount(productIds, processId, opportunityFroms, opportunitySuccessRateConfig);

        // 将productId和其对应的成功率字典整合成一个map
        Map<Long, Map<String, Object>> successRateMap = productSuccessRateCountList.stream()
                .collect(Collectors.toMap(
                        m -> (Long) m.get("PRODUCT_ID"),
                        m -> m
                ));

        // Total opportunity counts per product, keyed the same way.
        List<Map<String, Long>> countOpportunity = opportunitySuccessRateMapper.selectOpportunityCount(productIds, processId, opportunityFroms, opportunitySuccessRateConfig);

        // 将productId和COUNT_OPPORTUNITY转换为map
        Map<Long, Long> productAllCountMap = countOpportunity.stream()
                .collect(Collectors.toMap(
                        m -> (Long) m.get("PRODUCT_ID"),
                        m -> (Long) m.get("COUNT_OPPORTUNITY")
                ));

        // The start day counts and the end day does not. This single span applies to every
        // product.
        long days = ChronoUnit.DAYS.between(
                opportunitySuccessRateConfig.getFutureCountTimeRangeStart(),
                opportunitySuccessRateConfig.getFutureCountTimeRangeEnd()
        );
        List<ProductSuccessRateVo> resultList=new ArrayList<>();
        // Products are walked in the given order, so the results keep that order.
        for(Long productId:productIds) {
            Map<String, Object> map = successRateMap.get(productId);
            // Products with no success-rate row are left out of the result rather than reported as
            // zero.
            if(map==null) continue;
            ProductSuccessRateVo productSuccessRateVo=new ProductSuccessRateVo();
            productSuccessRateVo.setProductId((Long)map.get("PRODUCT_ID"));
            // These columns must come back as BigDecimal; a null value throws
            // NullPointerException.
            Long successCount = ((BigDecimal) map.get("SUCCESS_COUNT")).longValue();
            Long winAllCount = ((BigDecimal) map.get("ALL_COUNT")).longValue();
            Double successAmount = ((BigDecimal) map.get("SUCCESS_AMOUNT")).doubleValue();

            // 计算转化率
            Double transRate = winAllCount.longValue()>0?successCount.doubleValue() / winAllCount.doubleValue():0;
            productSuccessRateVo.setTransRate(transRate);

            //获取该产品的总商机数
            Long avgAllCount = productAllCountMap.get(productId) == null ? 0 : productAllCountMap.get(productId);
            productSuccessRateVo.setOpportunityCount(avgAllCount);

            // A range of 0 days makes the double division give Infinity, or NaN when the count is
            // 0, rather than throwing.
            productSuccessRateVo.setDays(days);
            // Example: 90 opportunities over 30 days gives 3.0 per day.
            productSuccessRateVo.setAvgCount(Double.valueOf(avgAllCount)/days);

            if(successCount>0) {
                // Example: 3 wins totalling 300 gives 100.0.
                productSuccessRateVo.setAvgAmount(successAmount / successCount);
            }else{
                productSuccessRateVo.setAvgAmount(0D);
            }

            resultList.add(productSuccessRateVo);
        }
        return resultList;
    }

    /**
     * 时间范围转换
     *
     * @param timeRange 时间范围
     * @param dateNow 当前时间
     *
     * @return 按照时间范围转换的时间
     */
    private DateStartEndVo timeRangeTrans(String timeRange, LocalDate dateNow) {
        // Ranges "2" to "4" start from the day after dateNow.
        LocalDate startDate = dateNow.plusDays(1);
        // Each branch below sets the end date.
        LocalDate endDate = null;

        switch (timeRange) {
            // Starting in January, "2" ends on the last day of December, "3" of June and "4" of
            // March. A null code throws; the caller passes only non-blank codes.
            case "2":
                // 未来12个月：当前月份往后推12个月的月末日期
                endDate = getEndDate(startDate, 12);
                break;
            case "3":
                // 未来6个月：当前月份往后推6个月的月末日期
                endDate = getEndDate(startDate, 6);
                break;
            case "4":
                // 未来3个月：当前月份往后推3个月的月末日期
                endDate = getEndDate(startDate, 3);
                break;
            default:
                // 时间范围为当前时间~当前年份的12月31日
                startDate = LocalDate.now();
                endDate = LocalDate.of(dateNow.getYear(), 12, 31);
                break;
        }
        DateStartEndVo dateStartEndVo = new DateStartEndVo();
        dateStartEndVo.setStartDate(startDate);
        dateStartEndVo.setEndDate(endDate);
        return dateStartEndVo;
    }

    /**
     * 根据日期获取指定月数范围内最后一个月的月末日期
     *
     * @param date dateTime
     * @param num  num
     * @return LocalDate
     */
    private LocalDate getEndDate(LocalDate date, int num) {
        // The start month counts as the first of num months. Example: a March date with num 3
        // moves to May and returns the last day of May.
        LocalDate endMonth = date.plusMonths(num - 1);
        YearMonth yearMonth = YearMonth.from(endMonth);
        return yearMonth.atEndOfMonth();
    }

    /**
     * 根据销售流程查询条件，得到该条件下的阶段id列表，生成阶段name集合(按sort排序)，生成excelStageVoList
     *
     * @param excelStageVoList excelStageVoList
     * @param stageIds         stageIds
     * @param stageProcessId   stageProcessId
     * @return excelStageVoList
     */
    private List<ExcelStageVo> initializeExcelStageVoList(List<ExcelStageVo> excelStageVoList, List<Long> stageIds, Long stageProcessId) {
        // Stages among the given ids and process, undeleted, in ascending order number.
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .in(OpportunityStage::getCustomerStageId, stageIds)
                .eq(OpportunityStage::getDelFlag, "0")
                .eq(OpportunityStage::getStageProcessId, stageProcessId)
                .orderByAsc(OpportunityStage::getOrderNumber));

        // distinct keeps the first occurrence, so each name appears once at its earliest position.
        List<String> opportunityStageNameList = opportunityStageList.stream()
                .map(OpportunityStage::getCustomerStageName)
                .distinct()
                .collect(Collectors.toList());

        // The dictionary order applies only when a process id is given. Otherwise names stay in
        // orderNumber order.
        if (ToolUtil.isNotEmpty(stageProcessId)) {
            List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
            // toMap throws if the dictionary holds two entries with the same label.
            Map<String, Integer> sortMap = dicSingles.stream()
                    .collect(Collectors.toMap(DicSingle::getLabel, DicSingle::getSort));
            // Names missing from the dictionary sort last. List.sort is stable, so ties keep their
            // orderNumber order.
            opportunityStageNameList.sort(Comparator.comparingInt(name -> sortMap.getOrDefault(name, Integer.MAX_VALUE)));
        }
        for (String stageName : opportunityStageNameList) {
            ExcelStageVo excelStageVo = new ExcelStageVo();
            excelStageVo.setCustomerStageName(stageName);
            // The names are appended to the list passed in, which is also returned.
            excelStageVoList.add(excelStageVo);
        }

        return excelStageVoList;
    }
}
