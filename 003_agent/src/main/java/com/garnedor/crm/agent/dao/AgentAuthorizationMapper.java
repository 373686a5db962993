package com.garnedor.crm.agent.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.dto.AgentAuthorizationDto;
import com.garnedor.crm.agent.model.AgentAuthorizationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 代理商授权 Mapper 接口
 * </p>
 */
public interface AgentAuthorizationMapper extends BaseMapper<AgentAuthorizationEntity> {

    /**
     * 代理商授权列表（带授权对象名称）
     */
    List<AgentAuthorizationEntity> selectAuthorizationList(@Param("dto") AgentAuthorizationDto dto, @Param("page") Page<AgentAuthorizationEntity> page);
}
