/*
 * Exposes price-list detail records over REST under /quote/pricelist/crmQuotePriceListDetail,
 * covering paged and conditional queries, totals, single and batch writes, table-edit saves and
 * deletion. Each handler is a one-line pass-through: Spring binds the request into a typed DTO,
 * entity, list, id array or raw JSON object, the matching method on the injected service does the
 * work, and its ApiResponse goes back to the caller unchanged. The only state held is that service
 * reference, so there is no call order to respect between endpoints. Audit annotations classify
 * each call as a query, insert or delete.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset4;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailTotalQuery;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.QuotePriceDetailDto;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.service.CrmQuotePriceListDetailService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo.CrmQuotePriceListDetailPageVO;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo.CrmQuotePriceListDetailVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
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
 * 价格表明细表控制类
 */
@RestController("quote.pricelist.crmquotepricelistdetail.CrmQuotePriceListDetailController")
@AuditLog(moduleName = "价格表明细表单表")
@RequestMapping("/quote/pricelist/crmQuotePriceListDetail")
public class CrmQuotePriceListDetailController extends HussarBaseController<CrmQuotePriceListDetail, CrmQuotePriceListDetailService> {

    /**
     * 平台统一日志模块
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmQuotePriceListDetailController.class);

    /**
     * Spring injects this service, and every endpoint below calls through it. The superclass is
     * typed with the same entity and service classes, but the handlers here all use this field.
     */
    @Autowired
    private CrmQuotePriceListDetailService crmQuotePriceListDetailService;

    /**
    * 查询操作(分页)
    *
    * @param page 分页参数
    * @return ApiResponse
    */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQueryPage(@RequestBody Page<CrmQuotePriceListDetail> page) {
         // The MyBatis-Plus Page comes from the JSON request body rather than from query
         // parameters, which is why this query is a POST; the service reads the paging settings
         // from it.
         return crmQuotePriceListDetailService.hussarQueryPage(page);
    }

    /**
     * 查询操作（列表）_1
     *
     * @param crmquotepricelistdetaildataset1 实体封装对象
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmQuotePriceListDetailCondition_1Page")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_1Page(@RequestBody CrmQuotePriceListDetailCrmquotepricelistdetaildataset1 crmquotepricelistdetaildataset1) {
        // The dataset1 DTO carries this query's filter conditions in the body. The result is
        // wrapped in the same page VO type that the other query endpoints return.
        return crmQuotePriceListDetailService.hussarQuerycrmQuotePriceListDetailCondition_1Page(crmquotepricelistdetaildataset1);
    }

    /**
    * 查询操作(列表)
    *
    * @return ApiResponse
    */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuery() {
         // Takes no request data at all, so whatever filtering or limiting is applied comes from
         // the service alone.
         return crmQuotePriceListDetailService.hussarQuery();
    }

    /**
     * 查询操作（列表）_2
     *
     * @param crmquotepricelistdetaildataset2 实体封装对象
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmQuotePriceListDetailCondition_2")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_2(@RequestBody CrmQuotePriceListDetailCrmquotepricelistdetaildataset2 crmquotepricelistdetaildataset2) {
        // Condition 2 has only this non-paged form, unlike conditions 3 and 4, which each also
        // have a Page variant.
        return crmQuotePriceListDetailService.hussarQuerycrmQuotePriceListDetailCondition_2(crmquotepricelistdetaildataset2);
    }

    /**
     * 删除操作
     *
     * @param ids 主键id
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam(value = "ids") String[] ids) {
        // Spring binds the required "ids" request parameter into the array, either from repeated
        // parameters or from a comma-separated value. If the parameter is missing, the request is
        // rejected before this method runs. Arrays.asList wraps the array as a fixed-size list
        // backed by it, so the service must not add to or remove from that list.
        return crmQuotePriceListDetailService.del(Arrays.asList(ids));
    }

    /**
    * 新增或者更新操作
    *
    * @param crmQuotePriceListDetail 实体对象
    * @return ApiResponse
    */
    @AuditLog(moduleName = "价格表明细表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmQuotePriceListDetail crmQuotePriceListDetail) {
        // One route serves both insert and update, and the service decides which applies; the
        // audit entry is still typed INSERT in both cases. The String in the response is whatever
        // the service returns.
        return crmQuotePriceListDetailService.insertOrUpdate(crmQuotePriceListDetail);
    }

