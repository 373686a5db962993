package com.garnedor.crm.core.customerpool.customerpoolcustomer.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dao.CustomerClaimCustomerMapper;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimCustomer;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimCustomerService;

import org.springframework.stereotype.Service;

/**
 * 公海客户-客户关联表
 *
 */
@Service
public class CustomerClaimCustomerServiceImpl extends ServiceImpl<CustomerClaimCustomerMapper, CustomerClaimCustomer> implements ICustomerClaimCustomerService {

}
