/*
 * REST controller for answer records at /crm/mydhf/crmCsatAnswer. It declares no handlers itself,
 * so its endpoints are whatever HussarBaseController provides for the CrmCsatAnswer model and
 * CrmCsatAnswerService. The AuditLog annotation tags it with the answer-table module name.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.controller;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model.CrmCsatAnswer;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.service.CrmCsatAnswerService;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 作答信息表相关信息
 *
 */
@RestController("crm.mydhf.crmcsatanswer.CrmCsatAnswerController")
@AuditLog(moduleName = "作答信息表")
@RequestMapping("/crm/mydhf/crmCsatAnswer")
public class CrmCsatAnswerController extends HussarBaseController<CrmCsatAnswer, CrmCsatAnswerService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmCsatAnswerController.class);

}