    /**
     * 查询价格明细表接口
     * @param priceListId 价格表id
     * @return ApiResponse
     */
    @ApiOperation(value = "查询价格明细表", notes = "查询价格明细表")
    @AuditLog(moduleName = "价格明细表", eventDesc = "查询价格明细表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("/getQuotePriceDetail")
    public ApiResponse<List<CrmQuotePriceListDetailVO>> getQuotePriceDetailList(@ApiParam("价格表id") @RequestParam("priceListId") Long priceListId) {
        // The required priceListId is converted to Long before the method runs, so a missing or
        // non-numeric value fails at binding. Unlike the query endpoints, this returns a plain
        // list of VOs rather than a page VO.
        return crmQuotePriceListDetailService.getQuotePriceDetailList(priceListId);
    }

    /**
     * 批量新增价格明细表接口
     * @param quotePriceDetailDtoList 价格明细表dto
     * @return ApiResponse
     */
    @ApiOperation(value = "批量新增价格明细表", notes = "批量新增价格明细表")
    @AuditLog(moduleName = "价格明细表", eventDesc = "批量新增", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/addQuotePriceDetailList")
    public ApiResponse<Boolean> addQuotePriceDetailList(@ApiParam("价格明细表dto") @RequestBody List<QuotePriceDetailDto> quotePriceDetailDtoList) {
        // The body must be a JSON array, and each element is bound to one QuotePriceDetailDto
        // before the whole list is handed to the service in a single call.
        return crmQuotePriceListDetailService.addQuotePriceDetailList(quotePriceDetailDtoList);
    }

    /**
     * 查询操作（列表）_3
     *
     * @param crmquotepricelistdetaildataset3 实体封装对象
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmQuotePriceListDetailCondition_3Page")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_3Page(@RequestBody CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3) {
        // Paged counterpart of the condition 3 query. It takes the same dataset3 DTO as the
        // endpoint without the Page suffix, so the two differ only in what the service does with
        // it.
        return crmQuotePriceListDetailService.hussarQuerycrmQuotePriceListDetailCondition_3Page(crmquotepricelistdetaildataset3);
    }

    /**
     * 价格明细合计运算接口
     * @param crmQuotePriceListDetailTotalQuery 合计查询条件
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("totalCalculate")
    public ApiResponse<CrmQuotePriceListDetailPageVO> totalCalculate(@RequestBody CrmQuotePriceListDetailTotalQuery crmQuotePriceListDetailTotalQuery) {
        // The totals query DTO carries the conditions for the aggregate, and the result comes back
        // in the same page VO type that the list queries use.
        return crmQuotePriceListDetailService.totalCalculate(crmQuotePriceListDetailTotalQuery);
    }

    /**
     * 查询操作（列表）_3
     *
     * @param crmquotepricelistdetaildataset3 实体封装对象
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmQuotePriceListDetailCondition_3")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_3(@RequestBody CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3) {
        // Non-paged counterpart of the condition 3 query, bound from the same dataset3 DTO.
        return crmQuotePriceListDetailService.hussarQuerycrmQuotePriceListDetailCondition_3(crmquotepricelistdetaildataset3);
    }

    /**
     * 编辑表格保存接口
     * @param tableData 表格数据
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody JSONObject tableData) {
        // The body is taken as a raw fastjson JSONObject, so Spring checks no field names or types
        // here. Reading and validating the table rows is left entirely to the service's
        // editTableSave.
        return crmQuotePriceListDetailService.editTableSave(tableData);
    }


    /**
     * 查询操作（列表）_4
     *
     * @param crmquotepricelistdetaildataset4 实体封装对象
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmQuotePriceListDetailCondition_4")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_4(@RequestBody CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4) {
        // Non-paged form of the condition 4 query, bound from the dataset4 DTO that its Page
        // variant also uses.
        return crmQuotePriceListDetailService.hussarQuerycrmQuotePriceListDetailCondition_4(crmquotepricelistdetaildataset4);
    }

    /**
     * 查询操作（列表）_4
     *
     * @param crmquotepricelistdetaildataset4 实体封装对象
     * @return ApiResponse
     */
    @AuditLog(moduleName = "价格表明细表单表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmQuotePriceListDetailCondition_4Page")
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_4Page(@RequestBody CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4) {
        // Paged form of the condition 4 query. Only the service method differs from the endpoint
        // above, and both share the same DTO and the same response type.
        return crmQuotePriceListDetailService.hussarQuerycrmQuotePriceListDetailCondition_4Page(crmquotepricelistdetaildataset4);
    }
}
