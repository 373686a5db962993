package com.garnedor.crm.core.customer.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customer.dao.CustomerIncludePoolMapper;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;

import org.springframework.stereotype.Service;

/**
 * 客户（含公海池客户）视图服务实现
 */
@Service
public class CustomerIncludePoolServiceImpl extends ServiceImpl<CustomerIncludePoolMapper, CustomerIncludePool> implements ICustomerIncludePoolService {
}
