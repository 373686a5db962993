package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.IntelligentProductVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityDistributionVo;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ProductAnalysisTreeVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {

    @Resource
    private OppoDistributeMapper oppoDistributeMapper;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;
    @Resource
    private ProductMapper productMapper;
    @Resource
    private UnifyPortalService unifyPortalService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;


    @Override
    public List<OpportunityDistributionVo> intelligentProductAnalysis(OpportunityDto dto) {
        //前端没有选择商机阶段就直接返回
        if (CollectionUtil.isEmpty(dto.getShowCustStageIds())) {
            // With no stages selected, the result is empty and has no total row.
            return new ArrayList<>();
        }
        // This view id must be set before the conditions are built on the next line. There it is
        // parsed as a number and used to look up scene 1.
        dto.setOpportunityView("1");
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        List<OpportunityDto> queryDtoList = getOpportUnityDtoList(dto);
        if ("离职".equals(dto.getOpportunityScreening())) {
            dto.setOpportunityScreening("");
            dto.setDimissionId(commonMapper.getSysStruByOrganAlias("离职").getId());
        }
        // 赢单日期
        if (StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
            dto.setSuccessTimeRange(dto.getSuccessTimeRange());
            // Dates are set only when the range converts. They must be in ISO yyyy-MM-dd form for
            // LocalDate.parse.
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
            if (dateConvertVo != null) {
                dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        List<ProductAnalysisTreeVo> productTreeVoList = new ArrayList<>();
        //选择了具体的产品id
        if (HussarUtils.isNotEmpty(dto.getProductIds())) {
            List<Product> products = productMapper.selectBatchIds(dto.getProductIds());
            List<Long> productCategoryAllIds = new ArrayList<>();
            for (Product vo : products) {
                //product对象转为ProductAnalysisTreeVo对象
                ProductAnalysisTreeVo voTemp = new ProductAnalysisTreeVo();
                voTemp.setTreeType("2");
                voTemp.setProductId(vo.getProductId());
                voTemp.setProductName(vo.getProductName());
                voTemp.setProductShortName(vo.getShortName());
                if (ToolUtil.isNotEmpty(vo.getOrderNumber())) {
                    // The product order number must be numeric, or parseInt throws
                    // NumberFormatException. A missing number sorts last.
                    voTemp.setOrders(Integer.parseInt(vo.getOrderNumber()));
                } else {
                    voTemp.setOrders(9999);
                }
                productTreeVoList.add(voTemp);
                productCategoryAllIds.add(vo.getProductId());
                dto.setProductCategoryAllId(productCategoryAllIds);
            }
        } else {
            productTreeVoList = unifyPortalService.getProductTreeVoListByProductIds();
        }
        //根据产品类别树查询产品。1是类别，2是产品
        if (ToolUtil.isNotEmpty(dto.getProductCategoryId()) && ToolUtil.isEmpty(dto.getProductIds())) {
            // A chosen category replaces the tree only when no explicit products were selected.
            productTreeVoList = unifyPortalService.getProductTreeVoListByParentCategoryId(dto.getProductCategoryId());
        }
        List<IntelligentProductVo> voList = new ArrayList<>();

        //这里要查询所有的的数据，，需要加入 商机阶段的筛选  产品分类的筛选
        LocalDate now = LocalDate.now();
        // These dates lie 7, 15 and 30 days before today and are passed to the query as cut-off
        // dates.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7)); //距今7天
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));//距今15天
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));//距今30天
        voList = oppoDistributeMapper.intelligentProductAnalysis(dto.getCurrentUserId(), queryDtoList, opportunityPermissionDto
                , campaignPermissionDto, dto.getTimeOrder(), sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        OpportunitySuccessRateConfig successRateConfig = (OpportunitySuccessRateConfig) HussarUtils.readJson(crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue(), OpportunitySuccessRateConfig.class);

        boolean configModel1 = successRateConfig.getModelsInUse().contains("1");
        boolean configModel2 = successRateConfig.getModelsInUse().contains("2");

        boolean winStageModel1Flag = configModel1 && "1".equals(successRateConfig.getModelOneConfig().getIncludeWin());
        boolean winStageModel2Flag = configModel2 && "1".equals(successRateConfig.getModelTwoConfig().getIncludeWin());
        //是否区分产品
        boolean groupByProductFlag = !"1".equals(successRateConfig.getModelOneConfig().getDistinguishProduct()) && !CollectionUtil.isEmpty(dto.getProductCategoryAllId());

        // 这里获取的是全部的阶段
        Map<String, Double> model1SuccessRateMap = new HashMap<>();
        Map<String, Double> model2SuccessRateMap = new HashMap<>();
        if (configModel1) {
            if (!groupByProductFlag) {
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, null);
                // Rates arrive as percentage strings: "35%" becomes 0.35. If a stage id repeats,
                // the first rate is kept.
                model1SuccessRateMap = successRateVoList.stream().collect(Collectors.toMap(s -> String.valueOf(s.getStageId()), successRateVo -> (Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100), (key1, key2) -> key1));
            } else {
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(dto.getProductCategoryAllId(), null);
                // When rates differ per product, the key is the stage id with the product id
                // appended and no separator: stage 12 with product 345 gives "12345". The lookups
                // below must build the key the same way.
                model1SuccessRateMap = successRateVoList.stream().collect(Collectors.toMap(s -> String.valueOf(s.getStageId()) + s.getProductId(), successRateVo -> (Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100), (key1, key2) -> key1));
            }
        }
        if (configModel2) {
            // Model two maps each dictionary value to an integer percentage: 60 becomes 0.6. The
            // values must be unique, because this toMap has no merge function and throws
            // IllegalStateException on a repeat.
            model2SuccessRateMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(Collectors.toMap(SuccessRateDic::getValue, s -> (((double) s.getSuccessRateValue().intValue()) / 100)));
        }
        // Rows without a product id are dropped, so they appear under no product or category.
        Map<Long, List<IntelligentProductVo>> productIdMap = voList.stream()
                .filter(m -> HussarUtils.isNotEmpty(m.getProductId()))
                .collect(Collectors.groupingBy(IntelligentProductVo::getProductId));
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper<>();
        // Only non-deleted stages count, optionally restricted to the requested stage process.
        queryWrapper.eq(OpportunityStage::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(queryWrapper);
        //查出所有的阶段id
        List<Long> currentCustomerStageIds = opportunityStageList.stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // 赢单的阶段id
        List<Long> opptyStageIdsWin = opportunityStageList.stream()
                .filter(s -> "20".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // 输单和放弃的阶段id
        List<Long> opptyStageIdsLoseAbandon = opportunityStageList.stream()
                .filter(s -> "21".equals(s.getStageType()) || "22".equals(s.getStageType()) || "23".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // Customer stage ids must be unique among non-deleted stages, or toMap throws
        // IllegalStateException.
        Map<Long, OpportunityStage> opportunityStageMap = opportunityStageList.stream()
                .collect(Collectors.toMap(OpportunityStage::getCustomerStageId, o2 -> o2));

        String totalSign = "合计";
        String forecastSign = "预测";
        List<String> stageCollect = opportunityStageList.stream().map(m -> String.valueOf(m.getCustomerStageId())).collect(Collectors.toList());
        stageCollect.add(totalSign);
        stageCollect.add(forecastSign);
        //产品id的集合
        List<Long> keyList = new ArrayList<>(productIdMap.keySet());

        for (ProductAnalysisTreeVo treeVo : productTreeVoList) {
            if (!ToolUtil.isEmpty(treeVo.getOrders()) && treeVo.getOrders() != 0) {

            } else {
                // A missing or zero order sorts last (9999), so every node has a non-null key for
                // the sort below.
                treeVo.setOrders(9999);
            }
        }
        List<ProductAnalysisTreeVo> productTreeVosFinal = new ArrayList<>();
        List<ProductAnalysisTreeVo> productTreeVosType1 = productTreeVoList.stream().filter(vo -> "1".equals(vo.getTreeType())).collect(Collectors.toList());
        List<ProductAnalysisTreeVo> productTreeVosType2 = productTreeVoList.stream().filter(vo -> "2".equals(vo.getTreeType())).collect(Collectors.toList());
        for (Long productId : keyList) {
            for (ProductAnalysisTreeVo treeVo : productTreeVosType1) {
                if (ToolUtil.isNotEmpty(treeVo.getProductNodeIdList())) {
                    if (!treeVo.getProductNodeIdList().contains(productId)) {
                        treeVo.getProductNodeIdList().remove(productId);
                    }
                }

            }
        }
        List<ProductAnalysisTreeVo> productTreeVosType11 = new ArrayList<>();
        // Categories come first, then products, each sorted by orders in ascending order.
        // Categories with no product nodes are dropped, and only products that have opportunity
        // rows are kept.
        productTreeVosType11 = productTreeVosType1.stream().filter(s -> ToolUtil.isNotEmpty(s.getProductNodeIdList())).collect(Collectors.toList());
        productTreeVosType11.sort(Comparator.comparing(ProductAnalysisTreeVo::getOrders));
        productTreeVosFinal.addAll(productTreeVosType11);
        List<ProductAnalysisTreeVo> productTreeVosType22 = new ArrayList<>();
        productTreeVosType22 = productTreeVosType2.stream().filter(s -> keyList.contains(s.getProductId())).collect(Collectors.toList());
        productTreeVosType22.sort(Comparator.comparing(ProductAnalysisTreeVo::getOrders));
        productTreeVosFinal.addAll(productTreeVosType22);


        List<OpportunityDistributionVo> resultList = new ArrayList<>();
        for (ProductAnalysisTreeVo vo : productTreeVosFinal) {
            // A model that is not in use leaves its amount null rather than 0.0. Every later
            // addition is guarded by configModel1/configModel2 (the win flags include them), so a
            // null total is never unboxed.
            Double predictedAmount1 = configModel1 ? 0.0 : null;
            Double predictedAmount2 = configModel2 ? 0.0 : null;
            //product参数赋值
            OpportunityDistributionVo od = new OpportunityDistributionVo();
            od.setProductId(vo.getProductId());
            od.setProductCategoryId(vo.getProductCategoryId());
            od.setProductName(vo.getProductShortName());
            od.setProductCategoryName(vo.getProductCategoryName());
            od.setChildrenIdList(vo.getProductNodeIdList());

            // Product rows are leaves ("0"). Category rows ("1") collect the opportunities of
            // every product node under them.
            if ("2".equals(vo.getTreeType())) {
                //产品
                List<IntelligentProductVo> identifyOpportunityList = productIdMap.get(vo.getProductId());
                od.setIsNext("0");
                // The list is never null here: only product nodes whose id is a key of
                // productIdMap reach this loop.
                for (IntelligentProductVo productVo : identifyOpportunityList) {
                    //商机阶段（子行）参数赋值
                    OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                    //商机阶段（子行）样式切换与数据处理
                    OppoDistributeServiceImpl.productStageSwitch(productVo, opportunityStageMap, odChild);
                    od.add(odChild);
                    // 赢单预测金额
                    if (opptyStageIdsWin.contains(productVo.getStageId())) {
                        if (winStageModel1Flag) {
                            predictedAmount1 += productVo.getAmount();
                        }
                        if (winStageModel2Flag) {
                            predictedAmount2 += productVo.getAmount();
                        }
                        // Won opportunities add their full amount, and only when the model's
                        // includeWin is "1". Skipping the rest keeps them from also being weighted
                        // by a stage rate.
                        continue;
                    }
                    // 不是输单和放弃的阶段
                    if (!opptyStageIdsLoseAbandon.contains(productVo.getStageId())) {
                        if (groupByProductFlag) {
                            // 区分产品
                            if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId()) != null) {
                                predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId());
                            }
                        } else {
                            // 不区分产品
                            if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId())) != null) {
                                predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()));
                            }
                        }
                        if (configModel2 && model2SuccessRateMap.get(productVo.getOpportunityWinRate()) != null) {
                            predictedAmount2 = predictedAmount2 + productVo.getAmount() * model2SuccessRateMap.get(productVo.getOpportunityWinRate());
                        }
                    }
                }
            } else {
                od.setIsNext("1");
                // Categories with an empty node list were filtered out earlier, so this list is
                // non-empty. Nodes with no opportunities are skipped.
                for (Long id : vo.getProductNodeIdList()) {
                    List<IntelligentProductVo> identifyOpportunityList = productIdMap.get(id);
                    if (CollectionUtil.isEmpty(identifyOpportunityList)) {
                        continue;
                    }
                    for (IntelligentProductVo productVo : identifyOpportunityList) {
                        //商机阶段（子行）参数赋值
                        OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                        //商机阶段（子行）样式切换与数据处理
                        OppoDistributeServiceImpl.productStageSwitch(productVo, opportunityStageMap, odChild);
                        od.add(odChild);
                        // 赢单预测金额
                        if (opptyStageIdsWin.contains(productVo.getStageId())) {
                            if (winStageModel1Flag) {
                                predictedAmount1 += productVo.getAmount();
                            }
                            if (winStageModel2Flag) {
                                predictedAmount2 += productVo.getAmount();
                            }
                            continue;
                        }
                        // 不是输单和放弃的阶段
                        if (!opptyStageIdsLoseAbandon.contains(productVo.getStageId())) {
                            if (groupByProductFlag) {
                                // 区分产品
                                if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId()) != null) {
                                    predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId());
                                }
                            } else {
                                // 不区分产品
                                if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId())) != null) {
                                    predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()));
                                }
                            }
                            if (configModel2 && model2SuccessRateMap.get(productVo.getOpportunityWinRate()) != null) {
                                predictedAmount2 = predictedAmount2 + productVo.getAmount() * model2SuccessRateMap.get(productVo.getOpportunityWinRate());
                            }
                        }
                    }
                }

            }
            od.setYc1Amount(predictedAmount1);
            od.setYc2Amount(predictedAmount2);
            // Sums are computed only after all child rows have been added.
            od.setSumCount(od.calculateSumCount());
            od.setSumAmount(od.calculateSumAmount());
            resultList.add(od);
        }
        // The total row is appended last and accumulates every product and category row built
        // above.
        OpportunityDistributionVo total = new OpportunityDistributionVo();
        total.setProductName("合计");
        for (OpportunityDistributionVo odv : resultList) {
            total.add(odv);
        }
        resultList.add(total);
        return resultList;
    }


    /**
     * 查询商机条件转换
     *
     * @param opportunityDto 查询商机所需参数
     * @return 查询条件列表
     */
    private List<OpportunityDto> getOpportUnityDtoList(OpportunityDto opportunityDto) {
        List<OpportunityDto> queryDtoList = new ArrayList<>();
        String view = opportunityDto.getOpportunityView();
        //筛选器
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            // Any view other than empty or "preview" must be numeric, or this throws
            // NumberFormatException.
            long opportunityView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, opportunityView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "opportunity");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                // Only the first matching opportunity scene is used. System scenes ("0" marks a
                // non-system one) contribute no saved conditions.
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The saved query must contain "queryValue". Any parse failure here is
                            // rethrown as a RuntimeException.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            OpportunityDto queryDto = JSONObject.parseObject(queryValue, OpportunityDto.class);
                            queryDto.setOpportunityView(String.valueOf(opportunityView));
                            queryDtoList.add(opportunityQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

        }
        // 不含筛选器查询条件
        queryDtoList.add(opportunityQueryCondition(opportunityDto));
        return queryDtoList;
    }

}
