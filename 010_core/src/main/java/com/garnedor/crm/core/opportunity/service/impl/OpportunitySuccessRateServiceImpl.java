/*
 * Maintains a table of per-stage opportunity success rates and computes stage-by-stage funnel
 * statistics from opportunity stage-transition records. initSuccessRateInfo reads the JSON stored
 * under key success_rate_config, deletes every stored rate and refills the table. It uses either
 * each stage's configured rate or history, where getProductSuccessRateList turns the rows of
 * getSuccessRateByStage into all-product and per-product entries. getConversionInfo and
 * getOpportunityConversionInfo feed the same getSuccessRateByStage into a funnel view and add the
 * average win cycle and average win amount. The remaining methods read or overwrite the stored
 * config JSON, and all date arithmetic truncates to the start of day at UTC+8, using the current
 * moment wherever a date is missing.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;
import com.garnedor.crm.core.opportunity.dao.OpportunitySuccessRateMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRate;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.model.SuccessRateModelOne;
import com.garnedor.crm.core.opportunity.model.SuccessRateModelTwo;
import com.garnedor.crm.core.opportunity.service.IOpportunitySelectService;
import com.garnedor.crm.core.opportunity.service.IOpportunitySuccessRateService;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 商机成功率服务实现类
 * </p>
 */
@Service
public class OpportunitySuccessRateServiceImpl extends HussarServiceImpl<OpportunitySuccessRateMapper, OpportunitySuccessRate> implements IOpportunitySuccessRateService {

    /**
     * Supplies the stage transition records, either all of them or split by product, that the
     * history-based rates and the funnel counts are built from.
     */
    @Resource
    private IStageRecordService stageRecordService;

    /**
     * Source of the stage definitions; by the comments in this class, a stage's type code marks it
     * as first (00), win (20), lose (21), abandon (22) or convert-to-lead (23).
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private ProductService productService;

    /**
     * Used here only for the wholesale delete before regeneration; the inserts go through the
     * inherited saveBatch.
     */
    @Resource
    private OpportunitySuccessRateMapper opportunitySuccessRateMapper;

    /**
     * Holds the success_rate_config JSON that every config-related method in this class reads or
     * overwrites.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Loads the opportunities counted for the first stage and for the win statistics, filtered by
     * the fields copied onto an OpportunityStatisticsDto.
     */
    @Resource
    private IOpportunitySelectService opportunitySelectService;

