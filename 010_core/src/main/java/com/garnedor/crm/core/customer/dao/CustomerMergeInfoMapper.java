package com.garnedor.crm.core.customer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.customer.model.CustomerMergeInfo;

/**
 * <p>
 * 客户合并信息表 Mapper 接口
 * </p>
 *
 */
public interface CustomerMergeInfoMapper extends BaseMapper<CustomerMergeInfo> {

}
