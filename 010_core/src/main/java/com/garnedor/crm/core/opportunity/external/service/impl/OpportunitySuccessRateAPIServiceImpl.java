/*
 * Serves opportunity stage success-rate configuration to API callers by querying success-rate rows
 * through the success-rate service and reshaping them. Rows whose product id is null act as the
 * generic configuration: the filtered queries fall back to them when no product ids are given. The
 * stage query also uses them for stage processes that lack product rows. Grouped rows become
 * per-product views through convertToVo, which takes product fields from the first row and orders
 * stages by order number. The stage query also reads stage-process names and, when no rates match
 * at all, customer stage names from the stage services, while conversion info is passed straight
 * to the success-rate service.
 */
package com.garnedor.crm.core.opportunity.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageSuccessRate;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateStageVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateVo;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRate;
import com.garnedor.crm.core.opportunity.service.IOpportunitySuccessRateService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.impl.StageProcessServiceImpl;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机会阶段及成功率 API实现类
 * </p>
 *
 */
@Service
public class OpportunitySuccessRateAPIServiceImpl implements IOpportunitySuccessRateAPIService {

    /**
     * Source of every success-rate row read here, and the delegate for conversion info.
     */
    @Resource
    private IOpportunitySuccessRateService opportunitySuccessRateService;
    /**
     * Looks up stage processes by id, both for process names and for the listing used when no
     * rates match.
     */
    @Resource
    private StageProcessServiceImpl stageProcessService;
    /**
     * Supplies customer stage names per stage process; only read when neither success-rate query
     * finds rows.
     */
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Returns flat success-rate rows, filtered by stage ids when given. With product ids it
     * matches only those products' rows; with none it matches only generic rows whose product id
     * is null.
     */
    @Override
    public List<SuccessRateVo> getSuccessRate(List<Long> productIdList, List<Long> stageIds) {
        // 查询所有
        LambdaQueryWrapper<OpportunitySuccessRate> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        if(CollectionUtil.isNotEmpty(stageIds)){
            lambdaQueryWrapper.in(OpportunitySuccessRate::getStageId, stageIds);
        }
        if(CollectionUtil.isNotEmpty(productIdList)){
            lambdaQueryWrapper.in(OpportunitySuccessRate::getProductId, productIdList);
        }else {
            // No products given: restrict to generic rows instead of returning every product's
            // rows.
            lambdaQueryWrapper.isNull(OpportunitySuccessRate::getProductId);
        }


        List<OpportunitySuccessRate> opportunitySuccessRateList =  opportunitySuccessRateService.list(lambdaQueryWrapper);
        return BeanUtil.copyProperties(opportunitySuccessRateList, SuccessRateVo.class);
    }

    @Override
    public List<SuccessRateVo> getAllSuccessRate() {
        // Unfiltered, so product-specific and generic rows come back together.
        List<OpportunitySuccessRate> opportunitySuccessRateList = opportunitySuccessRateService.list();
        return BeanUtil.copyProperties(opportunitySuccessRateList, SuccessRateVo.class);
    }

    /**
     * Like getSuccessRate, but with product ids it returns those products' rows plus the generic
     * rows, so callers can fill gaps from the generic configuration.
     */
    @Override
    public List<SuccessRateVo> getSuccessRateByProduct(List<Long> productIdList, List<Long> stageIds) {
        // 查询所有
        LambdaQueryWrapper<OpportunitySuccessRate> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        if(CollectionUtil.isNotEmpty(stageIds)){
            lambdaQueryWrapper.in(OpportunitySuccessRate::getStageId, stageIds);
        }
        // For stageIds [1] and products [7] the condition becomes stage in (1) and (product in (7)
        // or product is null); a bare or() would leave the generic rows unfiltered by stage.
        if(CollectionUtil.isNotEmpty(productIdList)){
            // 产品条件整体加括号，使阶段条件同样作用于通用阶段
            lambdaQueryWrapper.and(wrapper -> wrapper
                    .in(OpportunitySuccessRate::getProductId, productIdList)
                    .or()
                    .isNull(OpportunitySuccessRate::getProductId));
        }else {
            lambdaQueryWrapper.isNull(OpportunitySuccessRate::getProductId);
        }

        List<OpportunitySuccessRate> opportunitySuccessRateList =  opportunitySuccessRateService.list(lambdaQueryWrapper);
        return BeanUtil.copyProperties(opportunitySuccessRateList, SuccessRateVo.class);
    }

