package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.unify.dao.PortalStatisticsMapper;
import com.garnedor.crm.analysis.unify.dto.ProductSalesForecastDto;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ExistingAmountSearchVo;
import com.garnedor.crm.analysis.unify.vo.ProductSalesForecastVo;
import com.garnedor.crm.analysis.unify.vo.ProductSuccessRateVo;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private PortalStatisticsMapper portalStatisticsMapper;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * Holds the product tree nodes to report together with the product ids used to filter every
     * query.
     */
    private class SearchProducts{
        public List<ProductTreeVo> productTreeVoList;
        public List<Long> searchProductIds;
        public SearchProducts(List<ProductTreeVo> productTreeVoList,List<Long> searchProductIds){
            this.productTreeVoList=productTreeVoList;
            this.searchProductIds=searchProductIds;
        }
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
        SecurityUser user = BaseSecurityUtil.getUser();
        // Amounts are stored as strings in this format, and the later passes parse them back.
        DecimalFormat df = new DecimalFormat("0.00");
        //构造预测的时长
        String forecastTimeRange=productSalesForecastDto.getForecastTimeRange();
        LocalDate dateNow = LocalDate.now();
        long days=0;
        if(StringUtil.isNotBlank(forecastTimeRange)){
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
            Double followingAmount = 0.0;
            Double earlyStartAmount = 0.0;
            Double winAmount = 0.0;
              // 阶段金额乘以对应的阶段成功率
            Double forecastStageRateAmount = 0.0;
            //单个商机金额*模型二成功率
            Double forecastSingleRateAmount = 0.0;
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
                    SuccessRateVo successRateVo = successRateVoMap.get(String.valueOf(childProductId) + stageId);
                    // The success rate arrives as a percent string, so "35%" becomes 0.35 and an
                    // amount of 1000 adds 350. A rate entry must exist for every child product and
                    // stage that has data.
                    Double rate=Double.parseDouble(successRateVo.getSuccessRate().replace("%","")) / 100.0;
                    forecastStageRateAmount += totalAmountByStageId *rate;
                    for(ExistingAmountSearchVo sale:orDefault){
                        // Opportunities in a stage with name value "7" count at their full amount.
                        // All others are weighted by the model-two rate for their win-rate value,
                        // and an unknown value weighs 0.
                        if(winStageIds.contains(sale.getStageId())){
                            forecastSingleRateAmount+=sale.getAmount();
                        }else{
                            Double rate2 = successRateModelTwoMap.getOrDefault(sale.getWinRate(),0.0);

                            forecastSingleRateAmount+=sale.getAmount() * rate2;
                        }
                    }


                }

            }


            productSalesForecastVo.setFollowingAmount(df.format(followingAmount));
            productSalesForecastVo.setEarlyStartAmount(df.format(earlyStartAmount));
            productSalesForecastVo.setWinAmount(df.format(winAmount));
            productSalesForecastVo.setStageWinRateAmount(df.format(forecastStageRateAmount));
            productSalesForecastVo.setSingleWinRateAmount(df.format(forecastSingleRateAmount));

        }

        //构造预测产值和预测成功金额（预测产品数据）
        String jsonConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        OpportunitySuccessRateConfig opportunitySuccessRateConfig = HussarUtils.readJson(jsonConfig, OpportunitySuccessRateConfig.class);
        long numDays = ChronoUnit.DAYS.between(opportunitySuccessRateConfig.getFutureCountTimeRangeStart(), opportunitySuccessRateConfig.getFutureCountTimeRangeEnd());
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
                for (Long childProductId : childProductIds) {
                    ProductSuccessRateVo successRateVo2 = successRateMap.get(childProductId);
                    if(successRateVo2!=null){
                        // The cast truncates toward zero. For example, avgCount 0.15 over 30 days
                        // gives 4.5, which becomes 4, and with avgAmount 2000 and transRate 0.25
                        // this adds 2000*4*0.25 = 2000.
                        int opportunityCount2 = (int) (successRateVo2.getAvgCount() * days);
                        productAmount+=successRateVo2.getAvgAmount() * opportunityCount2 * successRateVo2.getTransRate();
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

            productSalesForecastVo.setTotalStageWinRateAmount(
                    df.format(stageWinRateAmount + forecastProductAmount)
            );
            productSalesForecastVo.setTotalSingleWinRateAmount(
                    df.format(singleWinRateAmount + forecastProductAmount)
            );
        }




        //总计：




        ProductSalesForecastVo productSalesForecastVo = new ProductSalesForecastVo();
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

        resultList.add(productSalesForecastVo);


        return resultList;
    }
}