    /**
     * Queried directly only to fetch opportunities that currently sit in a win stage.
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * 初始化成功率信息
     *
     * @return
     */
    @Override
    @Transactional
    public int initSuccessRateInfo() {
        // Collects every row to insert at the end; nothing is added to it when model one is not in
        // use.
        List<OpportunitySuccessRate> opportunitySuccessRateList = new ArrayList<>();
        // 获取配置信息
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config");
        // The stored JSON is parsed on every call, and configVo, config and modelsInUse are used
        // without null checks, so the key must exist with those fields filled in.
        OpportunitySuccessRateConfig config = HussarUtils.readJson(configVo.getConfigValue(),OpportunitySuccessRateConfig.class);
        SuccessRateModelOne modelOne = null;
        // Only model one feeds the generated table; the model two settings are not read by this
        // method.
        if(config.getModelsInUse().contains("1")){
            modelOne = config.getModelOneConfig();
        }
        // 跳过输单(21) 废弃(22) 转化线索(23)阶段
        List<String> excludedStage = Arrays.asList("21", "22", "23");
        // An empty wrapper deletes every row. Under @Transactional, a runtime exception anywhere
        // before the end rolls the delete back together with the insert, so the old rates stay in
        // place.
        this.opportunitySuccessRateMapper.delete(new LambdaQueryWrapper<>());
        if(modelOne != null){
            // 根据规则生成
            if("1".equals(modelOne.getType())){
                // Rule mode: one all-product row per live stage, copying the stage's own rate and
                // skipping the lose, abandon and convert types across every process. orderNumber
                // must parse as an integer, or Integer.valueOf throws.
                List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getDelFlag,"0"));
                List<OpportunitySuccessRate> osrList = opportunityStageList.stream().filter(os->!excludedStage.contains(os.getStageType())).map(os -> {
                    OpportunitySuccessRate opportunitySuccessRate = new OpportunitySuccessRate();
                    opportunitySuccessRate.setStageId(os.getCustomerStageId());
                    opportunitySuccessRate.setStageProcessId(os.getStageProcessId());
                    opportunitySuccessRate.setStageName(os.getCustomerStageName());
                    // Stored rates carry a percent sign, so a configured stage rate of 30 is
                    // stored as "30%".
                    opportunitySuccessRate.setSuccessRate(os.getSuccessRate() + "%");
                    opportunitySuccessRate.setOrderNumber(Integer.valueOf(os.getOrderNumber()));
                    return opportunitySuccessRate;
                }).collect(Collectors.toList());
                opportunitySuccessRateList.addAll(osrList);
            } else if("2".equals(modelOne.getType())){
                // 根据历史数据生成
                // 根据过去市场历史数据生成阶段转化率,筛选条件为(historyDataNum)
                StageRecordDto stageRecordDto = BeanUtil.copyProperties(config.getModelOneConfig(), StageRecordDto.class);
                // Comma-separated source and type filters become lists on the dto, so "a,b" gives
                // [a, b]. Fields with matching names were already copied from the model one config
                // just above.
                if(HussarUtils.isNotEmpty(modelOne.getHistoryOpportunityFrom())){
                    stageRecordDto.setOpportunityFroms(Arrays.stream(modelOne.getHistoryOpportunityFrom().split(",")).collect(Collectors.toList()));
                }
                if(HussarUtils.isNotEmpty(modelOne.getHistoryOpportunityType())){
                    stageRecordDto.setOpportunityTypes(Arrays.stream(modelOne.getHistoryOpportunityType().split(",")).collect(Collectors.toList()));
                }
                // 筛选依据规定过滤的商机数量,即商机流转达到过滤阶段数量才使用
                Integer leastNum = null ;
                if(modelOne != null){
                    // historyDataNum is the minimum number of opportunities needed before history
                    // is used; a null value means history is always used.
                    leastNum = modelOne.getHistoryDataNum();
                }
                // Unlike rule mode, the excluded types are filtered in the query itself, so each
                // process group holds only stages that getSuccessRateByStage turns into rows.
                List<OpportunityStage> opportunityStageList = this.opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getDelFlag,"0").notIn(OpportunityStage::getStageType, excludedStage));
                // 按流程分组
                Map<Long, List<OpportunityStage>> mapOS = opportunityStageList.stream().collect(Collectors.groupingBy(OpportunityStage::getStageProcessId));
                // The product list is loaded once and reused for every process.
                List<Product> productList = this.productService.list(new LambdaQueryWrapper<Product>().eq(Product::getDelFlag,"0"));
                // Each process is handled on its own. The same dto is mutated with the current
                // processId before both record queries, so those queries see a different process
                // on each pass.
                for (Map.Entry<Long, List<OpportunityStage>> entry : mapOS.entrySet()) {
                    // 依据流程筛选流转记录
                    stageRecordDto.setProcessId(entry.getKey());
                    List<OpportunityStageRecordVo> stageRecordListAll = stageRecordService.getStageRecordList(stageRecordDto, null);
                    List<OpportunityStageRecordVo> stageRecordProductListAll = stageRecordService.getStageRecordListByProduct(stageRecordDto);
                    List<Long> stageIds = entry.getValue().stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
                    // Counts distinct opportunities that have any record entering or leaving a
                    // stage of this process; records (A: s1->s2), (A: s2->s3) and (B: s1->s2) give
                    // 2.
                    long opportunityNum = stageRecordListAll.stream()
                        .filter(e -> stageIds.contains(e.getAfterStageId()) || stageIds.contains(e.getBeforeStageId())).map(OpportunityStageRecordVo::getOpportunityId).distinct().count();
                    // 未设置leastNum或历史商机数量超过leastNum时按历史数据计算，否则使用阶段默认成功率
                    if(leastNum == null || opportunityNum > leastNum){
                        // Starts empty, so the all-product pass falls back to 0.00% where it lacks
                        // data. It is then replaced by the all-product results, which become the
                        // fallback for each product.
                        Map<Long, String> successRateMap = new HashMap<>();
                        // 全产品阶段流转记录计算成功率
                        if(CollectionUtil.isNotEmpty(entry.getValue())){
                            List<OpportunitySuccessRate> successRateList = getProductSuccessRateList(entry.getValue(), stageRecordListAll,stageRecordDto, null,successRateMap);
                            // toMap throws IllegalStateException if a stage id repeats in the
                            // results, so stage ids must be unique within a process.
                            successRateMap = successRateList.stream().collect(Collectors.toMap(OpportunitySuccessRate::getStageId, OpportunitySuccessRate::getSuccessRate));
                            opportunitySuccessRateList.addAll(successRateList);
                        }
                        // 按产品进行分组
                        if(CollectionUtil.isNotEmpty(stageRecordProductListAll) && CollectionUtil.isNotEmpty(productList)){
                            for (Product product : productList) {
                                // 按产品进行筛选
                                long count = stageRecordProductListAll.stream().filter(o->o.getProductId().equals(product.getProductId())).map(OpportunityStageRecordVo::getOpportunityId).distinct().count();
                                if(leastNum != null && count <= leastNum){
                                    List<OpportunitySuccessRate> osrList = entry.getValue().stream().map(os -> {
                                        OpportunitySuccessRate opportunitySuccessRate = new OpportunitySuccessRate();
                                        opportunitySuccessRate.setStageId(os.getCustomerStageId());
                                        opportunitySuccessRate.setStageProcessId(os.getStageProcessId());
                                        opportunitySuccessRate.setStageName(os.getCustomerStageName());
                                        opportunitySuccessRate.setSuccessRate(os.getSuccessRate() + "%");
                                        opportunitySuccessRate.setOrderNumber(Integer.valueOf(os.getOrderNumber()));
                                        opportunitySuccessRate.setProductId(product.getProductId());
                                        opportunitySuccessRate.setProductName(product.getProductName());
                                        opportunitySuccessRate.setShortName(product.getShortName());
                                        return opportunitySuccessRate;
                                    }).collect(Collectors.toList());
                                    opportunitySuccessRateList.addAll(osrList);
                                } else{
                                    // Per-product history pass. Wherever getSuccessRateByStage
                                    // falls back to a default here, the default is the all-product
                                    // rate in successRateMap, not the stage's configured rate.
                                    opportunitySuccessRateList.addAll(getProductSuccessRateList(entry.getValue(), stageRecordProductListAll,stageRecordDto, product,successRateMap));
                                }
                            }
                        }
                    } else{
                        // Too little history: the process gets only the stages' configured rates,
                        // for all products and, below, per product.
                        List<OpportunitySuccessRate> osrList = entry.getValue().stream().map(os -> {
                            OpportunitySuccessRate opportunitySuccessRate = new OpportunitySuccessRate();
                            opportunitySuccessRate.setStageId(os.getCustomerStageId());
                            opportunitySuccessRate.setStageProcessId(os.getStageProcessId());
                            opportunitySuccessRate.setStageName(os.getCustomerStageName());
                            opportunitySuccessRate.setSuccessRate(os.getSuccessRate() + "%");
                            opportunitySuccessRate.setOrderNumber(Integer.valueOf(os.getOrderNumber()));
                            return opportunitySuccessRate;
                        }).collect(Collectors.toList());
                        // Per-product default rows are emitted only if some product record leaves
                        // a stage of this process, and they are appended before the all-product
                        // rows.
                        List<OpportunityStageRecordVo> stageRecordProductList = stageRecordProductListAll.stream().filter(o ->stageIds.contains(o.getBeforeStageId())).collect(Collectors.toList());
                        if(CollectionUtil.isNotEmpty(stageRecordProductList) && CollectionUtil.isNotEmpty(productList)){
                            for (Product product : productList) {
                                List<OpportunitySuccessRate> osrListProduct= entry.getValue().stream().map(os -> {
                                    OpportunitySuccessRate opportunitySuccessRate = new OpportunitySuccessRate();
                                    opportunitySuccessRate.setStageId(os.getCustomerStageId());
                                    opportunitySuccessRate.setStageProcessId(os.getStageProcessId());
                                    opportunitySuccessRate.setStageName(os.getCustomerStageName());
                                    opportunitySuccessRate.setSuccessRate(os.getSuccessRate() + "%");
                                    opportunitySuccessRate.setOrderNumber(Integer.valueOf(os.getOrderNumber()));
                                    opportunitySuccessRate.setProductId(product.getProductId());
                                    opportunitySuccessRate.setProductName(product.getProductName());
                                    opportunitySuccessRate.setShortName(product.getShortName());
                                    return opportunitySuccessRate;
                                }).collect(Collectors.toList());
                                opportunitySuccessRateList.addAll(osrListProduct);
                            }
                        }
                        opportunitySuccessRateList.addAll(osrList);
                    }
                }
            }
        }
        saveBatch(opportunitySuccessRateList);
        // Returns 1 whenever no exception is thrown, whatever number of rows was written.
        return 1;
    }

    /**
     * 获取流转信息
     *
     * @param stageRecordDto
     * @return
     */
    @Override
    public OpportunityConversionVo getConversionInfo(StageRecordDto stageRecordDto) {
        //获取所有的阶段流转记录
        List<OpportunityStageRecordVo> recordVoList = stageRecordService.getStageRecordList(stageRecordDto, null);
        //根据流程id获取所有的阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getDelFlag,
            "0").eq(OpportunityStage::getStageProcessId, stageRecordDto.getProcessId()));
        //成功阶段id
        Long winStage = null;
        // If several stages have type 20, the last one in list order is kept, so only that win
        // stage is passed to the opportunity query below; winStage stays null when no such stage
        // exists.
        for (OpportunityStage os : opportunityStageList) {
            if ("20".equals(os.getStageType())) {
                winStage = os.getCustomerStageId();
            }
        }
        //最终返回结果
        OpportunityConversionVo opportunityConversionVo = new OpportunityConversionVo();
        //阶段转化率集合
        if (CollectionUtil.isNotEmpty(opportunityStageList)) {
            // Funnel rows come back sorted by orderNumber; an empty result leaves the list unset
            // on the response.
            List<OpportunityStageConversionVo> opportunityStageConversionVoList =
                getOpportunityConversionInfo(opportunityStageList, recordVoList, stageRecordDto);
            if (CollectionUtil.isNotEmpty(opportunityStageConversionVoList)) {
                opportunityConversionVo.setOpportunityStageConversionVoList(opportunityStageConversionVoList);
            }
            //成交周期和金额
            OpportunityStatisticsDto opportunityStatisticsDto = new OpportunityStatisticsDto();
            // Copies the filter fields and sets the win stage as currentStageId for the
            // opportunity query; its results are treated below as the won opportunities.
            BeanUtil.copyProperties(stageRecordDto, opportunityStatisticsDto);
            opportunityStatisticsDto.setCurrentStageId(winStage);
            List<OpportunityEntity> opportunityEntityList = opportunitySelectService.selectListIfNullAllSimplify(stageRecordDto.getOpportunityIdList(), opportunityStatisticsDto);
            // With no matching opportunities, both averages are "--", which also avoids dividing
            // by a zero count.
            if (CollectionUtil.isEmpty(opportunityEntityList)) {
                opportunityConversionVo.setSuccessTimeAvg("--");
                opportunityConversionVo.setSuccessAmountAvg("--");
                return opportunityConversionVo;
            }
            // Current local wall-clock time read as if it were at UTC+8, in epoch seconds; it
            // stands in for any missing date below.
            Long nowSecond = LocalDateTime.now().toEpochSecond(ZoneOffset.of("+8"));
            //进入第一个阶段的总时间
            long sumCrateTime = opportunityEntityList.stream().mapToLong(opportunityEntity -> {
                LocalDate createTime = opportunityEntity.getCreateTime() == null ? null : opportunityEntity.getCreateTime().toLocalDate();
                if (createTime == null) {
                    return nowSecond;
                }
                return createTime.atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli() / 1000;
            }).sum();
            //进入赢单阶段的总时间
            long sumSuccessTime = opportunityEntityList.stream().mapToLong(opportunityEntity -> {
                // successDate is a string that LocalDate.parse reads only in ISO yyyy-MM-dd form;
                // any other format throws DateTimeParseException.
                LocalDate successDate = opportunityEntity.getSuccessDate() == null ? null : LocalDate.parse(opportunityEntity.getSuccessDate());
                if (successDate == null) {
                    return nowSecond;
                }
                return successDate.atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli() / 1000;
            }).sum();
            // Both sums run over the same list, so their difference divided by the count is the
            // mean number of seconds from creation to win. Two opportunities created on the same
            // day and won 4 and 10 days later give (4+10)·86400/2 = 604800 seconds, which is seven
            // days; the long division drops any remainder.
            long successCount = opportunityEntityList.size();
            //1.1赢单平均成交周期（赢单阶段进入时间-创建时间）
            opportunityConversionVo.setSuccessTimeAvg(CrmDateUtils.secondToDay((sumSuccessTime - sumCrateTime) / successCount, "day").replace(CrmDateUtils.TIME_DAY_SHOW, ""));
            //2.赢单平均金额（成交商机的金额）
            Double successAmount = opportunityEntityList.stream().mapToDouble(opportunityEntity -> HussarUtils.isNotEmpty(opportunityEntity.getOpportunityAmount()) ? Double.parseDouble(opportunityEntity.getOpportunityAmount()) : 0).sum();
            // Empty amounts count as 0 but still count in the divisor, so "100", "" and "50"
            // average to 150/3 = 50. A non-numeric amount makes Double.parseDouble throw.
            opportunityConversionVo.setSuccessAmountAvg(CommonUtills.transferAmount(successAmount / successCount));
        }

        return opportunityConversionVo;
    }

    /**
     * 获取商机流转信息
     *
     * @param opportunityStageList
     * @param recordVoList
     * @param stageRecordDto
     * @return
     */
    @Override
    public List<OpportunityStageConversionVo> getOpportunityConversionInfo(List<OpportunityStage> opportunityStageList
        , List<OpportunityStageRecordVo> recordVoList, StageRecordDto stageRecordDto) {
        // With an empty default map and no product, every fallback rate becomes 0.00%, so the
        // funnel shows only rates computed from the records.
        Map<Long, String> successRateMap = new HashMap<>();
        List<OpportunityStageConversionVo> stageConversionVoList = getSuccessRateByStage(opportunityStageList, recordVoList, stageRecordDto, null,successRateMap);
        if (CollectionUtil.isNotEmpty(stageConversionVoList)) {
            // Rows come back in the order the stages were listed, and this sort puts them in
            // display order. orderNumber is always set through Integer.parseInt, so the comparator
            // never meets null.
            stageConversionVoList.sort(Comparator.comparing(OpportunityStageConversionVo::getOrderNumber));
        }
        return stageConversionVoList;
    }

    /**
     * 获取流程中的阶段流转信息
     *
     * @param opportunityStageList
     * @param recordVoList
     * @param stageRecordDto
     * @param product
     * @param successRateMap 成功率无线索的默认赋值
     * @return
     */
    @Override
    public List<OpportunitySuccessRate> getProductSuccessRateList(List<OpportunityStage> opportunityStageList
        , List<OpportunityStageRecordVo> recordVoList, StageRecordDto stageRecordDto, Product product,Map<Long, String> successRateMap){
        // Win stage ids are kept as strings, the same form in which getSuccessRateByStage keys its
        // win list.
        List<String> stageWinIds = opportunityStageList.stream().filter(s -> "20".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).map(String::valueOf).collect(Collectors.toList());
        if (product != null) {
            // 按产品筛选流转记录
            recordVoList = recordVoList.stream().filter(opportunityStageRecordVo -> product.getProductId().equals(opportunityStageRecordVo.getProductId())).collect(Collectors.toList());
        }
        List<OpportunityStageConversionVo> opportunityStageConversionVoList = getSuccessRateByStage(opportunityStageList, recordVoList, stageRecordDto, product,successRateMap);
        List<OpportunitySuccessRate> successRateList = new ArrayList<>();
        for (OpportunityStageConversionVo stageConversionVo : opportunityStageConversionVoList) {
            OpportunitySuccessRate opportunitySuccessRate = new OpportunitySuccessRate();
            if (product != null) {
                opportunitySuccessRate.setProductId(product.getProductId());
                opportunitySuccessRate.setProductName(product.getProductName());
                opportunitySuccessRate.setShortName(product.getShortName());
            }
            // Win stages are stored as 100% regardless of what getSuccessRateByStage produced for
            // them, which is either "--" or a fallback rate.
            if (stageWinIds.contains(stageConversionVo.getStageId().toString())) {
                opportunitySuccessRate.setSuccessRate("100%");
            } else {
                opportunitySuccessRate.setSuccessRate(stageConversionVo.getSuccessRate());
            }
            opportunitySuccessRate.setStageId(stageConversionVo.getStageId());
            opportunitySuccessRate.setStageProcessId(stageConversionVo.getStageProcessId());
            opportunitySuccessRate.setStageName(stageConversionVo.getStageName());
            opportunitySuccessRate.setOrderNumber(stageConversionVo.getOrderNumber());
            successRateList.add(opportunitySuccessRate);
            // Sorting after each add leaves the list ordered by orderNumber once the loop ends.
            successRateList.sort(Comparator.comparing(OpportunitySuccessRate::getOrderNumber));
        }
        return successRateList;
    }

    /**
     * 保存配置信息
     *
     * @param config
     * @return
     */
    @Override
    public ApiResponse<String> saveConfig(OpportunitySuccessRateConfig config) {
        // Overwrites the whole stored JSON. Nothing is regenerated here, so the rate table
        // reflects a changed model one only after initSuccessRateInfo runs again.
        this.crmBaseConfigBoService.updateConfigValue(JsonUtil.toJson(config), "success_rate_config");
        return ApiResponse.success();
    }

    /**
     * 获取成功率的字典项（模型二）
     *
     * @return
     */
    @Override
    public ApiResponse<List<SuccessRateDic>> getSuccessRateDic() {
        // Reads and parses the config again on every call; the key must exist, because
        // getConfigValue is called on the lookup result directly.
        String configStr = this.crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        OpportunitySuccessRateConfig config = HussarUtils.readJson(configStr, OpportunitySuccessRateConfig.class);
        // Returns the model two dictionary whether or not model two is listed in modelsInUse.
        return ApiResponse.success(config.getModelTwoConfig().getSuccessRateDic());
    }

    @Override
    public ApiResponse<String> select() {
        // Hands back the stored JSON string as is, without parsing it.
        String configStr = this.crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        return ApiResponse.success(configStr,"");
    }

    /**
     * 获取成功率的模型
     *
     * @return
     */
    @Override
    public ApiResponse<List> getSuccessRateModel() {
        String configStr = this.crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue();
        OpportunitySuccessRateConfig config = HussarUtils.readJson(configStr, OpportunitySuccessRateConfig.class);
        SuccessRateModelOne modelOne = null;
        SuccessRateModelTwo modelTwo = null;
        if(config.getModelsInUse().contains("1")){
            modelOne = config.getModelOneConfig();
        }
        if (config.getModelsInUse().contains("2")) {
            modelTwo = config.getModelTwoConfig();
        }
        // One map per model in use, model one first; an unused model is left out entirely, and
        // isDefault is 1 only for the model whose id matches defaultModel.
        List<Map<String,Object>> list = new ArrayList<>();
        if(modelOne != null){
            Map<String,Object> configOne = new HashMap<>();
            configOne.put("modelId",1);
            if("1".equals(config.getDefaultModel())){
                configOne.put("isDefault",1);
            } else {
                configOne.put("isDefault",0);
            }
            // Only model one exposes historyDataNum and prompt; model two instead exposes its rate
            // dictionary under successRateList.
            configOne.put("historyDataNum",modelOne.getHistoryDataNum());
            configOne.put("includeWin",modelOne.getIncludeWin());
            configOne.put("prompt",modelOne.getPrompt());
            configOne.put("formula",modelOne.getFormula());
            list.add(configOne);
        }
        if(modelTwo != null){
            Map<String,Object> configTwo = new HashMap<>();
            configTwo.put("modelId",2);
            if("2".equals(config.getDefaultModel())){
                configTwo.put("isDefault",1);
            } else {
                configTwo.put("isDefault",0);
            }
            configTwo.put("includeWin",modelTwo.getIncludeWin());
            configTwo.put("formula",modelTwo.getFormula());
            configTwo.put("successRateList",modelTwo.getSuccessRateDic());
            list.add(configTwo);
        }
        return ApiResponse.success(list);
    }

    /**
     * Builds one funnel row per stage other than the lose, abandon and convert stages, in input
     * order. The first stage (type 00) is counted from an opportunity query, and later stages from
     * the records entering them. Each row gets a count, an amount, an average stay and a success
     * rate, and non-win stages also get their lose, abandon and convert exits. Rows start from the
     * defaults set by initStageConversion, and missing rates fall back as described below.
     */
    private List<OpportunityStageConversionVo> getSuccessRateByStage(List<OpportunityStage> opportunityStageList
        , List<OpportunityStageRecordVo> stageRecordList, StageRecordDto stageRecordDto, Product product,Map<Long, String> successRateMap) {
        //赢单阶段
        List<String> winStage = new ArrayList<>();
        //输单阶段
        List<String> loseStage = new ArrayList<>();
        //转化线索阶段
        List<String> convertStage = new ArrayList<>();
        //废弃阶段
        List<String> abandonStage = new ArrayList<>();
        // A stage has one type, so it lands in at most one of these lists and the four lists are
        // disjoint. First stages and stages of other types go into none of them. Ids are kept as
        // strings and matched against toString or HussarUtils.toStr of record ids.
        for (OpportunityStage os : opportunityStageList) {
            if ("20".equals(os.getStageType())) {
                winStage.add(os.getCustomerStageId().toString());
            } else if ("21".equals(os.getStageType())) {
                loseStage.add(os.getCustomerStageId().toString());
            } else if ("22".equals(os.getStageType())) {
                abandonStage.add(os.getCustomerStageId().toString());
            } else if ("23".equals(os.getStageType())) {
                convertStage.add(os.getCustomerStageId().toString());
            }
        }
        //阶段转换结果集合
        List<OpportunityStageConversionVo> opportunityStageConversionVoList = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(stageRecordList)){
            // Records with no after-stage are dropped before any counting. stageRecordList must be
            // non-null, since the leave-record filter below streams it without a check.
            stageRecordList = stageRecordList.stream().filter(opportunityStageRecordVo1 -> opportunityStageRecordVo1.getAfterStageId() != null).collect(Collectors.toList());
        }
        //当前时间秒值
        Long nowSecond = LocalDateTime.now().toEpochSecond(ZoneOffset.of("+8"));
        //第一阶段的商机数量
        int firstStageCount = 0;
        // firstStageCount is set only when the 00 stage is processed, and it is the denominator of
        // every later conversion rate, so stages listed before it see 0. defaultSuccessMap stays
        // empty, making later defaults 0.00%, unless the first stage has opportunities but none
        // currently won; in that case it becomes successRateMap.
        Map<Long, String> defaultSuccessMap = new HashMap<>();
        for (OpportunityStage opportunityStage : opportunityStageList) {
            String stageType = opportunityStage.getStageType();
            Long stageId = opportunityStage.getCustomerStageId();
            //跳过输单，废弃和转化线索的阶段
            if (!"21".equals(stageType) && !"22".equals(stageType)
                && !"23".equals(stageType)) {
                //获取 阶段的详情
                OpportunityStageConversionVo opportunityStageConversionVo = new OpportunityStageConversionVo();
                //流转阶段的id
                opportunityStageConversionVo.setStageId(stageId);
                //流程id
                opportunityStageConversionVo.setStageProcessId(opportunityStage.getStageProcessId());
                //阶段名称
                opportunityStageConversionVo.setStageName(opportunityStage.getCustomerStageName());
                //排序
                opportunityStageConversionVo.setOrderNumber(Integer.parseInt(opportunityStage.getOrderNumber()));
                //初始化 阶段转化率信息
                initStageConversion(opportunityStageConversionVo);

                // Declared outside the branches because both the first-stage and the later-stage
                // branch fill it.
                long sumEntryTime = 0;
                //进入该阶段商机数量
                int stageCount = 0;
                //默认的成功率
                String defaultSuccessRate = successRateMap.get(stageId);
                // Fallback rate for this stage, taken from successRateMap (for example an
                // all-product rate such as "35%"), or 0.00% when the map has no entry.
                if(StringUtil.isEmpty(defaultSuccessRate)){
                    defaultSuccessRate = "0.00%";
                }
                //离开该阶段的流转记录
                List<OpportunityStageRecordVo> leaveStageRecord = null;
                // Records whose before-stage is this stage are the exits from it; their entryTime
                // is when the next stage was entered, that is, when this one was left.
                leaveStageRecord = stageRecordList.stream().filter(stageRecordVo -> (stageId.equals(stageRecordVo.getBeforeStageId()))).collect(Collectors.toList());
                //第一个阶段的商机数量
                if ("00".equals(stageType)) {
                    // First stage: the count comes from the opportunity query, not from the
                    // records, so it includes opportunities that never moved on.
                    List<Long> productIdList = new ArrayList<>();
                    OpportunityStatisticsDto opportunityStatisticsDto = new OpportunityStatisticsDto();
                    BeanUtil.copyProperties(stageRecordDto, opportunityStatisticsDto);
                    if (product != null) {
                        //按产品筛选
                        productIdList.add(product.getProductId());
                        opportunityStatisticsDto.setProductIds(productIdList);
                    }
                    List<OpportunityEntity> opportunityEntityList = this.opportunitySelectService.selectListIfNullAllSimplify(stageRecordDto.getOpportunityIdList(), opportunityStatisticsDto);
                    // With no opportunities, the row keeps its initial zeros plus the fallback
                    // rate, and continue skips the loss statistics for this stage.
                    if (CollectionUtil.isEmpty(opportunityEntityList)) {
                        //无商机时使用默认成功率
                        opportunityStageConversionVo.setSuccessRate(defaultSuccessRate);
                        opportunityStageConversionVoList.add(opportunityStageConversionVo);
                        continue;
                    }
                    stageCount = opportunityEntityList.size();
                    // Kept as the funnel's base count for the conversion rates of later stages;
                    // the first stage's own conversion rate stays "--".
                    firstStageCount = stageCount;
                    //进入该阶段的商机数量
                    opportunityStageConversionVo.setCount(stageCount);
                    //计算该阶段商机总金额
                    Double sumAmount = opportunityEntityList.stream().mapToDouble(opportunityEntity -> HussarUtils.isNotEmpty(opportunityEntity.getOpportunityAmount()) ? Double.parseDouble(opportunityEntity.getOpportunityAmount()) : 0).sum();
                    opportunityStageConversionVo.setAmount(CommonUtills.transferAmount(sumAmount));
                    //计算各阶段停留时长
                    //进入阶段时间集合
                    sumEntryTime = opportunityEntityList.stream().mapToLong(opportunityEntity -> {
                        //创建时间
                        LocalDate createTime = opportunityEntity.getCreateTime() == null ? null : opportunityEntity.getCreateTime().toLocalDate();
                        // The creation date stands for entry into the first stage, truncated to
                        // the start of its day at UTC+8.
                        if (createTime == null) {
                            return nowSecond;
                        }
                        return createTime.atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli() / 1000;
                    }).sum();
                    //离开阶段时间集合
                    long sumLeaveTime = 0;
                    if (CollectionUtil.isNotEmpty(leaveStageRecord)) {
                        sumLeaveTime = leaveStageRecord.stream().mapToLong(stageRecordVo -> {
                            LocalDate leaveTime = stageRecordVo.getEntryTime() == null ? null : stageRecordVo.getEntryTime().toLocalDate();
                            if (leaveTime == null) {
                                return nowSecond;
                            }
                            return leaveTime.atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli() / 1000;
                        }).sum();
                    }
                    // Opportunities that have not left the first stage are treated as leaving now.
                    // With 5 opportunities of which 3 have left, 2 × nowSecond is added. The
                    // subtraction counts distinct opportunities that left, never going below zero.
                    long noLeaveTime = nowSecond * Math.max(0L, stageCount - leaveStageRecord.stream().map(OpportunityStageRecordVo::getOpportunityId).distinct().count());
                    //停留时长（当前阶段 离开阶段时间-进入阶段时间）/商机数量
                    opportunityStageConversionVo.setStopTimeAvg(CrmDateUtils.secondToDay((noLeaveTime + sumLeaveTime - sumEntryTime) / stageCount));
                    //第一个阶段的成功率的完成商机数量
                    List<OpportunityEntity> successEntityList = opportunityEntityList.stream().filter(entity -> winStage.contains(entity.getCustomerStageId())).collect(Collectors.toList());
                    // An opportunity counts as won when its current stage id is in the win list; 2
                    // won out of 8 gives calculatePercent(2, 8).
                    if (CollectionUtil.isEmpty(successEntityList)) {
                        opportunityStageConversionVo.setSuccessRate(defaultSuccessRate);
                        // This is the only case that lets later stages fall back to
                        // successRateMap.
                        defaultSuccessMap = successRateMap;
                    } else {
                        //计算该阶段的成功率
                        opportunityStageConversionVo.setSuccessRate(CommonUtills.calculatePercent(successEntityList.size(), stageCount));
                    }
                } else {
                    //该阶段的默认成功率
                    String thisDefaultSuccessRate = defaultSuccessMap.get(stageId);
                    if(StringUtil.isEmpty(thisDefaultSuccessRate)){
                        thisDefaultSuccessRate = "0.00%";
                    }
                    // Later stages start with the fallback rate and keep it unless records show
                    // entrants that are now won, or the stage is itself a win stage.
                    opportunityStageConversionVo.setSuccessRate(thisDefaultSuccessRate);
                    if (CollectionUtil.isNotEmpty(stageRecordList)){
                        //其他阶段 进入该阶段的商机流转记录
                        List<OpportunityStageRecordVo> entryStageRecord = stageRecordList.stream().filter(stageRecordVo -> stageId.equals(stageRecordVo.getAfterStageId())).collect(Collectors.toList());
                        // Without records entering this stage, the row keeps its initial values
                        // apart from the fallback rate, and conversionRate stays "--". Otherwise
                        // the conversion rate is stageCount over firstStageCount, so 6 entrants
                        // against 20 first-stage opportunities give calculatePercent(6, 20).
                        if (CollectionUtil.isNotEmpty(entryStageRecord)) {
                            //非赢单阶段
                            if (!"20".equals(stageType)) {
                                //获取这个阶段进入的商机数量
                                List<Long> opportunityIdList = entryStageRecord.stream().map(OpportunityStageRecordVo::getOpportunityId).collect(Collectors.toList());
                                // The count is of distinct opportunities, so re-entering the same
                                // stage counts once; records for A, A and B give 2.
                                opportunityIdList = opportunityIdList.stream().distinct().collect(Collectors.toList());
                                stageCount = opportunityIdList.size();
                                opportunityStageConversionVo.setCount(stageCount);
                                //计算该阶段商机总金额
                                Double sumAmount = 0.0;
                                // The amount is summed once per opportunity, using the first
                                // record seen for each id.
                                Set<Long> opportunityIdSet = new HashSet<>();
                                for (OpportunityStageRecordVo opportunityStageRecordVo : entryStageRecord) {
                                    if (opportunityIdSet.add(opportunityStageRecordVo.getOpportunityId())) {
                                        sumAmount += opportunityStageRecordVo.getOpportunityAmount() == null ? 0 : opportunityStageRecordVo.getOpportunityAmount().doubleValue();
                                    }
                                }
                                opportunityStageConversionVo.setAmount(CommonUtills.transferAmount(sumAmount));
                                //进入阶段时间集合
                                sumEntryTime = entryStageRecord.stream().mapToLong(stageRecordVo -> {
                                    LocalDate entryTime = stageRecordVo.getEntryTime() == null ? null : stageRecordVo.getEntryTime().toLocalDate();
                                    if (entryTime == null) {
                                        return nowSecond;
                                    }
                                    return entryTime.atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli() / 1000;
                                }).sum();
                                //离开阶段时间集合
                                long sumLeaveTime = 0;
                                // Each entry record's own leaveTime closes its stay; records with
                                // no leaveTime, still in the stage, use the current time.
                                sumLeaveTime = entryStageRecord.stream().mapToLong(stageRecordVo -> {
                                    LocalDate leaveTime = stageRecordVo.getLeaveTime() == null ? null : stageRecordVo.getLeaveTime().toLocalDate();
                                    if (leaveTime == null) {
                                        return nowSecond;
                                    }
                                    return leaveTime.atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli() / 1000;
                                }).sum();
                                //停留时长（当前阶段 离开阶段时间-进入阶段时间）/商机数量
                                opportunityStageConversionVo.setStopTimeAvg(CrmDateUtils.secondToDay((sumLeaveTime - sumEntryTime) / stageCount));
                                //获取进入该阶段后当前处于赢单阶段的商机数量
                                List<OpportunityStageRecordVo> successStageRecord = entryStageRecord.stream().filter(stageRecordVo -> winStage.contains(HussarUtils.toStr(stageRecordVo.getCurrentStageId()))).collect(Collectors.toList());
                                // Success here means the opportunity entered this stage and now
                                // sits in a win stage, counted per distinct opportunity; 3 of 12
                                // entrants now won gives calculatePercent(3, 12). With no such
                                // record, the fallback rate stays.
                                if (CollectionUtil.isNotEmpty(successStageRecord)) {
                                    List<Long> successOpportunitIdList = successStageRecord.stream().map(OpportunityStageRecordVo::getOpportunityId).collect(Collectors.toList());
                                    if (CollectionUtil.isNotEmpty(successOpportunitIdList)) {
                                        successOpportunitIdList = successOpportunitIdList.stream().distinct().collect(Collectors.toList());
                                    }
                                    //计算有多少商机进入赢单阶段成功率
                                    opportunityStageConversionVo.setSuccessRate(CommonUtills.calculatePercent(successOpportunitIdList.size(), stageCount));
                                }
                            } else {
                                //成功阶段
                                List<Long> opportunityIdList = entryStageRecord.stream().map(OpportunityStageRecordVo::getOpportunityId).collect(Collectors.toList());
                                // Win stage: the in() list is non-empty because entryStageRecord
                                // is, and the count is rechecked against live opportunities that
                                // are still in a win stage and not deleted.
                                opportunityIdList = opportunityIdList.stream().distinct().collect(Collectors.toList());
                                //最后赢单的商机集合
                                List<OpportunityEntity> winOpportunityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId,
                                    opportunityIdList).in(OpportunityEntity::getCustomerStageId, winStage).eq(OpportunityEntity::getDelFlag,"0"));
                                //进入该阶段的商机数量
                                stageCount = winOpportunityList.size();
                                opportunityStageConversionVo.setCount(stageCount);
                                //计算该阶段商机总金额
                                Double sumAmount = 0.0;
                                for (OpportunityEntity opportunity : winOpportunityList) {
                                    if (HussarUtils.isNotEmpty(opportunity.getOpportunityAmount())) {
                                        sumAmount += Double.parseDouble(opportunity.getOpportunityAmount());
                                    }
                                }
                                opportunityStageConversionVo.setAmount(CommonUtills.transferAmount(sumAmount));
                                // A win stage has no further drop-off or stay, so these show "--".
                                // The funnel keeps the "--" rate, while getProductSuccessRateList
                                // stores 100% in its place.
                                opportunityStageConversionVo.setAbandonCount("--");
                                opportunityStageConversionVo.setAbandonRate("--");
                                opportunityStageConversionVo.setCloseCount("--");
                                opportunityStageConversionVo.setStopTimeAvg("--");
                                opportunityStageConversionVo.setSuccessRate("--");
                            }
                            //转化率 进入该阶段商机数/第一阶段商机数
                            opportunityStageConversionVo.setConversionRate(CommonUtills.calculatePercent(stageCount, firstStageCount));
                        }
                    }
                }
                //离开该阶段进入输单、废弃、转化线索阶段的统计
                if (CollectionUtil.isNotEmpty(leaveStageRecord) && !"20".equals(stageType)) {
                    //离开该阶段输单阶段的商机流转记录 输单阶段id
                    List<OpportunityStageRecordVo> loseStageRecord =
                        leaveStageRecord.stream().filter(stageRecordVo -> loseStage.contains(stageRecordVo.getAfterStageId().toString()) && loseStage.contains(HussarUtils.toStr(stageRecordVo.getCurrentStageId()))).collect(Collectors.toList());
                    //废弃阶段id
                    List<OpportunityStageRecordVo> abandonStageRecord =
                        leaveStageRecord.stream().filter(stageRecordVo -> abandonStage.contains(stageRecordVo.getAfterStageId().toString()) && abandonStage.contains(HussarUtils.toStr(stageRecordVo.getCurrentStageId()))).collect(Collectors.toList());
                    //转化线索阶段id
                    List<OpportunityStageRecordVo> closeStageRecord =
                        leaveStageRecord.stream().filter(stageRecordVo -> convertStage.contains(stageRecordVo.getAfterStageId().toString()) && convertStage.contains(HussarUtils.toStr(stageRecordVo.getCurrentStageId()))).collect(Collectors.toList());
                    //流失商机总量
                    int lossCount=0;
                    // Each category needs both the move out of this stage into that category and
                    // the opportunity still being in it, so one that was lost and later revived is
                    // not counted. Since the lists are disjoint and an opportunity has one current
                    // stage, it counts in at most one category. Rates use stageCount, so 2 lost of
                    // 10 gives calculatePercent(2, 10).
                    if (CollectionUtil.isNotEmpty(loseStageRecord)) {
                        //输单商机数量
                        List<Long> opportunityIdList = loseStageRecord.stream().map(OpportunityStageRecordVo::getOpportunityId).collect(Collectors.toList());
                        opportunityIdList = opportunityIdList.stream().distinct().collect(Collectors.toList());
                        opportunityStageConversionVo.setLoseCount(String.valueOf(opportunityIdList.size()));
                        //输单率
                        opportunityStageConversionVo.setLoseRate(CommonUtills.calculatePercent(opportunityIdList.size(), stageCount));
                        lossCount += opportunityIdList.size();
                    }
                    if (CollectionUtil.isNotEmpty(abandonStageRecord)) {
                        //废弃的商机数量
                        List<Long> opportunityIdList = abandonStageRecord.stream().map(OpportunityStageRecordVo::getOpportunityId).collect(Collectors.toList());
                        opportunityIdList = opportunityIdList.stream().distinct().collect(Collectors.toList());
                        opportunityStageConversionVo.setAbandonCount(String.valueOf(opportunityIdList.size()));
                        //废弃率
                        opportunityStageConversionVo.setAbandonRate(CommonUtills.calculatePercent(opportunityIdList.size(), stageCount));
                        lossCount += opportunityIdList.size();
                    }
                    // Convert-to-lead exits get a count but no rate of their own; they still add
                    // to lossCount and lossRate.
                    if (CollectionUtil.isNotEmpty(closeStageRecord)) {
                        //转化的商机数量
                        List<Long> opportunityIdList = closeStageRecord.stream().map(OpportunityStageRecordVo::getOpportunityId).collect(Collectors.toList());
                        opportunityIdList = opportunityIdList.stream().distinct().collect(Collectors.toList());
                        opportunityStageConversionVo.setCloseCount(String.valueOf(opportunityIdList.size()));
                        lossCount += opportunityIdList.size();
                    }

                    // lossCount is the sum of the three distinct counts, and lossRate divides it
                    // by the same stageCount as the lose and abandon rates.
                    opportunityStageConversionVo.setLossCount(String.valueOf(lossCount));
                    opportunityStageConversionVo.setLossRate(CommonUtills.calculatePercent(lossCount, stageCount));
                }
                //赢单阶段 无流失 流失数量 和 占比
                if ("20".equals(stageType)) {
                    // Win stages never enter the loss block above, so these fields replace their
                    // initial zeros with "--".
                    opportunityStageConversionVo.setLossRate("--");
                    opportunityStageConversionVo.setLossCount("--");
                    opportunityStageConversionVo.setLoseCount("--");
                    opportunityStageConversionVo.setLoseRate("--");
                }
                // Every stage that is not a lose, abandon or convert stage yields exactly one row,
                // in input order, including a first stage that ended early through continue.
                opportunityStageConversionVoList.add(opportunityStageConversionVo);
            }
        }
        return opportunityStageConversionVoList;
    }

    /**
     * 初始化 阶段转化率信息
     *
     * @param opportunityStageConversionVo
     */
    private void initStageConversion(OpportunityStageConversionVo opportunityStageConversionVo){
        //默认填充数据 转化率
        opportunityStageConversionVo.setConversionRate("--");
        //数量
        opportunityStageConversionVo.setCount(0);
        //金额
        opportunityStageConversionVo.setAmount("0.00");
        //停留时长
        opportunityStageConversionVo.setStopTimeAvg("0天");
        //流失数量
        opportunityStageConversionVo.setLossCount("0");
        //流失率
        opportunityStageConversionVo.setLossRate("0.00%");
        //输单数量
        opportunityStageConversionVo.setLoseCount("0");
        //输单率
        opportunityStageConversionVo.setLoseRate("0.00%");
        //废弃数量
        opportunityStageConversionVo.setAbandonCount("0");
        //废弃率
        opportunityStageConversionVo.setAbandonRate("0.00%");
        //转化线索数量
        opportunityStageConversionVo.setCloseCount("0");
    }
}
