/*
 * REST endpoints for customer addresses under /customer/CustomerAddress, each a one-line
 * pass-through to CustomerAddressService whose result is returned unchanged. The controller keeps
 * no state of its own besides the injected service. Spring binds JSON bodies to DTOs, the entity
 * or a raw JSONObject, and binds request parameters to a String id or a String[] of ids. Every
 * handler carries an AuditLog annotation that records a description and an event type (QUERY,
 * INSERT, UPDATE or DELETE), so changing an endpoint's meaning should also update its audit
 * values.
 */
package com.garnedor.crm.transaction.customer.customeraddress.controller;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.customer.customeraddress.dto.CustomerAddressSelectCondition;
import com.garnedor.crm.transaction.customer.customeraddress.dto.CustomerAddressTotalQuery;
import com.garnedor.crm.transaction.customer.customeraddress.model.CustomerAddress;
import com.garnedor.crm.transaction.customer.customeraddress.service.CustomerAddressService;
import com.garnedor.crm.transaction.customer.customeraddress.vo.CustomerAddressPageVO;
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
 * 客户信息-地址前端控制器
 */
@RestController("customer.customeraddress.CustomerAddressController")
@AuditLog(moduleName = "客户信息-地址")
@RequestMapping("/customer/CustomerAddress")
public class CustomerAddressController extends HussarBaseController<CustomerAddress, CustomerAddressService> {

  private static final Logger logger = LoggerFactory.getLogger(CustomerAddressController.class);

  /**
   * Field-injected service that every handler below calls; it is separate from the service type
   * given to HussarBaseController.
   */
  @Autowired
  private CustomerAddressService customerAddressService;

  /**
   * 表格查询
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
  @PostMapping(value = "hussarQuery")
  public ApiResponse<CustomerAddressPageVO> hussarQuery() {
    // Takes no request input, so all filtering, paging and the shape of the CustomerAddressPageVO
    // are decided inside the service.
    return this.customerAddressService.hussarQuery();
  }


  /**
   * 总计数据
   *
   * @return 返回数据
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "总计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
  @PostMapping(value = "totalCalculate")
  public ApiResponse<CustomerAddressPageVO> totalCalculate(@RequestBody CustomerAddressTotalQuery customerAddressTotalQuery) {
    // The JSON body is bound to CustomerAddressTotalQuery and handed over as is; the totals are
    // computed entirely by the service.
    return this.customerAddressService.totalCalculate(customerAddressTotalQuery);
  }


  /**
   * 新增或修改
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
  @PostMapping(value = "insertOrUpdate")
  public ApiResponse<String> insertOrUpdate(@RequestBody CustomerAddress customerAddress) {
    // One endpoint serves both create and update; the controller does not choose between them and
    // passes the posted entity straight to the service.
    return this.customerAddressService.insertOrUpdate(customerAddress);
  }

  /**
   * 表单查询
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
  @GetMapping(value = "formQuery")
  public ApiResponse<CustomerAddress> formQuery(@RequestParam(value = "id") String id) {
    // The id parameter is required by default, so Spring rejects a request that omits it before
    // this method runs.
    return this.customerAddressService.formQuery(id);
  }

  /**
   * 批量物理删除
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
  @PostMapping(value = "deleteCascade")
  public ApiResponse<Boolean> deleteCascade(@RequestParam(value = "ids") String[] ids) {
    // Spring's conversion splits a comma-separated value into the array, so ids=a,b becomes
    // ["a","b"]. Arrays.asList wraps that array in a fixed-size list. This call is audited as
    // DELETE.
    return this.customerAddressService.deleteCascade(Arrays.asList(ids));
  }

  /**
   * 表格数据保存
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "表格导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
  @PostMapping(value = "/tableSave")
  public ApiResponse<Boolean> tableSave(@RequestBody JSONObject tableData) {
    // The body stays an untyped JSONObject, so its structure is checked and interpreted only by
    // the service.
    return this.customerAddressService.tableSave(tableData);
  }

  /**
   * 可编辑表格数据更新
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
  @PostMapping(value = "/editTableSave")
  public ApiResponse<Boolean> editTableSave(@RequestBody Increment<CustomerAddress> tableData) {
    // The Increment wrapper is bound from JSON and forwarded whole; the service reads the change
    // set from it.
    return this.customerAddressService.editTableSave(tableData);
  }

  /**
   * 批量删除
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
  @PostMapping(value = "flagDelete")
  public ApiResponse<Boolean> flagDelete(@RequestParam(value = "ids") String[] ids) {
    // The ids are bound the same way as in deleteCascade, but this call is audited as UPDATE
    // rather than DELETE.
    return this.customerAddressService.flagDelete(Arrays.asList(ids));
  }

  /**
   * 表格自定义查询
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
  @PostMapping(value = "ConditionFilterPage")
  public ApiResponse<CustomerAddressPageVO> ConditionFilterPage(@RequestBody CustomerAddressSelectCondition customerAddressSelectCondition) {
    // The three condition endpoints accept the same CustomerAddressSelectCondition body. Each one
    // calls a different service method, so whatever differs between them is decided in the
    // service.
    return this.customerAddressService.ConditionFilterPage(customerAddressSelectCondition);
  }


  /**
   * 表格自定义查询
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
  @PostMapping(value = "ConditionFilterCustomerAddressCondition_1Page")
  public ApiResponse<CustomerAddressPageVO> ConditionFilterCustomerAddressCondition_1Page(@RequestBody CustomerAddressSelectCondition customerAddressSelectCondition) {
    // The path matches the method name exactly, so renaming either side changes the URL clients
    // must call.
    return this.customerAddressService.ConditionFilterCustomerAddressCondition_1Page(customerAddressSelectCondition);
  }


  /**
   * 表格自定义查询
   */
  @AuditLog(moduleName = "客户信息-地址", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
  @PostMapping(value = "ConditionFilterCustomerAddressCondition_1CustomerAddressSort_1Page")
  public ApiResponse<CustomerAddressPageVO> ConditionFilterCustomerAddressCondition_1CustomerAddressSort_1Page(@RequestBody CustomerAddressSelectCondition customerAddressSelectCondition) {
    // The body is forwarded unchanged, and the service method named for the same condition and
    // sort combination builds the page.
    return this.customerAddressService.ConditionFilterCustomerAddressCondition_1CustomerAddressSort_1Page(customerAddressSelectCondition);
  }

}
