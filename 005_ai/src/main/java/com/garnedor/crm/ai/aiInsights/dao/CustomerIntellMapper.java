package com.garnedor.crm.ai.aiInsights.dao;

import com.garnedor.crm.ai.aiInsights.model.CustomerIntell;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 客户情报 Mapper 接口
 * </p>
 */
public interface CustomerIntellMapper extends HussarMapper<CustomerIntell> {
}
