package com.garnedor.crm.agent.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.agent.dto.AgentAuthorizationDto;
import com.garnedor.crm.agent.model.AgentAuthorizationEntity;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * 代理商授权 服务类
 * </p>
 */
public interface IAgentAuthorizationService extends IService<AgentAuthorizationEntity> {

    /**
     * 查询代理商授权列表（分页）
     */
    Page<AgentAuthorizationEntity> selectAuthorizationPageList(AgentAuthorizationDto dto);

    /**
     * 新建代理商授权
     */
    ApiResponse<String> addAuthorization(AgentAuthorizationDto dto);

    /**
     * 删除代理商授权（逻辑删除）
     */
    Boolean deleteAuthorizationByIds(List<Long> authorizationIds);

    /**
     * 新建/编辑商机时检查商机是否在代理商的授权范围内
     */
    Boolean checkOpportunityAgentAuthorization(OpportunityEntityDto dto);
}
