package com.garnedor.crm.core.customer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customer.model.CustomerMergeRecord;

/**
 * <p>
 * 合并记录 服务类
 * </p>
 *
 *
 */
public interface ICustomerMergeRecordService extends IService<CustomerMergeRecord> {

}
