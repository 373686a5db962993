/*
 * Exposes three POST endpoints under /crm/mydhf/crmCsatSurveyCust for the satisfaction follow-up
 * survey customer table, each reading a JSON body and returning the service's ApiResponse
 * unchanged. Two endpoints return a page of rows with a total count, and one returns aggregate
 * column values. The audit annotation records all three as query events. The controller holds no
 * logic of its own, so paging, ordering, filtering and error wrapping all happen in the service.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustCrmcsatsurveycustdataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustTotalQuery;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.service.CrmCsatSurveyCustService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.vo.CrmCsatSurveyCustPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

 /**
* <p>
* 满意度回访调查对象表 前端控制器
* </p>
*/
@RestController("crm.mydhf.crmcsatsurveycust.CrmCsatSurveyCustController")
@AuditLog(moduleName = "满意度回访调查对象表")
@RequestMapping("/crm/mydhf/crmCsatSurveyCust")
public class CrmCsatSurveyCustController extends HussarBaseController<CrmCsatSurveyCust, CrmCsatSurveyCustService> {

    /**
     * 日志：生成API调试用
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveyCustController.class);

    /**
     * All three endpoints delegate through this injected field, which holds the bean implementing
     * CrmCsatSurveyCustService.
     */
    @Autowired
    private CrmCsatSurveyCustService crmCsatSurveyCustService;

    /**
     * 生成列表页面数据： 分页方法
     */
    @AuditLog(moduleName = "满意度回访调查对象表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmCsatSurveyCustPageVO> hussarQueryPage(@RequestBody Page<CrmCsatSurveyCust> page) {
        // The service reads only current, size and the order items of the posted page. Any records
        // or total sent in the body are ignored, because a fresh Page is built from those fields.
        return crmCsatSurveyCustService.hussarQueryPage(page);
    }
    /**
     * 生成列表页面数据： 分页方法
     */
    @AuditLog(moduleName = "满意度回访调查对象表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCsatSurveyCustCondition_1Page")
    public ApiResponse<CrmCsatSurveyCustPageVO> hussarQuerycrmCsatSurveyCustCondition_1Page(@RequestBody CrmCsatSurveyCustCrmcsatsurveycustdataset1 crmcsatsurveycustdataset1) {
        // The posted DTO carries the paging fields (current, size, orders) and is also handed
        // whole to the custom mapper query as a named parameter.
        return crmCsatSurveyCustService.hussarQuerycrmCsatSurveyCustCondition_1Page(crmcsatsurveycustdataset1);
    }
    /**
     * 生成列表合计数据： 合计方法
     */
    @AuditLog(moduleName = "满意度回访调查对象表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("totalCalculate")
    public ApiResponse<CrmCsatSurveyCustPageVO> totalCalculate(@RequestBody CrmCsatSurveyCustTotalQuery crmCsatSurveyCustTotalQuery){
        // Returns aggregate values in columnFields rather than rows. The posted object supplies
        // the condition list that restricts which rows are aggregated.
        return crmCsatSurveyCustService.totalCalculate(crmCsatSurveyCustTotalQuery);
    }

}
