/*
 * Exposes read endpoints for evaluation records under /crm/fwgd/crmTktEvaluateRecords, each marked
 * for audit logging as a query event. Both handlers delegate straight to the injected service and
 * return its ApiResponse unchanged. ShowConfig first turns its comma-separated parameter into a
 * list.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.service.CrmTktEvaluateRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.vo.CrmTktEvaluateRecordsPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * crmTktEvaluateRecords
 *
 */
@RestController("crm.fwgd.crmtktevaluaterecords.CrmTktEvaluateRecordsController")
@AuditLog(moduleName = "服务评价表")
@RequestMapping("/crm/fwgd/crmTktEvaluateRecords")
public class CrmTktEvaluateRecordsController extends HussarBaseController<CrmTktEvaluateRecords, CrmTktEvaluateRecordsService> {
    private static final Logger logger = LoggerFactory.getLogger(CrmTktEvaluateRecordsController.class);
    /**
     * This field injects the service by its interface. It is used alongside the service type the
     * base controller is parameterised with.
     */
    @Autowired
    private CrmTktEvaluateRecordsService crmTktEvaluateRecordsService;


    @AuditLog(moduleName = "服务评价表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/ShowConfig")
    public ApiResponse<CrmTktEvaluateRecordsPageVO> ShowConfig(@RequestParam(value = "inValues",defaultValue = "") String inValues){
        // An absent or empty inValues passes null, not an empty list. "a,b" becomes ["a","b"].
        // split drops trailing empty parts, so "a," gives ["a"], while ",a" gives ["", "a"]. The
        // list from Arrays.asList is fixed-size, so the service cannot add to it or remove from
        // it.
        return crmTktEvaluateRecordsService.ShowConfig(!inValues.equals("")?Arrays.asList(inValues.split(",")):null);
    }

    @AuditLog(moduleName = "服务评价表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmTktEvaluateRecords> formQuery(@RequestParam("id") String id){
        // @RequestParam("id") is required by default, so Spring rejects a request without id
        // before this method runs.
        return crmTktEvaluateRecordsService.formQuery(id);
    }
}
