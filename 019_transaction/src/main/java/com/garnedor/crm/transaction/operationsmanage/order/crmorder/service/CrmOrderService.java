/*
 * Declares the service contract for orders: paged and conditional queries over CrmOrder, saving a
 * form with or without starting an approval flow, the flow's review and initial-node rejection
 * steps, querying an order's product lines, and order-level actions such as abandoning, logically
 * deleting and reporting execution counts. Most methods wrap results in ApiResponse, while
 * selectOrderExecution, associativeQuery and operate return bare values. Flow methods come in two
 * sets, one taking CrmOrderDto and one taking CrmOrderFlowIncrementDTO. In each set a
 * save-and-start call sits beside separate review and reject calls, keyed by a business key or a
 * task id.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.OrderProductCountDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderCrmorderdataset1;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderFlowIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderProductIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrder;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderPageVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderProductVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderSlavePageVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.OrderExecutionVo;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.OrderProductCountVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface CrmOrderService extends HussarService<CrmOrder> {

    /**
     * 条件分页查询crmOrder
     */
    public ApiResponse<CrmOrderPageVO> hussarQueryPage(Page<CrmOrder> page);

    /**
     * Same return type as hussarQueryPage, but takes all its input as one CrmOrderCrmorderdataset1
     * instead of a Page.
     */
    public ApiResponse<CrmOrderPageVO> hussarQuerycrmOrderCondition_1Page(CrmOrderCrmorderdataset1 crmOrderCrmorderdataset1);

    /**
     * Same argument and return types as the method above; the interface fixes no sort order, so
     * the implementation decides it.
     */
    public ApiResponse<CrmOrderPageVO> hussarQuerycrmOrderCondition_1crmOrderSort_1Page(CrmOrderCrmorderdataset1 crmOrderCrmorderdataset1);

    /**
     * 按照表单id查询发起流程申请表
     */
    public ApiResponse<CrmOrder> formQuery(String pkid);

    /**
     * 审核流程
     *
     * @param crmOrderDto    流程信息
     * @param businessKey    业务主键
     */
    public void formsubmit(CrmOrderDto crmOrderDto, String businessKey);

    /**
     * 保存并发起流程
     *
     * @param crmOrderDto 流程信息
     * @return
     */
    public ApiResponse<String> flowFormSubmit(CrmOrderDto crmOrderDto);

    /**
     * form open 的保存方法
     *
     * @param crmOrder
     * @return
     */
    public ApiResponse<String> insertOrUpdate(CrmOrder crmOrder);

    /**
     * Same signature and return type as insertOrUpdate; it sits with the other Plus methods, which
     * work with CrmOrderFlowIncrementDTO.
     */
    public ApiResponse<String> insertOrUpdatePlus(CrmOrder crmOrder);

    /**
     * 审核流程
     *
     * @param crmOrderFlowIncrementDTO 流程数据
     * @param businessKey              业务主键
     */
    void formsubmitPlus(CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO, String businessKey);

    /**
     * 保存并发起流程
     *
     * @param crmOrderFlowIncrementDTO 流程数据
     * @return
     */
    ApiResponse<String> flowFormSubmitPlus(CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO);

    /**
     * 初始节点驳回plus
     *
     * @param crmOrderFlowIncrementDTO 流程数据
     * @return
     */
    ApiResponse<String> initialNodeRejectPlus(CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO);

    /**
     * 初始节点发文调用接口(用于流程驳回等操作)
     *
     * @param taskId
     * @param comment
     * @return
     */
    public ApiResponse<String> initialnoderejectPlus(String taskId, String comment);

    /**
     * 简单嵌套查询crmOrderProduct
     *
     * @return
     */
    public ApiResponse<CrmOrderSlavePageVO<CrmOrderProductVO>> crmOrderProductSlaveQuery(CrmOrderProductIncrementDTO crmOrderProductIncrementDTO);

    /**
     * 初始节点驳回
     *
     * @param crmOrderDto 链接实体
     * @return
     */
    public ApiResponse<String> initialNodeReject(CrmOrderDto crmOrderDto);

    /**
     * 初始节点发文调用接口(用于流程驳回等操作)
     *
     * @param taskId
     * @param comment
     * @return
     */
    public ApiResponse<String> initialnodereject(String taskId, String comment);

    /**
     * Returns a page of OrderProductCountVo built from an OrderProductCountDto, and that DTO comes
     * from the contract package rather than the order package.
     */
    ApiResponse<Page<OrderProductCountVo>> selectOrderProductCount(OrderProductCountDto orderProductCountDto);


    /**
     * 根据订单id查询所属模块
     *
     * @param associativeQueryDto 查询实体
     * @return 所属模块
     */
    List<AssociativeQueryVo> associativeQuery(CrmOrderAssociativeQueryDto associativeQueryDto);

    /**
     * 获取关联数量
     * @param orderId
     * @return
     */
    OrderExecutionVo selectOrderExecution(Long orderId);

    /**
     * 放弃订单
     * @param orderId
     * @return
     */
    ApiResponse<Boolean> orderAbandon(Long orderId);

    /**
     * 逻辑删除订单
     */
    ApiResponse<Boolean> deleteById(Long pkId);

    /**
     * Returns an OperateVo for one order id without the ApiResponse wrapper that deleteById and
     * orderAbandon use, so callers handle it as a bare value.
     */
    OperateVo operate(Long pkId);
}
