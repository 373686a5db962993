/*
 * Rebuilds the per-customer metrics table in one transactional job. It clears the table, seeds one
 * entity per customer id, and then fills each entity in stages: average winning cycle, monthly
 * follow-up rate, predicted amount, text built from templates, product recommendations, and yearly
 * plus all-time winning-amount ranks. At the end it saves every entity in one batch. Each stage
 * reads maps keyed by customer id that were built from mappers and API services, and all stages
 * write into the same entity list. calculateProductRecommendations and selectTransactionCases
 * supply the recommendation and transaction-case parts of the generated text. The job also writes
 * the company-wide average winning cycle back to base config.
 */
package com.garnedor.crm.analysis.customerprofile.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.customerprofile.dao.CustomerProfileMapper;
import com.garnedor.crm.analysis.customerprofile.dao.SingleCustomerMetricsMapper;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerProfileOpptyDto;
import com.garnedor.crm.analysis.customerprofile.model.SingleCustomerMetricsEntity;
import com.garnedor.crm.analysis.customerprofile.service.ICustomerProfileService;
import com.garnedor.crm.analysis.customerprofile.service.ISingleCustomerMetricsService;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerActivityLevelVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerFollowUpMonthsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerOpptyStatsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerPredictedAmountVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductRecommendScoreVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductRelationVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductWeightVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductWinCustomerProfileVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductWinFeatureVo;
import com.garnedor.crm.analysis.customerprofile.vo.TransactionCasesVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityProductVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageSuccessRate;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description 客户信息数据汇总
 */
@Service
public class SingleCustomerMetricsServiceImpl extends ServiceImpl<SingleCustomerMetricsMapper, SingleCustomerMetricsEntity> implements ISingleCustomerMetricsService {

    /**
     * Supplies the per-customer activity level map: last success date and follow-up record count.
     */
    @Resource
    private ICustomerProfileService customerProfileService;

    /**
     * Runs the winning-cycle query and the follow-up-months query.
     */
    @Resource
    private CustomerProfileMapper customerProfileMapper;

    /**
     * Injected config service. The main job shadows it with a local variable of the same type
     * looked up from the Spring context.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Mapper for the metrics table, which is also the source of predicted amounts, opportunity
     * stats, product relations, weights and transaction cases.
     */
    @Resource
    private SingleCustomerMetricsMapper singleCustomerMetricsMapper;

    /**
     * Provides stage success rates, which the job reads from the first returned element.
     */
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;

    /**
     * Provides every customer id, each customer's trade, and customer create times.
     */
    @Resource
    private ICustomerAPIService customerAPIService;

    /**
     * Returns the won opportunities used for the yearly and all-time ranks.
     */
    @Resource
    private IOpportunityAPIService opportunityAPIService;

