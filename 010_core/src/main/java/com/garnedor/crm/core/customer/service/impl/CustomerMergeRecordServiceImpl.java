package com.garnedor.crm.core.customer.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customer.dao.CustomerMergeRecordMapper;
import com.garnedor.crm.core.customer.model.CustomerMergeRecord;
import com.garnedor.crm.core.customer.service.ICustomerMergeRecordService;
import org.springframework.stereotype.Service;

/**
 * 客户合并记录服务实现
 */
@Service
public class CustomerMergeRecordServiceImpl extends ServiceImpl<CustomerMergeRecordMapper, CustomerMergeRecord> implements ICustomerMergeRecordService {
}
