/*
 * Exposes POST endpoints under /crm/datasourceFolder/xiansuogonghai/vTreeCharge1 that run queries
 * for the lead pool organisation tree and return a VTreeCharge1PageVO wrapped in ApiResponse.
 * Apart from the parameterless query, each handler binds its JSON body to one of six dataset DTO
 * types, passes it unchanged to the matching VTreeCharge1Service method and returns that result as
 * is, so all filtering and sorting logic lives in the service. Every handler carries the same
 * audit annotation, recording a query event at service log grade under the module named on the
 * class. The handlers share no state beyond the injected service.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.controller;

import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.model.VTreeCharge1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.service.VTreeCharge1Service;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.vo.VTreeCharge1PageVO;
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
 * 线索公海组织树
 *
 */
@RestController("crm.datasourcefolder.xiansuogonghai.vtreecharge1.VTreeCharge1Controller")
@AuditLog(moduleName = "线索公海组织树")
@RequestMapping("/crm/datasourceFolder/xiansuogonghai/vTreeCharge1")
public class VTreeCharge1Controller extends HussarBaseController<VTreeCharge1, VTreeCharge1Service> {
    private static final Logger logger = LoggerFactory.getLogger(VTreeCharge1Controller.class);
    /**
     * Every handler calls through this field-injected service, so swapping or mocking it in tests
     * changes the behaviour of all endpoints at once.
     */
    @Autowired
    private VTreeCharge1Service vTreeCharge1Service;

    /**
     * Takes no request body, so the service runs its query with no caller-supplied condition; only
     * POST is mapped, relative to the class-level path.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQuery")
    public ApiResponse<VTreeCharge1PageVO> hussarQuery() {
        return this.vTreeCharge1Service.hussarQuery();
    }

    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_1")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_1(
            @RequestBody VTreeCharge1Vtreecharge1dataset1 vtreecharge1dataset1) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_1(vtreecharge1dataset1);
    }

    /**
     * Binds the dataset2 body. The same DTO type also feeds the Condition_2 sort endpoint below,
     * so changing its fields affects both routes.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_2")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_2(
            @RequestBody VTreeCharge1Vtreecharge1dataset2 vtreecharge1dataset2) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_2(vtreecharge1dataset2);
    }

    /**
     * Binds the dataset3 body, which the Condition_3 sort endpoint shares. Only the service method
     * called differs between the two.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_3")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_3(
            @RequestBody VTreeCharge1Vtreecharge1dataset3 vtreecharge1dataset3) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_3(vtreecharge1dataset3);
    }

    /**
     * The only endpoint taking dataset4; no sorted counterpart exists for it in this controller.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_4")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_4(
            @RequestBody VTreeCharge1Vtreecharge1dataset4 vtreecharge1dataset4) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_4(vtreecharge1dataset4);
    }

    /**
     * Accepts the same dataset3 body as the Condition_3 endpoint but calls a separate service
     * method whose name adds Sort_1, so any difference in ordering comes from that service method
     * alone.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_3vTreeCharge1Sort_1")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_3vTreeCharge1Sort_1(
            @RequestBody VTreeCharge1Vtreecharge1dataset3 vtreecharge1dataset3) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_3vTreeCharge1Sort_1(vtreecharge1dataset3);
    }

    /**
     * The sorted twin of the Condition_2 endpoint: same dataset2 body, different service method,
     * so keep both paths in mind when changing dataset2.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_2vTreeCharge1Sort_1")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_2vTreeCharge1Sort_1(
            @RequestBody VTreeCharge1Vtreecharge1dataset2 vtreecharge1dataset2) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_2vTreeCharge1Sort_1(vtreecharge1dataset2);
    }

    /**
     * Binds dataset5. The Condition_5 sort endpoint below accepts the same type.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_5")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_5(
            @RequestBody VTreeCharge1Vtreecharge1dataset5 vtreecharge1dataset5) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_5(vtreecharge1dataset5);
    }

    /**
     * The sorted twin of the Condition_5 endpoint, delegating dataset5 unchanged to its own
     * service method.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_5vTreeCharge1Sort_1")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_5vTreeCharge1Sort_1(
            @RequestBody VTreeCharge1Vtreecharge1dataset5 vtreecharge1dataset5) {
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_5vTreeCharge1Sort_1(vtreecharge1dataset5);
    }

    /**
     * The only endpoint taking dataset6; like Condition_1 and Condition_4, it has no sorted
     * variant in this controller.
     */
    @AuditLog(moduleName = "线索公海组织树", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping(value = "hussarQueryvTreeCharge1Condition_6")
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_6(
            @RequestBody VTreeCharge1Vtreecharge1dataset6 vtreecharge1dataset6) {
        // The service's ApiResponse goes back untouched, so status and message wording are decided
        // there, not here.
        return this.vTreeCharge1Service.hussarQueryvTreeCharge1Condition_6(vtreecharge1dataset6);
    }
}
