/*
 * REST controller that exposes dispatch records under /crm/fwgd/crmTktDispatchRecords. It inherits
 * the Hussar base controller's behaviour for the entity and service types and adds one GET
 * endpoint, formQuery, which forwards a record id to the service. The class and the method carry
 * audit annotations, so calls are logged under the dispatch-record module as query events.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model.CrmTktDispatchRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.service.CrmTktDispatchRecordsService;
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
 * 派单记录表 前端控制器
 * </p>
 *
 */
@RestController("crm.fwgd.crmtktdispatchrecords.CrmTktDispatchRecordsController")
@AuditLog(moduleName="派单记录表")
@RequestMapping("/crm/fwgd/crmTktDispatchRecords")
public class CrmTktDispatchRecordsController extends HussarBaseController<CrmTktDispatchRecords, CrmTktDispatchRecordsService> {
	private static final Logger logger = LoggerFactory.getLogger(CrmTktDispatchRecordsController.class);
    /**
     * Spring injects this field by type; formQuery calls it directly.
     */
    @Autowired
    private CrmTktDispatchRecordsService crmTktDispatchRecordsService;

    /**
     * 表单查询
     *
     * @param id 主键id
     * @return 查询后的实体类
     */
    @AuditLog(moduleName = "派单记录表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmTktDispatchRecords> formQuery(@RequestParam("id") String id) {
        // The id arrives as a raw string and is passed on without parsing. The lookup, any id
        // conversion and the shape of the ApiResponse, including the result when no row matches,
        // all come from the service.
        return crmTktDispatchRecordsService.formQuery(id);
    }

}
