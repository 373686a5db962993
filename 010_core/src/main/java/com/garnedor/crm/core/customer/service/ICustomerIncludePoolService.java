package com.garnedor.crm.core.customer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;

/**
 * <p>
 * 线索池名称 服务类
 * </p>
 *
 *
 */
public interface ICustomerIncludePoolService extends IService<CustomerIncludePool> {

}
