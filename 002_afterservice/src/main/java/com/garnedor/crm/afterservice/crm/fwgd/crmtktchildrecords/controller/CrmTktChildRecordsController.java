/*
 * REST controller for child-node review records under /crm/fwgd/crmTktChildRecords: its request
 * handlers come from HussarBaseController, parameterized with CrmTktChildRecords and
 * CrmTktChildRecordsService, and the @AuditLog module name labels the audit entries for those
 * requests. This class adds no endpoint of its own.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.model.CrmTktChildRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.service.CrmTktChildRecordsService;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 子节点审核记录表 前端控制器
 * </p>
 *
 */
@RestController("crm.fwgd.crmtktchildrecords.CrmTktChildRecordsController")
@AuditLog(moduleName = "子节点审核记录表")
@RequestMapping("/crm/fwgd/crmTktChildRecords")
public class CrmTktChildRecordsController extends HussarBaseController<CrmTktChildRecords, CrmTktChildRecordsService> {

	private static final Logger logger = LoggerFactory.getLogger(CrmTktChildRecordsController.class);


}
