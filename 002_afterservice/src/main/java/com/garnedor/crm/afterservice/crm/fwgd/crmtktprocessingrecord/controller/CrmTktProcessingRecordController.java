/*
 * REST controller bound to /crm/fwgd/crmTktProcessingRecord that declares no handlers of its own.
 * Any endpoints it exposes come from HussarBaseController, typed by the processing-record entity
 * and its service, and @AuditLog tags audit entries with this module name.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model.CrmTktProcessingRecord;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.service.CrmTktProcessingRecordService;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 前端控制器
 * </p>
 *
 */
@RestController("crm.fwgd.crmtktprocessingrecord.CrmTktProcessingRecordController")
@AuditLog(moduleName = "处理记录表")
@RequestMapping("/crm/fwgd/crmTktProcessingRecord")
public class CrmTktProcessingRecordController extends HussarBaseController<CrmTktProcessingRecord, CrmTktProcessingRecordService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmTktProcessingRecordController.class);

}
