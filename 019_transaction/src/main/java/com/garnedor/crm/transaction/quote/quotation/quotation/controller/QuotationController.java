/*
 * Exposes the quotation table over REST under /quote/quotation/quotation, with audit logging
 * recorded under its module name. It declares no handler methods of its own, so the requests it
 * serves are those HussarBaseController provides for the Quotation entity and QuotationService.
 */
package com.garnedor.crm.transaction.quote.quotation.quotation.controller;

import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.crm.transaction.quote.quotation.quotation.service.QuotationService;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 报价单表 控制器
 * </p>
 */
@RestController("quote.quotation.quotation.QuotationController")
@AuditLog(moduleName = "报价单表")
@RequestMapping("/quote/quotation/quotation")
public class QuotationController extends HussarBaseController<Quotation, QuotationService> {

	private static final Logger logger = LoggerFactory.getLogger(QuotationController.class);

}
