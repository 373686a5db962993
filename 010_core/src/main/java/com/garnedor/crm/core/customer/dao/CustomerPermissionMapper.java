/*
 * MyBatis mapper with one query that returns customer ids from two PermissionDto arguments, one
 * for customers and one for campaigns.
 */
package com.garnedor.crm.core.customer.dao;

import com.garnedor.crm.common.api.util.entity.PermissionDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CustomerPermissionMapper {

    List<Long> getCustomerIdList(@Param("customerPermissionDto") PermissionDto customerPermissionDto,@Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
