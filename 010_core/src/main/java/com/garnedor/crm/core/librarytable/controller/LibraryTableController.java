/*
 * Exposes two HTTP endpoints under /libraryTable that let a page read and save its table-column
 * settings. Each handler passes its inputs straight to the injected service and returns that
 * service's ApiResponse unchanged, so any filtering, validation or persistence happens in the
 * service. Both calls are recorded through the audit annotation, the read as a query event and the
 * save as an insert event.
 */
package com.garnedor.crm.core.librarytable.controller;

import com.garnedor.crm.core.librarytable.model.LibraryTable;
import com.garnedor.crm.core.librarytable.service.LibraryTableService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 自定义库表配置 控制器
 * </p>
 *
 * 
 */
@RestController
@RequestMapping("/libraryTable")
@Api(tags = "自定义库表配置")
public class LibraryTableController extends HussarBaseController<LibraryTable, LibraryTableService> {

    /**
     * Both handlers call this bean directly instead of using the base controller's service.
     */
    @Resource
    private LibraryTableService libraryTableService;

    /**
     *  获取自定义库表配置
     *
     * @param pageId //页面id
     * @return ApiResponse<List<LibraryTable>>
     */
    @GetMapping("queryList")
    @ApiOperation(value = "获取自定义库表配置", notes = "获取自定义库表配置接口")
    @ApiImplicitParams({
            // Both query parameters are documented as required, and the @RequestParam bindings
            // also default to required, so Spring rejects a request that lacks pageId or tableKey
            // before the service is called.
            @ApiImplicitParam(name = "pageId", value = "页面Id", required = true, paramType = "query"),
            @ApiImplicitParam(name = "tableKey", value = "表格key", required = true, paramType = "query")
    })
    @AuditLog(moduleName = "自定义库表", eventDesc = "获取自定义库表配置",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LibraryTable>> queryList(@RequestParam("pageId") String pageId, @RequestParam("tableKey") String tableKey){
        // pageId and tableKey are passed together as the lookup pair, and the service builds the
        // returned list from them.
        return libraryTableService.queryList(pageId, tableKey);
    }

    /**
     * The request body is a JSON array bound to a list of LibraryTable rows. The whole list goes
     * to the service in one call, and the reply carries a string result rather than the saved
     * rows.
     */
    @PostMapping("saveData")
    @ApiOperation(value = "保存数据配置", notes = "保存数据配置接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "libraryTableList", value = "保存数据配置", required = true, paramType = "body")
    })
    @AuditLog(moduleName = "自定义库表", eventDesc = "保存数据配置",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> saveData(@RequestBody List<LibraryTable> libraryTableList){
        return libraryTableService.saveData(libraryTableList);
    }
}