    /**
     * Builds one view per product, each holding that product's stages sorted by order number; with
     * no product ids it builds a single view from the generic rows.
     */
    @Override
    public List<OpportunitySuccessRateVo> getOpportunitySuccess(List<Long> productIdList) {
        // 查询所有阶段配置
        LambdaQueryWrapper<OpportunitySuccessRate> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        if(CollectionUtil.isNotEmpty(productIdList)){
            lambdaQueryWrapper.in(OpportunitySuccessRate::getProductId, productIdList);
        }else {
            lambdaQueryWrapper.isNull(OpportunitySuccessRate::getProductId);
        }

        List<OpportunitySuccessRate> opportunitySuccessRateList =  opportunitySuccessRateService.list(lambdaQueryWrapper);
        List<OpportunitySuccessRateVo> opportunitySuccessRateVoList = new ArrayList<>();

        // No matching rows gives an empty list rather than an empty view.
        if(CollectionUtil.isNotEmpty(opportunitySuccessRateList)){
            if(CollectionUtil.isNotEmpty(productIdList)){
                // 产品id -> [{产品id, 产品名字，阶段名字}, {}, ...]
                Map<Long, List<OpportunitySuccessRate>> productSuccessRateVoListMap = opportunitySuccessRateList.stream()
                        .collect(Collectors.groupingBy(OpportunitySuccessRate::getProductId));
                // Iterating the request list keeps the caller's product order; products without
                // rows are skipped, and a product id listed twice yields two views.
                for(Long productId : productIdList){
                    List<OpportunitySuccessRate> productSuccessRateList = productSuccessRateVoListMap.get(productId);
                    if(CollectionUtil.isNotEmpty(productSuccessRateList)){
                        opportunitySuccessRateVoList.add(convertToVo(productSuccessRateList));
                    }
                }
            }else {
                OpportunitySuccessRateVo opportunitySuccessRateVo = convertToVo(opportunitySuccessRateList);
                // Product fields are cleared so the generic view carries no product identity,
                // whatever the first generic row held.
                opportunitySuccessRateVo.setProductName(null);
                opportunitySuccessRateVo.setProductId(null);
                opportunitySuccessRateVoList.add(opportunitySuccessRateVo);
            }
        }

        return opportunitySuccessRateVoList;
    }


