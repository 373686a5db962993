/*
 * Gives CustomerFieldEntity the standard MyBatis-Plus service operations and adds no methods of
 * its own.
 */
package com.garnedor.crm.core.job.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.job.model.CustomerFieldEntity;

public interface ICustomerRecycleFieldService extends IService<CustomerFieldEntity> {
}
