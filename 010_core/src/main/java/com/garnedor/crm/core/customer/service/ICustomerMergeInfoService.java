package com.garnedor.crm.core.customer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customer.model.CustomerMergeInfo;

/**
 * <p>
 * 合并相关信息 服务类
 * </p>
 *
 *
 */
public interface ICustomerMergeInfoService extends IService<CustomerMergeInfo> {

}
