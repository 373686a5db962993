package com.garnedor.crm.core.job.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.job.dao.CustomerFieldMapper;
import com.garnedor.crm.core.job.model.CustomerFieldEntity;
import com.garnedor.crm.core.job.service.ICustomerRecycleFieldService;

import org.springframework.stereotype.Service;

/**
 * @ClassInfo: com.garnedor.crm.core.job.service.impl CustomerRecycleFieldServiceImpl
 * @Description: 客户规则配置
 */
@Service
public class CustomerRecycleFieldServiceImpl extends ServiceImpl<CustomerFieldMapper, CustomerFieldEntity> implements ICustomerRecycleFieldService {



}
