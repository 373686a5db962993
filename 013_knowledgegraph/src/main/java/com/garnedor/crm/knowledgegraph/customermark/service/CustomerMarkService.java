package com.garnedor.crm.knowledgegraph.customermark.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledgegraph.customermark.model.CustomerMark;

/**
 * <p>
 * 客户标记业务接口
 * </p>
 */
public interface CustomerMarkService extends IService<CustomerMark> {
}
