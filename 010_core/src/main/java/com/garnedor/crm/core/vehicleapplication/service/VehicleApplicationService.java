package com.garnedor.crm.core.vehicleapplication.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.vehicleapplication.dto.VehicleApplicationDto;
import com.garnedor.crm.core.vehicleapplication.model.VehicleApplication;

import java.util.List;

/**
 * 用车申请model Service层
 *
 */
public interface VehicleApplicationService extends IService<VehicleApplication> {

    /**
     * 新增用车申请
     *
     * @param vehicleApplicationDto 用车申请信息
     * @return 返回新增结果
     */
    boolean addVehicleApplication(VehicleApplicationDto vehicleApplicationDto);

    /**
     * 更新用车申请状态
     *
     * @param oldId 关联用车申请id
     * @param type 用车申请状态
     * @return 更新结果
     */
    boolean updateVehicleApplicationType(String oldId, String type);

    /**
     * 获取关联用车申请客户列表
     *
     * @param customer 客户查询条件
     * @return 查询客户
     */
    List<CustomerEntity> selectCustomerListByUserId(CustomerDto customer);
}
