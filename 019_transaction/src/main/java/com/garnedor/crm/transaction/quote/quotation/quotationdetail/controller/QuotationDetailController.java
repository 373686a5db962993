/*
 * Exposes the quotation detail table queries as POST endpoints under
 * /quote/quotation/quotationDetail. Each handler takes its JSON body as a single argument, passes
 * it unchanged to the injected QuotationDetailService and returns that service's ApiResponse.
 * Paging, sorting and filtering therefore all happen in the service. Every handler carries its own
 * AuditLog annotation, which records the call as a query event at service-log grade in addition to
 * the class-level module tag.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetail.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.dto.QuotationDetailQuotationdetaildataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.model.QuotationDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.service.QuotationDetailService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.vo.QuotationDetailPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 报价单明细表 前端控制器
 * </p>
 *
 */
@RestController("quote.quotation.quotationdetail.QuotationDetailController")
@AuditLog(moduleName = "报价单明细表")
@RequestMapping("/quote/quotation/quotationDetail")
public class QuotationDetailController extends HussarBaseController<QuotationDetail, QuotationDetailService> {
    private static final Logger logger = LoggerFactory.getLogger(QuotationDetailController.class);

    /**
     * Injected service that does all the work; the handlers keep no state of their own between
     * requests.
     */
    @Autowired
    private QuotationDetailService quotationDetailService;

    /**
     * Plain paged query: the body is a MyBatis-Plus Page whose current, size and orders drive
     * paging and sorting, and no filter values are accepted.
     */
    @AuditLog(moduleName = "报价单明细表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<QuotationDetailPageVO> hussarQueryPage(@RequestBody Page<QuotationDetail> page) {
        return quotationDetailService.hussarQueryPage(page);
    }

    /**
     * Paged query driven by the first dataset DTO, which carries its own current, size and orders
     * alongside the filter values.
     */
    @AuditLog(moduleName = "报价单明细表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotationDetailCondition_1Page")
    public ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_1Page(@RequestBody QuotationDetailQuotationdetaildataset1 quotationdetaildataset1) {
        return quotationDetailService.hussarQueryquotationDetailCondition_1Page(quotationdetaildataset1);
    }

    /**
     * Paged query for the second dataset DTO; the service reads paging and ordering from the DTO
     * itself.
     */
    @AuditLog(moduleName = "报价单明细表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotationDetailCondition_2Page")
    public ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_2Page(@RequestBody QuotationDetailQuotationdetaildataset2 quotationdetaildataset2) {
        return quotationDetailService.hussarQueryquotationDetailCondition_2Page(quotationdetaildataset2);
    }

    /**
     * Takes the same DTO type as the endpoint above but is unpaged: the service returns every
     * matching row and counts them itself.
     */
    @AuditLog(moduleName = "报价单明细表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotationDetailCondition_2")
    public ApiResponse<QuotationDetailPageVO> hussarQueryquotationDetailCondition_2(@RequestBody QuotationDetailQuotationdetaildataset2 quotationdetaildataset2) {
        return quotationDetailService.hussarQueryquotationDetailCondition_2(quotationdetaildataset2);
    }
}
