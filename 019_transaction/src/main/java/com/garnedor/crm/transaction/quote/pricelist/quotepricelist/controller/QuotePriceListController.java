/*
 * Serves price-list master/detail records over HTTP under /quote/pricelist/quotePriceList as a
 * Spring REST controller registered under an explicit bean name rather than the default
 * simple-name one. Every handler binds the request into a DTO, an ids array, an id or a page
 * object and passes it to the injected QuotePriceListService; all but one return that service's
 * ApiResponse unchanged. The handlers cover batch status changes keyed by ids, paged and filtered
 * table queries, loading and saving a single record, changing the owner, and back-end field
 * verification. The only state is the shared service reference, so handlers need no call order.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListPrincipalChangeDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListIncrementDTO;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.QuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.vo.QuotePriceListPageVO;
import com.garnedor.hussar.common.backVerify.BackVerifyDto;
import com.garnedor.hussar.common.backVerify.BackVerifyVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import javax.validation.Valid;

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
 * <p>
 * 价格表明细主子表 前端控制器
 * </p>
 *
 */
@RestController("quote.pricelist.quotepricelist.QuotePriceListController")
@RequestMapping("/quote/pricelist/quotePriceList")
@AuditLog(moduleName = "价格表明细主子表")
@Api(tags = {"价格表明细主子表控制器"})
public class QuotePriceListController{

    private static final Logger logger = LoggerFactory.getLogger(QuotePriceListController.class);
    // Field injection of the service; every endpoint below reads this one reference and adds no
    // logic of its own around it.
    @Autowired
    private QuotePriceListService quotePriceListService;

