/*
 * Builds the marketing-evaluation analytics behind a set of service calls: source and channel
 * breakdowns with percentage shares, opportunity growth series by day, week, month, quarter or
 * year, campaign conversion summaries, paged opportunity detail lists, and a product or source
 * trend matrix with its drill-down. Most entry points first rewrite the incoming DTO in place
 * (expanding categories into product ids, turning time-range flags into dates, translating user
 * and department ids, attaching the current user) and then pass it to MarketingEvaluationMapper.
 * The bucketing, gap filling and ranking happen in memory afterwards. The two export methods call
 * the matching query method and stream an XLSX workbook into the servlet response, so the caller's
 * DTO is changed by an export as well.
 */
package com.garnedor.crm.analysis.marketingactivity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.common.CommonUtil;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.analysis.marketingactivity.dao.MarketingEvaluationMapper;
import com.garnedor.crm.analysis.marketingactivity.dto.MarketingActivityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityTrendDto;
import com.garnedor.crm.analysis.marketingactivity.service.MarketingEvaluationService;
import com.garnedor.crm.analysis.marketingactivity.vo.CampaignAnalysisVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityFromVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityGrowthDataVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityGrowthTrendsVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunitySourcesAnalysisVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityTrendDateVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityTrendProductVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityTrendSearchVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityTrendVo;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.marketingactivity.dao.MarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.model.ProductTypeA;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.service.ProductTypeAService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ExcelStyle;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

/**
 * 市场活动评估
 **/
@Service
public class MarketingEvaluationServiceImpl implements MarketingEvaluationService {

    /**
     * Supplies the campaign_name dictionary whose labels are used as campaign id values when
     * opportunityGrowthTrends receives no campaignIds.
     */
    @Resource
    private IDictBoService dictBoService;

    /**
     * Used by opportunityGrowthTrends to keep only campaign ids that exist as activities, and to
     * look up a campaign's name when that campaign has no opportunity rows.
     */
    @Resource
    private MarketingActivityMapper marketingActivityMapper;

    /**
     * Runs the analysis queries; the methods here only prepare the DTO arguments and post-process
     * the returned rows.
     */
    @Resource
    private MarketingEvaluationMapper marketingEvaluationMapper;

    /**
     * Resolves the opportunity_from dictionary three ways: as a full list for zero-filling, as
     * single labels for display, and as the value-to-entry map used by the trend analysis.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Source of stage ids (customerStageId) filtered by stage type, used for overdue flags and for
     * the conversion detail list.
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Gives the product ids ordered by showOrder that seed the default product tree in the trend
     * analysis and in its drill-down.
     */
    @Resource
    private ProductTypeAService productTypeAService;

    /**
     * Builds the product tree from those ids and flattens it back into the ids that get their own
     * trend columns.
     */
    @Resource
    private UnifyPortalService unifyPortalService;

    /**
     * Loads category rows: the selected ones become column headers, and all non-deleted ones are
     * used for descendant expansion.
     */
    @Resource
    private ProductCategoryService productCategoryService;

    /**
     * Maps category ids to product ids and loads product rows for trend columns.
     */
    @Resource
    private ProductService productService;

    /**
     * Consulted only by customerOperate, and only for a customer view other than "0", "2" and "4".
     */
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    /**
     * Loads opportunity data-right permissions for the resolved user in selectCrmOpportunityList.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * Loads campaign data-right permissions alongside the opportunity ones in
     * selectCrmOpportunityList.
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * Resolves a SecurityUser from dto.currentUserId when one is given, in place of the logged-in
     * user.
     */
    @Resource
    private IUserBoService userBoService;

