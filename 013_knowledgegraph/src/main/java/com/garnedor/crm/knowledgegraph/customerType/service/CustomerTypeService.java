/*
 * Exposes the generic MyBatis-Plus service operations for CustomerType, declaring no methods of
 * its own.
 */
package com.garnedor.crm.knowledgegraph.customerType.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.customerType.model.CustomerType;

public interface CustomerTypeService extends IService<CustomerType> {

}