    /**
     * Returns one entry per stage process, sorted by stage process id, each holding success-rate
     * views. Product rows (or generic ones when no products are given) are loaded first and
     * generic rows second. Both sets are grouped by stage process id so a process lacking product
     * rows can fall back to the generic ones. customerStageIds narrows both queries by stage id.
     */
    @Override
    public List<OpportunitySuccessRateStageVo> getOpportunitySuccessStage(List<Long> productIdList, List<Long> customerStageIds, List<Long> stageProcessIds) {
        List<OpportunitySuccessRateVo> opportunitySuccessRateVoList = new ArrayList<>();
        // 查询所有阶段配置
        LambdaQueryWrapper<OpportunitySuccessRate> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        if(CollectionUtil.isNotEmpty(customerStageIds)){
            lambdaQueryWrapper.in(OpportunitySuccessRate::getStageId, customerStageIds);
        }
        if(CollectionUtil.isNotEmpty(productIdList)){
            lambdaQueryWrapper.in(OpportunitySuccessRate::getProductId, productIdList);
        }else {
            lambdaQueryWrapper.isNull(OpportunitySuccessRate::getProductId);
        }

        List<OpportunitySuccessRate> opportunitySuccessRateList =  opportunitySuccessRateService.list(lambdaQueryWrapper);
        //查询通用阶段
        LambdaQueryWrapper<OpportunitySuccessRate> lambdaQueryWrapper2 = new LambdaQueryWrapper<>();
        if(CollectionUtil.isNotEmpty(customerStageIds)){
            lambdaQueryWrapper2.in(OpportunitySuccessRate::getStageId, customerStageIds);
        }
        // Always generic, regardless of productIdList; when productIdList is empty this repeats
        // the first query's conditions.
        lambdaQueryWrapper2.isNull(OpportunitySuccessRate::getProductId);
        List<OpportunitySuccessRate> opportunitySuccessRateList2 =  opportunitySuccessRateService.list(lambdaQueryWrapper2);

        // 产品阶段 -> [{产品id, 产品名字，阶段名字}, {}, ...]
        Map<Long, List<OpportunitySuccessRate>> stageIdGrouped = opportunitySuccessRateList
                .stream()
                .collect(Collectors.groupingBy(OpportunitySuccessRate::getStageProcessId));
        // 通用阶段 -> [{产品id, 产品名字，阶段名字}, {}, ...]
        Map<Long, List<OpportunitySuccessRate>> stageIdGrouped2 = opportunitySuccessRateList2
                .stream()
                .collect(Collectors.groupingBy(OpportunitySuccessRate::getStageProcessId));

        //查处所有机会阶段
        List<StageProcessEntity> stageProcessEntityList = stageProcessService.listByIds(stageProcessIds);

        // Process id to process name, used to label the entries built in the second and third
        // branches.
        Map<Long, String> stageProcessMap = stageProcessEntityList.stream()
                .collect(Collectors.toMap(StageProcessEntity::getStageProcessId, StageProcessEntity::getProcessName));


        List<OpportunitySuccessRateStageVo> opportunitySuccessRateStageVos = new ArrayList<>();
        // Neither query found rows: list the stage processes themselves, without rates, each
        // labelled with its customer stage names.
        if(!CollectionUtil.isNotEmpty(opportunitySuccessRateList) && !CollectionUtil.isNotEmpty(opportunitySuccessRateList2)){

            // 查出所有机会阶段的成功秘率
            List<String> stageTypesNotInclude = Arrays.asList("21", "22", "23");
            // Only non-deleted processes among the requested ids are listed, and stages whose type
            // is in the excluded list are left out of the names.
            List<StageProcessEntity> opportunityStages = stageProcessService.list(new LambdaQueryWrapper<StageProcessEntity>().
                    in(StageProcessEntity::getStageProcessId, stageProcessIds)
                    .eq(StageProcessEntity::getDelFlag, "0"));
            for(StageProcessEntity stageProcess : opportunityStages){
                OpportunitySuccessRateStageVo successRateStageVo = new OpportunitySuccessRateStageVo();
                successRateStageVo.setProcessName(stageProcess.getProcessName());
                successRateStageVo.setStageProcessId(stageProcess.getStageProcessId());
                List<String> customerStageNames = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                        .select(OpportunityStage::getCustomerStageName)
                        .eq(OpportunityStage::getStageProcessId, stageProcess.getStageProcessId())
                        .eq(OpportunityStage::getDelFlag, "0")
                        .notIn(OpportunityStage::getStageType, stageTypesNotInclude), Object::toString);
                // With no remaining stage names the customer stage name stays unset; otherwise the
                // names are joined with commas.
                if(CollectionUtil.isNotEmpty(customerStageNames)) {
                    String customerStageName = StringUtil.join(customerStageNames, ",");
                    successRateStageVo.setCustomerStageName(customerStageName);
                }
                opportunitySuccessRateStageVos.add(successRateStageVo);
            }

        }else if(CollectionUtil.isEmpty(productIdList)){
            // No products requested: each stage process with rows becomes one entry holding a
            // single generic view, and processes without rows are omitted.
            for(Long stageProcessId : stageProcessIds){
                List<OpportunitySuccessRateVo> _opportunitySuccessRateVoList = new ArrayList<>();
                List<OpportunitySuccessRate> opportunitySuccessRates = stageIdGrouped.get(stageProcessId);
                // Fallback to the generic grouping; with no products both groupings come from the
                // same conditions.
                if(opportunitySuccessRates == null){
                    opportunitySuccessRates = stageIdGrouped2.get(stageProcessId);
                }

                if(CollectionUtil.isNotEmpty(opportunitySuccessRates)){
                    OpportunitySuccessRateStageVo opportunitySuccessRateStageVo = new OpportunitySuccessRateStageVo();
                    OpportunitySuccessRateVo opportunitySuccessRateVo = convertToVo(opportunitySuccessRates);
                    opportunitySuccessRateVo.setProductName(null);
                    opportunitySuccessRateVo.setProductId(null);
                    _opportunitySuccessRateVoList.add(opportunitySuccessRateVo);
                    opportunitySuccessRateStageVo.setOpportunitySuccessRateVo(_opportunitySuccessRateVoList);
                    opportunitySuccessRateStageVo.setStageProcessId(stageProcessId);
                    String processName = stageProcessMap.get(stageProcessId);
                    opportunitySuccessRateStageVo.setProcessName(processName);
                    opportunitySuccessRateStageVos.add(opportunitySuccessRateStageVo);
                }
            }
        }else {
            // Products requested: every stage process id gets an entry, even when its view list
            // ends up empty.
            for(Long stageId : stageProcessIds){
                OpportunitySuccessRateStageVo successRateStageVo = new OpportunitySuccessRateStageVo();
                List<OpportunitySuccessRateVo> _opportunitySuccessRateVoList = new ArrayList<>();

                List<OpportunitySuccessRate> opportunitySuccessRates = stageIdGrouped.get(stageId);
                // No product rows for this process: a single view built from the generic rows
                // stands in for all products.
                if(opportunitySuccessRates == null){
                    opportunitySuccessRates = stageIdGrouped2.get(stageId);
                    if(CollectionUtil.isNotEmpty(opportunitySuccessRates)){
                        _opportunitySuccessRateVoList.add(convertToVo(opportunitySuccessRates));
                    }
                }else {
                    // 产品id -> [{产品id, 产品名字，阶段名字}, {}, ...]
                    Map<Long, List<OpportunitySuccessRate>> productIdGrouped = opportunitySuccessRates.stream()
                            .collect(Collectors.groupingBy(OpportunitySuccessRate::getProductId));
                    // One view per requested product in request order; a product without rows here
                    // gets no view and no generic fallback. Example: processes [5,3], products
                    // [10,11], rows only for product 10 under 5 and generic rows under 3 give
                    // entry 3 with the generic view and entry 5 with product 10's view.
                    for(Long productId : productIdList){
                        List<OpportunitySuccessRate> productSuccessRateList = productIdGrouped.get(productId);
                        if(CollectionUtil.isNotEmpty(productSuccessRateList)){
                            _opportunitySuccessRateVoList.add(convertToVo(productSuccessRateList));
                        }
                    }
                }
                successRateStageVo.setStageProcessId(stageId);
                String processName = stageProcessMap.get(stageId);
                successRateStageVo.setProcessName(processName);
                successRateStageVo.setOpportunitySuccessRateVo(_opportunitySuccessRateVoList);
                opportunitySuccessRateStageVos.add(successRateStageVo);
            }
        }

