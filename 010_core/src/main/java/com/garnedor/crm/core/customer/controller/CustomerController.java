/*
 * Exposes the customer-management HTTP API under the Customer path, turning each JSON body or
 * query parameter into a single delegated call. Almost every handler forwards to CustomerService.
 * The import and template endpoints use ICustomerImportService instead, and the lead-conversion
 * name check calls DataPermission directly. Some handlers wrap the service result in
 * ApiResponse.success; others return the service's own ApiResponse, so success or failure is
 * decided there. The controller keeps no state of its own beyond the two injected services, and no
 * handler depends on another having run first.
 */
package com.garnedor.crm.core.customer.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.customer.dto.CheckDuplicateCustomerDto;
import com.garnedor.crm.core.customer.dto.CustomerAssociativeQueryDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.dto.ReleaseCustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerImportService;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.customer.vo.CustomerEntityVo;
import com.garnedor.crm.core.customer.vo.CustomerRepeatStatistics;
import com.garnedor.crm.core.customer.vo.ExceptionCustomerVo;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 客户controller
 */
@Api(tags = "客户管理")
@RestController
@RequestMapping("Customer")
public class CustomerController {
    @Resource
    private CustomerService customerService;

    /**
     * Used only by the template download and the file import endpoints, so import parsing stays
     * out of CustomerService.
     */
    @Resource
    private ICustomerImportService customerImportService;

    /**
     * 查询用户-客户关联列表
     *
     * @param customerDto 客户dto
     * @return 客户列表
     */
    @PostMapping("/selectCustomerList")
    @ApiOperation(value = "查看客户列表", notes = "查看客户列表")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> selectCustomerList(@RequestBody @ApiParam(value = "客户dto") CustomerDto customerDto) {
        // The service builds the page from the dto, so paging and filter fields must be set in the
        // request body; the controller adds no defaults.
        Page<CustomerEntity> page = customerService.selectCustomerList(customerDto);
        // The page is wrapped as-is, so an empty result still returns success with an empty page
        // rather than a failure.
        return ApiResponse.success(page);
    }

    /**
     * 客户联想检索查询条件
     *
     * @param customerDto 客户dto
     * @return 结果
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "客户智能检索查询条件", notes = "客户智能检索查询条件")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam(value = "客户dto") CustomerAssociativeQueryDto customerDto) {
        // The returned suggestion list feeds the smart-search conditions; the controller passes
        // the dedicated associative-query dto through without inspecting it.
        return ApiResponse.success(customerService.associativeQuery(customerDto));
    }

    /**
     * 查询 合作伙伴-客户关联列表
     *
     * @param customerDto 客户dto
     * @return 客户列表
     */
    @PostMapping("/selectPartnerCustomerList")
    @ApiOperation(value = "查询伙伴客户列表", notes = "查询伙伴客户列表")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> selectPartnerCustomerList(@RequestBody @ApiParam(value = "客户dto") CustomerDto customerDto) {
        // Same paging contract as the user-customer list, but the service applies the
        // partner-customer relation instead.
        Page<CustomerEntity> page = customerService.selectPartnerCustomerList(customerDto);
        return ApiResponse.success(page);
    }

    /**
     * 保存crm客户表
     *
     * @param customerDto 客户实体
     * @return 成功
     */
    @PostMapping("/saveCrmCustomer")
    @ApiOperation(value = "保存客户", notes = "保存客户")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> saveCrmCustomer(@RequestBody @ApiParam(value = "客户实体") CustomerDto customerDto) {
        // The Long returned by the service is the body of the success response, so callers read
        // the saved customer's identifier from the data field.
        return ApiResponse.success(customerService.saveCrmCustomer(customerDto));
    }

    /**
     * 根据客户名称查重
     *
     * @param customerDto 客户dto
     * @return 查重结果
     */
    @PostMapping("/selectCustomerRepeat")
    @ApiOperation(value = "根据客户名称查重", notes = "根据客户名称查重")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<CheckRepeat> selectCustomerRepeate(@RequestBody @ApiParam(value = "客户dto") CheckDuplicateCustomerDto customerDto) {
        // The service builds the whole ApiResponse itself, so a duplicate can come back as a
        // failure response without passing through ApiResponse.success here.
        return customerService.selectCustomerRepeate(customerDto);
    }

