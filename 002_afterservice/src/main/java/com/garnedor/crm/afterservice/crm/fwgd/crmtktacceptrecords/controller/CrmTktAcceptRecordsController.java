/*
 * Serves a GET endpoint at /crm/fwgd/crmTktAcceptRecords/formQuery that loads one acceptance
 * record by id and returns it in an ApiResponse. The handler does no work of its own: it passes
 * the id straight to the injected service, which does the lookup and turns failures into a
 * HussarException. The method-level AuditLog tags each call as a QUERY event at service-log grade.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.service.CrmTktAcceptRecordsService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 受理记录表 控制器
 * </p>
 *
 */
@RestController("crm.fwgd.crmtktacceptrecords.CrmTktAcceptRecordsController")
@AuditLog(moduleName = "受理记录表")
@RequestMapping("/crm/fwgd/crmTktAcceptRecords")
public class CrmTktAcceptRecordsController extends HussarBaseController<CrmTktAcceptRecords, CrmTktAcceptRecordsService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmTktAcceptRecordsController.class);

    /**
     * Spring injects this by type, and formQuery relies on it for the lookup, the wrapping of the
     * result and the error handling.
     */
    @Autowired
    private CrmTktAcceptRecordsService crmTktAcceptRecordsService;

    /**
     * 表单查询
     *
     * @param id 唯一id
     * @return ApiResponse
     */
    @AuditLog(moduleName = "受理记录表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmTktAcceptRecords> formQuery(@RequestParam("id") String id) {
        // @RequestParam("id") is required by default, so Spring rejects a request without id
        // before this line runs; the id goes on as a String and is not parsed to a Long here.
        return crmTktAcceptRecordsService.formQuery(id);
    }
}
