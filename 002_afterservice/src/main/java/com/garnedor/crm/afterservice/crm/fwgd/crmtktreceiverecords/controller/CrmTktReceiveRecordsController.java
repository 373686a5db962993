/*
 * Serves receive-processing records over REST under /crm/fwgd/crmTktReceiveRecords without
 * declaring any handlers of its own, so all its endpoints come from HussarBaseController, bound
 * here to the CrmTktReceiveRecords entity and CrmTktReceiveRecordsService. The class-level
 * AuditLog tags audit entries with this module name.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.model.CrmTktReceiveRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.service.CrmTktReceiveRecordsService;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 接单处理记录表 Controller
 * </p>
 */
@RestController(value = "crm.fwgd.crmtktreceiverecords.CrmTktReceiveRecordsController")
@AuditLog(moduleName = "接单处理记录表")
@RequestMapping("/crm/fwgd/crmTktReceiveRecords")
public class CrmTktReceiveRecordsController extends HussarBaseController<CrmTktReceiveRecords, CrmTktReceiveRecordsService> {
    private static final Logger logger = LoggerFactory.getLogger(CrmTktReceiveRecordsController.class);


}
