package com.garnedor.crm.core.customer.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customer.dao.CustomerMergeInfoMapper;
import com.garnedor.crm.core.customer.model.CustomerMergeInfo;
import com.garnedor.crm.core.customer.service.ICustomerMergeInfoService;
import org.springframework.stereotype.Service;

/**
 * 客户合并信息服务实现
 */
@Service
public class CustomerMergeInfoServiceImpl extends ServiceImpl<CustomerMergeInfoMapper, CustomerMergeInfo> implements ICustomerMergeInfoService {
}
