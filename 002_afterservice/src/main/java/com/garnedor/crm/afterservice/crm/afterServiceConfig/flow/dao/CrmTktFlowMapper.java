package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlow;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowPageVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 工单流程信息表 Mapper 接口
 * </p>
 *
 */
public interface CrmTktFlowMapper extends HussarMapper<CrmTktFlow> {
    /**
     * 查询流程列表
     * @param page 分页参数
     * @param param 流程管理参数
     */
    List<CrmTktFlowPageVO> getFlowList(@Param("page") Page page, @Param("param") CrmTktFlowParamDto param);

    /**
     * 获取流程详情
     * @param flowId 流程ID
     */
    CrmTktFlowDto getCrmFlowByFlowId(Long flowId);

    /**
     * 根据服务类型和客户信息，查询对应的流程
     * @param page 分页参数
     * @param serviceType 服务类型
     * @param custId 客户ID
     */
    List<CrmTktFlowDto> getCrmFlowByServiceTypeAndCust(@Param("page") Page page, @Param("serviceType") String serviceType, @Param("custId") Long custId);

    /**
     * 根据节点ID获取排序在该节点之前的固定节点
     * @param page 分页参数
     * @param flowId 流程ID
     * @param nodeId 节点ID
     * @return List<CrmTktNodeDto>
     */
    List<CrmTktNodeDto> getPrevFixedNode(@Param("page") Page page, @Param("flowId") Long flowId, @Param("nodeId") Long nodeId);

    /**
     * Returns a single row. MyBatis throws if the query matches more than one node for the flow
     * and code.
     */
    CrmTktNodeDto getNodeByNodeCode(@Param("flowId") Long flowId, @Param("nodeCode") String nodeCode);

    /**
     * The page argument limits how many following nodes come back.
     */
    List<CrmTktNodeDto> getNextNode(@Param("page") Page page, @Param("flowId") Long flowId, @Param("nodeId") Long nodeId);

    /**
     * Takes no arguments and returns a boxed Integer, so callers need a null check before unboxing
     * it.
     */
    Integer getMaxOrder();
}
