/*
 * Serves price-list operations over HTTP under /quote/pricelist/crmQuotePriceList: paged and
 * unpaged queries, loading one record, saving, a name check and a product price lookup. Most
 * handlers pass the bound body or parameters straight to CrmQuotePriceListService and return its
 * ApiResponse unchanged, so status and messages come from the service. The two getById endpoints
 * instead wrap the results of the separate price-list and quotation API services in
 * ApiResponse.success. The controller keeps no state beyond injected beans, so its handlers need
 * no particular call order.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.controller;

import com.garnedor.crm.transaction.api.service.IPriceListApiService;
import com.garnedor.crm.transaction.api.service.IQuotationApiService;
import com.garnedor.crm.transaction.api.vo.PriceListApiVo;
import com.garnedor.crm.transaction.api.vo.QuotationApiVo;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.vo.CrmQuotePriceListPageVO;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The explicit bean name replaces Spring's default, which is the decapitalized simple class name,
 * so another CrmQuotePriceListController in a different package can be registered without a name
 * clash.
 */
@RestController("quote.pricelist.crmquotepricelist.CrmQuotePriceListController")
@AuditLog(moduleName="价格表单表")
@RequestMapping("/quote/pricelist/crmQuotePriceList")
public class CrmQuotePriceListController  extends HussarBaseController<CrmQuotePriceList, CrmQuotePriceListService>   {
    private static final Logger logger = LoggerFactory.getLogger(CrmQuotePriceListController.class);

    /**
     * Does the work for every handler except getPriceListApi and getQuotationApi.
     */
    @Autowired
    private CrmQuotePriceListService crmQuotePriceListService;

    /**
     * Used only by getQuotationApi.
     */
    @Autowired
    private IQuotationApiService quotationApiService;

    /**
     * Used only by getPriceListApi.
     */
    @Autowired
    private IPriceListApiService priceListApiService;

    /**
     * 查出价格表底表数据
     *
     */
    @PostMapping(value = "getPriceListApi")
    public ApiResponse<PriceListApiVo> getPriceListApi(@RequestParam String id) {
        // The id parameter is required, so Spring rejects a request without it before this method
        // runs. The getById result goes to ApiResponse.success unchanged, and this method does not
        // turn a missing record into an error.
        return ApiResponse.success(priceListApiService.getById(id));
    }

    /**
     * 查出报价单底表数据
     *
     */
    @PostMapping(value = "getQuotationApi")
    public ApiResponse<QuotationApiVo> getQuotationApi(@RequestParam String id) {
        // Follows the same pattern as getPriceListApi, but reads from the quotation API service
        // and returns a QuotationApiVo.
        return ApiResponse.success(quotationApiService.getById(id));
    }
    /**
     * 分页条件查询
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = ""
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @PostMapping(value = "ConditionFilterPage")
    public ApiResponse<CrmQuotePriceListPageVO> ConditionFilterPage(@RequestBody CrmQuotePriceListSelectCondition crmQuotePriceListSelectCondition) {
        // The JSON body is bound to the condition object and handed to the service, whose
        // ApiResponse is returned as is, paging included.
        return crmQuotePriceListService.ConditionFilterPage(crmQuotePriceListSelectCondition);
    }

    /**
     * 条件查询
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = ""
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @PostMapping(value = "ConditionFilter")
    public ApiResponse<CrmQuotePriceListPageVO> ConditionFilter(@RequestBody CrmQuotePriceListSelectCondition crmQuotePriceListSelectCondition) {
        // Takes the same body and returns the same response type as ConditionFilterPage, but calls
        // the unpaged service method.
        return crmQuotePriceListService.ConditionFilter(crmQuotePriceListSelectCondition);
    }

    /**
     * 表格分页查询
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = "表格查询"
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @PostMapping(value = "hussarQuerycrmQuotePriceListCondition_2Page")
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_2Page(@RequestBody CrmQuotePriceListCrmquotepricelistdataset2 crmquotepricelistdataset2) {
        // Takes the dataset2 parameter object as its body; all filtering and paging happen in the
        // service.
        return crmQuotePriceListService.hussarQuerycrmQuotePriceListCondition_2Page(crmquotepricelistdataset2);
    }

    /**
     * 查询所有数据
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = "表格查询"
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @PostMapping(value = "hussarQuery")
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuery() {
        // Takes no body or parameters, so every call makes the same service request.
        return crmQuotePriceListService.hussarQuery();
    }

    /**
     * 条件查询
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = "表格查询"
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @PostMapping(value = "hussarQuerycrmQuotePriceListCondition_3")
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_3(@RequestBody CrmQuotePriceListCrmquotepricelistdataset3 crmquotepricelistdataset3) {
        // This handler and the next take the same dataset3 body and differ only in calling the
        // unpaged or the paged service method.
        return crmQuotePriceListService.hussarQuerycrmQuotePriceListCondition_3(crmquotepricelistdataset3);
    }


    /**
     * 条件查询
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = "表格查询"
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @PostMapping(value = "hussarQuerycrmQuotePriceListCondition_3Page")
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_3Page(@RequestBody CrmQuotePriceListCrmquotepricelistdataset3 crmquotepricelistdataset3) {
        return crmQuotePriceListService.hussarQuerycrmQuotePriceListCondition_3Page(crmquotepricelistdataset3);
    }


    /**
     * 新增或保存
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = ""
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.INSERT
    )
    @PostMapping(value = "insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmQuotePriceList crmQuotePriceList) {
        // One endpoint covers both create and update, with the service making the choice; the
        // audit event type is INSERT in both cases. The body binds straight onto the
        // CrmQuotePriceList entity.
        return crmQuotePriceListService.insertOrUpdate(crmQuotePriceList);
    }

    /**
     * 表单查询
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = ""
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmQuotePriceList> formQuery(@RequestParam("id")String id) {
        // The required id arrives as a String here, while selectProductPrice takes its ids as
        // Long.
        return crmQuotePriceListService.formQuery(id);
    }

    /**
     * 表格分页查询
     *
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = ""
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @PostMapping(value = "hussarQuerycrmQuotePriceListCondition_1Page")
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_1Page(@RequestBody CrmQuotePriceListCrmquotepricelistdataset1 crmquotepricelistdataset1) {
        // Takes the dataset1 parameter object as its body; the service does the filtering and
        // paging.
        return crmQuotePriceListService.hussarQuerycrmQuotePriceListCondition_1Page(crmquotepricelistdataset1);
    }


    /**
     *
     * 校验价格表单名称重复
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = ""
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @GetMapping(value = "/checkRepeatName")
    public ApiResponse<Boolean> checkRepeatName(@RequestParam("name" )String name) {
        // The name query parameter is required; it goes to the service, and the Boolean response
        // comes back unchanged.
        return crmQuotePriceListService.checkRepeatName(name);
    }

    /**
     *
     * 价格计算查询产品
     */
    @AuditLog(
        moduleName = "价格表单表"
            ,eventDesc = ""
            ,eventGrade = AuditEventGrade.SERVICE_LOG_TYPE
            ,evnetType = AuditEventType.QUERY
    )
    @GetMapping(value = "/selectProductPrice")
    public ApiResponse<List<CrmQuotePriceListDetail>> selectProductPrice(@RequestParam("opportunityId") Long opportunityId,@RequestParam("priceListId") Long priceListId) {
        // Both ids are required query parameters converted to Long, so a missing or non-numeric
        // value is rejected before the service is called.
        return crmQuotePriceListService.selectProductPrice(opportunityId,priceListId);
    }
}
