package com.garnedor.crm.core.leads.dao;

import com.garnedor.crm.common.api.util.entity.PermissionDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 线索数据权限mapper
 */
@Mapper
public interface LeadsPermissionMapper {
    /**
     * 根据数据权限获取线索id集合
     *
     * @param leadsPermissionDto 线索数据权限
     * @param campaignPermissionDto 活动数据权限
     * @return 结果
     */
    List<Long> getLeadsIdList(@Param("leadsPermissionDto") PermissionDto leadsPermissionDto,
                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
