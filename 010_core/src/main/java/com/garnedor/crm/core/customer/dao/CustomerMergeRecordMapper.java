package com.garnedor.crm.core.customer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.customer.model.CustomerMergeRecord;

/**
 * <p>
 * 客户合并记录表 Mapper 接口
 * </p>
 *
 */
public interface CustomerMergeRecordMapper extends BaseMapper<CustomerMergeRecord> {

}