    /**
     * 商机来源分析
     *
     * @param dto
     * @return
     */
    @Override
    public OpportunitySourcesAnalysisVo opportunitySourcesAnalysis(OpportunityAnalysisDto dto) {
        // Runs before the query so that products under the chosen categories join dto.products and
        // take part in the filter.
        setProductIdByCategory(dto);
        // A missing user or user id aborts with HussarException before any query runs; the id
        // reaches the mapper through dto.currentUserId.
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            throw new HussarException("获取用户信息失败");
        }
        dto.setCurrentUserId(user.getUserId());
        // assemblyParameters fills startTime and endTime from the timeRange flag on the same dto
        // it returns.
        List<OpportunityFromVo> opportunityFromVoList = marketingEvaluationMapper.getCrmOpportunityList(assemblyParameters(dto));
        // The "opportunitySources" type makes getCommonAnalysis fill the total, the "5"-source
        // count and the remainder, as well as the per-row shares.
        return getCommonAnalysis(opportunityFromVoList, "opportunitySources");
    }

    /**
     * 客户来源分析
     *
     * @param dto
     * @return
     */
    @Override
    public OpportunitySourcesAnalysisVo customerSourcesAnalysis(OpportunityAnalysisDto dto) {
        // Same category expansion and user check as opportunitySourcesAnalysis; only the mapper
        // query differs.
        setProductIdByCategory(dto);
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            throw new HussarException("获取用户信息失败");
        }
        dto.setCurrentUserId(user.getUserId());
        // Rows come from getCustomerLists. The "customerSources" type still fills the three
        // summary counts, using the row whose source id is "5".
        List<OpportunityFromVo> customerEntities = marketingEvaluationMapper.getCustomerLists(assemblyParameters(dto));
        return getCommonAnalysis(customerEntities, "customerSources");
    }

    /**
     * 商机来源数据公共处理
     */
    private OpportunitySourcesAnalysisVo getCommonAnalysis(List<OpportunityFromVo> opportunityFromVoList, String methodType) {
        // Null or empty input returns an empty VO with no list and no totals. Returning here also
        // keeps the share calculation below from dividing by a zero sum.
        if (ToolUtil.isEmpty(opportunityFromVoList)) {
            return new OpportunitySourcesAnalysisVo();
        }
        //计算整个商机数
        int sum = opportunityFromVoList.stream().mapToInt(OpportunityFromVo::getOpportunityFromNumbers).sum();
        OpportunitySourcesAnalysisVo opportunitySourcesAnalysisVo = new OpportunitySourcesAnalysisVo();
        // Only the two named types fill the summary counts; onlineChannelsAnalysis passes null and
        // gets only the list with shares. The row whose id is "5" feeds networkPromotionNumbers.
        // When that row is absent it counts as 0, so nonNetworkNumbers then equals the whole sum.
        if ("opportunitySources".equals(methodType) || "customerSources".equals(methodType)) {
            //计算网络推广商机数
            Optional<Integer> networkSizeOptional = opportunityFromVoList.stream().filter(f -> "5".equals(f.getOpportunityFromId())).map(OpportunityFromVo::getOpportunityFromNumbers).findFirst();
            int networkSize = networkSizeOptional.orElse(0);
            opportunitySourcesAnalysisVo.setNewOpportunityNumbers(sum);
            opportunitySourcesAnalysisVo.setNetworkPromotionNumbers(networkSize);
            opportunitySourcesAnalysisVo.setNonNetworkNumbers(sum - networkSize);
        }
        // The VO holds the same list object, so the shares written in the loop below show up in
        // the returned VO.
        opportunitySourcesAnalysisVo.setOpportunityFromVos(opportunityFromVoList);
        opportunityFromVoList.forEach(f -> {
            // A zero count gets the bare string "0" with no percent sign. Any other row gets its
            // share with two decimals: for example, counts 3 and 1 give sum 4, so 3/4*100 yields
            // "75.00%" and 1/4*100 yields "25.00%".
            if (0 == f.getOpportunityFromNumbers()) {
                f.setOpportunityPercentage("0");
            } else {
                //计算占比
                double percentage = (double) f.getOpportunityFromNumbers() / sum;
                // String.format without a locale argument uses the default format locale, so the
                // decimal separator follows it.
                f.setOpportunityPercentage(String.format("%.2f", percentage * 100) + "%");
            }
        });
        return opportunitySourcesAnalysisVo;
    }

    /**
     * 客户线上渠道分析
     *
     * @param dto
     * @return
     */
    @Override
    public List<OpportunityFromVo> onlineChannelsAnalysis(OpportunityAnalysisDto dto) {
        // Same preparation as the other analyses: category expansion, a user check that throws
        // HussarException, and the current user id stored on the dto.
        setProductIdByCategory(dto);
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            throw new HussarException("获取用户信息失败");
        }
        dto.setCurrentUserId(user.getUserId());
        List<OpportunityFromVo> opportunityFromVoList = marketingEvaluationMapper.onlineChannelsAnalysis(assemblyParameters(dto));
        // Rows keep the mapper's order, and every row after the first seven is folded into one
        // "其他" row. That row's id is their ids joined by commas and its count is their sum. For
        // example, ten rows keep rows 1–7 and turn rows 8, 9 and 10 into one entry, so the result
        // has at most eight entries.
        if (ToolUtil.isNotEmpty(opportunityFromVoList) && opportunityFromVoList.size() > 7) {
            List<OpportunityFromVo> opportunityFromVoList1 = opportunityFromVoList.subList(7, opportunityFromVoList.size());
            int sum = opportunityFromVoList1.stream().mapToInt(OpportunityFromVo::getOpportunityFromNumbers).sum();
            String idString = opportunityFromVoList1.stream().map(OpportunityFromVo::getOpportunityFromId).collect(Collectors.joining(","));
            OpportunityFromVo opportunity = new OpportunityFromVo();
            opportunity.setOpportunityFromId(idString);
            opportunity.setOpportunityFromName("其他");
            opportunity.setOpportunityFromNumbers(sum);
            // Builds a new list from the first seven rows and appends the merged row, leaving the
            // mapper result and the subList view unchanged.
            List<OpportunityFromVo> collect = opportunityFromVoList.stream().limit(7).collect(Collectors.toList());
            collect.add(opportunity);
            opportunityFromVoList = collect;
        }
        // A null type skips the summary counts, so only the percentage shares are computed. Shares
        // use the sum over the final list, which includes the merged row.
        OpportunitySourcesAnalysisVo opportunitySourcesAnalysisVo = getCommonAnalysis(opportunityFromVoList, null);
        if (ToolUtil.isNotEmpty(opportunitySourcesAnalysisVo)) {
            return opportunitySourcesAnalysisVo.getOpportunityFromVos();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 根据产品分类获取对应产品ID
     *
     * @param dto
     */
    private void setProductIdByCategory(OpportunityAnalysisDto dto) {
        // Does nothing unless categoryIds is non-empty and resolves to at least one product id.
        // Ids are appended as strings to an existing products list, so a product that was picked
        // directly and is also reached through a category appears twice; when there is no products
        // list, a new one is set.
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                if (dto.getProducts() != null) {
                    dto.getProducts().addAll(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    dto.setProducts(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                }
            }
        }
    }

    /**
     * 商机增长趋势
     *
     * @param dto
     * @return
     */
    @Override
    public List<OpportunityGrowthTrendsVo> opportunityGrowthTrends(OpportunityAnalysisDto dto) {
        setProductIdByCategory(dto);
        // today anchors every range passed to the mapper in this method.
        LocalDate today = LocalDate.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        List<String> products = dto.getProducts();
        String opportunityGrowthTrendDemission = dto.getOpportunityGrowthTrendDemission();
        List<String> opptyFroms = dto.getOpptyFrom();
        List<String> campaignList;
        // With no campaignIds, the labels of the campaign_name dictionary are used as the campaign
        // id values to match; otherwise the given ids are converted to strings.
        if (CollectionUtil.isEmpty(dto.getCampaignIds())) {
            campaignList = dictBoService.getDicValue("campaign_name", null, null).stream().map(DicVo::getLabel).collect(Collectors.toList());
        } else {
            campaignList = dto.getCampaignIds().stream().map(String::valueOf).collect(Collectors.toList());
        }
        // Keeps only the ids of activities that exist. Their order is whatever selectList returns,
        // and it decides the order of the per-campaign series below.
        List<Long> opportunityFroms = marketingActivityMapper.selectList(new LambdaQueryWrapper<MarketingActivityEntity>()
                .in(MarketingActivityEntity::getCampaignId, campaignList)).stream()
                .map(MarketingActivityEntity::getCampaignId)
                .collect(Collectors.toList());
        List<OpportunityGrowthTrendsVo> trendsVoList = new ArrayList<>();
        // Dimension "1" is daily: the mapper counts from today minus 29 days through today, which
        // is an inclusive 30-day window.
        if ("1".equals(opportunityGrowthTrendDemission)) {
            List<OpportunityGrowthDataVo> opportunityGrowthOpptyTotal = marketingEvaluationMapper.opportunityGrowthTrendsOpptyTotal(today.minusDays(29), today, user.getUserId(), products, opptyFroms);
            List<LocalDate> dates;
            if (ToolUtil.isNotEmpty(opportunityGrowthOpptyTotal)) {
                for (OpportunityGrowthDataVo opptyTotalVo : opportunityGrowthOpptyTotal) {
                    // Each mapper row covers one day, so start and end both equal createDate and
                    // the axis label is the date's ISO text.
                    opptyTotalVo.setChartColName(opptyTotalVo.getCreateDate().toString());
                    opptyTotalVo.setStartDate(opptyTotalVo.getCreateDate());
                    opptyTotalVo.setEndDate(opptyTotalVo.getCreateDate());
                }
                // Dates already returned by the mapper are removed from the
                // CrmDateUtils.getNearlyTenDays(30) list. Each remaining date then gets one
                // placeholder, so no day appears twice.
                List<LocalDate> datesNoNull = opportunityGrowthOpptyTotal.stream().map(OpportunityGrowthDataVo::getCreateDate).collect(Collectors.toList());
                // The extra variable gives the lambda an effectively final reference.
                List<LocalDate> finalDatesNoNull = datesNoNull;
                dates = CrmDateUtils.getNearlyTenDays(30).stream().filter(s -> !finalDatesNoNull.contains(s)).collect(Collectors.toList());
            } else {
                dates = CrmDateUtils.getNearlyTenDays(30);
            }
            // Placeholders carry a date and labels, but no count is set on them.
            List<OpportunityGrowthDataVo> vosTemp = new ArrayList<>();
            for (LocalDate date : dates) {
                OpportunityGrowthDataVo opportunityGrowthDataVo = new OpportunityGrowthDataVo();
                opportunityGrowthDataVo.setCreateDate(date);
                opportunityGrowthDataVo.setChartColName(date.toString());
                opportunityGrowthDataVo.setStartDate(date);
                opportunityGrowthDataVo.setEndDate(date);
                vosTemp.add(opportunityGrowthDataVo);
            }
            if (ToolUtil.isNotEmpty(opportunityGrowthOpptyTotal)) {
                vosTemp.addAll(opportunityGrowthOpptyTotal);
            }
            OpportunityGrowthTrendsVo growthTrendsVo = new OpportunityGrowthTrendsVo();
            // Sorting by createDate merges placeholders and real rows into one ascending timeline.
            List<OpportunityGrowthDataVo> vos = vosTemp.stream().sorted(Comparator.comparing(OpportunityGrowthDataVo::getCreateDate)).collect(Collectors.toList());
            growthTrendsVo.setOpportunityGrowthDataVos(vos);
            trendsVoList.add(growthTrendsVo);
            // The per-campaign breakdown is added only when exactly one source, "5", is selected.
            // In either case the first element of the result is the overall series, because it is
            // added before this check.
            if (opptyFroms.size() == 1 && "5".equals(opptyFroms.get(0))) {
                // The by-campaign query uses the same window and filters. Its rows are split by
                // campaignId for each id kept above, so a campaign with no rows still gets a full
                // series of placeholders.
                List<OpportunityGrowthDataVo> opportunityGrowthDataVos = marketingEvaluationMapper.opportunityGrowthTrendsByCampaign(today.minusDays(29), today, user.getUserId(), products, opptyFroms);
                List<OpportunityGrowthTrendsVo> opptyTrendsVoList = opportunityFroms.stream().map(f -> {
                    List<OpportunityGrowthDataVo> collect = opportunityGrowthDataVos.stream().filter(s -> f.equals(s.getCampaignId())).collect(Collectors.toList());
                    collect.forEach(c -> {
                        c.setChartColName(c.getCreateDate().toString());
                    });
                    List<LocalDate> dates2 = CrmDateUtils.getNearlyTenDays(30);
                    // Missing days are found by scanning that campaign's rows for each date, so
                    // each campaign's series also ends with one entry per day.
                    List<LocalDate> localDates = dates2.stream().filter(s -> (!collect.stream().anyMatch(data -> data.getCreateDate().equals(s)))).collect(Collectors.toList());
                    // The activity is looked up for every campaign, but its name is used only when
                    // the campaign has no rows; an unknown id with no rows keeps an empty name.
                    MarketingActivityEntity activity = marketingActivityMapper.selectById(f);
                    String campaignName = "";
                    if (ToolUtil.isNotEmpty(collect)) {
                        campaignName = collect.get(0).getCampaignName();
                    } else if (activity != null) {
                        campaignName = activity.getCampaignName();
                    }
                    String finalCampaignName = campaignName;
                    localDates.forEach(localDate -> {
                        OpportunityGrowthDataVo opportunityGrowthDataVo1 = new OpportunityGrowthDataVo();
                        opportunityGrowthDataVo1.setCampaignId(f);
                        opportunityGrowthDataVo1.setCampaignName(finalCampaignName);
                        opportunityGrowthDataVo1.setCreateDate(localDate);
                        opportunityGrowthDataVo1.setChartColName(localDate.toString());
                        opportunityGrowthDataVo1.setStartDate(localDate);
                        opportunityGrowthDataVo1.setEndDate(localDate);
                        collect.add(opportunityGrowthDataVo1);
                    });
                    List<OpportunityGrowthDataVo> opportunityGrowthDataVoList = collect.stream().sorted(Comparator.comparing(OpportunityGrowthDataVo::getCreateDate)).collect(Collectors.toList());
                    OpportunityGrowthTrendsVo opportunityGrowthTrendsVo = new OpportunityGrowthTrendsVo();
                    opportunityGrowthTrendsVo.setCampaignId(f);
                    opportunityGrowthTrendsVo.setCampaignName(campaignName);
                    opportunityGrowthTrendsVo.setOpportunityGrowthDataVos(opportunityGrowthDataVoList);
                    return opportunityGrowthTrendsVo;
                }).collect(Collectors.toList());
                trendsVoList.addAll(opptyTrendsVoList);
            }
        } else {
            // Dimensions "2" to "5" fill dateMapListTemp with 8 weeks, 12 months, 8 quarters or 5
            // years relative to today. Any other value leaves the list empty, and get(0) below
            // then throws.
            List<Map<String, LocalDate>> dateMapListTemp = new ArrayList<>();
            if ("2".equals(opportunityGrowthTrendDemission)) {
                CrmDateUtils.getNearlyWeeks(dateMapListTemp, today, 8);
            } else if ("3".equals(opportunityGrowthTrendDemission)) {
                CrmDateUtils.getNearlyMonths(dateMapListTemp, today, today, 12);
            } else if ("4".equals(opportunityGrowthTrendDemission)) {
                CrmDateUtils.getNearlyQuarters(dateMapListTemp, today, today, 8);
            } else if ("5".equals(opportunityGrowthTrendDemission)) {
                CrmDateUtils.getNearlyYears(dateMapListTemp, today, today, 5);
            }
            // Buckets are sorted by startDate, so the first bucket's start and the last bucket's
            // end give one query range that covers them all.
            List<Map<String, LocalDate>> dateMapList = dateMapListTemp.stream().sorted(Comparator.comparing(map -> map.get("startDate"))).collect(Collectors.toList());
            LocalDate startTime = dateMapList.get(0).get("startDate");
            LocalDate endTime = dateMapList.get(dateMapList.size() - 1).get("endDate");
            List<OpportunityGrowthDataVo> opportunityGrowthOpptyTotal = marketingEvaluationMapper.opportunityGrowthTrendsOpptyTotal(startTime, endTime, user.getUserId(), products, opptyFroms);
            List<OpportunityGrowthDataVo> vosTemp = new ArrayList<>();
            // Each bucket adds up the daily counts whose createDate lies in [startDate, endDate],
            // with both ends included. For example, rows on a bucket's first and last day with
            // counts 2 and 3 give 5. A bucket with no rows gets 0, so every bucket appears in the
            // series.
            for (Map<String, LocalDate> map : dateMapList) {
                OpportunityGrowthDataVo voTemp = new OpportunityGrowthDataVo();
                int num = 0;
                for (OpportunityGrowthDataVo vo : opportunityGrowthOpptyTotal) {
                    if (!vo.getCreateDate().isBefore(map.get("startDate")) && !vo.getCreateDate().isAfter(map.get("endDate"))) {
                        num += vo.getOpportunityNumbers();
                    }
                }
                voTemp.setOpportunityNumbers(num);
                voTemp.setChartColName(getChartColNameByType(map, opportunityGrowthTrendDemission));
                voTemp.setStartDate(map.get("startDate"));
                voTemp.setEndDate(map.get("endDate"));
                vosTemp.add(voTemp);
            }
            OpportunityGrowthTrendsVo growthTrendsVo = new OpportunityGrowthTrendsVo();
            growthTrendsVo.setOpportunityGrowthDataVos(vosTemp);
            trendsVoList.add(growthTrendsVo);
            // Same single-source rule as the daily branch. Each campaign's series is rebuilt
            // bucket by bucket with the same inclusive test, giving 0 where the campaign had no
            // rows.
            if (opptyFroms.size() == 1 && "5".equals(opptyFroms.get(0))) {
                List<OpportunityGrowthDataVo> opportunityGrowthDataVos = marketingEvaluationMapper.opportunityGrowthTrendsByCampaign(startTime, endTime, user.getUserId(), products, opptyFroms);
                List<OpportunityGrowthTrendsVo> opptyTrendsVoList = opportunityFroms.stream().map(f -> {
                    List<OpportunityGrowthDataVo> collect = opportunityGrowthDataVos.stream().filter(s -> f.equals(s.getCampaignId())).collect(Collectors.toList());
                    List<OpportunityGrowthDataVo> vosTemp2 = new ArrayList<>();
                    // Same name fallback as the daily branch: the name from the first row if there
                    // is one, otherwise the activity's name, otherwise empty.
                    MarketingActivityEntity activity = marketingActivityMapper.selectById(f);
                    String campaignName = "";
                    if (ToolUtil.isNotEmpty(collect)) {
                        campaignName = collect.get(0).getCampaignName();
                    } else if (activity != null) {
                        campaignName = activity.getCampaignName();
                    }
                    String finalCampaignName = campaignName;
                    for (Map<String, LocalDate> map1 : dateMapList) {
                        OpportunityGrowthDataVo voTemp1 = new OpportunityGrowthDataVo();
                        int num1 = 0;
                        for (OpportunityGrowthDataVo vo1 : collect) {
                            if (!vo1.getCreateDate().isBefore(map1.get("startDate")) && !vo1.getCreateDate().isAfter(map1.get("endDate"))) {
                                num1 += vo1.getOpportunityNumbers();
                            }
                        }
                        voTemp1.setCampaignId(f);
                        voTemp1.setCampaignName(finalCampaignName);
                        voTemp1.setOpportunityNumbers(num1);
                        voTemp1.setChartColName(getChartColNameByType(map1, opportunityGrowthTrendDemission));
                        voTemp1.setStartDate(map1.get("startDate"));
                        voTemp1.setEndDate(map1.get("endDate"));
                        vosTemp2.add(voTemp1);
                    }
                    OpportunityGrowthTrendsVo opportunityGrowthTrendsVo = new OpportunityGrowthTrendsVo();
                    opportunityGrowthTrendsVo.setCampaignId(f);
                    opportunityGrowthTrendsVo.setCampaignName(campaignName);
                    opportunityGrowthTrendsVo.setOpportunityGrowthDataVos(vosTemp2);
                    return opportunityGrowthTrendsVo;
                }).collect(Collectors.toList());
                trendsVoList.addAll(opptyTrendsVoList);
            }
        }
        return trendsVoList;
    }

    /**
     * 商机增长趋势横坐标值取值
     *
     * @param map
     * @param type
     * @return
     */
    private static String getChartColNameByType(Map<String, LocalDate> map, String type) {
        // Any type other than "2" to "5" returns an empty label.
        String chartColName = "";
        if ("2".equals(type)) {
            // Weekly label: both ISO dates with their dashes removed, joined by one dash, which
            // gives yyyyMMdd-yyyyMMdd.
            chartColName = map.get("startDate").toString().replace("-", "") + "-" + map.get("endDate").toString().replace("-", "");
        } else if ("3".equals(type)) {
            // Monthly label: the first seven ISO characters with the dash removed, which gives
            // yyyyMM.
            chartColName = map.get("startDate").toString().substring(0, 7).replace("-", "");
        } else if ("4".equals(type)) {
            // Quarter from month, using integer division: (m - 1) / 3 + 1 maps months 1–3 to 1,
            // 4–6 to 2, 7–9 to 3 and 10–12 to 4. For example, month 8 gives 7/3 + 1 = 3, labelled
            // as the year followed by 三季度.
            int quarterValue = ((map.get("startDate").getMonthValue() - 1) / 3) + 1;
            if (quarterValue == 1) {
                chartColName = map.get("startDate").toString().substring(0, 4) + "一季度";
            } else if (quarterValue == 2) {
                chartColName = map.get("startDate").toString().substring(0, 4) + "二季度";
            } else if (quarterValue == 3) {
                chartColName = map.get("startDate").toString().substring(0, 4) + "三季度";
            } else {
                chartColName = map.get("startDate").toString().substring(0, 4) + "四季度";
            }
        } else if ("5".equals(type)) {
            // Yearly label: the four-digit year.
            chartColName = map.get("startDate").toString().substring(0, 4);
        }
        return chartColName;
    }

    /**
     * 组装入参数
     *
     * @param dto
     * @return
     */
    private OpportunityAnalysisDto assemblyParameters(OpportunityAnalysisDto dto) {
        // An empty flag or flag "3" leaves the caller's startTime and endTime as they are. Any
        // other flag is resolved by IndexUtil.getCurrentTime into ISO date strings, which are
        // parsed here. The dto itself is changed and returned.
        if (HussarUtils.isNotEmpty(dto.getTimeRange()) && !"3".equals(dto.getTimeRange())) {
            DateConvertVo currentTime = IndexUtil.getCurrentTime(dto.getTimeRange());
            dto.setStartTime(LocalDate.parse(currentTime.getStartDate()));
            dto.setEndTime(LocalDate.parse(currentTime.getEndDate()));
        }
        return dto;
    }

    //=>商机部分
    private MarketingActivityAnalysisDto opportunityQueryCondition(MarketingActivityAnalysisDto dto) {
        // 转换负责人id
        List<String> userIds = new ArrayList<>();
        // Chosen charge persons are translated one by one with CommonUtills.translateUserId.
        // transChargePersonIds is set only when at least one was given; otherwise it keeps its
        // previous value.
        if (!(ToolUtil.isEmpty(dto.getChargePersonIds())) && !dto.getChargePersonIds().isEmpty()) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        // 转换所属部门id
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each department is translated and then expanded by
        // CommonUtills.selectOpportunityTissueTreeUserId. The results of all departments are
        // concatenated, so overlapping trees can add the same id more than once.
        if (!(ToolUtil.isEmpty(departments)) && !departments.isEmpty()) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (!idsTemp.isEmpty()) {
                    odpIds.addAll(idsTemp);
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }
        // delFlag "0" is always set, whatever the caller passed.
        dto.setDelFlag("0");
        // Flag "6" keeps the caller's dates, and any other non-empty flag sets startTime and
        // finalTime. Unlike createTimeFlag, this step also converts flag "3".
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 预计结单时间时间戳转换
        if (ToolUtil.isNotEmpty(dto.getTimeRange()) && !"6".equals(dto.getTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
        }
        //成单时间戳转换
        if (ToolUtil.isNotEmpty(dto.getSuccessTimeRange()) && !"6".equals(dto.getSuccessTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
            if (dateConvertVo != null) {
                dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        return dto;
    }
    //=>客户部分

    /**
     * 客户预览权限操作
     *
     * @param dto
     */
    private PermissionDto customerOperate(CustomerDto dto) {
        // Returns an empty PermissionDto for a null dto, an empty view, or views "0", "2" and "4";
        // any other view loads the current user's role permissions. getCampaignAnalysis passes
        // view "0", so it gets the empty one.
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            String customerView = dto.getCustomerView();
            if (StringUtil.isNotEmpty(customerView)) {
                if (!("2".equals(customerView)) && !("4".equals(customerView)) && !("0".equals(customerView))) {
                    permissionDto = customerDataRightModuleService.getCurrentUserRolePermissions();
                }
            }
        }
        return permissionDto;
    }

    /**
     * 封装客户查询条件
     *
     * @param dto
     * @return
     */
    private CustomerDto customerQueryCondition(CustomerDto dto) {
        // An empty view defaults to "1" before it is read below.
        if (StringUtil.isEmpty(dto.getCustomerView())) {
            dto.setCustomerView("1");
        }
        //获取当前登录用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // 客户筛选
        if (ToolUtil.isNotEmpty(dto.getCustomerScreening())) {
            // Prefixes each % and _ with /; for example, a_b% becomes a/_b/%. This is the same
            // escaping that selectOpportunityTrendList applies to its search key.
            dto.setCustomerScreening(dto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        String customerView = dto.getCustomerView();
        // 负责人id
        List<String> userIds = new ArrayList<>();
        if (!(ToolUtil.isEmpty(dto.getChargePersonIds())) && !dto.getChargePersonIds().isEmpty()) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        // 团队成员id
        List<String> teamMemberIds = new ArrayList<>();
        // Team members are translated the same way as charge persons and stored separately in
        // transTeamMemberIds.
        if (!(ToolUtil.isEmpty(dto.getTeamMemberIds())) && !dto.getTeamMemberIds().isEmpty()) {
            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }
        // 转换所属部门id
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Same department expansion as opportunityQueryCondition, with concatenated results.
        if (!(ToolUtil.isEmpty(departments)) && !departments.isEmpty()) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (!idsTemp.isEmpty()) {
                    odpIds.addAll(idsTemp);
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }
        // View "2" sets the charge person to the current user, using getId rather than getUserId.
        if ("2".equals(customerView)) {
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        dto.setDelFlag("0");
        // currentUserId comes from the user read at the top; it is set after the view logic and
        // before the date conversion.
        dto.setCurrentUserId(user.getUserId());
        // Flag "6" keeps the caller's dates; any other non-empty flag is converted through
        // IndexUtil.
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        return dto;
    }

    /**
     * 市场活动转化分析
     *
     * @param dto
     * @return
     */
    @Override
    public List<CampaignAnalysisVo> getCampaignAnalysis(MarketingActivityAnalysisDto dto) {
        // Same category-to-product expansion as setProductIdByCategory, written out here for the
        // MarketingActivityAnalysisDto type.
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                if (dto.getProducts() != null) {
                    dto.getProducts().addAll(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    dto.setProducts(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                }
            }
        }
        BaseSecurityUtil.getUser();
        //1.根据封装条件查询CRM_OPPORTUNITY表(商机)
        createTimeFlag(dto);
        // View "0" is set on the same dto that opportunityQueryCondition returns as
        // opportunityDto.
        dto.setOpportunityView("0");
        MarketingActivityAnalysisDto opportunityDto = opportunityQueryCondition(dto);
        // A new CustomerDto with view "0" and the same createTimeFlag drives the customer side.
        // customerOperate returns empty permissions for view "0", and customerQueryCondition adds
        // the current user, delFlag and the converted creation dates.
        CustomerDto custAbnormalInfoDto = new CustomerDto();
        custAbnormalInfoDto.setCustomerView("0");
        custAbnormalInfoDto.setCreateTimeFlag(dto.getCreateTimeFlag());
        PermissionDto custPermissionDto = customerOperate(custAbnormalInfoDto);
        CustomerDto customerDto = customerQueryCondition(custAbnormalInfoDto);
        String statisticsDimension = dto.getStatisticsDimension();
        List<CampaignAnalysisVo> campaignAnalysisVoList = new ArrayList<>();

        //1.按商机来源汇总
        if ("1".equals(statisticsDimension)) {
            // Dimension "1" groups by opportunity source; both opportunity-side permission
            // arguments are empty DTOs.
            campaignAnalysisVoList = marketingEvaluationMapper.getCampaignAnalysisByOpptyFrom(opportunityDto,
                    new PermissionDto(), new PermissionDto(), customerDto, custPermissionDto);
            //返回数据中补充全部商机来源进去，没有值的补充0进去  start
            List<DicVo> opportunityFroms = sysDicRefService.getDicListByType("opportunity_from");
            // A zero row is appended for each dictionary source the query did not return, but only
            // when the query returned something, so an empty result stays empty. Appended rows
            // come after the queried ones, in dictionary order.
            List<String> opportunityFromsNoNull = new ArrayList<>();
            if (ToolUtil.isNotEmpty(campaignAnalysisVoList)) {
                opportunityFromsNoNull = campaignAnalysisVoList.stream().map(CampaignAnalysisVo::getOpportunityFromValue).collect(Collectors.toList());
                for (DicVo vo : opportunityFroms) {
                    if (!opportunityFromsNoNull.contains(vo.getValue())) {
                        CampaignAnalysisVo campaignAnalysisVoTemp = new CampaignAnalysisVo();
                        campaignAnalysisVoTemp.setOpportunityFromValue(vo.getValue());
                        campaignAnalysisVoTemp.setAllOppoTotal(0);
                        campaignAnalysisVoTemp.setCustTotal(0);
                        campaignAnalysisVoTemp.setWinCount(0);
                        campaignAnalysisVoTemp.setWinAmount(0D);
                        campaignAnalysisVoTemp.setWinRate(0D);
                        campaignAnalysisVoTemp.setLoseCount(0);
                        campaignAnalysisVoTemp.setLoseRate(0D);
                        campaignAnalysisVoTemp.setAbandonCount(0);
                        campaignAnalysisVoTemp.setAbandonRate(0D);
                        campaignAnalysisVoTemp.setCloseCount(0);
                        campaignAnalysisVoList.add(campaignAnalysisVoTemp);
                    }
                }
            }
            //返回数据中补充全部商机来源进去，没有值的补充0进去  end
        }

        //2.按市场活动汇总
        else if ("2".equals(statisticsDimension)) {
            // Dimension "2" groups by campaign. Any other dimension leaves the list empty.
            campaignAnalysisVoList = marketingEvaluationMapper.getCampaignAnalysisByCampaign(opportunityDto,
                    new PermissionDto(), new PermissionDto(), customerDto, custPermissionDto);
        }

        // Rates arrive as fractions and are scaled to percents rounded to at most two decimals;
        // for example, 0.1234 becomes 12.34 and 0.5 becomes 50.0. The export divides by 100 again
        // before printing.
        for (CampaignAnalysisVo vo : campaignAnalysisVoList) {
            DecimalFormat df = new DecimalFormat("#.##");
            //格式化输赢率等比率
            vo.setWinRate(Double.valueOf(df.format((vo.getWinRate() * 100))));
            vo.setLoseRate(Double.valueOf(df.format((vo.getLoseRate() * 100))));
            vo.setAbandonRate(Double.valueOf(df.format((vo.getAbandonRate() * 100))));
            //设置商机来源名称
            if (StringUtil.isNotBlank(vo.getOpportunityFromValue())) {
                vo.setOpopportunityFrom(sysDicRefService.getDictLabel("opportunity_from", vo.getOpportunityFromValue()));
            }
        }
        return campaignAnalysisVoList;
    }

    /**
     * 市场活动转化分析导出
     *
     * @param response
     * @param dto
     */
    @Override
    public void campaignAnalysisExport(HttpServletResponse response, MarketingActivityAnalysisDto dto) {
        // The dimension chooses both the header set and the column mapping: "1" has 10 columns led
        // by the source, while any other value has 11 columns led by the campaign name, with a
        // customer-total column added.
        String statisticsDimension = dto.getStatisticsDimension();
        // Runs the full analysis, so the dto is changed exactly as in getCampaignAnalysis.
        List<CampaignAnalysisVo> campaignAnalysisVos = this.getCampaignAnalysis(dto);
        String[] titleStrings;
        if ("1".equals(statisticsDimension)) {
            titleStrings = new String[]{"商机来源", "商机总数", "赢单商机数", "赢单商机金额", "赢单率",
                    "废弃商机数", "废弃率", "只转客户数", "输单数", "输单率"};
        } else {
            titleStrings = new String[]{"市场活动名称", "商机总数", "客户总数", "赢单商机数", "赢单商机金额"
                    , "赢单率", "废弃商机数", "废弃率", "只转客户数", "输单数", "输单率"};
        }
        // SXSSFWorkbook keeps a window of 100 rows in memory and writes older rows to temporary
        // files. dispose in finally removes those files whether or not writing succeeded.
        SXSSFWorkbook workbook = new SXSSFWorkbook(100);
        try {
            String lastFileName;
            if ("1".equals(statisticsDimension)) {
                lastFileName = "商机来源分析.xlsx";
            } else {
                lastFileName = "市场活动分析.xlsx";
            }
            OutputStream out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            // The file name is URL-encoded as UTF-8 so that its non-ASCII characters can travel in
            // the Content-Disposition header.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(lastFileName, "UTF-8"));
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            //设置行
            CellStyle style = ExcelStyle.getStyle(workbook);
            // Row 0 holds the headers, and data item n is written to row n+1.
            Row dataRowTitle = sheet.createRow(0);
            for (int i = 0; i < titleStrings.length; i++) {
                Cell titleCell = dataRowTitle.createCell(i);
                titleCell.setCellType(CellType.STRING);
                titleCell.setCellStyle(style);
                titleCell.setCellValue(titleStrings[i]);
            }
            Row dataRow;
            if (campaignAnalysisVos != null && campaignAnalysisVos.size() > 0) {
                //设置数据行
                for (int index = 0; index < campaignAnalysisVos.size(); index++) {
                    dataRow = workbook.getSheet(sheetName).createRow(index + 1);
                    CampaignAnalysisVo cav = campaignAnalysisVos.get(index);
                    //百分比格式
                    NumberFormat percentFormat = NumberFormat.getPercentInstance();
                    percentFormat.setMinimumFractionDigits(2);
                    String winRate = percentFormat.format(cav.getWinRate() / 100);
                    String loseRate = percentFormat.format(cav.getLoseRate() / 100);
                    String abandonRate = percentFormat.format(cav.getAbandonRate() / 100);
                    for (int i = 0; i < titleStrings.length; i++) {
                        Cell cell = dataRow.createCell(i);
                        // Column 0 is marked as text and the others as numeric before the value is
                        // written.
                        if (i == 0) {
                            cell.setCellType(CellType.STRING);
                        } else {
                            cell.setCellType(CellType.NUMERIC);
                        }
                        cell.setCellStyle(style);
                        // Source layout: 0 source label, 1 total, 2 wins, 3 win amount, 4 win
                        // rate, 5 abandoned, 6 abandon rate, 7 close count, 8 losses, 9 loss rate.
                        if ("1".equals(statisticsDimension)) {
                            switch (i) {
                                case 0:
                                    cell.setCellValue(cav.getOpopportunityFrom());
                                    break;
                                case 1:
                                    cell.setCellValue(cav.getAllOppoTotal());
                                    break;
                                case 2:
                                    cell.setCellValue(cav.getWinCount());
                                    break;
                                case 3:
                                    cell.setCellValue(cav.getWinAmount());
                                    break;
                                case 4:
                                    cell.setCellValue(winRate);
                                    break;
                                case 5:
                                    cell.setCellValue(cav.getAbandonCount());
                                    break;
                                case 6:
                                    cell.setCellValue(abandonRate);
                                    break;
                                case 7:
                                    cell.setCellValue(cav.getCloseCount());
                                    break;
                                case 8:
                                    cell.setCellValue(cav.getLoseCount());
                                    break;
                                case 9:
                                    cell.setCellValue(loseRate);
                                    break;
                            }
                        } else {
                            // Campaign layout: column 0 is the campaign name and column 2 is the
                            // customer total, which shifts every later column one place to the
                            // right compared with the source layout.
                            switch (i) {
                                case 0:
                                    cell.setCellValue(cav.getCampaignName());
                                    break;
                                case 1:
                                    cell.setCellValue(cav.getAllOppoTotal());
                                    break;
                                case 2:
                                    cell.setCellValue(cav.getCustTotal());
                                    break;
                                case 3:
                                    cell.setCellValue(cav.getWinCount());
                                    break;
                                case 4:
                                    cell.setCellValue(cav.getWinAmount());
                                    break;
                                case 5:
                                    cell.setCellValue(winRate);
                                    break;
                                case 6:
                                    cell.setCellValue(cav.getAbandonCount());
                                    break;
                                case 7:
                                    cell.setCellValue(abandonRate);
                                    break;
                                case 8:
                                    cell.setCellValue(cav.getCloseCount());
                                    break;
                                case 9:
                                    cell.setCellValue(cav.getLoseCount());
                                    break;
                                case 10:
                                    cell.setCellValue(loseRate);
                                    break;
                            }
                        }
                    }
                }
            }
            workbook.write(out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            workbook.dispose();
        }
    }

    /**
     * 分析查询
     *
     * @param dto
     * @return
     */
    @Override
    public Page<OpportunityEntity> selectCrmOpportunityList(MarketingActivityAnalysisDto dto) {
        // delFlag "0" is forced on the dto before any permission or query step.
        dto.setDelFlag("0");
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        // Views OPPO_VIEW_SALES_ANALYSIS and "0" load no permissions. Any other view, including an
        // empty one, is set to "1", which passes the inner check, so opportunity and campaign
        // permissions are both loaded.
        if (!CommonUtil.OPPO_VIEW_SALES_ANALYSIS.equals(dto.getOpportunityView()) && !"0".equals(dto.getOpportunityView())) {
            dto.setOpportunityView("1");
            String opportunityView = dto.getOpportunityView();
            if (StringUtil.isNotEmpty(opportunityView)) {
                if (!("2".equals(opportunityView)) && !("0".equals(opportunityView)) && !("10".equals(opportunityView))) {
                    //获取用户信息
                    SecurityUser user;
                    // A given currentUserId decides whose permissions apply; otherwise the
                    // logged-in user is used.
                    if (dto.getCurrentUserId() != null) {
                        user = userBoService.selectSecurityByUserId(dto.getCurrentUserId());
                    } else {
                        user = BaseSecurityUtil.getUser();
                    }
                    opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
                    campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
                }
            }
        }
        // opportunityQueryCondition returns the same dto, so the stage ids set on dto below also
        // reach queryDto.
        MarketingActivityAnalysisDto queryDto = opportunityQueryCondition(dto);
        //已超期、即将超期 需要查询超期阶段id
        List<Long> overdueFollowStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageType, Arrays.asList("20", "21"))
                .eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        // Stage types "20" and "21" among non-deleted stages supply the overdue ids. Each
        // customerStageId is parsed from its string form into a Long.
        dto.setOverdueFollowStageIds(overdueFollowStageIds);
        // 求七天前，十五天前，三十天前 日期
        LocalDate now = LocalDate.now();
        // The three cut-off dates are 7, 15 and 30 days before today, and they are passed to the
        // mapper together with the filters.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        // The page object from the dto is passed first to the mapper, as MyBatis-Plus paging
        // expects; it is then filled with the returned records and returned.
        Page<OpportunityEntity> page = dto.getPage();
        List<OpportunityEntity> list = marketingEvaluationMapper.selectCrmOpportunityList(page, dto.getCurrentUserId(),
                queryDto, opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        page.setRecords(list);
        return page;
    }

    /**
     * 转化分析明细列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<OpportunityEntity> selectCampaignAnalysisList(MarketingActivityAnalysisDto dto) {
        // Same category-to-product expansion as getCampaignAnalysis.
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                if (dto.getProducts() != null) {
                    dto.getProducts().addAll(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    dto.setProducts(pids.stream().map(String::valueOf).collect(Collectors.toList()));
                }
            }
        }
        LambdaQueryWrapper<OpportunityStage> lambdaQueryWrapper;
        // A given stageType limits the stage ids to that type; without one, every non-deleted
        // stage id is used.
        if (ToolUtil.isNotEmpty(dto.getStageType())) {
            lambdaQueryWrapper = new LambdaQueryWrapper<OpportunityStage>()
                    .select(OpportunityStage::getCustomerStageId)
                    .eq(OpportunityStage::getStageType, dto.getStageType()).eq(OpportunityStage::getDelFlag, "0");
        } else {
            lambdaQueryWrapper = new LambdaQueryWrapper<OpportunityStage>()
                    .select(OpportunityStage::getCustomerStageId).eq(OpportunityStage::getDelFlag, "0");
        }
        List<Long> stageIds = opportunityStageService.listObjs(lambdaQueryWrapper, s -> Long.valueOf(s.toString()));
        // When no stage matches, null is returned instead of a page, so callers must handle null.
        if (CollectionUtil.isEmpty(stageIds)) {
            return null;
        }
        // View "0" makes selectCrmOpportunityList skip permission loading.
        dto.setStageIds(stageIds);
        dto.setOpportunityView("0");
        return this.selectCrmOpportunityList(dto);
    }

    /**
     * 转化分析商机明细列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<OpportunityEntity> getOpportunityList(MarketingActivityAnalysisDto dto) {
        // Same as the conversion detail list but without stage filtering or category expansion;
        // view "0" skips permission loading.
        dto.setOpportunityView("0");
        return this.selectCrmOpportunityList(dto);
    }

    /**
     * 时间戳创建时间转换
     *
     * @param dto
     */
    private void createTimeFlag(MarketingActivityAnalysisDto dto) {
        // 创建时间时间戳转换
        if ((StringUtil.isNotBlank(dto.getCreateTimeFlag())) && (!"3".equals(dto.getCreateTimeFlag()))
                && !("6".equals(dto.getCreateTimeFlag()))) {
            // Blank flags and flags "3" and "6" keep the caller's dates; any other flag is
            // resolved by IndexUtil.getCurrentTime and parsed from ISO text.
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
    }

    /**
     * 商机趋势分析
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<OpportunityTrendVo> selectOpportunityTrend(OpportunityTrendDto dto) {
        //查询部门数据
        List<String> departments = dto.getDeptIds().stream().map(String::valueOf).collect(Collectors.toList());
        // Each chosen department id is translated and expanded into the ids returned by
        // CommonUtills.selectOpportunityTissueTreeUserId. The concatenated results replace
        // deptIds, parsed as Long. With no departments, deptIds ends up empty.
        List<String> odpIds = new ArrayList<>();
        if (!(ToolUtil.isEmpty(departments)) && !departments.isEmpty()) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (!idsTemp.isEmpty()) {
                    odpIds.addAll(idsTemp);
                }
            }
        }
        dto.setDeptIds(odpIds.stream().map(Long::parseLong).collect(Collectors.toList()));

        OpportunityTrendVo opportunityTrendVo = new OpportunityTrendVo();
        //创建日期集合
        List<OpportunityTrendDateVo> dateVoList = getOpportunityTrendDateVoList(dto);
        // The whole trend needs one query. Its range runs from the first period's start to the
        // last period's end, because getOpportunityTrendDateVoList returns periods sorted by
        // start. An unknown dateCondition gives no periods, and get(0) then throws.
        dto.setDateStart(dateVoList.get(0).getStartTime());
        dto.setDateEnd(dateVoList.get(dateVoList.size() - 1).getFinalTime());
        //创建产品集合
        List<Long> categoryIds = new ArrayList<>();
        List<OpportunityTrendProductVo> otpvList = new ArrayList<>();
        List<Product> productEntityList = new ArrayList<>();
        List<ProductCategory> productCategoryEntityList = new ArrayList<>();
        List<Long> showProductIds = new ArrayList<>();//最终展示的产品/分类ids
        Map<String, List<Long>> categoryMap = new HashMap<>();//key:所选目录ID(String形式) value:目录所有子目录+本目录id
        List<String> showOpportunityFromIds = new ArrayList<>();//最终展示的来源ids
        boolean notSelectProduct = false;

        // Source dictionary keyed by value. toMap throws IllegalStateException if two entries
        // share a value.
        Map<String, DicSingle> dicFromsMap = sysDicRefService.getDictByType("opportunity_from").stream()
                .collect(Collectors.toMap(DicSingle::getValue, d -> d));
        //按产品查询且未选择产品和分类时，按产品目录树结构展示
        if ("1".equals(dto.getOpportunityTrendDimension())
                && CollectionUtil.isEmpty(dto.getCategoryIds())
                && CollectionUtil.isEmpty(dto.getProducts())) {
            //未选择产品和分类
            notSelectProduct = true;
            // Dimension "1" with nothing selected: columns come from the product tree built from
            // the ordered product ids, one column per tree node ordered by tree position, plus a
            // "其他" column with id -1 and order 9999. categoryMap stays empty here, so a category
            // column matches only its own category id.
            List<Long> productTypeAIds = productTypeAService.listObjs(new LambdaQueryWrapper<ProductTypeA>()
                            .select(ProductTypeA::getProductId)
                            .orderByAsc(ProductTypeA::getShowOrder)
                    , s -> Long.valueOf(s.toString()));
            //根据页面分配的产品id列表，组装成树
            List<ProductTreeVo> productTreeVoList = unifyPortalService.getProductTreeByProductIds(productTypeAIds, null);
            //根据树取出展示的产品/分类id
            showProductIds = unifyPortalService.getProductListByTree(productTreeVoList, productTypeAIds);
            //根据树组织前端显示的数据
            for (int i = 0; i < productTreeVoList.size(); i++) {
                OpportunityTrendProductVo op = new OpportunityTrendProductVo();
                op.setId(String.valueOf(productTreeVoList.get(i).getId()));
                op.setName(productTreeVoList.get(i).getName());
                // treeType "1" makes a category column ("1"); any other node type makes a product
                // column ("2").
                if ("1".equals(productTreeVoList.get(i).getTreeType())) {
                    op.setColumnCategory("1");
                } else {
                    op.setColumnCategory("2");
                }
                op.setOrderNum(i);
                otpvList.add(op);
            }
            OpportunityTrendProductVo otpvOther = new OpportunityTrendProductVo();
            otpvOther.setId("-1");
            otpvOther.setName("其他");
            otpvOther.setColumnCategory("0");
            otpvOther.setOrderNum(9999);
            otpvList.add(otpvOther);
        } else {
            // Column categories used throughout: "1" category, "2" product, "3" source, "0" other.
            if ("1".equals(dto.getOpportunityTrendDimension())) {
                if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
                    categoryIds.addAll(dto.getCategoryIds());
                    // Selected categories and products become columns, ordered by their own
                    // showOrder or orderNumber; deleted rows are left out.
                    productCategoryEntityList = productCategoryService.list(new LambdaQueryWrapper<ProductCategory>()
                            .in(ProductCategory::getCategoryId, dto.getCategoryIds())
                            .eq(ProductCategory::getDelFlag, "0"));
                }
                if (CollectionUtil.isNotEmpty(dto.getProducts())) {
                    productEntityList = productService.list(new LambdaQueryWrapper<Product>()
                            .in(Product::getProductId, dto.getProducts())
                            .eq(Product::getDelFlag, "0"));
                }
                if (!productCategoryEntityList.isEmpty()) {
                    for (ProductCategory pc : productCategoryEntityList) {
                        OpportunityTrendProductVo otpv = new OpportunityTrendProductVo();
                        otpv.setId(String.valueOf(pc.getCategoryId()));
                        otpv.setName(pc.getCategoryName());
                        otpv.setColumnCategory("1");
                        otpv.setOrderNum(pc.getShowOrder());
                        otpvList.add(otpv);
                    }
                }
                if (!productEntityList.isEmpty()) {
                    for (Product product : productEntityList) {
                        OpportunityTrendProductVo otpv = new OpportunityTrendProductVo();
                        otpv.setId(String.valueOf(product.getProductId()));
                        otpv.setName(product.getShortName());
                        otpv.setColumnCategory("2");
                        // orderNumber is a string parsed as an int, so a non-numeric value throws
                        // NumberFormatException.
                        otpv.setOrderNum(Integer.parseInt(product.getOrderNumber()));
                        otpvList.add(otpv);
                    }
                }
            } else if ("2".equals(dto.getOpportunityTrendDimension())) {
                // Dimension "2" with no sources selected: every dictionary value becomes the query
                // filter, five fixed sources get their own columns, and the rest are folded into
                // one "其他" column whose id lists them separated by commas.
                if (CollectionUtil.isEmpty(dto.getOpportunityFroms())) {
                    dto.setOpportunityFroms(new ArrayList<>(dicFromsMap.keySet()));
                    List<String> showFroms = Arrays.asList("5", "4", "6", "8", "10");
                    for (String of : showFroms) {
                        OpportunityTrendProductVo otpv = new OpportunityTrendProductVo();
                        DicSingle ds = dicFromsMap.get(of);
                        // The value is parsed to Long and back, so the id is its plain number
                        // text; for example, "05" would become "5".
                        otpv.setId(String.valueOf(Long.valueOf(ds.getValue())));
                        otpv.setName(ds.getLabel());
                        otpv.setColumnCategory("3");
                        otpv.setOrderNum(ds.getSort());
                        otpvList.add(otpv);
                    }
                    OpportunityTrendProductVo otpvOther = new OpportunityTrendProductVo();
                    List<String> ids = new ArrayList<>();
                    ids.addAll(dto.getOpportunityFroms());
                    // removeAll takes out the five shown values and leaves the ids that belong to
                    // "其他".
                    ids.removeAll(showFroms);
                    otpvOther.setId(String.join(",", ids));
                    otpvOther.setName("其他");
                    otpvOther.setColumnCategory("0");
                    otpvOther.setOrderNum(9999);
                    otpvList.add(otpvOther);
                } else {
                    // Source "14", if selected, is moved to the end of the dto's source list. The
                    // columns built below are re-sorted by dictionary sort later on.
                    if (dto.getOpportunityFroms().contains("14")) {
                        dto.getOpportunityFroms().remove("14");
                        dto.getOpportunityFroms().add("14");
                    }
                    for (String of : dto.getOpportunityFroms()) {
                        OpportunityTrendProductVo otpv = new OpportunityTrendProductVo();
                        DicSingle ds = dicFromsMap.get(of);
                        otpv.setId(String.valueOf(Long.valueOf(ds.getValue())));
                        otpv.setName(ds.getLabel());
                        otpv.setColumnCategory("3");
                        otpv.setOrderNum(ds.getSort());
                        otpvList.add(otpv);
                    }
                }
            }
            //若查询产品类别，额外组装查询用子目录
            if (CollectionUtil.isNotEmpty(categoryIds)) {
                // When categories are chosen, all non-deleted categories are loaded once. Each
                // chosen id maps in categoryMap to itself plus every descendant, and
                // dto.categoryIds becomes the deduplicated union, so the query also returns rows
                // in sub-categories. For example, choosing A, where B is under A and C is under B,
                // gives A→[A, B, C].
                List<ProductCategory> categoryList = productCategoryService.list(
                        new LambdaQueryWrapper<ProductCategory>()
                                .eq(ProductCategory::getDelFlag, "0"));
                Set<Long> searchCategoryIdSet = new HashSet<>();
                for (Long categoryId : categoryIds) {
                    List<Long> childCategoryIds = new ArrayList<>();
                    childCategoryIds.add(categoryId);
                    getCategoryAllChildId(childCategoryIds, categoryList, categoryId);
                    searchCategoryIdSet.addAll(childCategoryIds);
                    categoryMap.put(String.valueOf(categoryId), childCategoryIds);
                }
                dto.setCategoryIds(new ArrayList<>(searchCategoryIdSet));
            }
        }
        // Columns are sorted by orderNum in ascending order. Sorting an ordered stream is stable,
        // so columns with equal order keep their insertion order.
        otpvList = otpvList.stream().sorted(Comparator.comparing(OpportunityTrendProductVo::getOrderNum))
                .collect(Collectors.toList());
        // When there are more than eight columns, every column from index 7 onward is removed,
        // working from the end, and merged into one "其他" column, leaving seven columns plus "其他".
        // A merged category column contributes all its descendant ids from categoryMap, and other
        // columns contribute their own id. For example, ten columns lose indexes 9, 8 and 7. The
        // ids are collected in a HashSet, so their order in the joined id is not fixed.
        if (otpvList.size() > 8) {
            OpportunityTrendProductVo otpvOther = new OpportunityTrendProductVo();
            otpvOther.setName("其他");
            otpvOther.setColumnCategory("0");
            otpvOther.setOrderNum(9999);
            Set<String> ids = new HashSet<>();
            for (int i = otpvList.size() - 1; i >= 7; i--) {
                if ("1".equals(otpvList.get(i).getColumnCategory()) && categoryMap.get(otpvList.get(i).getId()) != null) {
                    ids.addAll(categoryMap.get(otpvList.get(i).getId()).stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    ids.add(otpvList.get(i).getId());
                }
                otpvList.remove(i);
            }
            otpvOther.setId(String.join(",", ids));
            otpvList.add(otpvOther);
        }
        //集合元素复制到日期列表中
        for (OpportunityTrendProductVo opportunityTrendProductVo : otpvList) {
            // Columns with a single id add it to showProductIds, which then holds every
            // individually shown product or category id (and, in dimension "2", source id). The
            // comma-joined ids of "其他" are skipped. This set is what the "其他" column excludes when
            // counting.
            if (!(opportunityTrendProductVo.getId().contains(","))) {
                showProductIds.add(Long.valueOf(opportunityTrendProductVo.getId()));
            }
            // In dimension "2" the shown source ids are also kept as strings, for the "其他"
            // exclusion on opportunityFrom.
            if (dto.getOpportunityTrendDimension().equals("2") && (!(opportunityTrendProductVo.getId().contains(",")))) {
                showOpportunityFromIds.add(opportunityTrendProductVo.getId());
            }
        }
        for (OpportunityTrendDateVo otdv : dateVoList) {
            // Every period gets a list built from otpvList by BeanUtil.copyToList, and that
            // period's counts are written into it below.
            List<OpportunityTrendProductVo> list = BeanUtil.copyToList(otpvList, OpportunityTrendProductVo.class);
            otdv.setOpportunityTrendProductVoList(list);
        }
        // One query covers the whole range and all filters; all the bucketing below happens in
        // memory.
        List<OpportunityTrendSearchVo> list = marketingEvaluationMapper.selectOpportunityTrend(dto);
        //遍历获取产品关联的商机数量
        for (OpportunityTrendDateVo opportunityTrendDateVo : dateVoList) {
            // For each period and column, rows outside [startTime, finalTime] are skipped.
            // Matching rows add their opportunity id to a set, so an opportunity that appears in
            // several rows of the same column counts once.
            for (OpportunityTrendProductVo opportunityTrendProductVo : opportunityTrendDateVo.getOpportunityTrendProductVoList()) {
                Map<Long, Integer> map = new HashMap<>();
                Set<Long> opportunityIdSet = new HashSet<>();
                for (OpportunityTrendSearchVo opportunityTrendSearchVo : list) {
                    if (opportunityTrendDateVo.getStartTime().isAfter(opportunityTrendSearchVo.getCreateTime())
                            || opportunityTrendDateVo.getFinalTime().isBefore(opportunityTrendSearchVo.getCreateTime())) {
                        continue;
                    }
                    // Product columns match productId. Category columns match the category id
                    // itself or any descendant in categoryMap. Source columns match
                    // opportunityFrom. The "其他" column takes rows whose product and category ids
                    // are both not shown (dimension "1") or whose source is not shown (dimension
                    // "2").
                    if (opportunityTrendProductVo.getColumnCategory().equals("2")
                            && opportunityTrendProductVo.getId().equals(String.valueOf(opportunityTrendSearchVo.getProductId()))) {
                        opportunityIdSet.add(opportunityTrendSearchVo.getOpportunityId());
                    } else if (opportunityTrendProductVo.getColumnCategory().equals("1")
                            && (opportunityTrendProductVo.getId().equals(String.valueOf(opportunityTrendSearchVo.getProductCategoryId()))
                            || ((categoryMap.get(opportunityTrendProductVo.getId()) != null)
                            && (categoryMap.get(opportunityTrendProductVo.getId()).contains(opportunityTrendSearchVo.getProductCategoryId()))))) {
                        opportunityIdSet.add(opportunityTrendSearchVo.getOpportunityId());
                    } else if (opportunityTrendProductVo.getColumnCategory().equals("3")
                            && opportunityTrendProductVo.getId().equals(opportunityTrendSearchVo.getOpportunityFrom())) {
                        opportunityIdSet.add(opportunityTrendSearchVo.getOpportunityId());
                    } else if (opportunityTrendProductVo.getColumnCategory().equals("0")) {
                        if ("1".equals(dto.getOpportunityTrendDimension()) && !(showProductIds.contains(opportunityTrendSearchVo.getProductCategoryId()))
                                && !(showProductIds.contains(opportunityTrendSearchVo.getProductId()))) {
                            opportunityIdSet.add(opportunityTrendSearchVo.getOpportunityId());
                        } else if ("2".equals(dto.getOpportunityTrendDimension()) && !(showOpportunityFromIds.contains(opportunityTrendSearchVo.getOpportunityFrom()))) {
                            opportunityIdSet.add(opportunityTrendSearchVo.getOpportunityId());
                        }
                    }
                }
                opportunityTrendProductVo.setOpportunityCount(opportunityIdSet.size());
            }
        }
        //处理vo所需参数
        //选中时间条件内容可视化值
        //本期、上一期最大产品信息、商机数、所占比例
        int maxCountNow = 0;
        // "Now" is the last period in the sorted list and "last" is the one before it, so the code
        // needs at least two periods.
        int countNow = 0;
        String maxNameNow = null;
        String maxIdNow = null;
        String maxSourceNow = null;
        String nowType = null;
        int maxCountLast = 0;
        int countLast = 0;
        String maxNameLast = null;
        String maxIdLast = null;
        String maxSourceLast = null;
        String lastType = null;
        boolean otherCheckNow = false;
        boolean otherCheckLast = false;
        // A column becomes the maximum only if its count is strictly greater, so ties keep the
        // earlier column. The "其他" column never becomes the maximum; it only sets otherCheckNow
        // when its count beats the maximum of the columns visited before it. countNow adds up
        // every column, "其他" included.
        for (OpportunityTrendProductVo vo : dateVoList.get(dateVoList.size() - 1).getOpportunityTrendProductVoList()) {
            if (vo.getOpportunityCount() > maxCountNow) {
                if (!(vo.getColumnCategory().equals("0"))) {
                    maxCountNow = vo.getOpportunityCount();
                    maxNameNow = vo.getName();
                    maxIdNow = vo.getId();
                    nowType = vo.getColumnCategory();
                } else {
                    otherCheckNow = true;
                }
            }
            countNow += vo.getOpportunityCount();
        }
        // The same scan over the second-to-last period fills the "last" values.
        for (OpportunityTrendProductVo vo : dateVoList.get(dateVoList.size() - 2).getOpportunityTrendProductVoList()) {
            if (vo.getOpportunityCount() > maxCountLast) {
                if (!(vo.getColumnCategory().equals("0"))) {
                    maxCountLast = vo.getOpportunityCount();
                    maxNameLast = vo.getName();
                    maxIdLast = vo.getId();
                    lastType = vo.getColumnCategory();
                } else {
                    otherCheckLast = true;
                }
            }
            countLast += vo.getOpportunityCount();
        }

        //按产品维度时，若“其他”列最多，则按实际产品统计归属该产品的商机数
        if ("1".equals(dto.getOpportunityTrendDimension())) {
            // Dimension "1" only: the two periods' bounds are reused for the "其他" re-ranking and
            // for the source tally below.
            LocalDate dateStartNow = dateVoList.get(dateVoList.size() - 1).getStartTime();
            LocalDate dateEndNow = dateVoList.get(dateVoList.size() - 1).getFinalTime();
            LocalDate dateStartLast = dateVoList.get(dateVoList.size() - 2).getStartTime();
            LocalDate dateEndLast = dateVoList.get(dateVoList.size() - 2).getFinalTime();

            if (otherCheckNow) {
                // When "其他" beat the named maximum, rows in the current period that have a product
                // or category id are grouped by productId, falling back to productCategoryId. A
                // group with more rows than maxCountNow replaces the maximum with its key and the
                // first row's product name. Rows are counted here rather than distinct
                // opportunities, and nowType is left unchanged.
                Map<String, List<OpportunityTrendSearchVo>> map = list.stream()
                        .filter(o -> (HussarUtils.isNotEmpty(o.getProductId()) || HussarUtils.isNotEmpty(o.getProductCategoryId())) && !(dateStartNow.isAfter(o.getCreateTime()) || dateEndNow.isBefore(o.getCreateTime())))
                        .collect(Collectors.groupingBy(o -> {
                            if (HussarUtils.isNotEmpty(o.getProductId())) {
                                return String.valueOf(o.getProductId());
                            } else {
                                return String.valueOf(o.getProductCategoryId());
                            }
                        }));
                boolean changeFlag = false;
                for (Map.Entry<String, List<OpportunityTrendSearchVo>> entry : map.entrySet()) {
                    if (entry.getValue().size() > maxCountNow) {
                        maxCountNow = entry.getValue().size();
                        maxIdNow = entry.getKey();
                        maxNameNow = entry.getValue().get(0).getProductName();
                        changeFlag = true;
                    }
                }
                // The most frequent non-null source in the winning group becomes maxSourceNow.
                // Ties go to whichever source comes first in HashMap iteration order.
                if (changeFlag) {
                    Optional<String> mostFrequentSource =
                            map.get(maxIdNow).stream()
                                    .map(OpportunityTrendSearchVo::getOpportunityFrom)
                                    .filter(Objects::nonNull)
                                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                                    .entrySet().stream()
                                    .max(Map.Entry.comparingByValue())
                                    .map(Map.Entry::getKey);
                    maxSourceNow = mostFrequentSource.orElse(null);
                }
            }
            // The same re-ranking for the previous period, updating the "last" maximum and its
            // source.
            if (otherCheckLast) {
                Map<String, List<OpportunityTrendSearchVo>> map = list.stream()
                        .filter(o -> (HussarUtils.isNotEmpty(o.getProductId()) || HussarUtils.isNotEmpty(o.getProductCategoryId())) && !(dateStartLast.isAfter(o.getCreateTime()) || dateEndLast.isBefore(o.getCreateTime())))
                        .collect(Collectors.groupingBy(o -> {
                            if (HussarUtils.isNotEmpty(o.getProductId())) {
                                return String.valueOf(o.getProductId());
                            } else {
                                return String.valueOf(o.getProductCategoryId());
                            }
                        }));
                boolean changeFlag = false;
                for (Map.Entry<String, List<OpportunityTrendSearchVo>> entry : map.entrySet()) {
                    if (entry.getValue().size() > maxCountLast) {
                        maxCountLast = entry.getValue().size();
                        maxIdLast = entry.getKey();
                        maxNameLast = entry.getValue().get(0).getProductName();
                        changeFlag = true;
                    }
                }
                if (changeFlag) {
                    Optional<String> mostFrequentSource =
                            map.get(maxIdLast).stream()
                                    .map(OpportunityTrendSearchVo::getOpportunityFrom)
                                    .filter(Objects::nonNull)
                                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                                    .entrySet().stream()
                                    .max(Map.Entry.comparingByValue())
                                    .map(Map.Entry::getKey);
                    maxSourceLast = mostFrequentSource.orElse(null);
                }
            }
            //本期、上期各商机来源量
            Map<String, Integer> nowMap = new HashMap<>();
            Map<String, Integer> lastMap = new HashMap<>();
            // Only rows from the previous period's start to the current period's end are
            // considered. A row is tallied by source into nowMap or lastMap when it falls inside
            // that period and matches the winning column: product id for type "2", the category or
            // one of its descendants for type "1". A null source is tallied under a null key.
            for (OpportunityTrendSearchVo opportunityTrendSearchVo : list) {
                String opportunityFrom = opportunityTrendSearchVo.getOpportunityFrom();
                if (dateStartLast.isAfter(opportunityTrendSearchVo.getCreateTime())
                        || dateEndNow.isBefore(opportunityTrendSearchVo.getCreateTime())) {
                    continue;
                }
                if (!(dateStartNow.isAfter(opportunityTrendSearchVo.getCreateTime())
                        || dateEndNow.isBefore(opportunityTrendSearchVo.getCreateTime()))) {
                    // If no named column had a count above 0, nowType stays null and nothing is
                    // tallied for the current period.
                    if ("2".equals(nowType)
                            && maxIdNow.equals(String.valueOf(opportunityTrendSearchVo.getProductId()))) {
                        nowMap.merge(opportunityFrom, 1, Integer::sum);
                    } else if ("1".equals(nowType)
                            && (maxIdNow.equals(String.valueOf(opportunityTrendSearchVo.getProductCategoryId()))
                            || ((categoryMap.get(maxIdNow) != null)
                            && (categoryMap.get(maxIdNow).contains(opportunityTrendSearchVo.getProductCategoryId()))))) {
                        nowMap.merge(opportunityFrom, 1, Integer::sum);
                    } else if ("0".equals(nowType)) {
                        if ("1".equals(dto.getOpportunityTrendDimension()) && !(showProductIds.contains(opportunityTrendSearchVo.getProductCategoryId()))
                                && !(showProductIds.contains(opportunityTrendSearchVo.getProductId()))) {
                            nowMap.merge(opportunityFrom, 1, Integer::sum);
                        }
                        if ("2".equals(dto.getOpportunityTrendDimension()) && !(showOpportunityFromIds.contains(opportunityTrendSearchVo.getOpportunityFrom()))) {
                            nowMap.merge(opportunityFrom, 1, Integer::sum);
                        }
                    }
                }
                if (!(dateStartLast.isAfter(opportunityTrendSearchVo.getCreateTime())
                        || dateEndLast.isBefore(opportunityTrendSearchVo.getCreateTime()))) {
                    // Same matching rules for the previous period, using lastType and maxIdLast.
                    if ("2".equals(lastType)
                            && maxIdLast.equals(String.valueOf(opportunityTrendSearchVo.getProductId()))) {
                        lastMap.merge(opportunityFrom, 1, Integer::sum);
                    } else if ("1".equals(lastType)
                            && (maxIdLast.equals(String.valueOf(opportunityTrendSearchVo.getProductCategoryId()))
                            || ((categoryMap.get(maxIdLast) != null)
                            && (categoryMap.get(maxIdLast).contains(opportunityTrendSearchVo.getProductCategoryId()))))) {
                        lastMap.merge(opportunityFrom, 1, Integer::sum);
                    } else if ("0".equals(lastType)) {
                        if ("1".equals(dto.getOpportunityTrendDimension()) && !(showProductIds.contains(opportunityTrendSearchVo.getProductCategoryId()))
                                && !(showProductIds.contains(opportunityTrendSearchVo.getProductId()))) {
                            lastMap.merge(opportunityFrom, 1, Integer::sum);
                        }
                        if ("2".equals(dto.getOpportunityTrendDimension()) && !(showOpportunityFromIds.contains(opportunityTrendSearchVo.getOpportunityFrom()))) {
                            lastMap.merge(opportunityFrom, 1, Integer::sum);
                        }
                    }
                }
            }
            // The source with the highest tally becomes maxSourceNow, replacing any value from the
            // re-ranking step; ties keep the first entry met in HashMap order. An empty nowMap
            // keeps the earlier value.
            int maxValue = Integer.MIN_VALUE;
            for (Map.Entry<String, Integer> entry : nowMap.entrySet()) {
                if ((int) entry.getValue() > maxValue) {
                    maxValue = entry.getValue();
                    maxSourceNow = entry.getKey();
                }
            }
            if (maxSourceNow != null) {
                // The displayed text is the source's label from the dictionary map, not its value.
                opportunityTrendVo.setOpportunityFrom(dicFromsMap.get(maxSourceNow).getLabel());
            }
            // The same selection for the previous period, which sets lastOpportunityFrom.
            maxValue = Integer.MIN_VALUE;
            for (Map.Entry<String, Integer> entry : lastMap.entrySet()) {
                if ((int) entry.getValue() > maxValue) {
                    maxValue = entry.getValue();
                    maxSourceLast = entry.getKey();
                }
            }
            if (maxSourceLast != null) {
                opportunityTrendVo.setLastOpportunityFrom(dicFromsMap.get(maxSourceLast).getLabel());
            }
        }

        // Counts and names are set for both dimensions; the source labels are set only in
        // dimension "1".
        opportunityTrendVo.setLastOpportunityCount(countLast);
        opportunityTrendVo.setLastMaxOpportunityCount(maxCountLast);
        opportunityTrendVo.setLastMaxName(maxNameLast);
        opportunityTrendVo.setMaxName(maxNameNow);
        opportunityTrendVo.setMaxOpportunityCount(maxCountNow);
        opportunityTrendVo.setOpportunityCount(countNow);
        // A share is the top column's count over the period total, with two decimals; for example,
        // 6 of 20 gives "30.00%". A zero total leaves the proportion unset instead of dividing by
        // zero.
        if (countNow != 0) {
            opportunityTrendVo.setProportion(String.format("%.2f", (100 * (double) maxCountNow) / countNow) + "%");
        }
        if (countLast != 0) {
            opportunityTrendVo.setLastProportion(String.format("%.2f", (100 * (double) maxCountLast) / countLast) + "%");
        }
        opportunityTrendVo.setOpportunityTrendDateVoList(dateVoList);
        return ApiResponse.success(opportunityTrendVo);
    }

    /**
     * 商机趋势表下载
     *
     * @param response
     * @param dto
     * @return
     */
    @Override
    public String selectOpportunityTrendExport(HttpServletResponse response, OpportunityTrendDto dto) {
        try {
            // Reruns the full trend analysis, so this dto is changed in the same way.
            List<OpportunityTrendDateVo> list = selectOpportunityTrend(dto).getData().getOpportunityTrendDateVoList();
            XSSFWorkbook wb = new XSSFWorkbook();
            XSSFSheet sheet = wb.createSheet("市场活动");
            XSSFCellStyle style = createCellStyle(wb);
            int rowNum = 0; // 初始化行，从0开始
            //第一行表头
            XSSFRow row0 = sheet.createRow(rowNum++);
            row0.setHeight((short) 600);
            // The header row is "日期/商机数" followed by one column name per period, in period order.
            List<String> header1 = new ArrayList<>(Collections.singletonList("日期/商机数"));
            for (OpportunityTrendDateVo vo : list) {
                header1.add(vo.getColumnName());
            }
            for (int i = 0; i < header1.size(); i++) {
                XSSFCell c00 = row0.createCell(i);
                c00.setCellValue(header1.get(i));
                c00.setCellStyle(style);
            }
            //设置产品列
            List<XSSFRow> rowList = new ArrayList<>();
            // One row per column of the first period, with its name in cell 0. Every period's list
            // was built from the same sorted otpvList, so row j matches entry j in every period.
            for (OpportunityTrendProductVo vo : list.get(0).getOpportunityTrendProductVoList()) {
                XSSFRow row = sheet.createRow(rowNum++);
                XSSFCell cell = row.createCell(0);
                cell.setCellValue(vo.getName());
                rowList.add(row);
            }
            for (int i = 0; i < list.size(); i++) {
                List<OpportunityTrendProductVo> productList = list.get(i).getOpportunityTrendProductVoList();
                for (int j = 0; j < productList.size(); j++) {
                    XSSFRow row = rowList.get(j);
                    // Period i's counts go to sheet column i+1, next to the name column.
                    XSSFCell cell = row.createCell(1 + i);
                    cell.setCellValue(productList.get(j).getOpportunityCount());
                    cell.setCellStyle(style);
                }
            }
            // A column's width is the widest cell text measured in GBK bytes times 256 (POI widths
            // are in 1/256 of a character), with a minimum of 1280, which is five characters. For
            // example, 日期/商机数 is 4 + 1 + 6 = 11 bytes, giving a width of 2816.
            for (int i = 0; i < header1.size(); i++) {
                //设置列宽（先遍历每行，对当前列的所有单元格，取一个最宽值
                int maxColumnWidth = 1280;
                for (int j = 0; j <= sheet.getLastRowNum(); j++) {
                    XSSFRow row = sheet.getRow(j);
                    if (row == null) {
                        continue;
                    }
                    XSSFCell cell = row.getCell(i);
                    if (cell == null) {
                        continue;
                    }
                    int cellWidth = cell.toString().getBytes("GBK").length * 256;
                    if (cellWidth > maxColumnWidth) {
                        maxColumnWidth = cellWidth;
                    }
                }
                sheet.setColumnWidth(i, maxColumnWidth);
            }
            //响应到客户端
            OutputStream out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            // The file name is URL-encoded as UTF-8 for the Content-Disposition header, as in
            // campaignAnalysisExport.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode("商机趋势分析.xlsx", "UTF-8"));
            wb.write(out);
            out.flush();
            out.close();
            return "导出成功";
        } catch (IOException e) {
            // IO failures, including an unsupported GBK encoding, are rethrown as unchecked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * 商机趋势表下钻
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<Page<OpportunityVo>> selectOpportunityTrendList(OpportunityTrendDto dto) {
        //查询部门数据
        List<String> departments = dto.getDeptIds().stream().map(String::valueOf).collect(Collectors.toList());
        // Same department expansion as selectOpportunityTrend, so the drill-down filters on the
        // same deptIds.
        List<String> odpIds = new ArrayList<>();
        if (!(ToolUtil.isEmpty(departments)) && !departments.isEmpty()) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if (!idsTemp.isEmpty()) {
                    odpIds.addAll(idsTemp);
                }
            }
        }
        dto.setDeptIds(odpIds.stream().map(Long::parseLong).collect(Collectors.toList()));

        // Drill-down into "其他" for products: the ids to exclude are every product id from the tree
        // plus each tree node id, deduplicated, which matches the columns selectOpportunityTrend
        // shows when no product is picked.
        if ("1".equals(dto.getIdExclude()) && dto.getOpportunityTrendDimension().equals("1")) {
            List<Long> productTypeAIds = productTypeAService.listObjs(new LambdaQueryWrapper<ProductTypeA>()
                            .select(ProductTypeA::getProductId)
                            .orderByAsc(ProductTypeA::getShowOrder)
                    , s -> Long.valueOf(s.toString()));
            List<ProductTreeVo> productTreeVoList = unifyPortalService.getProductTreeByProductIds(productTypeAIds, null);
            List<Long> showProductIds = unifyPortalService.getProductListByTree(productTreeVoList, productTypeAIds);
            for (ProductTreeVo productTreeVo : productTreeVoList) {
                showProductIds.add(productTreeVo.getId());
            }
            dto.setSearchOtherIds(new ArrayList<>(new HashSet<>(showProductIds)));
        }
        // For sources, the excluded list is the same five fixed sources that get their own columns
        // in selectOpportunityTrend.
        if ("1".equals(dto.getIdExclude()) && dto.getOpportunityTrendDimension().equals("2")) {
            dto.setExceptOpportunityFroms(Arrays.asList("5", "4", "6", "8", "10"));
        }
        // Categories are widened to their descendants only when no exclusion ids are set, matching
        // the trend's widening; a product "其他" drill-down keeps categoryIds as given.
        if (HussarUtils.isEmpty(dto.getSearchOtherIds())) {
            List<Long> categoryIds = dto.getCategoryIds();
            if (CollectionUtil.isNotEmpty(categoryIds)) {
                List<ProductCategory> categoryList = productCategoryService.list(
                        new LambdaQueryWrapper<ProductCategory>()
                                .eq(ProductCategory::getDelFlag, "0"));
                Set<Long> searchCategoryIdSet = new HashSet<>();
                for (Long categoryId : categoryIds) {
                    List<Long> childCategoryIds = new ArrayList<>();
                    childCategoryIds.add(categoryId);
                    getCategoryAllChildId(childCategoryIds, categoryList, categoryId);
                    searchCategoryIdSet.addAll(childCategoryIds);
                }
                dto.setCategoryIds(new ArrayList<>(searchCategoryIdSet));
            }
        }
        Page<OpportunityVo> page = dto.getPage();
        if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
            // Prefixes each % and _ with /; for example, 10%_off becomes 10/%/_off.
            dto.setSearchKey(dto.getSearchKey().replaceAll("%", "/%")
                    .replaceAll("_", "/_"));
        }
        // The page object is passed to the mapper and then filled with the returned records.
        List<OpportunityVo> list = marketingEvaluationMapper.selectOpportunityTrendList(page, dto);
        page.setRecords(list);
        return ApiResponse.success(page);
    }

    /**
     * Used for the header cells and count cells of the trend export: thin borders with color index
     * 0 on every side, a 10-point font chosen by name, text wrapping, and centering both ways.
     * Name cells in column 0 of the data rows are created without it.
     */
    private static XSSFCellStyle createCellStyle(XSSFWorkbook wb) {
        Font font = wb.createFont();
        font.setFontHeightInPoints((short) 10);
        font.setFontName("方正小标宋简体");
        // 单元格样式
        XSSFCellStyle style = wb.createCellStyle();
        style.setBorderBottom(BorderStyle.THIN);
        style.setBottomBorderColor((short) 0);
        style.setBorderLeft(BorderStyle.THIN);
        style.setLeftBorderColor((short) 0);
        style.setBorderRight(BorderStyle.THIN);
        style.setRightBorderColor((short) 0);
        style.setBorderTop(BorderStyle.THIN);
        style.setTopBorderColor((short) 0);
        style.setFont(font);
        style.setWrapText(true);
        style.setAlignment(HorizontalAlignment.CENTER); // 居中
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    /**
     * Builds the periods for dateCondition "1" to "5"; any other value returns an empty list. Each
     * period has inclusive start and final dates and a column label, and the list is sorted by
     * start, so its last entry is the current period.
     */
    private List<OpportunityTrendDateVo> getOpportunityTrendDateVoList(OpportunityTrendDto dto) {
        List<OpportunityTrendDateVo> list = new ArrayList<>();
        LocalDate dateNow = LocalDate.now();
        List<Map<String, LocalDate>> mapList = new ArrayList<>();
        switch (dto.getDateCondition()) {
            case "1": {
                // Daily: each date from CrmDateUtils.getNearlyTenDays(30) is its own one-day
                // period, labelled with its ISO text.
                List<LocalDate> days = CrmDateUtils.getNearlyTenDays(30);
                for (LocalDate day : days) {
                    OpportunityTrendDateVo vo = new OpportunityTrendDateVo();
                    vo.setStartTime(day);
                    vo.setFinalTime(day);
                    vo.setColumnName(day.toString());
                    list.add(vo);
                }
                break;
            }
            case "2": {
                // Weekly: 8 weeks, each labelled start-end in yyyyMMdd-yyyyMMdd form.
                CrmDateUtils.getNearlyWeeks(mapList, dateNow, 8);
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                for (Map<String, LocalDate> map : mapList) {
                    OpportunityTrendDateVo vo = new OpportunityTrendDateVo();
                    vo.setStartTime(map.get("startDate"));
                    vo.setFinalTime(map.get("endDate"));
                    vo.setColumnName(map.get("startDate").format(dateTimeFormatter) + "-" + map.get("endDate").format(dateTimeFormatter));
                    list.add(vo);
                }
                break;
            }
            case "3": {
                // Monthly: 12 months, each labelled with its start month as yyyyMM.
                CrmDateUtils.getNearlyMonths(mapList, dateNow, dateNow, 12);
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMM");
                for (Map<String, LocalDate> map : mapList) {
                    OpportunityTrendDateVo vo = new OpportunityTrendDateVo();
                    vo.setStartTime(map.get("startDate"));
                    vo.setFinalTime(map.get("endDate"));
                    vo.setColumnName(map.get("startDate").format(dateTimeFormatter));
                    list.add(vo);
                }
                break;
            }
            case "4": {
                // Quarterly: 8 quarters. (month + 2) / 3 gives the quarter; for example, month 8
                // gives 10/3 = 3, labelled as the year plus 三季度. This matches (m - 1) / 3 + 1 in
                // getChartColNameByType.
                CrmDateUtils.getNearlyQuarters(mapList, dateNow, dateNow, 8);
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy");
                for (Map<String, LocalDate> map : mapList) {
                    OpportunityTrendDateVo vo = new OpportunityTrendDateVo();
                    vo.setStartTime(map.get("startDate"));
                    vo.setFinalTime(map.get("endDate"));
                    String name = map.get("startDate").format(dateTimeFormatter);
                    switch ((map.get("startDate").getMonthValue() + 2) / 3) {
                        case 1: {
                            name += "一季度";
                            break;
                        }
                        case 2: {
                            name += "二季度";
                            break;
                        }
                        case 3: {
                            name += "三季度";
                            break;
                        }
                        case 4: {
                            name += "四季度";
                            break;
                        }
                    }
                    vo.setColumnName(name);
                    list.add(vo);
                }
                break;
            }
            case "5": {
                // Yearly: 5 years, each labelled yyyy.
                CrmDateUtils.getNearlyYears(mapList, dateNow, dateNow, 5);
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy");
                for (Map<String, LocalDate> map : mapList) {
                    OpportunityTrendDateVo vo = new OpportunityTrendDateVo();
                    vo.setStartTime(map.get("startDate"));
                    vo.setFinalTime(map.get("endDate"));
                    vo.setColumnName(map.get("startDate").format(dateTimeFormatter));
                    list.add(vo);
                }
                break;
            }
        }
        // This sort is what lets callers treat the last two entries as the current and previous
        // periods.
        list.sort(Comparator.comparing(OpportunityTrendDateVo::getStartTime));
        return list;
    }

    /**
     * Depth-first walk: appends each category whose parentId equals categoryId, then that
     * category's descendants, before moving to the next sibling. For example, A with children B
     * and D and grandchild C under B turns [A] into [A, B, C, D]. Objects.equals lets categories
     * with a null parent be compared without an exception. Each call scans the full list, so the
     * cost grows with the list size times the number of nodes visited.
     */
    private void getCategoryAllChildId(List<Long> childCategoryIds, List<ProductCategory> categoryList, Long categoryId) {
        //递归查找该节点子元素
        for (ProductCategory pc : categoryList) {
            if (Objects.equals(pc.getParentId(), categoryId)) {
                childCategoryIds.add(pc.getCategoryId());//加入子节点
                getCategoryAllChildId(childCategoryIds, categoryList, pc.getCategoryId());
            }
        }
    }

}
