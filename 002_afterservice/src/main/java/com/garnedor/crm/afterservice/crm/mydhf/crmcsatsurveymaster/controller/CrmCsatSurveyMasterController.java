/*
 * Exposes REST endpoints under /crm/mydhf/crmCsatSurveyMaster for reading and saving satisfaction
 * survey master records and their child rows. Each handler is audit-logged and hands its input
 * straight to CrmCsatSurveyMasterService, returning that service's ApiResponse unchanged. The
 * injected service is the controller's only shared state, and paging, filtering and persistence
 * all happen there. ShowConfig is the one handler that reshapes its input first, turning
 * comma-separated text into a list.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyCustIncrementDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterCrmcsatsurveydataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterIncrementDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterPageDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMaster;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyMasterService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyCustVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterFormVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterPageVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterSlavePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import java.util.Arrays;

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
 * 满意度回访表主子表 前端控制器
 * </p>
 *
 */
@RestController("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyMasterController")
@RequestMapping("/crm/mydhf/crmCsatSurveyMaster")
@AuditLog(moduleName = "满意度回访表主子表")
public class CrmCsatSurveyMasterController {
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveyMasterController.class);

    /**
     * Spring fills this field by field injection. Every endpoint below delegates to it, so the
     * controller cannot serve requests without it.
     */
    @Autowired
    private CrmCsatSurveyMasterService crmCsatSurveyMasterService;

    /**
     * 表格查询(分页)
     *
     * @param page 分页对象
     * @return 分页数据
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryPage")
    public ApiResponse<CrmCsatSurveyMasterPageVO> hussarQueryPage(@RequestBody Page<CrmCsatSurveyMaster> page) {
        // The request body binds to a MyBatis-Plus Page, which carries the requested page number
        // and size. It goes to the service as is, and the service fills in the records and total.
        return crmCsatSurveyMasterService.hussarQueryPage(page);
    }

    /**
     * 表单单一条查询
     *
     * @param id 主键id
     * @return 表单详情
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmCsatSurveyMaster> formQuery(@RequestParam(value = "id") String id) {
        // The GET and POST handlers share the path "formQuery", and Spring picks between them by
        // HTTP method. This GET form needs the id query parameter, because @RequestParam defaults
        // to required, so a request without it is rejected before this line runs.
        return crmCsatSurveyMasterService.formQuery(id);
    }

    /**
     * 表单查询(Plus)
     *
     * @param crmCsatSurveyMasterPageDTO 对象
     * @return 表单详情
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "formQuery")
    public ApiResponse<CrmCsatSurveyMasterFormVO> formQuery(@RequestBody CrmCsatSurveyMasterPageDTO crmCsatSurveyMasterPageDTO) {
       // The POST form of "formQuery" reads its conditions from a JSON body instead of a query
       // parameter. It returns a form view object rather than the bare entity.
       return crmCsatSurveyMasterService.formQuery(crmCsatSurveyMasterPageDTO);
    }

    /**
     * 表格查询
     *
     * @return 列表数据
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuery")
    public ApiResponse<CrmCsatSurveyMasterPageVO> hussarQuery() {
        // Takes no conditions or paging, so the result is whatever the service's unfiltered query
        // returns in one response.
        return crmCsatSurveyMasterService.hussarQuery();
    }

    /**
     * 子表分页查询
     *
     * @param crmCsatSurveyCustIncrementDTO 查询条件
     * @return 表格分页数据
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "子表分页查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("crmCsatSurveyCustSlaveQuery")
    public ApiResponse<CrmCsatSurveyMasterSlavePageVO<CrmCsatSurveyCustVO>> crmCsatSurveyCustSlaveQuery(@RequestBody CrmCsatSurveyCustIncrementDTO crmCsatSurveyCustIncrementDTO) {
        // Queries child-table rows, with the body DTO supplying both the conditions and the
        // paging. The rows come back wrapped in a slave-page view object typed to
        // CrmCsatSurveyCustVO.
        return crmCsatSurveyMasterService.crmCsatSurveyCustSlaveQuery(crmCsatSurveyCustIncrementDTO);
    }

    /**
     * 表单新增或修改
     *
     * @param crmCsatSurveyMasterIncrementDTO 参数对象
     * @return 执行结果
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "insertOrUpdatePlus")
    public ApiResponse<String> insertOrUpdatePlus(@RequestBody CrmCsatSurveyMasterIncrementDTO crmCsatSurveyMasterIncrementDTO) {
        // A single endpoint serves both insert and update, and the service decides which one
        // applies. The audit annotation records the event as INSERT in either case.
        return crmCsatSurveyMasterService.insertOrUpdatePlus(crmCsatSurveyMasterIncrementDTO);
    }

    /**
     * 数据展示查询
     *
     * @param inValues 查询条件
     * @return 视图对象列表
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "/ShowConfig")
    public ApiResponse<CrmCsatSurveyMasterPageVO> ShowConfig(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // A missing inValues becomes the empty string through defaultValue, so equals never runs
        // on null, and an empty value reaches the service as null. Otherwise "a,b" becomes
        // ["a","b"], while "a,,b" keeps an empty middle element. A trailing comma adds nothing,
        // because String.split drops trailing empty strings. Arrays.asList returns a fixed-size
        // list, so the service cannot add elements to it or remove them.
        return crmCsatSurveyMasterService.ShowConfig((inValues.equals("")) ? null : Arrays.asList(inValues.split(",")));
    }

    /**
     * 表格查询
     *
     * @param crmcsatsurveydataset1 查询条件
     * @return 列表数据
     */
    @AuditLog(moduleName = "满意度回访表主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuerycrmCsatSurveyCondition_1Page")
    public ApiResponse<CrmCsatSurveyMasterPageVO> hussarQuerycrmCsatSurveyCondition_1Page(@RequestBody CrmCsatSurveyMasterCrmcsatsurveydataset1 crmcsatsurveydataset1) {
        // The body binds to the dataset condition object, which is passed through to the service's
        // paged query.
        return crmCsatSurveyMasterService.hussarQuerycrmCsatSurveyCondition_1Page(crmcsatsurveydataset1);
    }
}