    /**
     * Resolves stage ids by stage type (won, start, ongoing). The job uses these sets to classify
     * opportunities.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * Each stage depends on maps built by earlier stages, and the final batch save relies on the
     * delete having emptied the table first. Because the method is transactional, an unchecked
     * exception at any point rolls back the delete as well.
     */
    @Override
    @Transactional
    public ProcessResult updateCustomerProfileMetrics() {
        //清空数据重新统计
        singleCustomerMetricsMapper.delete(null);
        // Shared result list, seeded with exactly one entity per known customer. Every later stage
        // looks up or iterates entities by customer id.
        List<SingleCustomerMetricsEntity> list = new ArrayList<>();
        // These ids also drive the create-time lookup for the earliest ranking year further down.
        List<Long> allCustomerIdList = customerAPIService.getAllCustomerList();
        for (Long customerId : allCustomerIdList) {
            SingleCustomerMetricsEntity entity = new SingleCustomerMetricsEntity();
            entity.setCustomerId(customerId);
            list.add(entity);
        }
        // This local shadows the injected field, so every config read and write below goes through
        // the bean fetched from the Spring context.
        ICrmBaseConfigBoService crmBaseConfigBoService = SpringUtils.getBean(ICrmBaseConfigBoService.class);
        // The raw amount_display string is passed to CommonUtills.transferAmount. Its parsed
        // "unit" key decides whether the 万 suffix is appended to amounts in the generated text.
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = configVo.getConfigValue();
        JSONObject amountDisplayJsonObject = JSONObject.parseObject(amountDisplay);
        //查询所有客户的平均中标周期
        CustomerProfileOpptyDto dto = new CustomerProfileOpptyDto();
        // Only the won flag is set, so this StageSelectDto is read only for its won ids. The same
        // stageWin list is reused later for predicted amounts, opportunity stats and ranking.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        // Stage ids are converted to strings because the dto carries them as strings.
        dto.setStageIds(stageWin.stream().map(String::valueOf).collect(Collectors.toList()));
        // Each row is expected to carry CUSTOMER_ID, CREATE_TIME and SUCCESS_DATE, with the times
        // as LocalDateTime.
        List<Map<String, Object>> customerList =  customerProfileMapper.selectCustomerWinningOrderCycle(dto);
        Map<Long, Map<String, Object>> cycleMap = new HashMap<>();
        // Accumulates, per customer, the number of won opportunities and the total days from
        // creation to success. For example, wins taking 10 and 30 days give count 2 and cycle 40.
        for (Map<String, Object> map : customerList) {
            Long customerId = (Long) map.get("CUSTOMER_ID");
            // Rows missing either date add nothing to the count or the day total, so they do not
            // affect any average.
            if (ToolUtil.isEmpty(map.get("CREATE_TIME")) || ToolUtil.isEmpty(map.get("SUCCESS_DATE"))) {
                continue;
            }
            LocalDate createDate = ((LocalDateTime) map.get("CREATE_TIME")).toLocalDate();
            LocalDate successDate = ((LocalDateTime) map.get("SUCCESS_DATE")).toLocalDate();
            // Whole calendar days between the two dates. The result is negative if the success
            // date is earlier than the creation date.
            long daysBetween = ChronoUnit.DAYS.between(createDate, successDate);
            if (cycleMap.containsKey(customerId)) {
                // The map stores Object values. The casts here depend on the first put storing an
                // Integer count and a Long cycle; changing those types would make these casts
                // throw.
                cycleMap.get(customerId).put("winningOpptyCount", (int) cycleMap.get(customerId).get("winningOpptyCount") + 1);
                cycleMap.get(customerId).put("winningOpptyCycle", (long) cycleMap.get(customerId).get("winningOpptyCycle") + daysBetween);
            } else {
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("winningOpptyCount", 1);
                tempMap.put("winningOpptyCycle", daysBetween);
                cycleMap.put(customerId, tempMap);
            }
        }
        // Company-wide totals across all customers. If no customer has a dated win, opptyTotal
        // stays 0, the later double division yields NaN, and String.format writes "NaN" into
        // common_average_winning_cycle.
        long cycleTotal = 0;
        int opptyTotal = 0;
        for (Map.Entry<Long, Map<String, Object>> entry:cycleMap.entrySet()) {
            Map<String, Object> map = entry.getValue();
            Long customerId = entry.getKey();
            SingleCustomerMetricsEntity singleMetrics = null;
            // Linear scan of the seeded list. A customer returned by the cycle query but missing
            // from getAllCustomerList gets a new entity, which is appended below.
            List<SingleCustomerMetricsEntity> tempList = list.stream().filter(customer -> customer.getCustomerId().equals(customerId)).collect(Collectors.toList());
            if(ToolUtil.isNotEmpty(tempList)){
                singleMetrics = tempList.get(0);
            } else {
                singleMetrics = new SingleCustomerMetricsEntity();
                singleMetrics.setCustomerId(customerId);
            }

            long cycle = (long) map.get("winningOpptyCycle");
            int opptyCount = (int) map.get("winningOpptyCount");
            cycleTotal += cycle;
            opptyTotal += opptyCount;
            // Average days per win for this customer. In the example above, 40 / 2 gives 20.0.
            singleMetrics.setAverageWinningCycle((double) cycle / opptyCount);
            // 如果是新建的就要加
            if(ToolUtil.isEmpty(tempList)){
                // Only newly created entities are added; seeded ones are already in the list and
                // were updated in place.
                list.add(singleMetrics);
            }
        }
        // 保存至对应字段
        crmBaseConfigBoService.updateConfigValue(String.format("%.2f", (double) cycleTotal / opptyTotal), "common_average_winning_cycle");

        //获取客户跟进记录
        Map<Long, CustomerActivityLevelVo> activityLevelVos = customerProfileService.getCustomerActivityLevel();
        // Rows of customer id and follow-up record month (LocalDateTime). A customer can appear
        // once per month or more often.
        List<CustomerFollowUpMonthsVo> customerFollowUpMonths= customerProfileMapper.selectCustomerFollowUpMonths();
        // Groups the rows by customer and sorts each group ascending by month, which the
        // distinct-month count below requires.
        Map<Long, List<CustomerFollowUpMonthsVo>> cusMonthMap = customerFollowUpMonths.stream()
                .collect(Collectors.groupingBy(CustomerFollowUpMonthsVo::getCustomerId,
                        Collectors.collectingAndThen(Collectors.toList(), voList -> voList.stream()
                                .sorted(Comparator.comparing(CustomerFollowUpMonthsVo::getRecordCreateMonth)).collect(Collectors.toList()))));
        Map<Long, Integer> cusMonthCountMap = new HashMap<>();
        for (Map.Entry<Long, List<CustomerFollowUpMonthsVo>> entry : cusMonthMap.entrySet()) {
            Long customerId = entry.getKey();
            //统计有跟进记录的月数，有中标时间的只统计中标之前的月份
            LocalDateTime successTime =  activityLevelVos.get(customerId).getLastSuccessDate();
            // Starts at 1 because the earliest month is always counted, even if it falls after the
            // last success time.
            int countMonth = 1;
            // Holds the last counted month. A row is counted only if it is strictly later than
            // this month and earlier than the last success time.
            YearMonth dateTemp = YearMonth.from(entry.getValue().get(0).getRecordCreateMonth());
            for (CustomerFollowUpMonthsVo monthsVo : entry.getValue()){
                // Example: months Jan, Jan, Mar, May with a success in April. Jan is counted by
                // the initial 1, the second Jan is skipped as the same month, Mar makes 2, and May
                // is skipped as after the success. The result counts distinct months, not the span
                // between them.
                if((successTime != null && !successTime.isAfter(monthsVo.getRecordCreateMonth())) || !dateTemp.isBefore(YearMonth.from(monthsVo.getRecordCreateMonth()))){
                    continue;
                }
                countMonth ++;
                dateTemp = YearMonth.from(monthsVo.getRecordCreateMonth());
            }
            cusMonthCountMap.put(customerId, countMonth);
        }
        Map<Long, Double> updateCustomerAvgRecordMap = new HashMap<>();
        // Average follow-up records per counted month. For example, 12 records over 3 months gives
        // 4.0.
        for (Map.Entry<Long, CustomerActivityLevelVo> entry : activityLevelVos.entrySet()) {
            Long customerId = entry.getKey();
            CustomerActivityLevelVo vo = entry.getValue();
            double avgRecord;
            // A customer with no follow-up months, or with a null record count, gets 0.0 instead
            // of a division.
            if(cusMonthCountMap.get(entry.getKey()) == null || vo.getCountRecord() == null){
                avgRecord = 0.0;
            }else {
                double monthBetween = cusMonthCountMap.get(entry.getKey());
                avgRecord = Double.valueOf(vo.getCountRecord()) / monthBetween;
            }
            updateCustomerAvgRecordMap.put(customerId, avgRecord);
        }
        // Seeded customers without an activity-level entry have no average here and get 0.0.
        for (SingleCustomerMetricsEntity entity : list) {
            if(updateCustomerAvgRecordMap.get(entity.getCustomerId()) != null){
                entity.setMonthlyTrack(updateCustomerAvgRecordMap.get(entity.getCustomerId()));
            } else {
                entity.setMonthlyTrack(0.0);
            }
        }

        //预测金额
        List<CustomerPredictedAmountVo> predictedAmountList = singleCustomerMetricsMapper.selectPredictedAmountList();
        // Takes the stage rates from the first result only, using a null argument.
        List<OpportunityStageSuccessRate> successRateVoList = opportunitySuccessRateAPIService.getOpportunitySuccess(null).get(0).getStageSuccessRate();
        //商机阶段对应成功率
        Map<Long, String> successRateMap = successRateVoList.stream().collect(Collectors.toMap(OpportunityStageSuccessRate::getStageId, OpportunityStageSuccessRate::getSuccessRate));
        //每个客户的预测金额
        Map<Long, List<CustomerPredictedAmountVo>> amountMap = predictedAmountList.stream().collect(Collectors.groupingBy(CustomerPredictedAmountVo::getCustomerId));

        // Both start and ongoing stages count as open. Their amounts are weighted by the success
        // rate, while won stages count in full.
        StageTypeDto stageTypeDto2 = new StageTypeDto();
        stageTypeDto2.setStageStart(true);
        stageTypeDto2.setStageOnGoing(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto2);
        List<Long> stageIds = new ArrayList<>();
        stageIds.addAll(stageSelectDto.getStageOnGoing());
        stageIds.addAll(stageSelectDto.getStageStart());
        // Predicted amount is the sum over the customer's rows. For example, 10000 in an open
        // stage at "30%" gives 10000 × 30 × 0.01 = 3000; adding 5000 in a won stage totals 8000.
        // Rows in any other stage add 0.
        for (SingleCustomerMetricsEntity entity : list) {
            Long customerId = entity.getCustomerId();
            // A customer with no predicted-amount rows gets 0.00.
            if (CollectionUtils.isEmpty(amountMap.get(customerId))) {
                entity.setPredictedAmount(0.00);
            }else {
                double sumAmount = 0.00;
                for (CustomerPredictedAmountVo vo : amountMap.get(customerId)) {
                    if (stageIds.contains(vo.getOpportunityStage())) {
                        // Strips "%" and scales by 0.01 to turn the percentage string into a
                        // fraction.
                        sumAmount+= vo.getSumAmount() * Double.parseDouble((successRateMap.get(vo.getOpportunityStage())).replace("%", "")) * 0.01;
                    } else if (stageWin.contains(vo.getOpportunityStage())) {
                        sumAmount+=vo.getSumAmount();
                    } else{
                        sumAmount+=0.00;
                    }
                }
                entity.setPredictedAmount(sumAmount);
            }
        }

        //获取所有客户所属行业
        List<CustomerAPIVo> customerTradeList = customerAPIService.selectCustomerTradeList();
        // Customer-to-trade map used by selectTransactionCases. Collectors.toMap throws on a
        // duplicate customer id or a null trade value.
        Map<Long, String> customerIdTradeMap = customerTradeList.stream().collect(Collectors.toMap(CustomerAPIVo::getCustomerId, CustomerAPIVo::getTrade));


        //获取推荐产品
        Map<Long, String > productRecommendationMap = calculateProductRecommendations();

        //查询商机，用于迭代输出信息1,2
        List<CustomerOpptyStatsVo> winCustomerOpptyStatsVos = singleCustomerMetricsMapper.selectCustomerOppty(null,stageWin);
        // A customer is present in winListMap only if it has at least one won-stage row.
        Map<Long, List<CustomerOpptyStatsVo>> winListMap = winCustomerOpptyStatsVos.stream().collect(Collectors.groupingBy(CustomerOpptyStatsVo::getCustomerId));
        // Stats queried with the literal "2" and no stage list. The first element per customer
        // supplies the ongoing count and amount.
        List<CustomerOpptyStatsVo> inFollowingCustomerOpptyStatsVos = singleCustomerMetricsMapper.selectCustomerOppty("2",null);
        Map<Long, List<CustomerOpptyStatsVo>> inFollowingMap = inFollowingCustomerOpptyStatsVos.stream().collect(Collectors.groupingBy(CustomerOpptyStatsVo::getCustomerId));

        //客户平均跟踪时间
        CrmBaseConfigVo baseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("common_customer_monthly_track");
        // Company average monthly track count. It is parsed as a Double and compared with each
        // customer's rounded-up average.
        Double companyAvgRecord = Double.valueOf(baseConfigVo.getConfigValue());

        //内容模板
        String content1_1 = crmBaseConfigBoService.getCrmBaseConfigByKey("content1_1").getConfigValue();
        String content1_2 = crmBaseConfigBoService.getCrmBaseConfigByKey("content1_2").getConfigValue();
        String content1_3 = crmBaseConfigBoService.getCrmBaseConfigByKey("content1_3").getConfigValue();
        String content1_4 = crmBaseConfigBoService.getCrmBaseConfigByKey("content1_4").getConfigValue();

        String content2_1  = crmBaseConfigBoService.getCrmBaseConfigByKey("content2_1").getConfigValue();

        String content3_1  = crmBaseConfigBoService.getCrmBaseConfigByKey("content3_1").getConfigValue();

        // Each customer gets exactly one of four content1 templates: won with ongoing
        // opportunities (1_1), won without (1_2), only ongoing with a count above 0 (1_3), or
        // neither (1_4). content2 is set only for won customers with a recommendation, and
        // content3 only when a transaction case is found; otherwise they stay empty. The won test
        // treats a customer without an activity-level entry as not won.
        for (SingleCustomerMetricsEntity customer : list) {
            // Every content value starts empty, so an unmet branch leaves an empty string rather
            // than the previous customer's text.
            Long customerId = customer.getCustomerId();

            String content1 = "";
            String content2 = "";
            String content3 = "";

            //是否中标
            if(activityLevelVos.get(customerId) != null && !HussarUtils.isEmpty(activityLevelVos.get(customerId).getLastSuccessDate()) && winListMap.get(customerId) != null){
                //是否有跟进商机
                if(HussarUtils.isNotEmpty(inFollowingMap.get(customerId))){
                    // Branch for a won customer that also has ongoing opportunities. It fills
                    // success, ongoing and predicted figures plus the follow-up comparison.
                    content1 = content1_1;

                    //预测总金额
                    String predictedTotalAmount =CommonUtills.transferAmount(customer.getPredictedAmount(),amountDisplay);
                    //中标商机
                    String successAmount = CommonUtills.transferAmount(winListMap.get(customerId).get(0).getOpptyAmount(), amountDisplay);
                    //跟进中的商机
                    String inFollowingAmount = CommonUtills.transferAmount(inFollowingMap.get(customerId).get(0).getOpptyAmount(), amountDisplay);
                    // When the display unit is "2", the 万 suffix is appended to every amount in
                    // this template.
                    if("2".equals(amountDisplayJsonObject.get("unit"))){
                        successAmount += "万";
                        inFollowingAmount += "万";
                        predictedTotalAmount += "万";
                    }

                    // 每月平均跟进次数
                    Double avgRecord = updateCustomerAvgRecordMap.get(customerId);
                    // Rounds the average up, so 2.1 becomes "3". A missing average gives "0".
                    String monthlyTrackTime;
                    if(avgRecord != null){
                        monthlyTrackTime = String.valueOf((long)Math.ceil(avgRecord));    //向上取整
                    }else {
                        monthlyTrackTime = "0";
                    }

                    String belowOrAbove;
                    // A tie counts as 高于. For example, 3 against a company average of 3.0 is 高于,
                    // while 2 against 2.5 is 低于.
                    if(Long.parseLong(monthlyTrackTime) >= companyAvgRecord){
                        belowOrAbove = "高于";
                    }else {
                        belowOrAbove ="低于";
                    }

                    // Counts and amounts come from the first won and first ongoing row for the
                    // customer.
                    content1 = content1.replace("${successNum}", String.valueOf(winListMap.get(customerId).get(0).getOpptyCount()))
                            .replace("${inFollowingNum}", String.valueOf(inFollowingMap.get(customerId).get(0).getOpptyCount()))
                            .replace("${predictedTotalAmount}", predictedTotalAmount)
                            .replace("${successAmount}", successAmount)
                            .replace("${inFollowingAmount}", inFollowingAmount)
                            .replace("${monthlyTrackTime}", monthlyTrackTime)
                            .replace("${belowOrAbove}", belowOrAbove);

                    //成交案例分析
                    TransactionCasesVo transactionCases = selectTransactionCases(customerId, customerIdTradeMap.get(customerId));
                    // Only when a comparable case exists is content3 filled. The two
                    // opportunity-name placeholders are turned into #{...} markers instead of
                    // names, and the names and ids are stored on the entity fields.
                    if(transactionCases != null){
                        content3 = content3_1;
                        content3 = content3.replace("${chargePersonName}", transactionCases.getChargePersonName())
                                .replace("${recentOpptyName}","#{recentOpptyName}")
                                .replace("${successOpptyName}", "#{successOpptyName}");
                        customer.setRecentOpptyName(transactionCases.getCustomerOpptyName());
                        customer.setSuccessOpptyName(transactionCases.getOpportunityName());
                        customer.setRecentOpptyId(transactionCases.getCustomerOpptyId());
                        customer.setSuccessOpptyId(transactionCases.getOpportunityId());
                    }


                }else {
                    // Branch for a won customer with no ongoing opportunity. It reports won count,
                    // won amount and historical follow-up count.
                    content1 = content1_2;
                    //中标商机
                    String successAmount = CommonUtills.transferAmount(winListMap.get(customerId).get(0).getOpptyAmount(), amountDisplay);
                    if("2".equals(amountDisplayJsonObject.get("unit"))){
                        successAmount += "万";
                    }
                    // 历史跟进次数
                    String historicalTrackTime = "0";
                    // The outer condition already requires an activity entry, so the count is read
                    // here. String.valueOf of a null count yields "null".
                    if(activityLevelVos.get(customerId) != null){
                        historicalTrackTime = String.valueOf(activityLevelVos.get(customerId).getCountRecord());
                    }
                    content1 = content1.replace("${successNum}", String.valueOf(winListMap.get(customerId).get(0).getOpptyCount()))
                            .replace("${successAmount}", successAmount)
                            .replace("${historicalTrackTime}", historicalTrackTime);
                }

                // Only won customers can get content2, and only when at least one product scored
                // above zero for them.
                if(HussarUtils.isNotEmpty(productRecommendationMap.get(customerId))){
                    content2 = content2_1;
                    content2 = content2.replace("${productName}", productRecommendationMap.get(customerId));
                }
            } else if(HussarUtils.isNotEmpty(inFollowingMap.get(customerId)) && HussarUtils.isNotEmpty(inFollowingMap.get(customerId).get(0).getOpptyCount()) && inFollowingMap.get(customerId).get(0).getOpptyCount() > 0){
                // Branch for a customer that is not won but whose first ongoing row has a count
                // above 0. It mirrors the won-with-ongoing text without the won figures.
                content1 = content1_3;
                //跟进商机
                String inFollowingAmount = CommonUtills.transferAmount(inFollowingMap.get(customerId).get(0).getOpptyAmount(), amountDisplay);
                //预测总金额
                String predictedTotalAmount =CommonUtills.transferAmount(customer.getPredictedAmount(),amountDisplay);
                // Same unit rule as the won branches: 万 is appended only when unit is "2".
                if("2".equals(amountDisplayJsonObject.get("unit"))){
                    inFollowingAmount += "万";
                    predictedTotalAmount += "万";
                }

                // 每月平均跟进次数
                Double avgRecord = updateCustomerAvgRecordMap.get(customerId);
                // Same round-up rule as the won branch, for example 1.2 becomes "2".
                String monthlyTrackTime;
                if(avgRecord != null){
                    monthlyTrackTime = String.valueOf((long)Math.ceil(avgRecord));    //向上取整
                }else {
                    monthlyTrackTime = "0";
                }

                String belowOrAbove;
                // Same comparison as the won branch; equal values yield 高于.
                if(Long.parseLong(monthlyTrackTime) >= companyAvgRecord){
                    belowOrAbove = "高于";
                }else {
                    belowOrAbove ="低于";
                }
                // The won-count and won-amount placeholders are not replaced here, so this
                // template is expected to use only the ongoing and predicted fields.
                content1 = content1.replace("${inFollowingNum}", String.valueOf(inFollowingMap.get(customerId).get(0).getOpptyCount()))
                        .replace("${inFollowingAmount}", inFollowingAmount)
                        .replace("${predictedTotalAmount}", predictedTotalAmount)
                        .replace("${monthlyTrackTime}", monthlyTrackTime)
                        .replace("${belowOrAbove}", belowOrAbove);

                //成交案例分析
                TransactionCasesVo transactionCases = selectTransactionCases(customerId, customerIdTradeMap.get(customerId));
                // Same transaction-case handling as the won branch: names become #{...} markers,
                // and names and ids are stored on the entity.
                if(transactionCases != null){
                    content3 = content3_1;
                    content3 = content3.replace("${chargePersonName}", transactionCases.getChargePersonName())
                            .replace("${recentOpptyName}","#{recentOpptyName}")
                            .replace("${successOpptyName}", "#{successOpptyName}");
                    customer.setRecentOpptyName(transactionCases.getCustomerOpptyName());
                    customer.setSuccessOpptyName(transactionCases.getOpportunityName());
                    customer.setRecentOpptyId(transactionCases.getCustomerOpptyId());
                    customer.setSuccessOpptyId(transactionCases.getOpportunityId());
                }
            }else {
                //没有中标记录也没有在跟进商机
                content1 = content1_4;
                // 历史跟进次数
                String historicalTrackTime = "0";
                // Customers without an activity entry keep "0" as the historical follow-up count.
                if(activityLevelVos.get(customerId) != null){
                    historicalTrackTime = String.valueOf(activityLevelVos.get(customerId).getCountRecord());
                }
                // The fallback template receives only the historical follow-up count.
                content1 = content1.replace("${historicalTrackTime}", historicalTrackTime);

            }
            // All three fields are always written, with empty strings for parts that did not
            // apply.
            customer.setAiContent1(content1);
            customer.setAiContent2(content2);
            customer.setAiContent3(content3);
        }

        //计算排名
        Map<String, Object> map = new HashMap<>();
        // Requests the opportunities in the won stages. The key name is whatever the API service
        // expects for its filter map.
        map.put("customerStageIds", stageWin);
        // Unchecked cast of the API result to a list of OpportunityAPIVo.
        List<OpportunityAPIVo> opportunityAPIVoList = (List<OpportunityAPIVo>) opportunityAPIService.selectCrmOpportunityListNoPermission(map, null);
        // The current year is the last year ranked.
        LocalDateTime now = LocalDateTime.now();
        int year = now.getYear();
        // 定义一个列表，用来存放每年的排名
        Map<Long, List<Integer>> rankList = new HashMap<>();
        for (SingleCustomerMetricsEntity entity : list) {
            rankList.put(entity.getCustomerId(), new ArrayList<>());
        }
        //获取客户创建时间信息
        List<CustomerAPIVo> customerAPIVoList = customerAPIService.getCustomerListByIds(allCustomerIdList);
        // Defaults to the current year, so with no earlier create time exactly one yearly rank is
        // computed.
        int earliestCreateTime = LocalDateTime.now().getYear();
        // Customers without a create time are ignored when finding the earliest year.
        for (CustomerAPIVo customerAPIVo : customerAPIVoList){
            if(ToolUtil.isNotEmpty(customerAPIVo.getCreateTime())){
                int yearInt = customerAPIVo.getCreateTime().getYear();
                if(yearInt<earliestCreateTime){
                    earliestCreateTime = yearInt;
                }
            }
        }

        // One pass per year from the earliest customer creation year through the current year
        // inclusive. For example, an earliest year three years back gives four yearly ranks per
        // customer.
        for (int i = earliestCreateTime; i <= year; i++){
            final int yearNum  = i;
            // Keeps opportunities whose success-date string starts with that year. The first four
            // characters must be a parseable year, or Integer.parseInt throws.
            List<OpportunityAPIVo> currentOpptyList = opportunityAPIVoList.stream().filter(oppty ->{
                String successDate = oppty.getSuccessDate();
                if(ToolUtil.isNotEmpty(successDate)){
                    return Integer.parseInt(successDate.substring(0,4)) == yearNum && ToolUtil.isNotEmpty(oppty.getCustomerId());
                }else {
                    return false;
                }
            }).collect(Collectors.toList());
            // 建立一个map，键为客户id，值为该客户当年的中标金额总和
            Map<Long, Double> winAmountMap = new HashMap<>();
            // 遍历商机列表
            for (OpportunityAPIVo opportunityAPIVo : currentOpptyList) {
                // Sums the parsed opportunity amounts per customer, treating a blank amount as
                // 0.0.
                Double amount = 0.0;
                if(ToolUtil.isNotEmpty(opportunityAPIVo.getCustomerId())){
                    if(ToolUtil.isNotEmpty(winAmountMap.get(opportunityAPIVo.getCustomerId()))){
                        amount = winAmountMap.get(opportunityAPIVo.getCustomerId())
                                + (ToolUtil.isNotEmpty(opportunityAPIVo.getOpportunityAmount())?Double.parseDouble(opportunityAPIVo.getOpportunityAmount()):0.0) ;
                    }else{
                        amount =   ToolUtil.isNotEmpty(opportunityAPIVo.getOpportunityAmount())?Double.parseDouble(opportunityAPIVo.getOpportunityAmount()):0.0;
                    }
                }
                // A total of exactly 0.0 is not stored, so customers whose wins have zero or blank
                // amounts stay unranked for that year.
                if(!amount.equals(0.0)){
                    winAmountMap.put(opportunityAPIVo.getCustomerId(), amount);
                }
            }

            //统计排名
            List<Map.Entry<Long, Double>> sortedList = new ArrayList<>(winAmountMap.entrySet());
            //按照中标总额降序
            sortedList.sort(Map.Entry.comparingByValue(Comparator.reverseOrder()));
            // 创建一个新的map，键为客户id，值为该客户当年的排名
            Map<Long, Integer> rankedMap = new LinkedHashMap<>();
            // 创建一个int变量，表示当前的排名
            int rank = 1;
            // 创建一个int变量，表示并列的数量
            int blankCount = 0;
            // 遍历排序后的列表
            for (Map.Entry<Long, Double> entry : sortedList) {
                // 将客户id和排名存入新的map中
                rankedMap.put(entry.getKey(), rank);
                // 判断当前元素和下一个元素是否相等，如果相等，则需要空出对应的数字
                //当前索引小于列表值，且排在前后位置值一样，则需空几个排名输出rank
                if (sortedList.indexOf(entry) < sortedList.size() - 1 && Objects.equals(entry.getValue(), sortedList.get(sortedList.indexOf(entry) + 1).getValue())) {
                    // Trace for totals 500, 300, 300, 100. 500 gets rank 1 and rank moves to 2.
                    // The first 300 gets 2 and blankCount becomes 1. The second 300 gets 2 and
                    // rank jumps by 2 to 4. 100 gets 4.
                    blankCount ++;
                } else {
                    // Advances the rank by one plus the number of ties just passed.
                    for (int j = 0; j < blankCount + 1; j++) {
                        rank++;
                    }
                    blankCount = 0;
                }
            }
            // Customers without a nonzero total that year get one past the number of ranked
            // customers. For example, with three ranked customers everyone else gets 4.
            for (SingleCustomerMetricsEntity entity : list) {
                if(!rankedMap.containsKey(entity.getCustomerId())){
                    rankList.get(entity.getCustomerId()).add(rankedMap.size()+1);
                } else {
                    rankList.get(entity.getCustomerId()).add(rankedMap.get(entity.getCustomerId()));
                }
            }

        }

        //所有年份的排名
        Map<Long, Double> winAmountMap = new HashMap<>();
        // All-time totals use the same summation, but with no success-date filter, so won
        // opportunities without a success date also count here.
        for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
            Double amount = 0.0;
            if(ToolUtil.isNotEmpty(opportunityAPIVo.getCustomerId())){
                if(ToolUtil.isNotEmpty(winAmountMap.get(opportunityAPIVo.getCustomerId()))){
                    amount = winAmountMap.get(opportunityAPIVo.getCustomerId())
                            + (ToolUtil.isNotEmpty(opportunityAPIVo.getOpportunityAmount())?Double.parseDouble(opportunityAPIVo.getOpportunityAmount()):0.0) ;
                }else{
                    amount =   ToolUtil.isNotEmpty(opportunityAPIVo.getOpportunityAmount())?Double.parseDouble(opportunityAPIVo.getOpportunityAmount()):0.0;
                }
            }
            if(!amount.equals(0.0)){
                winAmountMap.put(opportunityAPIVo.getCustomerId(), amount);
            }
        }

