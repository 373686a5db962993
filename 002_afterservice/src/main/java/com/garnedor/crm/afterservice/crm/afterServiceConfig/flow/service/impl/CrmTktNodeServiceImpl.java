/*
 * Reads and prunes workflow node rows for a ticket flow. The default-node lookup loads node DTOs
 * with their nested function lists through a custom mapper query, then blanks every node id on
 * nodes and functions before returning them. The two deletes build MyBatis-Plus lambda conditions
 * keyed on flow id and remove matching rows through the inherited remove. Each delete runs under
 * the platform's transactional annotation.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao.CrmTktNodeMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNode;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktNodeService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工单流程节点表 服务实现类
 * </p>
 */
@Service
public class CrmTktNodeServiceImpl extends HussarBaseServiceImpl<CrmTktNodeMapper, CrmTktNode> implements ICrmTktNodeService {

    /**
     * Injected separately from the inherited baseMapper, and only the default-node query uses it.
     */
    @Resource
    private CrmTktNodeMapper crmTktNodeMapper;

    /**
     * <pre>
     * 描述: 根据服务类型获取默认流程的节点信息
     * </pre>
     *
     * @param serviceType
     * @return java.util.List<com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto>
     */
    @Override
    public List<CrmTktNodeDto> getDefaultNodeListByServiceType(String serviceType) {
        List<CrmTktNodeDto> list = crmTktNodeMapper.getDefaultNodeListByServiceType(serviceType);
        for (CrmTktNodeDto crmTktNodeDto : list) {
            // Node ids are cleared so the returned DTOs carry no link to the stored nodes they
            // were read from.
            crmTktNodeDto.setNodeId(null);
            // A node may come back without a function list, so null is checked before iterating.
            if(crmTktNodeDto.getFunctionList() != null){
                for (CrmTktFunctionDto crmTktFunctionDto : crmTktNodeDto.getFunctionList()) {
                    // Each nested function also drops its node id, keeping it consistent with its
                    // now id-less parent node.
                    crmTktFunctionDto.setNodeId(null);
                }
            }
        }
        return list;
    }

    /**
     * <pre>
     * 描述: 根据流程ID，删除不在节点ID列表中的流程节点
     * </pre>
     *
     * @param flowId
     * @param nodeIdList
     * @return boolean
     */
    @HussarTransactional
    @Override
    public boolean deleteFlowtNodeByFlowIdAndNotInId(Long flowId, List<Long> nodeIdList) {
        QueryWrapper<CrmTktNode> queryWrapper = new QueryWrapper<>();
        // The notIn condition is added only when nodeIdList is non-empty. With a null or empty
        // list the filter is just flowId, so every node of the flow is removed. Example: flowId 7
        // with ids [1, 2] keeps nodes 1 and 2 and deletes all other nodes of flow 7.
        queryWrapper.lambda().eq(CrmTktNode::getFlowId, flowId)
                .notIn(HussarUtils.isNotEmpty(nodeIdList), CrmTktNode::getNodeId, nodeIdList);
        // remove reports true only when at least one row was deleted, so false can simply mean
        // nothing matched.
        return remove(queryWrapper);
    }

    /**
     * <pre>
     * 描述: 根据流程Id列表，删除流程节点表
     * </pre>
     *
     * @param flowIdList
     * @return boolean
     */
    @HussarTransactional
    @Override
    public boolean deleteFlowNodeByFlowIdList(List<Long> flowIdList) {
        QueryWrapper<CrmTktNode> queryWrapper = new QueryWrapper<>();
        // flowIdList goes into the IN condition with no emptiness guard, unlike the method above,
        // so callers should pass a non-empty list.
        queryWrapper.lambda().in(CrmTktNode::getFlowId, flowIdList);
        return remove(queryWrapper);
    }
}
