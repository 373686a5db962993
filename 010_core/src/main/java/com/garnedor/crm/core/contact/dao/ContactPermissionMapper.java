/*
 * MyBatis mapper declaring one query that takes a PermissionDto and returns a list of Long ids.
 */
package com.garnedor.crm.core.contact.dao;

import com.garnedor.crm.common.api.util.entity.PermissionDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 联系人权限过滤
 *
 */
@Mapper
public interface ContactPermissionMapper {

    List<Long> getContactIdList(@Param("permissionDto") PermissionDto permissionDto);
}
