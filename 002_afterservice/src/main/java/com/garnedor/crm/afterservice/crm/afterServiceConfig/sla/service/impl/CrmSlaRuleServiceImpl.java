/*
 * Manages SLA rules and the link rows that tie each rule to flows. Create, edit and delete write
 * the rule first, and they touch the link rows through the link service only if that write reports
 * success. Each of these runs as one @DSTransactional unit. Listing pages the rules, then fetches
 * all their links in one query and attaches the joined flow names. Dwell-time lookups query the
 * rule mapper by flow and node, and can first step to the next node through the ticket flow
 * service.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dao.CrmSlaRuleMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaRuleDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaRuleParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaFlow;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.ICrmSlaFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.ICrmSlaRuleService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo.CrmSlaRuleDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo.CrmSlaRulePageVO;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* <p>
    * SLA规则主表 服务实现类
    * </p>
*
*/
@Service
public class CrmSlaRuleServiceImpl extends HussarBaseServiceImpl<CrmSlaRuleMapper, CrmSlaRule> implements ICrmSlaRuleService {
    @Resource
    private  ICrmSlaFlowService crmSlaFlowService;
    /**
     * Used only to find the following node when a dwell time is asked for it.
     */
    @Resource
    private ICrmTktFlowService crmTktFlowService;