        //统计排名
        List<Map.Entry<Long, Double>> sortedList = new ArrayList<>(winAmountMap.entrySet());
        //按照中标总额降序
        sortedList.sort(Map.Entry.comparingByValue(Comparator.reverseOrder()));
        // 创建一个新的map，键为客户id，值为该客户的总排名
        Map<Long, Integer> rankedMap = new LinkedHashMap<>();
        // 创建一个int变量，表示当前的排名
        int rank = 1;
        // 创建一个int变量，表示并列的数量
        int blankCount = 0;
        // 遍历排序后的列表
        for (Map.Entry<Long, Double> entry : sortedList) {
            // 将客户id和排名存入新的map中
            rankedMap.put(entry.getKey(), rank);
            // 判断当前元素和下一个元素是否相等，如果相等，则需要空出对应的数字
            //当前索引小于列表值，且排在前后位置值一样，则需空几个排名输出rank
            if (sortedList.indexOf(entry) < sortedList.size() - 1 && Objects.equals(entry.getValue(), sortedList.get(sortedList.indexOf(entry) + 1).getValue())) {
                // Same tie handling as the yearly ranking: equal totals share a rank, and later
                // ranks skip the tied positions.
                blankCount ++;
            } else {
                // Advances the rank past the shared positions of the tie group.
                for (int j = 0; j < blankCount + 1; j++) {
                    rank++;
                }
                blankCount = 0;
            }
        }
        // The all-time rank is appended after all yearly ranks, so each list holds the years in
        // ascending order followed by the overall rank.
        for (SingleCustomerMetricsEntity entity : list) {
            if(!rankedMap.containsKey(entity.getCustomerId())){
                rankList.get(entity.getCustomerId()).add(rankedMap.size()+1);
            } else {
                rankList.get(entity.getCustomerId()).add(rankedMap.get(entity.getCustomerId()));
            }
        }
        //将中标金额的排名加入成字段
        for (SingleCustomerMetricsEntity entity : list) {
            // Joins the ranks with commas. For example, two years plus overall might give "4,1,2".
            if(ToolUtil.isNotEmpty(rankList.get(entity.getCustomerId()))){
                entity.setWinningAmountRank(rankList.get(entity.getCustomerId()).stream().map(Object::toString).collect(Collectors.joining(",")));
            }
        }
        // Writes every entity, including those appended during the cycle stage, in one batch call.
        this.saveOrUpdateBatch(list);
        // Failures surface as exceptions rather than as a false result.
        return new ProcessResult(true);
    }

    /**
     * 计算产品推荐匹配情况
     */
    private Map<Long, String> calculateProductRecommendations(){
        //获取和LIMS最相关的产品
        List<ProductRelationVo> limsProductList = singleCustomerMetricsMapper.selectLimsProductRelation();
        // These related products are treated as one group, both when excluding products and when
        // naming recommendations. The group's display name comes from the first row, so an empty
        // query result makes get(0) throw IndexOutOfBoundsException.
        List<Long> limsIdList = limsProductList.stream().map(ProductRelationVo::getProductId).collect(Collectors.toList());
        String limsName= limsProductList.get(0).getName();
        //获取所有产品对应的成交客户信息
        List<ProductWinFeatureVo> allWinProductList = singleCustomerMetricsMapper.getAllWinProductList();
        // Each product's rows are its won-customer feature records, the basis of that product's
        // profile.
        Map<Long, List<ProductWinFeatureVo>> productMap = allWinProductList.stream().collect(Collectors.groupingBy(ProductWinFeatureVo::getProductId));
        // 统计每个产品成交客户的画像特征
        Map<Long, ProductWinCustomerProfileVo> productWinCustomerProfileMap = new HashMap<>();
        // Builds, per product, the features shared by its won customers. Each counter maps a
        // feature value to the number of rows containing it.
        for (Map.Entry<Long, List<ProductWinFeatureVo>> entry : productMap.entrySet()) {
            Map<String, Integer> aiTagNum = new HashMap<>();
            Map<String, Integer> labelNum = new HashMap<>();
            Map<String, Integer> tradeNum = new HashMap<>();
            Map<String, Integer> attributeNum = new HashMap<>();
            Map<String, Integer> provinceNum = new HashMap<>();
            Map<String, Integer> staffNumberNum = new HashMap<>();
            for (ProductWinFeatureVo product : entry.getValue()) {
                if(HussarUtils.isNotEmpty(product.getAiTags())){
                    // Multi-value features are comma-split and counted per occurrence, so a value
                    // repeated inside one row counts twice.
                    String[] aiTags = product.getAiTags().split(",");
                    for (String aiTag : aiTags) {
                        if (HussarUtils.isEmpty(aiTagNum.get(aiTag))) {
                            aiTagNum.put(aiTag, 1);
                        }else{
                            aiTagNum.put(aiTag, aiTagNum.get(aiTag) + 1);
                        }
                    }
                }

                if(HussarUtils.isNotEmpty(product.getLabelId())){
                    String[] labelIds = product.getLabelId().split(",");
                    for (String labelId : labelIds) {
                        if (HussarUtils.isEmpty(labelNum.get(labelId))) {
                            labelNum.put(labelId, 1);
                        }else{
                            labelNum.put(labelId, labelNum.get(labelId) + 1);
                        }
                    }
                }

                // Single-value features are counted once per row.
                if(HussarUtils.isNotEmpty(product.getTrade())){
                    String trade= product.getTrade();
                    if (HussarUtils.isEmpty(tradeNum.get(trade))) {
                        tradeNum.put(trade, 1);
                    }else{
                        tradeNum.put(trade, tradeNum.get(trade) + 1);
                    }
                }

                if(HussarUtils.isNotEmpty(product.getAttribute())){
                    String attribute= product.getAttribute();
                    if (HussarUtils.isEmpty(attributeNum.get(attribute))) {
                        attributeNum.put(attribute, 1);
                    }else{
                        attributeNum.put(attribute, attributeNum.get(attribute) + 1);
                    }
                }

                if(HussarUtils.isNotEmpty(product.getProvince())){
                    String province= product.getProvince();
                    if (HussarUtils.isEmpty(provinceNum.get(province))) {
                        provinceNum.put(province, 1);
                    }else{
                        provinceNum.put(province, provinceNum.get(province) + 1);
                    }
                }
                if(HussarUtils.isNotEmpty(product.getStaffNumber())){
                    String staffNumber= product.getStaffNumber();
                    if (HussarUtils.isEmpty(staffNumberNum.get(staffNumber))) {
                        staffNumberNum.put(staffNumber, 1);
                    }else{
                        staffNumberNum.put(staffNumber, staffNumberNum.get(staffNumber) + 1);
                    }
                }

            }
            //筛选，只保留至少出现在一半成交商机中的特征
            double halfCount = ((double)entry.getValue().size()/2);
            // Keeps a value only if its count reaches half the product's rows. With 5 rows
            // halfCount is 2.5, so a count of 3 is needed; with 4 rows a count of 2 is enough.
            aiTagNum.entrySet().removeIf(entry1 -> entry1.getValue()<halfCount);
            labelNum.entrySet().removeIf(entry1 -> entry1.getValue()<halfCount);
            tradeNum.entrySet().removeIf(entry1 -> entry1.getValue()<halfCount);
            attributeNum.entrySet().removeIf(entry1 -> entry1.getValue()<halfCount);
            provinceNum.entrySet().removeIf(entry1 -> entry1.getValue()<halfCount);
            staffNumberNum.entrySet().removeIf(entry1 -> entry1.getValue()<halfCount);

            // 将产品效果信息保存
            ProductWinCustomerProfileVo profile = new ProductWinCustomerProfileVo(entry.getKey(),new ArrayList<>(aiTagNum.keySet()),
                    new ArrayList<>(labelNum.keySet()), new ArrayList<>(tradeNum.keySet()), new ArrayList<>(attributeNum.keySet()), new ArrayList<>(provinceNum.keySet()),new ArrayList<>(staffNumberNum.keySet()));
            // The profile holds only the surviving feature values, in HashMap key order.
            productWinCustomerProfileMap.put(entry.getKey(), profile);
        }
        // 获取权重
        List<ProductWeightVo> list = singleCustomerMetricsMapper.selectProductWeight();
        // Weights without a product id are split out into their own list.
        List<ProductWeightVo> defaultProductWeight = new ArrayList<>();
        for (ProductWeightVo vo : list) {
            if (vo.getProductId() == null) {
                defaultProductWeight.add(vo);
            }
        }
        // Removing the null-product rows is required: Collectors.groupingBy throws
        // NullPointerException on a null key.
        list.removeIf(productWeightVo -> productWeightVo.getProductId() == null);
        Map<Long, List<ProductWeightVo>> productWeightVoListMap = list.stream().collect(Collectors.groupingBy(ProductWeightVo::getProductId));

        //查询每个客户对应的成交商机的产品，如果客户有关联等保软件，则需要将其排除
        //key:客户id   value 产品列表
        Map<Long, List<ProductWinFeatureVo>>  customerMap= allWinProductList.stream().collect(Collectors.groupingBy(ProductWinFeatureVo::getCustomerId));
        Map<Long, String> customerProductMap = new HashMap<>();
        // One pass per customer that has won rows. Customers without won rows get no entry, and
        // the main job then leaves content2 empty for them.
        for (Map.Entry<Long, List<ProductWinFeatureVo>> entry:customerMap.entrySet()) {
            // The first row's features stand in for the customer's features in all matching below.
            ProductWinFeatureVo customer = entry.getValue().get(0);
            // Products the customer already won are excluded from recommendation.
            List<Long> winProductIdList = entry.getValue().stream().map(ProductWinFeatureVo::getProductId).collect(Collectors.toList());
            // If any won product belongs to the related group, the whole group is excluded. The
            // break is required: adding to winProductIdList while iterating it would throw
            // ConcurrentModificationException on the next step.
            for (Long id : winProductIdList) {
                if(limsIdList.contains(id)){
                    //以产品为匹配项（等保中的某个产品），只有商机的产品中有某个产品满足条件就排除，也就是整体排除等保软件
                    winProductIdList.addAll(limsIdList);
                    break;
                }
            }
            //商机筛选排除如果客户对应商机为等保，则直接排除等保软件赋予的产品，不进入后续计算
            List<ProductRecommendScoreVo> recommendProductList = new ArrayList<>();
            // Scores every profiled product the customer has not won, using that product's
            // weights.
            for (Map.Entry<Long, ProductWinCustomerProfileVo> productEntry : productWinCustomerProfileMap.entrySet()){
                // 如果此客户中标的产品则不做计算
                if(winProductIdList.contains(productEntry.getKey())){
                    continue;
                }
                // A product without weights keeps score 0.0 and is therefore never recommended.
                List<ProductWeightVo> weightVoList = new ArrayList<>();
                if(productWeightVoListMap.get(productEntry.getKey()) != null){
                    weightVoList = productWeightVoListMap.get(productEntry.getKey());
                }
                // The first matching feature sets the score to mark × weight, and each later match
                // multiplies it. For example, matches worth 0.5 and 0.8 give 0.4. If a product
                // ever leaves the score at 0.0, the next match starts over.
                double score = 0.0;
                for (ProductWeightVo weightVo : weightVoList) {
                    // Weight types "1" to "6" select AI tags, labels, trade, attribute, province
                    // and staff number. Tags and labels match by substring of the customer's raw
                    // comma-joined string; the other four require equality.
                    if("1".equals(weightVo.getType()) && HussarUtils.isNotEmpty(customer.getAiTags())){
                        for (String aiTag : productEntry.getValue().getAiTag()) {
                            if(customer.getAiTags().contains(aiTag)){
                                if(score == 0.0){
                                    score = weightVo.getMark()*weightVo.getWeight();
                                    continue;
                                }
                                score *= (weightVo.getMark()*weightVo.getWeight());
                            }
                        }
                    } else if("2".equals(weightVo.getType()) && HussarUtils.isNotEmpty(customer.getLabelId())){
                        for (String labelId : productEntry.getValue().getLabelId()) {
                            if(customer.getLabelId().contains(labelId)){
                                if(score == 0.0){
                                    score = weightVo.getMark()*weightVo.getWeight();
                                    continue;
                                }
                                score *= (weightVo.getMark()*weightVo.getWeight());
                            }
                        }
                    } else if("3".equals(weightVo.getType()) && HussarUtils.isNotEmpty(customer.getTrade())){
                        for (String trade : productEntry.getValue().getTrade()) {
                            if(customer.getTrade().equals(trade)){
                                if(score == 0.0){
                                    score = weightVo.getMark()*weightVo.getWeight();
                                    continue;
                                }
                                score *= (weightVo.getMark()*weightVo.getWeight());
                            }
                        }
                    } else if("4".equals(weightVo.getType()) && HussarUtils.isNotEmpty(customer.getAttribute())){
                        for (String attribute : productEntry.getValue().getAttribute()) {
                            if(customer.getAttribute().equals(attribute)){
                                if(score == 0.0){
                                    score = weightVo.getMark()*weightVo.getWeight();
                                    continue;
                                }
                                score *= (weightVo.getMark()*weightVo.getWeight());
                            }
                        }
                    } else if("5".equals(weightVo.getType()) && HussarUtils.isNotEmpty(customer.getProvince())){
                        for (String province : productEntry.getValue().getProvince()) {
                            if(customer.getProvince().equals(province)){
                                if(score == 0.0){
                                    score = weightVo.getMark()*weightVo.getWeight();
                                    continue;
                                }
                                score *= (weightVo.getMark()*weightVo.getWeight());
                            }
                        }
                    } else if("6".equals(weightVo.getType()) && HussarUtils.isNotEmpty(customer.getStaffNumber())){
                        for (String staffNumber : productEntry.getValue().getStaffNumber()) {
                            if(customer.getStaffNumber().equals(staffNumber)){
                                if(score == 0.0){
                                    score = weightVo.getMark()*weightVo.getWeight();
                                    continue;
                                }
                                score *= (weightVo.getMark()*weightVo.getWeight());
                            }
                        }
                    }
                }
                // Product name taken from the first won-feature row of that product.
                recommendProductList.add(new ProductRecommendScoreVo(productEntry.getKey(), score,productMap.get(productEntry.getKey()).get(0).getProductName()));
            }

            List<String> productName = new ArrayList<>();
            if(CollectionUtils.isEmpty(recommendProductList)){

            } else {
                // Sorted by score, highest first.
                recommendProductList.sort((e1,e2)-> e2.getScore().compareTo(e1.getScore()));
                int i =0;
                //等保只能出一条数据
                boolean limsFlag = false;
                for (ProductRecommendScoreVo productRecommendScore:recommendProductList){
                    // Stops after three names or at the first non-positive score. Since the list
                    // is descending, no later product could qualify.
                    if(i == 3 || (productRecommendScore.getScore() <= 0.0)){
                        break;
                    }else {
                        // Only the first related-group product is used, shown under the group
                        // name. For example, scores of group A 0.9, group B 0.8, X 0.5 and Y 0
                        // produce the group name and X.
                        if(limsFlag && limsIdList.contains(productRecommendScore.getProductId())){
                            continue;
                        }
                        if(limsIdList.contains(productRecommendScore.getProductId())){
                            limsFlag = true;
                            productName.add(limsName);
                        } else{
                            productName.add(productRecommendScore.getProductName());
                        }
                        i++;
                    }
                }
            }
            // An empty list becomes an empty string, which the main job treats as no
            // recommendation.
            customerProductMap.put(entry.getKey(), String.join("、", productName));
        }
        return customerProductMap;
    }

    /**
     * 成交案例分析
     * @param customerId
     * @param trade
     * @return
     */
    private TransactionCasesVo selectTransactionCases(Long customerId, String trade){
        // Without a trade no case is searched, because the case query filters by trade.
        if(trade == null){
            return null;
        }
        //获取最近进行中的商机最后一个跟进记录时的产品
        List<OpportunityProductVo> productList = singleCustomerMetricsMapper.selectLastTrackProduct(customerId);
        // Uses only the first row, the product from the latest tracked ongoing opportunity. A
        // missing track time means no case.
        if(CollectionUtils.isEmpty(productList) || productList.get(0).getTrackTime() == null){
            return null;
        }else {
            Long productId = productList.get(0).getProductId();
            //对应产品曾经成交的案例
            List<TransactionCasesVo> list = singleCustomerMetricsMapper.selectTransactionCases(productId, customerId, trade);
            if(CollectionUtils.isEmpty(list)){
                return null;
            }else {
                //商机额度按降序排列，第一个为最大金额
                list.sort((e1, e2) -> e2.getOpportunityAmount().compareTo(e1.getOpportunityAmount()));
                TransactionCasesVo vo =null;
                for (TransactionCasesVo tc:list) {
                    if("3".equals(tc.getCustLevel())){
                        vo = tc;
                    }
                }
                // Returns the largest case, with this customer's own opportunity name and id
                // written onto it. The caller uses these for the #{...} markers and the entity's
                // recent-opportunity fields.
                TransactionCasesVo transactionCases = list.get(0);
                String opptyName = productList.get(0).getOpportunityName();
                transactionCases.setCustomerOpptyName(opptyName);
                transactionCases.setCustomerOpptyId(productList.get(0).getOpportunityId());
                return transactionCases;
            }
        }

    }

}
