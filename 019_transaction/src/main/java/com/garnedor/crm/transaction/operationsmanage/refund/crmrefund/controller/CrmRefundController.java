/*
 * Serves the refund-record (回款) screens over HTTP under /operationsManage/refund/crmRefund, and
 * every handler hands its input straight to the injected CrmRefundService. The paged query, the
 * form query and insert-or-update return the service's own ApiResponse unchanged. The search,
 * void, permission and amount handlers get a plain value from the service and wrap it with
 * ApiResponse.success here. Every handler carries an AuditLog annotation that names its event
 * description and event type. The controller keeps no state of its own beyond the service
 * reference.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.controller;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundCrmrefunddataset1;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.model.CrmRefund;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service.CrmRefundService;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.vo.CrmRefundPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The explicit bean name registers this controller under a package-qualified name rather than the
 * default simple class name. The generic arguments tie the inherited HussarBaseController
 * behaviour to CrmRefund and CrmRefundService.
 */
@RestController("operationsmanage.refund.crmrefund.CrmRefundController")
@AuditLog(moduleName = "回款表")
@RequestMapping("/operationsManage/refund/crmRefund")
public class CrmRefundController extends HussarBaseController<CrmRefund, CrmRefundService> {
    private final static Logger logger = LoggerFactory.getLogger(CrmRefundController.class);

    /**
     *  @Description    crmRefundService服务
     */

    @Autowired
    private CrmRefundService crmRefundService;
    /**
     * 功能描述：表格查询（回款表）
     * @param crmrefunddataset1 crmrefunddataSet对象
     * @Return ApiResponse<CrmRefundPageVO> CrmRefund对象实体封装的ApiResponse
     */
    @AuditLog(moduleName = "回款表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuerycrmRefundCondition_1crmRefundSort_1Page")
    public ApiResponse<CrmRefundPageVO> hussarQuerycrmRefundCondition_1crmRefundSort_1Page(@RequestBody CrmRefundCrmrefunddataset1 crmrefunddataset1){
        // The whole filter object is passed through, so paging (current, size), sort orders and
        // every filter list are interpreted only by the service and the mapper.
        return crmRefundService.hussarQuerycrmRefundCondition_1crmRefundSort_1Page(crmrefunddataset1);
    }
    /**
    * @Description 表单查询（回款表）
    * @param id
    * @Return ApiResponse<CrmRefund>
    */
    @AuditLog(moduleName = "回款表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmRefund> formQuery(@RequestParam("id") String id) {
        // Unlike the other single-record endpoints, the id arrives here as a String rather than a
        // Long, so the service parses it or matches on it as text.
        return crmRefundService.formQuery(id);
    }
    /**
    * @Description 新增或修改（回款表）
    * @param crmRefund
    * @Return ApiResponse<String>
    */
    @AuditLog(moduleName = "回款表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmRefund crmRefund) {
        // One endpoint handles both creating and modifying a record, and the service decides which
        // happens. The audit event is always recorded as INSERT, even when a record is modified.
        return crmRefundService.insertOrUpdate(crmRefund);
    }
    /**
    * @Description  关键词搜索
    * @param crmRefundAssociativeQueryDto
    * @Return ApiResponse<List<AssociativeQueryVo>>
    */
    @PostMapping(value = "associativeQuery")
    @ApiOperation(value = "回款管理智能检索查询条件",notes = "合同管理智能检索查询条件")
    @AuditLog(moduleName = "回款表",eventDesc = "合同管理智能检索查询条件",eventGrade=AuditEventGrade.SERVICE_LOG_TYPE,evnetType= AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody CrmRefundAssociativeQueryDto crmRefundAssociativeQueryDto){
        // The service returns a bare list of suggestions, so it is wrapped in a success response
        // here.
        return ApiResponse.success(crmRefundService.associativeQuery(crmRefundAssociativeQueryDto));
    }
    /**
    * @Description  回款作废
    * @param refundId 回款id
    * @Return ApiResponse<Boolean>
    */
    @GetMapping(value = "refundAbandon")
    @ApiOperation(value="回款作废", notes="回款作废")
    @AuditLog(moduleName = "回款表", eventDesc = "回款作废", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> refundAbandon(@RequestParam("refundId") Long refundId) {
        // refundId is a required Long parameter, so Spring rejects a request that omits it or
        // sends a non-numeric value before the service is called. The Boolean reports the
        // service's outcome for the void operation.
        return ApiResponse.success(crmRefundService.refundAbandon(refundId));
    }
    /**
     * @Description  权限管理
     * @param refundId 回款id
     * @Return ApiResponse<OperateVo>
     */
    @GetMapping("operate")
    @AuditLog(moduleName = "回款表", eventDesc = "权限管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> operate(@RequestParam("refundId") Long refundId) {
        // The OperateVo describes which operations are available on this refund record and is
        // passed back wrapped as a success.
        return ApiResponse.success(crmRefundService.operate(refundId));
    }
    /**
     * 功能描述： 根据回款ID查询对应的回款记录未认领金额
     * @param refundId 回款ID
     * @Return ApiResponse<Double>
     */
    @GetMapping("selectConfirmedAmountByRefundId")
    @AuditLog(moduleName = "回款表", eventDesc = "查询未认领金额", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Double> selectConfirmedAmountByRefundId(@RequestParam("refundId") Long refundId){
        // Returns the Double computed by the service for the given record; the description above
        // calls it the unclaimed amount.
        return ApiResponse.success(crmRefundService.selectConfirmedAmountByRefundId(refundId));
    }
}
