/*
 * Exposes the service-guarantee REST endpoints under /serviceGuarantee/ServiceGuarantee, and each
 * one hands its bound request data straight to ServiceGuaranteeService. Every endpoint also
 * carries an AuditLog annotation that records the event description and its type: query, insert,
 * update or delete. Most handlers return the service's ApiResponse unchanged. selectGuaranteeList
 * differs: the service returns a bare Page, and the controller wraps it. Id arrays from the
 * request are turned into lists before the service call.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeDto;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.model.ServiceGuarantee;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.service.ServiceGuaranteeService;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.vo.ServiceGuaranteePageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * 前端控制器
 * </p>
 *
 */
@RestController("serviceguarantee.serviceguarantee.ServiceGuaranteeController")
@AuditLog(moduleName = "服务保障")
@RequestMapping(value = "/serviceGuarantee/ServiceGuarantee")
public class ServiceGuaranteeController extends HussarBaseController<ServiceGuarantee, ServiceGuaranteeService> {

    private static final Logger logger = LoggerFactory.getLogger(ServiceGuaranteeController.class);

    /**
     * All handlers go through this injected field rather than through anything inherited from
     * HussarBaseController.
     */
    @Autowired
    private ServiceGuaranteeService serviceGuaranteeService;


    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<ServiceGuaranteePageVO> hussarQuery() {
        // Takes no request input, so the rows and filters in the result come from the service
        // alone.
        return this.serviceGuaranteeService.hussarQuery();
    }


    /**
     * <p>
     * 总计数据
     * </p>
     *
     * @param serviceGuaranteeTotalQuery 服务保障总数查询类
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "总计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("totalCalculate")
    public ApiResponse<ServiceGuaranteePageVO> totalCalculate(@RequestBody ServiceGuaranteeTotalQuery serviceGuaranteeTotalQuery) {
        // The JSON body is bound into ServiceGuaranteeTotalQuery and passed on unchanged. The
        // result uses the same page VO type as the table query.
        return this.serviceGuaranteeService.totalCalculate(serviceGuaranteeTotalQuery);
    }



    /**
     * <p>
     * 新增或修改
     * </p>
     *
     * @param serviceGuarantee entity实体
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody ServiceGuarantee serviceGuarantee) {
        // A single endpoint covers both create and update, and the service decides which applies.
        // The audit entry is typed INSERT even when a record is updated.
        return this.serviceGuaranteeService.insertOrUpdate(serviceGuarantee);
    }

    /**
     * <p>
     * 表单查询
     * </p>
     *
     * @param id
     * @return ApiResponse<ServiceGuarantee>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<ServiceGuarantee> formQuery(@RequestParam(value = "id") String id) {
        // The id parameter is required, so Spring rejects a request without it before this method
        // runs.
        return this.serviceGuaranteeService.formQuery(id);
    }

    /**
     * <p>
     * 批量物理删除
     * </p>
     *
     * @param ids [id集合]
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam(value = "ids") String[] ids) {
        // Arrays.asList wraps the array in a fixed-size list backed by it. Spring splits a
        // comma-separated value, so ids=a,b arrives as ["a","b"]. The audit type here is DELETE,
        // while flagDelete is logged as UPDATE.
        return this.serviceGuaranteeService.deleteCascade(Arrays.asList(ids));
    }
    /**
     * <p>
     * 表格导入
     * </p>
     *
     * @param tableData 表格数据
     * @return ApiResponse<Boolean> 返回导入是否成功信息
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "表格导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/tableSave")
    public ApiResponse<Boolean> tableSave(@RequestBody JSONObject tableData) {
        // The body stays a raw fastjson JSONObject, and the service alone interprets its
        // structure.
        return this.serviceGuaranteeService.tableSave(tableData);
    }

    /**
     * <p>
     * 可编辑表格数据更新
     * </p>
     * @param tableData 前端json数据
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody Increment<ServiceGuarantee> tableData) {
        // Increment carries the edited-table changes for ServiceGuarantee rows. The audit entry is
        // typed INSERT.
        return this.serviceGuaranteeService.editTableSave(tableData);
    }

    /**
     * <p>
     * 批量删除
     * </p>
     *
     * @param ids [id集合]
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam(value = "ids") String[] ids) {
        // Converts the ids the same way as deleteCascade but audits the call as UPDATE. The
        // mapper's flagDelete takes the id list together with an update time.
        return this.serviceGuaranteeService.flagDelete(Arrays.asList(ids));
    }
    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param page 分页数据
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<ServiceGuaranteePageVO> hussarQueryPage(@RequestBody Page<ServiceGuarantee> page) {
        // The JSON body binds MyBatis-Plus paging fields such as current and size.
        return this.serviceGuaranteeService.hussarQueryPage(page);
    }


    /**
     * 查看服务保障列表
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectGuaranteeList")
    @ApiOperation(value = "查看服务保障列表", notes = "查看服务保障列表")
    @AuditLog(moduleName = "服务保障管理", eventDesc = "服务保障管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ServiceGuarantee>> selectGuaranteeList(@RequestBody @ApiParam("服务保障dto") ServiceGuaranteeDto dto) {
        // This handler's audit module name differs from the class-level one. The service returns a
        // plain Page instead of an ApiResponse.
        Page<ServiceGuarantee> page = serviceGuaranteeService.selectGuaranteeList(dto);
        // Always wraps the page as a success. An exception thrown by the service propagates
        // instead of becoming a failure response here.
        return ApiResponse.success(page);
    }

    /**
     * <p>
     * 查询是否本人创建或负责 true:是本人  false：不是本人
     * </p>
     *
     * @param id 获取关联的id
     * @return 结果
     */
    @AuditLog(moduleName = "服务保障", eventDesc = "查询是否本人创建或负责", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("isOwner")
    public ApiResponse<Boolean> isOwner(@RequestParam(value = "id") String id){
        // The id parameter is required. The service decides ownership for that record.
        return this.serviceGuaranteeService.isOwner(id);
    }

}
