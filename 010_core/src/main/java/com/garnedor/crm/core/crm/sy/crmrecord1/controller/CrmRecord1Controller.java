/*
 * Exposes 跟进记录1 records under /crm/sy/crmRecord1 by binding HussarBaseController to the CrmRecord1
 * entity and CrmRecord1Service. It declares no handlers of its own. The class-level AuditLog tags
 * its requests with the 跟进记录1 module name.
 */
package com.garnedor.crm.core.crm.sy.crmrecord1.controller;

import com.garnedor.crm.core.crm.sy.crmrecord1.model.CrmRecord1;
import com.garnedor.crm.core.crm.sy.crmrecord1.service.CrmRecord1Service;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 跟进记录1 前端控制器
 * </p>
 */
@RestController("crm.sy.crmrecord1.CrmRecord1Controller")
@AuditLog(moduleName = "跟进记录1")
@RequestMapping("/crm/sy/crmRecord1")
public class CrmRecord1Controller extends HussarBaseController<CrmRecord1, CrmRecord1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmRecord1Controller.class);


}
