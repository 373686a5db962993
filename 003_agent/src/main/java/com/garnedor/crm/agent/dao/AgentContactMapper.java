package com.garnedor.crm.agent.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.dto.AgentContactDto;
import com.garnedor.crm.agent.model.AgentContactEntity;
import com.garnedor.crm.common.api.util.entity.PermissionDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 代理商联系人 Mapper 接口
 * </p>
 */
public interface AgentContactMapper extends BaseMapper<AgentContactEntity> {

    /**
     * 某一代理商下的联系人列表（不带数据权限）
     */
    List<AgentContactEntity> selectAgentContactListNoPermission(@Param("dto") AgentContactDto dto, @Param("page") Page<AgentContactEntity> page,
                                                                @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 联系人列表（带数据权限，page为null时不分页）
     */
    List<AgentContactEntity> selectAgentContactList(@Param("dtoList") List<AgentContactDto> dtoList, @Param("page") Page<AgentContactEntity> page,
                                                    @Param("currentUserId") Long currentUserId, @Param("timeOrder") String timeOrder,
                                                    @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 在给定联系人中，数据权限范围内可操作的联系人id
     */
    List<Long> selectAgentContactIdOperate(@Param("permissionDto") PermissionDto permissionDto,
                                           @Param("agentContactIdList") List<Long> agentContactIdList);

    /**
     * 批量更新负责人和所属部门
     */
    Integer updateChargePersonBatch(@Param("dtoList") List<AgentContactDto> dtoList);

    /**
     * 逻辑删除联系人
     */
    Integer deleteAgentContactByAgentContactId(@Param("agentContactId") Long agentContactId, @Param("delFlag") String delFlag);

    /**
     * 某一代理商下联系人数量
     */
    Long selectAgentContactCountNoPermission(@Param("agentId") Long agentId, @Param("permissionDto") PermissionDto permissionDto);
}
