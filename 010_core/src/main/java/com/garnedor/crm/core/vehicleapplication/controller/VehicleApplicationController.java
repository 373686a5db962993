/*
 * Exposes three POST endpoints for vehicle-use applications: submitting an application, changing
 * an application's status, and listing customers for a driver choosing a vehicle. Each handler
 * passes its input unchanged to VehicleApplicationService and wraps whatever the service returns
 * in ApiResponse.success, so the controller holds no state of its own.
 */
package com.garnedor.crm.core.vehicleapplication.controller;

import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.vehicleapplication.dto.VehicleApplicationDto;
import com.garnedor.crm.core.vehicleapplication.service.VehicleApplicationService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 用车申请表Controller层
 */
@RestController
@RequestMapping("vehicleAppication")
public class VehicleApplicationController{

    @Resource
    private VehicleApplicationService vehicleApplicationService;

    /***
     * @Description 用车申请
     * @Param: [vehicleApplicationDto]
     * @return: java.lang.Boolean
     */
    @PostMapping("/add")
    public ApiResponse<Boolean> addVehicleApplication(@RequestBody VehicleApplicationDto vehicleApplicationDto){
        // The JSON body is bound to the DTO and the service's Boolean is wrapped as a success;
        // exceptions from the service propagate uncaught.
        return ApiResponse.success(vehicleApplicationService.addVehicleApplication(vehicleApplicationDto));
    }

    /***
     * @Description 更新申请状态
     * @Param: [relevancyVehicle, vehicleApplicationType]
     * @return: java.lang.Boolean
     */
    @PostMapping("/updateType")
    public ApiResponse<Boolean> updateVehicleApplicationType(@RequestParam String relevancyVehicle,@RequestParam String vehicleApplicationType){
        // Both values are required request parameters, so Spring rejects a request missing either
        // one before the service is called.
        return ApiResponse.success(vehicleApplicationService.updateVehicleApplicationType(relevancyVehicle,vehicleApplicationType));
    }

    /***
     * @Description 司机选车-客户查询
     * @Param: [customerDto]
     * @return: java.util.List<CustomerEntity>
     */

    @PostMapping("/selectCustomerListByUserId")
    public ApiResponse<List<CustomerEntity>> selectCustomerListByUserId(@RequestBody CustomerDto customerDto){
        // Customer fields arrive as a JSON body, and the service's list is returned as-is inside
        // the success wrapper.
        return ApiResponse.success(vehicleApplicationService.selectCustomerListByUserId(customerDto));
    }
}
