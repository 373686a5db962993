package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktAcceptRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktReceiveRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.UserInfoDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderAssociativeQueryDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderNumberDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderDetailVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderPageVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderCountVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model.CrmTktDispatchRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersCrmtktworkordersdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 服务工单 服务类
 */
public interface CrmWorkOrderService extends HussarService<CrmTktWorkOrders> {

    /**
     * 服务工单数量
     * @param paramDto 参数
     * @return 数量
     */
    List<WorkOrderCountVO> getWorkOrderCount(CrmWorkOrderParamDto paramDto);

    /**
     * 服务工单联想查询
     * @param dto 参数
     * @return 结果
     */
    List<AssociativeQueryVo> associativeQueryNew(WorkOrderAssociativeQueryDto dto);

    /**
     * 服务工单查询-获取服务工单列表
     * @param crmTktWorkOrdersCrmtktworkordersdataset1 查询参数
     * @return 服务工单列表
     */
    CrmWorkOrderPageVO hussarQuerycrmTktWorkOrdersCondition_1Page(CrmTktWorkOrdersCrmtktworkordersdataset1 crmTktWorkOrdersCrmtktworkordersdataset1);

    /**
     * 服务工单导出
     * @param response 响应
     * @param crmTktWorkOrdersCrmtktworkordersdataset1 查询参数
     */
    String workOrderExport(HttpServletResponse response,CrmTktWorkOrdersCrmtktworkordersdataset1 crmTktWorkOrdersCrmtktworkordersdataset1);
    /**
     * 获取工单信息
     * @param woId 服务工单ID
     * @return 工单信息
     */
    CrmWorkOrderDetailVO getByWoId(Long woId);

    /**
     * 服务工单操作图标
     * @param woId 服务工单ID
     * @return 操作权限信息
     */
    OperateVo isOperate(Long woId);

    /**
     * 是否有按钮图标的权限
     * @param woId 服务工单ID
     * @param functionCode 功能编码
     * @return true 有 / false 没有权限
     */
    boolean isOperateBtn(Long woId, String functionCode ,Long nodeNow);

    /**
     * 查看权限判断
     *
     * @param woId   关联ID
     * @param nodeNow 节点ID
     * @return true有权限/false没有权限
     */
    boolean checkPermission(Long woId, Long nodeNow);

    /**
     * 获取详情
     * @param paramDto 详情参数
     * @return 详情
     */
    CrmWorkOrderDetailVO getDetail(WorkOrderQueryParamDto paramDto);
    
    /**
     * 新增修改服务工单
     * @param dto 服务工单 dto
     * @return 操作结果集
     */
    ApiResponse<String> insertOrUpdate(CrmWorkOrderDto dto);

    /**
     * 获取最大工单编号
     * @param prefixTimeList 查询列表
     * @return 结果
     */
    List<WorkOrderNumberDto> getMaxOrderNumberList(List<String> prefixTimeList);

    /**
     * 草稿和打回重新提交的二次编辑删除
     * @param paramDto 删除参数
     * @return 是否删除成功
     */
    boolean deleteWorkOrder(CrmWorkOrderParamDto paramDto);

    /**
     * 提交后撤回
     * @param paramDto 删除参数
     * @return 是否操作成功
     */
    boolean withdraw(CrmWorkOrderParamDto paramDto);

    /**
     * 待指派状态点击指派按钮
     *
     * @param dto
     * @return 是否成功
     */
    boolean dispatchOrders(UserInfoDto dto);

    /**
     * 审核
     * @param dto 参数
     * @return 是否通过
     */
    boolean pass(CrmWorkOrderParamDto dto);

    /**
     * 打回重新提交
     * @param dto 参数
     * @return 是否成功
     */
    boolean notPass(CrmWorkOrderParamDto dto);
    
    /**
     * 忽略结束
     *
     * @param dto 参数
     * @return 是否成功
     */
    boolean close(CrmTktReceiveRecordsDto dto);

    /**
     * 是否支持申请物料
     * @param woId 工单Id
     * @param nodeNow 节点ID
     * @return true 是 false 否
     */
    boolean getIsApplyMaterial(Long woId, Long nodeNow);


    /**
     * 接单
     */
    boolean accept(CrmTktReceiveRecordsDto dto);


    /**
     * 拒单
     */
    boolean reject(CrmTktReceiveRecordsDto dto);


    /**
     * 转交
     */
    boolean transfer(UserInfoDto dto);


    /**
     * 处理结果上传
     */
    boolean resultUpload(CrmTktAcceptRecordsDto dto);


    /**
     * 重新作业
     * @param dto 结果
     * @return 结果
     */
    boolean restart(CrmWorkOrderParamDto dto);

    /**
     * 确认处理
     *  @param dto 参数
     * @return 结果 true false
     */
    boolean confirm(CrmWorkOrderParamDto dto);


    /**
     * 确认关闭
     * @param dto 参数
     * @return 结果
     */
    boolean confirmClose(CrmWorkOrderParamDto dto);

    /**
     * 获取分配信息
     */
    CrmTktDispatchRecords getDispatcher(Long woId,Integer correctionCount);

    /**
     * Sends a notification about the given work order for the given function code and reason. The acting
     * user is passed in by the caller and is not read inside this signature, so the caller chooses
     * which user the message is tied to.
     */
    void sendMessage(CrmTktWorkOrders workOrder, String code, String reason, SecurityUser user);
}
