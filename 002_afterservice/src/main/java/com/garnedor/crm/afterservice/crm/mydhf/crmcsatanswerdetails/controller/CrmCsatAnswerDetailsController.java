/*
 * Exposes answer-detail records over REST under /crm/mydhf/crmCsatAnswerDetails; its handlers come
 * from the generic base controller typed with the detail entity and its service, and the module
 * name 作答记录表 labels its audit log entries.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.controller;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.model.CrmCsatAnswerDetails;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.service.CrmCsatAnswerDetailsService;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 作答记录表控制器
 * </p>
 */
@RestController("crm.mydhf.crmcsatanswerdetails.CrmCsatAnswerDetailsController")
@AuditLog(moduleName = "作答记录表")
@RequestMapping("/crm/mydhf/crmCsatAnswerDetails")
public class CrmCsatAnswerDetailsController extends HussarBaseController<CrmCsatAnswerDetails, CrmCsatAnswerDetailsService> {

    /**
     * Class-scoped SLF4J logger named after this controller.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatAnswerDetailsController.class);

}
