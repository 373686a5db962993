package com.garnedor.crm.ai.aiInsights.service.impl;

import com.garnedor.crm.ai.aiInsights.dao.CustomerIntellMapper;
import com.garnedor.crm.ai.aiInsights.model.CustomerIntell;
import com.garnedor.crm.ai.aiInsights.service.ICustomerIntellService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 客户情报表
 */
@Service
public class CustomerIntellServiceImpl extends HussarServiceImpl<CustomerIntellMapper, CustomerIntell> implements ICustomerIntellService {

}
