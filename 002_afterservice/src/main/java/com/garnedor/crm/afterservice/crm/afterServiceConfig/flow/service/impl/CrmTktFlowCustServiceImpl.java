/*
 * Reads and deletes the customer rows linked to service flows, with each call building a fresh
 * QueryWrapper keyed on the flow id column. The two reads go through the injected
 * crmTktFlowCustMapper, while the two deletes use the inherited remove. Both paths are mapped by
 * CrmTktFlowCustMapper.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao.CrmTktFlowCustMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlowCust;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowCustService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CrmTktFlowCustServiceImpl extends HussarBaseServiceImpl<CrmTktFlowCustMapper, CrmTktFlowCust> implements ICrmTktFlowCustService {

    @Resource
    private CrmTktFlowCustMapper crmTktFlowCustMapper;

    @Override
    public List<CrmTktFlowCust> getCrmFlowCustListByFlowId(Long flowId) {
        QueryWrapper<CrmTktFlowCust> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmTktFlowCust::getFlowId, flowId);
        return crmTktFlowCustMapper.selectList(queryWrapper);
    }

    @Override
    public List<CrmTktFlowCust> getCrmFlowCustListByFlowIdList(List<Long> flowIdList) {
        QueryWrapper<CrmTktFlowCust> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(CrmTktFlowCust::getFlowId, flowIdList);
        return crmTktFlowCustMapper.selectList(queryWrapper);
    }

    @Override
    public boolean deleteFlowCustByFlowIdAndNotInId(Long flowId, List<Long> flowCustIdList) {
        QueryWrapper<CrmTktFlowCust> queryWrapper = new QueryWrapper<>();
        // The notIn filter is added only when flowCustIdList is non-empty, so an empty list
        // deletes every customer row of the flow. Otherwise the listed ids survive: for flow 7
        // with [1, 2], all of its rows except ids 1 and 2 are removed.
        queryWrapper.lambda().eq(CrmTktFlowCust::getFlowId, flowId)
                .notIn(HussarUtils.isNotEmpty(flowCustIdList), CrmTktFlowCust::getFlowCustId, flowCustIdList);
        return remove(queryWrapper);
    }

    @Override
    public boolean deleteFlowCustByFlowIdList(List<Long> flowIdList) {
        QueryWrapper<CrmTktFlowCust> queryWrapper = new QueryWrapper<>();
        // All customer rows of every listed flow are removed in one delete, with no id filter.
        queryWrapper.lambda().in(CrmTktFlowCust::getFlowId, flowIdList);
        return remove(queryWrapper);
    }
}
