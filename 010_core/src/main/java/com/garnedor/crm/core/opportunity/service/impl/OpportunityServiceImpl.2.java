package com.garnedor.crm.core.opportunity.service.impl;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.StageFunnelVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;


    /**
     * Builds the sales stage funnel. Stages left out by the stage filter are still listed, with
     * zero counts, so the funnel shows every stage.
     */
    @Override
    public Object selectOpportunityAnalysisSum(OpportunityDto dto) {
        // 查询隐藏销售阶段
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.in(OpportunityStage::getDelFlag, "0");
        if (StringUtil.isNotBlank(dto.getCustomerStageId())) {
            // The stage filter is a comma-separated list of numeric ids. A non-numeric part throws
            // NumberFormatException.
            List<Long> customerStageIds = Arrays.stream(dto.getCustomerStageId().split(","))
                    .mapToLong(Long::parseLong)
                    .boxed()
                    .collect(Collectors.toList());
            // notIn keeps only the stages outside the filter. These become the zero-count entries.
            queryWrapper.notIn(OpportunityStage::getCustomerStageId, customerStageIds);
        }
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> hideOpportunityStageList = opportunityStageService.list(queryWrapper);
        List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
        List<StageFunnelVo> hideStageFunnelVoList = new ArrayList<>();
        // Stages are grouped by name, so stages that share a name form one entry. A null name
        // makes groupingBy throw.
        Map<String, List<OpportunityStage>> hideMap = hideOpportunityStageList.stream().collect(Collectors.groupingBy(OpportunityStage::getCustomerStageName));
        for (Map.Entry<String, List<OpportunityStage>> entry : hideMap.entrySet()) {
            StageFunnelVo stageFunnelVo = new StageFunnelVo();
            stageFunnelVo.setName(entry.getKey());
            stageFunnelVo.setAmount(0L);
            stageFunnelVo.setMoney(BigDecimal.ZERO);
            stageFunnelVo.setTenThousand(BigDecimal.ZERO);
            stageFunnelVo.setStageId(entry.getValue().stream()
                    .map(OpportunityStage::getCustomerStageId)
                    .map(String::valueOf)
                    .collect(Collectors.joining(",")));
            // With a stage process, the order comes from the first stage in the group. Without
            // one, it comes from the dictionary sort of the matching label.
            if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
                stageFunnelVo.setOrderNumber(Integer.valueOf(entry.getValue().get(0).getOrderNumber()));
            } else {
                Optional<Integer> sortValue = dicSingles.stream()
                        .filter(dicSingle -> entry.getKey().equals(dicSingle.getLabel()))
                        .map(DicSingle::getSort)
                        .findFirst();
                // A name with no dictionary label leaves the order number unset. The sorts below
                // compare these values, so every entry needs one.
                if (sortValue.isPresent()) {
                    stageFunnelVo.setOrderNumber(sortValue.get());
                }
            }
            hideStageFunnelVoList.add(stageFunnelVo);
        }
        JSONObject jsonObject = new JSONObject();

        // With no stage filter, no counting query runs. Only the zero entries come back, and the
        // totals are the string "0".
        if (StringUtil.isBlank(dto.getCustomerStageId())) {
            hideStageFunnelVoList.sort(Comparator.comparing(StageFunnelVo::getOrderNumber));
            jsonObject.put("notSignedMoney", "0");
            jsonObject.put("list", JSONArray.parseArray(JSONObject.toJSONString(hideStageFunnelVoList)));
            jsonObject.put("totalProductAmount", "0");
            return jsonObject;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // The period expression is turned into a start and end date. If the conversion returns
        // null, both dates stay unset.
        if (StringUtil.isNotBlank(dto.getEndTime())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getEndTime());
            if (dateConvertVo != null) {
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
        }
        // Replaces the department ids on the dto with the given departments plus their
        // sub-organizations.
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = dto.getDeptIds().stream().map(Long::valueOf).collect(Collectors.toList());
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            List<String> deptIdsToString = deptIds.stream().map(String::valueOf).collect(Collectors.toList());
            dto.setDeptIds(deptIdsToString);
        }
        dto.setDelFlag("0");
        double totalProductAmount = 0;
        // Always true here, because a blank filter has already returned.
        if (HussarUtils.isNotEmpty(dto.getCustomerStageId())) {
            totalProductAmount = opportunityMapper.selectTotalOpportunityProductAmount(dto, opportunityPermissionDto, campaignPermissionDto);
        }
        List<StageFunnelVo> stageFunnelVoList = opportunityMapper.selectOpportunityAnalysisSum(opportunityPermissionDto, campaignPermissionDto, dto);

        // Without a stage process, rows with the same stage name are merged. For example, amounts
        // 3 and 2 with stage ids "11" and "12" give amount 5 and stage id "11,12".
        if (HussarUtils.isEmpty(dto.getStageProcessId())) {
            List<StageFunnelVo> list = new ArrayList<>();
            Map<String, List<StageFunnelVo>> mapList = stageFunnelVoList.stream().collect(Collectors.groupingBy(StageFunnelVo::getName));
            for (Map.Entry<String, List<StageFunnelVo>> entry : mapList.entrySet()) {
                StageFunnelVo stageFunnelVo = new StageFunnelVo();
                stageFunnelVo.setName(entry.getKey());
                stageFunnelVo.setStageId(entry.getValue().stream()
                        .map(StageFunnelVo::getStageId)
                        .collect(Collectors.joining(",")));
                stageFunnelVo.setAmount(entry.getValue().stream().mapToLong(StageFunnelVo::getAmount).sum());
                stageFunnelVo.setTenThousand(BigDecimal.valueOf(entry.getValue().stream().mapToDouble(s -> s.getTenThousand().doubleValue()).sum()));
                stageFunnelVo.setMoney(BigDecimal.valueOf(entry.getValue().stream().mapToDouble(s -> s.getMoney().doubleValue()).sum()));
                Optional<Integer> sortValue = dicSingles.stream()
                        .filter(dicSingle -> entry.getKey().equals(dicSingle.getLabel()))
                        .map(DicSingle::getSort)
                        .findFirst();
                if (sortValue.isPresent()) {
                    stageFunnelVo.setOrderNumber(sortValue.get());
                }
                list.add(stageFunnelVo);
            }
            stageFunnelVoList = list;
        }
        // The zero entries go into the same list, which is then ordered by order number.
        stageFunnelVoList.addAll(hideStageFunnelVoList);
        stageFunnelVoList.sort(Comparator.comparing(StageFunnelVo::getOrderNumber));
        // An empty list returns an object with no keys, unlike the early return above.
        if (stageFunnelVoList.isEmpty()) {

            return jsonObject;
        }
        double notSignedMoney = 0;
        long allAmount = 0;
        //汇总名称属于销售阶段字典的阶段金额
        String stageName = dicSingles.stream().map(DicSingle::getLabel).collect(Collectors.joining());
        for (StageFunnelVo vo : stageFunnelVoList) {
            if (vo == null) {
                continue;
            }
            if (stageName.contains(vo.getName())) {
                // A null money value throws here and is counted as zero.
                try {
                    BigDecimal money = vo.getMoney();
                    notSignedMoney = notSignedMoney + money.doubleValue();
                } catch (Exception e) {
                    notSignedMoney = notSignedMoney + 0;
                }
            }
            try {
                long Amount = vo.getAmount();
                allAmount = allAmount + Amount;
            } catch (Exception e) {
            }
        }

        // The pattern "0" rounds to a whole number, half-even. For example, 1234.5 gives "1234"
        // and 1235.5 gives "1236".
        DecimalFormat df = new DecimalFormat("0");
        String notSignedMoneys = df.format(notSignedMoney);
        jsonObject.put("notSignedMoney", notSignedMoneys);
        jsonObject.put("list", JSONArray.parseArray(JSONObject.toJSONString(stageFunnelVoList)));
        jsonObject.put("totalProductAmount", df.format(totalProductAmount));

        return jsonObject;
    }
    /**
     * 机构树
     */
    public List<String> selectOpportunityTissueTreeUserId(String orgId, List<String> ids) {
        // Adds the ids to the caller's list and returns that same list.
        List<Map<String, Object>> organIds = opportunityMapper.opportunityTissueTreeFunnel(orgId);
        if (ToolUtil.isNotEmpty(organIds) && organIds.size() > 0) {
            for (Map<String, Object> organId : organIds) {
                // A row without an "id" value throws NullPointerException.
                String id = organId.get("id").toString();
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * 获取机构树
     */
    @Override
    public Object opportunityTissueTree(String sParentId) {
        return selectOpportunityTissueTree(sParentId);
    }

    /**
     * 机构树
     */
    public List<Map<String, Object>> selectOpportunityTissueTree(String orgId) {
        // Recursive, with one query per node. A cycle in the organization data would never end.
        List<Map<String, Object>> dtoList = opportunityMapper.opportunityTissueTree(orgId);
        if (ToolUtil.isNotEmpty(dtoList) && dtoList.size() > 0) {
            for (int i = 0; i < dtoList.size(); i++) {
                String id = dtoList.get(i).get("id").toString();
                List<Map<String, Object>> dtoTwoList = selectOpportunityTissueTree(id);
                // Each node gets a "children" list, which is empty for a leaf if the mapper
                // returns an empty list.
                dtoList.get(i).put("children", dtoTwoList);
            }
        }
        return dtoList;
    }

}
