/*
 * Serves a GET endpoint at /crm/fwgd/crmTktAuditRecords/formQuery that fetches one
 * audit-confirmation record by id. The handler passes the id unchanged to the injected
 * CrmTktAuditRecordsService and returns whatever ApiResponse that service builds. The method-level
 * AuditLog tags each call as a QUERY event at service-log grade.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.model.CrmTktAuditRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.service.CrmTktAuditRecordsService;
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
 * 审核确认记录表 控制器
 * </p>
 *
 */
@RestController("crm.fwgd.crmtktauditrecords.CrmTktAuditRecordsController")
@AuditLog(moduleName = "审核确认记录表")
@RequestMapping("/crm/fwgd/crmTktAuditRecords")
public class CrmTktAuditRecordsController extends HussarBaseController<CrmTktAuditRecords, CrmTktAuditRecordsService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmTktAuditRecordsController.class);

    /**
     * Spring injects this by type, and formQuery depends on it for the whole lookup.
     */
    @Autowired
    private CrmTktAuditRecordsService crmTktAuditRecordsService;

    /**
     * 表单查询
     *
     * @param id 唯一id
     * @return ApiResponse
     */
    @AuditLog(moduleName = "审核确认记录表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmTktAuditRecords> formQuery(@RequestParam("id") String id) {
        // The id parameter is required by default, so Spring rejects a request without it before
        // this line runs; the value goes on as a String.
        return crmTktAuditRecordsService.formQuery(id);
    }
}