    /**
    * 数据后台校验接口
    */
    @PostMapping("asyncVerify")
    public ApiResponse<List<BackVerifyVo>> asyncVerify(@RequestBody List<BackVerifyDto> inparams){
    // The path has no leading slash, yet Spring joins it with the class path just as it does
    // "/enabled", so the URL still ends in /asyncVerify. The list of verify DTOs goes to the
    // service unchanged, and this handler carries no method-level @AuditLog.
    return quotePriceListService.asyncVerify(inparams);
    }
 /**
 * 启用
 */
    @AuditLog(moduleName = "价格表主表", eventDesc = "启用",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/enabled")
    public ApiResponse<Integer> enabled(@RequestParam("ids") String[] ids){
    // ids is a required request parameter bound either from repeated ids values or from one
    // comma-separated value, so ids=a,b becomes {"a","b"}. If it is left out, Spring rejects the
    // request before the service is reached. The Integer in the response comes straight from the
    // service.
    return quotePriceListService.enabled(ids);
    }

    /**
     * 禁用
     */
    @AuditLog(moduleName = "价格表主表", eventDesc = "禁用",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/disabled")
    public ApiResponse<Integer> disabled(@RequestParam("ids") String[] ids){
        // Uses the same ids binding as enabled and differs only in the service method called and
        // the audit description.
        return quotePriceListService.disabled(ids);
    }

    /**
     * 锁定
     */
    @AuditLog(moduleName = "价格表主表", eventDesc = "锁定",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/locking")
    public ApiResponse<Integer> locking(@RequestParam("ids") String[] ids){
        // Uses the same ids binding as enabled and hands the whole batch to the service in one
        // call.
        return quotePriceListService.locking(ids);
    }

    /**
     * 解锁
     */
    @AuditLog(moduleName = "价格表主表", eventDesc = "解锁",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("/unlock")
    public ApiResponse<Integer> unlock(@RequestParam("ids") String[] ids){
        // Uses the same ids binding as locking and calls the service's unlock method for the whole
        // batch.
        return quotePriceListService.unlock(ids);
    }

    // Table query whose JSON body is read into the dataset3 DTO; a paged view object is returned.
    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotePriceListCondition_3Page")
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3Page(@RequestBody QuotePriceListQuotepricelistdataset3 quotepricelistdataset3){
        return this.quotePriceListService.hussarQueryquotePriceListCondition_3Page(quotepricelistdataset3);}


    /**
     * 批量识别价格表中是否有相关联的报价单
     */
    @AuditLog(moduleName = "价格表主表", eventDesc = "判断是否关联报价单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/associatedQuotation")
    public ApiResponse<List<String>> associatedQuotation(@RequestParam("ids") String[] ids) {
        // Unlike the other ids handlers, this one answers with a List<String> instead of a count;
        // what the strings identify is decided by the service.
        return quotePriceListService.associatedQuotation(ids);
    }

    /**
     * 批量删除
     */
    @AuditLog(moduleName = "价格表主表", eventDesc = "删除价格表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/delPriceList")
    public ApiResponse<Integer> delPriceList(@RequestParam("ids") String[] ids) {
        // Passes the raw array on, while del below converts it to a List first; the two endpoints
        // reach different service methods.
        return quotePriceListService.delPriceList(ids);
    }

    // The only handler whose annotations include @ApiOperation and @ApiParam, which document it in
    // the Swagger description.
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "报价智能检索查询条件", notes = "报价智能检索查询条件")
    @AuditLog(moduleName = "报价管理", eventDesc = "报价管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("智能检索dto")PriceListAssociativeQueryDto dto){
        // The only handler that builds its own ApiResponse: associativeQueryNew returns the list
        // itself, and ApiResponse.success wraps it. An exception thrown there propagates instead
        // of becoming a failed response built here.
        return ApiResponse.success(quotePriceListService.associativeQueryNew(dto));
    }


    /**
     * Description:变更价格表负责人
     */
    @PostMapping("/changePriceListPrincipal")
    @ApiOperation(value = "变更价格表负责人", notes = "变更价格表负责人")
    @AuditLog(moduleName = "报价管理", eventDesc = "变更价格表负责人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> changePriceListPrincipal(@Valid @RequestBody @ApiParam("价格表变更负责人dto")List<PriceListPrincipalChangeDto> dto){
        // @Valid asks Spring to validate the bound body before this method runs. The body is a
        // JSON array of change DTOs, so several price lists can change owner in one request.
        return quotePriceListService.changePriceListPrincipal(dto);
    }


    // The only GET endpoint; id is a required query parameter and is passed to the service
    // unchanged.
    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<QuotePriceList> formQuery(@RequestParam("id")String id ){
        return this.quotePriceListService.formQuery(id);}


    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate (@RequestBody QuotePriceList quotePriceList ){
        // The whole QuotePriceList JSON body goes to the service, which chooses between insert and
        // update; the String result is returned as is.
        return this.quotePriceListService.insertOrUpdate(quotePriceList);
    }

    /**
    * 标记删除规则接口
    */
    @PostMapping("/flagDelete")
    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids){
      // Arrays.asList wraps the array in a fixed-size list backed by it. The service sees the same
      // ids in the same order, but adding or removing entries on that list throws
      // UnsupportedOperationException.
      return this.quotePriceListService.flagDelete(Arrays.asList(ids));}

    /**
    * 删除接口
    */
    @PostMapping("/del")
    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids){
        // Uses the same array-to-list conversion as flagDelete, but this handler is audited with
        // the DELETE event type, while flagDelete uses UPDATE.
        return this.quotePriceListService.del(Arrays.asList(ids));}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterPage(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // Paged filter query driven by a QuotePriceListSelectCondition body. The URL segment keeps
        // the capital C, and Spring matches it case-sensitively.
        return this.quotePriceListService.ConditionFilterPage(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage_order_custom")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterPage_order_custom(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // Takes the same condition body as ConditionFilterPage but reaches a separate service
        // method for the custom-order variant.
        return this.quotePriceListService.ConditionFilterPage_order_custom(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilter")
    public ApiResponse<QuotePriceListPageVO> ConditionFilter(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition ){
        // Has no Page suffix, yet it still returns a QuotePriceListPageVO, the same response type
        // as the paged variants.
        return this.quotePriceListService.ConditionFilter(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<QuotePriceListPageVO> hussarQueryPage(@RequestBody Page<QuotePriceList> page){
        // The body is read into MyBatis-Plus's Page, so the client sends paging fields such as
        // current and size as JSON and the service receives them in that object.
        return this.quotePriceListService.hussarQueryPage(page);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage_order_custom")
    public ApiResponse<QuotePriceListPageVO> hussarQueryPage_order_custom(){
        // Takes no body or parameters, so a POST with an empty body is enough and all query
        // settings come from the service.
        return this.quotePriceListService.hussarQueryPage_order_custom();}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotePriceListCondition_1Page")
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_1Page(@RequestBody QuotePriceListQuotepricelistdataset1 quotepricelistdataset1){
        // Same shape as the dataset3 query, but it reads the dataset1 DTO and calls the matching
        // service method.
        return this.quotePriceListService.hussarQueryquotePriceListCondition_1Page(quotepricelistdataset1);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotePriceListCondition_2Page")
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_2Page(@RequestBody QuotePriceListQuotepricelistdataset2 quotepricelistdataset2){
        // Reads the dataset2 DTO; otherwise it matches the dataset1 handler above.
        return this.quotePriceListService.hussarQueryquotePriceListCondition_2Page(quotepricelistdataset2);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterquotePriceListCondition_1Page")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_1Page(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // The condition-1 pair, this one and the next, share the QuotePriceListSelectCondition
        // body type and the response type; only the Page suffix and the service method differ.
        return this.quotePriceListService.ConditionFilterquotePriceListCondition_1Page(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterquotePriceListCondition_1")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_1(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // Non-Page twin of the handler above; the service alone decides how its result differs.
        return this.quotePriceListService.ConditionFilterquotePriceListCondition_1(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterquotePriceListCondition_3Page")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3Page(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // Condition-3 filter with the Page suffix; it uses the same body type as the other
        // ConditionFilter endpoints.
        return this.quotePriceListService.ConditionFilterquotePriceListCondition_3Page(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterquotePriceListCondition_3")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // Non-Page twin of the condition-3 filter above.
        return this.quotePriceListService.ConditionFilterquotePriceListCondition_3(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterquotePriceListCondition_3quotePriceListSort_1Page")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3quotePriceListSort_1Page(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // Combines the condition-3 filter with sort 1 in a paged form; the body type is still
        // QuotePriceListSelectCondition.
        return this.quotePriceListService.ConditionFilterquotePriceListCondition_3quotePriceListSort_1Page(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterquotePriceListCondition_3quotePriceListSort_1")
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3quotePriceListSort_1(@RequestBody QuotePriceListSelectCondition quotePriceListSelectCondition){
        // Non-Page twin of the sorted condition-3 filter above.
        return this.quotePriceListService.ConditionFilterquotePriceListCondition_3quotePriceListSort_1(quotePriceListSelectCondition);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotePriceListCondition_3quotePriceListSort_1Page")
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3quotePriceListSort_1Page(@RequestBody QuotePriceListQuotepricelistdataset3 quotepricelistdataset3){
        // Sorted counterpart of the dataset3 table query; it binds the same dataset3 DTO.
        return this.quotePriceListService.hussarQueryquotePriceListCondition_3quotePriceListSort_1Page(quotepricelistdataset3);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryquotePriceListCondition_3quotePriceListSort_1")
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3quotePriceListSort_1(@RequestBody QuotePriceListQuotepricelistdataset3 quotepricelistdataset3){
        // Non-Page twin of the sorted dataset3 query above; the dataset3 DTO is passed on
        // unchanged.
        return this.quotePriceListService.hussarQueryquotePriceListCondition_3quotePriceListSort_1(quotepricelistdataset3);}

    @AuditLog(moduleName = "价格表明细主子表", eventDesc = "",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdatePlus")
    public ApiResponse<String> insertOrUpdatePlus (@RequestBody QuotePriceListIncrementDTO quotePriceListIncrementDTO ){
        // Saves from a QuotePriceListIncrementDTO instead of a full QuotePriceList. It is audited
        // as INSERT, like insertOrUpdate, and returns the service's String result as is.
        return this.quotePriceListService.insertOrUpdatePlus(quotePriceListIncrementDTO);}


    /**
    * 批量验证唯一规则
    */
    @PostMapping("uniqueVerify")
    public ApiResponse<List<BackVerifyVo>> uniqueVerify(@RequestBody List<BackVerifyDto> inparams){
     // Same shape as asyncVerify: a list of BackVerifyDto in, a list of BackVerifyVo out. This
     // handler also carries no method-level @AuditLog.
     return quotePriceListService.uniqueVerify(inparams);
    }




}