    /**
     * 根据客户名称查重
     *
     * @param customerDto 客户dto
     * @return 客户列表（包含公海池客户）
     */
    @PostMapping("/selectCustomerRechecking")
    @ApiOperation(value = "线索转换时客户查重", notes = "线索转换时客户查重")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerIncludePool>> selectCustomerRechecking(@RequestBody @ApiParam(value = "客户dto") CustomerDto customerDto) {
        // Only customerName is read from the dto, and the lookup goes through the static
        // DataPermission helper rather than CustomerService; per the endpoint's documentation the
        // list also covers customers in the public pool.
        return ApiResponse.success(DataPermission.customerNameCheck(customerDto.getCustomerName()));
    }

    /**
     * 新建客户时客户查重（排除自身）
     *
     * @param customerDto 客户dto
     * @return 查重结果
     */
    @PostMapping("/recheckExcept")
    public ApiResponse selectRepeatNumber(@RequestBody CustomerDto customerDto) {
        // The service returns a count of matching customers, with the customer itself excluded as
        // the endpoint's documentation states.
        int num = customerService.selectRepeatNumber(customerDto);
        // Any positive count is treated as a clash: with a count of 1 the caller gets a failure,
        // and with 0 the check passes.
        if (num > 0) {
            // The failure message tells the user the customer already exists, and it is the only
            // signal the caller gets, since no matching records are returned.
            return ApiResponse.fail("当前客户已存在");
        }
        // Passing the check yields success with an empty string as data, so callers should test
        // the response status rather than the payload.
        return ApiResponse.success("");
    }
    /**
     * 可批量删除
     *
     * @param dto 客户dto
     */
    @ApiOperation(value = "客户批量删除（逻辑删除）", notes = "客户批量删除（逻辑删除）")
    @PostMapping("/deleteCrmCustomerByCustomerIds")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteCrmCustomerByCustomerIds(@RequestBody @ApiParam(value = "客户dto") CustomerDto dto) {
        // Only the customerIds list is taken from the dto, and the Boolean the service returns
        // becomes the data of the success response; the endpoint documents this as a logical
        // delete.
        return ApiResponse.success(customerService.deleteCrmCustomerByCustomerIds(dto.getCustomerIds()));
    }

    /**
     * 导出客户
     *
     * @param response 响应
     * @param dto      dto
     * @return {@link String}
     */
    @PostMapping("/export")
    @ApiOperation(value = "导出客户", notes = "客户导出")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public String customerExport(HttpServletResponse response,@RequestBody @ApiParam(value = "客户dto") CustomerDto dto) {
        // The servlet response goes to the service together with the filter dto, and the String
        // the service returns becomes the body through @RestController. The audit event is
        // recorded as a query, not a change.
        return customerService.customerExport(response, dto);
    }

    /**
     * 导入模板
     */
    @RequestMapping("/exportTemplate")
    public void customerExportTemplate(HttpServletResponse response) {
        // The mapping has no HTTP method, so any method reaches it, and the handler returns
        // nothing itself: whatever reaches the client is written to the response by the import
        // service. No audit log is attached.
        customerImportService.customerExportTemplate(response);
    }

    /**
     * 导入客户
     *
     * @param file 工作表
     * @return {@link ApiResponse}<{@link Page}>
     */
    @PostMapping("/import")
    public ApiResponse<Page> customerImport(@RequestBody MultipartFile file) {
        // The uploaded workbook goes straight to the import service, which returns a message text.
        String msg = customerImportService.customerImport(file);
        // This handler has no failure branch, so the outcome of an import reaches the caller only
        // through that message or through an exception raised by the service.
        return ApiResponse.success(msg);
    }

    /**
     * 客户调动
     *
     * @param dto 客户dto
     * @return {@link ApiResponse }
     */
    @ApiOperation(value = "客户转移", notes = "客户转移")
    @PostMapping("/customerTransfer")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> customerTransfer(@RequestBody @ApiParam(value = "客户dto集合") List<CustomerDto> dto) {
        // The body is a JSON array of customer dtos, so several customers can move in one call,
        // and the service reports the per-batch outcome in TransferBatchResultVo.
        return ApiResponse.success(customerService.customerTransfer(dto));
    }

    /**
     * 查询客户详情
     * @param customerId 客户id
     * @return {@link ApiResponse}<{@link CustomerEntityVo}>
     */
    @ApiOperation(value = "获取客户详情", notes = "获取客户详情(包含公海池客户)")
    @GetMapping("/customerDetails")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerEntityVo> selectCustomerDetails(@RequestParam("customerId") @ApiParam(value = "客户id") Long customerId) {
        // The customer id is a required query parameter; a request without it is rejected by
        // Spring before reaching this line.
        return ApiResponse.success(customerService.customerDetails(customerId));
    }

