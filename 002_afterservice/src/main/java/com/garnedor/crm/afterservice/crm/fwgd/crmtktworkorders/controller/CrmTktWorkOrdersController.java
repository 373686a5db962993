/*
 * Exposes work-order queries, totals, a single-order form lookup and a save under
 * /crm/fwgd/crmTktWorkOrders. Each handler passes its body or parameter unchanged to
 * CrmTktWorkOrdersService and returns that service's ApiResponse as it is, so filtering, paging,
 * totals and validation all happen in the service. Each handler has its own AuditLog: the queries
 * are logged as QUERY events and the save as an INSERT. Further endpoints come from
 * HussarBaseController.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersCrmtktworkordersdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersSelectCondition;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersTotalQuery;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.service.CrmTktWorkOrdersService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.vo.CrmTktWorkOrdersPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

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
 * <p>
 * 工单信息表 Controller
 * </p>
 */
@RestController(value = "crm.fwgd.crmtktworkorders.CrmTktWorkOrdersController")
@AuditLog(moduleName = "工单信息表")
@RequestMapping("/crm/fwgd/crmTktWorkOrders")
public class CrmTktWorkOrdersController extends HussarBaseController<CrmTktWorkOrders, CrmTktWorkOrdersService> {
    private static final Logger logger = LoggerFactory.getLogger(CrmTktWorkOrdersController.class);

    /**
     * Field-injected by Spring; every handler calls through this reference, so code that builds
     * the controller by hand must set it first.
     */
    @Autowired
    private CrmTktWorkOrdersService crmTktWorkOrdersService;

    /**
     * 根据分页传递参数分页查询信息(需要引入Page插件)
     *
     * @param page 分页条件
     * @return 封装所有信息的分页对象
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryPage")
    public ApiResponse<CrmTktWorkOrdersPageVO> hussarQueryPage(@RequestBody Page<CrmTktWorkOrders> page) {
        // Jackson builds the Page from the JSON body, so paging values such as current and size
        // reach the service exactly as the client sent them.
        return crmTktWorkOrdersService.hussarQueryPage(page);
    }

    /**
     * 普通查询获取信息
     *
     * @return 封装所有信息的对象列表
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuery")
    public ApiResponse<CrmTktWorkOrdersPageVO> hussarQuery() {
        // Takes no input, so the result depends only on what hussarQuery does inside the service.
        return crmTktWorkOrdersService.hussarQuery();
    }

    /**
     * 根据传递参数分页查询信息(需要引入Page插件)
     *
     * @param crmTktWorkOrdersSelectCondition 筛选条件
     * @return 封装所有信息的分页对象
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "ConditionFilterPage")
    public ApiResponse<CrmTktWorkOrdersPageVO> ConditionFilterPage(@RequestBody CrmTktWorkOrdersSelectCondition crmTktWorkOrdersSelectCondition) {
        // Path matching is case-sensitive, so clients must call ConditionFilterPage with a capital
        // C; paging is applied by the service.
        return crmTktWorkOrdersService.ConditionFilterPage(crmTktWorkOrdersSelectCondition);
    }

    /**
     * 根据传递参数查询信息
     *
     * @param crmTktWorkOrdersSelectCondition 筛选条件
     * @return 封装所有信息的分页对象
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "ConditionFilter")
    public ApiResponse<CrmTktWorkOrdersPageVO> ConditionFilter(@RequestBody CrmTktWorkOrdersSelectCondition crmTktWorkOrdersSelectCondition) {
        // Takes the same condition body as ConditionFilterPage but calls the service's unpaged
        // variant.
        return crmTktWorkOrdersService.ConditionFilter(crmTktWorkOrdersSelectCondition);
    }

    /**
     * 图表查询统计
     *
     * @param crmTktWorkOrdersTotalQuery 总计查询对象
     * @return 数据总计信息
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "总计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("totalCalculate")
    public ApiResponse<CrmTktWorkOrdersPageVO> totalCalculate(@RequestBody CrmTktWorkOrdersTotalQuery crmTktWorkOrdersTotalQuery) {
        // The totals come back in the same page VO type that the table queries use.
        return crmTktWorkOrdersService.totalCalculate(crmTktWorkOrdersTotalQuery);
    }

    /**
     * 表单查询
     *
     * @param workOrderId 查询条件
     * @return 工单详情
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmTktWorkOrders> formQuery(@RequestParam(name = "id") String workOrderId) {
        // Bound from the required query parameter "id", so formQuery?id=42 passes "42". Spring
        // rejects a request without id before this method runs. The value stays a String, so
        // parsing and not-found handling fall to the service.
        return crmTktWorkOrdersService.formQuery(workOrderId);
    }

    /**
     * 根据传递参数分页查询信息(需要引入Page插件)
     *
     * @param crmtktworkordersdataset1 入参
     * @return 封装所有信息的分页对象
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuerycrmTktWorkOrdersCondition_1Page")
    public ApiResponse<CrmTktWorkOrdersPageVO> hussarQuerycrmTktWorkOrdersCondition_1Page(@RequestBody CrmTktWorkOrdersCrmtktworkordersdataset1 crmtktworkordersdataset1) {
        // The mapped path repeats the method name exactly, including the underscore and mixed
        // case, and the DTO body is forwarded unchanged.
        return crmTktWorkOrdersService.hussarQuerycrmTktWorkOrdersCondition_1Page(crmtktworkordersdataset1);
    }

    /**
     * Logged as an INSERT event even when the call ends up updating; the service decides whether a
     * given body inserts or updates and supplies the returned String.
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmTktWorkOrders crmTktWorkOrders){
        return crmTktWorkOrdersService.insertOrUpdate(crmTktWorkOrders);
    }
}
