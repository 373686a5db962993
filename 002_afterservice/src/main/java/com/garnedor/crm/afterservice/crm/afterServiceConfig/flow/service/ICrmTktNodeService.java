package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNode;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * Flow nodes. The default list for a service type comes back already ordered. The not-in delete
 * keeps the listed node ids of one flow, and the list variant removes the nodes of whole flows.
 */
public interface ICrmTktNodeService extends HussarService<CrmTktNode> {
    /**
     * 服务类型根据初始化一组有顺序的服务阶段节点
     * @param serviceType 入口服务类型
     * @return 服务阶段节点
     */
    List<CrmTktNodeDto> getDefaultNodeListByServiceType(String serviceType);

    /**
     * 根据流程id删除不在节点id集合中的业务流程中节点数据
     *
     * @param flowId 流程id
     * @param nodeIdList 业务流程中节点id集合
     * @return 删除结果
     */
    boolean deleteFlowtNodeByFlowIdAndNotInId(Long flowId, List<Long> nodeIdList);

    /**
     * 根据流程ids删除业务流程中节点数据
     *
     * @param flowIdList 流程ids
     * @return 删除结果
     */
    boolean deleteFlowNodeByFlowIdList(List<Long> flowIdList);
}