    /**
     * 客户合并
     * @param customerEntity 要合并的客户
     */
    @ApiOperation(value = "客户合并", notes = "客户合并")
    @PostMapping("/customerMerge")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> customerMerge(@RequestBody @ApiParam(value = "客户实体") CustomerEntity customerEntity) {
        // The whole customer entity is the merge input, and the service's Boolean result is
        // returned as data, so a false merge still arrives inside a success response.
        return ApiResponse.success(customerService.customerMarge(customerEntity));
    }

    /**
     * 客户操作权限
     * @param customerId 客户id
     * @return {@link ApiResponse}<{@link OperateVo}>
     */
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @GetMapping("operate")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("customerId") @ApiParam(value = "客户id") Long customerId) {
        // Spring adds a leading slash to the bare path, so this handler answers at
        // Customer/operate; the OperateVo describes what the current user may do with that
        // customer.
        return ApiResponse.success(customerService.isOperate(customerId));
    }



    /**
     * 重复客户分析
     *
     * @param dto 权限dto
     */
    @ApiOperation(value = "重复客户分析", notes = "重复客户分析")
    @PostMapping("repeat")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerRepeatStatistics>> repeatCustomerStatistics(@RequestBody @ApiParam("权限dto") SalesStatisticsDto dto) {
        // Takes the permission-scoped statistics dto and returns a page of repeat-customer
        // statistics; paging comes from the dto.
        return ApiResponse.success(customerService.repeatCustomerStatistics(dto));
    }

    /**
     * 重复客户列表
     *
     * @param dto 权限dto
     */
    @ApiOperation(value = "获取客户重复列表", notes = "获取客户重复列表")
    @PostMapping("repeat/list")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> repeatCustomerList(@RequestBody @ApiParam("权限dto") SalesStatisticsDto dto) {
        // Uses the same dto type as the statistics endpoint, so the same permission and paging
        // fields drive the detailed list of repeated customers.
        return ApiResponse.success(customerService.repeatCustomerList(dto));
    }


    /**
     * 根据客户id查询用车申请记录
     *
     * @param customerDto 客户dto
     * @return 用车申请记录列表
     */
    @ApiOperation(value = "根据客户id查询用车申请记录", notes = "根据客户id查询用车申请记录")
    @PostMapping("/selectByCustomerId")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<VehicleApplication>> selectVehicleApplicationByCustomerId(@RequestBody @ApiParam(value = "客户dto") CustomerDto customerDto) {
        // Despite living on the customer controller, this returns vehicle application records,
        // looked up by the customer id in the dto and paged by the service.
        return ApiResponse.success(customerService.selectVehicleApplicationByCustomerId(customerDto));
    }

    /**
     * 客户综合分析
     *
     * @param dto 权限dto
     */
    @ApiOperation(value = "客户综合分析", notes = "客户综合分析")
    @PostMapping("/customerSynthesisAnalysis")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntityVo>> customerSynthesisAnalysis(@RequestBody @ApiParam("权限dto") SalesStatisticsDto dto) {
        // Uses the statistics dto, but the page holds CustomerEntityVo detail objects rather than
        // statistic rows.
        return ApiResponse.success(customerService.customerSynthesisAnalysis(dto));
    }


    /**
     * 线索转换时，客户查重
     *
     * @param dto 客户dto
     */
    @ApiOperation(value = "线索转换时，客户查重", notes = "线索转换时，客户查重")
    @PostMapping("/selectRepeatCustomerList")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerEntity>> selectRepeatCustomerList(@RequestBody @ApiParam(value = "客户dto") CustomerDto dto) {
        // Returns a plain list, not a page, of possible duplicates, which callers use during lead
        // conversion.
        return ApiResponse.success(customerService.selectRepeatCustomerList(dto));
    }

    /**
     * 更新客户禁止重复状态
     *
     * @param dto 客户dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @ApiOperation(value = "更新客户禁止重复状态", notes = "更新客户禁止重复状态")
    @PostMapping("/updateDisableRepeatById")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateDisableRepeatById(@RequestBody @ApiParam(value = "客户dto") CustomerDto dto) {
        // The dto carries the customer id and the new flag value; the service's Boolean is wrapped
        // as success whatever its value.
        return ApiResponse.success(customerService.updateDisableRepeatById(dto));
    }

    /**
     * 根据客户名称查询是否可以在例外客户下新建商机
     *
     * @param customerName 客户名
     * @return {@link ApiResponse }<{@link ExceptionCustomerVo }>
     */
    @ApiOperation(value = "根据客户名称查询是否可以在例外客户下新建商机", notes = "根据客户名称查询是否可以在例外客户下新建商机")
    @GetMapping("/selectExceptionCustomer")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<ExceptionCustomerVo> selectExceptionCustomer(@RequestParam("customerName") @ApiParam(value = "客户名称") String customerName) {
        // The name arrives as a query parameter, and the ExceptionCustomerVo tells the caller
        // whether an opportunity may be created under that customer.
        return ApiResponse.success(customerService.selectExceptionCustomer(customerName));
    }
    /**
     * 批量修改客户所属部门
     *
     * @param dto 部门变更dto
     * @return {@link ApiResponse <>}
     */
    @ApiOperation(value = "批量修改客户所属部门", notes = "批量修改客户所属部门")
    @PostMapping("/customerChangeDeptBatch")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> customerChangeDeptBatch(@RequestBody DeptChangeBatchDto dto) {
        // The service returns the ApiResponse directly, so a partial or failed department change
        // is reported by the service, not decided here.
        return customerService.customerChangeDeptBatch(dto);
    }
    /**
     * 查询绑定了指定代理商的客户列表（无权限限制）
     *
     * @param dto 客户dto
     * @return 客户实体列表
     */
    @ApiOperation(value = "查询关联了指定代理商的商机列表（无权限限制）", notes = "查询关联了指定代理商的商机列表（无权限限制）")
    @PostMapping("/selectCustomerListByAgentId")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> selectCustomerListByAgentId(@RequestBody CustomerDto dto) {
        // Per the endpoint's documentation no data permission is applied here, which is what
        // separates it from the permission-limited variant below; the service also builds the
        // ApiResponse itself.
        return customerService.selectCustomerListByAgentId(dto);
    }
    /**
     * 查询绑定了指定代理商的客户列表（有权限限制）
     *
     * @param dto 客户dto
     * @return 客户实体列表
     */
    @ApiOperation(value = "查询关联了指定代理商的商机列表（权限限制）", notes = "查询关联了指定代理商的商机列表（权限限制）")
    @PostMapping("/selectCustomerListByAgentIdAndPermission")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> selectCustomerListByAgentIdAndPermission(@RequestBody CustomerDto dto) {
        // Same request shape as the unrestricted agent query, but the service filters the results
        // by the current user's data permission.
        return customerService.selectCustomerListByAgentIdAndPermission(dto);
    }

    /**
     * 查询所有客户-客户关联列表
     *
     * @param customerDto 客户查询dto
     * @return 客户实体列表
     */
    @PostMapping("/selectAllCustomerList")
    @ApiOperation(value = "查看全部客户列表（无权限限制）", notes = "查看全部客户列表（无权限限制）")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> selectAllCustomerList(@RequestBody @ApiParam(value = "客户dto") CustomerDto customerDto) {
        // Documented as listing all customers without permission limits; the response, including
        // any failure, is built by the service.
        return customerService.selectAllCustomerList(customerDto);
    }

    /**
     * Sets each listed customer's department to its charge person's department in one batch;
     * unlike the sibling department endpoint it carries no audit log.
     */
    @PostMapping("/customerChangeDeptByChargePersonBatch")
    @ApiOperation(value = "客户批量变更所属部门为负责人所属部门", notes = "客户批量变更所属部门为负责人所属部门")
    public ApiResponse<String> customerChangeDeptByChargePersonBatch(@RequestBody DeptChangeBatchDto dto) {
        // Uses the same batch dto as the explicit department change, but the target department is
        // taken from each charge person, not from the request.
        return customerService.customerChangeDeptByChargePersonBatch(dto);
    }
    /**
     * 更新客户财务信息
     *
     * @param dto 客户dto
     * @return {@link  ApiResponse}
     */
    @PostMapping("/updateCustomerFinancialInfo")
    @ApiOperation(value = "更新客户财务信息", notes = "更新客户财务信息")
    public ApiResponse<String> updateCustomerFinancialInfo(@RequestBody CustomerDto dto){
        // Only the financial fields are meant to change here; the service builds the ApiResponse
        // and carries its own message in it.
        return customerService.updateCustomerFinancialInfo(dto);
    }

    /**
     * Moves customers into the public pool as described by ReleaseCustomerDto; no audit log is
     * attached to this handler.
     */
    @PostMapping("/release")
    @ApiOperation(value = "释放客户到公海", notes = "释放客户到公海")
    public ApiResponse<String> release(@RequestBody ReleaseCustomerDto dto){
        // The service decides success or failure and returns the full ApiResponse, so the caller
        // sees its message text unchanged.
        return customerService.release(dto);
    }


}
