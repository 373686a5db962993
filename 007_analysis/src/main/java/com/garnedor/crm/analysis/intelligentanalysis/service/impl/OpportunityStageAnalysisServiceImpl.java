/*
 * Answers opportunity-stage analytics: a conversion summary, per-stage success rates under the
 * configured success-rate model, and a paged list of the opportunities behind one stage figure.
 * Each query is narrowed to the opportunity ids from the permission service, and a department
 * filter is replaced by the organ list from the user service before it is used. Stage and
 * stage-process rows are read through MyBatis-Plus lambda wrappers that keep only rows whose
 * delete flag is "0". Counting and paging are delegated to the opportunity API services. The
 * caller's dto is changed in place on several paths.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityConversionDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunitySuccessRateDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.IOpportunityStageAnalysisService;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.service.IStageRecordAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateStageVo;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.service.IOpportunityPermissionService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OpportunityStageAnalysisServiceImpl implements IOpportunityStageAnalysisService {
    @Resource
    private IStageRecordAPIService stageRecordAPIService;
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private IOpportunityPermissionService opportunityPermissionService;
    @Resource
    private OppoDistributeMapper oppoDistributeMapper;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private IStageProcessService stageProcessService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private IProductAPIService productService;

    /**
     * 查询转化的商机列表
     *
     * @param dto
     * @return
     */
    @Override
    public OpportunityConversionVo getConversionList(OpportunityConversionDto dto) {
        // The permission id list is fetched with a null argument and later placed on the record
        // dto, so the conversion figures only count opportunities in that list.
        List<Long> opportunityIdList = opportunityPermissionService.getOpportunityIdListByPermission(null);
        // The expanded department list is written back into the dto before the property copy
        // below, so the copy carries the expanded ids rather than the caller's originals.
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = dto.getDeptIds();
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            dto.setDeptIds(deptIds);
        }
        StageRecordDto stageRecordDto = new StageRecordDto();
        BeanUtil.copyProperties(dto, stageRecordDto);
        // The id list is set after the copy, so the permission list is what the record query
        // receives even if a same-named property was copied.
        stageRecordDto.setOpportunityIdList(opportunityIdList);
        return opportunitySuccessRateAPIService.getConversionInfo(stageRecordDto);
    }

    /**
     * 获取商机阶段成功率
     *
     * @return
     */
    @Override
    public List<OpportunitySuccessRateStageVo> getOpportunitySuccess(OpportunitySuccessRateDto dto) {
        // The "success_rate_config" row must exist and hold JSON that reads as
        // OpportunitySuccessRateConfig, because the result is used without a null check.
        OpportunitySuccessRateConfig rateConfig = HussarUtils.readJson(crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue(), OpportunitySuccessRateConfig.class);
        // Success rates here belong to model "1" only; if that model is not listed as in use, the
        // method returns an empty list without querying stages.
        if (!rateConfig.getModelsInUse().contains("1")) {
            return new ArrayList<>();
        }
        // When model one's distinguishProduct flag is "1", both product lists are replaced with
        // new empty lists. The product-id branch below is then skipped, and only product ids found
        // through the category filter reach the final call.
        if ("1".equals(rateConfig.getModelOneConfig().getDistinguishProduct())) {
            dto.setProducts(new ArrayList<>());
            dto.setProductIdList(new ArrayList<>());
        }
        List<Long> products = dto.getProducts();
        List<Long> productIdList = dto.getProductIdList();
        List<Long> stageProcessIds = new ArrayList<>();
        // With no stage process in the dto, every published ("1") and undeleted process is used;
        // listObjs converts the single selected column to Long through toString.
        if (ToolUtil.isEmpty(dto.getStageProcessId())) {
            stageProcessIds = stageProcessService.listObjs(new LambdaQueryWrapper<StageProcessEntity>().select(StageProcessEntity::getStageProcessId).eq(StageProcessEntity::getDelFlag, "0").eq(StageProcessEntity::getPublishStatus, "1"), s -> Long.valueOf(s.toString()));
        } else {
            stageProcessIds.add(dto.getStageProcessId());
        }
        // Collects the customer stage ids of the undeleted stages in the chosen processes; if
        // there are none, no rates can be computed, so an empty list is returned.
        List<Long> customerStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>().select(OpportunityStage::getCustomerStageId).in(OpportunityStage::getStageProcessId, stageProcessIds).eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        if (CollectionUtil.isEmpty(customerStageIds)) {
            return new ArrayList<>();
        }
        // A non-empty productIdList takes precedence and products is ignored. Category product ids
        // are appended to whichever list is used. Example: productIdList [5] and a category
        // yielding [7, 8] gives a call with [5, 7, 8]. The appended ids go into the dto's own
        // list.
        if (HussarUtils.isNotEmpty(productIdList)) {
            //增加产品类别
            if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
                List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
                if (CollectionUtil.isNotEmpty(pids)) {
                    productIdList.addAll(pids);
                }
            }

            return opportunitySuccessRateAPIService.getOpportunitySuccessStage(productIdList, customerStageIds, stageProcessIds);
        }
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            List<Long> pids = productService.selectAllProductIdByCategory(dto.getCategoryIds());
            if (CollectionUtil.isNotEmpty(pids)) {
                products.addAll(pids);
            }
        }
        return opportunitySuccessRateAPIService.getOpportunitySuccessStage(products, customerStageIds, stageProcessIds);
    }

    /**
     * 转化商机列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<OpportunityAPIVo> conversionOpportunityList(OpportunityConversionDto dto) {
        // Both a stage id and a type are required; either missing fails the request with a
        // RuntimeException.
        if (dto.getStageId() == null || StringUtil.isEmpty(dto.getType())) {
            throw new RuntimeException("参数错误");
        }
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = dto.getDeptIds();
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            dto.setDeptIds(deptIds);
        }
        Page<OpportunityAPIVo> opportunityAPIVoPage = new Page<>();
        List<Long> permissionIdList = opportunityPermissionService.getOpportunityIdListByPermission(null);
        // Loads the undeleted stages of the requested process and groups them by stage-type code.
        // Each loaded stage needs a non-null type, because Collectors.groupingBy rejects null
        // keys.
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getDelFlag, "0").eq(OpportunityStage::getStageProcessId, dto.getProcessId()));
        Map<String, List<OpportunityStage>> typeStageMap = opportunityStageList.stream().collect(Collectors.groupingBy(OpportunityStage::getStageType));
        List<Long> loseStageId = new ArrayList<>();
        List<Long> abandonStageId = new ArrayList<>();
        List<Long> convertStageId = new ArrayList<>();
        // Types "21", "22" and "23" become the lose, abandon and convert stage id lists used by
        // the switch below; a type with no stages leaves its list empty.
        if (typeStageMap.get("21") != null) {
            loseStageId = typeStageMap.get("21").stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        }
        if (typeStageMap.get("22") != null) {
            abandonStageId = typeStageMap.get("22").stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        }
        if (typeStageMap.get("23") != null) {
            convertStageId = typeStageMap.get("23").stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        }
        // For type "0" on a stage of type "00", the stage-record path is bypassed. All permitted
        // opportunities matching the copied dto filters are paged, with no stage restriction set.
        if (typeStageMap.get("00") != null && typeStageMap.get("00").stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList()).contains(dto.getStageId()) && "0".equals(dto.getType())) {
            OpportunityStatisticsDto opportunityStatisticsDto = new OpportunityStatisticsDto();
            BeanUtil.copyProperties(dto, opportunityStatisticsDto);
            // Size and current are set on the page before the call because the page object itself
            // carries the paging request; the returned page replaces it.
            opportunityAPIVoPage.setSize(dto.getSize());
            opportunityAPIVoPage.setCurrent(dto.getCurrent());
            opportunityAPIVoPage = opportunityAPIService.selectListIfNullAll(permissionIdList, opportunityStatisticsDto, opportunityAPIVoPage);
            List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIVoPage.getRecords();
            if (CollectionUtil.isNotEmpty(opportunityAPIVoList)) {
                for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                    // Each opportunity amount on the page is replaced by the value
                    // CommonUtills.transferAmount returns for it.
                    opportunityAPIVo.setOpportunityAmount(CommonUtills.transferAmount(opportunityAPIVo.getOpportunityAmount()));
                }
            }
            return opportunityAPIVoPage;
        }
        // For type "0" on a stage of type "20", the query covers every type-"20" stage of the
        // process, not just the requested one. Example: stages 11 and 12 both of type "20" and a
        // request for stage 12 give customerStageIds [11, 12].
        if (typeStageMap.get("20") != null && typeStageMap.get("20").stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList()).contains(dto.getStageId()) && "0".equals(dto.getType())) {
            OpportunityStatisticsDto opportunityStatisticsDto = new OpportunityStatisticsDto();
            BeanUtil.copyProperties(dto, opportunityStatisticsDto);
            opportunityAPIVoPage.setSize(dto.getSize());
            opportunityAPIVoPage.setCurrent(dto.getCurrent());
            opportunityStatisticsDto.setCustomerStageIds(typeStageMap.get("20").stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList()));
            opportunityAPIVoPage = opportunityAPIService.selectListIfNullAll(permissionIdList, opportunityStatisticsDto, opportunityAPIVoPage);
            List<OpportunityAPIVo> opportunityAPIVoList = opportunityAPIVoPage.getRecords();
            if (CollectionUtil.isNotEmpty(opportunityAPIVoList)) {
                for (OpportunityAPIVo opportunityAPIVo : opportunityAPIVoList) {
                    opportunityAPIVo.setOpportunityAmount(CommonUtills.transferAmount(opportunityAPIVo.getOpportunityAmount()));
                }
            }
            return opportunityAPIVoPage;
        }

        // The remaining cases are answered from stage records. The requested stage and the
        // terminal stage lists are placed into before, after and current lists according to the
        // type.
        StageRecordDto stageRecordDto = new StageRecordDto();
        BeanUtil.copyProperties(dto, stageRecordDto);
        List<Long> afterStageIdList = new ArrayList<>();
        List<Long> beforeStageIdList = new ArrayList<>();
        List<Long> currentStageIdList = new ArrayList<>();
        //0.转化包含原阶段,1.推进(前后),2.输单(阶段及后),3.放弃(阶段及后),4.转化(阶段及后)
        switch (dto.getType()) {
            // Type "0" only asks for records whose after-stage is the requested stage.
            case "0":
                afterStageIdList.add(dto.getStageId());
                break;
            // Type "1" puts the requested stage in the before list and every lose, abandon and
            // convert stage in both the after and current lists. Example: stage 5, lose [30],
            // abandon [31], convert [32] gives before [5], after [30, 31, 32], current [30, 31,
            // 32].
            case "1":
                beforeStageIdList.add(dto.getStageId());
                //输单,放弃,转化是后阶段
                afterStageIdList.addAll(loseStageId);
                afterStageIdList.addAll(abandonStageId);
                afterStageIdList.addAll(convertStageId);
                //但是本阶段也都记录了阶段记录
                currentStageIdList.addAll(loseStageId);
                currentStageIdList.addAll(abandonStageId);
                currentStageIdList.addAll(convertStageId);
                break;
            case "2":
                beforeStageIdList.add(dto.getStageId());
                //输单是后阶段
                afterStageIdList.addAll(loseStageId);
                currentStageIdList.addAll(loseStageId);
                break;
            case "3":
                beforeStageIdList.add(dto.getStageId());
                //放弃是后阶段
                afterStageIdList.addAll(abandonStageId);
                currentStageIdList.addAll(abandonStageId);
                break;
            case "4":
                beforeStageIdList.add(dto.getStageId());
                //转化是后阶段
                afterStageIdList.addAll(convertStageId);
                currentStageIdList.addAll(convertStageId);
                break;
            // Any other type leaves all three lists empty. The record query is then filtered only
            // by the copied dto properties and the permission ids.
            default:
                break;
        }
        // A list is set only when non-empty, so an empty list never overwrites what the property
        // copy left in that field.
        if (CollectionUtil.isNotEmpty(beforeStageIdList)) {
            stageRecordDto.setBeforeStageIdList(beforeStageIdList);
        }
        if (CollectionUtil.isNotEmpty(afterStageIdList)) {
            stageRecordDto.setAfterStageIdList(afterStageIdList);
        }
        if (CollectionUtil.isNotEmpty(currentStageIdList)) {
            stageRecordDto.setCurrentStageIdList(currentStageIdList);
        }
        stageRecordDto.setOpportunityIdList(permissionIdList);
        // The type is passed along with the dto, so the record service receives the movement type
        // as well as the stage lists.
        List<OpportunityStageRecordVo> recordVoList = stageRecordAPIService.getStageRecordList(stageRecordDto, dto.getType());
        // The early returns hand back the fresh page created above. Its size and current were not
        // taken from the dto on this path.
        if (CollectionUtil.isEmpty(recordVoList)) {
            return opportunityAPIVoPage;
        }
        // Records without an opportunity id are dropped first, because groupingBy would reject a
        // null key.
        recordVoList = recordVoList.stream().filter(opportunityStageRecordVo -> opportunityStageRecordVo.getOpportunityId() != null).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(recordVoList)) {
            return opportunityAPIVoPage;
        }
        Map<Long, List<OpportunityStageRecordVo>> recordVoListMap = recordVoList.stream().collect(Collectors.groupingBy(OpportunityStageRecordVo::getOpportunityId));
        if (CollectionUtil.isEmpty(recordVoListMap)) {
            return opportunityAPIVoPage;
        }
        // Grouping reduces the records to distinct opportunity ids. The key set comes from a map,
        // so the ids are in no guaranteed order.
        List<Long> opportunityIdList = new ArrayList<>(recordVoListMap.keySet());
        if (CollectionUtil.isEmpty(opportunityIdList)) {
            return opportunityAPIVoPage;
        }
        // The final page is selected by those ids, with the dto's paging and search key.
        // Department and other filters take effect only through the stage-record query above.
        OpportunityQueryDto opportunityQueryDto = new OpportunityQueryDto();
        opportunityQueryDto.setOpportunityIdList(opportunityIdList);
        opportunityQueryDto.setCurrent(dto.getCurrent());
        opportunityQueryDto.setSize(dto.getSize());
        opportunityQueryDto.setSearchKey(dto.getSearchKey());
        return opportunityAPIService.selectList(opportunityQueryDto);
    }
}
