package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlowCust;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * Customer links of a service flow. In deleteFlowCustByFlowIdAndNotInId the id list names the rows
 * to keep, and the flow's other customer rows are deleted; a null or empty list deletes every row
 * of the flow.
 */
public interface ICrmTktFlowCustService extends HussarService<CrmTktFlowCust> {

    /**
     * 根据流程id查询关联客户数据
     *
     * @param flowId 流程id
     * @return 关联客户数据
     */
    List<CrmTktFlowCust> getCrmFlowCustListByFlowId(Long flowId);

    /**
     * 根据流程ids查询关联客户数据
     *
     * @param flowIdList 流程ids
     * @return 关联客户数据
     */
    List<CrmTktFlowCust> getCrmFlowCustListByFlowIdList(List<Long> flowIdList);

    /**
     * 根据流程id删除不在客户id集合中的业务流程中客户数据
     *
     * @param flowId 流程id
     * @param flowCustIdList 业务流程中客户id集合
     * @return 删除结果
     */
    boolean deleteFlowCustByFlowIdAndNotInId(Long flowId, List<Long> flowCustIdList);

    /**
     * 根据流程ids删除业务流程中客户数据
     *
     * @param flowIdList 流程ids
     * @return 删除结果
     */
    boolean deleteFlowCustByFlowIdList(List<Long> flowIdList);
}
