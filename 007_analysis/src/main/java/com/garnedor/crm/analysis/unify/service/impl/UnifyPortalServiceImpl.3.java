package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.unify.dao.OpportunityAnalysisMapper;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.OpportunityProductAmountVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Portal figures for the unified analysis. The funnel forecast weights opportunity or product
 * amounts by the success rate of their stage.
 */
@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {

    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private OpportunityAnalysisMapper opportunityAnalysisMapper;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;
    @Resource
    private IStageProcessService stageProcessService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private IStageProcessApiService stageProcessApiService;


    /**
     * Returns the weighted sum as a string. Funnel choice "1" weights opportunity amounts and "2"
     * weights product sell prices. Success rate model "1" uses configured rates per stage, or per
     * product and stage; model "2" uses the dictionary rate for each opportunity's win-rate value.
     */
    @Override
    public String funnelForecastAmount(SalesStatisticsDto dto) {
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
        dto.setOngoingStageIds(ongoingStageIds);
        dto.setSuccessStageIds(successStageIds);
        stageIds.addAll(ongoingStageIds);
        stageIds.addAll(successStageIds);
        // With neither ongoing nor won stages, the result is "0.00" and no amounts are queried.
        if (CollectionUtil.isEmpty(stageIds)) {
            return "0.00";
        }
        dto.setStageIds(stageIds);
        List<Long> opportuntiyIdList = opportunityAPIService.getOpportunityIdList();
        Map<String, SuccessRateVo> successRateVoMap = new HashMap<>();
        Map<String, Integer> successRateDicMap = new HashMap<>();
        String configStr = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        OpportunitySuccessRateConfig rateConfig = HussarUtils.readJson(configStr, OpportunitySuccessRateConfig.class);
        boolean  productStageSRateFlag = false;
        // 模式1下是否包含赢单
        boolean modelOneIncludeWin="1".equals(rateConfig.getModelOneConfig().getIncludeWin());
        // 模式2下是否包含赢单
        boolean modelTwoIncludeWin="1".equals(rateConfig.getModelTwoConfig().getIncludeWin());
            if("1".equals(dto.getSuccessRateModel())){
                //模式1成功率
                productStageSRateFlag="2".equals(rateConfig.getModelOneConfig().getDistinguishProduct());
                List<SuccessRateVo>  successRateVoList =new ArrayList<>();
                if(productStageSRateFlag){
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
                for (Long key : productAmountMap.keySet()) {
                    List<OpportunityProductAmountVo> opportunityProductAmountVos = productAmountMap.get(key);
                    if (CollectionUtil.isEmpty(opportunityProductAmountVos)) {
                        continue;
                    }
                    Double sumOpportuntyAmount = 0D;
                    for (OpportunityProductAmountVo amountVo : opportunityProductAmountVos) {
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

}
