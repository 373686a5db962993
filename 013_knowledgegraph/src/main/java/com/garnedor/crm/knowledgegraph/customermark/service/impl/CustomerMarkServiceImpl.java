package com.garnedor.crm.knowledgegraph.customermark.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.customermark.dao.CustomerMarkMapper;
import com.garnedor.crm.knowledgegraph.customermark.model.CustomerMark;
import com.garnedor.crm.knowledgegraph.customermark.service.CustomerMarkService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 客户标记实现类
 * </p>
 */
@Service
public class CustomerMarkServiceImpl extends ServiceImpl<CustomerMarkMapper, CustomerMark> implements CustomerMarkService {
}
