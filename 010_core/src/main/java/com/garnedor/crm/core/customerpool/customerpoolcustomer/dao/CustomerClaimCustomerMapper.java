/*
 * MyBatis-Plus mapper giving inherited base CRUD for CustomerClaimCustomer rows; it declares no
 * queries of its own.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimCustomer;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CustomerClaimCustomerMapper extends BaseMapper<CustomerClaimCustomer> {

}
