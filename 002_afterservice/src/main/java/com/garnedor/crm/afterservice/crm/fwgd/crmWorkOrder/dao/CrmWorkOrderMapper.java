package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFunction;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderNodeDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderNumberDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderCountVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 工单表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CrmWorkOrderMapper extends HussarMapper<CrmTktWorkOrders> {
    /**
     * 工单总数
     * @param dto 筛选条件
     * @return 工单数量列表
     */
    List<WorkOrderCountVO>  getWorkOrderCount(@Param("param")CrmWorkOrderParamDto dto);
    /**
     * 获取所有服务工单信息
     * @param dto 筛选条件
     * @param page 分页对象
     * @return 分页列表
     */
    List<CrmWorkOrderVO> getAllWorkOrderPage(@Param("page") Page<CrmWorkOrderVO> page, @Param("param")WorkOrderQueryParamDto dto);

    /**
     * 获取我的服务工单信息
     * @param dto 筛选条件
     * @param page 分页对象
     * @return 分页列表
     */
    List<CrmWorkOrderVO> getMyWorkOrderPage(@Param("page") Page<CrmWorkOrderVO> page, @Param("param")WorkOrderQueryParamDto dto);

    /**
     * 服务工单列表
     * @param dto 筛选条件
     * @param page 分页对象
     * @return 分页列表
     */
    List<CrmWorkOrderVO> getWorkOrderList(@Param("page") Page<CrmWorkOrderVO> page, @Param("param")WorkOrderQueryParamDto dto);

    /**
     * 获取最大工单号
     * @param prefixTimeList String
     * @return 最大工单号列表
     */
    List<WorkOrderNumberDto> getMaxOrderNumberList(@Param("prefixTimeList") List<String> prefixTimeList);

    /**
     * 获取文件ID列表
     * @param businessId 业务id
     * @return 文件ID列表
     */
    List<Long> getFileIdListByBusinessId(Long businessId);

    /**
     * 更新业务ID
     * @param businessId 业务id
     * @param fileIdList 附件列表
     * @return 是否更新成功
     */
    boolean updateBusinessIdByFileIdList(List<Long> fileIdList,Long businessId);

    /**
     * 根据类型和流程获取对应权限按钮
     * @param nodeId 节点ID
     * @param type 配置来源
     * @return 权限按钮
     */
    CrmTktFunction getAuthByNodeId(Long nodeId,String type);

    /**
     * 根据类型和流程获取对应权限按钮列表
     * @param nodeIdList 节点ID列表
     * @param type 配置来源
     * @return 权限按钮列表
     */
    List<CrmTktFunction> getAuthByNodeIdList(List<Long> nodeIdList,String type);

    /**
     * 根据工单所属的流程ID获取节点列表
     * @param flowId 流程ID
     * @return 节点列表
     */
    List<WorkOrderNodeDto> getNodeListByFlowId(Long flowId);

    /**
     * 根据节点id查询审核人id
     *
     * @param nodeId 节点id
     * @return 审核人id
     */
    List<Long> selectAuditUserIdByNodeId(@Param("nodeId") Long nodeId);

}
