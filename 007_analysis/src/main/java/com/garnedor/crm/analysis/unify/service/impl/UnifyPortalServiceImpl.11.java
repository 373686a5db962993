package com.garnedor.crm.analysis.unify.service.impl;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.unify.dao.PortalStatisticsMapper;
import com.garnedor.crm.analysis.unify.dto.ProductSalesForecastDto;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ProductSuccessRateVo;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunitySuccessRateMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.unify.vo.ExcelStageVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * 统一入口 服务类
 *
 */
@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private PortalStatisticsMapper portalStatisticsMapper;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    @Resource
    private OpportunitySuccessRateMapper opportunitySuccessRateMapper;


    @Override
    public Page<OpportunityEntityVo> productSalesForecastList(ProductSalesForecastDto dto) {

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
        List<Map<String, Object>> productSuccessRateCountList = opportunitySuccessRateMapper.getProductSuccessRateCount(productIds, processId, opportunityFroms, opportunitySuccessRateConfig);

        // 将productId和其对应的成功率字典整合成一个map
        Map<Long, Map<String, Object>> successRateMap = productSuccessRateCountList.stream()
                .collect(Collectors.toMap(
                        m -> (Long) m.get("PRODUCT_ID"),
                        m -> m
                ));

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
        LocalDate endDate = null;

        switch (timeRange) {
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
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .in(OpportunityStage::getCustomerStageId, stageIds)
                .eq(OpportunityStage::getDelFlag, "0")
                .eq(OpportunityStage::getStageProcessId, stageProcessId)
                .orderByAsc(OpportunityStage::getOrderNumber));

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
