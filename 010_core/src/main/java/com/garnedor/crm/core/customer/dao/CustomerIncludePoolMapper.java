package com.garnedor.crm.core.customer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 保有地客户表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CustomerIncludePoolMapper extends BaseMapper<CustomerIncludePool> {

}