        // Sorts ascending by stage process id, so the order of stageProcessIds does not matter; in
        // the example above entry 3 comes before entry 5.
        opportunitySuccessRateStageVos = opportunitySuccessRateStageVos.stream()
                .sorted(Comparator.comparing(OpportunitySuccessRateStageVo::getStageProcessId))
                .collect(Collectors.toList());

        return opportunitySuccessRateStageVos;
    }

    /**
     * 获取机会转化信息
     */
    @Override
    public OpportunityConversionVo getConversionInfo(StageRecordDto stageRecordDto) {
        return opportunitySuccessRateService.getConversionInfo(stageRecordDto);
    }

    /**
     * 辅助方法: 将同一个产品下的OpportunitySuccessRate对象转换为VO对象
     */
    private OpportunitySuccessRateVo convertToVo(List<OpportunitySuccessRate> opportunitySuccessRateList){
        // Empty or null input returns null; every caller here checks for rows first, so no null
        // view is added.
        if(CollectionUtil.isEmpty(opportunitySuccessRateList)){
            return null;
        }
        // Product fields come from the first row only, so the list is expected to hold rows of a
        // single product or only generic rows.
        Long productId = opportunitySuccessRateList.get(0).getProductId();
        String productName = opportunitySuccessRateList.get(0).getProductName();
        String shortName = opportunitySuccessRateList.get(0).getShortName();
        OpportunitySuccessRateVo opportunitySuccessRateVo = new OpportunitySuccessRateVo();
        opportunitySuccessRateVo.setProductId(productId);
        opportunitySuccessRateVo.setProductName(productName);
        opportunitySuccessRateVo.setShortName(shortName);
        List<OpportunityStageSuccessRate> opportunityStageSuccessRateList = new ArrayList<>();
        for(OpportunitySuccessRate opportunitySuccessRate : opportunitySuccessRateList){
            OpportunityStageSuccessRate opportunityStageSuccessRate = new OpportunityStageSuccessRate();
            opportunityStageSuccessRate.setStageId(opportunitySuccessRate.getStageId());
            opportunityStageSuccessRate.setStageName(opportunitySuccessRate.getStageName());
            opportunityStageSuccessRate.setSuccessRate(opportunitySuccessRate.getSuccessRate());
            opportunityStageSuccessRate.setOrderNumber(opportunitySuccessRate.getOrderNumber());
            opportunityStageSuccessRateList.add(opportunityStageSuccessRate);
        }
        // Stages are ordered by order number ascending, e.g. rows with order 3, 1, 2 come out as
        // 1, 2, 3.
        opportunityStageSuccessRateList.sort(Comparator.comparing(OpportunityStageSuccessRate::getOrderNumber));
        opportunitySuccessRateVo.setStageSuccessRate(opportunityStageSuccessRateList);
        return opportunitySuccessRateVo;
    }

}
