/*
 * Exposes HTTP endpoints under /customer/CustomerDomain for customer-domain records: page and
 * total queries, loading one form, saving single rows or whole tables, and deleting by cascade or
 * by flag. Each handler only binds the request and returns what the injected CustomerDomainService
 * gives back, so all checks and database work happen in that service. Every handler also carries
 * @AuditLog, whose event type and description decide how the call is recorded, so a change to a
 * handler's meaning should be matched there.
 */
package com.garnedor.crm.transaction.customer.customerdomain.controller;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.customer.customerdomain.dto.CustomerDomainSelectCondition;
import com.garnedor.crm.transaction.customer.customerdomain.dto.CustomerDomainTotalQuery;
import com.garnedor.crm.transaction.customer.customerdomain.model.CustomerDomain;
import com.garnedor.crm.transaction.customer.customerdomain.service.CustomerDomainService;
import com.garnedor.crm.transaction.customer.customerdomain.vo.CustomerDomainPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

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
 * 领域相关业务API接口
 */
@RestController("customer.customerdomain.CustomerDomainController")
@AuditLog(moduleName = "客户--领域")
@RequestMapping("/customer/CustomerDomain")
public class CustomerDomainController extends HussarBaseController<CustomerDomain, CustomerDomainService> {

    private static final Logger logger = LoggerFactory.getLogger(CustomerDomainController.class);

    /**
     * 领域相关业务实现类注入
     */
    @Autowired
    private CustomerDomainService  customerDomainService;


    /**
     * 表格查询
     *
     * @return ApiResponse<CustomerDomainPageVO>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CustomerDomainPageVO> hussarQuery() {
        // Takes no request body or parameters, so any paging or filtering for this table query is
        // decided inside the service, not by the caller.
        return customerDomainService.hussarQuery();
    }

    /**
     * 表格总计算值
     *
     * @param customerDomainTotalQuery    领域查询条件
     * @return ApiResponse<CustomerDomainPageVO>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "总计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("totalCalculate")
    public ApiResponse<CustomerDomainPageVO> totalCalculate(@RequestBody CustomerDomainTotalQuery customerDomainTotalQuery) {
        // The JSON body is bound to CustomerDomainTotalQuery and handed on unchanged; the totals
        // come back in the same page VO type the other queries use.
        return customerDomainService.totalCalculate(customerDomainTotalQuery);
    }

    /**
     * 插入或修改数据
     *
     * @param customerDomain 领域
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CustomerDomain customerDomain) {
        // One endpoint serves both create and update, and only the service chooses which; the
        // audit entry is typed INSERT either way.
        return customerDomainService.insertOrUpdate(customerDomain);
    }

    /**
     * 表单查询表单数据
     *
     * @param id 表单唯一标识
     * @return ApiResponse<CustomerDomain>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CustomerDomain> formQuery(@RequestParam("id") String id) {
        // id is a required query parameter, so Spring rejects a request without it before this
        // method runs; it arrives as a String although the entity key domainId is a Long.
        return customerDomainService.formQuery(id);
    }

    /**
     * 删除表单（级联）
     *
     * @param ids 领域主键，以逗号分隔
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam("ids") String[] ids) {
        // Spring fills ids from a comma-separated value or repeated ids parameters, e.g. ids=3,7
        // gives ["3","7"]. Arrays.asList wraps that array in a fixed-size list, so the service
        // cannot add to or remove from it. Audited as DELETE, unlike flagDelete below.
        return customerDomainService.deleteCascade(Arrays.asList(ids));
    }

    /**
     * 领域 表格数据导入
     *
     * @param tableData 表格数据
     * @return Boolean 是否成功
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "表格导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/tableSave")
    public ApiResponse<Boolean> tableSave(@RequestBody JSONObject tableData) {
        // The body stays an untyped JSONObject, so no field binding or type check happens here;
        // the service reads its structure.
        return customerDomainService.tableSave(tableData);
    }

    /**
     * 可编辑表格数据更新
     *
     * @param tableData 表格数据
     * @return Boolean 是否成功
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody Increment<CustomerDomain> tableData) {
        // Unlike tableSave, the body is bound to the typed Increment<CustomerDomain>; the whole
        // object goes to the service, and the audit type is INSERT even when existing rows are
        // edited.
        return customerDomainService.editTableSave(tableData);
    }

    /**
     * 逻辑删除
     *
     * @param ids 领域主键列表
     * @return Boolean 是否成功
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids) {
        // Same ids binding and fixed-size list as deleteCascade, but routed to the service's
        // flagDelete and audited as UPDATE rather than DELETE.
        return customerDomainService.flagDelete(Arrays.asList(ids));
    }

	/**
     * 表格自定义查询
     *
     * @return ApiResponse<CustomerDomainPageVO>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CustomerDomainPageVO> ConditionFilterPage(@RequestBody CustomerDomainSelectCondition customerDomainSelectCondition) {
        // The three ConditionFilter endpoints accept the same CustomerDomainSelectCondition body
        // and share one audit description; they differ only in path and in which service method
        // builds the page, so the audit log alone cannot tell them apart.
        return customerDomainService.ConditionFilterPage(customerDomainSelectCondition);
    }

	/**
     * 表格自定义查询
     *
     * @return ApiResponse<CustomerDomainPageVO>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterCustomerDomainCondition_1Page")
    public ApiResponse<CustomerDomainPageVO> ConditionFilterCustomerDomainCondition_1Page(@RequestBody CustomerDomainSelectCondition customerDomainSelectCondition) {
        // Passes the condition object untouched to the service's Condition_1 variant; what that
        // variant filters on is defined in the service.
        return customerDomainService.ConditionFilterCustomerDomainCondition_1Page(customerDomainSelectCondition);
    }

	/**
     * 表格自定义查询
     *
     * @return ApiResponse<CustomerDomainPageVO>
     */
    @AuditLog(moduleName = "客户--领域", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterCustomerDomainCondition_1CustomerDomainSort_1Page")
    public ApiResponse<CustomerDomainPageVO> ConditionFilterCustomerDomainCondition_1CustomerDomainSort_1Page(@RequestBody CustomerDomainSelectCondition customerDomainSelectCondition) {
        // Also forwards the body untouched, so any difference in results from the two endpoints
        // above comes from the service method, not from this controller.
        return customerDomainService.ConditionFilterCustomerDomainCondition_1CustomerDomainSort_1Page(customerDomainSelectCondition);
    }
}