    @Override
    public IPage<CrmSlaRulePageVO> getSlaRuleList(CrmSlaRuleParamDto dto) {
        Page<CrmSlaRule> pages = dto.getPage();
        if (HussarUtils.isNotEmpty(dto.getSlaName())) {
            // Escapes LIKE wildcards with '/' to match the ESCAPE clause below. '/' is doubled
            // first so that later escapes are not doubled again: 50%_a/b becomes 50/%/_a//b. This
            // rewrites the caller's dto.
            dto.setSlaName(dto.getSlaName().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        QueryWrapper<CrmSlaRule> queryWrapper = new QueryWrapper<>();
        // Each filter is added only when its value is non-empty. The name is passed as the bound
        // parameter {0}, wrapped in % for a contains match. Newest rules come first.
        queryWrapper.lambda().eq(HussarUtils.isNotEmpty(dto.getFixedNode()), CrmSlaRule::getFixedNode, dto.getFixedNode())
                .apply(HussarUtils.isNotEmpty(dto.getSlaName()), "SLA_NAME LIKE {0} ESCAPE '/'", "%" + dto.getSlaName() + "%")
                .orderByDesc(CrmSlaRule::getCreateTime);
        IPage<CrmSlaRule> iPage = baseMapper.selectPage(pages, queryWrapper);
        // The result page is built by hand so it can hold view objects. With no records, total,
        // records and page count keep the defaults of a new Page.
        IPage<CrmSlaRulePageVO> result = new Page<>();
        result.setCurrent(iPage.getCurrent());
        result.setSize(iPage.getSize());
        if (HussarUtils.isNotEmpty(iPage.getRecords())) {
            List<CrmSlaRulePageVO> list = BeanUtil.copy(iPage.getRecords(), CrmSlaRulePageVO.class);
            List<Long> slaIdList =iPage.getRecords().stream().map(CrmSlaRule::getSlaId).collect(Collectors.toList());
            // All links for the page come from one query. Rows without a flowId are dropped, and
            // the rest are joined per rule: rule 7 with flows A and B maps to "A,B".
            List<CrmSlaFlowDto> slaFlowList = crmSlaFlowService.getCrmSlaFlowListBySlaIdList(slaIdList);
            //根据slaId 进行分组，然后将每组中的数据中的flowName 调用 Collector.joining(",")进行拼接。
            Map<Long, String> flowNameMap = slaFlowList
                    .stream().filter(sla -> HussarUtils.isNotEmpty(sla.getFlowId()))
                    .collect(Collectors.groupingBy(CrmSlaFlowDto::getSlaId, Collectors.mapping(CrmSlaFlowDto::getFlowName, Collectors.joining(","))));
            for (CrmSlaRulePageVO crmSlaRulePageVO : list) {
                // A rule with no linked flow gets null, since the map has no key for it.
                crmSlaRulePageVO.setApplicableFlow(flowNameMap.get(crmSlaRulePageVO.getSlaId()));
            }
            result.setTotal(iPage.getTotal());
            result.setRecords(list);
            result.setPages(iPage.getPages());
        }
        return result;
    }

    @Override
    @DSTransactional
    public Boolean addCrmSlaRule(CrmSlaRuleDto dto) {
        // The id is generated before saving so that each copied link row can carry it as slaId,
        // next to its own generated slaFlowId.
        CrmSlaRule crmSlaRule = BeanUtil.copy(dto, CrmSlaRule.class);
        Long slaId = CommonUtils.generateAssignId();
        crmSlaRule.setSlaId(slaId);
        List<CrmSlaFlow> flowList = BeanUtil.copy(dto.getFlowList(), CrmSlaFlow.class);
        for (CrmSlaFlow crmSlaFlow : flowList) {
            crmSlaFlow.setSlaFlowId(CommonUtils.generateAssignId());
            crmSlaFlow.setSlaId(slaId);
        }
        boolean flag = save(crmSlaRule);
        // Links are inserted only after the rule insert succeeds. An exception in either step
        // rolls back both.
        if (flag) {
            crmSlaFlowService.saveBatch(flowList);
        }
        return flag;
    }

    @Override
    public CrmSlaRuleDetailVO getCrmSlaRuleBySlaId(Long slaId) {
        CrmSlaRule crmSlaRule = getById(slaId);
        CrmSlaRuleDetailVO crmSlaRuleDetailVO = new CrmSlaRuleDetailVO();
        BeanUtil.copyProperties(crmSlaRule, crmSlaRuleDetailVO);
        // Links come from the same batch query the list uses, given a one-element id list.
        List<CrmSlaFlowDto> slaFlowList = crmSlaFlowService.getCrmSlaFlowListBySlaIdList(Collections.singletonList(slaId));
        crmSlaRuleDetailVO.setFlowList(slaFlowList);
        return crmSlaRuleDetailVO;
    }

    @Override
    @DSTransactional
    public Boolean editCrmSlaRule(CrmSlaRuleDto dto) {
        Long slaId = dto.getSlaId();
        AssertUtil.isNotNull(slaId, "SLA配置ID不可为空");
        CrmSlaRule crmSlaRule = BeanUtil.copy(dto, CrmSlaRule.class);
        List<CrmSlaFlow> flowList = BeanUtil.copy(dto.getFlowList(), CrmSlaFlow.class);
        List<Long> slaFlowIdList = new ArrayList<>();
        // Links without an id are new and get one. Links with an id are existing rows to keep, and
        // their ids form the keep list.
        for (CrmSlaFlow crmSlaFlow : flowList) {
            if (HussarUtils.isEmpty(crmSlaFlow.getSlaFlowId())) {
                crmSlaFlow.setSlaFlowId(CommonUtils.generateAssignId());
            } else {
                slaFlowIdList.add(crmSlaFlow.getSlaFlowId());
            }
            crmSlaFlow.setSlaId(slaId);
        }
        boolean flag = updateById(crmSlaRule);
        if (flag) {
           // The delete removes this rule's rows that are missing from the keep list, so it must
           // run before the save. Otherwise the newly inserted rows, which are not in that list,
           // would be deleted too. An empty keep list removes every old link. The batch save then
           // inserts the new ids and updates the kept ones.
           crmSlaFlowService.deleteSlaFlowBySlaIdAndNotInId(slaId, slaFlowIdList);
           crmSlaFlowService.saveOrUpdateBatch(flowList);
        }
        return flag;
    }

    @Override
    @DSTransactional
    public Boolean deleteCrmSlaRule(List<Long> slaList) {
        // Link rows are removed only when at least one rule row was removed, matched by the same
        // id list.
        boolean flag = removeByIds(slaList);
        if (flag) {
            crmSlaFlowService.deleteSlaFlowBySlaIdList(slaList);
        }
        return flag;
    }

    /**
     * 根据节点id获取停留时长
     * @param nodeId
     * @param isNextNode
     * @return
     */
    @Override
    public Integer getDwellTimeByNodeId(Long flowId, Long nodeId, String isNextNode) {
        // "1" asks for the dwell time of the node after nodeId, so nodeId is replaced by the next
        // node's id. If that id is null, the result is null.
        if ("1".equals(isNextNode)) {
            CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(flowId, nodeId);
            nodeId = nextNode.getNodeId();
        }
        if (nodeId == null) {
            return null;
        }
        // A page of size one limits the query to its first row. No row yields null.
        Page<Integer> page = new Page<>(1, 1);
        List<Integer> list = baseMapper.getDwellTimeByNodeId(page, flowId, nodeId);
        return HussarUtils.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * 根据流程id批量获取停留时长
     * @param flowIdList
     * @return
     */
    @Override
    public Map<String, CrmSlaDto> getDwellTimeByFlowIds(List<Long> flowIdList) {
        // An empty or null id list returns an empty map without querying.
        if (HussarUtils.isEmpty(flowIdList)) {
            return new HashMap<>();
        }
        List<CrmSlaDto> list = baseMapper.getDwellTimeByFlowIds(flowIdList);
        // Rows are keyed by flowId&fixedNode, so flow 12 and node 3 give "12&3". Where several
        // rows share a key, the one with the latest createTime wins. Optional::get cannot fail,
        // since each group holds at least one row.
        Map<String, CrmSlaDto> result = list.stream()
                .collect(Collectors.groupingBy(s -> s.getFlowId() + "&" + s.getFixedNode(), Collectors.collectingAndThen(Collectors.maxBy(Comparator.comparing(CrmSlaDto::getCreateTime)), Optional::get)));
        return result;
    }
}
