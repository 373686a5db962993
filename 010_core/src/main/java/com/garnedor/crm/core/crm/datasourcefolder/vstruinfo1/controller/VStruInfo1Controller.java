/*
 * Serves two POST endpoints under /crm/datasourceFolder/vStruInfo1 that return VStruInfo1 rows
 * wrapped in a VStruInfo1PageVO, in addition to what HussarBaseController supplies. Neither
 * handler takes input, and each hands straight to the injected VStruInfo1Service. They differ only
 * in which service method runs: the plain read or the one ordered by GLOBAL_ORDER. Both carry the
 * same AuditLog description and are logged as query events.
 */
package com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.controller;

import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.model.VStruInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.service.VStruInfo1Service;
import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.vo.VStruInfo1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 组织机构视图new 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.vstruinfo1.VStruInfo1Controller")
@AuditLog(moduleName = "组织机构视图新")
@RequestMapping("/crm/datasourceFolder/vStruInfo1")
public class VStruInfo1Controller extends HussarBaseController<VStruInfo1, VStruInfo1Service> {
    private static final Logger logger = LoggerFactory.getLogger(VStruInfo1Controller.class);
    /**
     * Field-injected service; the handlers call it directly rather than through anything the base
     * class provides.
     */
    @Autowired
    private VStruInfo1Service vStruInfo1Service;

    /**
     * 组织机构视图新-表格查询
     *
     * @return vStruInfo1PageVO
     */
    @AuditLog(moduleName = "组织机构视图新", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<VStruInfo1PageVO> hussarQuery() {
        return vStruInfo1Service.hussarQuery();
    }

    /**
     * 组织机构视图新-表格查询
     *
     * @return vStruInfo1PageVO
     */
    @AuditLog(moduleName = "组织机构视图新", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryvStruInfo1Sort_1")
    public ApiResponse<VStruInfo1PageVO> hussarQueryvStruInfo1Sort_1() {
        // Same response shape as hussarQuery, but the service sorts the rows ascending by the
        // GLOBAL_ORDER column, so callers that need a fixed row order use this path.
        return vStruInfo1Service.hussarQueryvStruInfo1Sort_1();
    }


}
