/*
 * Implements the CustomerLabel service as a Spring bean that overrides nothing. ServiceImpl
 * supplies each operation, running row work through the injected CustomerLabelMapper and adding
 * batch and chained-query helpers on top.
 */
package com.garnedor.crm.knowledgegraph.customerlabel.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledgegraph.customerlabel.dao.CustomerLabelMapper;
import com.garnedor.crm.knowledgegraph.customerlabel.model.CustomerLabel;
import com.garnedor.crm.knowledgegraph.customerlabel.service.CustomerLabelService;

import org.springframework.stereotype.Service;

@Service
public class CustomerLabelServiceImpl extends ServiceImpl<CustomerLabelMapper, CustomerLabel> implements CustomerLabelService {
}
