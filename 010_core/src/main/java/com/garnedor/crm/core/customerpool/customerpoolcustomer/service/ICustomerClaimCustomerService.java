package com.garnedor.crm.core.customerpool.customerpoolcustomer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimCustomer;

/**
 * 公海客户-客户关联表
 *
 */
public interface ICustomerClaimCustomerService extends IService<CustomerClaimCustomer> {


}
