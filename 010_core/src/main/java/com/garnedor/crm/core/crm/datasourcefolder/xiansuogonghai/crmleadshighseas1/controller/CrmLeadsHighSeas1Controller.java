/*
 * Exposes the CrmLeadsHighSeas1 table over POST endpoints under
 * /crm/datasourceFolder/xiansuogonghai/crmLeadsHighSeas1, in addition to what HussarBaseController
 * supplies. Each handler does its request parsing here, delegates the work to the injected
 * CrmLeadsHighSeas1Service, and returns that service's ApiResponse unchanged. Paging and save take
 * JSON bodies. The three lookup endpoints take a comma-separated inValues parameter, which is
 * turned into a list, or into null when empty, before the service is called. Each handler carries
 * its own AuditLog tag describing the event.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.model.CrmLeadsHighSeas1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.service.CrmLeadsHighSeas1Service;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.vo.CrmLeadsHighSeas1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 线索公海1 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.CrmLeadsHighSeas1Controller")
@AuditLog(moduleName = "线索公海1")
@RequestMapping("/crm/datasourceFolder/xiansuogonghai/crmLeadsHighSeas1")
public class CrmLeadsHighSeas1Controller extends HussarBaseController<CrmLeadsHighSeas1, CrmLeadsHighSeas1Service> {
    private static final Logger logger = LoggerFactory.getLogger(CrmLeadsHighSeas1Controller.class);
    @Autowired
    private CrmLeadsHighSeas1Service crmLeadsHighSeas1Service;

    /**
     * 线索公海1-表格查询
     *
     * @param page page传参对象
     * @return crmLeadsHighSeas1PageVO
     */
    @AuditLog(moduleName = "线索公海1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmLeadsHighSeas1PageVO> hussarQueryPage(@RequestBody Page<CrmLeadsHighSeas1> page) {
        // The Page bound from the JSON body carries the paging settings; it is passed to the
        // service as received.
        return crmLeadsHighSeas1Service.hussarQueryPage(page);
    }

    /**
     * 线索公海1-新增或修改
     *
     * @param crmLeadsHighSeas1 请求对象
     * @return String
     */
    @AuditLog(moduleName = "线索公海1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmLeadsHighSeas1 crmLeadsHighSeas1) {
        // One endpoint covers both create and update. Which one happens is decided in the service,
        // and the audit entry is always typed INSERT.
        return crmLeadsHighSeas1Service.insertOrUpdate(crmLeadsHighSeas1);
    }

    /**
     * 线索公海1-数据展示
     *
     * @param inValues 查询in列表字符串，多个参数用逗号分割
     * @return JSON
     */
    @AuditLog(moduleName = "线索公海1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/highSeasIdhighSeasName")
    public ApiResponse<CrmLeadsHighSeas1PageVO> highSeasIdhighSeasName(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // An absent parameter falls back to "" and becomes null, not an empty list. Otherwise
        // String.split keeps inner and leading empty pieces and any spaces but drops trailing
        // ones: "a,b" gives [a, b], "a,,b" gives [a, , b], "a,b," gives [a, b], " a" keeps its
        // space, and "," gives an empty list. Arrays.asList returns a fixed-size list.
        return crmLeadsHighSeas1Service.highSeasIdhighSeasName(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }

    /**
     * 线索公海1-数据展示
     *
     * @param inValues 查询in列表字符串，多个参数用逗号分割
     * @return JSON
     */
    @AuditLog(moduleName = "线索公海1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/highSeasIdhighSeasId")
    public ApiResponse<CrmLeadsHighSeas1PageVO> highSeasIdhighSeasId(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // Same inValues handling as highSeasIdhighSeasName; only the service method called
        // differs.
        return crmLeadsHighSeas1Service.highSeasIdhighSeasId(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }

    /**
     * 线索公海1-数据展示
     *
     * @param inValues 查询in列表字符串，多个参数用逗号分割
     * @return JSON
     */
    @AuditLog(moduleName = "线索公海1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/valuehighSeasId")
    public ApiResponse<CrmLeadsHighSeas1PageVO> valuehighSeasId(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // Same parsing again, so ",," reaches the service as an empty list while an omitted
        // parameter reaches it as null.
        return crmLeadsHighSeas1Service.valuehighSeasId(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }

    /**
     * 线索公海1-表格查询
     *
     * @return crmLeadsHighSeas1PageVO
     */
    @AuditLog(moduleName = "线索公海1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmLeadsHighSeas1PageVO> hussarQuery() {
        // Unlike hussarQueryPage, this takes no paging input and returns whatever the service's
        // unpaged query produces.
        return crmLeadsHighSeas1Service.hussarQuery();
    }


}
