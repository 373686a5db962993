package com.garnedor.crm.transaction.bid.zcbid.service;

import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.bid.zcbid.dto.ZcbidDto;
import com.garnedor.crm.transaction.bid.zcbid.model.Zcbid;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 投标审批 服务类
 * </p>
 *
 */
public interface ZcbidService extends HussarService<Zcbid> {

    /**
     * 表单查询
     */
    ApiResponse<Zcbid> formQuery(String id);

    /**
     * 流程表单提交
     */
    ApiResponse<String> flowFormSubmit(ZcbidDto zcbidDto);

    /**
     * 提交后的业务处理
     */
    void formsubmit(ZcbidDto zcbidDto, String businessKey);

    /**
     * 驳回上一节点
     */
    ApiResponse<String> prevNodeReject(ZcbidDto zcbidDto);

    /**
     * 驳回到任意节点
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);

    /**
     * 保存并发起流程
     */
    ApiResponse<ResultProcessVO> flowFormSaveStart(ZcbidDto zcbidDto);

    /**
     * 发起流程实例
     */
    ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefinitionKey, String businessKey, Integer securityLevel);

    /**
     * 新增或修改
     */
    ApiResponse<String> insertOrUpdate(Zcbid zcbid);

    /**
     * 操作权限
     */
    OperateVo operate(Long bidId);
}
