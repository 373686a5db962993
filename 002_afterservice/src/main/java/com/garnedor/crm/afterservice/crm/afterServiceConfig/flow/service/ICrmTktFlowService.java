package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlow;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktDefaultNodeVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowPageVO;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * Service flows and their ordered stage nodes. Nodes are ordered by order_num. getPrevFixedNode
 * searches backward from the given node id for the nearest fixed node, and getNextNode moves
 * forward from a node id. enableCrmFlow receives only ids, so the caller does not choose whether
 * each flow is switched on or off. getFlowSortList and sortFlow read and save the order of the
 * flows themselves, which is separate from node order.
 */
public interface ICrmTktFlowService extends HussarService<CrmTktFlow> {

    /**
     * 获取服务流程列表-分页
     *
     * @param flowParamDto 查询参数
     * @return 服务流程列表-分页
     */
    IPage<CrmTktFlowPageVO> getCrmFlowList(CrmTktFlowParamDto flowParamDto);

    /**
     * 服务类型根据初始化一组有顺序的服务阶段节点
     * @param serviceType 服务类型
     * @return 服务阶段节点
     */
    CrmTktDefaultNodeVO getDefaultNodeInfoByServiceType(String serviceType);

    /**
     * 新增服务流程
     *
     * @param flowDto 服务流程dto
     * @return 新增结果
     */
    Boolean addCrmFlow(CrmTktFlowDto flowDto);

    /**
     * 根据流程id查询流程信息
     *
     * @param flowId 流程id
     * @return 流程信息
     */
    CrmTktFlowDetailVO getCrmFlowByFlowId(Long flowId);

    /**
     * 编辑服务流程
     *
     * @param flowDto 服务流程dto
     * @return 编辑结果
     */
    Boolean editCrmFlow(CrmTktFlowDto flowDto);

    /**
     * 批量删除服务流程
     *
     * @param flowIdList 服务流程列表
     * @return 批量删除结果
     */
    Boolean deleteCrmFlow(List<Long> flowIdList);

    /**
     * 批量启用或禁用服务流程
     *
     * @param flowIdList 服务流程id集合
     * @return 批量启用或禁用结果
     */
    Boolean enableCrmFlow(List<Long> flowIdList);

    /**
     * 根据服务类型和客户id获取服务流程
     *
     * @param serviceType 服务类型
     * @param custId 客户id
     * @return 服务流程
     */
    CrmTktFlowDto getCrmFlowByServiceTypeAndCust(String serviceType, Long custId);

    /**
     * 根据流程id与某节点的order_num，获取向前最近的固定节点
     *
     * @param flowId 流程id
     * @param nodeId 节点ID
     * @return 固定节点
     */
    CrmTktNodeDto getPrevFixedNode(Long flowId, Long nodeId);

    /**
     * 根据服务流程id与节点编码，获取节点
     *
     * @param flowId 流程id
     * @param nodeCode 节点编码
     * @return 节点
     */
    CrmTktNodeDto getNodeByNodeCode(Long flowId, String nodeCode);

    /**
     * 根据流程id和节点id，找到下一个节点
     * @param flowId 流程id
     * @param nodeId 节点id
     * @return 下一个节点
     */
    CrmTktNodeDto getNextNode(Long flowId, Long nodeId);

    /**
     * 获取服务流程列表
     *
     * @param flowParamDto 查询参数
     * @return 服务流程列表
     */
    List<CrmTktFlowPageVO> getFlowSortList(CrmTktFlowParamDto flowParamDto);

    /**
     * 批量排序流程
     *
     * @param sortFlowList 排序参数
     * @return 保存排序结果
     */
    Boolean sortFlow(CrmTktFlowParamDto sortFlowList);
}
