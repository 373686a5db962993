/*
 * Defines the service operations on customer addresses, each returning its result inside an
 * ApiResponse. Generic persistence methods, such as the list call used by the API implementation,
 * come from HussarService. The operations cover page queries, totals, single-record form loading,
 * saves and two kinds of deletion.
 */
package com.garnedor.crm.transaction.customer.customeraddress.service;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.customer.customeraddress.dto.CustomerAddressSelectCondition;
import com.garnedor.crm.transaction.customer.customeraddress.dto.CustomerAddressTotalQuery;
import com.garnedor.crm.transaction.customer.customeraddress.model.CustomerAddress;
import com.garnedor.crm.transaction.customer.customeraddress.vo.CustomerAddressPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * @Description: 客户地址 -服务类
 *
 */

public interface CustomerAddressService extends HussarService<CustomerAddress>{

    /**
     * Takes no arguments and returns the page result wrapped in a response.
     */
    ApiResponse<CustomerAddressPageVO> hussarQuery();

    /**
     * Takes the same query object the mapper's totalCalculateValue receives.
     */
    ApiResponse<CustomerAddressPageVO> totalCalculate(CustomerAddressTotalQuery customerAddressTotalQuery);

    /**
     * Returns a String payload rather than the saved entity.
     */
    ApiResponse<String> insertOrUpdate(CustomerAddress customerAddress);

    ApiResponse<CustomerAddress> formQuery(String id);

    /**
     * Deletes by a list of ids and reports success as a Boolean.
     */
    ApiResponse<Boolean> deleteCascade(List<String> ids);

    /**
     * Receives the table data as an untyped JSON object rather than an entity.
     */
    ApiResponse<Boolean> tableSave(JSONObject jsonObject);

    /**
     * Receives the table edits as an Increment of entities rather than as full rows.
     */
    ApiResponse<Boolean> editTableSave(Increment<CustomerAddress> customerAddressIncrement);

    /**
     * Takes the same id list as the mapper's flagDelete.
     */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * All three condition-filter variants take the same condition object and return the same page
     * type.
     */
    ApiResponse<CustomerAddressPageVO> ConditionFilterPage(CustomerAddressSelectCondition customerAddressSelectCondition);

    ApiResponse<CustomerAddressPageVO> ConditionFilterCustomerAddressCondition_1Page(CustomerAddressSelectCondition customerAddressSelectCondition);

    ApiResponse<CustomerAddressPageVO> ConditionFilterCustomerAddressCondition_1CustomerAddressSort_1Page(CustomerAddressSelectCondition customerAddressSelectCondition);

}
